/*
 * Schedules AI goals by priority and flag mask, wrapping each call in a profiler section. Every
 * third call re-checks all registered goals, stopping running ones that lost their place and
 * picking new ones to start. The other calls only drop running goals whose canContinueToUse turns
 * false. Each call then starts the newly picked goals and ticks every running one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoalSelector {
    /**
     * All registered entries, in the order added.
     */
    private List goals = new ArrayList();
    /**
     * Running entries; GoalSelector's contains and remove match them by identity.
     */
    private List executingGoals = new ArrayList();
    private final Profiler profiler;
    private int tickCount = 0;
    private int tickRate = 3;

    public GoalSelector(Profiler profiler) {
        this.profiler = profiler;
    }

    public void addGoal(int priority, Goal goal) {
        this.goals.add(new WeightedGoal(this, priority, goal));
    }

    public void tick() {
        ArrayList startedGoals = new ArrayList();
        WeightedGoal entry;
        Iterator iterator;
        // Every tickRate ticks all goals are re-evaluated; otherwise only the running ones are checked.
        if(this.tickCount++ % this.tickRate == 0) {
            iterator = this.goals.iterator();

            while(iterator.hasNext()) {
                entry = (WeightedGoal)iterator.next();
                if(this.executingGoals.contains(entry)) {
                    if(this.canUse(entry) && this.canContinue(entry)) {
                        continue;
                    }

                    // A running goal is stopped when a conflicting goal now blocks it or it no
                    // longer continues; it may be picked again just below in the same pass and
                    // then gets start() again.
                    entry.goal.stop();
                    this.executingGoals.remove(entry);
                }

                if(this.canUse(entry) && entry.goal.canUse()) {
                    startedGoals.add(entry);
                    this.executingGoals.add(entry);
                }
            }
        } else {
            // Between full passes, priority and flag conflicts are not re-checked.
            iterator = this.executingGoals.iterator();

            while(iterator.hasNext()) {
                entry = (WeightedGoal)iterator.next();
                if(!entry.goal.canContinueToUse()) {
                    entry.goal.stop();
                    iterator.remove();
                }
            }
        }

        // All picks finish before any start() runs, and a goal started here is also ticked in the
        // same call.
        this.profiler.startSection("goalStart");
        iterator = startedGoals.iterator();

        while(iterator.hasNext()) {
            entry = (WeightedGoal)iterator.next();
            this.profiler.startSection(entry.goal.getClass().getSimpleName());
            entry.goal.start();
            this.profiler.endSection();
        }

        this.profiler.endSection();
        this.profiler.startSection("goalTick");
        iterator = this.executingGoals.iterator();

        while(iterator.hasNext()) {
            entry = (WeightedGoal)iterator.next();
            this.profiler.startSection(entry.goal.getClass().getSimpleName());
            entry.goal.tick();
            this.profiler.endSection();
        }

        this.profiler.endSection();
    }

    private boolean canContinue(WeightedGoal entry) {
        this.profiler.startSection("canContinue");
        boolean result = entry.goal.canContinueToUse();
        this.profiler.endSection();
        return result;
    }

    /**
     * A lower priority number wins. Another running goal with an equal or lower number blocks this
     * one when their flag masks overlap; a running goal with a higher number blocks it only when
     * that goal is not interruptable. An interrupted goal is stopped when its own check fails, in
     * this full pass or the next, depending on list order.
     */
    private boolean canUse(WeightedGoal entry) {
        this.profiler.startSection("canUse");
        Iterator iterator = this.goals.iterator();

        while(true) {
            WeightedGoal other;
            do {
                do {
                    if(!iterator.hasNext()) {
                        this.profiler.endSection();
                        return true;
                    }

                    other = (WeightedGoal)iterator.next();
                } while(other == entry);

                if(entry.priority >= other.priority) {
                    if(this.executingGoals.contains(other) && !this.canCoexist(entry, other)) {
                        this.profiler.endSection();
                        return false;
                    }
                } else if(this.executingGoals.contains(other) && !other.goal.isInterruptable()) {
                    this.profiler.endSection();
                    return false;
                }
            } while(false);
        }
    }

    // Two goals can run together when their flag masks do not overlap.
    private boolean canCoexist(WeightedGoal first, WeightedGoal second) {
        return (first.goal.getFlags() & second.goal.getFlags()) == 0;
    }
}
