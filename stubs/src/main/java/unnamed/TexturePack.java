// Stand-in for the game's texture pack base: a named source of resource files, read from the class path unless a subclass finds them elsewhere.
package unnamed;

import java.io.File;
import java.io.InputStream;

public abstract class TexturePack implements ResourcePack {
    protected final String id;
    protected final String name;
    protected final File file;
    protected String description;
    protected String detail;

    protected TexturePack(String id, String name) {
        this(id, null, name);
    }

    protected TexturePack(String id, File file, String name) {
        this.id = id;
        this.file = file;
        this.name = name;
        this.init();
    }

    /** Reads the pack's description lines. */
    protected void init() {
    }

    /** Lets go of what the pack holds open. */
    public void close(TextureManager textureManager) {
    }

    public InputStream getInputStream(String path) {
        return TexturePack.class.getResourceAsStream(path);
    }

    public void addListener(TextureManager manager) {
    }

    public void removeListener(TextureManager manager) {
        this.close(manager);
    }

    public InputStream openStream(String filename) {
        return this.getInputStream(filename);
    }

    public String getName() {
        return this.id;
    }

    public String getPath() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExtension() {
        return this.detail;
    }

    /** No pack format is read here, so 0. */
    public int getVersion() {
        return 0;
    }
}
