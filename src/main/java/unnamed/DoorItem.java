/*
 * An item stacking to 16 that places a sign against the clicked face and opens the sign editor.
 * onItemUse rejects the bottom face and non-solid blocks and moves the target one block out from
 * the face. It then checks edit rights and room for a standing sign, and places a standing sign on
 * a top face or a wall sign on a side face.
 */
package unnamed;

public class DoorItem extends Items
{ 
    public DoorItem(int id)
    {
        super(id);
        maxStackSize = 16;
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Side 0 is the bottom face, so nothing is placed below a block.
        if (side == 0)
        {
            return false;
        }
        else if (!world.getBlockMaterial(x, y, z).isSolid())
        {
            return false;
        }
        else
        {
            // Sides 1 to 5 move the target to +y, -z, +z, -x and +x of the clicked block.
            if (side == 1)
            {
                ++y;
            }

            if (side == 2)
            {
                --z;
            }

            if (side == 3)
            {
                ++z;
            }

            if (side == 4)
            {
                --x;
            }

            if (side == 5)
            {
                ++x;
            }

            if (!player.canPlayerEdit(x, y, z))
            {
                return false;
            }
            else if (!Block.signStanding.canCollideCheck(world, x, y, z))
            {
                return false;
            }
            else
            {
                if (side == 1)
                {
                    // Maps yaw to one of 16 steps. Yaw 0 gives floor(8.5) = 8, and yaw 180 gives
                    // 16, which & 15 wraps to 0.
                    int rotation = MathHelper.floor((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                    world.setBlock(x, y, z, Block.signStanding.blockID, rotation);
                }
                else
                {
                    // Side 2 to 5 becomes the wall sign's metadata.
                    world.setBlock(x, y, z, Block.signWall.blockID, side);
                }

                --stack.stackSize;
                TileEntitySign sign = (TileEntitySign)world.getTileEntity(x, y, z);

                // The editor opens only when a sign tile entity exists at that spot.
                if (sign != null)
                {
                    player.displayGUIEditSign(sign);
                }

                return true;
            }
        }
    }
}
