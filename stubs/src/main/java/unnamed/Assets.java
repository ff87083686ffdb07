// Stand-in for the game's class the game's bundled assets are looked up from.
package unnamed;

public class Assets {
}
