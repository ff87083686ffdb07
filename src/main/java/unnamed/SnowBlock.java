/*
 * A ground-material block 0.9375 blocks tall whose metadata serves as a counter from 0 to 7. On
 * random display ticks it resets to 7 when water is near or an opaque cube sits above. Otherwise
 * it counts down, and at 0 with no crop or stem directly above it turns into dirt. Being fallen
 * upon, or gaining a solid block above, also turns it into dirt, and it drops what dirt drops.
 */
package unnamed;

import java.util.Random;

public class SnowBlock extends Block
{
    protected SnowBlock(int id)
    {
        super(id, Material.ground);
        this.metadataDropped = 87;
        this.setStatsEnabled(true);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
        this.setLightOpacity(255);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // Collision is a full cube even though the block bounds stop at 0.9375, so entities stand
        // at the height of a whole block.
        return AxisAlignedBB.getPool().next((double)(x + 0), (double)(y + 0), (double)(z + 0), (double)(x + 1), (double)(y + 1), (double)(z + 1));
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
    public int damageDropped(int side, int metadata)
    {
        // Side 1 gives metadataDropped - 1 (86) when metadata is above 0, and metadataDropped (87)
        // when metadata is 0; any other side gives 2.
        return side == 1 && metadata > 0 ? this.metadataDropped - 1 : (side == 1 ? this.metadataDropped : 2);
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
        if (!this.isNearWater(world, x, y, z) && !world.isOpaqueCube(x, y + 1, z))
        {
            int metadata = world.getBlockMetadata(x, y, z);

            if (metadata > 0)
            {
                // Each dry tick lowers the counter by one. From 7 it reaches 0 after seven ticks,
                // and only a later tick can turn it into dirt.
                world.setBlockMetadata(x, y, z, metadata - 1);
            }
            else if (!this.hasNearbyBlockAbove(world, x, y, z))
            {
                world.setBlockAndNotify(x, y, z, Block.dirt.blockID);
            }
        }
        else
        {
            world.setBlockMetadata(x, y, z, 7);
        }
    }

    @Override
    public void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance)
    {
        // The chance grows with fall distance: a fall of 1.0 converts half the time, a fall of 1.5
        // or more always converts, and 0.5 or less never does.
        if (!world.processingLightUpdates && world.random.nextFloat() < fallDistance - 0.5F)
        {
            world.setBlockAndNotify(x, y, z, Block.dirt.blockID);
        }
    }

    private boolean hasNearbyBlockAbove(World world, int x, int y, int z)
    {
        // With range 0 the loops check only the single block straight above.
        byte range = 0;

        for (int checkX = x - range; checkX <= x + range; ++checkX)
        {
            for (int checkZ = z - range; checkZ <= z + range; ++checkZ)
            {
                int blockId = world.getBlockId(checkX, y + 1, checkZ);

                if (blockId == Block.crops.blockID || blockId == Block.pumpkinStemMelon.blockID || blockId == Block.pumpkinStemBlock.blockID)
                {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isNearWater(World world, int x, int y, int z)
    {
        // Scans a 9 by 2 by 9 box: x and z within 4 of the block, y at this level and one above.
        byte range = 4;

        for (int checkX = x - range; checkX <= x + range; ++checkX)
        {
            for (int checkY = y; checkY <= y + 1; ++checkY)
            {
                for (int checkZ = z - range; checkZ <= z + range; ++checkZ)
                {
                    if (world.getBlockMaterial(checkX, checkY, checkZ) == Material.water)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        super.onNeighborBlockChange(world, x, y, z, neighborId);

        // After the superclass handles the change, a solid material directly above turns this
        // block into dirt.
        if (world.getBlockMaterial(x, y + 1, z).isSolid())
        {
            world.setBlockAndNotify(x, y, z, Block.dirt.blockID);
        }
    }

    @Override
    public int idDropped(int metadata, Random random, int fortune)
    {
        // Drops whatever dirt would drop for metadata 0.
        return Block.dirt.idDropped(0, random, fortune);
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z)
    {
        return Block.dirt.blockID;
    }
}
