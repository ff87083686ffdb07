// Stand-in for the game's enum that the client knows only as b1 (it sets ModuleHandler.mode to its third constant).
package unnamed;

public enum b1 {
    a, b, c
}
