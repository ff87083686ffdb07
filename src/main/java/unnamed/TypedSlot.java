/*
 * Extends Node with a Class, a slot index and a slot count.
 */
package unnamed;

public class TypedSlot extends Node {
	public Class type;
	public int slotIndex;
	public int slotCount;

	public TypedSlot(Class type0, int id, int index, int count) {
		super(id);
		type = type0;
		slotIndex = index;
		slotCount = count;
	}
}
