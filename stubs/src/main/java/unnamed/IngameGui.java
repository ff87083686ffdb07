// Stand-in for the game's in-game overlay: holds the chat box.
package unnamed;

public class IngameGui extends ScreenDrawer {
    private final ChatGui chat = new ChatGui();

    public ChatGui getChat() {
        return this.chat;
    }
}
