// Stand-in for the game's cipher input error: the input data has the wrong length.
package unnamed;

public class InputDataException extends RuntimeException {
    public InputDataException() {
    }

    public InputDataException(String message) {
        super(message);
    }
}
