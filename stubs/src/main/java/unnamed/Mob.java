// Stand-in for the game's generic hostile mob.
package unnamed;

public class Mob extends HostileMob {
    public Mob(World world) {
        super(world);
    }
}
