// Stand-in for the game's command syntax error: a command error with a translation key and its arguments.
package unnamed;

public class SyntaxException extends CommandException {
    public SyntaxException(String key, Object... args) {
        super(key, args);
    }
}
