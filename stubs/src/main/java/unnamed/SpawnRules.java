// Stand-in for the game's hostile-monster marker: spawned in the monster group.
package unnamed;

public interface SpawnRules {
}
