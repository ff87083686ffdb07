/*
 * Implements a single-line editable text box with a cursor, a selection and horizontal scrolling.
 * Key presses reach keyTyped and clicks reach mouseClicked, which call editing methods such as
 * writeText and deleteChars. These rewrite text and then place the cursor through
 * setCursorPosition or setSelectionEnd, and setSelectionEnd also moves scrollOffset so the moving
 * end stays visible. The selection lies between cursorPos and selectionEnd, and render draws text,
 * cursor and highlight from these fields. tick must be called regularly, since its counter drives
 * the cursor blink.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class TextField extends ScreenDrawer {
    private final FontRenderer renderer;
    private final int posX;
    private final int posY;
    private final int width;
    private final int height;
    private String text = "";
    /**
     * Upper bound on text length, enforced by setText, writeText and setMaxLength; it starts at 32
     * characters.
     */
    private int maxLength = 32;
    /**
     * Counts tick calls; render shows the cursor while cursorCounter / 6 is even, so it is on for
     * 6 ticks and off for 6.
     */
    private int cursorCounter;
    private boolean enableBackgroundDrawing = true;
    private boolean canLoseFocus = true;
    public boolean focused = false;
    private boolean enabled = true;
    /**
     * Index of the first character drawn; render and mouseClicked only consider text from here on.
     */
    private int scrollOffset = 0;
    /**
     * cursorPos is the fixed end of the selection and selectionEnd the moving end; they are equal
     * when nothing is selected, and Shift with arrow, Home or End keys moves only selectionEnd.
     */
    private int cursorPos = 0;
    private int selectionEnd = 0;
    private int enabledColor = 14737632;
    private int disabledColor = 7368816;
    private boolean visible = true;

    public TextField(FontRenderer renderer, int posX, int posY, int width, int height) {
        this.renderer = renderer;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    public void tick() {
        ++this.cursorCounter;
    }

    /**
     * Cuts newText to maxLength, then puts the cursor after the last character with no selection.
     */
    public void setText(String newText) {
        if (newText.length() > maxLength) {
            this.text = newText.substring(0, this.maxLength);
        } else {
            this.text = newText;
        }

        this.moveCursorToEnd();
    }

    public String getText() {
        return this.text;
    }

    /**
     * Orders the two selection ends, so the result is the same whichever way the selection was
     * made and is empty when they are equal.
     */
    public String getSelectedText() {
        int start = this.cursorPos < this.selectionEnd ? this.cursorPos : this.selectionEnd;
        int end = this.cursorPos < this.selectionEnd ? this.selectionEnd : this.cursorPos;
        return this.text.substring(start, end);
    }

    /**
     * Replaces the selection, or inserts at the cursor when there is none, with input reduced to
     * allowed characters and cut to fit maxLength. Example: maxLength 10, text "abcdefgh",
     * selection 2..5 gives remaining = 10 - 8 - (2 - 5) = 5, so up to five characters replace
     * "cde".
     */
    public void writeText(String input) {
        String result = "";
        String filtered = StringUtil.filterAllowedCharacters(input);
        int start = this.cursorPos < this.selectionEnd ? this.cursorPos : this.selectionEnd;
        int end = this.cursorPos < this.selectionEnd ? this.selectionEnd : this.cursorPos;
        int remaining = this.maxLength - this.text.length() - (start - end);
        int inserted = 0;
        if (this.text.length() > 0) {
            result = result + this.text.substring(0, start);
        }

        // inserted records how many characters actually went in, so the cursor can follow them.
        if (remaining < filtered.length()) {
            result = result + filtered.substring(0, remaining);
            inserted = remaining;
        } else {
            result = result + filtered;
            inserted = filtered.length();
        }

        // Appends what followed the selection; when end equals the length there is no tail.
        if (this.text.length() > 0 && end < this.text.length()) {
            result = result + this.text.substring(end);
        }

        this.text = result;
        // moveCursor adds selectionEnd back, so the cursor lands at start + inserted, just after
        // the new characters, with the selection collapsed.
        this.moveCursor(start - this.selectionEnd + inserted);
    }

    /**
     * With a selection, deletes it; otherwise deletes from the cursor to the boundary found by
     * getNextWordPos, so count -1 removes the word before the cursor and count 1 the text up to
     * the next word start. Empty text is left alone.
     */
    public void deleteWords(int count) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.writeText("");
            } else {
                this.deleteChars(this.getNextWordPos(count) - this.cursorPos);
            }
        }
    }

    /**
     * Deletes count characters after the cursor, or before it when count is negative; an existing
     * selection is deleted instead, whatever count is.
     */
    public void deleteChars(int count) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.writeText("");
            } else {
                boolean backwards = count < 0;
                int from = backwards ? this.cursorPos + count : this.cursorPos;
                int to = backwards ? this.cursorPos : this.cursorPos + count;
                String result = "";
                // At position 0 Backspace gives from -1 and to 0, so no prefix is kept but the
                // whole text is appended again and nothing changes.
                if (from >= 0) {
                    result = this.text.substring(0, from);
                }

                // Forward delete at the end gives to past the length, so only the prefix, the
                // whole text, is kept.
                if (to < this.text.length()) {
                    result = result + this.text.substring(to);
                }

                this.text = result;
                // Only backward deletion moves the cursor, clamped at 0; forward deletion leaves
                // it where the removed characters were.
                if (backwards) {
                    this.moveCursor(count);
                }
            }
        }
    }

    public int getNextWordPos(int count) {
        return this.getNextWordPosFrom(count, this.getCursorPosition());
    }

    public int getNextWordPosFrom(int count, int pos) {
        return this.findWordPos(count, pos, true);
    }

    /**
     * Walks |count| word boundaries from pos. Backwards, it skips spaces to the left when
     * skipSpaces is set, then the word, stopping at its first character. Forwards, it jumps to the
     * next space, or to the end if none, then skips that run of spaces. Example with "ab cd ef":
     * from 0 with count 1 it returns 3, and from 5 with count -1 it also returns 3.
     */
    public int findWordPos(int count, int pos, boolean skipSpaces) {
        int result = pos;
        boolean backwards = count < 0;
        int steps = Math.abs(count);

        for (int i = 0; i < steps; ++i) {
            if (backwards) {
                while (skipSpaces && result > 0 && this.text.charAt(result - 1) == ' ') {
                    --result;
                }

                while (result > 0 && this.text.charAt(result - 1) != ' ') {
                    --result;
                }
            } else {
                int length = this.text.length();
                // 32 is the character code of a space, so indexOf finds the next space at or after
                // result.
                result = this.text.indexOf(32, result);
                if (result == -1) {
                    result = length;
                } else {
                    while (skipSpaces && result < length && this.text.charAt(result) == ' ') {
                        ++result;
                    }
                }
            }
        }

        return result;
    }

    /**
     * The offset is applied to selectionEnd, not cursorPos, so with a selection the move starts
     * from its moving end and then collapses it.
     */
    public void moveCursor(int offset) {
        this.setCursorPosition(this.selectionEnd + offset);
    }

    /**
     * Clamps pos into 0..length and sets selectionEnd to the same place, which clears any
     * selection and updates scrolling.
     */
    public void setCursorPosition(int pos) {
        this.cursorPos = pos;
        int length = this.text.length();
        if (this.cursorPos < 0) {
            this.cursorPos = 0;
        }

        if (this.cursorPos > length) {
            this.cursorPos = length;
        }

        this.setSelectionEnd(this.cursorPos);
    }

    public void moveCursorToStart() {
        this.setCursorPosition(0);
    }

    public void moveCursorToEnd() {
        this.setCursorPosition(this.text.length());
    }

    /**
     * Returns true when the key was consumed, false when the field is disabled, unfocused or the
     * character is not allowed. Typed control characters are checked before key codes, so the
     * clipboard shortcuts take priority.
     */
    public boolean keyTyped(char typedChar, int keyCode) {
        if (this.enabled && this.focused) {
            // control characters: Ctrl+A, Ctrl+C, Ctrl+V, Ctrl+X
            switch (typedChar) {
                // Moving the cursor to the end and then only selectionEnd to 0 selects the whole
                // text.
                case 1:
                    this.moveCursorToEnd();
                    this.setSelectionEnd(0);
                    return true;
                case 3:
                    ButtonScreen.setClipboardText(this.getSelectedText());
                    return true;
                case 22:
                    this.writeText(ButtonScreen.getClipboardText());
                    return true;
                // Copies before writing the empty string, since writeText removes the selection.
                case 24:
                    ButtonScreen.setClipboardText(this.getSelectedText());
                    this.writeText("");
                    return true;
                default:
                    // key codes: backspace, home, left, right, end, delete
                    switch (keyCode) {
                        // Both deletions act on the selection first if there is one.
                        case Keyboard.KEY_BACK:
                            if (ButtonScreen.isCtrlKeyDown()) {
                                this.deleteWords(-1);
                            } else {
                                this.deleteChars(-1);
                            }

                            return true;
                        case Keyboard.KEY_HOME:
                            // With Shift only selectionEnd moves, so the selection stretches from
                            // cursorPos to the start.
                            if (ButtonScreen.isShiftKeyDown()) {
                                this.setSelectionEnd(0);
                            } else {
                                this.moveCursorToStart();
                            }

                            return true;
                        case Keyboard.KEY_LEFT:
                            if (ButtonScreen.isShiftKeyDown()) {
                                if (ButtonScreen.isCtrlKeyDown()) {
                                    // Word jumps with Shift start from selectionEnd, so repeated
                                    // presses extend the selection word by word; without Shift the
                                    // jump starts from cursorPos and collapses the selection.
                                    this.setSelectionEnd(this.getNextWordPosFrom(-1, this.getSelectionEnd()));
                                } else {
                                    this.setSelectionEnd(this.getSelectionEnd() - 1);
                                }
                            } else if (ButtonScreen.isCtrlKeyDown()) {
                                this.setCursorPosition(this.getNextWordPos(-1));
                            } else {
                                this.moveCursor(-1);
                            }

                            return true;
                        case Keyboard.KEY_RIGHT:
                            if (ButtonScreen.isShiftKeyDown()) {
                                if (ButtonScreen.isCtrlKeyDown()) {
                                    this.setSelectionEnd(this.getNextWordPosFrom(1, this.getSelectionEnd()));
                                } else {
                                    this.setSelectionEnd(this.getSelectionEnd() + 1);
                                }
                            } else if (ButtonScreen.isCtrlKeyDown()) {
                                this.setCursorPosition(this.getNextWordPos(1));
                            } else {
                                this.moveCursor(1);
                            }

                            return true;
                        case Keyboard.KEY_END:
                            if (ButtonScreen.isShiftKeyDown()) {
                                this.setSelectionEnd(this.text.length());
                            } else {
                                this.moveCursorToEnd();
                            }

                            return true;
                        case Keyboard.KEY_DELETE:
                            if (ButtonScreen.isCtrlKeyDown()) {
                                this.deleteWords(1);
                            } else {
                                this.deleteChars(1);
                            }

                            return true;
                        default:
                            // Any other allowed character is inserted as a one-character string,
                            // replacing a selection.
                            if (StringUtil.isAllowedCharacter(typedChar)) {
                                this.writeText(Character.toString(typedChar));
                                return true;
                            } else {
                                return false;
                            }
                    }
            }
        } else {
            return false;
        }
    }

    /**
     * A click inside the box focuses it and a click outside unfocuses it, unless canLoseFocus is
     * false. A left click on a focused field then places the cursor at the count of visible
     * characters that fit in the click's x offset, plus scrollOffset. The 4-pixel padding is
     * removed from that offset when a background is drawn. Example: scrollOffset 2 and 5
     * characters fitting gives cursor 7.
     */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= this.posX && mouseX < this.posX + this.width && mouseY >= this.posY && mouseY < this.posY + this.height;
        if (this.canLoseFocus) {
            this.setFocused(this.enabled && inside);
        }

        if (this.focused && button == 0) {
            int offset = mouseX - this.posX;
            if (this.enableBackgroundDrawing) {
                offset -= 4;
            }

            String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth());
            this.setCursorPosition(this.renderer.trimStringToWidth(visibleText, offset).length() + this.scrollOffset);
        }
    }

    /**
     * Draws nothing when invisible; otherwise draws the optional border and fill, the drawn text
     * split at the cursor, the cursor, then the selection highlight. Positions are relative to
     * scrollOffset, and only text that fits getInnerWidth is drawn.
     */
    public void render() {
        if (this.getVisible()) {
            if (this.getEnableBackground()) {
                drawRect(this.posX - 1, this.posY - 1, this.posX + this.width + 1, this.posY + this.height + 1, -6250336);
                drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, -16777216);
            }

            int color = this.enabled ? this.enabledColor : this.disabledColor;
            int cursorOffset = this.cursorPos - this.scrollOffset;
            int selectionOffset = this.selectionEnd - this.scrollOffset;
            String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth());
            // cursorInView is false when scrolling has left the cursor outside the drawn text;
            // then no cursor blinks and the text is drawn in one piece.
            boolean cursorInView = cursorOffset >= 0 && cursorOffset <= visibleText.length();
            boolean drawCursor = this.focused && this.cursorCounter / 6 % 2 == 0 && cursorInView;
            int textX = this.enableBackgroundDrawing ? this.posX + 4 : this.posX;
            // With a background, text is padded 4 pixels from the left and centred for an 8-pixel
            // line: a height of 20 puts it at posY + 6.
            int textY = this.enableBackgroundDrawing ? this.posY + (this.height - 8) / 2 : this.posY;
            int drawX = textX;
            // The selection end is clamped on the right to the drawn text so the width measured
            // below stays in range.
            if (selectionOffset > visibleText.length()) {
                selectionOffset = visibleText.length();
            }

            if (visibleText.length() > 0) {
                String beforeCursor = cursorInView ? visibleText.substring(0, cursorOffset) : visibleText;
                // The value drawString returns is used as the x where the cursor goes and the rest
                // of the text continues.
                drawX = this.renderer.drawString(beforeCursor, textX, textY, color);
            }

            // a vertical line cursor is used unless the cursor sits at the end of a text that is not full
            boolean lineCursor = this.cursorPos < this.text.length() || this.text.length() >= this.getMaxLength();
            int cursorX = drawX;
            // An off-view cursor is pinned to the right edge when it lies after the view and to
            // the left edge otherwise, so the selection box still reaches that side.
            if (!cursorInView) {
                cursorX = cursorOffset > 0 ? textX + this.width : textX;
            } else if (lineCursor) {
                cursorX = drawX - 1;
                --drawX;
            }

            if (visibleText.length() > 0 && cursorInView && cursorOffset < visibleText.length()) {
                this.renderer.drawString(visibleText.substring(cursorOffset), drawX, textY, color);
            }

            if (drawCursor) {
                if (lineCursor) {
                    drawRect(cursorX, textY - 1, cursorX + 1, textY + 1 + this.renderer.fontHeight, -3092272);
                } else {
                    this.renderer.drawString("_", cursorX, textY, color);
                }
            }

            // The highlight spans from the cursor x to the x of the selection end in the drawn
            // text; drawSelectionBox orders the corners.
            if (selectionOffset != cursorOffset) {
                int selectionX = textX + this.renderer.getStringWidth(visibleText.substring(0, selectionOffset));
                this.drawSelectionBox(cursorX, textY - 1, selectionX - 1, textY + 1 + this.renderer.fontHeight);
            }

        }
    }

    // highlights the selection by drawing a quad with a colour logic op
    private void drawSelectionBox(int left, int top, int right, int bottom) {
        // Swaps so left >= right and top >= bottom, letting callers pass corners in either order.
        if (left < right) {
            int swap = left;
            left = right;
            right = swap;
        }

        if (top < bottom) {
            int swap = top;
            top = bottom;
            bottom = swap;
        }

        Tessellator tessellator = Tessellator.instance;
        // Texturing is turned off for a flat quad and a colour logic op combines it with what is
        // already drawn; both are restored afterwards so later text renders normally.
        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glLogicOp(GL11.GL_OR_REVERSE);
        tessellator.startDrawingQuads();
        tessellator.addVertex((double) left, (double) bottom, 0.0D);
        tessellator.addVertex((double) right, (double) bottom, 0.0D);
        tessellator.addVertex((double) right, (double) top, 0.0D);
        tessellator.addVertex((double) left, (double) top, 0.0D);
        tessellator.draw();
        GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Lowering the limit cuts the text and clamps cursorPos; calling setSelectionEnd with its
     * current value clamps it to the new length and recomputes scrolling. Raising the limit
     * changes only maxLength.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        if (this.text.length() > length) {
            this.text = this.text.substring(0, length);
            if (this.cursorPos > length) {
                this.cursorPos = length;
            }

            this.setSelectionEnd(this.selectionEnd);
        }

    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int getCursorPosition() {
        return this.cursorPos;
    }

    public boolean getEnableBackground() {
        return this.enableBackgroundDrawing;
    }

    public void setEnableBackground(boolean enable) {
        this.enableBackgroundDrawing = enable;
    }

    public void setEnabledColor(int color) {
        this.enabledColor = color;
    }

    /**
     * Gaining focus resets the blink counter, so the cursor shows at once.
     */
    public void setFocused(boolean focus) {
        if (focus && !this.focused) {
            this.cursorCounter = 0;
        }

        this.focused = focus;
    }

    public boolean getFocused() {
        return this.focused;
    }

    public int getSelectionEnd() {
        return this.selectionEnd;
    }

    /**
     * Width left for text: 4 pixels of padding on each side are removed when the background is
     * drawn.
     */
    public int getInnerWidth() {
        return this.getEnableBackground() ? this.width - 8 : this.width;
    }

    /**
     * Clamps pos into 0..length and stores it without touching cursorPos, then, when a renderer is
     * set, shifts scrollOffset so pos lies in the drawn range.
     */
    public void setSelectionEnd(int pos) {
        int length = this.text.length();
        if (pos > length) {
            pos = length;
        }

        if (pos < 0) {
            pos = 0;
        }

        this.selectionEnd = pos;
        if (this.renderer != null) {
            if (this.scrollOffset > length) {
                this.scrollOffset = length;
            }

            int innerWidth = this.getInnerWidth();
            String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), innerWidth);
            int visibleEnd = visibleText.length() + this.scrollOffset;
            // When pos is at the first visible character, scrollOffset first moves back by the
            // length of the longest text end that fits innerWidth, giving room to the left; the
            // clamps below keep it at 0 or more.
            if (pos == this.scrollOffset) {
                this.scrollOffset -= this.renderer.trimStringToWidthReversed(this.text, innerWidth, true).length();
            }

            // visibleEnd was measured before any change in this call. Example: scrollOffset 0, 20
            // characters fitting and pos 23 gives scrollOffset 3; a pos at or before scrollOffset
            // makes scrollOffset equal pos.
            if (pos > visibleEnd) {
                this.scrollOffset += pos - visibleEnd;
            } else if (pos <= this.scrollOffset) {
                this.scrollOffset -= this.scrollOffset - pos;
            }

            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }

            if (this.scrollOffset > length) {
                this.scrollOffset = length;
            }
        }

    }

    /**
     * When false, mouseClicked no longer changes focus.
     */
    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
