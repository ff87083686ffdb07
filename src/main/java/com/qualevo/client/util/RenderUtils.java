package com.qualevo.client.util;

import java.awt.Cursor;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.ItemEntityRenderer;
import unnamed.Items;
import unnamed.Packet;
import unnamed.RenderHelper;
import unnamed.ScreenDrawer;

import com.client.module.ModuleHandler;

public class RenderUtils extends ScreenDrawer
{
	private static Minecraft mc = Minecraft.getMinecraft();
	private static ItemEntityRenderer itemRenderer = new ItemEntityRenderer();
	
	public static void setCursor(int cursorType)
	{
		mc.mcCanvas.setCursor(Cursor.getPredefinedCursor(cursorType));
	}
	
	public static void drawBorder(int x, int y, int x2, int y2, int borderColor, int fillColor)
	{
		// Coordinates are doubled and drawn at half scale for finer border lines
		int startX = x * 2;
		int endX = x2 * 2;
		int startY = y * 2;
		int endY = y2 * 2;

		GL11.glScalef(0.5F, 0.5F, 0.5F);

		drawVLine(startX, startY + 1, endY - 2, borderColor);
		drawVLine(endX - 1, startY + 1, endY - 2, borderColor);
		drawHLine(startX + 2, endX - 3, startY, borderColor);
		drawHLine(startX + 2, endX - 3, endY - 1, borderColor);
		drawHLine(startX + 1, startX + 1, startY + 1, borderColor);
		drawHLine(endX - 2, endX - 2, startY + 1, borderColor);
		drawHLine(endX - 2, endX - 2, endY - 2, borderColor);
		drawHLine(startX + 1, startX + 1, endY - 2, borderColor);
		drawRect(startX + 1, startY + 1, endX - 1, endY - 1, fillColor);

		GL11.glScalef(2.0F, 2.0F, 2.0F);
	}
	
	public static void drawItem(int x, int y, int itemId)
	{
		try
		{
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			GL11.glPushMatrix();
			if (itemId != 347)
			{
				RenderHelper.enableGUIStandardItemLighting();
				itemRenderer.renderItemIcon(mc.kI, mc.renderEngine, itemId, 0, Items.itemsList[itemId].getIconFromDamage(0), x, y);
				RenderHelper.disableStandardItemLighting();
				GL11.glPopMatrix();
			} else
			{
				RenderHelper.enableGUIStandardItemLighting();
				itemRenderer.renderItemIcon(mc.kI, mc.renderEngine, itemId, 0, Items.itemsList[itemId].getIconFromDamage(0), x, y);
				RenderHelper.disableStandardItemLighting();
				GL11.glPopMatrix();
			}
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		} catch (Exception ex)
		{
		}
	}
	
	public static void sendPacket(Packet packet)
	{
		mc.getNetHandler().sendPacket(packet);
	}
	
	public static void drawString(CustomFont font, String text, int x, int y, int color)
	{
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_POINT_SMOOTH);
		GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
		GL11.glDepthMask(false);
		font.renderString(ModuleHandler.mc.renderEngine, text, x, y, color, false);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_POINT_SMOOTH);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	public static void drawStringWithShadow(CustomFont font, String text, int x, int y, int color)
	{
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_POINT_SMOOTH);
		GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
		GL11.glDepthMask(false);
		font.renderString(ModuleHandler.mc.renderEngine, ModuleHandler.stripColorCodes(text), x + 1, y + 1, 0, true);
		font.renderString(ModuleHandler.mc.renderEngine, text, x, y, color, false);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_POINT_SMOOTH);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	public static void drawHLine(int startX, int endX, int y, int color)
	{
		if (endX < startX)
		{
			int swap = startX;
			startX = endX;
			endX = swap;
		}

		drawRect(startX, y, endX + 1, y + 1, color);
	}

	public static void drawVLine(int x, int startY, int endY, int color)
	{
		if (endY < startY)
		{
			int swap = startY;
			startY = endY;
			endY = swap;
		}

		drawRect(x, startY + 1, x + 1, endY, color);
	}
}
