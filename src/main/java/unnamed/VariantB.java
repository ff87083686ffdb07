package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.iconItemB's item id.
 */
final class VariantB extends CreativeTabs {

    VariantB(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.iconItemB.id;
    }
}
