package unnamed;

public class ArmorRecipes
{
    /**
     * Shapes for pickaxe, shovel, axe and hoe, in that order; shapeRows[row] pairs with
     * ingredientGrid[row + 1].
     */
    private String[][] shapeRows = new String[][] {{"XXX", " # ", " # "}, {"X", "#", "#"}, {"XX", "X#", " #"}, {"XX", " #", " #"}};
    private Object[][] ingredientGrid = new Object[][] {{Block.planks, Block.cobblestone, Item.ironIngot, Item.goldIngot, Item.diamond}, {Item.woodPickaxe, Item.stonePickaxe, Item.ironPickaxe, Item.goldPickaxe, Item.diamondPickaxe}, {Item.woodShovel, Item.stoneShovel, Item.ironShovel, Item.goldShovel, Item.diamondShovel}, {Item.woodAxe, Item.stoneAxe, Item.ironAxe, Item.goldAxe, Item.diamondAxe}, {Item.woodHoe, Item.stoneHoe, Item.ironHoe, Item.goldHoe, Item.diamondHoe}};

    public ArmorRecipes() {}
    
    public void registerRecipes(CraftingManager manager)
    {
        for (int column = 0; column < this.ingredientGrid[0].length; ++column)
        {
            Object material = this.ingredientGrid[0][column];

            // Five materials by four tools register 20 recipes; ingredientGrid must never have
            // more tool rows than shapeRows has entries.
            for (int row = 0; row < this.ingredientGrid.length - 1; ++row)
            {
                Item tool = (Item)this.ingredientGrid[row + 1][column];
                manager.addRecipe(new ItemStack(tool), new Object[] {this.shapeRows[row], Character.valueOf('#'), Item.stick, Character.valueOf('X'), material});
            }
        }
        manager.addRecipe(new ItemStack(Item.sticks), new Object[] { " #", "# ", Character.valueOf('#'), Item.ironIngot});
    }
}
