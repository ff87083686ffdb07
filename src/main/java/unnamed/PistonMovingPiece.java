/*
 * Tile entity that carries a block id and data through one step of motion. update copies
 * progressTarget into progress and then raises the target by 0.5, pushing entities in the path
 * while extending. Once progress reaches 1, it removes itself and writes the carried block into
 * the cell. finishPlacement jumps to that end state early, and the NBT methods store id, data,
 * facing, progress and extending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PistonMovingPiece extends TileEntity {

	private int blockId;
	private int blockData;
	private int facing;
	private boolean extending;
	private boolean retracting;
	/**
	 * progress is the state at the last update and progressTarget the state at the next;
	 * getProgressAt interpolates between them.
	 */
	private float progressTarget;
	private float progress;
	private List pushed = new ArrayList();

	public PistonMovingPiece() {
	}

	public PistonMovingPiece(int blockId, int blockData, int facing, boolean extending, boolean retracting) {
		this.blockId = blockId;
		this.blockData = blockData;
		this.facing = facing;
		this.extending = extending;
		this.retracting = retracting;
	}

	public int getBlockId() {
		return blockId;
	}

	@Override
	public int getBlockData() {
		return blockData;
	}

	public boolean isExtending() {
		return extending;
	}

	public int getFacing() {
		return facing;
	}

	public boolean isRetracting() {
		return retracting;
	}

	/**
	 * partialTicks is capped only from above; e.g. progress 0.5, target 1 and partialTicks 0.5
	 * give 0.75.
	 */
	public float getProgressAt(float partialTicks) {
		if (partialTicks > 1.0F) {
			partialTicks = 1.0F;
		}

		return progress + (progressTarget - progress) * partialTicks;
	}

	/**
	 * Offset from the final cell: extending gives (p - 1) times the facing offset, otherwise (1 -
	 * p); e.g. p 0.5 with offsetX 1 gives -0.5 or 0.5.
	 */
	public float getOffsetX(float partialTicks) {
		return extending ? (getProgressAt(partialTicks) - 1.0F) * HorizontalMeta.offsetX[facing] : (1.0F - getProgressAt(partialTicks)) * HorizontalMeta.offsetX[facing];
	}

	public float getOffsetY(float partialTicks) {
		return extending ? (getProgressAt(partialTicks) - 1.0F) * HorizontalMeta.offsetY[facing] : (1.0F - getProgressAt(partialTicks)) * HorizontalMeta.offsetY[facing];
	}

	public float getOffsetZ(float partialTicks) {
		return extending ? (getProgressAt(partialTicks) - 1.0F) * HorizontalMeta.offsetZ[facing] : (1.0F - getProgressAt(partialTicks)) * HorizontalMeta.offsetZ[facing];
	}

	/**
	 * Gets the moving box for the given stage, inverted as in MovingPistonBlock, and adds push
	 * times the facing offset to the velocity of each entity inside it. pushed is a scratch list
	 * emptied after each use.
	 */
	private void pushEntities(float ticks, float push) {
		float boxProgress;
		
		if (extending) {
			boxProgress = 1.0F - ticks;
		} else {
			boxProgress = ticks - 1.0F;
		}
		
		AxisAlignedBB box = Block.pistonMoving.getPistonBox(world, xCoord, yCoord, zCoord, blockId, boxProgress, facing);
		if (box != null) {
			List entities = world.getEntitiesWithinAABBExcluding((Entity) null, box);
			if (!entities.isEmpty()) {
				pushed.addAll(entities);
				for (Entity entity : (List<Entity>) pushed) {
					entity.addVelocity((double) (push * (float) HorizontalMeta.offsetX[facing]), 
									 (double) (push * (float) HorizontalMeta.offsetY[facing]), 
									 (double) (push * (float) HorizontalMeta.offsetZ[facing]));
				}

				pushed.clear();
			}
		}
	}

	/**
	 * Called when the cell is broken; does nothing once progress has reached 1 or when there is no
	 * world.
	 */
	public void finishPlacement() {
		if (progress < 1.0F && world != null) {
			progressTarget = 1.0F;
			progress = 1.0F;
			world.removeTileEntity(xCoord, yCoord, zCoord);
			invalidate();
			if (world.getBlockId(xCoord, yCoord, zCoord) == Block.pistonMoving.blockID) {
				world.setBlock(xCoord, yCoord, zCoord, blockId, blockData);
			}
		}

	}

	@Override
	public void update() {
		// Trace from a fresh piece: the first update sets the target to 0.5 and pushes with
		// 0.5625, the second sets 1 and pushes with 0.5625, and the third reaches 1, pushes with
		// 0.25 and places the block.
		progress = progressTarget;
		if (progress >= 1.0F) {
			pushEntities(1.0F, 0.25F);
			world.removeTileEntity(xCoord, yCoord, zCoord);
			invalidate();
			// The tile entity is removed first, and the id check stops a cell that now holds
			// something else from being overwritten.
			if (world.getBlockId(xCoord, yCoord, zCoord) == Block.pistonMoving.blockID) {
				world.setBlock(xCoord, yCoord, zCoord, blockId, blockData);
			}
		} else {
			progressTarget += 0.5F;
			if (progressTarget >= 1.0F) {
				progressTarget = 1.0F;
			}

			if (extending) {
				pushEntities(progressTarget, progressTarget - progress + 0.0625F);
			}
		}

	}

	@Override
	public void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
		blockId = tag.getInt("blockId");
		blockData = tag.getInt("blockData");
		facing = tag.getInt("facing");
		progressTarget = tag.getFloat("progress");
		// Both fields take the saved value, so a loaded piece resumes at that stage with no
		// pending step.
		progress = progressTarget;
		extending = tag.getBoolean("extending");
	}

	@Override
	public void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		tag.putInt("blockId", blockId);
		tag.putInt("blockData", blockData);
		tag.putInt("facing", facing);
		tag.putFloat("progress", progress);
		tag.putBoolean("extending", extending);
	}

}
