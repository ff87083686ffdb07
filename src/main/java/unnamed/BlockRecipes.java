/*
 * Adds a fixed list of shaped block recipes to a crafting manager. Each call gives the grid rows,
 * then character and ingredient pairs, and the result stack may carry a count and a damage value.
 */
package unnamed;

public class BlockRecipes {
	
	public BlockRecipes() {}

	public void registerRecipes(CraftingManager manager)
    {
        manager.addRecipe(new ItemStack2(Block.chest), new Object[] { "###", "# #", "###", Character.valueOf('#'), Block.planks});
        manager.addRecipe(new ItemStack2(Block.enderChest), new Object[] {"###", "#E#", "###", Character.valueOf('#'), Block.obsidian, Character.valueOf('E'), Items.eyeOfEnder});
        manager.addRecipe(new ItemStack2(Block.furnaceIdle), new Object[] {"###", "# #", "###", Character.valueOf('#'), Block.cobblestone});
        manager.addRecipe(new ItemStack2(Block.workbench), new Object[] {"##", "##", Character.valueOf('#'), Block.planks});
        manager.addRecipe(new ItemStack2(Block.sandStone), new Object[] {"##", "##", Character.valueOf('#'), Block.sand});
        // Four sandstone make four of the damage-2 sandstone result.
        manager.addRecipe(new ItemStack2(Block.sandStone, 4, 2), new Object[] {"##", "##", Character.valueOf('#'), Block.sandStone});
        // Two damage-1 stone slabs, one above the other, make one damage-1 sandstone; the
        // ingredient is a stack, so its damage value is part of the match.
        manager.addRecipe(new ItemStack2(Block.sandStone, 1, 1), new Object[] {"#", "#", Character.valueOf('#'), new ItemStack2(Block.stoneSlab, 1, 1)});
        manager.addRecipe(new ItemStack2(Block.stoneBrickSmooth, 4), new Object[] {"##", "##", Character.valueOf('#'), Block.stone});
        // Six iron ingots in two full rows give sixteen.
        manager.addRecipe(new ItemStack2(Block.fenceIron, 16), new Object[] {"###", "###", Character.valueOf('#'), Items.ironIngot});
        manager.addRecipe(new ItemStack2(Block.thinGlass, 16), new Object[] {"###", "###", Character.valueOf('#'), Block.glass});
        // Four redstone surround one glowstone, and the corners stay empty.
        manager.addRecipe(new ItemStack2(Block.redstoneLampIdle, 1), new Object[] {" R ", "RGR", " R ", Character.valueOf('R'), Items.redstone, Character.valueOf('G'), Block.glowstone});
    }
}
