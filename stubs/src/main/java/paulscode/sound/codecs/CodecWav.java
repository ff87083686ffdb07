// Stand-in for the paulscode WAV codec: decodes nothing (the sound system is silent).
package paulscode.sound.codecs;

public class CodecWav {
    public CodecWav() {
    }
}
