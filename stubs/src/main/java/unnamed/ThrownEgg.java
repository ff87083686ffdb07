// Stand-in for the game's thrown egg.
package unnamed;

public class ThrownEgg extends Fireball {
    public ThrownEgg(World world) {
        super(world);
    }

    public ThrownEgg(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public ThrownEgg(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }
}
