// Stand-in for the game's stairs block, made from another block.
package unnamed;

public class StairsBlock extends Block {
    private final Block modelBlock;
    private final int modelMetadata;

    protected StairsBlock(int id, Block modelBlock, int modelMetadata) {
        // Unlike the game's stairs, the model block's hardness, resistance and step sound are not
        // copied.
        super(id, modelBlock.metadataDropped, modelBlock.material);
        this.modelBlock = modelBlock;
        this.modelMetadata = modelMetadata;
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
