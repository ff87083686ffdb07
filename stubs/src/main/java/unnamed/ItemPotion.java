// Stand-in for the game's potion item: the effects a potion's damage value stands for.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemPotion extends Items
{
    public ItemPotion(int id)
    {
        super(id);
        setMaxStackSize(1);
        setHasSubtypes(true);
        setMaxDamage(0);
        setCreativeTab(CreativeTabs.BREWING);
    }

    public List getEffectsForDamage(int damage)
    {
        // Always empty; the game derives effects from the damage.
        return new ArrayList();
    }

    public static boolean isSplashPotion(int damage)
    {
        return false;
    }
}
