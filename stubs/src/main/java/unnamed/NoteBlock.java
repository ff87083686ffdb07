// Stand-in for the game's note block.
package unnamed;

public class NoteBlock extends Block {
    protected NoteBlock(int id) {
        super(id, 74, Material.wood);
        setCreativeTab(CreativeTabs.REDSTONE);
    }
}
