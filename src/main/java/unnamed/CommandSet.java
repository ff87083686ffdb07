/*
 * Declares a comparable command set with a prefix, whose commands are described, listed, added,
 * checked and filtered per LocalizedText.
 */
package unnamed;

import java.util.List;

public interface CommandSet  extends Comparable
{
    String getPrefix();

    String describe(LocalizedText command);
    List listNames();

    void addAll(LocalizedText group, String commands[]);
    boolean contains(LocalizedText command);

    List filter(LocalizedText group, String commands[]);
}
