/*
 * Static numeric helpers for floors, ceilings, clamping, angle wrapping and a table-based sine.
 * sin and cos read sinTable, which the static block fills with 65536 samples of one full turn when
 * the class loads, trading precision for a lookup.
 */
package unnamed;

import java.util.Random;

public class MathHelper {

    private static float[] sinTable = new float[65536];

    public static final float sin(float a) {
        // 10430.378 is 65536 / 2π, turning radians into table steps; the mask wraps any index,
        // negative ones included, into one turn.
        return sinTable[(int)(a * 10430.378F) & 65535];
    }

    public static final float cos(float a) {
        // Adding 16384, a quarter of the table, shifts the lookup by π/2 so the sine entry yields
        // the cosine.
        return sinTable[(int)(a * 10430.378F + 16384.0F) & 65535];
    }

    public static final float sqrtFloat(float a) {
        return (float)Math.sqrt((double)a);
    }

    public static final float sqrtDouble(double a) {
        return (float)Math.sqrt(a);
    }

    public static int floorFloat(float fpNum) {
        int intMin = (int)fpNum;
        return fpNum >= 0.0F ? intMin : (fpNum < (float)intMin ? intMin - 1 : intMin);
    }

    public static int fastFloor(double fpNum) {
        // Offsetting by 1024 makes truncation act as floor for inputs above -1024, e.g. -0.5
        // becomes 1023.5, truncates to 1023 and returns -1.
        return (int)(fpNum + 1024) - 1024;
    }

    public static int floor(double fpNum) {
        int intMin = (int)fpNum;
        // Casting truncates toward zero, so negatives with a fraction step down one: -1.5 casts to
        // -1 and returns -2.
        return fpNum < intMin ? intMin - 1 : intMin;
    }

    public static long floorLong(double fpNum) {
        long longMin = (long)fpNum;
        return fpNum < (double)longMin ? longMin - 1 : longMin;
    }

    public static float absFloat(float fpNum) {
        return fpNum >= 0.0F ? fpNum : -fpNum;
    }

    public static int absInt(int num) {
        return num >= 0 ? num : -num;
    }

    public static int ceilFloat(float fpNum) {
        int floor = (int)fpNum;
        return fpNum > (float)floor ? floor + 1 : floor;
    }

    public static int ceilDouble(double a) {
        int floor = (int) a;
        return a > (double) floor ? floor + 1 : floor;
    }

    public static int clampInt(int clampee, int min, int max) {
        return clampee < min ? min : (clampee > max ? max : clampee);
    }

    public static float clampFloat(float clampee, float min, float max) {
        return clampee < min ? min : (clampee > max ? max : clampee);
    }

    public static double absMax(double a, double b) {
        if (a < 0.0D) {
            a = -a;
        }

        if (b < 0.0D) {
            b = -b;
        }

        return a > b ? a : b;
    }

    public static int floorDiv(int dend, int sor) {
        // Rounds toward negative infinity for negative dividends: -7 by 2 gives -((7 - 1) / 2) - 1
        // = -4.
        return dend < 0 ? -((-dend - 1) / sor) - 1 : dend / sor;
    }

    public static boolean isEmpty(String a) {
        return a == null || a.length() == 0;
    }

    public static int randomInRange(Random random, int min, int max) {
        // Both bounds are inclusive; when min is not below max, min is returned without drawing.
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static double average(long[] arr) {
        long sum = 0;

        for (long schnitzel : arr) {
            sum += schnitzel;
        }
        // An empty array gives 0.0 / 0.0, which is NaN.
        return (double) sum / (double) arr.length;
    }

    public static float wrapDegrees(float a) {
        // Java's % keeps the dividend's sign, so the two corrections map into [-180, 180): 370
        // gives 10, 190 gives -170, -190 gives 170.
        a = a % 360.0F;

        if (a >= 180.0F) {
            a -= 360.0F;
        }

        if (a < -180.0F) {
            a += 360.0F;
        }

        return a;
    }

    public static double wrapDegreesDouble(double a) {
        a = a % 360.0D;

        if (a >= 180.0D) {
            a -= 360.0D;
        }

        if (a < -180.0D) {
            a += 360.0D;
        }

        return a;
    }

    static {
        for (int i = 0; i < 65536; ++i) {
            sinTable[i] = (float)Math.sin((double)i * Math.PI * 2.0D / 65536.0D);
        }
    }

}
