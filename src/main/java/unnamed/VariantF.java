/*
 * Creative tab whose icon value is the rose block id.
 */
package unnamed;

final class VariantF extends CreativeTabs {

    VariantF(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Block.rose.blockID;
    }
}
