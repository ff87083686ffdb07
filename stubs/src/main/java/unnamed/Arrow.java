// Stand-in for the game's arrow: a projectile fired by a bow, a dispenser or a mob.
package unnamed;

public class Arrow extends Entity {
    public EntityLivingBase shooter;
    public int canBePickedUp = 0;
    private boolean critical = false;
    private double damage = 2.0D;
    private int knockbackStrength;

    public Arrow(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }

    public Arrow(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
    }

    public Arrow(World world, EntityLivingBase shooter, float speed) {
        this(world);
        this.shooter = shooter;
        setLocationAndAngles(shooter.posX, shooter.posY + (double)shooter.getEyeHeight(), shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        float yaw = rotationYaw / 180.0F * (float)Math.PI;
        float pitch = rotationPitch / 180.0F * (float)Math.PI;
        // The game's arrow shifts sideways from the eye before firing and fires at 1.5 times the
        // given speed; here it starts at the eye and uses the speed as given.
        shoot(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), speed, 1.0F);
    }

    public Arrow(World world, EntityLivingBase shooter, EntityLivingBase target, float speed, float inaccuracy) {
        this(world);
        this.shooter = shooter;
        setPosition(shooter.posX, shooter.posY + (double)shooter.getEyeHeight(), shooter.posZ);
        shoot(target.posX - posX, target.posY + (double)target.getEyeHeight() - posY, target.posZ - posZ, speed, inaccuracy);
    }

    /** Sets the motion along the given direction at the given speed, and faces it. */
    public void shoot(double dx, double dy, double dz, float speed, float inaccuracy) {
        // Unlike the game, which adds random spread scaled by inaccuracy, this ignores inaccuracy
        // and fires exactly along the direction.
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length == 0.0D) {
            return;
        }
        motionX = dx / length * speed;
        motionY = dy / length * speed;
        motionZ = dz / length * speed;
        double horizontal = Math.sqrt(motionX * motionX + motionZ * motionZ);
        prevRotationYaw = rotationYaw = (float)(Math.atan2(motionX, motionZ) * 180.0D / Math.PI);
        prevRotationPitch = rotationPitch = (float)(Math.atan2(motionY, horizontal) * 180.0D / Math.PI);
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public boolean isCritical() {
        return critical;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return damage;
    }

    public void setKnockbackStrength(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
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
