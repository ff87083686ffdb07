/*
 * Tracks villages by discovering wooden doors. Positions queued with addDoorPosition are scanned
 * one per tick: scanVillageArea refreshes known doors or turns new ones into SearchArea entries in
 * doorUpdates, and assignDoorsToVillages then attaches each entry to a nearby village or starts a
 * new one. tick also advances every village with a shared counter and drops abandoned villages.
 * getNearestVillage and getVillages expose the resulting list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VillageCollection {
    private World world;
    /**
     * Positions waiting to be scanned, taken from the front in first-in, first-out order.
     */
    private final List doorCandidates = new ArrayList();
    /**
     * Doors found this tick and not yet assigned; the list is cleared at the end of every tick.
     */
    private final List doorUpdates = new ArrayList();
    private final List villages = new ArrayList();
    private int tickCounter = 0;

    public VillageCollection(World world) {
        this.world = world;
    }

    public void addDoorPosition(int x, int y, int z) {
        // The size check runs before the add, so the queue can reach 65 entries; duplicate
        // positions are skipped.
        if (this.doorCandidates.size() <= 64 && !this.hasDoorPosition(x, y, z)) {
            this.doorCandidates.add(new Vec32(x, y, z));
        }
    }

    public void tick() {
        ++this.tickCounter;
        Iterator iterator = this.villages.iterator();

        while (iterator.hasNext()) {
            Village village = (Village) iterator.next();
            // Order matters: villages tick, abandoned ones are dropped, one queued position is
            // scanned, and only then are new doors assigned.
            village.tick(this.tickCounter);
        }

        this.removeDeadVillages();
        this.processNextDoor();
        this.assignDoorsToVillages();
    }

    private void removeDeadVillages() {
        Iterator iterator = this.villages.iterator();

        while (iterator.hasNext()) {
            if (((Village) iterator.next()).isAbandoned()) {
                iterator.remove();
            }
        }
    }

    public List getVillages() {
        return this.villages;
    }

    public Village getNearestVillage(int x, int y, int z, int range) {
        Village nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        Iterator iterator = this.villages.iterator();

        while (iterator.hasNext()) {
            Village village = (Village) iterator.next();
            float distance = (float) village.getCenter().distanceSqTo(x, y, z);

            // Squared distances are compared. A village counts only within range plus its radius:
            // radius 32 and range 1 allow 33 squared, which is 1089. The closest such village
            // wins, and the result is null if none qualifies.
            if (distance < nearestDistance) {
                int maxDistance = range + village.getRadius();

                if (distance <= (float) (maxDistance * maxDistance)) {
                    nearest = village;
                    nearestDistance = distance;
                }
            }
        }

        return nearest;
    }

    private void processNextDoor() {
        if (!this.doorCandidates.isEmpty()) {
            this.scanVillageArea((Vec32) this.doorCandidates.remove(0));
        }
    }

    private void assignDoorsToVillages() {
        Iterator doorIterator = this.doorUpdates.iterator();
        boolean added;

        while (doorIterator.hasNext()) {
            SearchArea door = (SearchArea) doorIterator.next();
            added = false;
            Iterator villageIterator = this.villages.iterator();

            while (villageIterator.hasNext()) {
                Village village = (Village) villageIterator.next();
                // Each door joins the first village within 32 blocks beyond that village's radius.
                // Otherwise a new village is created and added, so later doors in the same batch
                // can join it.
                int distance = (int) village.getCenter().distanceSqTo(door.minX, door.minY, door.minZ);
                int maxDistance = 32 + village.getRadius();

                if (distance <= maxDistance * maxDistance) {
                    village.addDoor(door);
                    added = true;
                    break;
                }
            }

            if (!added) {
                Village newVillage = new Village(this.world);
                newVillage.addDoor(door);
                this.villages.add(newVillage);
            }
        }

        this.doorUpdates.clear();
    }

    private void scanVillageArea(Vec32 center) {
        byte rangeX = 16;
        byte rangeY = 4;
        byte rangeZ = 16;

        // Scans a 32 by 8 by 32 box around the position: offsets -16 to 15 on x and z, and -4 to 3
        // on y.
        for (int x = (int) center.x - rangeX; x < center.x + rangeX; ++x) {
            for (int y = (int) center.y - rangeY; y < center.y + rangeY; ++y) {
                for (int z = (int) center.z - rangeZ; z < center.z + rangeZ; ++z) {
                    if (this.isDoorBlock(x, y, z)) {
                        SearchArea door = this.getDoorAt(x, y, z);

                        if (door == null) {
                            this.addDoorCandidateAt(x, y, z);
                        } else {
                            // A known door gets the current tick stored in its height field.
                            door.height = this.tickCounter;
                        }
                    }
                }
            }
        }
    }

    private SearchArea getDoorAt(int x, int y, int z) {
        // Matches an exact x and z with y within one block, checking pending doors before the
        // doors held by villages.
        Iterator iterator = this.doorUpdates.iterator();
        SearchArea door;

        do {
            if (!iterator.hasNext()) {
                iterator = this.villages.iterator();
                SearchArea found;

                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    Village village = (Village) iterator.next();
                    found = village.getDoorAt(x, y, z);
                } while (found == null);

                return found;
            }

            door = (SearchArea) iterator.next();
        } while (door.minX != x || door.minZ != z || Math.abs(door.minY - y) > 1);

        return door;
    }

    private void addDoorCandidateAt(int x, int y, int z) {
        int orientation = ((DoorBlock) Block.doorWood).getOrientation(this.world, x, y, z);

        // The door's orientation picks the axis: a value other than 0 or 2 samples along z,
        // otherwise along x. Five cells on each side are tested for sky; a sky cell on the
        // negative side subtracts 1 and one on the positive side adds 1.
        if (orientation != 0 && orientation != 2) {
            byte skyBalance = 0;

            int offset;

            for (offset = -5; offset < 0; ++offset) {
                if (this.world.canSeeSky(x, y, z + offset)) {
                    --skyBalance;
                }
            }

            for (offset = 1; offset <= 5; ++offset) {
                if (this.world.canSeeSky(x, y, z + offset)) {
                    ++skyBalance;
                }
            }

            // Equal sky on both sides gives balance 0 and the door is dropped. Otherwise the
            // recorded ±2 takes the sign opposite the sky-heavier side: three sky cells at +z and
            // one at -z give balance 2 and record -2.
            if (skyBalance != 0) {
                this.doorUpdates.add(new SearchArea(x, y, z, 0, skyBalance > 0 ? -2 : 2, this.tickCounter));
            }
        } else {
            byte skyBalance = 0;

            int offset;

            for (offset = -5; offset < 0; ++offset) {
                if (this.world.canSeeSky(x + offset, y, z)) {
                    --skyBalance;
                }
            }

            for (offset = 1; offset <= 5; ++offset) {
                if (this.world.canSeeSky(x + offset, y, z)) {
                    ++skyBalance;
                }
            }

            if (skyBalance != 0) {
                this.doorUpdates.add(new SearchArea(x, y, z, skyBalance > 0 ? -2 : 2, 0, this.tickCounter));
            }
        }
    }

    private boolean hasDoorPosition(int x, int y, int z) {
        // A linear scan for an exact coordinate match.
        Iterator iterator = this.doorCandidates.iterator();

        Vec32 candidate;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = (Vec32) iterator.next();
        } while (candidate.x != x || candidate.y != y || candidate.z != z);

        return true;
    }

    private boolean isDoorBlock(int x, int y, int z) {
        return this.world.getBlockId(x, y, z) == Block.doorWood.blockID;
    }
}
