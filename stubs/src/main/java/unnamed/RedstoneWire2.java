// Stand-in for the game's rail block: the base of the plain, powered and detector rails.
package unnamed;

public class RedstoneWire2 extends Block {
    private final boolean powered;

    protected RedstoneWire2(int id, int texture, boolean powered) {
        super(id, texture, Material.circuits);
        this.powered = powered;
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        setCreativeTab(CreativeTabs.TRANSPORTATION);
    }

    public static boolean isWireAt(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        return id > 0 && Block.blocksList[id] instanceof RedstoneWire2;
    }

    public static boolean isPowerSource(RedstoneWire2 rail) {
        return rail.powered;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /** True when the block id is a rail. */
    public static boolean isRedstone(int id) {
        return id > 0 && Block.blocksList[id] instanceof RedstoneWire2;
    }
}
