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
}
