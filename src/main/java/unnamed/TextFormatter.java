/*
 * Transforms already-translated text, such as an achievement description.
 */
package unnamed;

public interface TextFormatter
{
    String format(String text);
}
