/*
 * Draws the "from" entity travelling from its current position toward the "to" entity over three
 * ticks, so it looks like a beam or a thrown object. Each onUpdate advances a private tick
 * counter, and the particle kills itself when the counter reaches three. render turns that counter
 * plus partialTicks into a progress value and eases it by squaring. It then draws the source
 * entity at the interpolated point through the shared render manager. This class's own fields
 * (age2, maxAge2) carry the animation state, not the base particle age.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BeamParticle extends Particle
{
    private Entity from;
    private Entity to;
    /**
     * Ticks counted by this class; onUpdate tests it for equality with maxAge2, so it must start
     * below maxAge2.
     */
    private int age2;
    private int maxAge2;
    private float offsetY;

    public BeamParticle(final World world, final Entity from, final Entity to, final float offsetY) {
        super(world, from.posX, from.posY, from.posZ, from.motionX, from.motionY, from.motionZ);
        this.age2 = 0;
        this.maxAge2 = 0;
        this.from = from;
        this.to = to;
        this.maxAge2 = 3;
        this.offsetY = offsetY;
    }

    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        final float age = (this.age2 + partialTicks) / this.maxAge2;
        // Squaring makes the motion start slowly: at half the lifetime (0.5) the drawn entity is
        // only a quarter of the way to the target.
        final float age2 = age * age;
        final double x1 = this.from.posX;
        final double y1 = this.from.posY;
        final double z1 = this.from.posZ;
        // The target is interpolated between its last and current tick positions, while the source
        // uses its current position only.
        final double x2 = this.to.lastTickPosX + (this.to.posX - this.to.lastTickPosX) * partialTicks;
        final double y2 = this.to.lastTickPosY + (this.to.posY - this.to.lastTickPosY) * partialTicks + this.offsetY;
        final double z2 = this.to.lastTickPosZ + (this.to.posZ - this.to.lastTickPosZ) * partialTicks;
        final double x3 = x1 + (x2 - x1) * age2;
        final double y3 = y1 + (y2 - y1) * age2;
        final double z3 = z1 + (z2 - z1) * age2;
        final int x4 = MathHelper.floor(x3);
        final int y4 = MathHelper.floor(y3 + this.height / 2.0f);
        final int z4 = MathHelper.floor(z3);
        final int light = this.getBrightnessForRender(partialTicks);
        // The packed brightness is split into its lower and upper 16-bit halves, e.g. 0x00F000F0
        // gives 240 and 240.
        final int lightX = light % 65536;
        final int lightY = light / 65536;
        MultiTextureHelper.setMultiTexCoord(MultiTextureHelper.textureUnit1, lightX / 1.0f, lightY / 1.0f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The eased point is made relative to the camera before the entity is drawn.
        final double xp = x3 - this.cameraX;
        final double yp = y3 - this.cameraY;
        final double zp = z3 - this.cameraZ;
        RenderManager.instance.renderEntityAt(this.from, (float)xp, (float)yp, (float)zp, this.from.rotationYaw, partialTicks);
    }

    @Override
    public void onUpdate() {
        ++this.age2;
        // Equality with maxAge2 (3) means the particle dies on its third update.
        if (this.age2 == this.maxAge2) {
            this.setDead();
        }
    }

    @Override
    public int getRenderType() {
        return 3;
    }
}
