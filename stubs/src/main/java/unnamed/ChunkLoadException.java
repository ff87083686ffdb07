// Stand-in for the game's session lock / chunk storage exception.
package unnamed;

public class ChunkLoadException extends Exception {
    public ChunkLoadException(String message) {
        super(message);
    }
}
