/*
 * A plant block with a low, narrow box that may only stand on sand. Its ordinary drop id is -1.
 * Harvesting it while holding the seeds item adds a mine stat and drops a dead bush item carrying
 * the block's metadata; any other harvest goes to the parent logic.
 */
package unnamed;

import java.util.Random;

public class BlockCrops extends FlowerBlock
{

    protected BlockCrops(int i, int x)
    {
        super(i, x, Material.plants);
        float f = 0.4F;
        // With f = 0.4 the box spans 0.1 to 0.9 on x and z and is 0.8 tall.
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }

    @Override
    protected boolean isValidGround(int i)
    {
        return i == Block.sand.blockID;
    }

    @Override
    public int damageDropped(int i, int x)
    {
        return metadataDropped;
    }

    @Override
    public int idDropped(int i, Random random1, int x)
    {
        return -1;
    }

    @Override
    public void harvestBlock(World x, EntityPlayer entityplayer, int i, int j, int k, int l)
    {
        if (!x.processingLightUpdates && entityplayer.getHeldItem() != null && entityplayer.getHeldItem().itemId == Items.seeds.id)
        {
            entityplayer.addStat(StatList.mineBlockStatArray[blockID], 1);
            dropBlockAsItem(x, i, j, k, new ItemStack2(Block.deadBush, 1, l));
        }
        else
        {
            super.harvestBlock(x, entityplayer, i, j, k, l);
        }
    }
}
