/*
 * Creative tab whose icon value is the golden rail block id.
 */
package unnamed;

final class VariantD extends CreativeTabs {

    VariantD(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Block.goldenRail.blockID;
    }
}
