/*
 * A bow-like item. Right-click starts a 72000-tick use, but only in creative mode or while the
 * player holds an arrow. On release, a charge is computed from the ticks held and an Arrow is
 * fired, adjusted by the Power, Punch and Flame enchantments. Each shot damages the item and uses
 * up one arrow, unless the player is in creative mode or has Infinity.
 */
package unnamed;

public class ItemBow2 extends Items {
    
    public ItemBow2(int shiftedIndex) {
        super(shiftedIndex);
        this.maxStackSize = 1;
        this.setMaxDamage(384);
        this.setCreativeTab(CreativeTabs.COMBAT);
    }
    
    @Override
    public void onPlayerStoppedUsing(ItemStack2 item, World world, EntityPlayer player, int timeLeft) {
        boolean hasInfinity = player.capabilities.isCreativeMode ||
            ToolUtil.getEnchantmentLevel(Enchantment.infinity.effectId, item) > 0;
        if (hasInfinity || player.inventory.hasItem(Items.arrow.id)) {
            // Charge grows with draw time and is capped at 1
            float charge = (float) (this.getMaxItemUseDuration(item) - timeLeft) / 20.0F;
            // Ticks held are 72000 minus timeLeft, divided by 20 to give c. The charge is then (c²
            // + 2c)/3: 20 ticks gives 1.0, 10 ticks gives about 0.417. Below 0.1, which is under
            // about 3 ticks, nothing fires and nothing is used up.
            charge = (charge * charge + charge * 2.0F) / 3.0F;
            if (charge < 0.1D) {
                return;
            }
            if (charge > 1.0F) {
                charge = 1.0F;
            }
            // The speed argument is charge × 2, so at most 2; only a full charge makes the arrow
            // critical.
            Arrow arrow = new Arrow(world, player, charge * 2.0F);
            if (charge == 1.0F) {
                arrow.setCritical(true);
            }
            int level = ToolUtil.getEnchantmentLevel(Enchantment.power.effectId, item);
            if (level > 0) {
                // Power level L adds 0.5L + 0.5 to the damage, so level 2 adds 1.5.
                arrow.setDamage(arrow.getDamage() + (double) level * 0.5D + 0.5D);
            }
            level = ToolUtil.getEnchantmentLevel(Enchantment.punch.effectId, item);
            if (level > 0) {
                arrow.setKnockbackStrength(level);
            }
            if (ToolUtil.getEnchantmentLevel(Enchantment.flame.effectId, item) > 0) {
                arrow.setFire(100);
            }
            item.damageItem(1, player);
            // Pitch is 1 divided by a random value from 1.2 to 1.6, plus half the charge.
            world.playSoundAtEntity(player, "random.bow", 1.0F, 1.0F /
                (itemRand.nextFloat() * 0.4F + 1.2F) + charge * 0.5F);
            if (hasInfinity) {
                // With creative mode or Infinity, pickup is set to 2 and no arrow leaves the
                // inventory.
                arrow.canBePickedUp = 2;
            } else {
                player.inventory.consumeInventoryItem(Items.arrow.id);
            }
            // When processingLightUpdates is set, the arrow is not spawned, but the item has
            // already been damaged and the arrow already consumed.
            if (!world.processingLightUpdates) {
                world.spawnEntity(arrow);
            }
        }
    }

    @Override
    public ItemStack2 onFoodEaten(ItemStack2 item, World world, EntityPlayer player) {
        // The stack comes back unchanged.
        return item;
    }
    
    @Override
    public int getMaxItemUseDuration(ItemStack2 item) {
        return 72000;
    }
    
    @Override
    public UseAction getItemUseAction(ItemStack2 item) {
        return UseAction.bow;
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 item, World world, EntityPlayer player) {
        // Use starts only in creative mode or when the inventory holds an arrow; otherwise the
        // stack is returned as it is.
        if (player.capabilities.isCreativeMode ||
            player.inventory.hasItem(Items.arrow.id)) {
            player.setItemInUse(item, this.getMaxItemUseDuration(item));
        }
        return item;
    }

    @Override
    public int getItemEnchantability() {
        return 1;
    }
    
}
