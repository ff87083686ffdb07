// Stand-in for the paulscode SoundSystem (not served by Maven): silent; it keeps the sources it is given and which of them are playing.
package paulscode.sound;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SoundSystem {
    private final Map sources = new HashMap();
    private final Set playing = new HashSet();
    private final Map volumes = new HashMap();
    private final Map pitches = new HashMap();

    public SoundSystem() {
    }

    public void newSource(boolean priority, String sourceName, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        this.sources.put(sourceName, url);
    }

    public void newStreamingSource(boolean priority, String sourceName, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        this.sources.put(sourceName, url);
    }

    public void backgroundMusic(String sourceName, URL url, String identifier, boolean toLoop) {
        this.sources.put(sourceName, url);
        this.playing.add(sourceName);
    }

    /**
     * Unlike paulscode, which starts the audio, this only marks a known source as playing, and the
     * source stays marked until stop or cleanup even where the sound would have ended.
     */
    public void play(String sourceName) {
        if (this.sources.containsKey(sourceName)) {
            this.playing.add(sourceName);
        }
    }

    public void stop(String sourceName) {
        this.playing.remove(sourceName);
    }

    public boolean playing(String sourceName) {
        return this.playing.contains(sourceName);
    }

    public void setVolume(String sourceName, float volume) {
        this.volumes.put(sourceName, Float.valueOf(volume));
    }

    public void setPitch(String sourceName, float pitch) {
        this.pitches.put(sourceName, Float.valueOf(pitch));
    }

    public void setListenerPosition(float x, float y, float z) {
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
    }

    public void cleanup() {
        this.sources.clear();
        this.playing.clear();
    }
}
