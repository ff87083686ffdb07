/*
 * An item tied to the block with its own id, which takes colour and icon from that block by damage
 * value. When subtype names are set and the damage is a valid index, the matching name is appended
 * to the unlocalised name.
 */
package unnamed;

public class ItemColored extends ItemBlock {
    
    private final Block colorBlock;
    private String[] subtypeNames;

    public ItemColored(int blockId, boolean hasItemVariants) {
        super(blockId);
        // The block is looked up once here, so every later colour or icon call uses whatever
        // Block.blocksList held at construction.
        this.colorBlock = Block.blocksList[this.getBlockId()];
        if (hasItemVariants) {
            this.setMaxDamage(0);
            this.setHasSubtypes(true);
        }
    }
    
    @Override
    public int getColorFromDamage(int damage, int subtype) {
        return this.colorBlock.getRenderColor(damage);
    }
    
    @Override
    public int getIconFromDamage(int damage) {
        return this.colorBlock.damageDropped(0, damage);
    }
    
    @Override
    public int getMetadata(int raw) {
        return raw;
    }
    
    public ItemColored setSubtypeNames(String[] subtypeNames) {
        // The array is stored as given, and the method returns this for chaining.
        this.subtypeNames = subtypeNames;
        return this;
    }
    
    @Override
    public String getUnlocalizedName(ItemStack2 item) {
        if (this.subtypeNames == null) {
            return super.getUnlocalizedName(item);
        }
        int damage = item.getItemDamage();
        // A damage outside the array, such as -1 or the array length, falls back to the base name
        // with no suffix.
        return damage >= 0 && damage < this.subtypeNames.length ?
                super.getUnlocalizedName(item) + "." + this.subtypeNames[damage] : super.getUnlocalizedName(item);
    }
    
}
