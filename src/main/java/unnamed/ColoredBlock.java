/*
 * A cloth block whose item lookup ignores metadata and always returns the texture value given at
 * construction.
 */
package unnamed;

public class ColoredBlock extends Block {
    public ColoredBlock( int id, int texture ) {
        super( id, Material.cloth);
        metadataDropped = texture;
        setCreativeTab( CreativeTabs.BUILDING_BLOCKS );
    }

    @Override
    public int getItemDropped( int meta) {
        return metadataDropped;
    }

}
