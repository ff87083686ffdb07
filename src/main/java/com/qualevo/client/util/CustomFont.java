package com.qualevo.client.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import unnamed.TextureManager;

/** An AWT font drawn into a GL texture: one cell of the texture per character 0-255. */
public class CustomFont
{
	private static final String COLOR_CODES = "0123456789abcdef";
	private static final int TEXTURE_SIZE = 512;
	private final Font font;
	private final int[] charWidth = new int[256];
	private int cellSize;
	private int textureId = -1;

	public CustomFont(Minecraft mc, String fontName, int size)
	{
		font = new Font(fontName, Font.PLAIN, size);
	}

	/** Draws the characters into an image and hands it to GL; done on first use, once a GL context exists. */
	private void setupTexture()
	{
		BufferedImage image = new BufferedImage(TEXTURE_SIZE, TEXTURE_SIZE, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setFont(font);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.setColor(Color.WHITE);
		FontMetrics metrics = graphics.getFontMetrics();
		cellSize = TEXTURE_SIZE / 16;
		for (int c = 0; c < 256; c++)
		{
			charWidth[c] = metrics.charWidth((char) c);
			graphics.drawString(String.valueOf((char) c), (c % 16) * cellSize, (c / 16) * cellSize + metrics.getAscent());
		}
		graphics.dispose();

		int[] pixels = image.getRGB(0, 0, TEXTURE_SIZE, TEXTURE_SIZE, null, 0, TEXTURE_SIZE);
		ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
		for (int pixel : pixels)
		{
			buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
		}
		buffer.flip();
		textureId = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, TEXTURE_SIZE, TEXTURE_SIZE, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
	}

	/**
	 * Draws the text at half scale with its top left at (x, y). A section sign and a colour digit
	 * switch to that colour; a shadow is drawn at a quarter of the colour's brightness.
	 */
	public void renderString(TextureManager textures, String text, int x, int y, int color, boolean shadow)
	{
		if (textureId < 0)
		{
			setupTexture();
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		setColor(color, shadow);
		float drawX = x * 2;
		float drawY = y * 2;
		float cell = (float) cellSize / TEXTURE_SIZE;
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length())
			{
				int code = COLOR_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
				if (code >= 0)
				{
					setColor(colorOfCode(code), shadow);
				}
				continue;
			}
			if (c > 255)
			{
				c = '?';
			}
			float u = (c % 16) * cell;
			float v = (c / 16) * cell;
			GL11.glTexCoord2f(u, v);
			GL11.glVertex2f(drawX, drawY);
			GL11.glTexCoord2f(u, v + cell);
			GL11.glVertex2f(drawX, drawY + cellSize);
			GL11.glTexCoord2f(u + cell, v + cell);
			GL11.glVertex2f(drawX + cellSize, drawY + cellSize);
			GL11.glTexCoord2f(u + cell, v);
			GL11.glVertex2f(drawX + cellSize, drawY);
			drawX += charWidth[c];
		}
		GL11.glEnd();
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	private static int colorOfCode(int code)
	{
		int bright = (code & 8) != 0 ? 0x55 : 0;
		int red = ((code >> 2) & 1) * 0xAA + bright;
		int green = ((code >> 1) & 1) * 0xAA + bright;
		int blue = (code & 1) * 0xAA + bright;
		if (code == 6)
		{
			red += 0x55;
		}
		return red << 16 | green << 8 | blue;
	}

	private static void setColor(int color, boolean shadow)
	{
		if (shadow)
		{
			color = (color & 0xFCFCFC) >> 2;
		}
		GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, 1F);
	}
}
