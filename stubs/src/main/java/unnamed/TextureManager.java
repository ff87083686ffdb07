// Stand-in for the game's texture engine: no image files are loaded, so every texture is GL texture 0 (none).
package unnamed;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    /** The texture packs found and the one chosen. */
    public TexturePackList saveList = new TexturePackList();

    public TextureManager() {
    }

    /** Reloads the textures from the chosen pack: none are loaded here. */
    public void update() {
    }

    /** The GL texture for the path; 0 here, as no image is loaded. */
    public int getTexture(String path) {
        return 0;
    }

    /** The first of the two paths that has a texture, or -1. */
    public int findTexture(String first, String second) {
        return -1;
    }

    public void bindTexture(int texture) {
        if (texture >= 0) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        }
    }
}
