/*
 * Plant-material block whose drop value depends on the side, derived from metadataDropped (set to
 * 59); activating it opens the workbench GUI at its position.
 */
package unnamed;

public class CropBlock extends Block {
    protected CropBlock(int id) {
        super(id, Material.plants);
        this.metadataDropped = 59;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    /**
     * Returns the value for the given side.
     */
    @Override
    public int getItemDropped(int side) {
    	 // Side 1 gives 59 - 16 = 43, side 0 uses planks with side 0, sides 2 and 4 give 60, and
    	 // every other side gives 59.
    	 return side == 1 ?  this.metadataDropped - 16 : (side == 0 ? Block.planks.getItemDropped(0) :  (side != 2 && side != 4 ?  this.metadataDropped  : this.metadataDropped+1));
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (world.processingLightUpdates) {
            return true;
        } else {
            player.displayGUIWorkbench(x, y, z);
            return true;
        }
    }
}
