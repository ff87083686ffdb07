/*
 * Defines a non-opaque block backed by a BrewingStandTileEntity. On the server, right-clicking
 * opens the brewing stand GUI for that entity. Scheduled ticks emit smoke. Breaking the block
 * scatters every stored stack as item entities before the base class removes it. Collision is
 * built from two boxes, a thin central post and a low base plate, and the item-render bounds
 * double as the plate shape.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChestBlock extends TileEntityBlock {

	/**
	 * Shared by every drop in breakBlock; it supplies the spawn offsets, the stack split sizes and
	 * the launch velocities.
	 */
	private Random rand = new Random();

	public ChestBlock(int blockID) {
		super(blockID, Material.iron);
        metadataDropped = 157;
	}

	@Override
	public boolean isOpaqueCube() {
		
        return false;
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public int getRenderType() {
        return 25;
    }

    @Override
    public TileEntity createBlockEntity(World world) {
		return new BrewingStandTileEntity();
	}

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
        // Adds a narrow post at the centre, 0.125 wide and 0.875 tall. The second add reuses the
        // item-render bounds, a full-width plate 0.125 high, so entities collide with the union of
        // the two. The bounds are left at the plate shape afterwards.
        this.setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
        super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        this.setBlockBoundsForItemRender();
        super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
    }

    /**
     * Sets the block's bounds for rendering it as an item
     */
    @Override
    public void setBlockBoundsForItemRender()
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // Clients report the click as handled without opening anything. Only the server opens the
        // GUI, and only when a tile entity is present, but true is returned either way.
        if (world.isRemote())
        {
            return true;
        }
        else
        {
            BrewingStandTileEntity brewingStand = (BrewingStandTileEntity)world.getTileEntity(x, y, z);

            if (brewingStand != null)
            {
                player.displayGUIBrewingStand(brewingStand);
            }

            return true;
        }
    }

    /**
     * Spawns one motionless smoke particle at a random point 0.4 to 0.6 across x and z and 0.7 to
     * 1.0 up within the block.
     */
    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {

        // Particle effect
    	world.spawnParticle("smoke", x + 0.4F + random.nextFloat() * 0.2F, y + 0.7F + random.nextFloat() * 0.3F, z + 0.4F + random.nextFloat() * 0.2F, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Scatters the stand's contents into the world when the block is removed
     */
    @Override
    public void breakBlock(World world, int x, int y, int z, int blockID, int blockMetadata) {

        TileEntity tileEntity = world.getTileEntity(x, y, z);

        if(tileEntity instanceof BrewingStandTileEntity) {

            BrewingStandTileEntity enchantingTileEntity = (BrewingStandTileEntity)tileEntity;

            for(int slot = 0; slot < enchantingTileEntity.getSizeInventory(); ++slot) {

                ItemStack2 itemstack = enchantingTileEntity.getStack(slot);

                if(itemstack != null) {

                    // Each stack gets one spawn point, 0.1 to 0.9 inside the block on every axis,
                    // and all of its pieces start there.
                    float offsetX = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetY = rand.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = rand.nextFloat() * 0.8F + 0.1F;

                    while(itemstack.stackSize > 0) {

                        // Each piece holds 10 to 30 items, clamped to what remains. For example, a
                        // stack of 45 might split into 30 and then 15, with the second piece
                        // clamped down. The source stack is drained to zero in place.
                        int count = rand.nextInt(21) + 10;

                        if(count > itemstack.stackSize) {
                            count = itemstack.stackSize;
                        }

                        itemstack.stackSize -= count;
                        EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack2(itemstack.itemId, count, itemstack.getItemDamage()));
                        float spread = 0.05F;
                        // Adds a small Gaussian spread with standard deviation 0.05, plus an extra
                        // 0.2 upward so drops pop up out of the block.
                        entityitem.motionX = (float)rand.nextGaussian() * spread;
                        entityitem.motionY = (float)rand.nextGaussian() * spread + 0.2F;
                        entityitem.motionZ = (float)rand.nextGaussian() * spread;
                        world.spawnEntity(entityitem);
                    }
                }
            }
        }

        // Runs last so the tile entity is still readable while its contents are scattered above.
        super.breakBlock(world, x, y, z, blockID, blockMetadata);
    }

    /** Drops the brewing stand item */
    @Override
    public int idDropped(int metadata, Random random, int fortune) {
        
		// Breaking yields the item from Items.brewingStand rather than this block's own ID.
		return Items.brewingStand.id;
	}

	@Override
	public int getDamageValue(World world, int x, int y, int z) {
    	return Items.brewingStand.id;
    }
}
