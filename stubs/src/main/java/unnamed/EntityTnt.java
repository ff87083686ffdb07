// Stand-in for the game's primed TNT entity: counts its fuse down.
package unnamed;

public class EntityTnt extends Entity {
    public int fuse = 80;

    public EntityTnt(World world) {
        super(world);
        setSize(0.98F, 0.98F);
    }

    public EntityTnt(World world, double x, double y, double z) {
        this(world);
        // Unlike the game's primed TNT, no initial hop or sideways push is set.
        setPosition(x, y, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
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
