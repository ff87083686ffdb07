/*
 * Runs the enchanting table screen: one item slot plus the player's 36 inventory slots, three
 * option costs, and the logic that applies enchantments. Placing an item marks the slot dirty,
 * which calls back into onEnchantSlotChanged. That method counts nearby bookshelves, rolls the
 * three costs through EnchantmentHelper and broadcasts them to listeners as progress-bar
 * properties 0 to 2, which setProperty writes back on the receiving side. enchantItem spends
 * levels, applies the rolled list and re-rolls. Closing the menu drops whatever is left in the
 * slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class EnchantmentMenu extends Container {

    /**
     * Passing this menu lets the slot call onEnchantSlotChanged whenever it is marked dirty.
     */
    public Inventory enchantSlot = new EnchantSlot(this, "Enchant", 1);
    private World world;
    private int posX;
    private int posY;
    private int posZ;
    private Random random = new Random();
    /**
     * Replaced with a fresh random value each time a usable item sits in the slot.
     */
    public long enchantSeed;
    /**
     * Cost of each of the three options, indexed by option id; a value of 0 makes enchantItem
     * reject that option.
     */
    public int[] enchantLevels = new int[3];

    public EnchantmentMenu(PlayerInventory playerInventory, World world, int x, int y, int z) {
        this.world = world;
        posX = x;
        posY = y;
        posZ = z;
        // The enchant slot is added first, so it is container index 0, which transferStackInSlot
        // relies on.
        addSlotToContainer(new ItemSlot(this, enchantSlot, 0, 25, 47));

        int slotRow;
        int slotCol;
        for (slotRow = 0; slotRow < 3; ++slotRow) {
            for (slotCol = 0; slotCol < 9; ++slotCol) {
                // Main inventory rows use player indices 9 to 35 and become container indices 1 to
                // 27; e.g. row 2, column 8 is player index 35, drawn at x 152, y 120.
                addSlotToContainer(new Slot(playerInventory, slotCol + slotRow * 9 + 9, 8 + slotCol * 18, 84 + slotRow * 18));
            }
        }

        for (slotCol = 0; slotCol < 9; ++slotCol) {
            // Hotbar uses player indices 0 to 8 and becomes container indices 28 to 36, giving 37
            // slots in total.
            addSlotToContainer(new Slot(playerInventory, slotCol, 8 + slotCol * 18, 142));
        }

    }

    /**
     * Sends the current costs at once so a newly added listener does not wait for the next
     * broadcast.
     */
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        listener.sendProgressBarUpdate(this, 0, enchantLevels[0]);
        listener.sendProgressBarUpdate(this, 1, enchantLevels[1]);
        listener.sendProgressBarUpdate(this, 2, enchantLevels[2]);
    }

    public void broadcastChanges() {
        super.broadcastChanges();

        // The three costs are resent on every broadcast, not only when they change.
        for (ContainerListener listener : (List<ContainerListener>) listeners) {
            listener.sendProgressBarUpdate(this, 0, enchantLevels[0]);
            listener.sendProgressBarUpdate(this, 1, enchantLevels[1]);
            listener.sendProgressBarUpdate(this, 2, enchantLevels[2]);
        }

    }

    /**
     * Ids 0 to 2 match the property ids sent in broadcastChanges; any other id goes to the parent.
     */
    public void setProperty(int id, int value) {
        if (id >= 0 && id <= 2) {
            enchantLevels[id] = value;
        } else {
            super.setProperty(id, value);
        }

    }

    public void onEnchantSlotChanged(Inventory inventory) {
        if (inventory == enchantSlot) {
            ItemStack2 stack = inventory.getStack(0);
            // An empty slot or an unusable item falls to the else branch and zeroes all three
            // costs.
            if(stack != null && stack.isUsable()) {
                enchantSeed = random.nextLong();
                // While processingLightUpdates is set, the seed still changes but the costs keep
                // their old values.
                if (!this.world.processingLightUpdates) {
                    // Count bookshelves around the table that are not blocked by the ring of air next to it.
                    int bookshelves = 0;

                    // Visits the eight neighbours of the table; a neighbour counts only if it and
                    // the block above it are air.
                    for (int dz = -1; dz <= 1; ++dz) {
                        for (int dx = -1; dx <= 1; ++dx) {
                            if ((dz != 0 || dx != 0) && this.world.isAirBlock(posX + dx, posY, posZ + dz) && this.world.isAirBlock(posX + dx, posY + 1, posZ + dz)) {
                                // Checks two blocks out in the neighbour's direction, at table
                                // height and one above; e.g. dx 1, dz 0 checks x+2, z.
                                if (this.world.getBlockId(posX + dx * 2, posY, posZ + dz * 2) == Block.bookshelf.blockID) {
                                    ++bookshelves;
                                }

                                if (this.world.getBlockId(posX + dx * 2, posY + 1, posZ + dz * 2) == Block.bookshelf.blockID) {
                                    ++bookshelves;
                                }

                                // Diagonal neighbours also check the two side positions; dx 1, dz
                                // 1 adds x+2,z+1 and x+1,z+2. Every checked position is distinct,
                                // so the count is at most 32.
                                if (dx != 0 && dz != 0) {
                                    if (this.world.getBlockId(posX + dx * 2, posY, posZ + dz) == Block.bookshelf.blockID) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockId(posX + dx * 2, posY + 1, posZ + dz) == Block.bookshelf.blockID) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockId(posX + dx, posY, posZ + dz * 2) == Block.bookshelf.blockID) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockId(posX + dx, posY + 1, posZ + dz * 2) == Block.bookshelf.blockID) {
                                        ++bookshelves;
                                    }
                                }
                            }
                        }
                    }

                    for (int slot = 0; slot < 3; ++slot) {
                        // Each option gets its own call with the same random source and bookshelf
                        // count, so the three rolls differ.
                        enchantLevels[slot] = EnchantmentHelper.calcEnchantLevel(random, slot, bookshelves, stack);
                    }

                    // Pushes the new costs to listeners at once.
                    broadcastChanges();
                }
            } else {
                for (int slot = 0; slot < 3; ++slot) {
                    // The cleared costs are not broadcast here; listeners see them on the next
                    // broadcastChanges.
                    enchantLevels[slot] = 0;
                }
            }
        }

    }

    public boolean enchantItem(EntityPlayer player, int id) {
        ItemStack2 stack = enchantSlot.getStack(0);
        // The option must exist and cost more than 0, and the player needs at least that many
        // levels unless in creative mode.
        if (id >= 0 && id < enchantLevels.length && enchantLevels[id] > 0 && stack != null && (player.experienceLevel >= enchantLevels[id] || player.capabilities.isCreativeMode)) {
            if (!this.world.processingLightUpdates) {
                // A null list means nothing is applied and no levels are spent.
                List enchantments = EnchantmentHelper.buildEnchantmentList(random, stack, enchantLevels[id]);
                if (enchantments != null) {
                    player.removeExperienceLevels(enchantLevels[id]);
                    Iterator iterator = enchantments.iterator();

                    while (iterator.hasNext()) {
                        ItemEntry entry = (ItemEntry) iterator.next();
                        stack.addEnchantment(entry.enchantment, entry.level);
                    }

                    // Rolls a new seed and new costs for the now enchanted item.
                    onEnchantSlotChanged(enchantSlot);
                }
            }

            // True whenever the checks above pass, even if processingLightUpdates skipped the
            // enchanting.
            return true;
        } else {
            return false;
        }
    }

    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        // The item is removed from the slot and dropped by the player so it is not lost when the
        // menu closes.
        if (!world.processingLightUpdates) {
            ItemStack2 stack = enchantSlot.removeStack(0);
            if(stack != null) {
                player.dropPlayerItem(stack);
            }
        }
    }

    public boolean canInteractWith(EntityPlayer player) {
        // Squared distance 64 means within 8 blocks of the table block's centre; the menu also
        // closes if the table is gone.
        return world.getBlockId(posX, posY, posZ) != Block.enchantmentTable.blockID ? false : player.getDistanceSq((double) posX + 0.5D, (double) posY + 0.5D, (double) posZ + 0.5D) <= 64.0D;
    }

    public ItemStack2 transferStackInSlot(int index) {
        ItemStack2 result = null;
        Slot slot = (Slot) inventorySlots.get(index);
        if(slot != null && slot.hasStack()) {
            ItemStack2 stack = slot.getStack();
            result = stack.copy();
            if(index == 0) {
                // From the enchant slot, the stack is merged into container indices 1 to 37, with
                // the last flag set to true.
                if(!mergeItemStack(stack, 1, 37, true)) {
                    return null;
                }
            } else {
                // Moving into the enchant slot is refused if it is occupied or will not accept the
                // item.
                if (((Slot) inventorySlots.get(0)).hasStack() || !((Slot) inventorySlots.get(0)).isItemValid(stack)) {
                    return null;
                }

                // A single tagged item is moved whole. Otherwise one item is split off as a new
                // stack with the same id and damage, leaving e.g. 4 of 5 behind.
                if (stack.hasTagCompound() && stack.stackSize == 1) {
                    ((Slot) inventorySlots.get(0)).putStack(stack.copy());
                    stack.stackSize = 0;
                } else if (stack.stackSize >= 1) {
                    ((Slot) inventorySlots.get(0)).putStack(new ItemStack2(stack.itemId, 1, stack.getItemDamage()));
                    --stack.stackSize;
                }
            }

            if (stack.stackSize == 0) {
                slot.putStack((ItemStack2) null);
            } else {
                slot.onSlotChanged();
            }

            // An unchanged size means nothing moved, so null is returned before the pickup hook
            // runs.
            if (stack.stackSize == result.stackSize) {
                return null;
            }

            slot.onPickupFromSlot(stack);
        }

        return result;
    }
}
