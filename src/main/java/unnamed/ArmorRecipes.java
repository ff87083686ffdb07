/*
 * Registers shaped crafting recipes for four tool kinds in five materials, plus shears, with a
 * crafting manager. registerRecipes pairs each material in the first row of ingredientGrid with
 * the tool below it in each later row and with that row's shape, so one call adds 21 recipes.
 */
package unnamed;

public class ArmorRecipes
{
    /**
     * Shape i belongs to the tools in ingredientGrid row i + 1; X marks the material and # marks a
     * stick.
     */
    private String[][] shapeRows = new String[][] {{"XXX", " # ", " # "}, {"X", "#", "#"}, {"XX", "X#", " #"}, {"XX", " #", " #"}};
    private Object[][] ingredientGrid = new Object[][] {{Block.planks, Block.cobblestone, Items.ironIngot, Items.goldIngot, Items.diamond}, {Items.woodPickaxe, Items.stonePickaxe, Items.ironPickaxe, Items.goldPickaxe, Items.diamondPickaxe}, {Items.woodShovel, Items.stoneShovel, Items.ironShovel, Items.goldShovel, Items.diamondShovel}, {Items.woodAxe, Items.stoneAxe, Items.ironAxe, Items.goldAxe, Items.diamondAxe}, {Items.woodHoe, Items.stoneHoe, Items.ironHoe, Items.goldHoe, Items.diamondHoe}};

    public ArmorRecipes() {}
    
    public void registerRecipes(CraftingManager manager)
    {
        for (int column = 0; column < this.ingredientGrid[0].length; ++column)
        {
            Object material = this.ingredientGrid[0][column];

            // Runs over ingredientGrid.length - 1 = 4 tool rows, which must match the four shapes.
            // Example: column 2 and row 1 give the iron shovel from "X", "#", "#" with the iron
            // ingot.
            for (int row = 0; row < this.ingredientGrid.length - 1; ++row)
            {
                // Every entry below the first row must be an Items, or this cast throws.
                Items tool = (Items)this.ingredientGrid[row + 1][column];
                manager.addRecipe(new ItemStack2(tool), new Object[] {this.shapeRows[row], Character.valueOf('#'), Items.stick, Character.valueOf('X'), material});
            }
        }
        manager.addRecipe(new ItemStack2(Items.shears), new Object[] { " #", "# ", Character.valueOf('#'), Items.ironIngot});
    }
}
