/*
 * Holds a position and a world time for one entry in RedstoneTorchBlock's per-world toggle
 * history.
 */
package unnamed;

class RecordedEvent {

    int posX;
    int posY;
    int posZ;
    long time;

    public RecordedEvent( int x, int y, int z, long t) {
        posX = x;
        posY = y;
        posZ = z;
        time = t;
    }
}
