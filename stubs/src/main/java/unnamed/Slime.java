// Stand-in for the game's slime mob.
package unnamed;

public class Slime extends Livestock {
    public Slime(World world) {
        super(world);
    }
}
