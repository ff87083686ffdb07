/*
 * A block whose metadata holds a level from 0 to 3, which the code changes in three ways. A water
 * bucket sets the level to 3, a glass bottle takes one level and gives a potion, and a random tick
 * can raise the level by one. Collision is built from a floor slab and four thin walls, added one
 * after another through the shared block bounds. The bounds are then reset to a full cube.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockCauldron
        extends Block {
    public BlockCauldron(final int n) {
        super(n, Material.iron);
        // The default dropped metadata; damageDropped returns this same value for any metadata
        // other than 0 and 1.
        this.metadataDropped = 154;
    }

    @Override
    public int damageDropped(final int n, final int n2) {
        // Picks by the first argument: 1 gives 138, 0 gives 155, and any other value gives 154.
        return (n == 1) ? 138 : ((n == 0) ? 155 : 154);
    }

    @Override
    public void addCollisionBoxesToList(final World world, final int n, final int n2, final int n3, final AxisAlignedBB axisAlignedBB, final List list, final Entity entity) {
        // Floor slab, 0.3125 of a block tall. Each super call adds boxes from whatever bounds are
        // set at that moment, so each wall must be set just before its call.
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.3125f, 1.0f);
        super.addCollisionBoxesToList(world, n, n2, n3, axisAlignedBB, list, entity);
        // Wall thickness: 0.125 of a block on each of the four sides.
        final float n4 = 0.125f;
        this.setBlockBounds(0.0f, 0.0f, 0.0f, n4, 1.0f, 1.0f);
        super.addCollisionBoxesToList(world, n, n2, n3, axisAlignedBB, list, entity);
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, n4);
        super.addCollisionBoxesToList(world, n, n2, n3, axisAlignedBB, list, entity);
        this.setBlockBounds(1.0f - n4, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        super.addCollisionBoxesToList(world, n, n2, n3, axisAlignedBB, list, entity);
        this.setBlockBounds(0.0f, 0.0f, 1.0f - n4, 1.0f, 1.0f, 1.0f);
        super.addCollisionBoxesToList(world, n, n2, n3, axisAlignedBB, list, entity);
        // setBlockBounds changes state on the block itself, so without this reset the last wall's
        // bounds would stay in place for later callers.
        this.setBlockBoundsForItemRender();
    }

    @Override
    public void setBlockBoundsForItemRender() {
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 24;
    }

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public boolean onBlockActivated(final World world, final int n, final int n2, final int n3, final EntityPlayer entityPlayer2, final int n4, final float n5, final float n6, final float n7) {
        // Returns true and changes nothing while world.processingLightUpdates is set.
        if (world.processingLightUpdates) {
            return true;
        }
        final ItemStack2 currentItem = entityPlayer2.inventory.getCurrentItem();
        if (currentItem == null) {
            return true;
        }
        // The metadata is used as the level, 0 to 3.
        final int lightValue = world.getBlockMetadata(n, n2, n3);
        if (currentItem.itemId == Items.bucketWater.id) {
            // A bucket only acts below level 3, so at a full level it is left as it is. Creative
            // players also keep their water bucket.
            if (lightValue < 3) {
                if (!entityPlayer2.capabilities.isCreativeMode) {
                    entityPlayer2.inventory.setStack(entityPlayer2.inventory.currentItem, new ItemStack2(Items.bucketEmpty));
                }
                world.setBlockMetadataWithNotify(n, n2, n3, 3);
            }
            return true;
        }
        // A bottle needs a level above 0. For example, level 3 yields one potion and drops the
        // level to 2.
        if (currentItem.itemId == Items.glassBottle.id && lightValue > 0) {
            final ItemStack2 stack = new ItemStack2(Items.potion, 1, 0);
            // If the inventory has no room, the potion spawns as an item 1.5 blocks above the
            // block's base. Otherwise an EntityPlayerMP gets its container sent again.
            if (!entityPlayer2.inventory.addItemStackToInventory(stack)) {
                world.spawnEntity(new EntityItem(world, n + 0.5, n2 + 1.5, n3 + 0.5, stack));
            } else if (entityPlayer2 instanceof EntityPlayerMP) {
                ((EntityPlayerMP) entityPlayer2).sendContainer(entityPlayer2.inventoryContainer);
            }
            // One bottle is used up, and the slot is cleared once the stack reaches 0.
            --currentItem.stackSize;
            if (currentItem.stackSize <= 0) {
                entityPlayer2.inventory.setStack(entityPlayer2.inventory.currentItem, null);
            }
            world.setBlockMetadataWithNotify(n, n2, n3, lightValue - 1);
        }
        return true;
    }

    @Override
    public void randomTick(final World world, final int n, final int n2, final int n3) {
        // Raises the level with a 1 in 20 chance on each random tick, and never above 3.
        if (world.random.nextInt(20) == 1) {
            final int lightValue = world.getBlockMetadata(n, n2, n3);
            if (lightValue < 3) {
                world.setBlockMetadataWithNotify(n, n2, n3, lightValue + 1);
            }
        }
    }

    @Override
    public int idDropped(final int n, final Random random, final int n2) {
        return Items.cauldron.id;
    }

    @Override
    public int getDamageValue(final World world, final int n, final int n2, final int n3) {
        return Items.cauldron.id;
    }
}
