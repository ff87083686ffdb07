/*
 * Rebuilds one 16-block cube's geometry into OpenGL display lists in time slices that can pause at
 * a deadline and resume. Each of the two render passes has two alternating sets of 16 list ids.
 * rebuildChunk(long) records into the set at listIndex and saves its loop position in sortState
 * when it pauses. It returns false until the chunk is finished, and rebuildQueued marks a paused
 * build. swapDisplayLists must follow a completed build. It compiles displayListBase + layer as a
 * list calling the recorded slices, flips listIndex, empties the other set's slices and resets the
 * counts. rebuildChunk() runs both steps without a deadline.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk2 extends RenderChunk3
{
    /**
     * Snapshot of a paused rebuild (region, renderer, previous tile entities, layer, row and
     * flags); read only when rebuildQueued is true.
     */
    private SearchState sortState;
    /**
     * Selects which of the two list sets the next rebuild records into.
     */
    public int listIndex;
    /**
     * Per layer, the index of the slice list being recorded; each pause advances it, up to 15.
     */
    public int[] listCounts;
    public int[][][] displayLists;
    /**
     * True for a layer that drew nothing in the current build; cleared when rendering produces
     * output and copied into layerDirty.
     */
    public boolean[] layerHasData;

    public RenderChunk2(final World world, final List tileEntities, final int posX, final int posY, final int posZ, final int displayList) {
        super(world, tileEntities, posX, posY, posZ, displayList);
        this.sortState = new SearchState();
        this.listIndex = 0;
        this.listCounts = new int[] { 0, 0 };
        this.displayLists = new int[2][2][16];
        this.layerHasData = new boolean[2];
        // Each chunk owns 64 consecutive ids; e.g. displayListBase 3 gives ids 393280 to 393343,
        // 32 per set and 16 per layer in it.
        final int pass = 393216 + 64 * (displayListBase / 3);
        for (int layer = 0; layer < 2; ++layer) {
            final int listPass = pass + layer * 2 * 16;
            for (int list = 0; list < 2; ++list) {
                final int listBase = listPass + list * 16;
                for (int i = 0; i < 16; ++i) {
                    this.displayLists[layer][list][i] = listBase + i;
                }
            }
        }
    }

    @Override
    public void setPosition(final int x, final int y, final int z) {
        // A paused rebuild is finished at the old position before moving, so its saved loop state
        // is never applied to the new coordinates.
        if (rebuildQueued) {
            rebuildChunk();
        }
        super.setPosition(x, y, z);
    }

    @Override
    public void rebuildChunk() {
        if (world != null) {
            // A timeFinish of 0 disables the deadline, so this call always completes before
            // swapping.
            this.rebuildChunk(0L);
            this.swapDisplayLists();
        }
    }

    // Rebuilds the chunk, pausing when timeFinish has passed and resuming from sortState on the next call.
    public boolean rebuildChunk(final long timeFinish) {
        if (world == null) {
            return true;
        }
        needsRebuild = false;
        // Outline, hooks and the empty flag are handled only at the start of a build, not when
        // resuming.
        if (!rebuildQueued) {
            if (displayListDirty) {
                final float b = 0.0f;
                GL11.glNewList(displayListBase + 2, 4864);
                RenderGlobal.drawOutlinedBoundingBox(AxisAlignedBB.getPool().next(localX - b, localY - b, localZ - b, localX + 16 + b, localY + 16 + b, localZ + 16 + b));
                GL11.glEndList();
                displayListDirty = false;
            }
            if (ModHooks.isHookActive(3)) {
                final int mcId = ModHooks.getHookValue(30);
                ModHooks.invokeHookFor(mcId, 30, new Object[0]);
                ModHooks.invokeHook(40, new Object[0]);
            }
            ChunkSection.emptyFlag = false;
        }
        final int x1 = posX;
        final int y1 = posY;
        final int z1 = posZ;
        final int x2 = x1 + 16;
        final int y2 = y1 + 16;
        final int z2 = z1 + 16;
        // The region view adds a one-block margin, spanning 18 blocks per axis around the 16-block
        // cube.
        final int skip = 1;
        RegionView blocks = null;
        BlockRenderer blockRenderer = null;
        HashSet oldTileEntities = null;
        if (!rebuildQueued) {
            for (int layer = 0; layer < 2; ++layer) {
                this.layerHasData[layer] = true;
            }
            blocks = new RegionView(world, x1 - skip, y1 - skip, z1 - skip, x2 + skip, y2 + skip, z2 + skip);
            blockRenderer = new BlockRenderer(blocks);
            // The previous tile entities are kept so the delta at the end can list what was added
            // and removed.
            oldTileEntities = new HashSet();
            oldTileEntities.addAll(tileEntities);
            tileEntities.clear();
        }
        // Geometry is built when resuming or when blocks.isLoaded() returns false; otherwise only
        // the tile-entity bookkeeping below runs.
        if (rebuildQueued || !blocks.isLoaded()) {
            vertexCount = 0;
            final Tessellator tessellator = Tessellator.instance;
            final boolean rb = ModHooks.isHookActive(1);
            for (int layer = 0; layer < 2; ++layer) {
                boolean layerRendered = false;
                boolean rendered = false;
                boolean newList = false;
                for (int y3 = y1; y3 < y2; ++y3) {
                    // Resuming restores the layer, row and flags, then opens a fresh list for the
                    // next slice, because the previous slice's list was closed at the pause; the
                    // saved row is then rendered, not skipped.
                    if (rebuildQueued) {
                        rebuildQueued = false;
                        blocks = sortState.region;
                        blockRenderer = sortState.renderer;
                        oldTileEntities = sortState.visitedTiles;
                        layer = sortState.depth;
                        y3 = sortState.distance;
                        layerRendered = sortState.found;
                        rendered = sortState.pending;
                        newList = sortState.done;
                        if (newList) {
                            GL11.glNewList(displayLists[listIndex][layer][listCounts[layer]], 4864);
                            if (rb) {
                                ModHooks.invokeHook(13, new Object[] { layer });
                            }
                            tessellator.setRenderingChunk(true);
                            tessellator.startDrawingQuads();
                            tessellator.setTranslation((double)(-cameraOffsetX), 0.0, (double)(-cameraOffsetZ));
                        }
                    }
                    else if (newList && timeFinish != 0L && System.nanoTime() - timeFinish > 0L && listCounts[layer] < 15) {
                        if (rb) {
                            ModHooks.invokeHook(14, new Object[] { layer });
                        }
                        tessellator.draw();
                        GL11.glEndList();
                        tessellator.setRenderingChunk(false);
                        tessellator.setTranslation(0.0, 0.0, 0.0);
                        final int[] listCounts = this.listCounts;
                        ++listCounts[layer];
                        sortState.region = blocks;
                        sortState.renderer = blockRenderer;
                        sortState.visitedTiles = oldTileEntities;
                        sortState.depth = layer;
                        sortState.distance = y3;
                        sortState.found = layerRendered;
                        sortState.pending = rendered;
                        sortState.done = newList;
                        // Returning false tells the caller the chunk is unfinished; the next call
                        // with rebuildQueued set continues from this row.
                        this.rebuildQueued = true;
                        return false;
                    }
                    for (int z3 = z1; z3 < z2; ++z3) {
                        for (int x3 = x1; x3 < x2; ++x3) {
                            final int blockID = blocks.getBlockId(x3, y3, z3);
                            if (blockID > 0) {
                                // Lists are opened lazily on the first non-air block, so an
                                // all-air layer records no list.
                                if (!newList) {
                                    newList = true;
                                    GL11.glNewList(displayLists[listIndex][layer][listCounts[layer]], 4864);
                                    if (rb) {
                                        ModHooks.invokeHook(13, new Object[] { layer });
                                    }
                                    tessellator.setRenderingChunk(true);
                                    tessellator.startDrawingQuads();
                                    tessellator.setTranslation((double)(-cameraOffsetX), 0.0, (double)(-cameraOffsetZ));
                                }
                                final Block block = Block.blocksList[blockID];
                                // Tile entities are gathered only during layer 0, so each is
                                // collected once per build.
                                if (layer == 0 && block.isTileEntity()) {
                                    final TileEntity tileEntity = blocks.getTileEntity(x3, y3, z3);
                                    if (TileEntityRendererDispatcher.instance.hasRenderer(tileEntity)) {
                                        tileEntities.add(tileEntity);
                                    }
                                }
                                final int pass = block.getRenderBlockPass();
                                boolean canRender = true;
                                // A block of another pass marks layerRendered, which decides
                                // whether layer 1 is built at all.
                                if (pass != layer) {
                                    layerRendered = true;
                                    canRender = false;
                                }
                                if (rb) {
                                    // While the hook is active its answer replaces the pass test.
                                    canRender = ModHooks.invokeBooleanHook(11, new Object[] { block, layer });
                                }
                                if (canRender) {
                                    if (rb) {
                                        ModHooks.invokeHook(15, new Object[] { block, blockRenderer });
                                    }
                                    rendered |= blockRenderer.renderBlock(block, x3, y3, z3);
                                    if (rb) {
                                        ModHooks.invokeHook(16, new Object[] { block, blockRenderer });
                                    }
                                }
                            }
                        }
                    }
                }
                if (newList) {
                    if (rb) {
                        ModHooks.invokeHook(14, new Object[] { layer });
                    }
                    vertexCount += tessellator.draw();
                    GL11.glEndList();
                    tessellator.setRenderingChunk(false);
                    tessellator.setTranslation(0.0, 0.0, 0.0);
                }
                else {
                    // With no list opened nothing was drawn, so the layer counts as empty.
                    rendered = false;
                }
                if (rendered) {
                    layerHasData[layer] = false;
                }
                if (!layerRendered) {
                    // If no block needed a different pass, layer 1 is skipped.
                    break;
                }
            }
        }
        final HashSet newTileEntities = new HashSet();
        newTileEntities.addAll(tileEntities);
        // tileEntityDelta gains the newly found tile entities and loses the ones no longer
        // present.
        newTileEntities.removeAll(oldTileEntities);
        tileEntityDelta.addAll(newTileEntities);
        oldTileEntities.removeAll(tileEntities);
        tileEntityDelta.removeAll(oldTileEntities);
        wasEmptyFlag = ChunkSection.emptyFlag;
        hasRebuilt = true;
        chunkUpdateCount++;
        rebuildComplete = true;
        skipUpdate = false;
        // layerDirty receives true for layers that drew nothing, which swapDisplayLists then
        // skips.
        layerDirty[0] = layerHasData[0];
        layerDirty[1] = layerHasData[1];
        rebuildQueued = false;
        return true;
    }

    /**
     * Must run after a completed build, because it reads listCounts for the set just filled.
     */
    public void swapDisplayLists() {
        for (int layer = 0; layer < 2; ++layer) {
            if (!layerDirty[layer]) {
                GL11.glNewList(displayListBase + layer, 4864);
                // Slices 0 to listCounts are called in order; e.g. two pauses in a layer give
                // three calls.
                for (int list = 0; list <= listCounts[layer]; ++list) {
                    GL11.glCallList(displayLists[listIndex][layer][list]);
                }
                GL11.glEndList();
            }
        }
        if (listIndex == 0) {
            listIndex = 1;
        }
        else {
            listIndex = 0;
        }
        // The newly selected set is emptied for the next rebuild, while the outer list keeps
        // calling the set just filled.
        for (int layer = 0; layer < 2; ++layer) {
            if (!layerDirty[layer]) {
                for (int list = 0; list <= listCounts[layer]; ++list) {
                    GL11.glNewList(displayLists[listIndex][layer][list], 4864);
                    GL11.glEndList();
                }
            }
        }
        for (int layer = 0; layer < 2; ++layer) {
            listCounts[layer] = 0;
        }
    }
}
