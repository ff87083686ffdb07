/*
 * Declares a named text with key checks and varargs formatting.
 */
package unnamed;

public interface LocalizedText
{
    String getName();
    void setName(String name);

    boolean hasKey(String key);

    String format(String key, Object... args);
}
