// Stand-in for the game's bed block.
package unnamed;

public class BedBlock extends Block {
    protected BedBlock(int id) {
        super(id, 134, Material.cloth);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
