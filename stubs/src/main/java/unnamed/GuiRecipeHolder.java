// Stand-in for the game's anvil (recipe holder) screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiRecipeHolder extends ButtonScreen {
    public final PlayerInventory playerInventory;
    public final RecipeHolder recipeHolder;
    public final World world;

    public GuiRecipeHolder(PlayerInventory playerInventory, RecipeHolder recipeHolder, World world) {
        this.playerInventory = playerInventory;
        this.recipeHolder = recipeHolder;
        this.world = world;
    }
}
