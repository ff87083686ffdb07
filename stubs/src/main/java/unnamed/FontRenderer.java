// Stand-in for the game's font renderer: measures text in fixed-width cells; the glyph atlas is not loaded, so no glyphs are drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Each character takes this many pixels across (glyph plus spacing). */
    public static final int CHAR_WIDTH = 6;
    public int fontHeight = 9;

    public FontRenderer() {
    }

    /** Returns the x just past the text. */
    public int drawStringWithShadow(String text, int x, int y, int color) {
        return this.drawString(text, x, y, color);
    }

    /** Returns the x just past the text. */
    public int drawString(String text, int x, int y, int color) {
        return x + this.getStringWidth(text);
    }

    /** Width in pixels; the colour codes (a section sign and the code after it) take none. */
    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                ++i;
            } else {
                width += this.getCharWidth(c);
            }
        }
        return width;
    }

    public int getCharWidth(char c) {
        return c == '\u00a7' ? -1 : CHAR_WIDTH;
    }

    /** The longest start of the text that fits in the width. */
    public String trimStringToWidth(String text, int width) {
        return this.trimStringToWidth(text, width, false);
    }

    /** The longest start (or, reversed, end) of the text that fits in the width. */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        StringBuilder builder = new StringBuilder();
        int used = 0;
        int start = reverse ? text.length() - 1 : 0;
        int step = reverse ? -1 : 1;
        for (int i = start; i >= 0 && i < text.length(); i += step) {
            char c = text.charAt(i);
            used += this.getCharWidth(c) > 0 ? this.getCharWidth(c) : 0;
            if (used > width) {
                break;
            }
            if (reverse) {
                builder.insert(0, c);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** Splits the text into lines no wider than the width, breaking at spaces where it can. */
    public List listFormattedStringToWidth(String text, int width) {
        List lines = new ArrayList();
        String[] paragraphs = text.split("\n");
        for (int p = 0; p < paragraphs.length; ++p) {
            String rest = paragraphs[p];
            while (this.getStringWidth(rest) > width) {
                String fits = this.trimStringToWidth(rest, width);
                int cut = fits.lastIndexOf(' ');
                if (cut <= 0) {
                    cut = Math.max(1, fits.length());
                }
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }
}
