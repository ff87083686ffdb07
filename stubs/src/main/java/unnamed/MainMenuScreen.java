// Stand-in for the game's title screen: no menu entries are built.
package unnamed;

public class MainMenuScreen extends ButtonScreen {
    public MainMenuScreen() {
    }
}
