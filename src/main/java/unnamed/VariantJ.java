/*
 * Creative tab whose icon value is the brick block id.
 */
package unnamed;

final class VariantJ extends CreativeTabs {

    VariantJ(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Block.brick.blockID;
    }
}
