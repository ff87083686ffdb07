/*
 * Contract every stat formatter fills: turn an int stat value into display text.
 */
package unnamed;

public interface Formatter {
   String format2(int value);
}
