/*
 * Lists possible sleep attempt outcomes; cloneValues returns another copy of values().
 */
package unnamed;

public enum SleepStatus {
    OK,
    NOT_POSSIBLE_HERE,
    NOT_POSSIBLE_NOW,
    TOO_FAR_AWAY,
    OTHER_PROBLEM,
    NOT_SAFE;

    public static SleepStatus[] cloneValues() {
        return (SleepStatus[])values().clone();
    }
}
