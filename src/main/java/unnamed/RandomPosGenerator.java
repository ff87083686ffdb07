package unnamed;

import java.util.Random;

public class RandomPosGenerator
{
    /** Reused direction vector handed to pickRandomPos */
    private static Vec32 tempVec = Vec32.create(0.0, 0.0, 0.0);

    /**
     * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks
     */
    public static Vec32 findRandomPos(Livestock creature, int horizontalRange, int verticalRange)
    {
        return pickRandomPos(creature, horizontalRange, verticalRange, (Vec32)null);
    }

    /**
     * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks, on the side of the creature
     * that faces position
     */
    public static Vec32 findRandomPosAway(Livestock creature, int horizontalRange, int verticalRange, Vec32 position)
    {
        // tempVec is shared by every caller. It is read only inside pickRandomPos, before this
        // method returns.
        tempVec.x = position.x - creature.posX;
        tempVec.y = position.y - creature.posY;
        tempVec.z = position.z - creature.posZ;
        return pickRandomPos(creature, horizontalRange, verticalRange, tempVec);
    }

    /**
     * finds a random target within horizontalRange (x,z) and verticalRange (y) blocks, on the side of the creature
     * that faces away from position
     */
    public static Vec32 findRandomPosTowards(Livestock creature, int horizontalRange, int verticalRange, Vec32 position)
    {
        tempVec.x = creature.posX - position.x;
        tempVec.y = creature.posY - position.y;
        tempVec.z = creature.posZ - position.z;
        return pickRandomPos(creature, horizontalRange, verticalRange, tempVec);
    }

    /**
     * selects a random point within verticalRange blocks vertical, and +/- horizontalRange horizontal, from the
     * entity's current position, directed according to direction (or any direction at all, if direction is null)
     */
    private static Vec32 pickRandomPos(Livestock creature, int horizontalRange, int verticalRange, Vec32 direction)
    {
        // Samples 10 random offsets and keeps the one with the highest path weight. Returns null
        // when none qualify.
        Random random = creature.getRandom();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        // Starts far below normal weights, so the first accepted candidate normally replaces it.
        float bestWeight = -99999.0F;
        boolean restrictToHome;

        if (creature.hasHomeRestriction())
        {
            // The +4 pads the squared home distance. The home restriction applies only while the
            // creature is within maxHomeDistance + horizontalRange of home.
            double homeDistanceSq = creature.getHomePosition().getDistanceSquared(MathHelper.floor(creature.posX), MathHelper.floor(creature.posY), MathHelper.floor(creature.posZ)) + 4.0F;
            double maxDistance = (double)(creature.getMaxHomeDistance() + (float)horizontalRange);
            restrictToHome = homeDistanceSq < maxDistance * maxDistance;
        }
        else
        {
            restrictToHome = false;
        }

        for (int attempt = 0; attempt < 10; ++attempt)
        {
            // nextInt needs a positive bound, so both ranges must be at least 1. Offsets fall in
            // [-range, range-1]; for example, range 10 gives -10..9.
            int x = random.nextInt(2 * horizontalRange) - horizontalRange;
            int y = random.nextInt(2 * verticalRange) - verticalRange;
            int z = random.nextInt(2 * horizontalRange) - horizontalRange;

            // Keeps only offsets whose horizontal part has a non-negative dot product with
            // direction. direction.y is ignored.
            if (direction == null || (double)x * direction.x + (double)z * direction.z >= 0.0D)
            {
                x += MathHelper.floor(creature.posX);
                y += MathHelper.floor(creature.posY);
                z += MathHelper.floor(creature.posZ);

                if (!restrictToHome || creature.isValidPosition(x, y, z))
                {
                    float weight = creature.getBlockPathWeight(x, y, z);

                    if (weight > bestWeight)
                    {
                        bestWeight = weight;
                        bestX = x;
                        bestY = y;
                        bestZ = z;
                        found = true;
                    }
                }
            }
        }

        if (found)
        {
            return Vec32.getPool().next(bestX, bestY, bestZ);
        }
        else
        {
            return null;
        }
    }
}
