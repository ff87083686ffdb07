// Stand-in for the game's slime model: no parts are built.
package unnamed;

public class ModelSlime extends ModelBase {
    private int textureY;

    public ModelSlime() {
    }

    /** The model whose texture starts at this row (16 inner, 0 outer). */
    public ModelSlime(int textureY) {
        this.textureY = textureY;
    }
}
