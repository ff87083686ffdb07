/*
 * Builds a settings screen for five fixed chat options, shown as sliders or cycling buttons in a
 * two-column grid, plus a Done button. Pressing a cycling button advances that option in the
 * shared GameSettings and relabels the button. Done saves and returns to the screen given to the
 * constructor. init sets the title that drawScreen prints, so it must run first.
 */
package unnamed;

/*
 * A screen that shows various chat options, such as whether or not to enable
 * chat, the color of chat, etc.
 */
public class ChatOptionsScreen extends ButtonScreen {

    // The chat options.
    private static final ButtonHandler[] chatOptions = new ButtonHandler[] {ButtonHandler.CHAT_VISIBILITY, ButtonHandler.CHAT_COLOR, ButtonHandler.CHAT_LINKS, ButtonHandler.CHAT_OPACITY, ButtonHandler.CHAT_LINKS_PROMPT};

    // The screen that owns this screen.
    private final ButtonScreen parentScreen;

    // The user options.
    private final GameSettings options;

    // Title for the chat options screen on the screen.
    private String title;

    public ChatOptionsScreen(ButtonScreen parent, GameSettings options) {
        this.parentScreen = parent;
        this.options = options;
    }

    @Override
    public void init() {
        I18n i18n = I18n.getInstance();
        int index = 0;
        this.title = i18n.translate("options.chat.title");
        ButtonHandler[] handlers = chatOptions;
        int count = handlers.length;

        for (int i = 0; i < count; ++i) {
            ButtonHandler handler = handlers[i];

            // Slider handlers get a SliderButton seeded with the option's current float value; all
            // others get a CallbackButton. Position: x = width/2 - 155 + (index % 2) * 160 and y =
            // height/6 + 24 * (index / 2). With width 320 and height 240, index 0 lands at (5,
            // 40), index 1 at (165, 40) and index 2 at (5, 64).
            if (handler.isSlider()) {
                this.buttons.add(new SliderButton(handler.getId(), this.width / 2 - 155 + index % 2 * 160, this.height / 6 + 24 * (index >> 1), handler, this.options.getOptionText(handler), this.options.getFloatValue(handler)));
            } else {
                this.buttons.add(new CallbackButton(handler.getId(), this.width / 2 - 155 + index % 2 * 160, this.height / 6 + 24 * (index >> 1), handler, this.options.getOptionText(handler)));
            }

            ++index;
        }

        this.buttons.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, i18n.translate("gui.done")));
    }

    @Override
    protected void onButtonPressed(GuiButton button) {
        if (button.enabled) {
            // Only CallbackButtons with ids below 100 cycle, which keeps the Done button, id 200,
            // out of this branch.
            if (button.id < 100 && button instanceof CallbackButton) {
                this.options.cycleOption(((CallbackButton)button).getHandler(), 1);
                button.displayString = this.options.getOptionText(ButtonHandler.byId(button.id));
            }

            if (button.id == 200) {
                this.mc.kz.saveOptions();
                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.renderBackground();
        this.drawCenteredString(this.textRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
