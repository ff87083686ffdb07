// Stand-in for the game's save exception: a world's files could not be read or locked.
package unnamed;

public class ChunkLoadException extends Exception {
    public ChunkLoadException(String message) {
        super(message);
    }
}
