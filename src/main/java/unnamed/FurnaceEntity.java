/*
 * Runs a furnace with an input slot 0, a fuel slot 1 and an output slot 2, whose timers advance
 * once per update. When the fire is out and a recipe result fits the output, one fuel item is
 * burned for its burn time. While burning, cookTime climbs to 200, then smeltItem moves one result
 * into the output. State round-trips through NBT, and a change in burning state switches the block
 * through FurnaceBlock.setState.
 */
package unnamed;

public class FurnaceEntity extends TileEntity implements Inventory {

   private ItemStack2[] furnaceItemStacks = new ItemStack2[3];
   public int burnTime = 0;
   public int totalBurnTime = 0;
   public int cookTime = 0;

   @Override
   public int getSizeInventory() {
      return this.furnaceItemStacks.length;
   }

   @Override
   public ItemStack2 getStack(int slot) {
      return this.furnaceItemStacks[slot];
   }

   @Override
   public ItemStack2 decrStackSize(int slot, int amount) {
      // When amount covers the stack, the whole stack is returned and the slot emptied. Otherwise
      // amount is split off and the rest stays. An empty slot gives null.
      if(this.furnaceItemStacks[slot] != null) {
         ItemStack2 stack;
         if(this.furnaceItemStacks[slot].stackSize <= amount) {
            stack = this.furnaceItemStacks[slot];
            this.furnaceItemStacks[slot] = null;
            return stack;
         } else {
            stack = this.furnaceItemStacks[slot].splitStack(amount);
            if(this.furnaceItemStacks[slot].stackSize == 0) {
               this.furnaceItemStacks[slot] = null;
            }

            return stack;
         }
      } else {
         return null;
      }
   }

   @Override
   public ItemStack2 removeStack(int slot) {
      if(this.furnaceItemStacks[slot] != null) {
         ItemStack2 stack = this.furnaceItemStacks[slot];
         this.furnaceItemStacks[slot] = null;
         return stack;
      } else {
         return null;
      }
   }

   @Override
   public void setStack(int slot, ItemStack2 stack) {
      this.furnaceItemStacks[slot] = stack;
      // The stored stack object itself is trimmed to 64, so the caller's reference sees the
      // change.
      if(stack != null && stack.stackSize > this.getInventoryStackLimit()) {
         stack.stackSize = this.getInventoryStackLimit();
      }

   }

   @Override
   public String getInventoryName() {
      return "container.furnace";
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      ListTag items = tag.getList("Items");
      // Starts from a fresh 3-slot array, so slots absent from the tag end up empty; Slot bytes
      // outside 0..2 are ignored.
      this.furnaceItemStacks = new ItemStack2[this.getSizeInventory()];

      for(int i = 0; i < items.size(); ++i) {
         CompoundTag item = (CompoundTag)items.get(i);
         byte slot = item.getByte("Slot");
         if(slot >= 0 && slot < this.furnaceItemStacks.length) {
            this.furnaceItemStacks[slot] = ItemStack2.loadFromNbt(item);
         }
      }

      this.burnTime = tag.getShort("BurnTime");
      this.cookTime = tag.getShort("CookTime");
      // Total burn time is not in the tag, so it is derived from whatever now sits in the fuel
      // slot. That gives 0 when the slot is empty.
      this.totalBurnTime = getItemBurnTime(this.furnaceItemStacks[1]);
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      // Timers are stored as shorts; the largest burn time here, 20000, fits.
      tag.putShort("BurnTime", (short)this.burnTime);
      tag.putShort("CookTime", (short)this.cookTime);
      ListTag items = new ListTag();

      for(int i = 0; i < this.furnaceItemStacks.length; ++i) {
         if(this.furnaceItemStacks[i] != null) {
            CompoundTag item = new CompoundTag();
            // Only non-empty slots are written, each tagged with its index for readFromNBT.
            item.putByte("Slot", (byte)i);
            this.furnaceItemStacks[i].writeToNbt(item);
            items.add(item);
         }
      }

      tag.put("Items", items);
   }

   @Override
   public int getInventoryStackLimit() {
      return 64;
   }

   public int getCookProgressScaled(int scale) {
      // Progress through a 200-tick cycle; for example, cookTime 50 at scale 24 gives 6.
      return this.cookTime * scale / 200;
   }

   public int getBurnTimeRemainingScaled(int scale) {
      // A zero total, for example after loading with an empty fuel slot, becomes 200 so the
      // division is defined. For example, burnTime 800 of 1600 at scale 14 gives 7.
      if(this.totalBurnTime == 0) {
         this.totalBurnTime = 200;
      }

      return this.burnTime * scale / this.totalBurnTime;
   }

   public boolean isBurning() {
      return this.burnTime > 0;
   }

