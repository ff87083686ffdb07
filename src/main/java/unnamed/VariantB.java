package unnamed;

/**
 * A creative tab whose getIconItemDamage is Item.bucketLava's item id.
 */
final class VariantB extends CreativeTabs {

    VariantB(int i, String s) {
        super(i, s);
    }

    @Override
    public int getIconItemDamage() {
        return Items.bucketLava.id;
    }
}
