// Stand-in for the game's projectile the entity tracker updates every 10 ticks.
package unnamed;

public class ProjectileA extends Entity {
    public ProjectileA(World world) {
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
