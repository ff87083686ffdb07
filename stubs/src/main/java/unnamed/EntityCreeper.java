// Stand-in for the game's creeper: a hostile mob that swells before it explodes.
package unnamed;

public class EntityCreeper extends HostileMob {
    public EntityCreeper(World world) {
        super(world);
    }
}
