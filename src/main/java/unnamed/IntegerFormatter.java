/*
 * Formats the value as a whole number with the integer format that Stat provides.
 */
package unnamed;

final class IntegerFormatter implements Formatter {
   @Override
   public String format2(int value) {
      return Stat.getIntegerFormat().format((long)value);
   }
}
