// Stand-in for the game's cipher parameters: a marker for what a cipher is set up with.
package unnamed;

public interface CipherParams {
}
