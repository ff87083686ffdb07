/*
 * Registers sword recipes for five materials, plus a bow and arrows, with a crafting manager.
 * registerRecipes pairs each material in the first row of ingredientGrid with the sword below it
 * and the single shape, so one call adds seven recipes.
 */
package unnamed;

public class CutterRecipes
{
    /**
     * Two material cells above one stick.
     */
    private String[][] shapeRows = new String[][] {{"X", "X", "#"}};
    private Object[][] ingredientGrid = new Object[][] {{Block.planks, Block.cobblestone, Items.ironIngot, Items.goldIngot, Items.diamond}, {Items.woodSword, Items.stoneSword, Items.ironSword, Items.goldSword, Items.diamondSword}};

    public CutterRecipes() {}
    
    public void registerRecipes(CraftingManager manager)
    {
        for (int column = 0; column < this.ingredientGrid[0].length; ++column)
        {
            Object material = this.ingredientGrid[0][column];

            // Runs once, because there is one tool row and one shape. Example: column 4 gives the
            // diamond sword.
            for (int row = 0; row < this.ingredientGrid.length - 1; ++row)
            {
                Items tool = (Items)this.ingredientGrid[row + 1][column];
                manager.addRecipe(new ItemStack2(tool), new Object[] {this.shapeRows[row], Character.valueOf('#'), Items.stick, Character.valueOf('X'), material});
            }
        }
        manager.addRecipe(new ItemStack2(Items.bow, 1), new Object[] { " #X", "# X", " #X", Character.valueOf('X'), Items.string, Character.valueOf('#'), Items.stick});
        // A flint over a stick over a feather gives four arrows.
        manager.addRecipe(new ItemStack2(Items.arrow, 4), new Object[] { "X", "#", "Y", Character.valueOf('Y'), Items.feather, Character.valueOf('X'), Items.flint, Character.valueOf('#'), Items.stick});
    }
}
