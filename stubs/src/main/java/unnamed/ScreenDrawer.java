// Stand-in for the game's GUI drawing base: rectangles, lines, gradients and strings drawn through GL11.
package unnamed;

import org.lwjgl.opengl.GL11;

public class ScreenDrawer {
    protected float zLevel = 0.0F;

    protected void drawHorizontalLine(int startX, int endX, int y, int color) {
        if (endX < startX) {
            int swap = startX;
            startX = endX;
            endX = swap;
        }
        drawRect(startX, y, endX + 1, y + 1, color);
    }

    protected void drawVerticalLine(int x, int startY, int endY, int color) {
        if (endY < startY) {
            int swap = startY;
            startY = endY;
            endY = swap;
        }
        drawRect(x, startY + 1, x + 1, endY, color);
    }

    /** Fills the rectangle with the colour (0xAARRGGBB). */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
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
        float a = (float)(color >> 24 & 255) / 255.0F;
        float r = (float)(color >> 16 & 255) / 255.0F;
        float g = (float)(color >> 8 & 255) / 255.0F;
        float b = (float)(color & 255) / 255.0F;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(r, g, b, a);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f((float)left, (float)bottom, 0.0F);
        GL11.glVertex3f((float)right, (float)bottom, 0.0F);
        GL11.glVertex3f((float)right, (float)top, 0.0F);
        GL11.glVertex3f((float)left, (float)top, 0.0F);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** Fills the rectangle with a vertical gradient from the top colour to the bottom colour. */
    protected void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex3f((float)right, (float)top, zLevel);
        GL11.glVertex3f((float)left, (float)top, zLevel);
        color(bottomColor);
        GL11.glVertex3f((float)left, (float)bottom, zLevel);
        GL11.glVertex3f((float)right, (float)bottom, zLevel);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void color(int color) {
        GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(color >> 24 & 255) / 255.0F);
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    /** Draws a part of the bound 256x256 texture: (u, v) is its top left corner there. */
    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        float scale = 0.00390625F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + height, zLevel, u * scale, (v + height) * scale);
        tessellator.addVertexWithUV(x + width, y + height, zLevel, (u + width) * scale, (v + height) * scale);
        tessellator.addVertexWithUV(x + width, y, zLevel, (u + width) * scale, v * scale);
        tessellator.addVertexWithUV(x, y, zLevel, u * scale, v * scale);
        tessellator.draw();
    }
}
