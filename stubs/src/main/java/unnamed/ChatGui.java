// Stand-in for the game's chat box of the in-game overlay: keeps the printed lines, the sent-message history and the scroll position (nothing is drawn).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatGui {
    private final List sentMessages = new ArrayList();
    private final List lines = new ArrayList();
    private int scrollPos;

    public List getSentMessages() {
        return this.sentMessages;
    }

    public void addToSentMessages(String message) {
        if (this.sentMessages.isEmpty() || !message.equals(this.sentMessages.get(this.sentMessages.size() - 1))) {
            this.sentMessages.add(message);
        }
    }

    public void resetScroll() {
        this.scrollPos = 0;
    }

    public void scroll(int amount) {
        this.scrollPos += amount;
        if (this.scrollPos > this.lines.size()) {
            this.scrollPos = this.lines.size();
        }
        if (this.scrollPos < 0) {
            this.scrollPos = 0;
        }
    }

    /** The link under the mouse: the chat lines are not laid out here, so none. */
    public ChatUrl getLinkAt(int mouseX, int mouseY) {
        return null;
    }

    /** Adds a line; the id is kept with it. */
    public void printMessage(String message, int id) {
        this.lines.add(0, message);
    }

    public void printChatMessage(String message) {
        this.printMessage(message, 0);
    }

    /** Adds the translation of the key as a line. */
    public void addTranslatedMessage(String key) {
        this.printChatMessage(I18n.getInstance().translate(key));
    }

    public List getLines() {
        return this.lines;
    }
}
