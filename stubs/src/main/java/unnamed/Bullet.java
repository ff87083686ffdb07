// Stand-in for the game's small projectile with its own renderer.
package unnamed;

public class Bullet extends Entity {
    public Bullet(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }
}
