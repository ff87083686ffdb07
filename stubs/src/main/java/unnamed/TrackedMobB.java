// Stand-in for the game's mob the entity tracker follows every few ticks.
package unnamed;

public class TrackedMobB extends Livestock {
    public TrackedMobB(World world) {
        super(world);
    }
}