   @Override
   public void update() {
      // Burning state is captured before the decrement so a flip can be detected at the end.
      int wasBurning = this.burnTime > 0?1:0;
      int needsUpdate = 0;
      if(this.burnTime > 0) {
         --this.burnTime;
      }

      // While the world's processingLightUpdates flag is set, only the burn timer runs down. Fuel,
      // cooking and block state are left alone.
      if(!this.world.processingLightUpdates) {
         if(this.burnTime == 0 && this.canSmelt()) {
            // New fuel is lit only when the fire is out and something can be smelted. An emptied
            // fuel stack is replaced by its container item, if it has one.
            this.burnTime = this.totalBurnTime = getItemBurnTime(this.furnaceItemStacks[1]);
            if(this.burnTime > 0) {
               needsUpdate = 1;
               if(this.furnaceItemStacks[1] != null) {
                  --this.furnaceItemStacks[1].stackSize;
                  if(this.furnaceItemStacks[1].stackSize == 0) {
                     Items containerItem = this.furnaceItemStacks[1].getItem().getContainerItem();
                     this.furnaceItemStacks[1] = containerItem != null?new ItemStack2(containerItem):null;
                  }
               }
            }
         }

         // Cooking resets to 0 whenever the fire is out or the input cannot be smelted, so
         // progress is lost on interruption.
         if(this.isBurning() && this.canSmelt()) {
            ++this.cookTime;
            if(this.cookTime == 200) {
               this.cookTime = 0;
               this.smeltItem();
               needsUpdate = 1;
            }
         } else {
            this.cookTime = 0;
         }

         // The block is swapped between lit and unlit only when the burning flag flipped during
         // this update.
         if(wasBurning != (this.burnTime > 0?1:0)) {
            needsUpdate = 1;
            FurnaceBlock.setState(this.burnTime > 0, this.world, this.xCoord, this.yCoord, this.zCoord);
         }
      }

      if(needsUpdate != 0) {
         this.markDirty();
      }

   }

   private boolean canSmelt() {
      if(this.furnaceItemStacks[0] == null) {
         return false;
      } else {
         ItemStack2 result = FurnaceRecipes.getInstance().getSmeltingResult(this.furnaceItemStacks[0].getItem().id);
         // Smelting is possible when the input has a result and the output is either empty or the
         // same item and damage with room. Room means below 64 and below the output's own max, or
         // else below the result's max.
         return result == null?false:(this.furnaceItemStacks[2] == null?true:(!this.furnaceItemStacks[2].isSameItemAndDamage(result)?false:(this.furnaceItemStacks[2].stackSize < this.getInventoryStackLimit() && this.furnaceItemStacks[2].stackSize < this.furnaceItemStacks[2].getMaxStackSize()?true:this.furnaceItemStacks[2].stackSize < result.getMaxStackSize())));
      }
   }

   public void smeltItem() {
      if(this.canSmelt()) {
         ItemStack2 result = FurnaceRecipes.getInstance().getSmeltingResult(this.furnaceItemStacks[0].getItem().id);
         if(this.furnaceItemStacks[2] == null) {
            // An empty output slot gets a copy of the recipe result; a matching item id adds one.
            this.furnaceItemStacks[2] = result.copy();
         } else if(this.furnaceItemStacks[2].itemId == result.itemId) {
            ++this.furnaceItemStacks[2].stackSize;
         }

         // Each smelt uses one input item, and the slot is cleared when it runs out.
         --this.furnaceItemStacks[0].stackSize;
         if(this.furnaceItemStacks[0].stackSize <= 0) {
            this.furnaceItemStacks[0] = null;
         }
      }

   }

   /**
    * Burn ticks per item: wooden slab 150, other wood-material blocks 300, and wooden tools,
    * swords and food items named WOOD 200. Stick and sapling give 100, coal 1600, blaze rod 2400,
    * lava bucket 20000, and anything else 0.
    */
   public static int getItemBurnTime(ItemStack2 stack) {
      if(stack == null) {
         return 0;
      } else {
         int itemId = stack.getItem().id;
         Items item = stack.getItem();
         if(itemId < 256 && Block.blocksList[itemId] != null) {
            Block block = Block.blocksList[itemId];
            if(block == Block.woodSlab) {
               return 150;
            }

            if(block.material == Material.wood) {
               return 300;
            }
         }

         return item instanceof ToolItem && ((ToolItem)item).getToolMaterial().equals("WOOD")?200:(item instanceof FoodItem && ((FoodItem)item).getName().equals("WOOD")?200:(item instanceof SwordItem && ((SwordItem)item).getMaterialName().equals("WOOD")?200:(itemId == Items.stick.id?100:(itemId == Items.coal.id?1600:(itemId == Items.bucketLava.id?20000:(itemId == Block.sapling.blockID?100:(itemId == Items.blazeRod.id?2400:0)))))));
      }
   }

   public static boolean isItemFuel(ItemStack2 stack) {
      return getItemBurnTime(stack) > 0;
   }

   @Override
   public boolean isUsableByPlayer(EntityPlayer player) {
      // Usable only while this entity is still the one at its position and the player is within
      // squared distance 64 of the block center.
      return this.world.getTileEntity(this.xCoord, this.yCoord, this.zCoord) != this?false:player.getDistanceSq((double)this.xCoord + 0.5D, (double)this.yCoord + 0.5D, (double)this.zCoord + 0.5D) <= 64.0D;
   }

   @Override
   public void openInventory() {}

   @Override
   public void closeInventory() {}
}
