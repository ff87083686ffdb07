// Stand-in for the game's game modes.
package unnamed;

public enum GameMode {
    SURVIVAL,
    CREATIVE,
    ADVENTURE
}
