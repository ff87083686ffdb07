// Stand-in for the compiler's switch table over SizeRounding: the case number of each constant, in declaration order.
package unnamed;

class EnumSizeMap {
    static final int[] SIZE_MAP = new int[] {1, 2, 3, 4, 5, 6};
}
