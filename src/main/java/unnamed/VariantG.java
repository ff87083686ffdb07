/*
 * Creative tab whose icon value is the chest block id.
 */
package unnamed;

final class VariantG extends CreativeTabs {

    VariantG(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Block.chest.blockID;
    }
}
