// Stand-in for the game's open-this-link dialog: a yes/no dialog that shows the link and can copy it.
package unnamed;

public class ConfirmOpenLinkScreen extends ConfirmScreen2 {
    private final String link;

    public ConfirmOpenLinkScreen(ButtonScreen parent, String link, int id) {
        super(parent, "chat.link.confirm", link, id);
        this.link = link;
    }

    /** Called when the copy button is pressed. */
    public void onClick() {
        copyToClipboard(this.link);
    }

    public void copyToClipboard(String text) {
        setClipboardText(text);
    }

    protected void onButtonPressed(GuiButton button) {
        if (button.id == 2) {
            this.onClick();
        }
        super.onButtonPressed(button);
    }

    public void init() {
        super.init();
        this.buttons.add(new GuiButton(2, this.width / 2 - 50, this.height / 6 + 96 + 24, 100, 20, "chat.copy"));
    }
}
