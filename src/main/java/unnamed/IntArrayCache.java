/*
 * Pools int arrays for callers that need scratch buffers. Requests of up to 256 get a 256-long
 * array; larger ones get an array of the current large size, which grows to the biggest request
 * seen. Returned arrays may be longer than asked for and keep their old contents. Handed-out
 * arrays are tracked until reset moves them back to the free lists, so callers must stop using
 * them before reset runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class IntArrayCache {

    private static int intCacheSize = 256;
    private static List freeSmallArrays = new ArrayList();
    private static List inUseSmallArrays = new ArrayList();
    private static List freeLargeArrays = new ArrayList();
    private static List inUseLargeArrays = new ArrayList();

    public static synchronized int[] allocate(int size) {

        if(size <= 256) {

            if(freeSmallArrays.isEmpty()) {

                int[] array = new int[256];
                inUseSmallArrays.add(array);
                return array;
            }
            else {

                int[] array = (int[])(int[])freeSmallArrays.remove(freeSmallArrays.size() - 1);
                inUseSmallArrays.add(array);
                return array;
            }
        }
        else if(size > intCacheSize) {

            // Growing the size forgets every earlier large array, whether in use or free. For
            // example, with the size at 256, allocate(300) returns int[300], and a later
            // allocate(280) gets an int[300] too.
            intCacheSize = size;
            freeLargeArrays.clear();
            inUseLargeArrays.clear();
            int[] array = new int[intCacheSize];
            inUseLargeArrays.add(array);
            return array;
        }
        else if(freeLargeArrays.isEmpty()) {

            int[] array = new int[intCacheSize];
            inUseLargeArrays.add(array);
            return array;
        }
        else {

            int[] array = (int[])(int[])freeLargeArrays.remove(freeLargeArrays.size() - 1);
            inUseLargeArrays.add(array);
            return array;
        }
    }

    /** Returns every handed-out array to the free lists, dropping one free array of each size first */
    public static synchronized void reset() {

        if(!freeLargeArrays.isEmpty()) {

            freeLargeArrays.remove(freeLargeArrays.size() - 1);
        }

        if(!freeSmallArrays.isEmpty()) {

            freeSmallArrays.remove(freeSmallArrays.size() - 1);
        }

        freeLargeArrays.addAll(inUseLargeArrays);
        freeSmallArrays.addAll(inUseSmallArrays);
        inUseLargeArrays.clear();
        inUseSmallArrays.clear();
    }
}
