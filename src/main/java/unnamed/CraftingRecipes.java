/*
 * Registers nine fixed recipes with the given CraftingManager: shapeless ones take a plain
 * ingredient list, and shaped ones take pattern rows followed by character and ingredient pairs.
 */
package unnamed;

public class CraftingRecipes
{
    public void registerRecipes(CraftingManager recipereg)
    {
        recipereg.addShapeless(new ItemStack2(Items.mushroomStew), new Object[] { Block.mushroomBrown, Block.mushroomRed, Items.bowl });
        // One row of wheat, dye powder with damage 3 and wheat makes eight cookies, and the dye
        // must carry that damage to match.
        recipereg.addRecipe(new ItemStack2(Items.cookie, 8), new Object[] { "#X#", Character.valueOf('X'), new ItemStack2(Items.dyePowder, 1, 3), Character.valueOf('#'), Items.wheat });
        // Nine melon items in a 3 by 3 grid make one melon block.
        recipereg.addRecipe(new ItemStack2(Block.melon), new Object[] { "MMM", "MMM", "MMM", Character.valueOf('M'), Items.melon });
        recipereg.addRecipe(new ItemStack2(Items.melonSeeds), new Object[] { "M", Character.valueOf('M'), Items.melon });
        recipereg.addRecipe(new ItemStack2(Items.pumpkinSeeds, 4), new Object[] { "M", Character.valueOf('M'), Block.pumpkin });
        recipereg.addShapeless(new ItemStack2(Items.fermentedSpiderEye), new Object[] { Items.spiderEye, Block.mushroomBrown, Items.sugar });
        recipereg.addShapeless(new ItemStack2(Items.speckledMelon), new Object[] { Items.melon, Items.goldNugget });
        recipereg.addShapeless(new ItemStack2(Items.paper, 2), new Object[] { Items.reed });
        recipereg.addShapeless(new ItemStack2(Items.book), new Object[] { Items.paper, Items.leather });
    }
}
