// Stand-in for the game's dropped item entity: an item stack lying in the world, with its age and pickup delay.
package unnamed;

public class EntityItem extends Entity {
    public ItemStack2 item;
    public int age;
    public int pickupDelay;
    public float hoverStart = (float)(Math.random() * Math.PI * 2.0D);

    public EntityItem(World world) {
        super(world);
        setSize(0.25F, 0.25F);
        yOffset = height / 2.0F;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack2 item) {
        this(world);
        setPosition(x, y, z);
        this.item = item;
        rotationYaw = (float)(Math.random() * 360.0D);
        motionX = (float)(Math.random() * 0.2D - 0.1D);
        motionY = 0.2D;
        motionZ = (float)(Math.random() * 0.2D - 0.1D);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        motionY -= 0.04D;
        moveEntity(motionX, motionY, motionZ);
        // Fixed in this stub, while the game uses the slipperiness of the block below times 0.98.
        float friction = onGround ? 0.58800006F : 0.98F;
        motionX *= friction;
        motionY *= 0.98D;
        motionZ *= friction;
        if (onGround) {
            motionY *= -0.5D;
        }
        if (++age >= 6000) {
            setDead();
        }
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        // The stack is not loaded here, unlike the game.
        age = tag.getShort("Age");
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        tag.putShort("Age", (short)age);
    }
}
