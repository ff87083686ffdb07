/*
 * A two-subtype item: damage 1 is named "item.charcoal" and every other damage "item.coal". The
 * creative list receives one stack each of damage 0 and 1.
 */
package unnamed;

import java.util.List;

public class ItemCoal extends Items {

    public ItemCoal(int shiftedIndex) {
        super(shiftedIndex);
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
        this.setCreativeTab(CreativeTabs.MATERIALS);
    }

    @Override
    public String getUnlocalizedName(ItemStack2 item) {
        return item.getItemDamage() == 1 ? "item.charcoal" : "item.coal";
    }
    
    @Override
    public void getSubItems(int shiftedId, CreativeTabs tab, List list) {
        // The constructor arguments are id, count 1 and damage.
        list.add(new ItemStack2(shiftedId, 1, 0));
        list.add(new ItemStack2(shiftedId, 1, 1));
    }
    
}
