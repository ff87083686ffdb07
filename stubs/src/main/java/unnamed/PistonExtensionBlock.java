// Stand-in for the game's piston head block.
package unnamed;

public class PistonExtensionBlock extends Block {
    /**
     * Never read in this stub, unlike the game's piston head, which draws its face with it.
     */
    private int headTexture = -1;

    public PistonExtensionBlock(int id, int texture) {
        super(id, texture, Material.piston);
    }

    public void setHeadTexture(int texture) {
        headTexture = texture;
    }

    public void clearHeadTexture() {
        headTexture = -1;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
