/*
 * Command exception whose no-argument form uses the key commands.generic.notFound with no
 * arguments.
 */
package unnamed;

public class CommandNotFound extends CommandException {

    public CommandNotFound() {
        this("commands.generic.notFound");
    }

    public CommandNotFound(String key, Object... args) {
        super(key, args);
    }
}
