// Stand-in for the game's view frustum: this stand-in has no clipping planes, so every box counts as inside.
package unnamed;

public class Frustum {
    public boolean isBoundingBoxInFrustum(AxisAlignedBB box) {
        return true;
    }

    public boolean isBoxFullyInFrustum(AxisAlignedBB box) {
        return true;
    }
}
