// Stand-in for the game's monster egg block (stone hiding a silverfish).
package unnamed;

public class MonsterEggBlock extends Block {
    public MonsterEggBlock(int id) {
        super(id, 1, Material.clay);
    }
}
