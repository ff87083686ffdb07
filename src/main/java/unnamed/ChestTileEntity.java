package unnamed;

/**
 * Chest inventory that also tracks the chest tiles beside it so that a pair acts as one for the
 * lid sound. The lid angle and player count are kept in step with clients through block event 1.
 */
public class ChestTileEntity extends TileEntity implements Inventory {
    private ItemStack2[] slots = new ItemStack2[36]; //36 slots

    /** Determines if the check for adjacent chests has taken place. */
    public boolean neighborsLinked = false;

    /** Contains the chest tile located adjacent to this one (if any) */
    public ChestTileEntity northChest;

    /** Contains the chest tile located adjacent to this one (if any) */
    public ChestTileEntity eastChest;

    /** Contains the chest tile located adjacent to this one (if any) */
    public ChestTileEntity westChest;

    /** Contains the chest tile located adjacent to this one (if any) */
    public ChestTileEntity southChest;

    /** The current angle of the lid (between 0 and 1) */
    public float lidAngle;

    /** The angle of the lid last tick */
    public float prevLidAngle;

    /** The number of players currently using this chest */
    public int playersUsing;

    private int ticks;

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int getSizeInventory() {
        // Fixed at 27, and readFromNBT sizes the slot array from this value.
        return 27;
    }

    /**
     * Returns the stack in slot i
     */
    @Override
    public ItemStack2 getStack(int slot) {
        // No bounds check here, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.slots[slot];
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a
     * new stack.
     */
    @Override
    public ItemStack2 decrStackSize(int slot, int count) {
        // An empty slot returns null and does not mark the tile dirty.
        if (this.slots[slot] != null) {
            ItemStack2 removed;

            // When count covers the whole stack, the stored object itself is handed back and the
            // slot is cleared.
            if (this.slots[slot].stackSize <= count) {
                removed = this.slots[slot];
                this.slots[slot] = null;
                this.markDirty();
                return removed;
            } else {
                // Only a partial amount is split off; the zero check below is there in case the
                // split leaves nothing behind.
                removed = this.slots[slot].splitStack(count);

                if (this.slots[slot].stackSize == 0) {
                    this.slots[slot] = null;
                }

                this.markDirty();
                return removed;
            }
        } else {
            return null;
        }
    }

    /**
     * Removes and returns the stack in the given slot.
     */
    @Override
    public ItemStack2 removeStack(int slot) {
        // Unlike decrStackSize, this does not call markDirty.
        if (this.slots[slot] != null) {
            ItemStack2 stack = this.slots[slot];
            this.slots[slot] = null;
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
    	this.slots[slot] = stack;

        // The stack is stored first and then clamped in place, so the slot holds at most 64 items.
        if (stack != null && stack.stackSize > this.getInventoryStackLimit()) {
            stack.stackSize = this.getInventoryStackLimit();
        }

        this.markDirty();
    }

    /**
     * Returns the name of this inventory.
     */
    @Override
    public String getInventoryName() {
        return "container.chest";
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        ListTag items = tag.getList("Items");
        // Loading starts from a fresh array, so any slot missing from the list ends up null.
        this.slots = new ItemStack2[this.getSizeInventory()];

        for (int i = 0; i < items.size(); ++i) {
            CompoundTag itemTag = (CompoundTag) items.get(i);
            // The mask reads the byte as unsigned (0 to 255); slots past the array length are
            // skipped.
            int slot = itemTag.getByte("Slot") & 255;

            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack2.loadFromNbt(itemTag);
            }
        }
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        ListTag items = new ListTag();

        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                CompoundTag itemTag = new CompoundTag();
                // Written as a signed byte and read back with & 255, so slot numbers up to 255
                // round-trip.
                itemTag.putByte("Slot", (byte)i);
                this.slots[i].writeToNbt(itemTag);
                items.add(itemTag);
            }
        }

