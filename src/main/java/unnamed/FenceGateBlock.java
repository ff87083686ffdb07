/*
 * A directional gate whose metadata keeps its facing in the low two bits and an open flag in the
 * value-4 bit. Placement stores the placer's facing, and player use toggles the flag, re-facing
 * the gate toward a player who opens it from the far side. Neighbour changes open or close it to
 * match redstone power. While open it has no collision box; otherwise the box runs along X or Z
 * depending on the facing.
 */
package unnamed;

public class FenceGateBlock extends BlockDirectional
{
    public FenceGateBlock(int id, int texture)
    {
        super(id, texture, Material.wood);
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public boolean canCollideCheck(World world, int x, int y, int z)
    {
        // Collision checks fail outright unless the block below has a solid material; only then is
        // the superclass consulted.
        return !world.getBlockMaterial(x, y - 1, z).isSolid() ? false : super.canCollideCheck(world, x, y, z);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        // An open gate returns no box. When closed, metadata 0 or 2 spans the full X width and the
        // middle quarter of Z; any other value, such as 1 or 3, spans the middle quarter of X and
        // the full Z. Both reach 1.5 blocks high.
        return isOpen(metadata) ? null : (metadata != 2 && metadata != 0 ? AxisAlignedBB.getPool().next((double)((float)x + 0.375F), (double)y, (double)z, (double)((float)x + 0.625F), (double)((float)y + 1.5F), (double)(z + 1)) : AxisAlignedBB.getPool().next((double)x, (double)y, (double)((float)z + 0.375F), (double)(x + 1), (double)((float)y + 1.5F), (double)((float)z + 0.625F)));
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z)
    {
        // The outline depends only on the facing, so it is the same whether the gate is open or
        // closed.
        int direction = getDirection(access.getBlockMetadata(x, y, z));

        if (direction != 2 && direction != 0)
        {
            this.setBlockBounds(0.375F, 0.0F, 0.0F, 0.625F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.375F, 1.0F, 1.0F, 0.625F);
        }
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
        // True only while the open bit is set.
        return isOpen(access.getBlockMetadata(x, y, z));
    }

    @Override
    public int getRenderType()
    {
        return 21;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer)
    {
        // Facing comes from yaw * 4 / 360, rounded to the nearest quarter turn and masked to 0..3.
        // Example: yaw 100 gives 1.11 + 0.5, which floors to 1. Only the facing is written, so a
        // newly placed gate is closed.
        world.setBlockMetadata(x, y, z, (MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) % 4);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.getBlockMetadata(x, y, z);

        if (isOpen(metadata))
        {
            // & -5 clears only the open bit and keeps the facing.
            world.setBlockMetadata(x, y, z, metadata & -5);
        }
        else
        {
            // The player's facing is computed the same way as at placement.
            int facing = (MathHelper.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) % 4;
            int direction = getDirection(metadata);

            // Opening from the other side swings the gate towards the player
            if (direction == (facing + 2) % 4)
            {
                // The metadata becomes the bare facing here; the open bit is added on the next
                // step.
                metadata = facing;
            }

            world.setBlockMetadata(x, y, z, metadata | 4);
        }

        world.playAuxSFX(player, 1003, x, y, z, 0);
        return true;
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        if (!world.processingLightUpdates)
        {
            int metadata = world.getBlockMetadata(x, y, z);
            boolean powered = world.isBlockGettingPowered(x, y, z);

            // The gate reacts only when powered, or when the changed neighbour id is 0 or a block
            // whose hasTileEntity is true. Other neighbour changes leave it as it is, even if
            // power has gone.
            if (powered || neighborId > 0 && Block.blocksList[neighborId].hasTileEntity() || neighborId == 0)
            {
                // Metadata is written, and the sound played, only when the state actually changes,
                // so repeated updates at the same power do nothing.
                if (powered && !isOpen(metadata))
                {
                    world.setBlockMetadata(x, y, z, metadata | 4);
                    world.playAuxSFX((EntityPlayer)null, 1003, x, y, z, 0);
                }
                else if (!powered && isOpen(metadata))
                {
                    world.setBlockMetadata(x, y, z, metadata & -5);
                    world.playAuxSFX((EntityPlayer)null, 1003, x, y, z, 0);
                }
            }
        }
    }

    /**
     * Bit 4 of the metadata marks the gate as open.
     */
    public static boolean isOpen(int metadata)
    {
        return (metadata & 4) != 0;
    }
}
