package com.qualevo.client.util;

import java.awt.Cursor;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.agg;
import unnamed.bs;
import unnamed.gv;
import unnamed.h1;
import unnamed.wt;

import com.client.module.ModuleHandler;

public class RenderUtils extends gv
{
	private static Minecraft mc = Minecraft.j4;
	private static bs itemRenderer = new bs();
	
	public static void setCursor(int cursorType)
	{
		mc.kM.setCursor(Cursor.getPredefinedCursor(cursorType));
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
		a(startX + 1, startY + 1, endX - 1, endY - 1, fillColor);

		GL11.glScalef(2.0F, 2.0F, 2.0F);
	}
	
	public static void drawItem(int x, int y, int itemId)
	{
		try
		{
			GL11.glEnable(32826);
			GL11.glPushMatrix();
			if (itemId != 347)
			{
				h1.a();
				itemRenderer.a(mc.kI, mc.kJ, itemId, 0, wt.i[itemId].for__2(0), x, y);
				h1.do_();
				GL11.glPopMatrix();
			} else
			{
				h1.a();
				itemRenderer.a(mc.kI, mc.kJ, itemId, 0, wt.i[itemId].for__2(0), x, y);
				h1.do_();
				GL11.glPopMatrix();
			}
			GL11.glDisable(32826);
		} catch (Exception ex)
		{
		}
	}
	
	public static void displayGui(agg itemStack)
	{
		mc.eE().for__2(itemStack);
	}
	
	public static void drawString(CustomFont font, String text, int x, int y, int color)
	{
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_POINT_SMOOTH);
		GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
		GL11.glDepthMask(false);
		font.renderString(ModuleHandler.mc.kC, text, x, y, color, false);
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
		font.renderString(ModuleHandler.mc.kC, ModuleHandler.stripColorCodes(text), x + 1, y + 1, 0, true);
		font.renderString(ModuleHandler.mc.kC, text, x, y, color, false);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_POINT_SMOOTH);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	public static void drawHLine(int par1, int par2, int par3, int par4)
	{
		if (par2 < par1)
		{
			int i1 = par1;
			par1 = par2;
			par2 = i1;
		}

		a(par1, par3, par2 + 1, par3 + 1, par4);
	}

	public static void drawVLine(int par1, int par2, int par3, int par4)
	{
		if (par3 < par2)
		{
			int i1 = par2;
			par2 = par3;
			par3 = i1;
		}

		a(par1, par2 + 1, par1 + 1, par3, par4);
	}
}
