// Stand-in for the game's falling block entity (sand, gravel...).
package unnamed;

public class EntityFallingBlock extends Entity {
    public int tileId;
    public int tileData;

    public EntityFallingBlock(World world) {
        super(world);
        setSize(0.98F, 0.98F);
    }

    public EntityFallingBlock(World world, double x, double y, double z, int tileId) {
        this(world, x, y, z, tileId, 0);
    }

    public EntityFallingBlock(World world, double x, double y, double z, int tileId, int tileData) {
        this(world);
        this.tileId = tileId;
        this.tileData = tileData;
        setPosition(x, y, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    public World getWorldRef() {
        return worldObj;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    /**
     * tileId is not saved in this stub, unlike the game, which writes it to the tag.
     */
    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }
}
