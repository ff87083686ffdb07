/*
 * Runs the chat input line. Enter records the text in the chat's sent history, then handles it as
 * a client command or sends it, and closes the screen. Up and Down walk that history, and Page
 * keys and the wheel scroll the chat log. Tab starts a completion cycle whose candidates arrive
 * later through setCompletions, after a request packet. Clicking a chat link opens it in the
 * desktop browser, either at once or after a dialog that answers through onFocusChanged with id 0.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/*
 * The chat input screen.
 */
public class ChatScreen extends ButtonScreen {

    /*
     * The text typed before browsing the sent message history; it is
     * restored when the history index returns to the end.
     */
    private String savedInput = "";

    // The current index in the command history.
    private int historyIndex = -1;

    // Whether a tab completion is in progress.
    private boolean completing = false;

    // If the client is currently waiting for auto-complete results.
    private boolean requestingCompletions = false;

    /*
     * The active completion state. This is the index in the list of completions
     * to suggest next.
     */
    private int completionIndex = 0;

    // The list of completions.
    private List completions = new ArrayList();

    // A URI that has yet to be opened.
    private URI pendingUri = null;

    // The chat input field.
    protected TextField inputField;

    // The default text within the input field.
    private String defaultInput = "";

    public ChatScreen() {
    }

    public ChatScreen(String text) {
        this.defaultInput = text;
    }

