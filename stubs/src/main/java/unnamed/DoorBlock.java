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

    /** The facing of the door at this position (doors are not rebuilt: 0). */
    public int getOrientation(BlockAccess world, int x, int y, int z) {
        return 0;
    }

    /** Whether the door here stands open (doors are not rebuilt: no). */
    public boolean isDoorOpen(World world, int x, int y, int z) {
        return false;
    }

    /** Opens or shuts the door here (doors are not rebuilt: nothing changes). */
    public void setDoorState(World world, int x, int y, int z, boolean open) {
    }
}
