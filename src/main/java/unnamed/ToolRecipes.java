/*
 * Registers one shaped recipe per material and pattern, pairing each material column with the
 * crafted item in that column of each later row.
 */
package unnamed;

public class ToolRecipes
{
    /** The recipe patterns, one per crafted item row (material: X) */
    private String[][] patterns = new String[][] { {"XXX", "X X"}, {"X X", "XXX", "XXX"}, {"XXX", "X X", "X X"}, {"X X", "X X"}};

    /** The materials in the first row, followed by one row of crafted items per pattern */
    private Object[][] ingredients = {{Items.leather, Block.fire, Items.ironIngot, Items.goldIngot, Items.diamond},
                                      {Items.leatherHelmet, Items.chainHelmet, Items.ironHelmet, Items.goldHelmet, Items.diamondHelmet},
                                      {Items.leatherChestplate, Items.chainChestplate, Items.ironChestplate, Items.goldChestplate, Items.diamondChestplate},
                                      {Items.leatherLeggings, Items.chainLeggings, Items.ironLeggings, Items.goldLeggings, Items.diamondLeggings},
                                      {Items.leatherBoots, Items.chainBoots, Items.ironBoots, Items.goldBoots, Items.diamondBoots}};

    public void registerToolRecipes(CraftingManager recipereg)
    {
        // Five materials by four patterns gives 20 recipes; e.g. i = 2, j = 1 makes
        // Items.ironChestplate from pattern {"X X", "XXX", "XXX"} with ironIngot.
        for (int i = 0; i < this.ingredients[0].length; ++i)
        {
            Object object = this.ingredients[0][i];

            for (int j = 0; j < this.ingredients.length-1; ++j)
            {
                // Each later row must be as long as row 0 and hold only Items, or this index or
                // cast fails.
                Items item = (Items)this.ingredients[j + 1][i];
                recipereg.addRecipe(new ItemStack2(item), new Object[] {this.patterns[j], 'X', object});
            }
        }
    }
}
