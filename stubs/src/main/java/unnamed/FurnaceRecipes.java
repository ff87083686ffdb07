// Stand-in for the game's smelting table: the result and experience of smelting an item id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FurnaceRecipes
{
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    private final Map smeltingList = new HashMap();
    private final Map experienceList = new HashMap();

    public static FurnaceRecipes getInstance()
    {
        return instance;
    }

    public void addSmelting(int itemId, ItemStack2 result, float experience)
    {
        smeltingList.put(Integer.valueOf(itemId), result);
        experienceList.put(Integer.valueOf(result.itemId), Float.valueOf(experience));
    }

    public ItemStack2 getSmeltingResult(int itemId)
    {
        return (ItemStack2)smeltingList.get(Integer.valueOf(itemId));
    }

    public float getSmeltingExperience(int itemId)
    {
        Float xp = (Float)experienceList.get(Integer.valueOf(itemId));
        return xp != null ? xp.floatValue() : 0.0F;
    }
}
