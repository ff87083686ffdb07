/*
 * Spreads chunk rebuilds across frames, either rebuilding a chunk on the calling thread or queuing
 * it on a background RenderUpdateThread. That thread has its own GL context from a 1x1 Pbuffer
 * shared with the display. canDropOnSlot creates the thread when it is first needed, then scans
 * the dirty chunk list and picks the chunks to rebuild. onSlotClick sets how many updates the
 * thread should do this frame and unpauses it. reset sleeps according to an adaptive budget, waits
 * for the thread and tunes the budget from the count actually done, so it relies on onSlotClick
 * having set targetCount and lastTime. refresh, update and tick pause, unpause and wait for the
 * thread.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.Drawable;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

public class FrameScheduler implements GuiCallbacks {
    private RenderUpdateThread updateThread = null;
    /**
     * Base amount passed to Config.sleep per frame. reset raises or lowers it and never lets it
     * fall below 0.
     */
    private float frameBudget = 10.0F;
    /**
     * Set by the first onSlotClick that finds a thread, then by every reset.
     */
    private long lastTime = 0L;
    /**
     * While true, every near dirty chunk is rebuilt immediately. It is cleared at the end of a
     * full canDropOnSlot pass.
     */
    private boolean firstFrame = true;
    /**
     * Number of updates expected from the thread this frame. It is 0 when the thread was given no
     * work.
     */
    private int targetCount = 0;

    @Override
    public void close() {
        if (this.updateThread != null) {
            // The thread is shut down and also paused.
            this.updateThread.shutdown();
            this.updateThread.pause();
        }
    }

    @Override
    public void initGui() {
    }

    private void ensureUpdateThread() {
        if (this.updateThread == null) {
            // The thread is created lazily, against the display's current drawable.
            this.createUpdateThread(Display.getDrawable());
        }
    }

    @Override
    public RenderChunk3 buildLayout(World world, List chunks, int renderDistance, int width, int depth, int offsetY) {
        return new RenderChunk(world, chunks, renderDistance, width, depth, offsetY);
    }

    public RenderUpdateThread createUpdateThread(Drawable mainContext) {
        // Only one update thread may exist; a second call throws.
        if (this.updateThread != null) {
            throw new IllegalStateException("UpdateThread is already existing");
        } else {
            try {
                byte size = 1;
                // A 1x1 Pbuffer that shares mainContext gives the new thread a GL context of its
                // own.
                Pbuffer pbuffer = new Pbuffer(size, size, new PixelFormat(), mainContext);

                this.updateThread = new RenderUpdateThread(pbuffer);
                // Priority 1 is the lowest Java thread priority.
                this.updateThread.setPriority(1);
                this.updateThread.start();
                this.updateThread.resetAndWait();
                return this.updateThread;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public boolean isUpdateThread() {
        return Thread.currentThread() == this.updateThread;
    }

    public static boolean isSupported() {
        return true;
    }

    @Override
    public void onSlotClick(RenderGlobal slot, EntityLivingBase player) {
        // Cleared on every call, so reset sees 0 when the thread has no work.
        this.targetCount = 0;
        if (this.updateThread != null) {
            // Only the first call sets the timer here; after that, reset keeps it current.
            if (this.lastTime == 0L) {
                this.lastTime = System.nanoTime();
            }

            if (this.updateThread.hasWork()) {
                // For example, 2 updates per frame becomes 6 when dynamic updates are on and the
                // player is still, and a pending count of 4 then caps it at 4.
                this.targetCount = Config.getUpdatesPerFrame();
                if (Config.isDynamicUpdates() && !slot.isMoving(player)) {
                    this.targetCount *= 3;
                }

                this.targetCount = Math.min(this.targetCount, this.updateThread.getPendingCount());
                if (this.targetCount > 0) {
                    this.updateThread.unpause();
                }
            }

        }
    }

    // Waits for the update thread, then adapts the time budget to how many updates it managed
    @Override
    public void reset() {
        if (this.updateThread != null) {
            float budget = 0.0F;
            if (this.targetCount > 0) {
                long elapsed = System.nanoTime() - this.lastTime;
                float frameTime = (float) this.frameBudget;
                // The sleep grows with the target: budget 10 and target 3 give 10 * (1 + 2/2) =
                // 20.
                budget = frameTime * (1.0F + (float) (this.targetCount - 1) / 2.0F);
                if (budget > 0.0F) {
                    Config.sleep((int) budget);
                }

                // The thread is waited on only when it was given work this frame.
                this.updateThread.resetAndWait();
            }

            float step = 0.2F;
            if (this.targetCount > 0) {
                // A shortfall raises the budget by 0.2, and reaching or exceeding the target
                // lowers it by 0.2. A frame with no target lowers it by 0.04.
                int added = this.updateThread.takeUpdateCount();
                if (added < this.targetCount) {
                    this.frameBudget += step;
                }

                if (added > this.targetCount) {
                    this.frameBudget -= step;
                }

                if (added == this.targetCount) {
                    this.frameBudget -= step;
                }
            } else {
                this.frameBudget -= step / 5.0F;
            }

            // Clamped so the sleep never goes negative.
            if (this.frameBudget < 0.0F) {
                this.frameBudget = 0.0F;
            }

            this.lastTime = System.nanoTime();
        }
    }

    @Override
    public boolean canDropOnSlot(RenderGlobal slot, EntityLivingBase player, boolean warnedLowFPS) {
        this.ensureUpdateThread();
        // An empty list means there is nothing to schedule.
        if (slot.dirtyChunks.size() <= 0) {
            return true;
        } else {
            int updated = 0;
            // Factor applied to the squared distance of chunks outside the frustum, so they rank
            // behind visible ones.
            int count = 1 * 4;
            int valid = 0;
            RenderChunk3 minChunk = null;
            // Starts at Float.MAX_VALUE, so the first candidate always wins.
            float minDist = 3.4028235E38F;
            int minIndex = -1;

            int avail;
            float nonCullDist;
            for (avail = 0; avail < slot.dirtyChunks.size(); ++avail) {
                RenderChunk3 chunk = (RenderChunk3) slot.dirtyChunks.get(avail);
                if (chunk != null) {
                    ++valid;
                    // Queued chunks are left in the list but still count as valid.
                    if (!chunk.rebuildQueued) {
                        if (!chunk.needsRebuild) {
                            // Entries are set to null rather than removed, so the indices stay
                            // valid during the scan.
                            slot.dirtyChunks.set(avail, (Object) null);
                        } else {
                            float dist = chunk.distanceSquaredTo(player);
                            // Squared distances below 355 count as near. Without an update thread,
                            // a near chunk that is not rebuilt immediately falls through to the
                            // nearest-chunk search below.
                            if (dist < 355.0F) {
                                // Close chunks are rebuilt right away, or handed to the update thread
                                if (dist < 303.0F && slot.allowsImmediateRebuild() && chunk.inFrustum || this.firstFrame) {
                                    if (this.updateThread != null) {
                                        this.updateThread.pause();
                                    }

                                    chunk.rebuildChunk();
                                    chunk.needsRebuild = false;
                                    slot.dirtyChunks.set(avail, (Object) null);
                                    ++updated;
                                    continue;
                                }

                                if (this.updateThread != null) {
                                    // Near chunks are queued with the flag true, while submitTask
                                    // queues with false.
                                    this.updateThread.enqueue(chunk, true);
                                    chunk.needsRebuild = false;
                                    slot.dirtyChunks.set(avail, (Object) null);
                                    ++updated;
                                    continue;
                                }
                            }

                            if (!chunk.inFrustum) {
                                // For example, an unseen chunk at 100 ranks as 400, behind a
                                // visible chunk at 300.
                                dist *= (float) count;
                            }

                            if (minChunk == null) {
                                minChunk = chunk;
                                minDist = dist;
                                minIndex = avail;
                            } else if (dist < minDist) {
                                minChunk = chunk;
                                minDist = dist;
                                minIndex = avail;
                            }
                        }
                    }
                }
            }

            // This config-based limit applies only without a thread; with one, the thread's
            // remaining capacity replaces it.
            avail = Config.getUpdatesPerFrame();
            short extra = 0;
            if (Config.isDynamicUpdates() && !slot.isMoving(player)) {
                avail *= 3;
                int boosted = 1;
            }

            if (this.updateThread != null) {
                avail = this.updateThread.remainingCapacity();
                if (avail <= 0) {
                    // A full queue returns at once, which skips compaction and leaves firstFrame
                    // set.
                    return true;
                }
            }

            int writeIndex;
            float otherDist;
            if (minChunk != null) {
                // The nearest chunk is always submitted, even if the limit is already reached.
                // updated still includes near chunks handled in the first scan.
                this.submitTask(minChunk);
                slot.dirtyChunks.set(minIndex, (Object) null);
                ++updated;
                // The tolerance is one fifth of the nearest distance: with minDist 500, chunks
                // whose weighted distance is between 400 and 600 are also submitted, until updated
                // reaches avail.
                nonCullDist = minDist / 5.0F;

                // Also submit chunks at about the same distance as the nearest one
                for (writeIndex = 0; writeIndex < slot.dirtyChunks.size() && updated < avail; ++writeIndex) {
                    RenderChunk3 other = (RenderChunk3) slot.dirtyChunks.get(writeIndex);
                    if (other != null && !other.rebuildQueued) {
                        otherDist = other.distanceSquaredTo(player);
                        if (!other.inFrustum) {
                            otherDist *= (float) count;
                        }

                        if (Math.abs(otherDist - minDist) < nonCullDist) {
                            this.submitTask(other);
                            slot.dirtyChunks.set(writeIndex, (Object) null);
                            ++updated;
                        }
                    }
                }
            }

            // valid counts non-null entries at the start of the scan; 0 means the list held only
            // nulls.
            if (valid == 0) {
                slot.dirtyChunks.clear();
            }

            // Compact the list once it is mostly empty
            if (slot.dirtyChunks.size() > 100 && valid < slot.dirtyChunks.size() * 4 / 5) {
                writeIndex = 0;

                int readIndex;
                for (readIndex = 0; readIndex < slot.dirtyChunks.size(); ++readIndex) {
                    Object entry = slot.dirtyChunks.get(readIndex);
                    if (entry != null) {
                        if (readIndex != writeIndex) {
                            slot.dirtyChunks.set(writeIndex, entry);
                        }

                        ++writeIndex;
                    }
                }

                for (readIndex = slot.dirtyChunks.size() - 1; readIndex >= writeIndex; --readIndex) {
                    slot.dirtyChunks.remove(readIndex);
                }
            }

            this.firstFrame = false;
            return true;
        }
    }

    private void submitTask(RenderChunk3 renderChunk) {
        // With a thread, the chunk is queued at normal priority. Without one, it is rebuilt at
        // once and both of its flags are cleared.
        RenderUpdateThread renderUpdateThread = this.updateThread;
        if (renderUpdateThread != null) {
            renderUpdateThread.enqueue(renderChunk, false);
            renderChunk.needsRebuild = false;
        } else {
            renderChunk.rebuildChunk();
            renderChunk.needsRebuild = false;
            renderChunk.rebuildQueued = false;
        }

    }

    @Override
    public void refresh() {
        if (this.updateThread != null) {
            this.updateThread.pause();
        }

    }

    @Override
    public void update() {
        if (this.updateThread != null) {
            this.updateThread.unpause();
        }

    }

    @Override
    public void tick() {
        if (this.updateThread != null) {
            this.updateThread.resetAndWait();
        }

    }
}
