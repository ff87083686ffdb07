// Stand-in for the game's chunk-update control: resumed (activate) and paused (deactivate) around a chunk rebuild.
package unnamed;

public interface BufferSwap {
    void activate();

    void deactivate();
}
