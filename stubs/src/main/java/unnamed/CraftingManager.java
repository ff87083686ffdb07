// Stand-in for the game's crafting manager: the list of crafting recipes and the lookup of a grid's result.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    private final List recipes = new ArrayList();

    public static CraftingManager getInstance()
    {
        return instance;
    }

    private CraftingManager()
    {
        new ArmorRecipes().registerRecipes(this);
        new CutterRecipes().registerRecipes(this);
        new BlockRecipes().registerRecipes(this);
        new ToolRecipes().registerToolRecipes(this);
        new DyeRecipes().registerDyeRecipes(this);
        new CraftingRecipes().registerRecipes(this);
        Collections.sort(recipes, new RecipeComparator(this));
    }

    private static ItemStack2 ingredient(Object o)
    {
        if(o instanceof ItemStack2)
        {
            return ((ItemStack2)o).copy();
        }

        if(o instanceof Items)
        {
            return new ItemStack2((Items)o);
        }

        return new ItemStack2((Block)o, 1, -1);
    }

    /** A shaped recipe: the pattern rows (strings, or one string array), then character and ingredient pairs. */
    public void addRecipe(ItemStack2 result, Object... params)
    {
        String shape = "";
        int i = 0;
        int width = 0;
        int height = 0;

        if(params[i] instanceof String[])
        {
            for(String row : (String[])params[i++])
            {
                height++;
                width = row.length();
                shape += row;
            }
        }
        else
        {
            while(params[i] instanceof String)
            {
                String row = (String)params[i++];
                height++;
                width = row.length();
                shape += row;
            }
        }

        HashMap map = new HashMap();

        for(; i < params.length; i += 2)
        {
            map.put(params[i], ingredient(params[i + 1]));
        }

        ItemStack2[] cells = new ItemStack2[width * height];

        for(int j = 0; j < width * height; j++)
        {
            Character c = Character.valueOf(shape.charAt(j));
            cells[j] = map.containsKey(c) ? ((ItemStack2)map.get(c)).copy() : null;
        }

        recipes.add(new ShapedRecipe(width, height, cells, result));
    }

    public void addShapeless(ItemStack2 result, Object... params)
    {
        ArrayList list = new ArrayList();

        for(Object o : params)
        {
            list.add(ingredient(o));
        }

        recipes.add(new ShapelessRecipe(result, list));
    }

    public ItemStack2 findMatchingRecipe(InventoryCrafting grid)
    {
        // Unlike the game's manager, this stub does not join two damaged copies of the same tool
        // into one repaired tool before trying the recipes.
        for(int i = 0; i < recipes.size(); i++)
        {
            Recipe2 recipe = (Recipe2)recipes.get(i);

            if(recipe.matches(grid))
            {
                return recipe.getCraftingResult(grid);
            }
        }

        return null;
    }

    public List getRecipeList()
    {
        return recipes;
    }
}
