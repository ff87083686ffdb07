// Stand-in for the game's file IO task: one unit of background save work.
package unnamed;

public interface IoTask {
    /** Returns true while the task has more work to do. */
    boolean process();
}
