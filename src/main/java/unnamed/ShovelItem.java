package unnamed;

public class ShovelItem extends ItemColored
{
    public ShovelItem(int i)
    {
        super(i, false);
    }

    /**
     * Places a lily pad on top of the targeted still water.
     */
    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer)
    {
        MovingObjectPosition movingobjectposition = this.getMovingObjectPositionFromPlayer(world, entityplayer, true);

        if (movingobjectposition == null)
        {
            return itemstack;
        }
        else
        {
            if (movingobjectposition.type == HitType.TILE)
            {
                int i = movingobjectposition.tileX;
                int j = movingobjectposition.tileY;
                int k = movingobjectposition.tileZ;

                // If either check fails, the stack is returned untouched.
                if (!world.canMineBlock(entityplayer, i, j, k))
                {
                    return itemstack;
                }

                if (!entityplayer.canPlayerEdit(i, j, k))
                {
                    return itemstack;
                }

                // A lily pad is placed only when the target's material is water, its light value is
                // 0, and the block above is air.
                if (world.getBlockMaterial(i, j, k) == Material.water && world.getBlockMetadata(i, j, k) == 0 && world.isAirBlock(i, j + 1, k))
                {
                    world.setBlockAndNotify(i, j + 1, k, Block.waterlily.blockID);

                    // Creative players keep the item.
                    if (!entityplayer.capabilities.isCreativeMode)
                    {
                        itemstack.stackSize--;
                    }
                }
            }

            return itemstack;
        }
    }

    /**
     * Uses the lily pad's render color.
     */
    @Override
    public int getColorFromDamage(int i, int j)
    {
        // The second argument is ignored.
        return Block.waterlily.getRenderColor(i);
    }
}
