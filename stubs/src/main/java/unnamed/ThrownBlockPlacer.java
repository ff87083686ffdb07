// Stand-in for the game's small fireball: the fireball-style projectile (EntityArrow) at a smaller size.
package unnamed;

public class ThrownBlockPlacer extends EntityArrow {
    public ThrownBlockPlacer(World world) {
        super(world);
        setSize(0.3125F, 0.3125F);
    }

    public ThrownBlockPlacer(World world, double x, double y, double z, double velX, double velY, double velZ) {
        super(world, x, y, z, velX, velY, velZ);
        setSize(0.3125F, 0.3125F);
    }
}
