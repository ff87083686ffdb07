// Stand-in for the game's model part: keeps its boxes, rotation point and angles; drawing is not rebuilt.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float textureWidth = 64.0F;
    public float textureHeight = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public boolean mirror;
    public boolean showModel = true;
    public boolean isHidden;
    public List cubeList = new ArrayList();
    public List childModels;
    public final String boxName;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public ModelRenderer(ModelBase model, String name) {
        this.boxName = name;
        if (model != null) {
            this.textureWidth = (float)model.textureWidth;
            this.textureHeight = (float)model.textureHeight;
        }
    }

    public ModelRenderer(ModelBase model) {
        this(model, null);
    }

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public void addChild(ModelRenderer child) {
        if (this.childModels == null) {
            this.childModels = new ArrayList();
        }
        this.childModels.add(child);
    }

    public ModelRenderer setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    /** Keeps the box as {x, y, z, width, height, depth, inflation}. */
    public void addBox(float x, float y, float z, int width, int height, int depth, float inflation) {
        this.cubeList.add(new float[] {x, y, z, (float)width, (float)height, (float)depth, inflation});
    }

    public void addBox(float x, float y, float z, int width, int height, int depth) {
        this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    /**
     * Draws nothing here; the game's part draws its boxes, turned by the angles about the rotation
     * point.
     */
    public void render(float scale) {
    }

    /**
     * Applies no transform, unlike the game, which moves and turns the GL matrix to this part so
     * held items follow it.
     */
    public void postRender(float scale) {
    }

    public ModelRenderer setTextureSize(int width, int height) {
        this.textureWidth = (float)width;
        this.textureHeight = (float)height;
        return this;
    }
}
