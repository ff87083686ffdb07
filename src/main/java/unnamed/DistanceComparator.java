/*
 * Orders entities by squared distance to the entity given at construction, nearest first, so
 * sorting a list with it puts the closest candidate at the front. Equal distances compare as 0.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator
{
    private Entity target;
    final NearestTargetGoal goal;

    public DistanceComparator(NearestTargetGoal targetGoal, Entity target)
    {
        this.goal = targetGoal;
        this.target = target;
    }

    public int compareDistance(Entity first, Entity second)
    {
        double firstDistance = this.target.getDistanceSqToEntity(first);
        double secondDistance = this.target.getDistanceSqToEntity(second);
        return firstDistance < secondDistance ? -1 : (firstDistance > secondDistance ? 1 : 0);
    }

    @Override
    public int compare(Object first, Object second)
    {
        return this.compareDistance((Entity)first, (Entity)second);
    }
}
