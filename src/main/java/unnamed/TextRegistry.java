/*
 * Declares registration of string instances against a LocalizedText, lookup and listing per text,
 * and a map of all entries.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface TextRegistry
{
    void register(LocalizedText text, String instance);
    List lookup(LocalizedText text, String name);
    List listFor(LocalizedText text);
    Map getAll();
}
