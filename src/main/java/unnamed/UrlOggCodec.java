/*
 * Ogg codec whose input stream is the URL connection's stream wrapped in a HashXorInputStream
 * together with this codec and its url; an IOException yields null instead.
 */
package unnamed;

import paulscode.sound.codecs.CodecJOrbis;

import java.io.IOException;
import java.io.InputStream;

public class UrlOggCodec extends CodecJOrbis {

    @Override
    protected InputStream openInputStream() {
        try {
            return new HashXorInputStream(this, url, urlConnection.getInputStream());
        } catch (IOException e) {
            return null;
        }
    }
}
