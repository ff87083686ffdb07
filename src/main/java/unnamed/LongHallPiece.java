/*
 * Builds a 13-wide, 4-tall, 9-deep farm plot, twice the length of the single plot, with a shared
 * wood divider in the middle. tryCreateLong keeps the oriented box only when it is valid and
 * touches no existing piece. On the first call that finds ground, addComponentParts moves the box
 * so that maxY becomes groundY + 3. It then builds the air space, four farmland strips, wood rims
 * at x 0, 6 and 12, and water lines at x 3 and x 9. Random crops go on the strips, columns above
 * are cleared and dirt columns are filled below.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LongHallPiece extends MansionPiece {

	private int groundY = -1;
	
	public LongHallPiece(MansionContext context, int depth, Random random, BoundingBox bounds, int dir) {
		super(context, depth);
		coordBaseMode = dir;
		boundingBox = bounds;
	}
	
	public static LongHallPiece tryCreateLong(MansionContext context, List list, Random random, int x, int y, int z, int dir, int depth) {
		BoundingBox bounds = BoundingBox.orientedBox(x,y,z,0,0,0,13,4,9, dir);
		return (isValidBounds(bounds) && StructurePiece.findIntersecting(list, bounds) == null) ? new LongHallPiece(context, depth, random, bounds, dir) : null;
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, BoundingBox chunkBox) {
		// Ground is looked up only while groundY is negative, so the box moves at most once. A
		// failed lookup returns true and builds nothing.
		if(groundY < 0) {
			groundY = getGroundLevel(world, chunkBox);
			if(groundY < 0) {
				return true;
			}
			boundingBox.offset(0, (groundY - boundingBox.maxY) + 4 - 1, 0);
		}
		// Clears y 1 to 4 over all 13x9 columns to air before the floor is laid.
		fillWithEdgeBlocks(world, chunkBox, 0, 1, 0, 12, 4, 8, 0, 0, false);
		// Farmland strips at x 1–2, 4–5, 7–8 and 10–11. Each pair sits next to one of the water
		// lines at x 3 and x 9.
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 1, 2, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 4, 0, 1, 5, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 7, 0, 1, 8, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 10, 0, 1, 11, 0, 7, Block.farmland.blockID, Block.farmland.blockID, false);
		
		// Wood at x 6 splits the plot into two halves, and the runs at z 0 and z 8 close the outer
		// rim.
		fillWithEdgeBlocks(world, chunkBox, 0, 0, 0, 0, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 6, 0, 0, 6, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 12, 0, 0, 12, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 0, 11, 0, 0, Block.wood.blockID, Block.wood.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 1, 0, 8, 11, 0, 8, Block.wood.blockID, Block.wood.blockID, false);
		
		fillWithEdgeBlocks(world, chunkBox, 3, 0, 1, 3, 0, 7, Block.waterStill.blockID, Block.waterStill.blockID, false);
		fillWithEdgeBlocks(world, chunkBox, 9, 0, 1, 9, 0, 7, Block.waterStill.blockID, Block.waterStill.blockID, false);
		
		// Crops go on all eight farmland columns for z 1–7, each with its own randomInRange(2, 7)
		// metadata.
		for(int z = 1; z <= 7; z++) {
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 1, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 2, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 4, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 5, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 7, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 8, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 10, 1, z, chunkBox);
			placeBlock(world, Block.crops.blockID, MathHelper.randomInRange(random,2,7), 11, 1, z, chunkBox);
		}
		
		// Covers every x 0–12 and z 0–8: clears upward from y 4 and fills dirt downward from y -1.
		for(int z = 0; z < 9; z++) {
			for(int x = 0; x < 13; x++) {
				fillColumnUp(world, x, 4, z, chunkBox);
				fillColumnDown(world, Block.dirt.blockID, 0, x, -1, z, chunkBox);
			}
		}
		
		return true;
	}

}
