// Stand-in for the game's screen base: holds the buttons, hands them mouse and key events, draws them.
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ButtonScreen extends ScreenDrawer {
    public Minecraft mc;
    public int width;
    public int height;
    protected List buttons = new ArrayList();
    protected FontRenderer textRenderer;
    private GuiButton selectedButton = null;

    /** Draws the buttons; subclasses draw their own parts first and call this last. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.buttons.size(); ++i) {
            ((GuiButton)this.buttons.get(i)).drawButton(this.mc, mouseX, mouseY);
        }
    }

    /** Escape closes the screen. */
    protected void keyTyped(char keyChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayGuiScreen(null);
        }
    }

    /** A key press handed in from outside the screen. */
    public void typeKey(char keyChar, int keyCode) {
        this.keyTyped(keyChar, keyCode);
    }

    public static String getClipboardText() {
        try {
            Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                return (String)contents.getTransferData(DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static void setClipboardText(String text) {
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
        } catch (Exception e) {
        }
    }

    /** A left click on a button presses it. */
    protected void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0) {
            for (int i = 0; i < this.buttons.size(); ++i) {
                GuiButton guiButton = (GuiButton)this.buttons.get(i);
                if (guiButton.mousePressed(this.mc, mouseX, mouseY)) {
                    this.selectedButton = guiButton;
                    if (this.mc.kw != null) {
                        this.mc.kw.playSound("random.click", 1.0F, 1.0F);
                    }
                    this.onButtonPressed(guiButton);
                }
            }
        }
    }

    /** A mouse button let go, or the mouse moved (button -1). */
    protected void mouseReleased(int mouseX, int mouseY, int button) {
        if (this.selectedButton != null && button == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    protected void onButtonPressed(GuiButton button) {
    }

    /** Sets the game, the size, and lays the screen out again. */
    public void setWorldAndResolution(Minecraft minecraft, int width, int height) {
        this.mc = minecraft;
        this.textRenderer = minecraft.kI;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.init();
    }

    /** Lays the screen out: adds the buttons. */
    public void init() {
    }

    /** Hands the pending mouse and key events to the screen. */
    public void handleInput() {
        while (Mouse.next()) {
            this.handleMouseInput();
        }
        while (Keyboard.next()) {
            this.handleKeyboardInput();
        }
    }

    /** The current mouse event, in screen coordinates. */
    public void handleMouseInput() {
        int displayWidth = this.mc != null ? this.mc.displayWidth : this.width;
        int displayHeight = this.mc != null ? this.mc.displayHeight : this.height;
        int x = displayWidth > 0 ? Mouse.getEventX() * this.width / displayWidth : Mouse.getEventX();
        int y = displayHeight > 0 ? this.height - Mouse.getEventY() * this.height / displayHeight - 1 : Mouse.getEventY();
        this.mouseEvent(x, y, Mouse.getEventButton(), Mouse.getEventButtonState());
    }

    /** A mouse event: a press goes to mouseClicked; a button let go, or a move (button -1), to mouseReleased. */
    public void mouseEvent(int x, int y, int button, boolean pressed) {
        if (pressed) {
            this.mouseClicked(x, y, button);
        } else {
            this.mouseReleased(x, y, button);
        }
    }

    /** The current key event. */
    public void handleKeyboardInput() {
        // Only key presses are handed on. The game's screen also toggles fullscreen on F11 here,
        // and does not pass that key to keyTyped; this stub sends every key to keyTyped.
        if (Keyboard.getEventKeyState()) {
            this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** Called each tick while the screen is open. */
    public void onOpen() {
    }

    /** Called when the screen is closed. */
    public void onClose() {
    }

    /** A dark shade over the world behind the screen. */
    public void renderBackground() {
        this.drawGradientRect(0, 0, this.width, this.height, -1072689136, -804253680);
    }

    /** The answer of a yes/no dialog this screen opened, with the id it was given. */
    public void onFocusChanged(boolean confirmed, int id) {
    }

    public boolean pausesGame() {
        return true;
    }

    public static boolean isCtrlKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
