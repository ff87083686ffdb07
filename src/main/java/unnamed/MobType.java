/*
 * Three mob categories, with copyValues returning a copy of the constants.
 */
package unnamed;

public enum MobType {
	UNDEFINED, UNDEAD, ARTHROPOD;
	
	
	public static MobType[] copyValues() {
		return (MobType[]) values().clone();
	}
}
