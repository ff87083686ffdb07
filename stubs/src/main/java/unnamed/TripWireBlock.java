// Stand-in for the game's tripwire string block.
package unnamed;

public class TripWireBlock extends Block {
    public TripWireBlock(int id) {
        super(id, 173, Material.circuits);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
