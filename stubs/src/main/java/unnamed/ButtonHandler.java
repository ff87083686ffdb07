// Stand-in for the game's option list (the options that screens show as buttons): each option's id and whether it is a slider.
package unnamed;

public enum ButtonHandler {
    CHAT_VISIBILITY(false),
    CHAT_COLOR(false),
    CHAT_LINKS(false),
    CHAT_OPACITY(true),
    CHAT_LINKS_PROMPT(false);

    private final boolean slider;

    ButtonHandler(boolean slider) {
        this.slider = slider;
    }

    public boolean isSlider() {
        return this.slider;
    }

    public int getId() {
        return this.ordinal();
    }

    public static ButtonHandler byId(int id) {
        ButtonHandler[] all = values();
        for (int i = 0; i < all.length; ++i) {
            if (all[i].getId() == id) {
                return all[i];
            }
        }
        return null;
    }
}
