/*
 * A texture pack with the id "default" whose init step sets its description text.
 */
package unnamed;

public class DefaultTexturePack extends TexturePack {
    public DefaultTexturePack() {
        super("default", "Default");
    }

    @Override
    protected void init() {
        description = "The default look of Minecraft";
    }
}
