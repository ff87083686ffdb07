// Stand-in for the game's sign block (standing or on a wall).
package unnamed;

public class SignBlock extends Block {
    private final Class signEntityClass;
    private final boolean standing;

    protected SignBlock(int id, Class signEntityClass, boolean standing) {
        super(id, 4, Material.wood);
        this.signEntityClass = signEntityClass;
        this.standing = standing;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
