/*
 * Kinds of ray hit; valuesCopy returns a fresh clone of the constants array.
 */
package unnamed;

public enum HitType {

	TILE,
	ENTITY;

	public static HitType[] valuesCopy() {
		return (HitType[]) values().clone();
	}

}
