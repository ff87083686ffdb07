/*
 * Builds a 9x9x6 cobblestone-and-plank room with a stepped wooden roof. It has glass windows,
 * bookshelves, a bench, small tables, a workbench and a door. tryCreate accepts the oriented box
 * only when it is valid and clear of every piece already placed. addComponentParts first anchors
 * the box to ground level, once. It then builds the shell from the floor up, adds the roof stairs,
 * walls and windows, and then the interior and the door. Last come the outside step, the ground
 * columns and placeFurniture.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LibraryPiece extends MansionPiece {

	private int groundY = -1;
	
	public LibraryPiece(MansionContext context, int depth, Random random, BoundingBox bounds, int dir) {
		super(context, depth);
		coordBaseMode = dir;
		boundingBox = bounds;
	}

	public static LibraryPiece tryCreate(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		BoundingBox bounds = BoundingBox.orientedBox(x, y, z, 0, 0, 0, 9, 9, 6, dir);
		return isValidBounds(bounds) && StructurePiece.findIntersecting(list, bounds) == null ? new LibraryPiece(context, depth, rand, bounds, dir) : null;
	}
	
	@Override
	protected int getYOffset(int i) {
		return 1;
	}
	

	@Override
	public boolean addComponentParts(World world, Random random, BoundingBox chunkBox) {
		// The box is moved only on the first call that finds ground. Until then each call returns
		// true and builds nothing.
		if(groundY < 0) {
			groundY = this.getGroundLevel(world, chunkBox);
			if(groundY < 0) {return true;}
			// Sets minY to groundY. For example, groundY 64 gives minY 64.
			this.boundingBox.offset(0, (groundY - this.boundingBox.maxY) + 9 - 1, 0);
		}
		// Clears the interior (x 1–7, y 1–5, z 1–4) to air. The shell is then laid over it.
		this.fillWithEdgeBlocks(world, chunkBox, 1, 1, 1, 7, 5, 4, 0, 0, false);
		// Cobblestone floor at y 0 and ceiling at y 5 span the full 9x6 footprint. Rows at y 6 (z
		// 1–4) and y 7 (z 2–3) narrow inward to fill the roof core.
		this.fillWithEdgeBlocks(world, chunkBox, 0, 0, 0, 8, 0, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 0, 5, 0, 8, 5, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 0, 6, 1, 8, 6, 4, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 0, 7, 2, 8, 7, 3, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		
		// getMetadataWithOffset turns the base stair facings 3 and 2 into values that suit this
		// piece's coordBaseMode. The two roof slopes then face opposite ways in any orientation.
		int roofFrontMeta = getMetadataWithOffset(Block.stairsWood.blockID, 3);
		int roofBackMeta = getMetadataWithOffset(Block.stairsWood.blockID, 2);
		
		int step;
		int roofX;
		// Each step rises one block and moves one row inward on both sides. At step = -1 the stairs
		// sit at y 5 on z -1 and z 6, one row outside the footprint as eaves.
		for(step = -1; step <= 2; ++step) {
			for(roofX = 0; roofX <= 8; ++roofX) {
				this.placeBlock(world, Block.stairsWood.blockID, roofFrontMeta, roofX, 6 + step, step, chunkBox);
				this.placeBlock(world, Block.stairsWood.blockID, roofBackMeta, roofX, 6 + step, 5 - step, chunkBox);
			}
		}
		
		// The y 1 ring is cobblestone. The front run at 116 starts at x 2, which leaves x 1 on the
		// front wall for the door opening.
		this.fillWithEdgeBlocks(world, chunkBox, 0, 1, 0, 0, 1, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 1, 1, 5, 8, 1, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 8, 1, 0, 8, 1, 4, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 2, 1, 0, 7, 1, 0, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		// Cobblestone corner posts run from y 2 to 4 at all four corners. Plank walls fill the
		// spans between them.
		this.fillWithEdgeBlocks(world, chunkBox, 0, 2, 0, 0, 4, 0, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 0, 2, 5, 0, 4, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 8, 2, 5, 8, 4, 5, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 8, 2, 0, 8, 4, 0, Block.cobblestone.blockID, Block.cobblestone.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 0, 2, 1, 0, 4, 4, Block.planks.blockID, Block.planks.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 1, 2, 5, 7, 4, 5, Block.planks.blockID, Block.planks.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 8, 2, 1, 8, 4, 4, Block.planks.blockID, Block.planks.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 1, 2, 0, 7, 4, 0, Block.planks.blockID, Block.planks.blockID, false);
		// Windows: a 3x2 block on the front wall (x 4–6, z 0), 2x2 on each side wall (z 2–3), and
		// four single panes along the back wall at y 2.
		this.placeBlock(world, Block.thinGlass.blockID, 0, 4, 2, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 5, 2, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 6, 2, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 4, 3, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 5, 3, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 6, 3, 0, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 0, 2, 2, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 0, 2, 3, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 0, 3, 2, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 0, 3, 3, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 8, 2, 2, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 8, 2, 3, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 8, 3, 2, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 8, 3, 3, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 2, 2, 5, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 3, 2, 5, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 5, 2, 5, chunkBox);
		this.placeBlock(world, Block.thinGlass.blockID, 0, 6, 2, 5, chunkBox);
		// Plank beams at y 4 along z 1 and z 4. Under the back beam is a row of bookshelves at y
		// 3.
		this.fillWithEdgeBlocks(world, chunkBox, 1, 4, 1, 7, 4, 1, Block.planks.blockID, Block.planks.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 1, 4, 4, 7, 4, 4, Block.planks.blockID, Block.planks.blockID, false);
		this.fillWithEdgeBlocks(world, chunkBox, 1, 3, 4, 7, 3, 4, Block.bookshelf.blockID, Block.bookshelf.blockID, false);
		// The bench along the back wall has a plank end at x 7 and a stair at 7,1,3 with its own
		// facing. Four stairs from x 3 to 6 at z 4 share seatStairsMeta.
		this.placeBlock(world, Block.planks.blockID, 0, 7, 1, 4, chunkBox);
		this.placeBlock(world, Block.stairsWood.blockID, getMetadataWithOffset(Block.stairsWood.blockID, 0), 7, 1, 3, chunkBox);
		int seatStairsMeta = getMetadataWithOffset(Block.stairsWood.blockID, 3);
		this.placeBlock(world, Block.stairsWood.blockID, seatStairsMeta, 6, 1, 4, chunkBox);
		this.placeBlock(world, Block.stairsWood.blockID, seatStairsMeta, 5, 1, 4, chunkBox);
		this.placeBlock(world, Block.stairsWood.blockID, seatStairsMeta, 4, 1, 4, chunkBox);
		this.placeBlock(world, Block.stairsWood.blockID, seatStairsMeta, 3, 1, 4, chunkBox);
		// Each fence topped with a pressure plate forms a small table, at x 6 and x 4 on row z 3.
		this.placeBlock(world, Block.fence.blockID, 0, 6, 1, 3, chunkBox);
		this.placeBlock(world, Block.pressurePlatePlanks.blockID, 0, 6, 2, 3, chunkBox);
		this.placeBlock(world, Block.fence.blockID, 0, 4, 1, 3, chunkBox);
		this.placeBlock(world, Block.pressurePlatePlanks.blockID, 0, 4, 2, 3, chunkBox);
		this.placeBlock(world, Block.workbench.blockID, 0, 7, 1, 1, chunkBox);
		// Sets 1,1,0 and 1,2,0 to air, opening the doorway through the cobblestone and plank wall
		// before placeDoor puts the door there.
		this.placeBlock(world, 0, 0, 1, 1, 0, chunkBox);
		this.placeBlock(world, 0, 0, 1, 2, 0, chunkBox);
		this.placeDoor(world, chunkBox, random, 1, 1, 0, getMetadataWithOffset(Block.doorWood.blockID, 1));
		
		// Adds a stone stair outside the door at z -1 only when that spot is air and the block
		// under it is solid, so no step is left floating.
		if(this.getBlockAt(world, 1, 0, -1, chunkBox) == 0 && this.getBlockAt(world, 1, -1, -1, chunkBox) != 0) {
			this.placeBlock(world, Block.stairsStone.blockID, getMetadataWithOffset(Block.stairsStone.blockID, 3), 1, 0, -1, chunkBox);
		}

		// For every x 0–8 and z 0–5: clears columns upward from y 9, above the roof peak, and
		// fills cobblestone downward from y -1 to ground the floor.
		for(int z = 0; z < 6; ++z) {
			for(int x = 0; x < 9; ++x) {
				this.fillColumnUp(world, x, 9, z, chunkBox);
				this.fillColumnDown(world, Block.cobblestone.blockID, 0, x, -1, z, chunkBox);
			}
		}
		placeFurniture(world,chunkBox,2,1,2,1);
		
		return true;
	}

}
