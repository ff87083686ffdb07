/*
 * Orders stat list entries by the value the owner's stat file holds for each one in the selected
 * sort column, scaled by the owner's sort direction. Each entry's integer value indexes the stat
 * array for that column: mined blocks, crafted objects or used objects.
 */
package unnamed;

import java.util.Comparator;

class ItemSortComparator implements Comparator {
	final ContainerScreen helper;
	final StatSlotList owner;

	ItemSortComparator(StatSlotList owner, ContainerScreen helper) {
		this.owner = owner;
		this.helper = helper;
	}

	public int compareItems(ValueStat first, ValueStat second) {
		int firstId = first.getValue();
		int secondId = second.getValue();
		Stat firstStat = null;
		Stat secondStat = null;
		// A column other than 0, 1 or 2 leaves both stats null, so the entries fall straight to id
		// order.
		if(this.owner.sortColumn == 2) {
			firstStat = StatList.mineBlockStatArray[firstId];
			secondStat = StatList.mineBlockStatArray[secondId];
		} else if(this.owner.sortColumn == 0) {
			firstStat = StatList.objectCraftStats[firstId];
			secondStat = StatList.objectCraftStats[secondId];
		} else if(this.owner.sortColumn == 1) {
			firstStat = StatList.objectUseStats[firstId];
			secondStat = StatList.objectUseStats[secondId];
		}

		// entries without a stat in the sorted column go last; ties fall back to id order
		if(firstStat != null || secondStat != null) {
			if(firstStat == null) {
				return 1;
			}

			if(secondStat == null) {
				return -1;
			}

			int firstValue = ContainerScreen.getStatFile(this.owner.screen).readStat(firstStat);
			int secondValue = ContainerScreen.getStatFile(this.owner.screen).readStat(secondStat);
			if(firstValue != secondValue) {
				// With sortDirection 1, values 5 and 3 give 2, which puts the larger value later;
				// with -1 the result is -2.
				return (firstValue - secondValue) * this.owner.sortDirection;
			}
		}

		return firstId - secondId;
	}

	@Override
	public int compare(Object first, Object second) {
		return this.compareItems((ValueStat)first, (ValueStat)second);
	}
}
