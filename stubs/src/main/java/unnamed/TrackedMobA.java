// Stand-in for the game's large mob the entity tracker follows from far.
package unnamed;

public class TrackedMobA extends Livestock {
    public TrackedMobA(World world) {
        super(world);
    }
}
