/*
 * Keeps one static table of ints that holds 65536 entries by default and can be replaced as a
 * whole.
 */
package unnamed;

public class LightTable {
	private static int[] lightTable = new int[65536];

	/**
	 * Stores the caller's array reference, so later changes the caller makes to that array are
	 * seen through this class.
	 */
	public static void setLightTable(int[] table) {
		lightTable = table;
	}

}
