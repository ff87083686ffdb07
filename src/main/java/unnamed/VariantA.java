package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.redstone's item id.
 */
final class VariantA extends CreativeTabs {

    VariantA(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.redstone.id;
    }
}
