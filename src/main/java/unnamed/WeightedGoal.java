/*
 * Pairs a goal with its priority and owning selector; GoalSelector stores these entries and
 * compares them by identity.
 */
package unnamed;

class WeightedGoal {
    public Goal goal;
    public int priority;
    final GoalSelector owner;

    public WeightedGoal(GoalSelector owner, int priority, Goal goal) {
        this.owner = owner;
        this.priority = priority;
        this.goal = goal;
    }
}
