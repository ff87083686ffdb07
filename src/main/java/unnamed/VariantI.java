package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.stick's item id.
 */
final class VariantI extends CreativeTabs {

    VariantI(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.stick.id;
    }
}
