/*
 * Implements an edible half-height block whose metadata counts bites from 0 to 5. Each bite trims
 * 2/16 off the low-x side of its bounds, its collision box and its selection box. A left or right
 * click by a player who can eat adds food and advances the count, and the sixth bite removes the
 * block. The block needs solid material below, is removed when that changes, and reports no item
 * dropped and a drop quantity of zero.
 */
package unnamed;

import java.util.Random;

public class StackingPlateBlock extends Block {

    protected StackingPlateBlock(int blockID, int metadataDropped) {
        super(blockID, metadataDropped, Material.cake);
        this.setStatsEnabled(true);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {

        int metadata = blockAccess.getBlockMetadata(x, y, z);
        float inset = 0.0625F;

        // minX = (1 + 2*metadata)/16, so it is 1/16 when untouched and 11/16 after five bites. The
        // other sides keep a 1/16 inset.
        this.setBlockBounds((float) (1 + metadata * 2) / 16.0F, 0.0F, inset, 1.0F - inset, 0.5F, 1.0F - inset);
    }

    /** Sets the block's bounds for rendering it as an item */
    @Override
    public void setBlockBoundsForItemRender() {

        float nubDistance = 0.0625F;

        this.setBlockBounds(nubDistance, 0.0F, nubDistance, 1.0F - nubDistance, 0.5F, 1.0F - nubDistance);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {

        int metadata = world.getBlockMetadata(x, y, z);
        float inset = 0.0625F;

        // Same shape as the bounds, except the top stops 1/16 below the 0.5 height that the
        // selection box uses.
        return AxisAlignedBB.getPool().next(x + (1 + metadata * 2) / 16.0F, y, z + inset, x + 1 - inset, y + 0.5F - inset, z + 1 - inset);
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {

        int metadata = world.getBlockMetadata(x, y, z);
        float inset = 0.0625F;

        return AxisAlignedBB.getPool().next(x + (1 + metadata * 2) / 16.0F, y, z + inset, x + 1 - inset, y + 0.5F, z + 1 - inset);
    }

    /** Index for the given side, offset from metadataDropped; side 4 differs once the metadata is above 0 */
    @Override
    public int damageDropped(int loc, int metadata) {
        // For example, side 4 at metadata 2 returns metadataDropped + 2, while at metadata 0 it
        // falls through to metadataDropped + 1.
        return loc == 1 ? metadataDropped : (loc == 0 ? metadataDropped + 3 : (metadata > 0 && loc == 4 ? metadataDropped + 2 : metadataDropped + 1));
    }

    @Override
    public int getItemDropped(int i) {

        // Uses the same side mapping as damageDropped, without the bitten-side case.
        return i == 1 ? metadataDropped : (i == 0 ? metadataDropped + 3 : metadataDropped + 1);
    }
    
    @Override
    public boolean canSilkHarvest() {

        return false;
    }
    
	@Override
	public boolean isOpaqueCube() {
        return false;
	}
	
	/** Called when the block is right clicked by a player. */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

        // Right click and left click both lead to the same eating step.
        this.growPlant(world, x, y, z, player);
        return true;
    }
    
    /** Called upon block impact */
    @Override
    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {

    	this.growPlant(world, x, y, z, player);
    }

    private void growPlant(World world, int x, int y, int z, EntityPlayer player) {
    	
        // Nothing happens unless the player can eat. Otherwise 2 food and 0.1 saturation are added
        // and the bite count rises.
        if(player.canEat(false)) {

        	player.getFoodStats().addStats(2, 0.1F);

			int nextMetadata = world.getBlockMetadata(x, y, z) + 1;

	        // Metadata 5 becomes 6, which clears the cell to air rather than storing a sixth bite.
	        if(nextMetadata >= 6) {
	        	world.setBlockAndNotify(x, y, z, 0);
	        }
	        else {
		    	world.setBlockMetadata(x, y, z, nextMetadata);
		    	// Marks the single cell for redraw so the narrower shape shows.
		    	world.markBlockRangeForUpdate(x, y, z, x, y, z);
	        }
        }
    }

    /** Checks whether collision check must be performed. */
    @Override
    public boolean canCollideCheck(World world, int x, int y, int z) {

        // Also fails when the material below is not solid.
        return !super.canCollideCheck(world, x, y, z) ? false : this.canBlockStay(world, x, y, z);
    }

    /** Neighbor blocks check for a valid block below */
    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborID) {

        // Removes the block as soon as the material below is no longer solid.
        if(!this.canBlockStay(world, x, y, z)) {

        	this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        	world.setBlockAndNotify(x, y, z, 0);
        }
    }

    /** Checks the Block Material below for a solid surface */
    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {

        return world.getBlockMaterial(x, y - 1, z).isSolid();
    }

    /** Always drops nothing */
    @Override
    public int quantityDroppedRandom(Random random) {
        
    	return 0;
    }
    
    /** No item is dropped */
    @Override
    public int idDropped(int metadata, Random random, int fortune) {
        
    	return 0;
    }
    
    @Override
    public int getDamageValue(World world, int x, int y, int z) {
    	return Items.cake.id;
    }
}
