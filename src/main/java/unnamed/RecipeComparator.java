/*
 * Orders recipes so that shaped ones come before shapeless ones, and otherwise those with more
 * ingredients come first. compare casts both arguments to Recipe2.
 */
package unnamed;

import java.util.Comparator;

class RecipeComparator implements Comparator
{
    /** This crafting manager's instance. */
    final CraftingManager owner;

    RecipeComparator(CraftingManager owner)
    {
        this.owner = owner;
    }

    public int compareRecipes(Recipe2 first, Recipe2 second)
    {
        // Example: counts 9 and 4 give -1, putting the 9 first. Shapeless then shaped gives 1, and
        // equal counts give 0.
        return first instanceof ShapelessRecipe && second instanceof ShapedRecipe ? 1 : (second instanceof ShapelessRecipe && first instanceof ShapedRecipe ? -1 : (second.getIngredientCount() < first.getIngredientCount() ? -1 : (second.getIngredientCount() > first.getIngredientCount() ? 1 : 0)));
    }

    public int compare(Object first, Object second)
    {
        return this.compareRecipes((Recipe2) first, (Recipe2) second);
    }
}
