// Stand-in for the game's server network thread: the base of the listen threads.
package unnamed;

public abstract class ServerThread {
}
