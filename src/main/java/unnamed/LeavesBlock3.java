/*
 * Implements four-variant leaf blocks whose decay is driven by metadata bits: the low two bits
 * pick the wood type, bit 8 marks a leaf for a decay check and bit 4 exempts it. Breaking a leaf
 * sets bit 8 on leaves around it; a later randomDisplayTick on a marked leaf spreads distances
 * outward from logs through connected leaves, clearing the mark if a log is within four steps and
 * removing the leaf with drops otherwise. Drops, tint and dropped metadata all branch on the same
 * type bits, and setFancyGraphics ties opacity to the dropped-metadata base.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LeavesBlock3 extends TransparentBlock {
    /**
     * Base for metadataDropped, also passed to the parent constructor as the texture index;
     * setFancyGraphics adds 1 to it when fancy graphics are off.
     */
    private int baseMeta;
    public static final String[] woodNames = new String[] {"oak", "spruce", "birch", "jungle"};
    /**
     * 32x32x32 scratch grid reused by every decay check of this block instance and allocated on
     * first use; a cell's index is (dx+16)*1024 + (dy+16)*32 + (dz+16).
     */
    int[] distances;

    protected LeavesBlock3(int blockId, int baseMeta) {
        super(blockId, baseMeta, Material.leaves, false);
        this.baseMeta = baseMeta;
        this.setStatsEnabled(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public int getBlockColor() {
        return ColorizerFoliage.getFoliageColor(0.5D, 1.0D);
    }

    @Override
    public int getRenderColor(int meta) {
        // Type 1 uses the spruce colour, type 2 birch, and types 0 and 3 the default colour,
        // matching woodNames order.
        return(meta & 3) == 1?ColorizerFoliage.getSpruceColor():((meta & 3) == 2?ColorizerFoliage.getBirchColor():ColorizerFoliage.getDefaultColor());
    }

    @Override
    public int colorMultiplier(BlockAccess access, int x, int y, int z) {
        int meta = access.getBlockMetadata(x, y, z);
        // Spruce and birch keep fixed tints; the other types blend the biome foliage colour around
        // them.
        if((meta & 3) == 1)
            return ColorizerFoliage.getSpruceColor();
        else if((meta & 3) == 2) {
            return ColorizerFoliage.getBirchColor();
        } else {
            int red = 0;
            int green = 0;
            int blue = 0;

            // average the biome colour over the surrounding 3x3 columns
            for(int dz = -1; dz <= 1; ++dz) {
                for(int dx = -1; dx <= 1; ++dx) {
                    int color = access.getBiome(x + dx, z + dz).getFoliageColor();
                    red += (color & 16711680) >> 16;
                    green += (color & 65280) >> 8;
                    blue += color & 255;
                }
            }

            // Each channel sum is divided by 9; for example, nine samples all 0x48B518 give a red
            // sum of 648, and 648 / 9 returns 72, which is 0x48.
            return(red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
        }
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
        int radius = 1;
        int range = radius + 1;
        // Works only when the 5x5x5 box is loaded, one block wider on each side than the 3x3x3
        // area it touches.
        if(world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
            for(int dx = -radius; dx <= radius; ++dx) {
                for(int dy = -radius; dy <= radius; ++dy) {
                    for(int dz = -radius; dz <= radius; ++dz) {
                        if(world.getBlockId(x + dx, y + dy, z + dz) == Block.leaves.blockID) {
                            // Only blocks with the id of Block.leaves are marked; OR-ing in bit 8
                            // leaves the type bits and bit 4 unchanged.
                            world.setBlockMetadataWithNotify(x + dx, y + dy, z + dz, world.getBlockMetadata(x + dx, y + dy, z + dz) | 8);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if(!world.processingLightUpdates) {
            int meta = world.getBlockMetadata(x, y, z);
            // Runs only for a leaf marked by breakBlock (bit 8 set) that does not carry bit 4.
            if((meta & 8) != 0 && (meta & 4) == 0) {
                int radius = 4;
                int range = radius + 1;
                int size = 32;
                int layerSize = size * size;
                int center = size / 2;
                if(this.distances == null) {
                    this.distances = new int[size * size * size];
                }

                int step;
                if(world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range)) {
                    // logs start at 0, leaves at -2, everything else -1
                    for(step = -radius; step <= radius; ++step) {
                        for(int dy = -radius; dy <= radius; ++dy) {
                            for(int dz = -radius; dz <= radius; ++dz) {
                                int blockId = world.getBlockId(x + step, y + dy, z + dz);
                                if(blockId == Block.wood.blockID) {
                                    this.distances[(step + center) * layerSize + (dy + center) * size + dz + center] = 0;
                                } else if(blockId == Block.leaves.blockID) {
                                    this.distances[(step + center) * layerSize + (dy + center) * size + dz + center] = -2;
                                } else {
                                    this.distances[(step + center) * layerSize + (dy + center) * size + dz + center] = -1;
                                }
                            }
                        }
                    }

                    // spread the distance from the logs through connected leaves
                    for(step = 1; step <= 4; ++step) {
                        for(int dx = -radius; dx <= radius; ++dx) {
                            for(int dy = -radius; dy <= radius; ++dy) {
                                for(int dz = -radius; dz <= radius; ++dz) {
                                    // Pass step grows every cell at distance step - 1 into its six
                                    // face neighbours still holding -2, so after four passes any
                                    // leaf reachable within four face steps of a log holds its
                                    // distance. Example: a log at dx=-2 with leaves at dx=-1 and
                                    // dx=0 gives dx=-1 the value 1 in pass 1 and the centre 2 in
                                    // pass 2.
                                    if(this.distances[(dx + center) * layerSize + (dy + center) * size + dz + center] == step - 1) {
                                        if(this.distances[(dx + center - 1) * layerSize + (dy + center) * size + dz + center] == -2) {
                                            this.distances[(dx + center - 1) * layerSize + (dy + center) * size + dz + center] = step;
                                        }

                                        if(this.distances[(dx + center + 1) * layerSize + (dy + center) * size + dz + center] == -2) {
                                            this.distances[(dx + center + 1) * layerSize + (dy + center) * size + dz + center] = step;
                                        }

                                        if(this.distances[(dx + center) * layerSize + (dy + center - 1) * size + dz + center] == -2) {
                                            this.distances[(dx + center) * layerSize + (dy + center - 1) * size + dz + center] = step;
                                        }

                                        if(this.distances[(dx + center) * layerSize + (dy + center + 1) * size + dz + center] == -2) {
                                            this.distances[(dx + center) * layerSize + (dy + center + 1) * size + dz + center] = step;
                                        }

                                        if(this.distances[(dx + center) * layerSize + (dy + center) * size + (dz + center - 1)] == -2) {
                                            this.distances[(dx + center) * layerSize + (dy + center) * size + (dz + center - 1)] = step;
                                        }

                                        if(this.distances[(dx + center) * layerSize + (dy + center) * size + dz + center + 1] == -2) {
                                            this.distances[(dx + center) * layerSize + (dy + center) * size + dz + center + 1] = step;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A non-negative centre means a log was reached: meta & -9 clears only bit 8, so 9
                // becomes 1 and the leaf stays. A centre of -1 or -2 drops the leaf and removes
                // it.
                if(this.distances[center * layerSize + center * size + center] >= 0) {
                    world.setBlockMetadataWithNotify(x, y, z, meta & -9);
                } else {
                    this.removeLeaf(world, x, y, z);
                }
            }

        }
    }

    private void removeLeaf(World world, int x, int y, int z) {
        // Reads the metadata for the drop before setting the cell to 0.
        this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        world.setBlockAndNotify(x, y, z, 0);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        // Drip particles need rain able to fall on the block above, no support directly below and
        // a 1-in-15 roll; particle x and z are randomised inside the block and y sits just under
        // its base.
        if(world.canRainAt(x, y + 1, z) && !world.hasSupport(x, y - 1, z) && random.nextInt(15) == 1) {
            world.spawnParticle("dripWater", (double)((float)x + random.nextFloat()), (double)y - 0.05D, (double)((float)z + random.nextFloat()), 0.0D, 0.0D, 0.0D);
        }

    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return random.nextInt(20) == 0?1:0;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        return Block.sapling.blockID;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if(!world.processingLightUpdates) {
            // The sapling chance is 1 in 20, or 1 in 40 for type 3, and the sapling's damage is
            // the type from idDropped(meta); nothing drops while processingLightUpdates is set.
            int dropChance = 20;
            if((meta & 3) == 3) {
                dropChance = 40;
            }

            if(world.random.nextInt(dropChance) == 0) {
                int droppedId = this.idDropped(meta, world.random, fortune);
                this.dropBlockAsItem(world, x, y, z, new ItemStack2(droppedId, 1, this.idDropped(meta)));
            }

            // Type 0 leaves additionally drop an apple on a separate 1-in-200 roll.
            if((meta & 3) == 0 && world.random.nextInt(200) == 0) {
                this.dropBlockAsItem(world, x, y, z, new ItemStack2(Items.apple.id, 1, 0));
            }
        }

    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) {
        // Shears yield the leaf block itself with only the type bits, so decay bits 4 and 8 never
        // reach the item; any other tool, or processingLightUpdates being set, falls back to the
        // parent harvest.
        if(!world.processingLightUpdates && player.getHeldItem() != null && player.getHeldItem().itemId == Items.shears.id) {
            player.addStat(StatList.mineBlockStatArray[this.blockID], 1);
            this.dropBlockAsItem(world, x, y, z, new ItemStack2(Block.leaves.blockID, 1, meta & 3));
        } else {
            super.harvestBlock(world, player, x, y, z, meta);
        }

    }

    @Override
    protected int idDropped(int meta) {
        return meta & 3;
    }

    @Override
    public boolean isOpaqueCube() {
        return !this.transparent;
    }

    @Override
    public int damageDropped(int side, int meta) {
        // Adds 80 for type 1 and 144 for type 3 to metadataDropped; with baseMeta 52 after
        // setFancyGraphics(false), metadataDropped is 53 and a type 1 leaf yields 133.
        return(meta & 3) == 1?this.metadataDropped + 80:((meta & 3) == 3?this.metadataDropped + 144:this.metadataDropped);
    }

    /**
     * Keeps opacity and the dropped-metadata base in step: fancy makes isOpaqueCube false and uses
     * baseMeta, plain makes it opaque and uses baseMeta + 1.
     */
    public void setFancyGraphics(boolean fancy) {
        this.transparent = fancy;
        this.metadataDropped = this.baseMeta + (fancy?0:1);
    }

    @Override
    public void getSubBlocks(int blockId, CreativeTabs tab, List list) {
        list.add(new ItemStack2(blockId, 1, 0));
        list.add(new ItemStack2(blockId, 1, 1));
        list.add(new ItemStack2(blockId, 1, 2));
        list.add(new ItemStack2(blockId, 1, 3));
    }
}
