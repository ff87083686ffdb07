/*
 * Builds a 7-wide, 4-tall, 9-deep farm plot. tryCreate makes an oriented box and keeps the piece
 * only if isValidBounds passes and the box overlaps nothing already in the piece list. On the
 * first call that finds ground, addComponentParts moves the box onto the ground level and keeps
 * that position. It then clears the space and lays a wood rim around two farmland strips with a
 * water channel between them. Random crops go on the strips, columns above the footprint are
 * cleared and columns below it are filled with dirt.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeHallPiece extends MansionPiece {

	private int groundY = -1;
	
	public LargeHallPiece(MansionContext context, int depth, Random random, BoundingBox bounds, int dir) {
		super(context, depth);
		coordBaseMode = dir;
		boundingBox = bounds;
	}
	
	public static LargeHallPiece tryCreate(MansionContext context, List list, Random random, int x, int y, int z, int dir, int depth) {
		BoundingBox bounds = BoundingBox.orientedBox(x,y,z,0,0,0,7,4,9, dir);
		return (isValidBounds(bounds) && StructurePiece.findIntersecting(list, bounds) == null) ? new LargeHallPiece(context, depth, random, bounds, dir) : null;
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, BoundingBox chunkBox) {
		// groundY stays -1 until ground is found, so the vertical shift happens only once. A
		// negative result returns true without building, leaving a later call to try again.
		if(groundY < 0) {
			groundY = getGroundLevel(world, chunkBox);
			if(groundY < 0) {
				return true;
			}
			// Moves maxY to groundY + 3. For example, groundY 70 gives maxY 73.
			boundingBox.offset(0, (groundY - boundingBox.maxY) + 4 - 1, 0);
		}
		// Clears y 1 to 4 over the whole footprint to air (id 0) before the floor row is laid.
		fillWithEdgeBlocks(world, chunkBox, 0, 1, 0, 6, 4, 8, 0, 0, false);
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 1, 2, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 4, 0, 1, 5, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 0, 0, 0, 0, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 6, 0, 0, 6, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 0, 5, 0, 0, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 8, 5, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		// The water line at x 3 runs between the farmland strips at x 1–2 and x 4–5.
		fillWithEdgeBlocks(world, chunkBox, 3, 0, 1, 3, 0, 7, Block.waterStill.blockID, Block.waterStill.blockID, false);
		
		for(int z = 1; z <= 7; z++) {
			// Each crop gets its own metadata from randomInRange(2, 7), so plants in the same row
			// differ.
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 1, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 2, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 4, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 5, 1, z, chunkBox);
		}
		
		// Covers every x 0–6 and z 0–8: clears columns upward from y 4 and fills dirt downward
		// from y -1, so the plot neither hangs in the air nor stays buried.
		for(int z = 0; z < 9; z++) {
			for(int x = 0; x < 7; x++) {
				fillColumnUp(world, x, 4, z, chunkBox);
				fillColumnDown(world, Block.dirt.blockID, 0, x, -1, z, chunkBox);
			}
		}
		
		return true;
	}

}
