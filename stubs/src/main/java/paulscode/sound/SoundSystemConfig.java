// Stand-in for the paulscode SoundSystemConfig: keeps the library and codec classes it is given.
package paulscode.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundSystemConfig {
    private static final List libraries = new ArrayList();
    private static final Map codecs = new HashMap();

    public static void addLibrary(Class libraryClass) throws SoundSystemException {
        libraries.add(libraryClass);
    }

    public static void setCodec(String extension, Class codecClass) throws SoundSystemException {
        codecs.put(extension.toLowerCase(), codecClass);
    }
}
