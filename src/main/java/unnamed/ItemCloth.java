/*
 * A block item with subtypes whose damage value picks the dye colour through
 * BlockCloth.getDyeColor. That colour drives both the icon and the DyeColors.NAMES suffix on the
 * unlocalised name.
 */
package unnamed;

public class ItemCloth extends ItemBlock {

    public ItemCloth(int shiftedIndex) {
        super(shiftedIndex);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public int getIconFromDamage(int damage) {
        return Block.cloth.damageDropped(2, BlockCloth.getDyeColor(damage));
    }
    
    @Override
    public int getMetadata(int raw) {
        // The damage value passes through unchanged as metadata.
        return raw;
    }
    
    @Override
    public String getUnlocalizedName(ItemStack2 item) {
        return super.getUnlocalizedName() + "." + DyeColors.NAMES[BlockCloth.getDyeColor(item.getItemDamage())];
    }
    
}
