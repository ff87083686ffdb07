// Stand-in for the game's thrown snowball.
package unnamed;

public class ThrownSnowball extends Fireball {
    public ThrownSnowball(World world) {
        super(world);
    }

    public ThrownSnowball(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public ThrownSnowball(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }
}
