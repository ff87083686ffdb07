/*
 * A non-opaque, light-passing block three quarters of a block tall that holds an enchanting-table
 * tile entity and opens the enchantment GUI when used. On each update tick it looks for
 * bookshelves in a 5x5 area at the table's height and one block above, and sends particles from
 * the space above the table toward them.
 */
package unnamed;

import java.util.Random;

public class EnchantTableBlock extends TileEntityBlock {
    protected EnchantTableBlock(int id) {
        super(id, 166, Material.solid);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
        setLightOpacity(0);
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        super.updateTick(world, x, y, z, random);
        for (int bx = x - 2; bx <= x + 2; bx++) {
            for (int bz = z - 2; bz <= z + 2; bz++) {
                // only the outer ring around the table is scanned
                if (bx > x - 2 && bx < x + 2 && bz == z - 1) {
                    bz = z + 2;
                }
                if (random.nextInt(16) == 0) {
                    for (int by = y; by <= y + 1; by++) {
                        if (world.getBlockId(bx, by, bz) != Block.bookshelf.blockID) {
                            continue;
                        }
                        // Integer division picks the midpoint cell, e.g. offset -2 becomes -1 and
                        // offset 1 becomes 0; a non-air midpoint ends this column at both heights
                        // through break.
                        if (!world.isAirBlock((bx - x) / 2 + x, by, (bz - z) / 2 + z)) {
                            break;
                        }
                        world.spawnParticle("enchantmenttable", x + 0.5D, y + 2D, z + 0.5D, (bx - x) + random.nextFloat() - 0.5D, by - y - random.nextFloat() - 1.0F, (bz - z) + random.nextFloat() - 0.5D);
                    }
                }
            }
        }
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int damageDropped(int meta, int data) {
        return getItemDropped(meta);
    }

    @Override
    public int getItemDropped(int i) {
        // Input 0 gives metadataDropped+17, 1 gives metadataDropped, and any other value gives
        // metadataDropped+16.
        return i != 0 ? i != 1 ? metadataDropped + 16 : metadataDropped : metadataDropped + 17;
    }

    @Override
    public TileEntity createBlockEntity(World world) {
        return new TileEntityEnchantTable();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float f1, float f2, float f3) {
        // Both branches report the activation as handled, but the GUI only opens outside light
        // updates.
        if (world.processingLightUpdates) {
            return true;
        } else {
            player.displayGUIEnchantment(x, y, z);
            return true;
        }
    }
}
