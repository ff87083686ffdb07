/*
 * Used on a block's top face, places a two-block bed. The first part goes directly above the
 * clicked block, and the second part one block further in the direction the player faces.
 */
package unnamed;

public class ItemSign extends Items {

    public ItemSign(int shiftedIndex) {
        super(shiftedIndex);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean onItemUse(ItemStack2 item, EntityPlayer player, World world,
                             int x, int y, int z, int hitSide, float hx, float hy, float hz) {
        if (hitSide != 1) {
            return false;
        }
        y++;
        BedBlock bed = (BedBlock) Block.bed;
        // The yaw is turned into a quadrant from 0 to 3. Yaw 90 gives floor(1.5) = 1 and dx = -1;
        // yaw -90 gives floor(-0.5) = -1, and -1 & 3 = 3, so dx = 1.
        int facing = MathHelper.floor(
            (double) (player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        int dx = 0;
        int dz = 0;
        if (facing == 0) {
            dz = 1;
        }
        if (facing == 1) {
            dx = -1;
        }
        if (facing == 2) {
            dz = -1;
        }
        if (facing == 3) {
            dx = 1;
        }
        if (!player.canPlayerEdit(x, y, z) || !player.canPlayerEdit(x + dx, y, z + dz)) {
            return false;
        }
        // Both cells must be air, and each must rest on a normal cube directly below.
        if (world.isAirBlock(x, y, z) && world.isAirBlock(x + dx, y, z + dz) &&
                world.isBlockNormalCube(x, y - 1, z) && world.isBlockNormalCube(x + dx, y - 1, z + dz)) {
            world.setBlock(x, y, z, bed.blockID, facing);
            // The second part, with metadata facing + 8, is placed only if the first part actually
            // took. The stack shrinks even if the second placement was skipped, creative mode
            // included.
            if (world.getBlockId(x, y, z) == bed.blockID) {
                world.setBlock(x + dx, y, z + dz, bed.blockID, facing + 8);
            }
            --item.stackSize;
            return true;
        }
        return false;
    }

}
