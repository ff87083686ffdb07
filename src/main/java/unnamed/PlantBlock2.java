/*
 * Defines a plant block that drops three netherStalkSeeds items per break and, from
 * getItemDropped, reports 4 for sides 0 and 1 and metadataDropped for every other side.
 */
package unnamed;

import java.util.Random;

public class PlantBlock2 extends Block {

    public PlantBlock2(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.plants);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getItemDropped(int side) {
        return side <= 1?4:this.metadataDropped;
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 3;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        return Items.netherStalkSeeds.id;
    }
}
