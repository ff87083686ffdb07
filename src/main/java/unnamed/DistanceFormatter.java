/*
 * Formats a centimetre count in km, m or cm, picking the largest unit whose value exceeds 0.5; for
 * example 60000 is 600 m and 0.6 km, so km is used.
 */
package unnamed;

final class DistanceFormatter implements Formatter {
   @Override
   public String format2(int value) {
      double dist = (double)value / 100.0D;
      double d2 = dist / 1000.0D;
      return d2 > 0.5D?Stat.getDecimalFormat().format(d2) + " km":(dist > 0.5D?Stat.getDecimalFormat().format(dist) + " m":value + " cm");
   }
}
