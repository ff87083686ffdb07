/*
 * Base for AI goals run by GoalSelector: canUse decides whether a goal may start, canContinueToUse
 * whether it keeps running (by default the same test), and start, tick and stop are called around
 * a run. The flag mask tells the selector which goals may run together.
 */
package unnamed;

public abstract class Goal {
    private int flags = 0;

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return this.canUse();
    }

    public boolean isInterruptable() {
        return true;
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }

    /**
     * Bitmask; two goals clash when their masks share a bit.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return this.flags;
    }
}
