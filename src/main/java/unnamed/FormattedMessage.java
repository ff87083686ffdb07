/*
 * Syntax exception built from a message key and its format arguments, passed unchanged to the
 * parent.
 */
package unnamed;

public class FormattedMessage extends SyntaxException {

    public FormattedMessage(String key, Object... args) {
        super(key, args);
    }
}
