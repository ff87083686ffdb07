// Stand-in for the game's map view that draws a map on a worker thread: the map position and scale; drawing is not rebuilt.
package unnamed;

import java.util.Map;

public class MapOwner {
    private int mapX;
    private int mapZ;
    private int mapScale;
    private boolean running;

    public MapOwner(int mapX, int mapZ, int mapScale) {
        this.mapX = mapX;
        this.mapZ = mapZ;
        this.mapScale = mapScale;
    }

    /** Draws the map on a worker thread. */
    public void start(Map map) {
        this.running = true;
        new MapWorkerThread(this, map).start();
    }

    public boolean isRunning() {
        return this.running;
    }

    static void renderMap(MapOwner owner, Map map, int x, int z, int scale) {
    }

    static int getMapX(MapOwner owner) {
        return owner.mapX;
    }

    static int getMapZ(MapOwner owner) {
        return owner.mapZ;
    }

    static int getMapScale(MapOwner owner) {
        return owner.mapScale;
    }

    static boolean setRunning(MapOwner owner, boolean running) {
        return owner.running = running;
    }
}
