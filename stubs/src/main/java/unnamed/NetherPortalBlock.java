// Stand-in for the game's nether portal block.
package unnamed;

public class NetherPortalBlock extends Block {
    public NetherPortalBlock(int id, int texture) {
        super(id, texture, Material.portal);
    }

    public boolean canCreatePortal(World world, int x, int y, int z) {
        // Always false; the game checks for an obsidian frame and fills it with portal.
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
