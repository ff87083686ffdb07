// Stand-in for the game's server query listener: the server is not rebuilt, so it holds nothing.
package unnamed;

public class QueryServer {
}
