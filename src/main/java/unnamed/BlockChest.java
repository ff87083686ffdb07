/*
 * A chest block that joins with a chest of the same id on an adjacent side to make a double chest.
 * The facing is kept in metadata as 2, 3, 4 or 5. onBlockAdded runs updateConnections on the new
 * chest and on each same-id neighbour, so both halves settle on a matching facing. onBlockPlacedBy
 * first sets the facing from the placer's yaw. canCollideCheck refuses a spot that would touch two
 * chests or a chest that already has a partner. onBlockActivated opens a single inventory or an
 * InventoryLargeChest that wraps both tile entities, unless something blocks the lid. breakBlock
 * scatters the contents as item entities.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class BlockChest
        extends TileEntityBlock {
    /**
     * The random source used only by breakBlock to scatter the dropped items.
     */
    private Random random;

    protected BlockChest(final int n) {
        super(n, Material.wood);
        this.random = new Random();
        this.metadataDropped = 26;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 22;
    }

    @Override
    public void onBlockAdded(final World world, final int n, final int n2, final int n3) {
        super.onBlockAdded(world, n, n2, n3);
        // Sets this chest's facing first. Each neighbour is then recomputed, so it can see this
        // chest as its partner and read its metadata.
        this.updateConnections(world, n, n2, n3);
        final int blockId = world.getBlockId(n, n2, n3 - 1);
        final int blockId2 = world.getBlockId(n, n2, n3 + 1);
        final int blockId3 = world.getBlockId(n - 1, n2, n3);
        final int blockId4 = world.getBlockId(n + 1, n2, n3);
        if (blockId == this.blockID) {
            this.updateConnections(world, n, n2, n3 - 1);
        }
        if (blockId2 == this.blockID) {
            this.updateConnections(world, n, n2, n3 + 1);
        }
        if (blockId3 == this.blockID) {
            this.updateConnections(world, n - 1, n2, n3);
        }
        if (blockId4 == this.blockID) {
            this.updateConnections(world, n + 1, n2, n3);
        }
    }

    @Override
    public void onBlockPlacedBy(final World world, final int n, final int n2, final int n3, final EntityLivingBase entityLivingBase) {
        final int blockId = world.getBlockId(n, n2, n3 - 1);
        final int blockId2 = world.getBlockId(n, n2, n3 + 1);
        final int blockId3 = world.getBlockId(n - 1, n2, n3);
        final int blockId4 = world.getBlockId(n + 1, n2, n3);
        byte b = 0;
        // Turns yaw into a quarter turn from 0 to 3, and the & 0x3 wraps negative angles. For
        // example, yaw 90 gives floor(1.5) = 1, so the facing is 5. Yaw -90 gives floor(-0.5) =
        // -1, which & 3 is 3, so the facing is 4.
        final int n4 = MathHelper.floor(entityLivingBase.rotationYaw * 4.0f / 360.0f + 0.5) & 0x3;
        if (n4 == 0) {
            b = 2;
        }
        if (n4 == 1) {
            b = 5;
        }
        if (n4 == 2) {
            b = 3;
        }
        if (n4 == 3) {
            b = 4;
        }
        // With no chest neighbour the yaw facing is simply stored. With a neighbour, both halves
        // get the facing only when it is at right angles to the pair: a z-axis pair needs 4 or 5,
        // and an x-axis pair needs 2 or 3. Otherwise neither branch writes metadata.
        if (blockId == this.blockID || blockId2 == this.blockID || blockId3 == this.blockID || blockId4 == this.blockID) {
            if ((blockId == this.blockID || blockId2 == this.blockID) && (b == 4 || b == 5)) {
                if (blockId == this.blockID) {
                    world.setBlockMetadataWithNotify(n, n2, n3 - 1, b);
                } else {
                    world.setBlockMetadataWithNotify(n, n2, n3 + 1, b);
                }
                world.setBlockMetadataWithNotify(n, n2, n3, b);
            }
            if ((blockId3 == this.blockID || blockId4 == this.blockID) && (b == 2 || b == 3)) {
                if (blockId3 == this.blockID) {
                    world.setBlockMetadataWithNotify(n - 1, n2, n3, b);
                } else {
                    world.setBlockMetadataWithNotify(n + 1, n2, n3, b);
                }
                world.setBlockMetadataWithNotify(n, n2, n3, b);
            }
        } else {
            world.setBlockMetadataWithNotify(n, n2, n3, b);
        }
    }

    public void updateConnections(final World world, final int n, final int n2, final int n3) {
        // Does nothing while world.processingLightUpdates is set.
        if (world.processingLightUpdates) {
            return;
        }
        final int blockId = world.getBlockId(n, n2, n3 - 1);
        final int blockId2 = world.getBlockId(n, n2, n3 + 1);
        final int blockId3 = world.getBlockId(n - 1, n2, n3);
        final int blockId4 = world.getBlockId(n + 1, n2, n3);
        int n4;
        // A lone chest starts at facing 3. Each later check that holds overrides the one before:
        // an opaque block only at z-1 gives 3, only at z+1 gives 2, only at x-1 gives 5, and only
        // at x+1 gives 4. For example, opaque blocks at z+1 and x-1 give 2 and then 5, so the
        // result is 5. opaqueArray is indexed by block id.
        if (blockId != this.blockID && blockId2 != this.blockID) {
            if (blockId3 != this.blockID && blockId4 != this.blockID) {
                n4 = 3;
                if (Block.opaqueArray[blockId] && !Block.opaqueArray[blockId2]) {
                    n4 = 3;
                }
                if (Block.opaqueArray[blockId2] && !Block.opaqueArray[blockId]) {
                    n4 = 2;
                }
                if (Block.opaqueArray[blockId3] && !Block.opaqueArray[blockId4]) {
                    n4 = 5;
                }
                if (Block.opaqueArray[blockId4] && !Block.opaqueArray[blockId3]) {
                    n4 = 4;
                }
            } else {
                // A partner on the x axis: blockId5 and blockId6 are the partner's z-1 and z+1
                // neighbours, so an opaque block behind either half counts. The facing stays on
                // the z axis, 2 or 3, and takes the partner's 2 unless the opaque checks decide
                // otherwise.
                final int blockId5 = world.getBlockId((blockId3 == this.blockID) ? n - 1 : n + 1, n2, n3 - 1);
                final int blockId6 = world.getBlockId((blockId3 == this.blockID) ? n - 1 : n + 1, n2, n3 + 1);
                n4 = 3;
                int n5;
                if (blockId3 == this.blockID) {
                    n5 = world.getBlockMetadata(n - 1, n2, n3);
                } else {
                    n5 = world.getBlockMetadata(n + 1, n2, n3);
                }
                if (n5 == 2) {
                    n4 = 2;
                }
                if ((Block.opaqueArray[blockId] || Block.opaqueArray[blockId5]) && !Block.opaqueArray[blockId2] && !Block.opaqueArray[blockId6]) {
                    n4 = 3;
                }
                if ((Block.opaqueArray[blockId2] || Block.opaqueArray[blockId6]) && !Block.opaqueArray[blockId] && !Block.opaqueArray[blockId5]) {
                    n4 = 2;
                }
            }
        } else {
            // A partner on the z axis; this branch is taken first, so it wins when there are
            // neighbours on both axes. blockId5 and blockId6 are the partner's x-1 and x+1
            // neighbours. The facing is 5 or 4 and takes the partner's 4 unless the opaque checks
            // decide otherwise.
            final int blockId5 = world.getBlockId(n - 1, n2, (blockId == this.blockID) ? n3 - 1 : n3 + 1);
            final int blockId6 = world.getBlockId(n + 1, n2, (blockId == this.blockID) ? n3 - 1 : n3 + 1);
            n4 = 5;
            int n5;
            if (blockId == this.blockID) {
                n5 = world.getBlockMetadata(n, n2, n3 - 1);
            } else {
                n5 = world.getBlockMetadata(n, n2, n3 + 1);
            }
            if (n5 == 4) {
                n4 = 4;
            }
            if ((Block.opaqueArray[blockId3] || Block.opaqueArray[blockId5]) && !Block.opaqueArray[blockId4] && !Block.opaqueArray[blockId6]) {
                n4 = 5;
            }
            if ((Block.opaqueArray[blockId4] || Block.opaqueArray[blockId6]) && !Block.opaqueArray[blockId3] && !Block.opaqueArray[blockId5]) {
                n4 = 4;
            }
        }
        world.setBlockMetadataWithNotify(n, n2, n3, n4);
    }

    @Override
    public int quantityDropped(final BlockAccess blockAccess, final int n, final int n2, final int n3, final int n4) {
        // Always 4, whatever the position or metadata.
        return 4;
    }

    @Override
    public int getItemDropped(final int n) {
        return 4;
    }

    @Override
    public boolean canCollideCheck(final World world, final int n, final int n2, final int n3) {
        // Counts the chests of the same id on the four horizontal sides.
        int n4 = 0;
        if (world.getBlockId(n - 1, n2, n3) == this.blockID) {
            ++n4;
        }
        if (world.getBlockId(n + 1, n2, n3) == this.blockID) {
            ++n4;
        }
        if (world.getBlockId(n, n2, n3 - 1) == this.blockID) {
            ++n4;
        }
        if (world.getBlockId(n, n2, n3 + 1) == this.blockID) {
            ++n4;
        }
        // True only with at most one chest neighbour, and only if no neighbouring chest already
        // has another chest beside it. This keeps a pair from growing to three.
        return n4 <= 1 && !this.hasAdjacentChest(world, n - 1, n2, n3) && !this.hasAdjacentChest(world, n + 1, n2, n3) && !this.hasAdjacentChest(world, n, n2, n3 - 1) && !this.hasAdjacentChest(world, n, n2, n3 + 1);
    }

    private boolean hasAdjacentChest(final World world, final int n, final int n2, final int n3) {
        // True when this position holds the chest id and any of its four horizontal neighbours
        // does too.
        return world.getBlockId(n, n2, n3) == this.blockID && (world.getBlockId(n - 1, n2, n3) == this.blockID || world.getBlockId(n + 1, n2, n3) == this.blockID || world.getBlockId(n, n2, n3 - 1) == this.blockID || world.getBlockId(n, n2, n3 + 1) == this.blockID);
    }

    @Override
    public void onNeighborBlockChange(final World world, final int n, final int n2, final int n3, final int n4) {
        super.onNeighborBlockChange(world, n, n2, n3, n4);
        final ChestTileEntity chestTileEntity = (ChestTileEntity) world.getTileEntity(n, n2, n3);
        if (chestTileEntity != null) {
            // Tells the tile entity to reset its neighbour state after any adjacent change.
            chestTileEntity.resetNeighbors();
        }
    }

    @Override
    public void breakBlock(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
        final ChestTileEntity chestTileEntity = (ChestTileEntity) world.getTileEntity(n, n2, n3);
        if (chestTileEntity != null) {
            // For each slot that is not empty, one random offset from 0.1 to 0.9 inside the block
            // is chosen, and the stack is then split into chunks of 10 to 30 items. For example,
            // 64 items could come out as 25, 30 and 9, because the last chunk is cut to what
            // remains.
            for (int i = 0; i < chestTileEntity.getSizeInventory(); ++i) {
                final ItemStack2 stack = chestTileEntity.getStack(i);
                if (stack != null) {
                    final float n6 = this.random.nextFloat() * 0.8f + 0.1f;
                    final float n7 = this.random.nextFloat() * 0.8f + 0.1f;
                    final float n8 = this.random.nextFloat() * 0.8f + 0.1f;
                    while (stack.stackSize > 0) {
                        int stackSize = this.random.nextInt(21) + 10;
                        if (stackSize > stack.stackSize) {
                            stackSize = stack.stackSize;
                        }
                        stack.stackSize -= stackSize;
                        final EntityItem entityItem = new EntityItem(world, n + n6, n2 + n7, n3 + n8, new ItemStack2(stack.itemId, stackSize, stack.getItemDamage()));
                        final float n9 = 0.05f;
                        // Gaussian spread with 0.05 scale on each axis, plus 0.2 upward on y.
                        entityItem.motionX = (float) this.random.nextGaussian() * n9;
                        entityItem.motionY = (float) this.random.nextGaussian() * n9 + 0.2f;
                        entityItem.motionZ = (float) this.random.nextGaussian() * n9;
                        // Each chunk gets its own copy of the stack's tag, so the chunks do not
                        // share one tag object.
                        if (stack.hasTagCompound()) {
                            entityItem.item.setTagCompound((CompoundTag) stack.getTagCompound().copy());
                        }
                        world.spawnEntity(entityItem);
                    }
                }
            }
        }
        // Runs only after every slot has been spilled.
        super.breakBlock(world, n, n2, n3, n4, n5);
    }

    @Override
    public boolean onBlockActivated(final World world, final int n, final int n2, final int n3, final EntityPlayer entityPlayer2, final int n4, final float n5, final float n6, final float n7) {
        // Every path returns true, so the click is used whether or not a GUI opens.
        Inventory inventory = (ChestTileEntity) world.getTileEntity(n, n2, n3);
        if (inventory == null) {
            return true;
        }
        if (world.hasSupport(n, n2 + 1, n3)) {
            return true;
        }
        if (isMobAbove(world, n, n2, n3)) {
            return true;
        }
        if (world.getBlockId(n - 1, n2, n3) == this.blockID && (world.hasSupport(n - 1, n2 + 1, n3) || isMobAbove(world, n - 1, n2, n3))) {
            return true;
        }
        if (world.getBlockId(n + 1, n2, n3) == this.blockID && (world.hasSupport(n + 1, n2 + 1, n3) || isMobAbove(world, n + 1, n2, n3))) {
            return true;
        }
        if (world.getBlockId(n, n2, n3 - 1) == this.blockID && (world.hasSupport(n, n2 + 1, n3 - 1) || isMobAbove(world, n, n2, n3 - 1))) {
            return true;
        }
        if (world.getBlockId(n, n2, n3 + 1) == this.blockID && (world.hasSupport(n, n2 + 1, n3 + 1) || isMobAbove(world, n, n2, n3 + 1))) {
            return true;
        }
        // The neighbour at the lower coordinate becomes the first half and the higher one the
        // second. Each match wraps the inventory built so far, so with more than one neighbour the
        // inventories nest.
        if (world.getBlockId(n - 1, n2, n3) == this.blockID) {
            inventory = new InventoryLargeChest("container.chestDouble", (ChestTileEntity) world.getTileEntity(n - 1, n2, n3), (Inventory) inventory);
        }
        if (world.getBlockId(n + 1, n2, n3) == this.blockID) {
            inventory = new InventoryLargeChest("container.chestDouble", (Inventory) inventory, (ChestTileEntity) world.getTileEntity(n + 1, n2, n3));
        }
        if (world.getBlockId(n, n2, n3 - 1) == this.blockID) {
            inventory = new InventoryLargeChest("container.chestDouble", (ChestTileEntity) world.getTileEntity(n, n2, n3 - 1), (Inventory) inventory);
        }
        if (world.getBlockId(n, n2, n3 + 1) == this.blockID) {
            inventory = new InventoryLargeChest("container.chestDouble", (Inventory) inventory, (ChestTileEntity) world.getTileEntity(n, n2, n3 + 1));
        }
        // The inventory is built either way, but the GUI opens only when
        // world.processingLightUpdates is not set.
        if (world.processingLightUpdates) {
            return true;
        }
        entityPlayer2.displayGUIChest(inventory);
        return true;
    }

    @Override
    public TileEntity createBlockEntity(final World world) {
        return new ChestTileEntity();
    }

    private static boolean isMobAbove(final World world, final int n, final int n2, final int n3) {
        // Checks a one-block box directly above the given position, from y+1 to y+2, taken from
        // the shared AxisAlignedBB pool. Any mob whose isBlockingChest is true keeps the chest
        // shut.
        final Iterator<EntityMob> iterator = world.getEntitiesOfClassInAABB(EntityMob.class, AxisAlignedBB.getPool().next(n, n2 + 1, n3, n + 1, n2 + 2, n3 + 1)).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isBlockingChest()) {
                return true;
            }
        }
        return false;
    }
}
