/*
 * A cluster-material block that drops glowstone dust, three to seven per break, with fortune
 * adding up to its level more and the total capped at nine. Both value lookups return 137 for an
 * argument of 0 or 1 and 136 for anything else.
 */
package unnamed;

import java.util.Random;

public class ClusterOreBlock extends Block {

    protected ClusterOreBlock( int id ) {
        super( id, Material.cluster);
        metadataDropped = 136;
        this.setCreativeTab( CreativeTabs.BUILDING_BLOCKS );
    }

    @Override
    public int damageDropped( int dmg, int metadata ) {
        return dmg != 1 && dmg != 0 ? 136 : 137;
    }

    @Override
    public int getItemDropped( int meta ) {
        return meta != 1 && meta != 0 ? 136 : 137;
    }

    @Override
    public int idDropped( int dmg, Random random, int unused ) {
        return Items.glowstoneDust.id;
    }

    @Override
    public int quantityDroppedRandom( Random random ) {
        return 3 + random.nextInt( 5 );
    }

    @Override
    public int quantityDroppedWithBonus( int fortune, Random random ) {
        int totalDrop = this.quantityDroppedRandom( random ) + random.nextInt( 1 + fortune );
        // The cap is reached, for example, when a base roll of 7 plus a fortune-3 roll of 3 gives
        // 10, which is cut to 9.
        if( totalDrop > 9 ) {
            totalDrop = 9;
        }
        return totalDrop;
    }

}