    @Override
    public void init() {
        Keyboard.enableRepeatEvents(true);

        // Starts past the end of the sent message history.
        this.historyIndex = this.mc.ingameGui.getChat().getSentMessages().size();

        // Initializes the text field.
        this.inputField = new TextField(this.textRenderer, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxLength(100);
        this.inputField.setEnableBackground(false);
        this.inputField.setFocused(true);
        this.inputField.setText(this.defaultInput);
        this.inputField.setCanLoseFocus(false);
    }

    @Override
    public void onClose() {
        Keyboard.enableRepeatEvents(false);
        this.mc.ingameGui.getChat().resetScroll();
    }

    @Override
    public void onOpen() {
        this.inputField.tick();
    }

    @Override
    protected void keyTyped(char keyChar, int keyCode) {
        // Any key drops a pending completion request, so late replies are ignored by
        // setCompletions. Any key but Tab also ends the cycle, so the next Tab sends a fresh
        // request.
        this.requestingCompletions = false;
        // Tab
        if (keyCode == 15) {
            this.autocomplete();
        } else {
            this.completing = false;
        }

        // Escape
        if (keyCode == 1) {
            this.mc.displayGuiScreen((ButtonScreen) null);
        } else if (keyCode == 28) {
            // Enter
            String input = this.inputField.getText().trim();

            // Blank input is neither recorded nor sent, yet the screen still closes. Input enters
            // the history before the command check, so client commands can also be recalled with
            // Up.
            if (input.length() > 0) {
                this.mc.ingameGui.getChat().addToSentMessages(input);

                if (!this.mc.handleClientCommand(input)) {
                    this.mc.kR.sendChatMessage(input);
                }
            }

            this.mc.displayGuiScreen((ButtonScreen) null);
        } else if (keyCode == 200) {
            // Arrow Up
            this.cycleHistory(-1);
        } else if (keyCode == 208) {
            // Arrow Down
            this.cycleHistory(1);
        } else if (keyCode == 201) {
            // Page Up
            this.mc.ingameGui.getChat().scroll(19);
        } else if (keyCode == 209) {
            // Page Down
            this.mc.ingameGui.getChat().scroll(-19);
        } else {
            this.inputField.keyTyped(keyChar, keyCode);
        }
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        // Any delta is clamped to -1..1, then multiplied by 7 unless Shift is held. A delta of 120
        // scrolls by 7, or by 1 with Shift.
        int wheel = Mouse.getEventDWheel();

        if (wheel != 0) {
            if (wheel > 1) {
                wheel = 1;
            }

            if (wheel < -1) {
                wheel = -1;
            }

            if (!this.isShiftKeyDown()) {
                wheel *= 7;
            }

            this.mc.ingameGui.getChat().scroll(wheel);
        }
    }

    @Override
    protected void mouseClicked(int x, int y, int button) {
        // The link is looked up at the raw Mouse position, not at x and y. A hit with a usable URI
        // returns early, so the field and the buttons never see that click.
        if (button == 0 && this.mc.kz.chatLinks) {
            ChatUrl link = this.mc.ingameGui.getChat().getLinkAt(Mouse.getX(), Mouse.getY());

            if (link != null) {
                URI uri = link.toUri();

                if (uri != null) {
                    if (this.mc.kz.chatLinksPrompt) {
                        // The URI is kept so that onFocusChanged can open it when the dialog,
                        // created with id 0, reports a confirmed answer.
                        this.pendingUri = uri;
                        this.mc.displayGuiScreen(new ConfirmLinkButton(this, this, link.getUrl(), 0, link));
                    } else {
                        this.openLink(uri);
                    }

                    return;
                }
            }
        }

        this.inputField.mouseClicked(x, y, button);
        super.mouseClicked(x, y, button);
    }

    @Override
    public void onFocusChanged(boolean confirmed, int id) {
        // Only id 0, the link dialog, is handled. A confirmed answer opens the stored URI; in
        // either case the URI is cleared and this screen is shown again.
        if (id == 0) {
            if (confirmed) {
                this.openLink(this.pendingUri);
            }

            this.pendingUri = null;
            this.mc.displayGuiScreen(this);
        }
    }

    /*
     * Opens the URI of a web browser link.
     */
    private void openLink(URI uri) {
        try {
            // Desktop is reached by reflection, with a null receiver because getDesktop is static.
            // Any failure is caught and only printed.
            Class desktopClass = Class.forName("java.awt.Desktop");
            Object desktop = desktopClass.getMethod("getDesktop").invoke((Object) null);
            desktopClass.getMethod("browse", new Class[] {URI.class}).invoke(desktop, new Object[] {uri});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void autocomplete() {
        // On a repeated Tab, the text from the word start found before the cursor up to the cursor
        // is deleted, removing the last inserted candidate. The index wraps to 0 after the last
        // candidate.
        if (this.completing) {
            this.inputField.deleteChars(this.inputField.findWordPos(-1, this.inputField.getCursorPosition(), false) - this.inputField.getCursorPosition());

            if (this.completionIndex >= this.completions.size()) {
                this.completionIndex = 0;
            }
        } else {
            // On the first Tab the list is reset and a request is sent. The list is still empty
            // here, so the method stops without setting completing; setCompletions later re-enters
            // with completing already true.
            int wordStart = this.inputField.findWordPos(-1, this.inputField.getCursorPosition(), false);
            this.completions.clear();
            this.completionIndex = 0;
            String word = this.inputField.getText().substring(wordStart).toLowerCase();
            String beforeCursor = this.inputField.getText().substring(0, this.inputField.getCursorPosition());
            this.requestCompletions(beforeCursor, word);

            if (this.completions.isEmpty()) {
                return;
            }

            this.completing = true;
            this.inputField.deleteChars(wordStart - this.inputField.getCursorPosition());
        }

        // With several candidates, every Tab prints them all to the chat log joined by commas,
        // e.g. "alpha, beta".
        if (this.completions.size() > 1) {
            StringBuilder builder = new StringBuilder();

            for (String completion : (List<String>) this.completions) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }

                builder.append(completion);
            }

            this.mc.ingameGui.getChat().printMessage(builder.toString(), 1);
        }

        // With two candidates, successive Tabs insert the first, the second, then the first again.
        this.inputField.writeText((String)this.completions.get(this.completionIndex++));
    }

    private void requestCompletions(String input, String context) {
        // Nothing is requested while the cursor sits at the start of the field.
        if (input.length() >= 1) {
            this.mc.getNetHandler().sendPacket(new NamedPacket(input));
            this.requestingCompletions = true;
        }
    }

    public void cycleHistory(int amount) {
        // The index is clamped to [0, size], where size stands for the unsent draft. With 3 sent
        // messages at index 3, Up saves the draft and shows message 2, and Down restores the
        // draft. At either end the clamped index equals the current one, so nothing changes.
        int index = this.historyIndex + amount;
        int size = this.mc.ingameGui.getChat().getSentMessages().size();

        if (index < 0) {
            index = 0;
        }

        if (index > size) {
            index = size;
        }

        if (index != this.historyIndex) {
            if (index == size) {
                this.historyIndex = size;
                this.inputField.setText(this.savedInput);
            } else {
                // The draft is saved only when leaving the end position, so moving between history
                // entries keeps it intact.
                if (this.historyIndex == size) {
                    this.savedInput = this.inputField.getText();
                }

                this.inputField.setText((String)this.mc.ingameGui.getChat().getSentMessages().get(index));
                this.historyIndex = index;
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.inputField.render();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /*
     * Sets the list of completions.
     */
    public void setCompletions(String[] completions) {
        // Replies count only while the flag set by requestCompletions is still up. Empty strings
        // are dropped, and if any candidate remains, the first is inserted at once through
        // autocomplete's repeat branch.
        if (this.requestingCompletions) {
            this.completions.clear();
            String[] received = completions;
            int count = completions.length;

            for (int i = 0; i < count; ++i) {
                String completion = received[i];

                if (completion.length() > 0) {
                    this.completions.add(completion);
                }
            }

            if (this.completions.size() > 0) {
                this.completing = true;
                this.autocomplete();
            }
        }
    }

    @Override
    public boolean pausesGame() {
        return false;
    }
}
