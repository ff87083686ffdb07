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
        MovingObjectPosition hit = this.getMovingObjectPositionFromPlayer(world, entityplayer, true);

        if (hit == null)
        {
            return itemstack;
        }
        else
        {
            if (hit.type == HitType.TILE)
            {
                int x = hit.tileX;
                int y = hit.tileY;
                int z = hit.tileZ;

                // If either check fails, the stack is returned untouched.
                if (!world.canMineBlock(entityplayer, x, y, z))
                {
                    return itemstack;
                }

                if (!entityplayer.canPlayerEdit(x, y, z))
                {
                    return itemstack;
                }

                // A lily pad is placed only when the target's material is water, its light value is
                // 0, and the block above is air.
                if (world.getBlockMaterial(x, y, z) == Material.water && world.getBlockMetadata(x, y, z) == 0 && world.isAirBlock(x, y + 1, z))
                {
                    world.setBlockAndNotify(x, y + 1, z, Block.waterlily.blockID);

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
