/*
 * Doubles the resolution of its parent layer. Each parent cell becomes a 2x2 block: the top-left
 * copies the cell, and the other three pick randomly among it and its right, lower and diagonal
 * neighbours. The parent is sampled at half coordinates with padding and expanded into a scratch
 * grid, then the requested window is copied out. Both arrays come from IntArrayCache and stay
 * valid only until its reset.
 */
package unnamed;

public class ZoomLayer extends Layer {

    public ZoomLayer(long seed, Layer parent) {

        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] generate(int x, int z, int width, int depth) {

        int parentX = x >> 1;
        int parentZ = z >> 1;
        // Floor-halving plus three cells of padding keeps the expanded grid larger than the window
        // after the parity shift below.
        int parentWidth = (width >> 1) + 3;
        int parentDepth = (depth >> 1) + 3;
        int[] parentInts = this.parent.generate(parentX, parentZ, parentWidth, parentDepth);
        int[] zoomed = IntArrayCache.allocate(parentWidth * 2 * parentDepth * 2);
        int zoomedWidth = parentWidth << 1;
        int index;
        int topLeft;
        int bottomLeft;
        int topRight;
        int bottomRight;

        for(int row = 0; row < parentDepth - 1; ++row) {

            index = (row << 1) * zoomedWidth;
            int col = 0;

            topLeft = parentInts[0 + (row + 0) * parentWidth];
            bottomLeft = parentInts[0 + (row + 1) * parentWidth];

            while(col < parentWidth - 1) {

                // Shift binds looser than +, so the seed is ((col + parentX)*2, (row +
                // parentZ)*2), and the same parent cell always gets the same choices.
                this.initPositionSeed((long)(col + parentX << 1), (long)(row + parentZ << 1));
                topRight = parentInts[col + 1 + (row + 0) * parentWidth];
                bottomRight = parentInts[col + 1 + (row + 1) * parentWidth];
                zoomed[index] = topLeft;
                zoomed[index++ + zoomedWidth] = this.pickEitherOf(topLeft, bottomLeft);
                zoomed[index] = this.pickEitherOf(topLeft, topRight);
                zoomed[index++ + zoomedWidth] = this.pickOneOfFour(topLeft, topRight, bottomLeft, bottomRight);
                topLeft = topRight;
                bottomLeft = bottomRight;
                ++col;
            }
        }

        int[] result = IntArrayCache.allocate(width * depth);

        for(index = 0; index < depth; ++index) {

            // x & 1 and z & 1 skip the first zoomed column or row when the start is odd. For
            // example, x = 5 halves to parentX 2, whose grid starts at x 4, so copying begins one
            // column in.
            System.arraycopy(zoomed, (index + (z & 1)) * (parentWidth << 1) + (x & 1), result, index * width, width);
        }

        return result;
    }

    protected int pickEitherOf(int first, int second) {

        return this.nextInt(2) == 0 ? first : second;
    }

    protected int pickOneOfFour(int first, int second, int third, int fourth) {

        int choice = this.nextInt(4);
        return choice == 0 ? first : (choice == 1 ? second : (choice == 2 ? third : fourth));
    }
}
