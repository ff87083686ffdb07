/*
 * Grass block whose top, bottom and side values are chosen by side and whose colour is blended
 * from the surrounding biomes. Random ticks either turn it to dirt or spread it onto nearby dirt.
 * Its item drop is whatever dirt drops.
 */
package unnamed;

import java.util.Random;

public class GrassBlock extends Block {
    protected GrassBlock(int id) {
        super(id, Material.grass);
        this.metadataDropped = 3;
        this.setStatsEnabled(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(int side, int meta) {
        return side == 1 ? 0 : (side == 0 ? 2 : 3);
    }

    @Override
    public int quantityDropped(BlockAccess blockAccess, int x, int y, int z, int side) {
        if (side == 1) {
            return 0;
        }
        if (side == 0) {
            return 2;
        }
        Material material = blockAccess.getBlockMaterial(x, y + 1, z);
        // Sides normally give 3, but 68 when snow or ice sits above.
        return material != Material.snow && material != Material.ice ? 3 : 68;
    }

    @Override
    public int getBlockColor() {
        return ColorizerGrass.getGrassColor(0.5D, 1.0D);
    }

    @Override
    public int getRenderColor(int meta) {
        return this.getBlockColor();
    }

    @Override
    public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
        int r = 0;
        int g = 0;
        int b = 0;

        for(int dz = -1; dz <= 1; ++dz) {
            for(int dx = -1; dx <= 1; ++dx) {
                // Sums each channel over the 3×3 biome area and divides by 9; eight neighbours
                // with red 0x90 and one with 0 give 1152 / 9 = 128 (0x80).
                int color = blockAccess.getBiome(x + dx, z + dz).getGrassColor();
                r += (color & 16711680) >> 16;
                g += (color & '\uff00') >> 8;
                b += color & 255;
            }
        }

        return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | b / 9 & 255;
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if(!world.processingLightUpdates) {
            // Under a block with opacity above 2 and light below 4 it becomes dirt; otherwise, at
            // light 9 or more, it tries to spread.
            if(world.getLightValue2(x, y + 1, z) < 4 && Block.lightOpacityArray[world.getBlockId(x, y + 1, z)] > 2) {
                world.setBlockAndNotify(x, y, z, Block.dirt.blockID);
            } else if(world.getLightValue2(x, y + 1, z) >= 9) {
                for(int i = 0; i < 4; ++i) {
                    // Four tries at x±1, z±1 and y from −3 to +1. A target must be dirt with light
                    // of at least 4 and opacity of at most 2 above it.
                    int spreadX = x + random.nextInt(3) - 1;
                    int spreadY = y + random.nextInt(5) - 3;
                    int spreadZ = z + random.nextInt(3) - 1;
                    int aboveId = world.getBlockId(spreadX, spreadY + 1, spreadZ);
                    if(world.getBlockId(spreadX, spreadY, spreadZ) == Block.dirt.blockID && world.getLightValue2(spreadX, spreadY + 1, spreadZ) >= 4 && Block.lightOpacityArray[aboveId] <= 2) {
                        world.setBlockAndNotify(spreadX, spreadY, spreadZ, Block.grass.blockID);
                    }
                }
            }

        }
    }

    @Override
    public int idDropped(int blockMeta, Random random, int fortune) {
        // Delegates to dirt with metadata 0.
        return Block.dirt.idDropped(0, random, fortune);
    }
}
