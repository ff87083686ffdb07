/*
 * Contract for a recipe: grid match, result stack, ingredient count and stored output.
 */
package unnamed;

public interface Recipe2
{
    boolean matches(InventoryCrafting inventory);

    ItemStack2 getCraftingResult(InventoryCrafting inventory);

    int getIngredientCount();

    ItemStack2 getRecipeOutput();
}
