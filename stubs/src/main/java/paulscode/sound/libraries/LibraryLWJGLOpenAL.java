// Stand-in for the paulscode OpenAL library plug-in: a name for the silent sound system.
package paulscode.sound.libraries;

public class LibraryLWJGLOpenAL {
    public LibraryLWJGLOpenAL() {
    }
}
