// Stand-in for the game's book screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiScreenBook extends ButtonScreen {
    public final EntityPlayer player;
    public final ItemStack2 book;
    public final boolean signed;

    public GuiScreenBook(EntityPlayer player, ItemStack2 book, boolean signed) {
        this.player = player;
        this.book = book;
        this.signed = signed;
    }
}
