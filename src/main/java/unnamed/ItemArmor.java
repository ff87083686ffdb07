/*
 * An armour item whose damage reduction, durability and enchantability all come from its
 * ArmorMaterial, looked up by armorType. It stacks to 1 and is listed in the combat tab.
 */
package unnamed;

public class ItemArmor extends Items {

    /**
     * These four values are reachable only through getMaxDamageArray; nothing in this class reads
     * them itself.
     */
    private static final int[] MAX_DAMAGE = new int[] {11, 16, 15, 13};
    public final int armorType;
    public final int damageReduction;
    public final int armorSlot;
    private final ArmorMaterial material;

    public ItemArmor(int shiftedIndex, ArmorMaterial material, int armorSlot, int armorType) {
        super(shiftedIndex);
        this.material = material;
        this.armorType = armorType;
        this.armorSlot = armorSlot;
        // Both reduction and durability are fixed once at construction and never change
        // afterwards.
        this.damageReduction = material.getDamageReductionAmount(armorType);
        this.setMaxDamage(material.getDurability(armorType));
        this.maxStackSize = 1;
        this.setCreativeTab(CreativeTabs.COMBAT);
    }

    @Override
    public int getItemEnchantability() {
        return this.material.getEnchantability();
    }

    static int[] getMaxDamageArray() {
        return MAX_DAMAGE;
    }
    
}
