/*
 * A drip variant with lighter gravity (0.04 instead of 0.06) and the next texture frame, which can
 * be launched sideways.
 */
package unnamed;

public class LavaDripParticle extends DripParticle
{
    public LavaDripParticle(final World world, final double d, final double d1, final double d2, final double d3, final double d4, final double d5) {
        super(world, d, d1, d2);
        super.gravity = 0.04f;
        this.setTextureIndex(this.getTextureIndex() + 1);
        // A purely horizontal velocity replaces the random motion and adds a 0.1 upward push; any
        // given vertical speed keeps the drip's own launch.
        if (d4 == 0.0 && (d3 != 0.0 || d5 != 0.0)) {
            super.motionX = d3;
            super.motionY = d4 + 0.1;
            super.motionZ = d5;
        }
    }
}
