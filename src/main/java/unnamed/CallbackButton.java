/*
 * Holds an optional ButtonHandler alongside a standard button, read back through getHandler. Only
 * the constructor taking a handler sets one, and that constructor fixes the size at 150 by 20.
 */
package unnamed;

public class CallbackButton extends GuiButton {
    private final ButtonHandler handler;

    public CallbackButton(int id, int x, int y, String text) {
        this(id, x, y, (ButtonHandler) null, text);
    }

    public CallbackButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        handler = null;
    }

    public CallbackButton(int id, int x, int y, ButtonHandler handler, String text) {
        super(id, x, y, 150, 20, text);
        this.handler = handler;
    }

    /**
     * Get the callback handler
     */
    public ButtonHandler getHandler() {
        return this.handler;
    }
}
