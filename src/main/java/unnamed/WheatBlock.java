/*
 * A low crop that stays only on soul sand. On each random tick before the parent's tick logic
 * runs, its metadata has a one-in-ten chance of advancing, up to 3. Breaking it spawns seeds
 * directly: one when immature, and two to four when mature plus up to the fortune level more. The
 * standard id and quantity lookups both return 0.
 */
package unnamed;

import java.util.Random;

public class WheatBlock extends FlowerBlock {

    protected WheatBlock(int id) {
        super(id, 226);
        setStatsEnabled(true);
        float dist = 0.5F;
        // The bounds cover the full cell width at a quarter-block height.
        setBlockBounds(0.5F - dist, 0.0F, 0.5F - dist, 0.5F + dist, 0.25F, 0.5F + dist);
        this.setCreativeTab(null);
    }

    @Override
    protected boolean isValidGround(int blockId) {
        return blockId == Block.soulSand.blockID;
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        // Only the block below is checked, and it must be soul sand, with no light condition.
        return isValidGround(world.getBlockId(x, y - 1, z));
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int metadata = world.getBlockMetadata(x, y, z);
        if( metadata < 3 && random.nextInt(10) == 0 ) {
            metadata++;
            world.setBlockMetadata(x, y, z, metadata);
        }

        super.updateTick(world, x, y, z, random);
    }

    @Override
    public int damageDropped(int dmg, int metadata) {
        // Metadata 0 gives the base value, 1 and 2 give base plus 1, and 3 or more give base plus
        // 2.
        return metadata >= 3 ? metadataDropped + 2 : ( metadata > 0 ? metadataDropped + 1 : metadataDropped );
    }

    @Override
    public int getRenderType() {
        return 6;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        // No seeds drop while world.processingLightUpdates is set, and the chance argument is
        // never used.
        if( !world.processingLightUpdates ) {
            int totalDropped = 1;
            if (metadata >= 3) {
                // A mature crop with fortune 2 yields 2 + (0 to 2) + (0 to 2), so 2 to 6 seeds,
                // each dropped as its own ItemStack2.
                totalDropped = 2 + world.random.nextInt(3);
                if (fortune > 0) {
                    totalDropped += world.random.nextInt(fortune + 1);
                }
            }

            for (int i = 0; i < totalDropped; i++) {
                dropBlockAsItem(world, x, y, z, new ItemStack2(Items.netherStalkSeeds));
            }
        }
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        return 0;
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 0;
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return Items.netherStalkSeeds.id;
    }

}
