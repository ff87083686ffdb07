/*
 * Draws a block that a piston is moving, for as long as its progress is below 1, using the shared
 * Tessellator and a BlockRenderer that setWorld creates. The tessellator translation shifts the
 * block's world coordinates to a camera-relative position plus the interpolated movement offset.
 * Which geometry is drawn depends on whether the block is a piston head and on the extending and
 * retracting flags. setWorld must run before the first render, because blockRenderer starts null.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class FallingBlockRenderer extends TileEntityRenderer
{
	/**
	 * Built against the world passed to setWorld, and replaced whenever the world changes.
	 */
	private BlockRenderer blockRenderer;

	public void renderFallingBlock(PistonMovingPiece theEnt, double x, double y, double z, float partialTicks)
	{
		Block block = Block.blocksList[theEnt.getBlockId()];

		if (block != null && theEnt.getProgressAt(partialTicks) < 1.0F)
		{
			Tessellator tessellator = Tessellator.instance;
			this.bindTexture("/terrain.png");
			RenderStateHelper.disableLighting();
			GL11.glBlendFunc(770, 771);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_CULL_FACE);

			if (Minecraft.isAmbientOcclusionEnabled())
			{
				GL11.glShadeModel(GL11.GL_SMOOTH);
			}
			else
			{
				GL11.glShadeModel(GL11.GL_FLAT);
			}

			tessellator.startDrawingQuads();
			// x already equals xCoord minus the camera position, so for xCoord 10 and camera 8 the
			// translation is -8 plus the offset, and the block lands at 2 plus the offset.
			tessellator.setTranslation((double)((float)x - theEnt.xCoord + theEnt.getOffsetX(partialTicks)), (double)((float)y - theEnt.yCoord + theEnt.getOffsetY(partialTicks)), (double)((float)z - theEnt.zCoord + theEnt.getOffsetZ(partialTicks)));
			tessellator.setNormal(1, 1, 1);

			if (block == Block.pistonExtension && theEnt.getProgressAt(partialTicks) < 0.5F)
			{
				this.blockRenderer.renderPistonHead(block, theEnt.xCoord, theEnt.yCoord, theEnt.zCoord, false);
			}
			else if (theEnt.isExtending() && !theEnt.isRetracting())
			{
				Block.pistonExtension.setHeadTexture(((BlockHelper)block).getTextureIndex());
				this.blockRenderer.renderPistonHead(Block.pistonExtension, theEnt.xCoord, theEnt.yCoord, theEnt.zCoord, theEnt.getProgressAt(partialTicks) < 0.5F);
				Block.pistonExtension.clearHeadTexture();
				// The base is drawn with no movement offset, so only the head appears to slide.
				tessellator.setTranslation((double)((float)x - theEnt.xCoord), (double)((float)y - theEnt.yCoord), (double)((float)z - theEnt.zCoord));
				this.blockRenderer.renderPistonBase(block, theEnt.xCoord, theEnt.yCoord, theEnt.zCoord);
			}
			else
			{
				this.blockRenderer.renderBlockAllFaces(block, theEnt.xCoord, theEnt.yCoord, theEnt.zCoord);
			}

			// The Tessellator is a shared instance, so the translation is cleared before drawing;
			// otherwise later geometry would inherit it.
			tessellator.setTranslation(0.0D, 0.0D, 0.0D);
			tessellator.draw();
			RenderStateHelper.enableLighting();
		}
	}

	@Override
	public void setWorld(World world)
	{
		this.blockRenderer = new BlockRenderer(world);
	}

	/**
	 * Renders here the specified subclass instance of TileEntity.
	 */
	@Override
	public void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		this.renderFallingBlock((PistonMovingPiece)tileEntity, x, y, z, partialTicks);
	}
}
