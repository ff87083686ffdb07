package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.apple's item id.
 */
final class VariantC extends CreativeTabs {

    VariantC(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.apple.id;
    }
}
