// Stand-in for the game's options: key bindings, gamma and volumes (nothing is saved).
package unnamed;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public Keybind keyBindForward = new Keybind("key.forward", Keyboard.KEY_W);
    public Keybind keyBindLeft = new Keybind("key.left", Keyboard.KEY_A);
    public Keybind keyBindBack = new Keybind("key.back", Keyboard.KEY_S);
    public Keybind keyBindRight = new Keybind("key.right", Keyboard.KEY_D);
    public Keybind keyBindJump = new Keybind("key.jump", Keyboard.KEY_SPACE);
    public Keybind keyBindSneak = new Keybind("key.sneak", Keyboard.KEY_LSHIFT);
    public float gammaSetting;
    public float soundVolume = 1.0F;
    public float musicVolume = 1.0F;

    public void saveOptions() {
    }

    /** 0 shown, 1 commands only, 2 hidden. */
    public int chatVisibility = 0;
    public boolean chatColours = true;
    public boolean chatLinks = true;
    public boolean chatLinksPrompt = true;
    public float chatOpacity = 1.0F;
    /** 0 first person, 1 behind, 2 in front. */
    public int perspective = 0;
    /** 0 peaceful, 1 easy, 2 normal, 3 hard. */
    public int difficulty;
    public boolean shadowsEnabled = true;

    /** The option's slider value (0..1). */
    public float getFloatValue(ButtonHandler option) {
        // Only chat opacity has a value here, so every other option reads 0. The game's settings
        // return the stored value of each slider option, such as gamma and the volumes.
        return option == ButtonHandler.CHAT_OPACITY ? this.chatOpacity : 0.0F;
    }

    public void setOptionValue(ButtonHandler option, float value) {
        if (option == ButtonHandler.CHAT_OPACITY) {
            this.chatOpacity = value;
        }
    }

    /** Steps a cycling option on by the amount. */
    public void cycleOption(ButtonHandler option, int amount) {
        if (option == ButtonHandler.CHAT_VISIBILITY) {
            this.chatVisibility = (this.chatVisibility + amount) % 3;
        } else if (option == ButtonHandler.CHAT_COLOR) {
            this.chatColours = !this.chatColours;
        } else if (option == ButtonHandler.CHAT_LINKS) {
            this.chatLinks = !this.chatLinks;
        } else if (option == ButtonHandler.CHAT_LINKS_PROMPT) {
            this.chatLinksPrompt = !this.chatLinksPrompt;
        }
    }

    /** The option's label with its value, e.g. "CHAT_LINKS: true". */
    public String getOptionText(ButtonHandler option) {
        String value;
        if (option == ButtonHandler.CHAT_VISIBILITY) {
            value = String.valueOf(this.chatVisibility);
        } else if (option == ButtonHandler.CHAT_COLOR) {
            value = String.valueOf(this.chatColours);
        } else if (option == ButtonHandler.CHAT_LINKS) {
            value = String.valueOf(this.chatLinks);
        } else if (option == ButtonHandler.CHAT_LINKS_PROMPT) {
            value = String.valueOf(this.chatLinksPrompt);
        } else if (option == ButtonHandler.CHAT_OPACITY) {
            value = (int)(this.chatOpacity * 100.0F) + "%";
        } else {
            value = "";
        }
        return I18n.getInstance().translate(option.name()) + ": " + value;
    }
}
