// Stand-in for the game's minecart.
package unnamed;

public class MinecartEntity extends Entity {
    public MinecartEntity(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
    }

    /**
     * This stub reads nothing from the tag, and writeEntityToNBT below writes nothing, unlike the
     * game's minecart, which saves and restores its type there.
     */
    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }
}
