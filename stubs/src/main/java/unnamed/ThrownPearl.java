// Stand-in for the game's thrown ender pearl.
package unnamed;

public class ThrownPearl extends Fireball {
    public ThrownPearl(World world) {
        super(world);
    }

    public ThrownPearl(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public ThrownPearl(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }
}
