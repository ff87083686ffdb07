/*
 * Flint and steel: using it on a block face lights fire in the neighbouring block if that space is
 * empty, and wears the item on each use.
 */
package unnamed;

public class ItemFlintAndSteel extends Items {

    public ItemFlintAndSteel(int i) {
        super(i);
        maxStackSize = 1;
        setMaxDamage(64);
        setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onItemUse(ItemStack2 itemstack, EntityPlayer entityplayer, World world, int x, int y, int z, int face, float xf, float yf, float zf) {
        // Faces 0 to 5 move the target one block down, up, toward -z, +z, -x or +x; clicking the
        // top (face 1) of a block at y 64 targets y 65.
        if (face == 0)
            y--;
        if (face == 1)
            y++;
        if (face == 2)
            z--;
        if (face == 3)
            z++;
        if (face == 4)
            x--;
        if (face == 5)
            x++;
        if (!entityplayer.canPlayerEdit(x, y, z))
            return false;
        // Fire is placed only where the block id is 0, yet the item takes 1 damage and the method
        // returns true whenever the edit check passes.
        if (world.getBlockId(x, y, z) == 0) {
            world.playSound((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, "fire.ignite", 1.0F, itemRand.nextFloat() * 0.4F + 0.8F);
            world.setBlockAndNotify(x, y, z, Block.fire.blockID);
        }
        itemstack.damageItem(1, entityplayer);
        return true;
    }
}
