/*
 * A fence block whose collision and outline boxes stretch toward each neighbour it connects to.
 * Both box methods ask canConnectTo about the four horizontal neighbours and start from a centred
 * post a quarter block wide. Each side is then pushed to the block edge where a connection exists.
 * The collision box is 1.5 blocks tall, while the outline stays one block high.
 */
package unnamed;

public class FenceBlock extends Block
{
    public FenceBlock(int id, int texture)
    {
        super(id, texture, Material.wood);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    public FenceBlock(int id, int texture, Material material)
    {
        super(id, texture, material);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // North is z - 1 and west is x - 1; each flag moves only its own face of the box.
        boolean connectsNorth = this.canConnectTo(world, x, y, z - 1);
        boolean connectsSouth = this.canConnectTo(world, x, y, z + 1);
        boolean connectsWest = this.canConnectTo(world, x - 1, y, z);
        boolean connectsEast = this.canConnectTo(world, x + 1, y, z);
        float minX = 0.375F;
        float maxX = 0.625F;
        float minZ = 0.375F;
        float maxZ = 0.625F;

        if (connectsNorth)
        {
            minZ = 0.0F;
        }

        if (connectsSouth)
        {
            maxZ = 1.0F;
        }

        if (connectsWest)
        {
            minX = 0.0F;
        }

        if (connectsEast)
        {
            maxX = 1.0F;
        }

        // Example: a fence at x=10, z=5 linked only to the east collides from x 10.375 to 11 and z
        // 5.375 to 5.625, and from y up to y + 1.5.
        return AxisAlignedBB.getPool().next((double)((float)x + minX), (double)y, (double)((float)z + minZ), (double)((float)x + maxX), (double)((float)y + 1.5F), (double)((float)z + maxZ));
    }

    /**
     * Uses the same connection test as the collision box but writes the block's own bounds, one
     * block tall. What entities hit therefore differs from this shape.
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        boolean connectsNorth = this.canConnectTo(access, x, y, z - 1);
        boolean connectsSouth = this.canConnectTo(access, x, y, z + 1);
        boolean connectsWest = this.canConnectTo(access, x - 1, y, z);
        boolean connectsEast = this.canConnectTo(access, x + 1, y, z);
        float minX = 0.375F;
        float maxX = 0.625F;
        float minZ = 0.375F;
        float maxZ = 0.625F;

        if (connectsNorth)
        {
            minZ = 0.0F;
        }

        if (connectsSouth)
        {
            maxZ = 1.0F;
        }

        if (connectsWest)
        {
            minX = 0.0F;
        }

        if (connectsEast)
        {
            maxX = 1.0F;
        }

        this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean canSilkHarvest()
    {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z)
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 11;
    }

    /**
     * Always connects to a block with this block's own id or to the fence gate. Any other block
     * connects only if a block is registered for that id, its material is opaque, its
     * canSilkHarvest is true and its material is not pumpkin. An empty id slot gives false.
     */
    public boolean canConnectTo(BlockAccess access, int x, int y, int z)
    {
        int blockId = access.getBlockId(x, y, z);

        if (blockId != this.blockID && blockId != Block.fenceGate.blockID)
        {
            Block block = Block.blocksList[blockId];
            return block != null && block.material.isOpaque() && block.canSilkHarvest() ? block.material != Material.pumpkin : false;
        }
        else
        {
            return true;
        }
    }

    public static boolean isFenceId(int blockId)
    {
        // True only for the ids of Block.fence and Block.netherFence.
        return blockId == Block.fence.blockID || blockId == Block.netherFence.blockID;
    }
}
