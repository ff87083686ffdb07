/*
 * A wood block whose face lookups return metadataDropped (26) minus one for directions 0 and 1,
 * plus one for the front face, and the base value otherwise. quantityDropped finds the front by
 * facing away from a lone opaque horizontal neighbour, while getItemDropped always treats 3 as the
 * front. Every scheduled tick removes the block by setting it to 0.
 */
package unnamed;

import java.util.Random;

public class WallMountedBlock extends Block {

    protected WallMountedBlock( int id ) {
        super( id, Material.wood);
        this.metadataDropped = 26;
    }

    @Override
    public int quantityDropped( BlockAccess blockAccess, int x, int y, int z, int dir ) {
        if( dir == 1 ) {
            return this.metadataDropped - 1;
        } else if( dir == 0 ) {
            return this.metadataDropped - 1;
        } else {
            int northId = blockAccess.getBlockId( x, y, z - 1 );
            int southId = blockAccess.getBlockId( x, y, z + 1 );
            int westId = blockAccess.getBlockId( x - 1, y, z );
            int eastId = blockAccess.getBlockId( x + 1, y, z );
            // face away from the solid neighbour
            int facing = 3;
            // Each later check overrides the earlier ones, so east/west wins over north/south.
            // Opaque north and west neighbours give facing 5. With no lone opaque neighbour,
            // facing stays 3.
            if( Block.opaqueArray[northId] && !Block.opaqueArray[southId] ) {
                facing = 3;
            }

            if( Block.opaqueArray[southId] && !Block.opaqueArray[northId] ) {
                facing = 2;
            }

            if( Block.opaqueArray[westId] && !Block.opaqueArray[eastId] ) {
                facing = 5;
            }

            if( Block.opaqueArray[eastId] && !Block.opaqueArray[westId] ) {
                facing = 4;
            }

            return dir == ( facing ) ? this.metadataDropped + 1 : this.metadataDropped;
        }
    }

    @Override
    public int getItemDropped( int meta ) {
        return meta == 1 ? this.metadataDropped - 1 : ( meta == 0 ? this.metadataDropped - 1 : ( meta == 3 ? this.metadataDropped + 1 : this.metadataDropped ) );
    }

    @Override
    public boolean canCollideCheck( World world, int x, int y, int z ) {
        return true;
    }

    @Override
    public void updateTick( World world, int x, int y, int z, Random rand ) {
        world.setBlockAndNotify( x, y, z, 0);
    }

}
