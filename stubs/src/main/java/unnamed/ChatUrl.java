// Stand-in for the game's web link found in a chat line.
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class ChatUrl {
    private final String url;

    public ChatUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /** The link as a URI (http:// added when it names no scheme), or null when it is not one. */
    public URI toUri() {
        String text = this.url;
        if (text.indexOf("://") < 0) {
            text = "http://" + text;
        }
        try {
            return new URI(text);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
