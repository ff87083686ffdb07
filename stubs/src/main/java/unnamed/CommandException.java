// Stand-in for the game's command error: a translation key and its arguments.
package unnamed;

public class CommandException extends RuntimeException {
    private final Object[] args;

    public CommandException(String key, Object... args) {
        super(key);
        this.args = args;
    }
}
