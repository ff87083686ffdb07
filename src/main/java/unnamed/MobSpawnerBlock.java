/*
 * A rock block backed by a new MobSpawnerTileEntity. Both its drop id and its base count are 0,
 * yet breaking it still releases experience. It reports itself as non-opaque and gives damage
 * value 0.
 */
package unnamed;

import java.util.Random;

public class MobSpawnerBlock extends TileEntityBlock {

    protected MobSpawnerBlock( int id, int texture ) {
        super( id, texture, Material.rock );
    }

    @Override
    public TileEntity createBlockEntity( World world ) {
        return new MobSpawnerTileEntity();
    }

    @Override
    public int idDropped( int dmg, Random random, int unused ) {
        return 0;
    }

    @Override
    public int quantityDroppedRandom( Random rand ) {
        return 0;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, fortune);
        // Experience is 15 plus two independent rolls of 0 to 14, so it ranges from 15 to 43, and
        // it is given even though the item drop is empty.
        this.dropXpOnBlockBreak(world, x, y, z, 15 + world.random.nextInt(15) + world.random.nextInt(15));
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return 0;
    }

}
