// Stand-in for the game's event handed to a DragonListener.
package unnamed;

public class DragonEvent {
}
