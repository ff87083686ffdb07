/*
 * Four doorway styles that DoorPiece picks at random and draws.
 */
package unnamed;

public enum DoorType {
    OPENING,
    WOOD_DOOR,
    GRATES,
    IRON_DOOR;

    public static DoorType[] getValues() {
        return (DoorType[])values().clone();
    }
}
