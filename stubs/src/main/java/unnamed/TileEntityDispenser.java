// Stand-in for the game's dispenser tile entity: the nine item slots of a dispenser.
package unnamed;

import java.util.Random;

public class TileEntityDispenser extends TileEntity implements Inventory {
    private ItemStack2[] slots = new ItemStack2[9];
    private Random random = new Random();

    @Override
    public int getSizeInventory() {
        return slots.length;
    }

    @Override
    public ItemStack2 getStack(int slot) {
        return slots[slot];
    }

    @Override
    public ItemStack2 decrStackSize(int slot, int amount) {
        ItemStack2 stack = slots[slot];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= amount) {
            slots[slot] = null;
            markDirty();
            return stack;
        }
        ItemStack2 taken = stack.splitStack(amount);
        if (stack.stackSize == 0) {
            slots[slot] = null;
        }
        markDirty();
        return taken;
    }

    @Override
    public ItemStack2 removeStack(int slot) {
        ItemStack2 stack = slots[slot];
        slots[slot] = null;
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack2 stack) {
        slots[slot] = stack;
        if (stack != null && stack.stackSize > getInventoryStackLimit()) {
            stack.stackSize = getInventoryStackLimit();
        }
        markDirty();
    }

    /** A random filled slot, or -1 when every slot is empty. */
    public int getRandomSlot() {
        int chosen = -1;
        int seen = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && random.nextInt(++seen) == 0) {
                chosen = i;
            }
        }
        return chosen;
    }

    /** Puts the stack into the first empty slot and returns it, or -1 when none is empty. */
    public int findSlotForStack(ItemStack2 stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null || slots[i].itemId == 0) {
                setStack(i, stack);
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getInventoryName() {
        return "container.dispenser";
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        // Always true here. The game's dispenser allows use only while this tile entity is still
        // at its position and the player is within 8 blocks of it.
        return true;
    }

    @Override
    public void openInventory() {
    }

    @Override
    public void closeInventory() {
    }
}
