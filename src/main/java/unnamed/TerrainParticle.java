/*
 * Shows a small fragment of a block's texture, tinted by the block's colour, drawn straight into
 * the tessellator. The constructor takes a texture index from the block, uses the block's
 * lightOpacity as gravity and halves the size. applyBrightness applies the block's colour
 * multiplier at a position and returns this for chaining. render builds a camera-facing quad from
 * a quarter-tile sub-square of the atlas.
 */
package unnamed;

public class TerrainParticle extends Particle
{
    private Block block;

    public TerrainParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5, final Block block, final int i, final int j) {
        super(world, d, d1, d2, d3, d4, d5);
        this.block = block;
        this.setTextureIndex(block.damageDropped(0, j));
        // Gravity comes from the block's lightOpacity value.
        super.gravity = block.lightOpacity;
        super.red = 0.6f;
        super.green = 0.6f;
        super.blue = 0.6f;
        super.scale /= 2.0f;
    }

    public TerrainParticle applyBrightness(final int x, final int y, final int z) {
        // Grass keeps its plain 0.6 grey and gets no colour multiplier.
        if (this.block == Block.grass) {
            return this;
        }
        final int mult = this.block.colorMultiplier(super.worldObj, x, y, z);
        // Each channel is scaled by its byte of the RGB multiplier, e.g. 0x80FF40 scales red by
        // about 0.5, green by 1 and blue by about 0.25.
        super.red *= (mult >> 16 & 0xFF) / 255.0f;
        super.green *= (mult >> 8 & 0xFF) / 255.0f;
        super.blue *= (mult & 0xFF) / 255.0f;
        return this;
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    @Override
    public void render(final Tessellator tessellator, final float partialTicks, final float f1, final float f2, final float f3, final float f4, final float f5) {
        // The atlas is a 16×16 grid: index 35 is column 3, row 2, and uOffset/vOffset shift within
        // the tile in quarters; the 0.015609375 span is just under 1/64, a quarter tile.
        final float u1 = (this.getTextureIndex() % 16 + super.uOffset / 4.0f) / 16.0f;
        final float u2 = u1 + 0.015609375f;
        final float v1 = (this.getTextureIndex() / 16 + super.vOffset / 4.0f) / 16.0f;
        final float v2 = v1 + 0.015609375f;
        // Half-width of the quad, 0.1 times the current scale.
        final float f6 = 0.1f * super.scale;
        final float x = (float)(super.prevPosX + (super.posX - super.prevPosX) * partialTicks - this.cameraX);
        final float y = (float)(super.prevPosY + (super.posY - super.prevPosY) * partialTicks - this.cameraY);
        final float z = (float)(super.prevPosZ + (super.posZ - super.prevPosZ) * partialTicks - this.cameraZ);
        final float bright = 1.0f;
        tessellator.setColorOpaque(bright * super.red, bright * super.green, bright * super.blue);
        // The four corners are the interpolated centre offset by the f1 to f5 vectors scaled by
        // f6, wound so the quad faces the camera.
        tessellator.addVertexWithUV(x - f1 * f6 - f4 * f6, y - f2 * f6, z - f3 * f6 - f5 * f6, u1, v2);
        tessellator.addVertexWithUV(x - f1 * f6 + f4 * f6, y + f2 * f6, z - f3 * f6 + f5 * f6, u1, v1);
        tessellator.addVertexWithUV(x + f1 * f6 + f4 * f6, y + f2 * f6, z + f3 * f6 + f5 * f6, u2, v1);
        tessellator.addVertexWithUV(x + f1 * f6 - f4 * f6, y - f2 * f6, z + f3 * f6 - f5 * f6, u2, v2);
    }
}
