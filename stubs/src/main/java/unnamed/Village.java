// Stand-in for the game's village: the doors a village holds (village logic is not rebuilt).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Village {
    private final World world;
    private final List doors = new ArrayList();
    private final Vec32 center = new Vec32(0.0D, 0.0D, 0.0D);

    public Village(World world) {
        this.world = world;
    }

    /**
     * Empty here; the game's tick updates doors and villagers.
     */
    public void tick(int tickCounter) {
    }

    /**
     * Always false here, unlike the game, where a doorless village is abandoned.
     */
    public boolean isAbandoned() {
        return false;
    }

    public Vec32 getCenter() {
        return this.center;
    }

    public int getRadius() {
        return 0;
    }

    public void addDoor(SearchArea door) {
        this.doors.add(door);
    }

    public SearchArea getDoorAt(int x, int y, int z) {
        for (Iterator iterator = this.doors.iterator(); iterator.hasNext(); ) {
            SearchArea door = (SearchArea) iterator.next();
            if (door.minX == x && door.minZ == z && Math.abs(door.minY - y) <= 1) {
                return door;
            }
        }
        return null;
    }

    public SearchArea getDoorInfo(int x, int y, int z) {
        return null;
    }

    public int getDoorCount() {
        return this.doors.size();
    }

    public int getTicksSinceLastDoor() {
        return 0;
    }

    public int getVillagerCount() {
        return 0;
    }

    public boolean isInRange(int x, int y, int z) {
        return false;
    }

    public EntityLivingBase findNearestVillageAggressor(EntityLivingBase entity) {
        return null;
    }
}
