/*
 * Pairs a village with a door reference and an integer distance, all set at construction.
 */
package unnamed;

class DoorInfo {
    public EntityLivingBase door;
    public int distance;
    final Village village;

    DoorInfo(Village village, EntityLivingBase door, int distance) {
        this.village = village;
        this.door = door;
        this.distance = distance;
    }
}
