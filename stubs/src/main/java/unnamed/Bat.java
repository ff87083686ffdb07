// Stand-in for the game's bat mob.
package unnamed;

public class Bat extends Livestock {
    public Bat(World world) {
        super(world);
    }
}
