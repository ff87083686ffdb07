/*
 * Holds a command name and the LocalizedText sender it came from, both fixed at construction.
 */
package unnamed;

public class CommandEntry {
    public final String name;
    public final LocalizedText sender;

    public CommandEntry(String name, LocalizedText sender) {
        this.name = name;
        this.sender = sender;
    }
}
