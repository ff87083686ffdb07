/*
 * Draws the floating book above an enchanting table from the table's tick counter, rotation,
 * page-flip and spread values, interpolating each between its previous and current tick with
 * partialTicks. The dispatcher calls renderTileEntityAt, which casts the tile entity and passes it
 * to renderBook. All transforms sit inside one push/pop pair, so they do not leak into later
 * draws.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class EnchantmentTableRenderer extends TileEntityRenderer
{
	private BookModel bookModel = new BookModel();

	public void renderBook(TileEntityEnchantTable table, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F);
		float time = table.tickCount + partialTicks;
		// The book bobs 0.01 up and down around a 0.1 lift, one full cycle every 20π ticks of
		// time.
		GL11.glTranslatef(0.0F, 0.1F + MathHelper.sin(time * 0.1F) * 0.01F, 0.0F);
		float rotationDelta;

		// wrap the rotation difference into [-PI, PI)
		for (rotationDelta = table.bookRotation - table.prevBookRotation; rotationDelta >= (float)Math.PI; rotationDelta -= ((float)Math.PI * 2F))
		{
			;
		}

		while (rotationDelta < -(float)Math.PI)
		{
			rotationDelta += ((float)Math.PI * 2F);
		}

		// Example: prev 3.0 and current -3.0 give a delta of -6.0, which wraps to about 0.28, so
		// the book turns the short way across ±π.
		float rotation = table.prevBookRotation + rotationDelta * partialTicks;
		GL11.glRotatef(-rotation * 180.0F / (float)Math.PI, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(80.0F, 0.0F, 0.0F, 1.0F);
		this.bindTexture("/item/book.png");
		float pageLeft = table.prevPageFlip + (table.pageFlip - table.prevPageFlip) * partialTicks + 0.25F;
		float pageRight = table.prevPageFlip + (table.pageFlip - table.prevPageFlip) * partialTicks + 0.75F;
		// Each page keeps its fractional part, stretched by 1.6 and shifted by -0.3, then clamped
		// to [0, 1]. A flip of 0.5 gives left 0.75 → 0.9 and right 1.25 → 0.25 → 0.1.
		pageLeft = (pageLeft - MathHelper.fastFloor(pageLeft)) * 1.6F - 0.3F;
		pageRight = (pageRight - MathHelper.fastFloor(pageRight)) * 1.6F - 0.3F;

		if (pageLeft < 0.0F)
		{
			pageLeft = 0.0F;
		}

		if (pageRight < 0.0F)
		{
			pageRight = 0.0F;
		}

		if (pageLeft > 1.0F)
		{
			pageLeft = 1.0F;
		}

		if (pageRight > 1.0F)
		{
			pageRight = 1.0F;
		}

		float spread = table.prevBookSpread + (table.bookSpread - table.prevBookSpread) * partialTicks;
		this.bookModel.render((Entity)null, time, pageLeft, pageRight, spread, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	/**
	 * Renders here the specified subclass instance of TileEntity.
	 */
	@Override
	public void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		this.renderBook((TileEntityEnchantTable)tileEntity, x, y, z, partialTicks);
	}
}
