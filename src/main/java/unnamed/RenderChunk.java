/*
 * Compiles a 16×16×16 block region into OpenGL display lists, one per render pass, double-buffered
 * between displayListBase and alternateListBase. rebuild walks the region and fills the lists at
 * displayListBase. It also collects tile entities that have renderers and records which of them
 * appeared or vanished. finishCompile then swaps the two bases, so getDisplayList serves the new
 * lists. rebuildChunk runs both steps back to back; when rebuild runs on its own, finishCompile
 * must follow before the new lists are visible.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk extends RenderChunk3
{
	/** Set when a rebuild on the update thread threw. */
	public boolean failed;
	/**
	 * The other half of the list pair; getDisplayList reads from this base.
	 */
	private int alternateListBase;
	/**
	 * Fixed from the constructor's base, so the swap in finishCompile does not move it.
	 */
	private int cachedListId;

	public RenderChunk(World world, List tileEnts, int x, int y, int z, int displayListIndex)
	{
		super(world, tileEnts, x, y, z, displayListIndex);
		this.alternateListBase = this.displayListBase + 393216;
		this.cachedListId = this.displayListBase + 2;
	}

	@Override
	public void rebuildChunk()
	{
		if (this.world != null)
		{
			this.rebuild((DragonListener)null);
			this.finishCompile();
		}
	}

	public void rebuild(DragonListener listener)
	{
		if (this.world != null)
		{
			this.needsRebuild = false;
			int minX = this.posX;
			int minY = this.posY;
			int minZ = this.posZ;
			int maxX = this.posX + 16;
			int maxY = this.posY + 16;
			int maxZ = this.posZ + 16;
			// true means the pass drew nothing; these values are copied into layerDirty at the
			// end.
			boolean[] emptyPasses = new boolean[2];

			for (int i = 0; i < emptyPasses.length; ++i)
			{
				emptyPasses[i] = true;
			}

			if (ModHooks.isHookActive(3))
			{
				ModHooks.invokeHookFor(ModHooks.getHookValue(30), 30, new Object[0]);
				ModHooks.invokeHook(40, new Object[0]);
			}

			// A static flag that block rendering may set during this rebuild; its value at the end
			// is stored in wasEmptyFlag.
			ChunkSection.isLit = false;
			HashSet oldTileEntities = new HashSet();
			oldTileEntities.addAll(this.tileEntities);
			this.tileEntities.clear();
			int border = 1;
			// The view reaches one block past the section on every side, while the loops below
			// visit only the interior.
			RegionView region = new RegionView(this.world, minX - border, minY - border, minZ - border, maxX + border, maxY + border, maxZ + border);

			if (!region.isLoaded())
			{
				++this.chunkUpdateCount;
				BlockRenderer blockRenderer = new BlockRenderer(region);
				this.vertexCount = 0;
				Tessellator tessellator = Tessellator.instance;
				boolean hooksActive = ModHooks.isHookActive(1);
				CounterSync counter = new CounterSync();

				for (int pass = 0; pass < 2; ++pass)
				{
					counter.setValue(pass);
					boolean hasNextPass = false;
					boolean rendered = false;
					boolean started = false;

					for (int y = minY; y < maxY; ++y)
					{
						if (rendered && listener != null)
						{
							listener.handleEvent(counter);
						}

						for (int z = minZ; z < maxZ; ++z)
						{
							for (int x = minX; x < maxX; ++x)
							{
								int blockId = region.getBlockId(x, y, z);

								if (blockId > 0)
								{
									// The list for a pass is opened lazily at the first non-air
									// block, so a pass with no blocks compiles nothing.
									if (!started)
									{
										started = true;
										GL11.glNewList(this.displayListBase + pass, GL11.GL_COMPILE);
										tessellator.setRenderingChunk(true);

										if (hooksActive)
										{
											ModHooks.invokeHook(13, new Object[] {pass});
										}

										tessellator.startDrawingQuads();
										tessellator.setTranslation(-this.cameraOffsetX, 0.0D, -this.cameraOffsetZ);
									}

									Block block = Block.blocksList[blockId];

									// Tile entities are gathered only on pass 0, so each one is
									// added once.
									if (pass == 0 && block.isTileEntity())
									{
										TileEntity tileEntity = region.getTileEntity(x, y, z);

										if (TileEntityRendererDispatcher.instance.hasRenderer(tileEntity))
										{
											this.tileEntities.add(tileEntity);
										}
									}

									int blockPass = block.getRenderBlockPass();
									boolean shouldRender = true;

									// A block that belongs to another pass is skipped now but
									// forces the next pass to run.
									if (blockPass != pass)
									{
										hasNextPass = true;
										shouldRender = false;
									}

									if (hooksActive)
									{
										// When hooks are active, the hook's answer replaces the
										// pass check entirely.
										shouldRender = ModHooks.invokeBooleanHook(11, new Object[] {block, pass});
									}

									if (shouldRender)
									{
										if (hooksActive)
										{
											ModHooks.invokeHook(15, new Object[] {block, blockRenderer});
										}

										rendered |= blockRenderer.renderBlock(block, x, y, z);

										if (hooksActive)
										{
											ModHooks.invokeHook(16, new Object[] {block, blockRenderer});
										}
									}
								}
							}
						}
					}

					if (started)
					{
						if (listener != null)
						{
							listener.handleEvent(counter);
						}

						if (hooksActive)
						{
							ModHooks.invokeHook(14, new Object[] {pass});
						}

						this.vertexCount += tessellator.draw();
						GL11.glEndList();
						tessellator.setRenderingChunk(false);
						tessellator.setTranslation(0.0D, 0.0D, 0.0D);
					}
					else
					{
						// No list was opened for this pass, so it is kept marked as empty.
						rendered = false;
					}

					if (rendered)
					{
						emptyPasses[pass] = false;
					}

					// If no block needed pass 1, the loop stops after pass 0 and pass 1 stays
					// empty.
					if (!hasNextPass)
					{
						break;
					}
				}
			}

			for (int pass = 0; pass < 2; ++pass)
			{
				this.layerDirty[pass] = emptyPasses[pass];
			}

			// record which tile entities were added and removed by this rebuild
			HashSet addedTileEntities = new HashSet();
			// Example: old {A, B} and new {B, C} add C to tileEntityDelta and remove A from it.
			addedTileEntities.addAll(this.tileEntities);
			addedTileEntities.removeAll(oldTileEntities);
			this.tileEntityDelta.addAll(addedTileEntities);
			oldTileEntities.removeAll(this.tileEntities);
			this.tileEntityDelta.removeAll(oldTileEntities);
			this.wasEmptyFlag = ChunkSection.isLit;
			this.hasRebuilt = true;
			this.rebuildComplete = true;
			this.skipUpdate = false;
		}
	}

	/**
	 * Swaps in the freshly compiled display lists and empties the lists of passes that drew nothing.
	 */
	public void finishCompile()
	{
		int i = this.displayListBase;
		// After the swap, alternateListBase names the lists just compiled, and displayListBase
		// names the older set that the next rebuild overwrites.
		this.displayListBase = this.alternateListBase;
		this.alternateListBase = i;

		for (i = 0; i < 2; ++i)
		{
			// For each pass that drew something, the older list at the new displayListBase is
			// recompiled empty.
			if (!this.layerDirty[i])
			{
				GL11.glNewList(this.displayListBase + i, GL11.GL_COMPILE);
				GL11.glEndList();
			}
		}

		if (this.displayListDirty && !this.isFullyBuilt())
		{
			float expand = 0.0F;
			GL11.glNewList(this.cachedListId, GL11.GL_COMPILE);
			RenderGlobal.drawOutlinedBoundingBox(AxisAlignedBB.getPool().next(this.localX - expand, this.localY - expand, this.localZ - expand, this.localX + 16 + expand, this.localY + 16 + expand, this.localZ + 16 + expand));
			GL11.glEndList();
		}
	}

	/**
	 * Returns the display list for the render pass, or -1 if there is nothing to draw.
	 */
	@Override
	public int getDisplayList(int renderPass)
	{
		// An out-of-frustum section and an empty pass both give -1.
		return !this.inFrustum ? -1 : (!this.layerDirty[renderPass] ? this.alternateListBase + renderPass : -1);
	}

	@Override
	public void callDisplayList()
	{
		GL11.glCallList(this.cachedListId);
	}
}
