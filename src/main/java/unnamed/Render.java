/*
 * Base for entity renderers. Subclasses draw the body in renderEntity, and render then adds a
 * ground shadow that fades with distance and, for a burning entity, stacked flame quads. All
 * texture, world and view lookups go through renderManager, so setRenderManager must assign it
 * before anything draws. renderShadow walks the blocks under the entity and batches one quad per
 * qualifying block from renderBlockShadow into a single Tessellator draw. The two static helpers
 * emit the six faces of an AxisAlignedBB.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class Render {
	protected RenderManager renderManager;

	private ModelBase model = new ModelBiped();
	protected BlockRenderer shadowState = new BlockRenderer();
	/**
	 * Zero keeps the shadow off, because render draws a shadow only when this value is positive.
	 */
	protected float shadowSize = 0.0F;
	/**
	 * Multiplies the distance fade computed in render.
	 */
	protected float shadowOpacity = 1.0F;

	public abstract void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	protected void bindTexture(String texture) {
		TextureManager textureManager = renderManager.textureManager;
		textureManager.bindTexture(textureManager.getTexture(texture));
	}

	/**
	 * Binds the index that findTexture returns for the two names. A negative index binds nothing
	 * and returns false.
	 */
	protected boolean bindFirstTexture(String first, String second) {
		TextureManager textureManager = renderManager.textureManager;
		int index = textureManager.findTexture(first, second);
		if (index >= 0) {
			textureManager.bindTexture(index);
			return true;
		}
		return false;
	}

	private void renderFire(Entity entity, double x, double y, double z, float partialTicks) {
		GL11.glDisable(2896);
		int blockId = Block.fire.metadataDropped;
		// Tile coordinates in a 256-pixel atlas of 16-pixel tiles. The low nibble picks the column
		// and the next nibble picks the row; for example, 31 gives u 240 and v 16.
		int u = (blockId & 0xF) << 4;
		int v = blockId & 0xF0;
		float u0 = (float)u / 256F;
		float u1 = ((float)u + 15.99F) / 256F;
		float v0 = (float)v / 256F;
		float v1 = ((float)v + 15.99F) / 256F;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		float size = entity.width * 1.4F;
		GL11.glScalef(size, size, size);
		bindTexture("/terrain.png");
		Tessellator tessellator = Tessellator.instance;
		float halfWidth = 0.5F;
		float yOffset = 0.0F;
		// This height is in scaled units and is counted down by 0.45 per quad. For example, width
		// 0.6 and height 1.8 give a size of 0.84 and a scaled height of about 2.14, so five quads
		// are stacked.
		float height = entity.height / size;
		float yPos = (float)(entity.posY - entity.boundingBox.minY);
		// Turns the quads toward the view yaw that prepare stored.
		GL11.glRotatef(-renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(0.0F, 0.0F, -0.3F + (float)((int)height) * 0.02F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float v2 = 0.0F;
		int passIndex = 0;
		tessellator.startDrawingQuads();
		// Stack shrinking flame quads until the entity's height is covered
		for(; height > 0.0F; passIndex++) {
			float uLeft, uRight, vTop, vBottom;
			// Odd passes take their tile from the next row down (v + 16).
			if(passIndex % 2 == 0) {
				uLeft = (float)u / 256F;
				uRight = ((float)u + 15.99F) / 256F;
				vTop = (float)v / 256F;
				vBottom = ((float)v + 15.99F) / 256F;
			} else {
				uLeft = (float)u / 256F;
				uRight = ((float)u + 15.99F) / 256F;
				vTop = ((float)(v + 16)) / 256F;
				vBottom = ((float)(v + 16) + 15.99F) / 256F;
			}
			// Passes 0, 1, 4, 5 and so on mirror the quad by swapping the u coordinates.
			if(passIndex / 2 % 2 == 0) {
				float tmp = uRight;
				uRight = uLeft;
				uLeft = tmp;
			}
			tessellator.addVertexWithUV(halfWidth - yOffset, 0.0F - yPos, v2, uRight, vBottom);
			tessellator.addVertexWithUV(-halfWidth - yOffset, 0.0F - yPos, v2, uLeft, vBottom);
			tessellator.addVertexWithUV(-halfWidth - yOffset, 1.4F - yPos, v2, uLeft, vTop);
			tessellator.addVertexWithUV(halfWidth - yOffset, 1.4F - yPos, v2, uRight, vTop);
			height -= 0.45F;
			yPos -= 0.45F;
			// Each higher quad is 10% narrower than the one below and 0.03 further back.
			halfWidth *= 0.9F;
			v2 += 0.03F;
		}
		tessellator.draw();
		GL11.glPopMatrix();
		GL11.glEnable(2896);
	}

	private void renderShadow(Entity entity, double x, double y, double z, float shadowIntensity, float partialTicks) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(770, 771);
		TextureManager textureManager = renderManager.textureManager;
		textureManager.bindTexture(textureManager.getTexture("%clamp%/misc/shadow.png"));
		World world = getWorld();
		// Shadow quads are drawn without writing depth. The depth mask is turned back on at the
		// end of the method.
		GL11.glDepthMask(false);
		float shadowSize = this.shadowSize;
		if(entity instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase)entity;
			// The base size is scaled by the render scale, then halved again for a child
			// BreedableAnimal.
			shadowSize *= living.getRenderScale();
			if(living instanceof BreedableAnimal && ((BreedableAnimal)living).isChild()) shadowSize *= 0.5F;
		}
		double dx = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		double dy = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks + entity.getShadowSize();
		double dz = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
		// The block range covers the shadow footprint horizontally. Vertically it runs from the
		// entity's own block down to shadowSize below it.
		int minX = MathHelper.floor(dx - shadowSize);
		int maxX = MathHelper.floor(dx + shadowSize);
		int minY = MathHelper.floor(dy - shadowSize);
		int maxY = MathHelper.floor(dy);
		int minZ = MathHelper.floor(dz - shadowSize);
		int maxZ = MathHelper.floor(dz + shadowSize);
		// This offset converts world coordinates to render coordinates; renderBlockShadow adds it
		// to the block coordinates.
		double offsetX = x - dx;
		double offsetY = y - dy;
		double offsetZ = z - dz;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		// Project the shadow onto every lit block below the entity's footprint
		for(int worldX = minX; worldX <= maxX; worldX++) for(int worldY = minY; worldY <= maxY; worldY++) {
			for(int worldZ = minZ; worldZ <= maxZ; worldZ++) {
				int blockId = world.getBlockId(worldX, worldY - 1, worldZ);
				// A cell qualifies when the block beneath it is not air (id above 0) and the
				// cell's light value exceeds 3.
				if(blockId > 0 && world.getLightValue2(worldX, worldY, worldZ) > 3) renderBlockShadow(Block.blocksList[blockId], x, y + entity.getShadowSize(), z, worldX, worldY, worldZ, shadowIntensity, shadowSize, offsetX, offsetY + entity.getShadowSize(), offsetZ);
			}
		}
		tessellator.draw();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDepthMask(true);
	}

	private World getWorld() {
		return renderManager.world;
	}

	private void renderBlockShadow(Block block, double x, double y, double z, int blockX, int blockY, int blockZ, float shadowIntensity, float shadowSize, double translationX, double translationY, double translationZ) {
		Tessellator tessellator = Tessellator.instance;
		if(block.canSilkHarvest()) {
			// The term y - (blockY + translationY) reduces to the entity's height above blockY.
			// With intensity 0.75, a height of 0.5 and brightness 1, alpha is (0.75 - 0.25) * 0.5
			// = 0.25. A negative alpha skips the block.
			double alpha = (shadowIntensity - (y - (blockY + translationY)) / 2D) * 0.5D * getWorld().getLightBrightnessFloat(blockX, blockY, blockZ);
			if(alpha >= 0D) {
				if(alpha > 1D) alpha = 1D;
				tessellator.setColorRGBA(1.0F, 1.0F, 1.0F, (float)alpha);
				double minX = blockX + block.minX + translationX;
				double maxX = blockX + block.maxX + translationX;
				// Adding 1/64 lifts the quad slightly above the surface it covers instead of
				// placing it exactly on that surface.
				double shadowY = blockY + block.minY + translationY + 1.0/64D;
				double minZ = blockZ + block.minZ + translationZ;
				double maxZ = blockZ + block.maxZ + translationZ;
				// Maps the distance from the entity's centre across a span of 2 * shadowSize. The
				// centre gives 0.5, and a corner that is shadowSize away gives 0 or 1.
				float u0 = (float)((x - minX) / 2D / shadowSize + 0.5D);
				float u1 = (float)((x - maxX) / 2D / shadowSize + 0.5D);
				float v0 = (float)((z - minZ) / 2D / shadowSize + 0.5D);
				float v1 = (float)((z - maxZ) / 2D / shadowSize + 0.5D);
				tessellator.addVertexWithUV(minX, shadowY, minZ, u0, v0);
				tessellator.addVertexWithUV(minX, shadowY, maxZ, u0, v1);
				tessellator.addVertexWithUV(maxX, shadowY, maxZ, u1, v1);
				tessellator.addVertexWithUV(maxX, shadowY, minZ, u1, v0);
			}
		}
	}

	/**
	 * Emits six quads, each with its outward normal, shifted by x, y and z through the tessellator
	 * translation. Texturing is turned off only for this draw.
	 */
	public static void renderBoundingBox(AxisAlignedBB bb, double x, double y, double z) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		Tessellator tessellator = Tessellator.instance;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		tessellator.startDrawingQuads();
		tessellator.setTranslation(x, y, z);
		tessellator.setNormal(0.0F, 0.0F, -1.0F);
		tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
		tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
		tessellator.setNormal(0.0F, 0.0F, 1.0F);
		tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
		tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
		tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
		tessellator.setNormal(0.0F, -1.0F, 0.0F);
		tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);
		tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
		tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
		tessellator.setNormal(-1.0F, 0.0F, 0.0F);
		tessellator.addVertex(bb.minX, bb.minY, bb.maxZ);
		tessellator.addVertex(bb.minX, bb.maxY, bb.maxZ);
		tessellator.addVertex(bb.minX, bb.maxY, bb.minZ);
		tessellator.addVertex(bb.minX, bb.minY, bb.minZ);
		tessellator.setNormal(1.0F, 0.0F, 0.0F);
		tessellator.addVertex(bb.maxX, bb.minY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.minZ);
		tessellator.addVertex(bb.maxX, bb.maxY, bb.maxZ);
		tessellator.addVertex(bb.maxX, bb.minY, bb.maxZ);
		tessellator.setTranslation(0.0D, 0.0D, 0.0D);
		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/**
	 * Emits the same six faces, but without normals, translation or any GL state change.
	 */
	public static void renderBoxSolid(AxisAlignedBB box) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.maxZ);
		tessellator.addVertex(box.minX, box.maxY, box.minZ);
		tessellator.addVertex(box.minX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.minY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.minZ);
		tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
		tessellator.addVertex(box.maxX, box.minY, box.maxZ);
		tessellator.draw();
	}

	public void setRenderManager(RenderManager manager) {
		renderManager = manager;
	}

	public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		if(renderManager.renderInfo.shadowsEnabled && shadowSize > 0.0F) {
			// Fades linearly with squared distance. At distance 8 the squared distance is 64,
			// giving 0.75 times shadowOpacity; from distance 16 outward alpha is not positive, so
			// no shadow is drawn.
			float shadowAlpha = (float)((1.0D - renderManager.getDistanceSq(entity.posX, entity.posY, entity.posZ) / 256D) * shadowOpacity);
			if(shadowAlpha > 0.0F) renderShadow(entity, x, y, z, shadowAlpha, partialTicks);
		}
		// Fire is drawn after the shadow, at the same render position.
		if(entity.isBurning()) renderFire(entity, x, y, z, partialTicks);
	}

	public FontRenderer getFontRenderer() {
		return renderManager.getFontRenderer();
	}
}
