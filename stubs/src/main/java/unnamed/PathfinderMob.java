// Stand-in for the game's path-finding mob rendered with the villager model.
package unnamed;

public class PathfinderMob extends Livestock {
    public PathfinderMob(World world) {
        super(world);
    }
}
