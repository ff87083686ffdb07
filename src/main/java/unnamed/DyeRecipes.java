/*
 * Adds wool dyeing and dye mixing recipes to the given CraftingManager, with every dye identified
 * by its Items.dyePowder damage value.
 */
package unnamed;

public class DyeRecipes extends Object
{
    /** Registers the wool dyeing and dye mixing recipes */
    public void registerDyeRecipes(CraftingManager recipereg)
    {
        // Damage values 0 to 15 each pair one dye with wool; the wool made takes its damage from
        // BlockCloth.getWoolColor(i), so for i = 0 the result's damage is getWoolColor(0), not 0.
        for (int i = 0; i < 16; ++i)
        {
            // The wool ingredient comes from Items.itemsList at the cloth block ID with damage 0,
            // so only wool with damage 0 matches.
            recipereg.addShapeless(new ItemStack2(Block.cloth, 1, BlockCloth.getWoolColor(i)), new Object[] {new ItemStack2(Items.dyePowder, 1, i), new ItemStack2(Items.itemsList[Block.cloth.blockID], 1, 0)});
        }
        // These three make dye straight from a flower, a rose or a bone, giving 2, 2 and 3 items.
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 11), new Object[] {Block.flower});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 1), new Object[] {Block.rose});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 3, 15), new Object[] {Items.bone});
        // Mixed outputs hold as many items as dyes went in, e.g. damage 1 plus damage 15 gives 2
        // of damage 9.
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 9), new Object[] {new ItemStack2(Items.dyePowder, 1, 1), new ItemStack2(Items.dyePowder, 1, 15)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 14), new Object[] {new ItemStack2(Items.dyePowder, 1, 1), new ItemStack2(Items.dyePowder, 1, 11)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 10), new Object[] {new ItemStack2(Items.dyePowder, 1, 2), new ItemStack2(Items.dyePowder, 1, 15)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 8), new Object[] {new ItemStack2(Items.dyePowder, 1, 0), new ItemStack2(Items.dyePowder, 1, 15)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 7), new Object[] {new ItemStack2(Items.dyePowder, 1, 8), new ItemStack2(Items.dyePowder, 1, 15)});
        // Damage 7 also comes from damage 8 plus 15 above; this three-dye route gives 3 items.
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 3, 7), new Object[] {new ItemStack2(Items.dyePowder, 1, 0), new ItemStack2(Items.dyePowder, 1, 15), new ItemStack2(Items.dyePowder, 1, 15)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 12), new Object[] {new ItemStack2(Items.dyePowder, 1, 4), new ItemStack2(Items.dyePowder, 1, 15)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 6), new Object[] {new ItemStack2(Items.dyePowder, 1, 4), new ItemStack2(Items.dyePowder, 1, 2)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 5), new Object[] {new ItemStack2(Items.dyePowder, 1, 4), new ItemStack2(Items.dyePowder, 1, 1)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 2, 13), new Object[] {new ItemStack2(Items.dyePowder, 1, 5), new ItemStack2(Items.dyePowder, 1, 9)});
        // Damage 13 has three recipes, giving 2, 3 or 4 items as the inputs grow.
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 3, 13), new Object[] {new ItemStack2(Items.dyePowder, 1, 4), new ItemStack2(Items.dyePowder, 1, 1), new ItemStack2(Items.dyePowder, 1, 9)});
        recipereg.addShapeless(new ItemStack2(Items.dyePowder, 4, 13), new Object[] {new ItemStack2(Items.dyePowder, 1, 4), new ItemStack2(Items.dyePowder, 1, 1), new ItemStack2(Items.dyePowder, 1, 1), new ItemStack2(Items.dyePowder, 1, 15)});
    }
}
