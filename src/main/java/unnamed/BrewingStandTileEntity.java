/*
 * Runs a four-slot brewing stand where slots 0 to 2 hold potions and slot 3 holds the ingredient.
 * Each update call counts brewTime down from 400; reaching zero applies the ingredient through
 * brewItems, while a lost recipe or a swapped ingredient id cancels the countdown. canBrew and
 * brewItems share mixIngredient to work out each potion's new damage value. After the brewing
 * step, the bitmask of occupied potion slots is written to the block metadata only when it
 * changes. The NBT read and write methods store each non-empty slot by index, plus the remaining
 * brew time.
 */
package unnamed;

import java.util.List;

public class BrewingStandTileEntity extends TileEntity implements Inventory {
    /**
     * Slots 0 to 2 are the potion slots scanned by canBrew, brewItems and getFilledSlotsMask; slot
     * 3 is the ingredient. readFromNBT replaces this array with a fresh one of getSizeInventory
     * length.
     */
    private ItemStack2[] brewSlots = new ItemStack2[4];

    /** The number of ticks left until the current brew finishes. */
    private int brewTime;

    /** An integer with each bit specifying whether that slot of the stand contains an item. */
    private int lastFilledMask;

    /**
     * Used to determine when ingredient has been changed, in order to reset brewing.
     */
    private int brewingItemId;

    /**
     * Returns the name of this inventory.
     */
    @Override
    public String getInventoryName() {
        return "container.brewing";
    }

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int getSizeInventory() {
        return this.brewSlots.length;
    }

    /**
     * Advances brewing and keeps the block metadata in step with the filled slots.
     */
    @Override
    public void update() {
        // A running brew is checked on every tick; when idle, a new brew starts only if canBrew
        // holds, and the ingredient id is recorded so that a later swap can be detected.
        if (this.brewTime > 0) {
            --this.brewTime;

            // The brew completes on the tick the counter reaches zero, which is 400 ticks after it
            // started.
            if (this.brewTime == 0) {
                this.brewItems();
                this.markDirty();
            } else if (!this.canBrew()) {
                this.brewTime = 0;
                this.markDirty();
            } else if (this.brewingItemId != this.brewSlots[3].itemId) {
                this.brewTime = 0;
                this.markDirty();
            }
        } else if (this.canBrew()) {
            this.brewTime = 400;
            this.brewingItemId = this.brewSlots[3].itemId;
        }

        // Bit i is set when potion slot i is occupied; for example, slots 0 and 2 filled gives
        // 0b101 = 5. The world is written only when this differs from the last value.
        int filledMask = this.getFilledSlotsMask();

        if (filledMask != this.lastFilledMask) {
            this.lastFilledMask = filledMask;
            this.world.setBlockMetadata(this.xCoord, this.yCoord, this.zCoord, filledMask);
        }

        super.update();
    }

    public int getBrewTime() {
        return this.brewTime;
    }

