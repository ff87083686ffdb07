// Stand-in for the game's lighting helper for item icons: turns GL lighting on and off.
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderHelper {
    public static void enableGUIStandardItemLighting() {
        // Only GL_LIGHTING is switched here and in disableStandardItemLighting; the game's helper
        // also sets up and toggles its two item lights and colour material.
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableStandardItemLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }
}
