/*
 * A grass-material block that turns back to dirt under poor light and spreads onto nearby dirt
 * under bright light, both on random ticks. Its side lookups give 78 for direction 1 and 2 for
 * direction 0. For other directions they give 77, or 68 when snow or crafted snow sits on top. It
 * drops whatever dirt drops.
 */
package unnamed;

import java.util.Random;

public class MyceliumBlock extends Block {

    protected MyceliumBlock(int id) {
        super(id, Material.grass);
        metadataDropped = 77;
        setStatsEnabled(true);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(int dmg, int metadata) {
        return dmg == 1 ? 78 : (dmg == 0 ? 2 : 77);
    }

    @Override
    public int quantityDropped( BlockAccess blockAccess, int x, int y, int z, int dir) {
        if( dir == 1 ) {
            return 78;
        } else if( dir == 0 ) {
            return 2;
        } else {
            Material m = blockAccess.getBlockMaterial(x, y + 1, z);
            return m != Material.snow && m != Material.craftedSnow ? 77 : 68;
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        // Nothing changes while world.processingLightUpdates is set.
        if( !world.processingLightUpdates ) {
            // Light under 4 above, together with a block above whose opacity exceeds 2, reverts
            // this block to dirt.
            if( world.getLightValue2(x, y + 1, z) < 4 && Block.lightOpacityArray[ world.getBlockId(x, y + 1, z) ] > 2 ) {
                world.setBlockAndNotify(x, y, z, Block.dirt.blockID);
            } else if( world.getLightValue2(x, y + 1, z) >= 9 ) {
                for( int ii = 0; ii < 4; ii++ ) {
                    int nx = x + random.nextInt(3) - 1;
                    // nextInt(5) - 3 spans -3 to 1, so tries reach three blocks below and one
                    // above.
                    int ny = y + random.nextInt(5) - 3;
                    int nz = z + random.nextInt(3) - 1;
                    int nid = world.getBlockId(nx, ny + 1, nz);
                    // A target converts only if it is dirt with light of at least 4 above it and a
                    // block above whose opacity is at most 2.
                    if( world.getBlockId(nx, ny, nz) == Block.dirt.blockID && world.getLightValue2(nx, ny + 1, nz) >= 4 && Block.lightOpacityArray[nid] <= 2 ) {
                        world.setBlockAndNotify(nx, ny, nz, blockID);
                    }
                }
            }
        }
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        super.randomDisplayTick(world, x, y, z, random);
        // Particles appear on roughly one display tick in ten, at a random spot just above the top
        // face.
        if( random.nextInt(10) == 0 ) {
            world.spawnParticle("townaura", x + random.nextFloat(), y + 1.1F, z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
        }

    }

    @Override
    public int idDropped( int meta, Random random, int unused ) {
        return Block.dirt.idDropped(0, random, unused);
    }

}
