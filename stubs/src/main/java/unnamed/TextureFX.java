// Stand-in for the game's animated texture base: the tile it animates and the pixel bytes each tick makes.
package unnamed;

public class TextureFX {
    /** The tile's pixels as RGBA bytes, remade by tick(). */
    public byte[] imageData = new byte[1024];
    public int iconIndex;
    /** Whether the tile is drawn in grey (the 3D-glasses colour mode). */
    public boolean grayscale = false;
    /** How many atlas tiles wide and high the texture is drawn. */
    public int textureCount = 1;
    public int textureId = 0;
    public int tileSize = 1;
    public int tileImage = 0;

    public TextureFX(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    /** Makes the next frame into imageData. */
    public void tick() {
    }
}
