/*
 * Weighted loot table entry naming an item id, metadata and a count range. The static addLoot
 * methods draw entries through WeightedRandom and put the items into random slots of a chest or
 * dispenser.
 */
package unnamed;

import java.util.Random;

public class LootEntry extends Node
{
	private int itemId;
	private int metadata;
	private int minCount;
	private int maxCount;

	public LootEntry(int itemId, int metadata, int minCount, int maxCount, int weight)
	{
		super(weight);
		this.itemId = itemId;
		this.metadata = metadata;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	public static void addLoot(Random random, LootEntry[] pool, ChestTileEntity chest, int count)
	{
		for(int i = 0; i < count; i++) {
			LootEntry entry = (LootEntry)WeightedRandom.getRandomItem(random, pool);

			// The count is uniform in minCount..maxCount inclusive: with 2 and 5, nextInt(4)
			// yields 0..3, giving 2..5.
			int itemCount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);

			// Counts above the item's stack limit are spread as single-item stacks; each placement
			// picks a random slot and setStack replaces whatever lies there, so one slot can be
			// hit more than once.
			if(Items.itemsList[entry.itemId].getItemStackLimit() >= itemCount) {
				ItemStack2 stack = new ItemStack2(entry.itemId, itemCount, entry.metadata);
				chest.setStack(random.nextInt(chest.getSizeInventory()), stack);
			}
			else {
				for(int j = 0; j < itemCount; j++) {
					ItemStack2 stack = new ItemStack2(entry.itemId, 1, entry.metadata);
					chest.setStack(random.nextInt(chest.getSizeInventory()), stack);
				}
			}
		}
	}

	public static void addLoot(Random random, LootEntry[] pool, TileEntityDispenser chest, int count) {
		for(int i = 0; i < count; i++) {
			LootEntry entry = (LootEntry)WeightedRandom.getRandomItem(random, pool);

			int itemCount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);

			if(Items.itemsList[entry.itemId].getItemStackLimit() >= itemCount) {
				ItemStack2 stack = new ItemStack2(entry.itemId, itemCount, entry.metadata);
				chest.setStack(random.nextInt(chest.getSizeInventory()), stack);
			}
			else {
				for(int j = 0; j < itemCount; j++) {
					ItemStack2 stack = new ItemStack2(entry.itemId, 1, entry.metadata);
					chest.setStack(random.nextInt(chest.getSizeInventory()), stack);
				}
			}
		}
	}
}
