/*
 * Fishing rod item: a right-click reels in the player's existing hook and wears the rod by the
 * amount reelIn returns, or casts a new hook when there is none.
 */
package unnamed;

public class ItemFishingRod extends Items {

    public ItemFishingRod(int i) {
        super(i);
        setMaxDamage(64);
        setMaxStackSize(1);
        setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    @Override
    public boolean isItemUsable() {
        return true;
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer) {
        FishingHook hook = entityplayer.fishEntity;
        if (hook != null) {
            // reelIn's result is used directly as the durability damage.
            int i = hook.reelIn();
            itemstack.damageItem(i, entityplayer);
            entityplayer.swingItem();
        } else {
            // Pitch is 0.4 divided by a value from 0.8 to 1.2, so roughly 0.33 to 0.5.
            world.playSoundAtEntity(entityplayer, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
            // The hook entity is spawned only when processingLightUpdates is false; the sound and
            // swing happen either way.
            if (!world.processingLightUpdates)
                world.spawnEntity(new FishingHook(world, entityplayer));
            entityplayer.swingItem();
        }
        return itemstack;
    }
}
