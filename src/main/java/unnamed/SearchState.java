/*
 * Mutable holder for the progress of one search: the region and renderer it works on, the set of
 * visited tiles, depth and distance counters, and three status flags.
 */
package unnamed;

import java.util.HashSet;

public class SearchState {

    public RegionView region;
    public BlockRenderer renderer;
    public HashSet visitedTiles;
    public int depth;
    public int distance;
    public boolean found;
    public boolean pending;
    public boolean done;

    public SearchState() {
        this.region = null;
        this.renderer = null;
        this.visitedTiles = null;
        this.depth = 0;
        this.distance = 0;
        this.found = false;
        this.pending = false;
        this.done = false;
    }
}
