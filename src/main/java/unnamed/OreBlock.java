/*
 * An ore block whose drop, count and experience depend on which ore id it is. Coal, diamond, lapis
 * and emerald drop their item, and any other id drops itself. Fortune multiplies the count, and
 * experience is given, only for ores that drop something other than themselves.
 */
package unnamed;

import java.util.Random;

public class OreBlock extends Block {

    public OreBlock(int id, int texture) {
        super(id, texture, Material.rock);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        return blockID == Block.oreCoal.blockID ? Items.coal.id
                : ( blockID == Block.oreDiamond.blockID ? Items.diamond.id
                    : (blockID == Block.oreLapis.blockID ? Items.dyePowder.id
                        : ( blockID == Block.oreEmerald.blockID ? Items.emerald.id : blockID)));
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        // Lapis drops 4 to 8, and every other ore drops one.
        return blockID == Block.oreLapis.blockID ? 4 + random.nextInt(5) : 1;
    }

    @Override
    public int quantityDroppedWithBonus(int fortune, Random random) {
        if( fortune > 0 && blockID != idDropped(0, random, fortune) ) {
            // The multiplier is max + 1. With fortune 2, nextInt(4) - 1 gives -1 to 2, which is
            // clamped to 0 to 2, so a lapis roll of 6 yields 6, 12 or 18.
            int max = random.nextInt(fortune + 2) - 1;
            if( max < 0 ) {
                max = 0;
            }
            // quantityDroppedRandom is rolled again here, independently of any earlier call.
            return quantityDroppedRandom(random) * ( max + 1 );
        } else {
            return quantityDroppedRandom(random);
        }
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune);
        // experience only when the ore drops something other than itself
        if(idDropped(meta, world.random, fortune) != blockID) {
            int xpAmt = 0;
            // Coal gives 0 to 2, diamond and emerald 3 to 7, and lapis 2 to 5. Any other
            // item-dropping id would give 0.
            if (blockID == Block.oreCoal.blockID) {
                xpAmt = MathHelper.randomInRange(world.random, 0, 2);
            } else if (blockID == Block.oreDiamond.blockID) {
                xpAmt = MathHelper.randomInRange(world.random, 3, 7);
            } else if (blockID == Block.oreEmerald.blockID) {
                xpAmt = MathHelper.randomInRange(world.random, 3, 7);
            } else if (blockID == Block.oreLapis.blockID) {
                xpAmt = MathHelper.randomInRange(world.random, 2, 5);
            }

            dropXpOnBlockBreak(world, x, y, z, xpAmt);
        }
    }

    @Override
    protected int idDropped(int meta) {
        // From this one-argument lookup, lapis reports 4 and every other ore reports 0.
        return blockID == Block.oreLapis.blockID ? 4 : 0;
    }

}
