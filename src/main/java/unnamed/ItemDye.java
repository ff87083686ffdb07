/*
 * A bucket-like item whose mode field picks its behaviour. Mode 0 picks up a lava or water block
 * with metadata 0 into a filled bucket, or takes milk when the hit entity is a Cow. A positive
 * mode places the block with id mode beside the face that was hit. A negative mode returns an
 * empty bucket on any block hit. onItemRightClick ray-traces, checks permissions and chooses the
 * case, while applyEffect does the placement.
 */
package unnamed;

public class ItemDye extends Items {

    private int mode;

    public ItemDye(int shiftedIndex, int mode) {
        super(shiftedIndex);
        this.maxStackSize = 1;
        this.mode = mode;
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 item, World world, EntityPlayer player) {
        // With partialTicks fixed at 1, the interpolation gives the current position; y adds eye
        // height 1.62 minus yOffset. These coordinates are used only to place the sound in
        // applyEffect.
        float partialTicks = 1.0F;
        double x = player.prevPosX + (player.posX - player.prevPosX) * (double) partialTicks;
        double y = player.prevPosY + (player.posY - player.prevPosY) * (double) partialTicks + 1.62 - (double) player.yOffset;
        double z = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) partialTicks;
        MovingObjectPosition hit =
            this.getMovingObjectPositionFromPlayer(world, player, this.mode == 0);
        if (hit == null) {
            return item;
        }
        if (hit.type == HitType.TILE) {
            int bx = hit.tileX;
            int by = hit.tileY;
            int bz = hit.tileZ;
            // Any block the player may not mine leaves the stack unchanged.
            if (!world.canMineBlock(player, bx, by, bz)) {
                return item;
            }
            if (this.mode == 0) {
                if (!player.canPlayerEdit(bx, by, bz)) {
                    return item;
                }
                // Only metadata 0 qualifies, so a block of the same material with other metadata
                // is left alone.
                if (world.getBlockMaterial(bx, by, bz) == Material.lava &&
                        world.getBlockMetadata(bx, by, bz) == 0) {
                    world.setBlockAndNotify(bx, by, bz, 0);
                    // In creative mode the block is still removed, but the stack is unchanged and
                    // no bucket is given.
                    if (player.capabilities.isCreativeMode) {
                        return item;
                    }
                    // If this was the last item, the returned lava bucket replaces the stack.
                    // Otherwise the bucket goes into the inventory, or is dropped when the
                    // inventory is full.
                    if (--item.stackSize <= 0) {
                        return new ItemStack2(Items.bucketLava);
                    }
                    if (!player.inventory.addItemStackToInventory(
                        new ItemStack2(Items.bucketLava))) {
                        player.dropPlayerItem(new ItemStack2(Items.bucketLava.id, 1, 0));
                    }
                    return item;
                }
                if (world.getBlockMaterial(bx, by, bz) == Material.water &&
                        world.getBlockMetadata(bx, by, bz) == 0) {
                    world.setBlockAndNotify(bx, by, bz, 0);
                    if (player.capabilities.isCreativeMode) {
                        return item;
                    }
                    if (--item.stackSize <= 0) {
                        return new ItemStack2(Items.bucketWater);
                    }
                    if (!player.inventory.addItemStackToInventory(
                            new ItemStack2(Items.bucketWater))) {
                        player.dropPlayerItem(new ItemStack2(Items.bucketWater.id, 1, 0));
                    }
                    return item;
                }
            } else {
                if (this.mode < 0) {
                    // A negative mode returns an empty bucket before any neighbour or edit check,
                    // even in creative mode.
                    return new ItemStack2(Items.bucketEmpty);
                }
                // Step to the neighbouring block on the side that was hit
                if (hit.face == 0) {
                    by--;
                }
                // Face 1 increments y; for example, a hit on a block at y 64 targets y 65.
                if (hit.face == 1) {
                    by++;
                }
                if (hit.face == 2) {
                    bz--;
                }
                if (hit.face == 3) {
                    bz++;
                }
                if (hit.face == 4) {
                    bx--;
                }
                if (hit.face == 5) {
                    bx++;
                }
                if (!player.canPlayerEdit(bx, by, bz)) {
                    return item;
                }
                // After a successful placement, a non-creative player gets an empty bucket. In
                // creative mode, or if nothing was placed, the original stack is returned.
                if (this.applyEffect(world, x, y, z, bx, by, bz)) {
                    if (!player.capabilities.isCreativeMode) {
                        return new ItemStack2(Items.bucketEmpty);
                    }
                }
            }
        } else if (this.mode == 0 && hit.entity instanceof Cow) {
            // Only a cow hit matters, in mode 0, and the stack is not reduced.
            return new ItemStack2(Items.bucketMilk);
        }
        return item;
    }
    
    public boolean applyEffect(World world, double x, double y, double z, int bx, int by, int bz) {
        // Mode 0 or below never places anything.
        if (this.mode <= 0) {
            return false;
        }
        // The target must be air or have a non-solid material; otherwise the method returns false.
        if (!world.isAirBlock(bx, by, bz) &&
            world.getBlockMaterial(bx, by, bz).isSolid()) {
            return false;
        }
        // In a dimension with hasNoSky, a mode equal to the still water id places nothing. It
        // plays a fizz and 8 smoke particles at random points within the block instead, yet still
        // returns true.
        if (world.dimension.hasNoSky && this.mode == Block.waterStill.blockID) {
            world.playSoundNoop(x + 0.5, y + 0.5, z + 0.5, "random.fizz", 0.5F,
                2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
            for (int p = 0; p < 8; p++) {
                world.spawnParticle("largesmoke",
                    (double) bx + Math.random(), (double) by + Math.random(),
                    (double) bz + Math.random(), 0.0, 0.0, 0.0);
            }
        } else {
            // The block is placed with metadata 0.
            world.setBlock(bx, by, bz, this.mode, 0);
        }
        return true;
    }

}
