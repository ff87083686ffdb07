// Stand-in for the game's sign editing screen: keeps what it is opened with (nothing is drawn).
package unnamed;

public class GuiEditSign extends ButtonScreen {
    public final TileEntitySign sign;

    public GuiEditSign(TileEntitySign sign) {
        this.sign = sign;
    }
}
