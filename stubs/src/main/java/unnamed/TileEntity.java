// Stand-in for the game's tile entity: the extra state kept at one block position.
package unnamed;

public class TileEntity
{
    public World world;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    protected boolean tileEntityInvalid;
    public int blockMetadata = -1;

    public void setWorld(World world)
    {
        this.world = world;
    }

    public void readFromNBT(CompoundTag tag)
    {
        this.xCoord = tag.getInt("x");
        this.yCoord = tag.getInt("y");
        this.zCoord = tag.getInt("z");
    }

    /**
     * Only the position is written here. The game's tile entity also writes its "id" name, and
     * throws when its class has no name mapped.
     */
    public void writeToNBT(CompoundTag tag)
    {
        tag.putInt("x", this.xCoord);
        tag.putInt("y", this.yCoord);
        tag.putInt("z", this.zCoord);
    }

    public void update()
    {
    }

    public boolean canUpdate()
    {
        return true;
    }

    public int getBlockData()
    {
        if (this.blockMetadata == -1 && this.world != null)
        {
            this.blockMetadata = this.world.getBlockMetadata(this.xCoord, this.yCoord, this.zCoord);
        }

        return this.blockMetadata;
    }

    public void markDirty()
    {
        if (this.world != null)
        {
            this.blockMetadata = this.world.getBlockMetadata(this.xCoord, this.yCoord, this.zCoord);
            this.world.onTileEntityChanged(this.xCoord, this.yCoord, this.zCoord, this);
        }
    }

    public Packet getDescriptionPacket()
    {
        return null;
    }

    public boolean isInvalid()
    {
        return this.tileEntityInvalid;
    }

    public void invalidate()
    {
        this.tileEntityInvalid = true;
    }

    public void validate()
    {
        this.tileEntityInvalid = false;
    }

    public void receiveClientEvent(int eventId, int value)
    {
    }

    public double getDistanceFrom(double x, double y, double z)
    {
        double dx = (double)this.xCoord + 0.5D - x;
        double dy = (double)this.yCoord + 0.5D - y;
        double dz = (double)this.zCoord + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void resetNeighbors()
    {
        this.blockMetadata = -1;
    }
}
