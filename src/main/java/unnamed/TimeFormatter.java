/*
 * Formats a tick count at 20 per second in the largest of years, days, hours or minutes above 0.5,
 * else as raw seconds; for example 72000 ticks is 1 h.
 */
package unnamed;

final class TimeFormatter implements Formatter {
   @Override
   public String format2(int value) {
      double sec = (double)value / 20.0D;
      double min = sec / 60.0D;
      double hour = min / 60.0D;
      double day = hour / 24.0D;
      double year = day / 365.0D;
      return year > 0.5D?Stat.getDecimalFormat().format(year) + " y":(day > 0.5D?Stat.getDecimalFormat().format(day) + " d":(hour > 0.5D?Stat.getDecimalFormat().format(hour) + " h":(min > 0.5D?Stat.getDecimalFormat().format(min) + " m":sec + " s")));
   }
}
