// Stand-in for the game's pumpkin and melon stem block.
package unnamed;

public class PumpkinStemBlock extends Block {
    private final Block fruit;

    protected PumpkinStemBlock(int id, Block fruit) {
        super(id, 111, Material.plants);
        this.fruit = fruit;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
