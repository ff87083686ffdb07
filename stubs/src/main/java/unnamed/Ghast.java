// Stand-in for the game's ghast, a flying mob.
package unnamed;

public class Ghast extends TravelingEntity {
    public Ghast(World world) {
        super(world);
    }
}
