// Stand-in for the game's small thrown projectile (thrown by hand, a dispenser or a mob).
package unnamed;

public class Fireball extends Entity {
    public EntityLivingBase thrower;

    public Fireball(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    public Fireball(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
    }

    public Fireball(World world, EntityLivingBase thrower) {
        this(world);
        this.thrower = thrower;
        setLocationAndAngles(thrower.posX, thrower.posY + (double)thrower.getEyeHeight(), thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
    }

    /** Sets the motion along the given direction at the given speed, and faces it. */
    public void shoot(double dx, double dy, double dz, float speed, float inaccuracy) {
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length == 0.0D) {
            return;
        }
        // Inaccuracy is ignored and the aim is exact; the game's thrown projectiles add random
        // spread scaled by it.
        motionX = dx / length * speed;
        motionY = dy / length * speed;
        motionZ = dz / length * speed;
        double horizontal = Math.sqrt(motionX * motionX + motionZ * motionZ);
        prevRotationYaw = rotationYaw = (float)(Math.atan2(motionX, motionZ) * 180.0D / Math.PI);
        prevRotationPitch = rotationPitch = (float)(Math.atan2(motionY, horizontal) * 180.0D / Math.PI);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }
}
