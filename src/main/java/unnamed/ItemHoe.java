/*
 * On right-click, ray-traces with the flag true. If the hit block has lava material and the player
 * may mine and edit it, one item is traded for a potion stack. The lava is not removed, any
 * metadata is accepted, and creative players pay too.
 */
package unnamed;

public class ItemHoe extends Items {

    public ItemHoe(int shiftedIndex) {
        super(shiftedIndex);
        this.setCreativeTab(CreativeTabs.BREWING);
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 item, World world, EntityPlayer player) {
        MovingObjectPosition hit = this.getMovingObjectPositionFromPlayer(world, player, true);
        if (hit == null) {
            return item;
        }
        if (hit.type == HitType.TILE) {
            int bx = hit.tileX;
            int by = hit.tileY;
            int bz = hit.tileZ;
            if (!world.canMineBlock(player, bx, by, bz)) {
                return item;
            }
            if (!player.canPlayerEdit(bx, by, bz)) {
                return item;
            }
            if (world.getBlockMaterial(bx, by, bz) == Material.lava) {
                // If this was the last item, the returned potion replaces the stack; otherwise the
                // potion is added to the inventory, or dropped when it is full.
                if (--item.stackSize <= 0) {
                    return new ItemStack2(Items.potion);
                }
                if (!player.inventory.addItemStackToInventory(
                        new ItemStack2(Items.potion))) {
                    player.dropPlayerItem(new ItemStack2(Items.potion.id, 1, 0));
                }
            }
        }
        return item;
    }

}
