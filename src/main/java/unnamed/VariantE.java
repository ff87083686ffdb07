package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.iconItemE's item id.
 */
final class VariantE extends CreativeTab {

    VariantE(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Item.iconItemE.itemId;
    }
}
