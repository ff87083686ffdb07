// Stand-in for the game's thrown bottle of experience.
package unnamed;

public class ThrownExpBottle extends Fireball {
    public ThrownExpBottle(World world) {
        super(world);
    }

    public ThrownExpBottle(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public ThrownExpBottle(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }
}
