/*
 * Chooses and places mansion pieces. buildPieceWeights gives each piece type a selection weight
 * and a maximum count that grows with mansionData. placeHall draws a weighted random type, retries
 * a few times, and falls back to a small room. placeRoom places a chamber instead. Both reject
 * pieces beyond a depth limit, more than 112 blocks from the mansion box's minimum corner, or
 * outside the spawn biomes. They add accepted pieces to the piece list and to the context's hall
 * or room queue, which MansionStart drains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PieceFactory {
	
	public static ArrayList buildPieceWeights(Random random, int mansionData) {
		ArrayList list = new ArrayList();
		// The second argument is the fixed weight. The third is a maximum count drawn from a range
		// that widens with mansionData; for example, mansionData 1 gives EntryPiece a range of 3
		// to 6.
		list.add(new PieceWeight2(EntryPiece.class, 4, MathHelper.randomInRange(random, 2+mansionData, 4+mansionData*2)));
		list.add(new PieceWeight2(TowerPiece.class, 20, MathHelper.randomInRange(random, 0+mansionData, 1+mansionData)));
		list.add(new PieceWeight2(LibraryPiece.class, 20, MathHelper.randomInRange(random, 0+mansionData, 2+mansionData)));
		list.add(new PieceWeight2(HallPiece.class, 3, MathHelper.randomInRange(random, 2+mansionData, 5+3*mansionData)));
		list.add(new PieceWeight2(StairsPiece.class, 15, MathHelper.randomInRange(random, 0+mansionData, 2+mansionData)));
		list.add(new PieceWeight2(LongHallPiece.class, 3, MathHelper.randomInRange(random, 1+mansionData, 4+mansionData)));
		list.add(new PieceWeight2(LargeHallPiece.class, 3, MathHelper.randomInRange(random, 2+mansionData, 4+mansionData*2)));
		list.add(new PieceWeight2(WingPiece.class, 15, MathHelper.randomInRange(random, 0, 1+mansionData)));
		list.add(new PieceWeight2(CorridorPiece.class, 8, MathHelper.randomInRange(random, 0+mansionData, 3+mansionData*2)));

		Iterator iterator;
		PieceWeight2 pw;

		// Drops types whose maximum came out as 0. This can happen for WingPiece (lower bound 0),
		// and for several others when mansionData is 0.
		for(iterator = list.iterator(); iterator.hasNext(); ) {
			pw = (PieceWeight2)iterator.next();
			if (pw.maxCount == 0) {
				iterator.remove();
			}
		}

		return list;
	}
	
	private static int totalWeight(List weights) {
		boolean flag = false;
		int i = 0;
		PieceWeight2 pw;
		// The weight of every entry is summed, including full ones. The total is returned only if
		// at least one entry is still under its maximum; otherwise the result is -1.
		for(Iterator iterator = weights.iterator(); iterator.hasNext(); i += pw.weight) {
			pw = (PieceWeight2)iterator.next();
			if (pw.maxCount > 0 && pw.count < pw.maxCount) {
				flag = true;
			}
		}
		return flag ? i : -1;
	}
	
	private static MansionPiece createPieceOfType(MansionContext context, PieceWeight2 pw, List list, Random rand, int x, int y, int z, int dir, int depth) {
		Class pc = pw.pieceClass;
		Object obj = null;

		if (pc == EntryPiece.class) {
			obj = EntryPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == TowerPiece.class) {
			obj = TowerPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == LibraryPiece.class) {
			obj = LibraryPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == HallPiece.class) {
			obj = HallPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == StairsPiece.class) {
			obj = StairsPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == LongHallPiece.class) {
			obj = LongHallPiece.tryCreateLong(context, list, rand, x, y, z, dir, depth);
		} else if (pc == LargeHallPiece.class) {
			obj = LargeHallPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == WingPiece.class) {
			obj = WingPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		} else if (pc == CorridorPiece.class) {
			obj = CorridorPiece.tryCreate(context, list, rand, x, y, z, dir, depth);
		}

		return (MansionPiece)obj;
	}
	
	private static MansionPiece createRandomPiece(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		int i = totalWeight(context.availablePieces);
		if(i <= 0) {return null;}
		
		else {
			int j = 0;
			// Up to five weighted draws. For example, with weights 4, 20, 20 and k = 10: 10 - 4 =
			// 6, then 6 - 20 = -14, so the second entry is chosen.
			while(j < 5) {
				++j;
				int k = rand.nextInt(i);
				PieceWeight2 pw;
				for(Iterator it = context.availablePieces.iterator(); it.hasNext(); ) {
					pw = (PieceWeight2)it.next();
					k -= pw.weight;
					if (k < 0) {
						// A depth rule failure, or a repeat of the last type while other types
						// remain, ends the scan and moves on to the next draw.
						if (!pw.canPlaceAtDepth(depth) || (pw == context.lastPieceWeight && context.availablePieces.size() > 1)) {break;}
						
						MansionPiece comp = createPieceOfType(context, pw, list, rand, x, y, z, dir, depth);
						// If creation fails, k stays negative, so the scan goes on and tries each
						// following entry in turn. A successful pick counts toward its maximum and
						// drops the type once it has no room left.
						if(comp != null) {
							++pw.count;
							context.lastPieceWeight = pw;
							if(!pw.hasRoom()) {context.availablePieces.remove(pw);}
							return comp;
						}
					}
				}
			}
			
			// When all five draws fail, a small room is placed if its box is clear. Otherwise the
			// branch ends with null.
			BoundingBox boundingbox = SmallRoomPiece.findPosition(context, list, rand, x, y, z, dir);
			if(boundingbox != null) {
				return new SmallRoomPiece(context, depth, rand, boundingbox, dir);
			} else {return null;}
		}
	}
	
	private static StructurePiece generatePiece(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		if(depth > 50) {return null;}
		// Distances are measured from the mansion box's minimum corner, not its centre.
		if(Math.abs(x - context.getMansionBox().minX) > 112 || Math.abs(z - context.getMansionBox().minZ) > 112) {return null;}
		
		else {
			// The new piece gets depth + 1. The depth > 50 check applies to the parent's depth, so
			// a 51st level is the deepest reachable.
			MansionPiece comp = createRandomPiece(context, list, rand, x, y, z, dir, (depth + 1));
			if(comp != null) {
				int centerX = (comp.boundingBox.minX + comp.boundingBox.maxX) / 2;
				int centerZ = (comp.boundingBox.minZ + comp.boundingBox.maxZ) / 2;
				int spanX = comp.boundingBox.maxX - comp.boundingBox.minX;
				int spanZ = comp.boundingBox.maxZ - comp.boundingBox.minZ;
				int maxSpan = spanX > spanZ ? spanX : spanZ;
				// The biome check uses the piece's centre, with a radius of half its larger span
				// plus 4. For example, a 12-block span gives a radius of 10.
				if(context.getBiomeProvider().areBiomesViable(centerX, centerZ, (maxSpan / 2) + 4, MansionFeature.spawnBiomes)) {
					list.add(comp);
					context.halls.add(comp);
					return comp;
				} else return null;
			} else return null;
		}
	}
	
	private static StructurePiece generateRoom(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		// Rooms stop at a much smaller depth, 3 plus the context's depthBonus.
		if(depth > 3 + context.depthBonus) {return null;}
		if(Math.abs(x - context.getMansionBox().minX) > 112 || Math.abs(z - context.getMansionBox().minZ) > 112) {return null;}
		
		else {
			BoundingBox bounds = ChamberPiece.findBounds(context, list, rand, x, y, z, dir);
			// Chambers whose X size is 10 or less are rejected.
			if(bounds != null && bounds.getXSize() > 10) {
				ChamberPiece room = new ChamberPiece(context, depth, rand, bounds, dir);
				int centerX = (room.boundingBox.minX + room.boundingBox.maxX) / 2;
				int centerZ = (room.boundingBox.minZ + room.boundingBox.maxZ) / 2;
				int spanX = room.boundingBox.maxX - room.boundingBox.minX;
				int spanZ = room.boundingBox.maxZ - room.boundingBox.minZ;
				int maxSpan = spanX > spanZ ? spanX : spanZ;
				if(context.getBiomeProvider().areBiomesViable(centerX, centerZ, (maxSpan / 2) + 4, MansionFeature.spawnBiomes)) {
					list.add(room);
					context.rooms.add(room);
					return room;
				} else return null;
			} else {return null;}
		}
	}
	
	static StructurePiece placeHall(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		return generatePiece(context, list, rand, x, y, z, dir, depth);
	}
	
	static StructurePiece placeRoom(MansionContext context, List list, Random rand, int x, int y, int z, int dir, int depth) {
		return generateRoom(context, list, rand, x, y, z, dir, depth);
	}

}
