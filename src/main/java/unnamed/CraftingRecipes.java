package unnamed;

public class CraftingRecipes
{
    public void registerRecipes(CraftingManager recipereg)
    {
        recipereg.addShapeless(new ItemStack2(Items.MUSHROOM_STEW), new Object[] { Block.mushroomBrown, Block.mushroomRed, Items.BOWL });
        // In a shaped recipe the pattern strings come first, then character and ingredient pairs.
        // This one-row pattern gives 8 torches from a stick on each side of the dye with damage 3.
        recipereg.addRecipe(new ItemStack2(Items.cookie, 8), new Object[] { "#X#", Character.valueOf('X'), new ItemStack2(Items.DYE, 1, 3), Character.valueOf('#'), Items.wheat });
        // Nine slices make one melon block, while the single-cell recipe below turns one slice
        // into seeds.
        recipereg.addRecipe(new ItemStack2(Block.melon), new Object[] { "MMM", "MMM", "MMM", Character.valueOf('M'), Items.MELON_SLICE });
        recipereg.addRecipe(new ItemStack2(Items.MELON_SEEDS), new Object[] { "M", Character.valueOf('M'), Items.MELON_SLICE });
        recipereg.addRecipe(new ItemStack2(Items.PUMPKIN_SEEDS, 4), new Object[] { "M", Character.valueOf('M'), Block.pumpkin });
        recipereg.addShapeless(new ItemStack2(Items.FERMENTED_SPIDER_EYE), new Object[] { Items.SPIDER_EYE, Block.mushroomBrown, Items.SUGAR });
        recipereg.addShapeless(new ItemStack2(Items.SPECKLED_MELON), new Object[] { Items.MELON_SLICE, Items.GOLD_NUGGET });
        // One sugar cane yields 2 paper.
        recipereg.addShapeless(new ItemStack2(Items.PAPER, 2), new Object[] { Items.SUGAR_CANE });
        recipereg.addShapeless(new ItemStack2(Items.BOOK), new Object[] { Items.PAPER, Items.LEATHER });
    }
}
