// Stand-in for the game's vertex batcher: keeps the vertices of one batch and hands them to GL11 in immediate mode on draw().
package unnamed;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static Tessellator instance = new Tessellator();

    private int drawMode = GL11.GL_QUADS;
    private boolean isDrawing = false;
    private float[] data = new float[16 * 1024];
    private int vertexCount = 0;
    private boolean hasColor = false;
    private boolean hasTexture = false;
    private boolean hasNormal = false;
    private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
    private double textureU, textureV;
    private float normalX, normalY, normalZ;
    private double xOffset, yOffset, zOffset;
    private int brightness;
    private boolean renderingChunk = false;

    public Tessellator() {
    }

    /** A tessellator whose vertex store starts with room for this many ints. */
    public Tessellator(int bufferSize) {
        this.data = new float[Math.max(12, bufferSize)];
    }

    /** The texture names that stand for one atlas; this stand-in keeps one texture per atlas. */
    public static int[] getAtlasIndices(int texture) {
        return new int[] {texture};
    }

    public void startDrawingQuads() {
        this.startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        // Nothing checks for a batch that is already open. The game's tessellator throws
        // IllegalStateException when startDrawing is called while it is drawing.
        this.isDrawing = true;
        this.drawMode = mode;
        this.vertexCount = 0;
        this.hasColor = false;
        this.hasTexture = false;
        this.hasNormal = false;
    }

    /** Sends the kept vertices to GL11 and returns how many there were. */
    public int draw() {
        // This draws even if startDrawing was never called, where the game's tessellator throws
        // IllegalStateException. The brightness set by setBrightness is stored but never sent to
        // GL, where the game's tessellator passes it on as lightmap coordinates.
        int count = this.vertexCount;
        this.isDrawing = false;
        if (count > 0) {
            GL11.glBegin(this.drawMode);
            for (int i = 0; i < count; ++i) {
                int o = i * 12;
                if (this.hasColor) {
                    GL11.glColor4f(this.data[o + 5], this.data[o + 6], this.data[o + 7], this.data[o + 8]);
                }
                if (this.hasNormal) {
                    GL11.glNormal3f(this.data[o + 9], this.data[o + 10], this.data[o + 11]);
                }
                if (this.hasTexture) {
                    GL11.glTexCoord2f(this.data[o + 3], this.data[o + 4]);
                }
                GL11.glVertex3f(this.data[o], this.data[o + 1], this.data[o + 2]);
            }
            GL11.glEnd();
        }
        this.vertexCount = 0;
        return count;
    }

    public void setTextureUV(double u, double v) {
        this.hasTexture = true;
        this.textureU = u;
        this.textureV = v;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorOpaque(float r, float g, float b) {
        this.setColorRGBA(r, g, b, 1.0F);
    }

    public void setColorRGBA(float r, float g, float b, float a) {
        this.hasColor = true;
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

    public void setColorOpaque_I(int color) {
        this.setColorRGBA_I(color, 255);
    }

    public void setColorRGBA_I(int color, int a) {
        this.setColorRGBA((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(a & 255) / 255.0F);
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.setTextureUV(u, v);
        this.addVertex(x, y, z);
    }

    public void addVertex(double x, double y, double z) {
        int o = this.vertexCount * 12;
        if (o + 12 > this.data.length) {
            float[] grown = new float[this.data.length * 2];
            System.arraycopy(this.data, 0, grown, 0, this.data.length);
            this.data = grown;
        }
        this.data[o] = (float)(x + this.xOffset);
        this.data[o + 1] = (float)(y + this.yOffset);
        this.data[o + 2] = (float)(z + this.zOffset);
        this.data[o + 3] = (float)this.textureU;
        this.data[o + 4] = (float)this.textureV;
        this.data[o + 5] = this.red;
        this.data[o + 6] = this.green;
        this.data[o + 7] = this.blue;
        this.data[o + 8] = this.alpha;
        this.data[o + 9] = this.normalX;
        this.data[o + 10] = this.normalY;
        this.data[o + 11] = this.normalZ;
        ++this.vertexCount;
    }

    public void setNormal(float x, float y, float z) {
        this.hasNormal = true;
        this.normalX = x;
        this.normalY = y;
        this.normalZ = z;
    }

    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public void addTranslation(float x, float y, float z) {
        this.xOffset += (double)x;
        this.yOffset += (double)y;
        this.zOffset += (double)z;
    }

    public void setRenderingChunk(boolean renderingChunk) {
        this.renderingChunk = renderingChunk;
    }
}
