/*
 * On right-click, ray-traces 5 blocks from the player's eye along the view direction. If a block
 * is hit and no collidable entity's expanded box contains the eye point, an EntityBoat is spawned
 * centred on top of that block. Outside creative mode, one item is used for each block hit.
 */
package unnamed;

import java.util.List;

public class ItemEgg extends Items {

    public ItemEgg(int shiftedIndex) {
        super(shiftedIndex);
        this.maxStackSize = 1;
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 item, World world, EntityPlayer player) {
        // With a fixed at 1, the interpolation yields the current rotation and position.
        float a = 1.0F;
        float pitch = player.prevRotationPitch + (player.rotationPitch -
            player.prevRotationPitch) * a;
        float yaw = player.prevRotationYaw + (player.rotationYaw -
            player.prevRotationYaw) * a;
        double x = player.prevPosX + (player.posX - player.prevPosX) * (double) a;
        double y = player.prevPosY + (player.posY - player.prevPosY) * (double) a + 1.62 -
            (double) player.yOffset;
        double z = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) a;
        Vec32 vec = Vec32.getPool().next(x, y, z);
        // Look direction from the interpolated rotation (degrees to radians)
        float wx = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
        float wz = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
        float py = -MathHelper.cos(-pitch * 0.017453292F);
        float ly = MathHelper.sin(-pitch * 0.017453292F);
        // For yaw 0 and pitch 0: wx is -1, wz about 0 and py -1, so lx is about 0, ly 0 and lz 1,
        // a look along +z.
        float lx = wz * py;
        float lz = wx * py;
        double r = 5.0D;
        MovingObjectPosition hit = world.rayTraceBlocks(vec, vec.add((double) lx * r,
            (double) ly * r, (double) lz * r), true);
        if (hit == null) {
            return item;
        }
        Vec32 vec2 = player.getLookVec();
        boolean flag = false;
        float ew = 1.0F;
        // The player is excluded; the box is the player's box shrunk along look × 5 and grown by 1
        // on every axis.
        List list = world.getEntitiesWithinAABBExcluding(player,
            player.boundingBox.contract(vec2.x * r, vec2.y * r,
                vec2.z * r).expand((double) ew, (double) ew, (double) ew));
        for (Entity entity : (List<Entity>)list) {
            if (entity.canBeCollidedWith()) {
                float border = entity.getBorderSize();
                AxisAlignedBB aabb = entity.boundingBox.expand((double) border, (double) border,
                    (double) border);
                // The test uses vec, the eye start point, not the hit point. Any one entity
                // containing it cancels the placement and leaves the stack unchanged.
                if (aabb.contains(vec)) {
                    flag = true;
                }
            }
        }
        if (flag) {
            return item;
        }
        if (hit.type == HitType.TILE) {
            int bx = hit.tileX;
            int by = hit.tileY;
            int bz = hit.tileZ;
            if (!world.processingLightUpdates) {
                // On a snow block the target drops one block, so the boat's y equals the snow
                // block's y instead of one above it.
                if (world.getBlockId(bx, by, bz) == Block.snow.blockID) {
                    by--;
                }
                world.spawnEntity(new EntityBoat(world,
                    (float) bx + 0.5F, (float) by + 1.0F, (float) bz + 0.5F));
            }
            // The stack shrinks even when the spawn was skipped for processingLightUpdates; a
            // non-block hit changes nothing.
            if (!player.capabilities.isCreativeMode) {
                item.stackSize--;
            }
        }
        return item;
    }

}
