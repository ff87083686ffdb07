/*
 * Contract for a resource pack that streams files by name, describes itself and accepts
 * TextureManager listeners.
 */
package unnamed;

import java.io.InputStream;

public interface ResourcePack {

    void addListener(TextureManager manager);

    void removeListener(TextureManager manager);

    InputStream openStream(final String filename);

    String getName();

    String getPath();

    String getDescription();

    String getExtension();

    int getVersion();

}
