/*
 * A plain solid block listed under the building-blocks creative tab.
 */
package unnamed;

public class BlockSimpleFlat extends Block
{

    protected BlockSimpleFlat(int i, int j)
    {
        super(i, j, Material.solid);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }
}
