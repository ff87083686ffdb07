package unnamed;

/*
 * A yes/no confirmation dialog.
 */
public class ConfirmScreen2 extends ButtonScreen {

    // The parent screen of this one.
    private ButtonScreen parentScreen;

    // The title of the dialog.
    private String title;

    // The prompt message of the dialog.
    private String message;

    // The text to write on the "Yes" button.
    protected String yesText;

    // The text to write on the "No" button.
    protected String noText;

    // An id passed back to the parent screen together with the answer.
    private int resultId;

    /**
     * Both labels are looked up through the translation keys "gui.yes" and "gui.no".
     */
    public ConfirmScreen2(ButtonScreen screen, String title, String message, int resultId) {
        this.parentScreen = screen;
        this.title = title;
        this.message = message;
        this.resultId = resultId;
        I18n i18n = I18n.getInstance();
        this.yesText = i18n.translate("gui.yes");
        this.noText = i18n.translate("gui.no");
    }

    public ConfirmScreen2(ButtonScreen screen, String title, String message, String yesText, String noText, int resultId) {
        this.parentScreen = screen;
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.resultId = resultId;
    }

    @Override
    public void init() {
        // The Yes button gets id 0 and the No button id 1. Both sit one row down at height/6+96,
        // the No button 160 pixels right of the Yes button.
        this.buttons.add(new CallbackButton(0, this.width / 2 - 155, this.height / 6 + 96, this.yesText));
        this.buttons.add(new CallbackButton(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.noText));
    }

    @Override
    protected void onButtonPressed(GuiButton button) {
        // Any button reports back, and only id 0 counts as confirmed. This dialog never closes
        // itself; the parent gets resultId and picks the next screen.
        this.parentScreen.onFocusChanged(button.id == 0, this.resultId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.renderBackground();
        // The title is drawn at y=70 and the message at y=90, both in white (16777215 is
        // 0xFFFFFF). Buttons are drawn last, through super.
        this.drawCenteredString(this.textRenderer, this.title, this.width / 2, 70, 16777215);
        this.drawCenteredString(this.textRenderer, this.message, this.width / 2, 90, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
