// Stand-in for the game's lightning bolt entity.
package unnamed;

public class EntityLightningBolt extends Entity {
    public EntityLightningBolt(World world) {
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
