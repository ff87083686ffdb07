/*
 * Six modes that turn a coordinate into 1/32 units, choosing floor or ceiling from how far the
 * value lies from the centre of its unit block. Each mode is routed through EnumSizeMap.SIZE_MAP
 * by its ordinal.
 */
package unnamed;

public enum SizeRounding
{
    SIZE_1,
    SIZE_2,
    SIZE_3,
    SIZE_4,
    SIZE_5,
    SIZE_6;

    public static SizeRounding[] copyValues()
    {
        // The cloned array can be changed without touching the enum constants.
        return (SizeRounding[]) values().clone();
    }

    /**
     * Scales the value by 32 and rounds it up or down depending on how far
     * the value lies from the centre of its block.
     */
    public int roundOffset(double value)
    {
        // Offset lies in [-0.5, 0.5); value 3.1 gives floor 3 and offset -0.4.
        double offset = value - ((double)MathHelper.floor(value) + 0.5D);

        switch (EnumSizeMap.SIZE_MAP[this.ordinal()])
        {
            // Ceil when offset is below -0.3125 or in [0, 0.3125), floor otherwise; 3.1 gives
            // ceil(99.2) = 100, 3.3 (offset -0.2) gives floor(105.6) = 105.
            case 1:
                if (offset < 0.0D)
                {
                    if (offset < -0.3125D)
                    {
                        return MathHelper.ceilDouble(value * 32.0D);
                    }
                }
                else if (offset < 0.3125D)
                {
                    return MathHelper.ceilDouble(value * 32.0D);
                }

                return MathHelper.floor(value * 32.0D);
            // Mirror of case 1: floor wherever case 1 takes the ceiling.
            case 2:
                if (offset < 0.0D)
                {
                    if (offset < -0.3125D)
                    {
                        return MathHelper.floor(value * 32.0D);
                    }
                }
                else if (offset < 0.3125D)
                {
                    return MathHelper.floor(value * 32.0D);
                }

                return MathHelper.ceilDouble(value * 32.0D);
            // Floor above the centre, ceiling at or below it.
            case 3:
                if (offset > 0.0D)
                {
                    return MathHelper.floor(value * 32.0D);
                }

                return MathHelper.ceilDouble(value * 32.0D);
            // Same shape as case 1 with a 0.1875 threshold.
            case 4:
                if (offset < 0.0D)
                {
                    if (offset < -0.1875D)
                    {
                        return MathHelper.ceilDouble(value * 32.0D);
                    }
                }
                else if (offset < 0.1875D)
                {
                    return MathHelper.ceilDouble(value * 32.0D);
                }

                return MathHelper.floor(value * 32.0D);
            // Mirror of case 4.
            case 5:
                if (offset < 0.0D)
                {
                    if (offset < -0.1875D)
                    {
                        return MathHelper.floor(value * 32.0D);
                    }
                }
                else if (offset < 0.1875D)
                {
                    return MathHelper.floor(value * 32.0D);
                }

                return MathHelper.ceilDouble(value * 32.0D);
            // Ceiling above the centre, floor at or below it; when value * 32 is whole, both give
            // the same result.
            default:
                if (offset > 0.0D)
                {
                    return MathHelper.ceilDouble(value * 32.0D);
                }

                return MathHelper.floor(value * 32.0D);
        }
    }
}
