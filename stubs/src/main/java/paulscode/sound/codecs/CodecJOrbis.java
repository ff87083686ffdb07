// Stand-in for the paulscode Ogg Vorbis codec: keeps the URL it reads from; decodes nothing (the sound system is silent).
package paulscode.sound.codecs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class CodecJOrbis {
    protected URL url;
    protected URLConnection urlConnection = null;

    public CodecJOrbis() {
    }

    /** Opens the stream the codec reads from. */
    public boolean initialize(URL url) {
        this.url = url;
        try {
            this.urlConnection = url.openConnection();
        } catch (IOException e) {
            return false;
        }
        // Unlike the paulscode codec, which also reads and checks the Ogg Vorbis headers, this
        // succeeds whenever the stream opens.
        return this.openInputStream() != null;
    }

    protected InputStream openInputStream() {
        try {
            return this.urlConnection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }
}
