// Stand-in for the game's world renderer: the chunk renderers are not rebuilt, so reloading them has nothing to redo.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderGlobal {
    /** The chunk renderers waiting to be rebuilt. */
    public List dirtyChunks = new ArrayList();
    /** How many times the renderers were asked to reload. */
    private int reloadCount;

    public RenderGlobal() {
    }

    /** Reloads the chunk renderers (after the drawn block set changed). */
    public void loadRenderers() {
        ++this.reloadCount;
    }

    public int getReloadCount() {
        return this.reloadCount;
    }

    /** Whether a chunk near the camera may be rebuilt at once, outside the update budget: not here. */
    public boolean allowsImmediateRebuild() {
        return false;
    }

    /** Whether the viewer moved since the last frame: the renderer tracks no viewer here. */
    public boolean isMoving(EntityLivingBase viewer) {
        return false;
    }

    /** Draws the edges of the box as lines. */
    public static void drawOutlinedBoundingBox(AxisAlignedBB box) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_LINE_STRIP);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.draw();
        tessellator.startDrawing(GL11.GL_LINE_STRIP);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.draw();
        tessellator.startDrawing(GL11.GL_LINES);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
    }
}
