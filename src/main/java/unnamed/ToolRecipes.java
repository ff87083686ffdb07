package unnamed;

public class ToolRecipes
{
    /** The recipe patterns, one per crafted item row (material: X) */
    private String[][] patterns = new String[][] { {"XXX", "X X"}, {"X X", "XXX", "XXX"}, {"XXX", "X X", "X X"}, {"X X", "X X"}};

    /** The materials in the first row, followed by one row of crafted items per pattern */
    private Object[][] ingredients = {{Items.HIDE, Block.fire, Items.IRON_INGOT, Items.GOLD_INGOT, Items.DIAMOND},
                                      {Items.LEATHER_HELMET, Items.CHAINMAIL_HELMET, Items.IRON_HELMET, Items.GOLD_HELMET, Items.DIAMOND_HELMET},
                                      {Items.LEATHER_CHESTPLATE, Items.CHAINMAIL_CHESTPLATE, Items.IRON_CHESTPLATE, Items.GOLD_CHESTPLATE, Items.DIAMOND_CHESTPLATE},
                                      {Items.LEATHER_LEGGINGS, Items.CHAINMAIL_LEGGINGS, Items.IRON_LEGGINGS, Items.GOLD_LEGGINGS, Items.DIAMOND_LEGGINGS},
                                      {Items.LEATHER_BOOTS, Items.CHAINMAIL_BOOTS, Items.IRON_BOOTS, Items.GOLD_BOOTS, Items.DIAMOND_BOOTS}};

    public void registerToolRecipes(CraftingManager recipereg)
    {
        // Column i of ingredients is one material, and row j + 1 holds the item crafted from
        // patterns[j] with it. So patterns needs one entry per item row (4 here), and every item
        // row must be as long as row 0.
        for (int i = 0; i < this.ingredients[0].length; ++i)
        {
            Object object = this.ingredients[0][i];

            for (int j = 0; j < this.ingredients.length-1; ++j)
            {
                // Every crafted entry must be an Items, otherwise this cast throws
                // ClassCastException.
                Items item = (Items)this.ingredients[j + 1][i];
                recipereg.addRecipe(new ItemStack2(item), new Object[] {this.patterns[j], 'X', object});
            }
        }
    }
}
