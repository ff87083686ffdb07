package unnamed;

import java.util.Random;

public class StemBlock extends BlockUtil {

    protected StemBlock( int id, Material material ) {
        super( id, material );
        this.setStatsEnabled( false );
        // Only the lava variant enables stats, and only it spreads fire.
        if( material == Material.lava) {
            this.setStatsEnabled( true );
        }

    }

    public boolean shouldSideBeRendered( BlockAccess blockAccess, int x, int y, int z ) {
        return this.material != Material.lava;
    }

    @Override
    public void onNeighborBlockChange( World world, int x, int y, int z, int bleh ) {
        super.onNeighborBlockChange( world, x, y, z, bleh );
        if( world.getBlockId( x, y, z ) == this.blockID ) {
            updateStemMeta( world, x, y, z );
        }

    }

    // swaps to the block with the previous id, keeping the metadata
    private void updateStemMeta( World world, int x, int y, int z ) {
        int meta = world.getBlockMetadata( x, y, z );
        world.disableUpdates = true;
        world.checkLightFor( x, y, z, this.blockID - 1, meta );
        world.markBlockRangeForUpdate( x, y, z, x, y, z );
        // The next tick is scheduled for the new id, blockID - 1.
        world.scheduleBlockUpdate( x, y, z, this.blockID - 1, this.tickRate() );
        world.disableUpdates = false;
    }

    @Override
    public void updateTick( World world, int x, int y, int z, Random rand ) {
        if( this.material == Material.lava) {
            int spreadCount = rand.nextInt( 3 );

            int ox;
            int oy;
            int oz;
            int bid;
            for( ox = 0; ox < spreadCount; ++ox ) {
                // Each step shifts x and z by -1..1 and raises y by one. The changes accumulate,
                // so the probe climbs from its previous position.
                oy = x += rand.nextInt( 3 ) - 1;
                oz = y += 1;
                bid = z += rand.nextInt( 3 ) - 1;
                int blockId = world.getBlockId( oy, oz, bid );
                // An empty spot next to any flammable material catches fire and ends the tick. A
                // solid block ends the climb.
                if( blockId == 0 ) {
                    if( this.isAirAt( world, oy - 1, oz, bid ) || this.isAirAt( world, oy + 1, oz, bid ) || this.isAirAt( world, oy, oz, bid - 1 ) || this.isAirAt( world, oy, oz, bid + 1 ) || this.isAirAt( world, oy, oz - 1, bid ) || this.isAirAt( world, oy, oz + 1, bid ) ) {
                        world.setBlockAndNotify( oy, oz, bid, Block.fire.blockID );
                        return;
                    }
                } else if( blocksList[blockId].material.isSolid() ) {
                    return;
                }
            }

            // With zero steps, x, y and z are unchanged. It makes three tries to light fire one
            // above a spot within ±1 whose own material is flammable.
            if( spreadCount == 0 ) {
                ox = x;
                oy = z;

                for( oz = 0; oz < 3; ++oz ) {
                    bid = ox + rand.nextInt( 3 ) - 1;
                    int nz = oy + rand.nextInt( 3 ) - 1;
                    if( world.isAirBlock( bid, y + 1, nz ) && this.isAirAt( world, bid, y, nz ) ) {
                        world.setBlockAndNotify( bid, y + 1, nz, Block.fire.blockID );
                    }
                }
            }
        }

    }

    private boolean isAirAt( World world, int x, int y, int z ) {
        // "Air" here means any flammable material.
        return world.getBlockMaterial( x, y, z ).isFlammable();
    }

}