    /**
     * Returns true only when slot 3 holds a positive-size brewing ingredient and at least one
     * potion in slots 0 to 2 would change. A potion changes when it turns from harmless to
     * harmful, or when its effect list and its damage both change. An empty slot 3 gives false.
     */
    private boolean canBrew() {
        if (this.brewSlots[3] != null && this.brewSlots[3].stackSize > 0) {
            ItemStack2 ingredient = this.brewSlots[3];

            if (!Items.itemsList[ingredient.itemId].isBrewingIngredient()) {
                return false;
            } else {
                boolean result = false;

                for (int i = 0; i < 3; ++i) {
                    if (this.brewSlots[i] != null && this.brewSlots[i].itemId == Items.potion.id) {
                        int damage = this.brewSlots[i].getItemDamage();
                        int mixed = this.mixIngredient(damage, ingredient);

                        if (!PotionHelper.isHarmful(damage) && PotionHelper.isHarmful(mixed)) {
                            result = true;
                            break;
                        }

                        List effects = Items.potion.getEffectsForDamage(damage);
                        List mixedEffects = Items.potion.getEffectsForDamage(mixed);

                        // Effect lists are compared first by reference and then by equals. A null
                        // mixed list never counts as a change, and the damage value itself must
                        // differ.
                        if ((damage <= 0 || effects != mixedEffects) && (effects == null || !effects.equals(mixedEffects) && mixedEffects != null) && damage != mixed) {
                            result = true;
                            break;
                        }
                    }
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * canBrew is checked again so the ingredient is consumed only when something can brew. Each
     * potion is rewritten only if mixing changes it. The ingredient is then replaced by its
     * container item, or decremented and cleared once it reaches zero.
     */
    private void brewItems() {
        if (this.canBrew()) {
            ItemStack2 ingredient = this.brewSlots[3];

            for (int i = 0; i < 3; ++i) {
                if (this.brewSlots[i] != null && this.brewSlots[i].itemId == Items.potion.id) {
                    int damage = this.brewSlots[i].getItemDamage();
                    int mixed = this.mixIngredient(damage, ingredient);
                    List effects = Items.potion.getEffectsForDamage(damage);
                    List mixedEffects = Items.potion.getEffectsForDamage(mixed);

                    // Unlike canBrew, the effect test is tried before the harmful test, and a
                    // potion whose damage would not change is left untouched.
                    if ((damage <= 0 || effects != mixedEffects) && (effects == null || !effects.equals(mixedEffects) && mixedEffects != null)) {
                        if (damage != mixed) {
                            this.brewSlots[i].setItemDamage(mixed);
                        }
                    } else if (!PotionHelper.isHarmful(damage) && PotionHelper.isHarmful(mixed)) {
                        this.brewSlots[i].setItemDamage(mixed);
                    }
                }
            }

            if (Items.itemsList[ingredient.itemId].hasContainerItem()) {
                // The ingredient slot is overwritten with a new stack of the container item
                // instead of being decremented.
                this.brewSlots[3] = new ItemStack2(Items.itemsList[ingredient.itemId].getContainerItem());
            } else {
                --this.brewSlots[3].stackSize;

                if (this.brewSlots[3].stackSize <= 0) {
                    this.brewSlots[3] = null;
                }
            }
        }
    }

    /**
     * Returns damage unchanged when there is no ingredient or it is not a brewing ingredient;
     * otherwise PotionHelper.mix combines damage with the ingredient's potion value.
     */
    private int mixIngredient(int damage, ItemStack2 ingredient) {
        return ingredient == null ? damage : (Items.itemsList[ingredient.itemId].isBrewingIngredient() ? PotionHelper.mix(damage, Items.itemsList[ingredient.itemId].getPotionValue()) : damage);
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        ListTag items = tag.getList("Items");
        // Starting from a fresh array means any slot missing from the tag loads as empty.
        this.brewSlots = new ItemStack2[this.getSizeInventory()];

        for (int i = 0; i < items.size(); ++i) {
            CompoundTag itemTag = (CompoundTag)items.get(i);
            // The slot byte is read as signed, so a stored value above 127 becomes negative and
            // the range check below drops it.
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < this.brewSlots.length) {
                this.brewSlots[slot] = ItemStack2.loadFromNbt(itemTag);
            }
        }

        this.brewTime = tag.getShort("BrewTime");
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        // The counter is stored as a short, and its 400-tick maximum fits.
        tag.putShort("BrewTime", (short)this.brewTime);
        ListTag items = new ListTag();

        for (int i = 0; i < this.brewSlots.length; ++i) {
            if (this.brewSlots[i] != null) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putByte("Slot", (byte)i);
                this.brewSlots[i].writeToNbt(itemTag);
                items.add(itemTag);
            }
        }

        tag.put("Items", items);
    }

    /**
     * Returns the stack in slot i
     */
    @Override
    public ItemStack2 getStack(int slot) {
        // An out-of-range slot returns null rather than throwing.
        return slot >= 0 && slot < this.brewSlots.length ? this.brewSlots[slot] : null;
    }

    /**
     * Removes and returns the whole stack in the given slot.
     */
    @Override
    public ItemStack2 decrStackSize(int slot, int count) {
        // count is not used here: the whole stack in the slot is taken, whatever its size.
        if (slot >= 0 && slot < this.brewSlots.length) {
            ItemStack2 stack = this.brewSlots[slot];
            this.brewSlots[slot] = null;
            return stack;
        } else {
            return null;
        }
    }

    /**
     * Removes and returns the stack in the given slot.
     */
    @Override
    public ItemStack2 removeStack(int slot) {
        if (slot >= 0 && slot < this.brewSlots.length) {
            ItemStack2 stack = this.brewSlots[slot];
            this.brewSlots[slot] = null;
            return stack;
        } else {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory
     */
    @Override
    public void setStack(int slot, ItemStack2 stack) {
        if (slot >= 0 && slot < this.brewSlots.length) {
            this.brewSlots[slot] = stack;
        }
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int getInventoryStackLimit() {
        // Each slot holds at most one item.
        return 1;
    }

    /**
     * Returns true if this stand is still in the world and the player is close enough to use it.
     */
    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        // Usable only while the world still maps this position to this same instance and the
        // player is within a squared distance of 64 (8 blocks) of the block's centre.
        return this.world.getTileEntity(this.xCoord, this.yCoord, this.zCoord) != this ? false : player.getDistanceSq((double)this.xCoord + 0.5D, (double)this.yCoord + 0.5D, (double)this.zCoord + 0.5D) <= 64.0D;
    }

    @Override
    public void openInventory() {}
    @Override
    public void closeInventory() {}

    public void setBrewTime(int brewTime) {
        this.brewTime = brewTime;
    }

    /**
     * Only potion slots 0 to 2 contribute; the ingredient slot is left out of the mask.
     */
    public int getFilledSlotsMask() {
        int mask = 0;

        for (int i = 0; i < 3; ++i) {
            if (this.brewSlots[i] != null) {
                mask |= 1 << i;
            }
        }

        return mask;
    }
}
