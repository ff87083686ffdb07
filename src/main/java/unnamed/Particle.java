/*
 * Base class for short-lived visual effects. The constructor gives each particle a random speed,
 * size and lifetime, plus an upward lift. onUpdate runs once per tick, applies drag and ground
 * friction, and kills the particle once age passes maxAge. render only adds one camera-facing quad
 * to a tessellator batch that the caller has already started. Subclasses often reset scale and
 * then delegate to this render. The static camera coordinates are shared by every particle and
 * must be set before rendering.
 */
package unnamed;

public class Particle extends Entity {

    private int textureIndex;
    protected float uOffset;
    protected float vOffset;
    protected int age;
    protected int maxAge;
    protected float scale;

    protected float gravity;
    protected float red;
    protected float green;
    protected float blue;
	/**
	 * Every particle subtracts these from its interpolated position, so vertices end up
	 * camera-relative.
	 */
	public static double cameraX;
	public static double cameraY;
	public static double cameraZ;

    public Particle(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world);
        age = 0;
        maxAge = 0;
        setSize(0.2F, 0.2F);
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        blue = green = red = 1.0F;

        // Each axis gets the requested velocity plus random jitter in [-0.4, 0.4].
        motionX = vx + (double)((float)(Math.random() * 2D - 1.0D) * 0.4F);
        motionY = vy + (double)((float)(Math.random() * 2D - 1.0D) * 0.4F);
        motionZ = vz + (double)((float)(Math.random() * 2D - 1.0D) * 0.4F);

        // Normalize the random motion and scale it to a random speed
        float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
        float length = MathHelper.sqrtDouble(motionX * motionX + motionY * motionY + motionZ * motionZ);
        
        // Resulting speed is in [0.06, 0.18), e.g. a random sum of 0.5 gives 1.5*0.15*0.4 = 0.09,
        // and Y then gains 0.1 of lift.
        motionX = (motionX / (double)length * (double)speed) * 0.40000000596046448D;
        motionY = (motionY / (double)length * (double)speed) * 0.40000000596046448D + 0.10000000149011612D;
        motionZ = (motionZ / (double)length * (double)speed) * 0.40000000596046448D;

        uOffset = rand.nextFloat() * 3F;
        vOffset = rand.nextFloat() * 3F;
        scale = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;

        // Lifetime ranges from 40 ticks (nextFloat 0) down to 4 ticks (nextFloat near 1).
        maxAge = (int)(4F / (rand.nextFloat() * 0.9F + 0.1F));
        age = 0;
    }

    public Particle multiplyMotion(float factor)
    {
        motionX *= (double)factor;
        // Scales vertical motion around the 0.1 lift so the lift is kept, e.g. motionY 0.15 with
        // factor 0.5 becomes 0.125.
        motionY = (motionY - 0.10000000149011612D) * (double)factor + 0.10000000149011612D;
        motionZ *= (double)factor;
        return this;
    }

    public Particle multiplyScale(float factor)
    {
        setSize(0.2F * factor, 0.2F * factor);
        scale *= factor;
        return this;
    }

    public void setColor(float red, float green, float blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed()
    {
        return red;
    }

    public float getGreen()
    {
        return green;
    }

    public float getBlue()
    {
        return blue;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
        
    }

    @Override
	public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // The check happens before the increment, so the particle is marked dead on its
        // (maxAge+1)th update and still moves during that update.
        if(age++ >= maxAge) {
            setDead();
        }
        // gravity is not assigned here and stays 0 unless a subclass sets it.
        motionY -= 0.04D * (double)gravity;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.98000001907348633D;
        motionY *= 0.98000001907348633D;
        motionZ *= 0.98000001907348633D;
        if(onGround) {
            motionX *= 0.69999998807907104D;
            motionZ *= 0.69999998807907104D;
        }
    }

    // Draws a camera-facing quad from the 16x16 particle texture atlas
    public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Column is textureIndex % 16 and row is textureIndex / 16, e.g. 49 gives u0 0.0625 and v0
        // 0.1875; the tile width is just under 1/16.
        float u0 = (float)(textureIndex % 16) / 16F;
        float u1 = u0 + 0.0624375F;
        float v0 = (float)(textureIndex / 16) / 16F;
        float v1 = v0 + 0.0624375F;
        float size = 0.1F * scale;
        
        float x = (float)((prevPosX + (posX - prevPosX) * (double)partialTicks) - cameraX);
        float y = (float)((prevPosY + (posY - prevPosY) * (double)partialTicks) - cameraY);
        float z = (float)((prevPosZ + (posZ - prevPosZ) * (double)partialTicks) - cameraZ);
        float brightness = 1.0F;
        tess1.setColorOpaque(red * brightness, green * brightness, blue * brightness);
        // Corners are the centre plus or minus one camera axis (rotX, rotZ, rotYZ) and the other
        // (rotXY, rotXZ), each scaled by size.
        tess1.addVertexWithUV(x - rotX * size - rotXY * size, y - rotZ * size, z - rotYZ * size - rotXZ * size, u1, v1);
        tess1.addVertexWithUV(x - rotX * size + rotXY * size, y + rotZ * size, z - rotYZ * size + rotXZ * size, u1, v0);
        tess1.addVertexWithUV(x + rotX * size + rotXY * size, y + rotZ * size, z + rotYZ * size + rotXZ * size, u0, v0);
        tess1.addVertexWithUV(x + rotX * size - rotXY * size, y - rotZ * size, z + rotYZ * size - rotXZ * size, u0, v1);
    }

    /**
     * ParticleExplosion and ParticleFootprint, which draw their own batches, return 3;
     * ParticleExplosionHuge returns 1.
     */
    public int getRenderType() {
        return 0;
    }

	@Override
	public void readEntityFromNBT(CompoundTag tag) {

        
	}

	@Override
	public void writeEntityToNBT(CompoundTag tag) {

        
	}

    public void setTextureIndex(int textureIndex) {
        this.textureIndex = textureIndex;
    }

    public int getTextureIndex() {
        return textureIndex;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
}
