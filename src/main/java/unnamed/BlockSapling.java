/*
 * A crop-like block that grows only on farmland. Its metadata, from 0 to 7, is a growth stage.
 * randomDisplayTick raises the stage when the light above is 9 or more, at a rate from
 * getGrowthChance. At stage 7 it drops a stick, and every break also rolls extra apples that
 * depend on the stage.
 */
package unnamed;

import java.util.Random;

public class BlockSapling
        extends FlowerBlock {
    protected BlockSapling(int n, int n2) {
        super(n, n2);
        // The second constructor argument becomes the base drop damage, and damageDropped adds the
        // stage to it.
        this.metadataDropped = n2;
        this.setStatsEnabled(true);
        float f = 0.5f;
        // With f = 0.5 the bounds span the full width and a quarter of the height.
        this.setBlockBounds(0.5f - f, 0.0f, 0.5f - f, 0.5f + f, 0.25f, 0.5f + f);
        this.setCreativeTab(null);
    }

    @Override
    protected boolean isValidGround(int n) {
        return n == Block.farmland.blockID;
    }

    @Override
    public void randomDisplayTick(final World world, final int n, final int n2, final int n3, final Random random) {
        super.randomDisplayTick(world, n, n2, n3, random);
        if (world.getLightValue2(n, n2 + 1, n3) >= 9) {
            final int metadata = world.getBlockMetadata(n, n2, n3);
            // Succeeds with a 1 in floor(25 / chance) + 1 chance. For example, a chance of 1 gives
            // nextInt(26) == 0, which is 1 in 26, and a chance of 10 gives 1 in 3.
            if (metadata < 7 && random.nextInt((int) (25.0f / this.getGrowthChance(world, n, n2, n3)) + 1) == 0) {
                world.setBlockMetadataWithNotify(n, n2, n3, metadata + 1);
            }
        }
    }

    public void setMature(final World world, final int n, final int n2, final int n3) {
        world.setBlockMetadataWithNotify(n, n2, n3, 7);
    }

    private float getGrowthChance(final World world, final int n, final int n2, final int n3) {
        // Starts at 1. Farmland under the block adds 1, or 3 if its metadata is above 0. Each of
        // the 8 surrounding farmland blocks adds a quarter of that amount. The most it can reach
        // is 1 + 3 + 8 × 0.75 = 10.
        float n4 = 1.0f;
        final int blockId = world.getBlockId(n, n2, n3 - 1);
        final int blockId2 = world.getBlockId(n, n2, n3 + 1);
        final int blockId3 = world.getBlockId(n - 1, n2, n3);
        final int blockId4 = world.getBlockId(n + 1, n2, n3);
        final int blockId5 = world.getBlockId(n - 1, n2, n3 - 1);
        final int blockId6 = world.getBlockId(n + 1, n2, n3 - 1);
        final int blockId7 = world.getBlockId(n + 1, n2, n3 + 1);
        final int blockId8 = world.getBlockId(n - 1, n2, n3 + 1);
        final boolean b = blockId3 == this.blockID || blockId4 == this.blockID;
        final boolean b2 = blockId == this.blockID || blockId2 == this.blockID;
        final boolean b3 = blockId5 == this.blockID || blockId6 == this.blockID || blockId7 == this.blockID || blockId8 == this.blockID;
        for (int i = n - 1; i <= n + 1; ++i) {
            for (int j = n3 - 1; j <= n3 + 1; ++j) {
                final int blockId9 = world.getBlockId(i, n2 - 1, j);
                float n5 = 0.0f;
                if (blockId9 == Block.farmland.blockID) {
                    n5 = 1.0f;
                    if (world.getBlockMetadata(i, n2 - 1, j) > 0) {
                        n5 = 3.0f;
                    }
                }
                if (i != n || j != n3) {
                    n5 /= 4.0f;
                }
                n4 += n5;
            }
        }
        // The value is halved when the same block sits on a diagonal, or on both an x side and a z
        // side.
        if (b3 || (b && b2)) {
            n4 /= 2.0f;
        }
        return n4;
    }

    @Override
    public int damageDropped(int n, int n2) {
        // A negative stage is treated as 7. For example, stage 3 returns the base damage + 3.
        if (n2 < 0) {
            n2 = 7;
        }
        return this.metadataDropped + n2;
    }

    @Override
    public int getRenderType() {
        return 6;
    }

    @Override
    public void dropBlockAsItemWithChance(final World world, final int n, final int n2, final int n3, final int n4, final float n5, final int n6) {
        // The parent drop runs with 0 as its last argument.
        super.dropBlockAsItemWithChance(world, n, n2, n3, n4, n5, 0);
        if (!world.processingLightUpdates) {
            // Makes 3 + n6 rolls, and each succeeds when nextInt(15) <= n4. At stage 7 that is an
            // 8 in 15 chance per roll. The apples land between 0.15 and 0.85 inside the block and
            // can't be picked up for 10 ticks.
            for (int i = 0; i < 3 + n6; ++i) {
                if (world.random.nextInt(15) <= n4) {
                    final float n7 = 0.7f;
                    final float n8 = world.random.nextFloat() * n7 + (1.0f - n7) * 0.5f;
                    final float n9 = world.random.nextFloat() * n7 + (1.0f - n7) * 0.5f;
                    final float n10 = world.random.nextFloat() * n7 + (1.0f - n7) * 0.5f;
                    final EntityItem entityItem = new EntityItem(world, n + n8, n2 + n9, n3 + n10, new ItemStack2(Items.apple));
                    entityItem.pickupDelay = 10;
                    world.spawnEntity(entityItem);
                }
            }
        }
    }

    @Override
    public int idDropped(final int n, final Random random, final int n2) {
        // A stick at stage 7 only; otherwise it returns -1.
        return (n == 7) ? Items.stick.id : -1;
    }

    @Override
    public int quantityDroppedRandom(final Random random) {
        return 1;
    }

    @Override
    public int getDamageValue(final World world, final int n, final int n2, final int n3) {
        return Items.apple.id;
    }
}
