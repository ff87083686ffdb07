/*
 * A small flower-type block that spreads on random ticks and can be fertilized into a big
 * mushroom. On about one tick in 25 it counts copies of itself in a 9×9×3 box and stops once five
 * are found. Otherwise it random-walks up to four hops from its position and places a copy at the
 * final candidate if that spot is air and passes canBlockStay. canBlockStay accepts mycelium below
 * at any light, or any opaque block below when the light is under 13.
 */
package unnamed;

import java.util.Random;

public class MushroomBlock extends FlowerBlock {

    protected MushroomBlock( int id, int texture ) {
        super( id, texture );
        float halfWidth = 0.2F;
        // A half-width of 0.2 gives a box from 0.3 to 0.7 on both horizontal axes and 0.4 tall.
        this.setBlockBounds( 0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 2.0F, 0.5F + halfWidth );
        this.setStatsEnabled( true );
    }

    @Override
    public void updateTick( World world, int x, int y, int z, Random rand ) {
        if( rand.nextInt( 25 ) == 0 ) {
            int radius = 4;
            // The box includes the mushroom itself, so four other copies nearby are enough to stop
            // the spread.
            int remaining = 5;

            // stop spreading when enough of the same block is already nearby
            for( int ii = x - radius; ii <= x + radius; ++ii ) {
                for( int jj = z - radius; jj <= z + radius; ++jj ) {
                    for( int kk = y - 1; kk <= y + 1; ++kk ) {
                        if( world.getBlockId( ii, kk, jj ) == this.blockID ) {
                            --remaining;
                            if( remaining <= 0 ) {
                                return;
                            }
                        }
                    }
                }
            }

            int newX = x + rand.nextInt( 3 ) - 1;
            int newY = y + rand.nextInt( 2 ) - rand.nextInt( 2 );
            int newZ = z + rand.nextInt( 3 ) - 1;

            for( int attempt = 0; attempt < 4; ++attempt ) {
                // A hop moves only when its candidate is usable, and the next candidate is drawn
                // from the last accepted spot, so a blocked hop leaves the walk where it was.
                if( world.isAirBlock( newX, newY, newZ ) && this.canBlockStay( world, newX, newY, newZ ) ) {
                    x = newX;
                    y = newY;
                    z = newZ;
                }

                newX = x + rand.nextInt( 3 ) - 1;
                newY = y + rand.nextInt( 2 ) - rand.nextInt( 2 );
                newZ = z + rand.nextInt( 3 ) - 1;
            }

            // The final candidate is drawn after the last hop, so it needs its own check before
            // anything is placed.
            if( world.isAirBlock( newX, newY, newZ ) && this.canBlockStay( world, newX, newY, newZ ) ) {
                world.setBlockAndNotify( newX, newY, newZ, this.blockID );
            }
        }

    }

    @Override
    public boolean canCollideCheck( World world, int x, int y, int z ) {
        return super.canCollideCheck( world, x, y, z ) && this.canBlockStay( world, x, y, z );
    }

    @Override
    protected boolean isValidGround( int blockId ) {
        return opaqueArray[blockId];
    }

    @Override
    public boolean canBlockStay( World world, int x, int y, int z ) {
        // Heights outside 0 to 255 are rejected before any world lookup.
        if( y >= 0 && y < 256 ) {
            int belowId = world.getBlockId( x, y - 1, z );
            return belowId == Block.mycelium.blockID ? true : ( world.getBlockLightValue( x, y, z ) < 13 ? this.isValidGround( belowId ) : false );
        } else {
            return false;
        }
    }

    public boolean fertilize(World world, int x, int y, int z, Random rand) {
        int metadata = world.getBlockMetadata(x, y, z);
        world.checkLightNoUpdate(x, y, z, 0);
        BigMushroomFeature generator = null;
        // Brown selects generator type 0 and red type 1. Any other id leaves the generator null
        // and takes the failure branch.
        if(this.blockID == Block.mushroomBrown.blockID) {
            generator = new BigMushroomFeature(0);
        } else if(this.blockID == Block.mushroomRed.blockID) {
            generator = new BigMushroomFeature(1);
        }

        if(generator != null && generator.generate(world, rand, x, y, z)) {
            return true;
        } else {
            // growth failed: put the block back
            world.checkLightFor(x, y, z, this.blockID, metadata);
            return false;
        }
    }
}
