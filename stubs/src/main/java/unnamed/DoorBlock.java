// Stand-in for the game's door block.
package unnamed;

public class DoorBlock extends Block {
    protected DoorBlock(int id, Material material) {
        super(id, material == Material.iron ? 98 : 97, material);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
