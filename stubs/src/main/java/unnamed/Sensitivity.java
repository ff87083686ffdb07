// Stand-in for the game's pressure plate trigger kind: what may press the plate.
package unnamed;

public enum Sensitivity {
    everything,
    mobs,
    players
}
