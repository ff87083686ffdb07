/*
 * A tool item that hands the value 1 and ten listed blocks to ToolItem, and whose canHarvest
 * answers true only for snow and snow blocks.
 */
package unnamed;

public class BlockHarvestFilter extends ToolItem
{
    private static Block[] acceptedBlocks = new Block[] {Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.snowBlock, Block.clay, Block.farmland, Block.soulSand, Block.mycelium};

    public BlockHarvestFilter(int id, ToolMaterial material)
    {
        super(id, 1, material, acceptedBlocks);
    }

    public boolean canHarvest(Block block)
    {
        // Every other block gives false, including the other entries of acceptedBlocks.
        return block == Block.snow ? true : block == Block.snowBlock;
    }
}
