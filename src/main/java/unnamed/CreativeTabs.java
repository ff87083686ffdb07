/*
 * Defines twelve fixed tabs, and each one registers itself in BY_ID under its index when it is
 * constructed. Display settings are changed through chained setters that return this. Java
 * initialises static fields in textual order, so BY_ID must be declared above the tab constants,
 * or the constructor would write into a null array. addItemsTo scans the global item table and
 * lets each item assigned to this tab append its own stacks.
 */
package unnamed;

import java.util.List;

public class CreativeTabs {
    /**
     * The size 12 covers indices 0–11. An index of 12 or more would throw during class
     * initialisation, and a repeated index overwrites the earlier entry.
     */
    public static final CreativeTabs[] BY_ID = new CreativeTabs[12];
    
    public static final CreativeTabs BUILDING_BLOCKS = new VariantJ(0, "buildingBlocks");
    public static final CreativeTabs DECORATIONS = new VariantF(1, "decorations");
    public static final CreativeTabs REDSTONE = new VariantA(2, "redstone");
    public static final CreativeTabs TRANSPORTATION = new VariantD(3, "transportation");
    public static final CreativeTabs MISC = new VariantB(4, "misc");
    public static final CreativeTabs SEARCH = new CreativeTabs(5, "search").setBackgroundImage("search.png");
    public static final CreativeTabs FOOD = new VariantC(6, "food");
    public static final CreativeTabs TOOLS = new VariantE(7, "tools");
    public static final CreativeTabs COMBAT = new VariantH(8, "combat");
    public static final CreativeTabs BREWING = new CreativeTabs(9, "brewing");
    public static final CreativeTabs MATERIALS = new VariantI(10, "materials");
    public static final CreativeTabs INVENTORY = new VariantG(11, "inventory")
        .setBackgroundImage("survival_inv.png").setNoTitle().setNoBackground();
    
    private final int index;
    private final String label;
    private String backgroundImage = "list_items.png";
    private boolean drawTitle = true;
    private boolean drawBackground = true;
    
    public CreativeTabs(int index, String label) {
        this.index = index;
        this.label = label;
        CreativeTabs.BY_ID[index] = this;
    }
    
    public int getId() {
        return this.index;
    }
    
    public String getTabLabel() {
        return this.label;
    }
    
    public String getTranslatedTabLabel() {
        // The translation key is "itemGroup." plus the label, for example "itemGroup.combat".
        return I18n.getInstance().translate("itemGroup." + this.getTabLabel());
    }
    
    public Items getIconItemStack() {
        // The icon is read from Items.itemsList at the position returned by getIconItemDamage,
        // which is 1 in this class.
        return Items.itemsList[this.getIconItemDamage()];
    }
    
    public int getIconItemDamage() {
        return 1;
    }
    
    public String getBackgroundImage(){
        return this.backgroundImage;
    }
    
    public CreativeTabs setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
        return this;
    }
    
    public boolean isDrawBackground() {
        return this.drawBackground;
    }
    
    public CreativeTabs setNoBackground() {
        this.drawBackground = false;
        return this;
    }
    
    public boolean isDrawTitle() {
        return this.drawTitle;
    }
    
    public CreativeTabs setNoTitle() {
        this.drawTitle = false;
        return this;
    }
    
    public int getColumn() {
        // Tabs 0–5 form the top row and tabs 6–11 the second row; for example, index 8 gives
        // column 2 and isTopRow false.
        return this.index % 6;
    }
    
    public boolean isTopRow() {
        return this.index < 6;
    }
    
    public void addItemsTo(List list) {
        for (Items item : Items.itemsList) {
            // Null table entries and items belonging to other tabs are skipped; each remaining
            // item's getSubItems adds stacks to the caller's list.
            if (item == null || item.getCreativeTab() != this) continue;
            item.getSubItems(item.id, this, list);
        }
    }
}
