// Stand-in for the game's third projectile the entity tracker updates every 10 ticks.
package unnamed;

public class ProjectileC extends Entity {
    public ProjectileC(World world) {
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
