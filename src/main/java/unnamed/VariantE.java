package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.ironAxe's item id.
 */
final class VariantE extends CreativeTabs {

    VariantE(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.ironAxe.id;
    }
}
