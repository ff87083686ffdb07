// Stand-in for the game's passive-creature marker: spawned in the creature group.
package unnamed;

public interface Animal {
}
