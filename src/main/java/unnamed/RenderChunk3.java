/*
 * Holds one 16-block cube of the world and compiles it into OpenGL display lists: base + 0 and
 * base + 1 for the two block passes, and base + 2 for an outline box. setPosition moves the cube
 * and flags a rebuild. rebuildChunk then walks every block through a BlockRenderer, records which
 * passes drew something, and updates a shared list with the tile entities that appeared or
 * vanished. updateVisibility tests the box against a frustum, and getDisplayList hands out a
 * pass's list only when the cube is visible and that pass drew. Optional ModHooks calls run around
 * the rebuild, each pass and each block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk3 {
    public World world;
    /**
     * First of three consecutive display list ids, -1 until the constructor sets it.
     */
    protected int displayListBase = -1;
    /**
     * Shared count of rebuilds that reached the block loop, across all chunks.
     */
    public static volatile int chunkUpdateCount = 0;
    public int posY;
    public int posX;
    public int posZ;
    /**
     * The local fields hold the position within a 1024-block cell for x and z, and the base fields
     * hold the cell origin. x 1040 gives localX 16 and baseX 1024, while x -16 gives localX 1008
     * and baseX -1024.
     */
    public int baseZ;
    public int baseY;
    public int baseX;
    public int localZ;
    public int localY;
    public int localX;
    public boolean inFrustum = false;
    /**
     * One flag per pass: true means the pass has nothing to draw, and getDisplayList returns -1
     * for it.
     */
    public boolean[] layerDirty = new boolean[2];
    /**
     * Centre of the cube, used by distanceSquaredTo.
     */
    public int centerZ;
    public int centerY;
    public int centerX;
    public volatile boolean needsRebuild;
    public AxisAlignedBB boundingBox;
    public int unusedCounter;
    public boolean rebuildComplete = true;
    public boolean unusedFlag;
    public int unusedIntA;
    /**
     * Tile entities with a renderer found in the last rebuild.
     */
    public List tileEntities = new ArrayList();
    /**
     * List shared with the creator; after each rebuild it gains the newly found tile entities and
     * loses the ones that vanished.
     */
    protected List tileEntityDelta;
    protected int vertexCount;
    public boolean skipUpdate = false;
    public double unusedX;
    public double unusedY;
    public double unusedZ;
    public boolean occlusionChecked = false;
    protected boolean displayListDirty = false;
    public volatile boolean rebuildQueued = false;
    /**
     * Camera offsets subtracted from vertex positions while compiling, shared by all chunks.
     */
    public static int cameraOffsetX = 0;
    public static int cameraOffsetZ = 0;
    public boolean wasEmptyFlag;
    protected boolean hasRebuilt = false;

    public RenderChunk3(World world, List tileEntityDelta, int x, int y, int z, int displayListBase) {
        this.world = world;
        this.tileEntityDelta = tileEntityDelta;
        this.displayListBase = displayListBase;
        // posX starts at -999 so that setPosition below sees a change and runs its setup.
        this.posX = -999;
        this.setPosition(x, y, z);
        // setPosition marks a rebuild, which is cleared here, so a new chunk is not built until
        // markForRebuild is called again.
        this.needsRebuild = false;
    }

    public void setPosition(int x, int y, int z) {
        if (x != this.posX || y != this.posY || z != this.posZ) {
            this.invalidate();
            this.posX = x;
            this.posY = y;
            this.posZ = z;
            this.centerX = x + 8;
            this.centerY = y + 8;
            this.centerZ = z + 8;
            this.localX = x & 1023;
            this.localY = y;
            this.localZ = z & 1023;
            this.baseX = x - this.localX;
            this.baseY = y - this.localY;
            this.baseZ = z - this.localZ;
            float margin = 0.0F;
            // The box spans exactly 16 blocks on each axis, since the margin is 0.
            this.boundingBox = AxisAlignedBB.create((double)((float)x - margin), (double)((float)y - margin), (double)((float)z - margin), (double)((float)(x + 16) + margin), (double)((float)(y + 16) + margin), (double)((float)(z + 16) + margin));
            // A moved chunk needs a new outline list as well as a full rebuild.
            this.displayListDirty = true;
            this.markForRebuild();
            this.skipUpdate = false;
        }
    }

    private void translateToChunk() {
        GL11.glTranslatef((float)this.localX, (float)this.localY, (float)this.localZ);
    }

    public void rebuildChunk() {
        // Does nothing without a world or a pending rebuild. needsRebuild is cleared before the
        // block loop, so a rebuild requested during the loop stays pending.
        if (this.world != null && this.needsRebuild) {
            if (this.displayListDirty) {
                float margin = 0.0F;
                // list base + 2 holds the chunk's outline box
                GL11.glNewList(this.displayListBase + 2, 4864);
                RenderGlobal.drawOutlinedBoundingBox(AxisAlignedBB.getPool().next((double)((float)this.localX - margin), (double)((float)this.localY - margin), (double)((float)this.localZ - margin), (double)((float)(this.localX + 16) + margin), (double)((float)(this.localY + 16) + margin), (double)((float)(this.localZ + 16) + margin)));
                GL11.glEndList();
                this.displayListDirty = false;
            }

            this.rebuildComplete = true;
            this.skipUpdate = false;
            this.needsRebuild = false;
            int minX = this.posX;
            int minY = this.posY;
            int minZ = this.posZ;
            int maxX = this.posX + 16;
            int maxY = this.posY + 16;
            int maxZ = this.posZ + 16;

            // Both passes start out empty, and a pass is marked drawable only if it rendered
            // something below.
            for(int layer = 0; layer < 2; ++layer) {
                this.layerDirty[layer] = true;
            }

            boolean hooksEnabled = ModHooks.isHookActive(3);
            if (hooksEnabled) {
                ModHooks.invokeHookFor(ModHooks.getHookValue(30), 30, new Object[0]);
                ModHooks.invokeHook(40, new Object[0]);
            }

            Chunk.emptyFlag = false;
            // Snapshot of the previous tile entity set, compared with the new set after the loop.
            HashSet oldTileEntities = new HashSet();
            oldTileEntities.addAll(this.tileEntities);
            this.tileEntities.clear();
            int padding = 1;
            // The region covers one extra block on every side of the 16-block cube.
            RegionView region = new RegionView(this.world, minX - padding, minY - padding, minZ - padding, maxX + padding, maxY + padding, maxZ + padding);
            if (!region.isLoaded()) {
                ++chunkUpdateCount;
                BlockRenderer blockRenderer = new BlockRenderer(region);
                this.vertexCount = 0;
                Tessellator tessellator = Tessellator.instance;
                boolean forgeMode = ModHooks.isHookActive(1);
                boolean hasRendered;

                // pass 0 draws opaque blocks, pass 1 the rest; the second pass only runs if needed
                for(int pass = 0; pass < 2; ++pass) {
                    boolean needsAnotherPass = false;
                    hasRendered = false;
                    boolean started = false;

                    for(int y = minY; y < maxY; ++y) {
                        for(int z = minZ; z < maxZ; ++z) {
                            for(int x = minX; x < maxX; ++x) {
                                int blockId = region.getBlockId(x, y, z);
                                if (blockId > 0) {
                                    // A pass's display list is opened only at its first non-air
                                    // block, so a pass with no blocks never opens or replaces its
                                    // list.
                                    if (!started) {
                                        started = true;
                                        GL11.glNewList(this.displayListBase + pass, 4864);
                                        tessellator.setRenderingChunk(true);
                                        if (forgeMode) {
                                            ModHooks.invokeHook(13, new Object[]{pass});
                                        }

                                        tessellator.startDrawingQuads();
                                        tessellator.setTranslation((double)(-cameraOffsetX), 0.0D, (double)(-cameraOffsetZ));
                                    }

                                    Block block = Block.blocksList[blockId];
                                    if (block != null) {
                                        // Tile entities are collected only in pass 0, so each one
                                        // is added once per rebuild.
                                        if (pass == 0 && block.isTileEntity()) {
                                            TileEntity tileEntity = region.getTileEntity(x, y, z);
                                            if (TileEntityRendererDispatcher.instance.hasRenderer(tileEntity)) {
                                                this.tileEntities.add(tileEntity);
                                            }
                                        }

                                        int blockPass = block.getRenderBlockPass();
                                        boolean shouldRender = true;
                                        // A block belonging to the other pass is skipped now but
                                        // requests another pass. In forgeMode the hook's answer
                                        // replaces shouldRender, overriding this test.
                                        if (blockPass != pass) {
                                            needsAnotherPass = true;
                                            shouldRender = false;
                                        }

                                        if (forgeMode) {
                                            shouldRender = ModHooks.invokeBooleanHook(11, new Object[]{block, pass});
                                        }

                                        if (shouldRender) {
                                            if (forgeMode) {
                                                ModHooks.invokeHook(15, new Object[]{block, blockRenderer});
                                            }

                                            // hasRendered becomes true if any block in the pass
                                            // reports drawing.
                                            hasRendered |= blockRenderer.renderBlock(block, x, y, z);
                                            if (forgeMode) {
                                                ModHooks.invokeHook(16, new Object[]{block, blockRenderer});
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (started) {
                        if (forgeMode) {
                            ModHooks.invokeHook(14, new Object[]{pass});
                        }

                        // The vertex count adds up over both passes.
                        this.vertexCount += tessellator.draw();
                        GL11.glEndList();
                        tessellator.setRenderingChunk(false);
                        tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                    } else {
                        // A pass that never opened a list counts as empty.
                        hasRendered = false;
                    }

                    if (hasRendered) {
                        this.layerDirty[pass] = false;
                    }

                    // If pass 0 met no block of another pass, pass 1 is skipped and its flag stays
                    // true.
                    if (!needsAnotherPass) {
                        break;
                    }
                }
            }

            // New tile entities are those present now but not before, and removed ones are those
            // present before but not now. With old {A, B} and new {B, C}, C is added to the shared
            // list and A is removed.
            HashSet newTileEntities = new HashSet();
            newTileEntities.addAll(this.tileEntities);
            newTileEntities.removeAll(oldTileEntities);
            this.tileEntityDelta.addAll(newTileEntities);
            oldTileEntities.removeAll(this.tileEntities);
            this.tileEntityDelta.removeAll(oldTileEntities);
            this.wasEmptyFlag = Chunk.emptyFlag;
            this.hasRebuilt = true;
        }

    }

    public float distanceSquaredTo(Entity entity) {
        // Squared distance from the entity to the cube centre, computed in float.
        float dx = (float)(entity.posX - (double)this.centerX);
        float dy = (float)(entity.posY - (double)this.centerY);
        float dz = (float)(entity.posZ - (double)this.centerZ);
        return dx * dx + dy * dy + dz * dz;
    }

    public void invalidate() {
        // Marks both passes empty and the cube hidden, so no list is handed out until the next
        // rebuild.
        for(int layer = 0; layer < 2; ++layer) {
            this.layerDirty[layer] = true;
        }

        this.inFrustum = false;
        this.hasRebuilt = false;
    }

    public void detachWorld() {
        this.invalidate();
        this.world = null;
    }

    public int getDisplayList(int layer) {
        // Returns base + layer only when the cube is in the frustum and that pass drew; otherwise
        // it returns -1.
        return !this.inFrustum ? -1 : (!this.layerDirty[layer] ? this.displayListBase + layer : -1);
    }

    public void updateVisibility(Frustum frustum) {
        this.inFrustum = frustum.isBoundingBoxInFrustum(this.boundingBox);
        // occlusionChecked is true only when occlusion is available and enabled and the whole box
        // lies inside the frustum.
        if (this.inFrustum && Config.isOcclusionAvailable() && Config.isOcclusionEnabled()) {
            this.occlusionChecked = frustum.isBoxFullyInFrustum(this.boundingBox);
        } else {
            this.occlusionChecked = false;
        }

    }

    public void callDisplayList() {
        // Draws the outline box list compiled in rebuildChunk.
        GL11.glCallList(this.displayListBase + 2);
    }

    public boolean isFullyBuilt() {
        return !this.hasRebuilt ? false : this.layerDirty[0] && this.layerDirty[1];
    }

    public void markForRebuild() {
        this.needsRebuild = true;
    }
}
