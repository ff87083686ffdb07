// Stand-in for the game's pressure plate block.
package unnamed;

public class PressurePlate extends Block {
    private final Sensitivity sensitivity;

    protected PressurePlate(int id, int texture, Sensitivity sensitivity, Material material) {
        super(id, texture, material);
        this.sensitivity = sensitivity;
        setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
