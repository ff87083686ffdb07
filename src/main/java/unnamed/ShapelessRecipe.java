/*
 * A recipe that matches its ingredients in any arrangement in the 3 by 3 grid. matches works on a
 * copy of the ingredient list and strikes one entry for each occupied slot. It succeeds only when
 * every slot found an entry and no entries are left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShapelessRecipe implements Recipe2
{
    private final ItemStack2 result;
    private final List ingredientList;

    public ShapelessRecipe(ItemStack2 output, List ingredients)
    {
        this.result = output;
        this.ingredientList = ingredients;
    }

    public ItemStack2 getRecipeOutput()
    {
        return this.result;
    }

    public boolean matches(InventoryCrafting inventory)
    {
        // Copying leaves ingredientList intact between calls.
        ArrayList remaining = new ArrayList(this.ingredientList);

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 3; ++j)
            {
                ItemStack2 stack = inventory.getStackInRowAndColumn(j, i);

                if (stack != null)
                {
                    boolean found = false;
                    Iterator iterator = remaining.iterator();

                    while (iterator.hasNext())
                    {
                        ItemStack2 ingredient = (ItemStack2)iterator.next();

                        // An ingredient damage of -1 matches any damage, and the first fitting
                        // entry is taken.
                        if (stack.itemId == ingredient.itemId && (ingredient.getItemDamage() == -1 || stack.getItemDamage() == ingredient.getItemDamage()))
                        {
                            found = true;
                            // Each match removes an entry, so two identical items need two entries
                            // in the list.
                            remaining.remove(ingredient);
                            break;
                        }
                    }

                    if (!found)
                    {
                        return false;
                    }
                }
            }
        }

        // An empty grid matches only a recipe with no ingredients.
        return remaining.isEmpty();
    }

    public ItemStack2 getCraftingResult(InventoryCrafting inventory)
    {
        // Returns a copy rather than the stored result.
        return this.result.copy();
    }

    public int getIngredientCount()
    {
        return this.ingredientList.size();
    }
}
