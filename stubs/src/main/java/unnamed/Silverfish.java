// Stand-in for the game's silverfish mob.
package unnamed;

public class Silverfish extends HostileMob {
    public Silverfish(World world) {
        super(world);
    }
}