        tag.put("Items", items);
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * Returns true if this chest is still in the world and the player is close enough to use it.
     */
    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        // The chest must still be the tile at its own position. The player must be within a
        // squared distance of 64, which is 8 blocks from the block centre.
        return this.world.getTileEntity(this.xCoord, this.yCoord, this.zCoord) != this ? false : player.getDistanceSq((double)this.xCoord + 0.5D, (double)this.yCoord + 0.5D, (double)this.zCoord + 0.5D) <= 64.0D;
    }

    /**
     * Resets the cached values, including the adjacent chest check.
     */
    @Override
    public void resetNeighbors() {
        super.resetNeighbors();
        // Clearing the flag makes the next linkNeighbors call scan the four sides again.
        this.neighborsLinked = false;
    }

    /**
     * Performs the check for adjacent chests to determine if this chest is double or not.
     */
    public void linkNeighbors() {
        // Runs once until resetNeighbors clears the flag. All four links are cleared first, so a
        // removed neighbour does not linger.
        if (!this.neighborsLinked) {
            this.neighborsLinked = true;
            this.northChest = null;
            this.eastChest = null;
            this.westChest = null;
            this.southChest = null;

            // The cast relies on every chest block holding a ChestTileEntity. The link is null if
            // no tile entity is there.
            if (this.world.getBlockId(this.xCoord - 1, this.yCoord, this.zCoord) == Block.chest.blockID) {
                this.westChest = (ChestTileEntity)this.world.getTileEntity(this.xCoord - 1, this.yCoord, this.zCoord);
            }

            if (this.world.getBlockId(this.xCoord + 1, this.yCoord, this.zCoord) == Block.chest.blockID) {
                this.eastChest = (ChestTileEntity)this.world.getTileEntity(this.xCoord + 1, this.yCoord, this.zCoord);
            }

            if (this.world.getBlockId(this.xCoord, this.yCoord, this.zCoord - 1) == Block.chest.blockID) {
                this.northChest = (ChestTileEntity)this.world.getTileEntity(this.xCoord, this.yCoord, this.zCoord - 1);
            }

            if (this.world.getBlockId(this.xCoord, this.yCoord, this.zCoord + 1) == Block.chest.blockID) {
                this.southChest = (ChestTileEntity)this.world.getTileEntity(this.xCoord, this.yCoord, this.zCoord + 1);
            }

            // Each linked neighbour is told to rescan, so both halves of a pair agree on the next
            // update.
            if (this.northChest != null) {
                this.northChest.resetNeighbors();
            }

            if (this.southChest != null) {
                this.southChest.resetNeighbors();
            }

            if (this.eastChest != null) {
                this.eastChest.resetNeighbors();
            }

            if (this.westChest != null) {
                this.westChest.resetNeighbors();
            }
        }
    }

    /**
     * Updates the lid angle and plays the open and close sounds.
     */
    @Override
    public void update() {
        super.update();
        // Links are refreshed before the lid logic, because the sound checks depend on them.
        this.linkNeighbors();
        float step;

        if (++this.ticks % (20 * 4) == 0) {
        }
        // Keeps last tick's angle so the two values can be compared.
        this.prevLidAngle = this.lidAngle;
        step = 0.1F;

        double soundCoord;

        // The open sound plays only while the lid is fully shut, and only from the chest with no
        // north or west neighbour, so a pair plays it once.
        if (this.playersUsing > 0 && this.lidAngle == 0.0F && this.northChest == null && this.westChest == null) {
            double soundX = (double)this.xCoord + 0.5D;
             soundCoord = (double)this.zCoord + 0.5D;

            // A south or east neighbour moves the sound 0.5 toward the shared edge, the middle of
            // the pair.
            if (this.southChest != null) {
                soundCoord += 0.5D;
            }

            if (this.eastChest != null) {
                soundX += 0.5D;
            }

            this.world.playSound(soundX, (double)this.yCoord + 0.5D, soundCoord, "random.chestopen", 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
        }

        // The lid moves 0.1 per tick, so a full open or close takes 10 ticks.
        if (this.playersUsing == 0 && this.lidAngle > 0.0F || this.playersUsing > 0 && this.lidAngle < 1.0F) {
            float prevAngle = this.lidAngle;

            if (this.playersUsing > 0) {
                this.lidAngle += step;
            } else {
                this.lidAngle -= step;
            }

            // Clamped before the half-open check so the angle never exceeds 1.
            if (this.lidAngle > 1.0F) {
                this.lidAngle = 1.0F;
            }

            float halfOpen = 0.5F;

            // The close sound fires on the tick the angle crosses below 0.5 on the way down, with
            // the same single-chest and centring rules as opening.
            if (this.lidAngle < halfOpen && prevAngle >= halfOpen && this.northChest == null && this.westChest == null) {
                soundCoord = (double)this.xCoord + 0.5D;
                double soundZ = (double)this.zCoord + 0.5D;

                if (this.southChest != null) {
                    soundZ += 0.5D;
                }

                if (this.eastChest != null) {
                    soundCoord += 0.5D;
                }

                this.world.playSound(soundCoord, (double)this.yCoord + 0.5D, soundZ, "random.chestclosed", 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
            }

            // The lower clamp comes after the sound check, so the crossing is still detected from
            // the unclamped value.
            if (this.lidAngle < 0.0F) {
                this.lidAngle = 0.0F;
            }
        }
    }

    /**
     * Called when a client event is received with the event number and argument
     */
    @Override
    public void receiveClientEvent(int eventId, int value) {
        // Event 1 carries the current player count; other event ids are ignored.
        if (eventId == 1) {
            this.playersUsing = value;
        }
    }

    @Override
    public void openInventory() {
        ++this.playersUsing;
        // Sends the new count to clients as event 1, where receiveClientEvent stores it.
        this.world.notifyBlockEvent(this.xCoord, this.yCoord, this.zCoord, Block.chest.blockID, 1, this.playersUsing);
    }

    @Override
    public void closeInventory() {
        // No floor at zero; each close is expected to match an earlier open.
        --this.playersUsing;
        this.world.notifyBlockEvent(this.xCoord, this.yCoord, this.zCoord, Block.chest.blockID, 1, this.playersUsing);
    }

    /**
     * invalidates a tile entity
     */
    @Override
    public void invalidate() {
        // Resetting and then relinking makes each current neighbour rescan, so none keeps a link
        // to this removed chest.
        this.resetNeighbors();
        this.linkNeighbors();
        super.invalidate();
    }
}
