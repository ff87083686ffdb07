/*
 * A fixed-grid recipe whose width by height pattern must appear somewhere in the 3 by 3 crafting
 * grid, plain or mirrored left to right, with every other cell empty. matches tries each offset
 * where the pattern fits and hands the cell checks to matchesAt. getCraftingResult builds a new
 * stack from the stored output.
 */
package unnamed;

public class ShapedRecipe implements Recipe2
{
    private int width;
    private int height;
    /**
     * Row-major with width * height entries; a null entry means that cell must be empty.
     */
    private ItemStack2[] pattern;
    private ItemStack2 resultStack;
    public final int resultId;

    public ShapedRecipe(int recipeWidth, int recipeHeight, ItemStack2[] ingredients, ItemStack2 output)
    {
        resultId = output.itemId;
        width = recipeWidth;
        height = recipeHeight;
        pattern = ingredients;
        resultStack = output;
    }


    public ItemStack2 getRecipeOutput()
    {
        return resultStack;
    }

    public boolean matches(InventoryCrafting inventory)
    {
        // Offsets cover every place the pattern fits: width 2 gives x offsets 0 and 1, and width 3
        // gives only 0.
        for (int i = 0; i <= 3 - width; ++i)
        {
            for (int j = 0; j <= 3 - height; ++j)
            {
                if (matchesAt(inventory, i, j, true))
                {
                    return true;
                }

                if (matchesAt(inventory, i, j, false))
                {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean matchesAt(InventoryCrafting inventory, int offsetX, int offsetY, boolean mirrored)
    {
        for (int k = 0; k < 3; ++k)
        {
            for (int l = 0; l < 3; ++l)
            {
                int relX = k - offsetX;
                int relY = l - offsetY;
                ItemStack2 expected = null;

                // Cells outside the pattern keep expected as null, so they must be empty.
                if (relX >= 0 && relY >= 0 && relX < width && relY < height)
                {
                    if (mirrored)
                    {
                        // Mirroring reads each row backwards: with width 3, relX 0 reads index 2.
                        expected = pattern[width - relX - 1 + relY * width];
                    }
                    else
                    {
                        expected = pattern[relX + relY * width];
                    }
                }

                ItemStack2 actual = inventory.getStackInRowAndColumn(k, l);

                if (actual != null || expected != null)
                {
                    // Past this check both stacks are non-null, so the reads below are safe from
                    // null.
                    if (actual == null && expected != null || actual != null && expected == null)
                    {
                        return false;
                    }

                    if (expected.itemId != actual.itemId)
                    {
                        return false;
                    }

                    // A pattern damage of -1 accepts any damage value.
                    if (expected.getItemDamage() != -1 && expected.getItemDamage() != actual.getItemDamage())
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public ItemStack2 getCraftingResult(InventoryCrafting inventory)
    {
        // Builds a fresh stack from the output's id, size and damage rather than returning
        // resultStack itself.
        return new ItemStack2(resultStack.itemId, resultStack.stackSize, resultStack.getItemDamage());
    }

    public int getIngredientCount()
    {
        // Counts the pattern's area, empty cells included, so a 3 by 1 pattern gives 3.
        return width * height;
    }

}
