package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.goldSword's item id.
 */
final class VariantH extends CreativeTabs {

    VariantH(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.goldSword.id;
    }
}
