// Stand-in for the game's font renderer: text in fixed-width cells, each string drawn from an AWT image into a GL texture (the game's glyph atlas is not loaded).
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class FontRenderer {
    /** Each character takes this many pixels across (glyph plus spacing). */
    public static final int CHAR_WIDTH = 6;
    public int fontHeight = 9;
    /** GL texture of each string drawn so far, white on clear. */
    private final Map textures = new HashMap();
    private boolean unavailable = false;

    public FontRenderer() {
    }

    /** Draws the text with a dark copy one pixel down and right; returns the x just past the text. */
    public int drawStringWithShadow(String text, int x, int y, int color) {
        this.renderString(text, x + 1, y + 1, (color & 16579836) >> 2 | color & -16777216);
        return this.drawString(text, x, y, color);
    }

    /** Draws the text in the colour (0xRRGGBB, or 0xAARRGGBB); returns the x just past the text. */
    public int drawString(String text, int x, int y, int color) {
        this.renderString(text, x, y, color);
        return x + this.getStringWidth(text);
    }

    private void renderString(String text, int x, int y, int color) {
        if (text == null || text.length() == 0 || this.unavailable) {
            return;
        }
        int[] texture = (int[])this.textures.get(text);
        if (texture == null) {
            if (this.textures.size() >= 512) {
                this.clearTextures();
            }
            texture = this.makeTexture(text);
            if (texture == null) {
                return;
            }
            this.textures.put(text, texture);
        }
        float alpha = (color & -67108864) == 0 ? 1.0F : (float)(color >> 24 & 255) / 255.0F;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture[0]);
        GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f((float)x, (float)y);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f((float)x, (float)(y + texture[2]));
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f((float)(x + texture[1]), (float)(y + texture[2]));
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f((float)(x + texture[1]), (float)y);
        GL11.glEnd();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** Frees the GL textures of the strings drawn so far. */
    private void clearTextures() {
        for (Object texture : this.textures.values()) {
            GL11.glDeleteTextures(((int[])texture)[0]);
        }
        this.textures.clear();
    }

    /** {texture, width, height} of the text drawn white, one glyph per cell; null when AWT has no font. */
    private int[] makeTexture(String text) {
        int width = Math.max(1, this.getStringWidth(text));
        int height = this.fontHeight;
        int[] pixels;
        try {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
            g.setColor(java.awt.Color.WHITE);
            int cellX = 0;
            for (int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (c == '\u00a7' && i + 1 < text.length()) {
                    ++i;
                } else {
                    g.drawString(String.valueOf(c), cellX, height - 2);
                    cellX += this.getCharWidth(c);
                }
            }
            g.dispose();
            pixels = image.getRGB(0, 0, width, height, null, 0, width);
        } catch (Throwable e) {
            // After one failure every later draw returns early, so no text appears for the life of
            // this renderer. The game's renderer draws its glyphs from a loaded texture instead.
            this.unavailable = true;
            return null;
        }
        ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 4);
        for (int i = 0; i < pixels.length; ++i) {
            buffer.put((byte)(pixels[i] >> 16)).put((byte)(pixels[i] >> 8)).put((byte)pixels[i]).put((byte)(pixels[i] >>> 24));
        }
        buffer.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return new int[] {id, width, height};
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
        return this.trimStringToWidthReversed(text, width, false);
    }

    /** The longest start (or, reversed, end) of the text that fits in the width. */
    public String trimStringToWidthReversed(String text, int width, boolean reverse) {
        StringBuilder builder = new StringBuilder();
        int used = 0;
        int start = reverse ? text.length() - 1 : 0;
        int step = reverse ? -1 : 1;
        for (int i = start; i >= 0 && i < text.length(); i += step) {
            char c = text.charAt(i);
            // The section sign adds nothing here, but the code letter after it counts a full cell.
            // Text holding colour codes is therefore trimmed shorter than getStringWidth would
            // allow. The game's renderer gives that letter no width either.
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
                // A colour code in force is not carried onto the next line here. The game's
                // renderer starts each wrapped line with the codes still in effect.
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }
}
