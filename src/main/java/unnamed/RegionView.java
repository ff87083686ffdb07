/*
 * Captures the chunk columns covering a block box from the world and answers block, metadata,
 * material and light queries against them. Block coordinates map to a column by shifting right 4
 * and subtracting the base chunk, and the low 4 bits give the position inside the chunk. Light
 * queries sample neighbouring blocks for some block kinds and take the brightest of them.
 * Brightness comes from the world's dimension table and the world's skylight offset.
 */
package unnamed;

public class RegionView implements BlockAccess {
	private int baseX;
	private int baseZ;
	private ChunkSection[][] sections;
	/**
	 * False when any captured chunk is not loaded across the requested vertical range; columns the
	 * world returned as null leave their slot null and do not affect this flag.
	 */
	private boolean allLoaded;
	private World chunkProvider;

	public RegionView(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		chunkProvider = world;
		baseX = minX >> 4;
		baseZ = minZ >> 4;

		int maxBaseX = maxX >> 4;
		int maxBaseZ = maxZ >> 4;
		// For example, minX -5 and maxX 20 give chunks -1 through 1, so three slots along X.
		sections = new ChunkSection[(maxBaseX - baseX) + 1][(maxBaseZ - baseZ) + 1];
		allLoaded = true;

		for(int curX = baseX; curX <= maxBaseX; curX++) {
			for(int curZ = baseZ; curZ <= maxBaseZ; curZ++) {
				ChunkSection chunk = world.getChunkFromChunkCoords(curX, curZ);
				if(chunk != null) {
					sections[curX - baseX][curZ - baseZ] = chunk;
					if(!chunk.isLoadedBetween(minY, maxY)) {
						allLoaded = false;
					}
				}
			}
		}
	}

	@Override
	public boolean isLoaded() {
		return allLoaded;
	}

	@Override
	public int getBlockId(int x, int y, int z) {
		if(y < 0)
			return 0;
		if(y >= 256) {
			return 0;
		}

		int chunkIdxX = x >> 4;
		int chunkIdxZ = z >> 4;

		chunkIdxX -= baseX;
		chunkIdxZ -= baseZ;

		// Queries outside the captured columns read as 0, the same value as an empty slot.
		if(chunkIdxX < 0 || chunkIdxX >= sections.length || chunkIdxZ < 0 || chunkIdxZ >= sections[chunkIdxX].length) {
			return 0;
		}

		ChunkSection chunk = sections[chunkIdxX][chunkIdxZ];

		if(chunk == null) {
			return 0;
		}
		else {
			// Masking yields the local coordinate even for negatives: x = -5 gives 11 within chunk
			// -1.
			return chunk.getBlockId(x & 0x0f, y, z & 0x0f);
		}
	}

	@Override
	public TileEntity getTileEntity(int x, int y, int z) {
		int chunkIdxX = (x >> 4) - baseX;
		int chunkIdxZ = (z >> 4) - baseZ;
		// No bounds or null check is made here, so callers must stay inside the captured region
		// and in a present chunk, or the array access or call throws.
		return sections[chunkIdxX][chunkIdxZ].getTileEntity(x & 0x0f, y, z & 0x0f);
	}

	@Override
	public float getLightBrightness(int x, int y, int z, int illuminationSource) {
		int lightLevel = getRawLight(x, y, z);

		// The illumination source acts as a floor on the level used to index the brightness table.
		if(lightLevel < illuminationSource) {
			lightLevel = illuminationSource;
		}

		return chunkProvider.dimension.lightBrightnessTable[lightLevel];
	}

	@Override
	public int getLightBrightnessForSkylight(int x, int y, int z, int illuminationSource) {
		int skyLight = getLightInternal(EnumSkyBlock.Sky, x, y, z);
		int blockLight = getLightInternal(EnumSkyBlock.Block, x, y, z);

		if(blockLight < illuminationSource)
			blockLight = illuminationSource;

		// Sky light sits from bit 20 and block light from bit 4; sky 15 and block 7 pack to
		// 15728640 | 112 = 15728752.
		return skyLight << 20 | blockLight << 4;
	}

	@Override
	public float getLightBrightnessFloat(int x, int y, int z) {
		return chunkProvider.dimension.lightBrightnessTable[getRawLight(x, y, z)];
	}

	public int getRawLight(int x, int y, int z) {
		return getLight(x, y, z, true);
	}

	public int getLight(int x, int y, int z, boolean brightness) {
		// Positions beyond the horizontal world limit read as full light 15.
		if(x < -30000000 || z < -30000000 || x >= 30000000 || z > 30000000) {
			return 15;
		}

		if(brightness) {
			int curBlockId = getBlockId(x, y, z);
			// For these block kinds the result is the brightest of the block above and the four
			// horizontal neighbours; the recursive calls pass false so they read stored light
			// instead of sampling again.
			if(curBlockId == Block.stoneSlab.blockID || curBlockId == Block.woodSlab.blockID || curBlockId == Block.farmland.blockID || curBlockId == Block.stairsWood.blockID || curBlockId == Block.stairsStone.blockID) {
				int upLight = getLight(x, y + 1, z, false);
				int posxLight = getLight(x + 1, y, z, false);
				int negxLight = getLight(x - 1, y, z, false);
				int poszLight = getLight(x, y, z + 1, false);
				int negzLight = getLight(x, y, z - 1, false);

				if(posxLight > upLight) {
					upLight = posxLight;
				}

				if(negxLight > upLight) {
					upLight = negxLight;
				}

				if(poszLight > upLight) {
					upLight = poszLight;
				}

				if(negzLight > upLight) {
					upLight = negzLight;
				}

				return upLight;
			}
		}

		if(y < 0) {
			return 0;
		}

		// Above the top, light is 15 minus the world's skylight offset, clamped at 0; an offset of
		// 4 gives 11.
		if(y >= 256) {
			int rawSkyLight = 15 - chunkProvider.skylightSubtracted;

			if(rawSkyLight < 0) {
				rawSkyLight = 0;
			}

			return rawSkyLight;
		}

		int chunkIdxX = (x >> 4) - baseX;
		int chunkIdxZ = (z >> 4) - baseZ;
		// No horizontal region check here, so coordinates must fall within a present captured
		// chunk.
		return sections[chunkIdxX][chunkIdxZ].getBlockLightValue(x & 0x0f, y, z & 0x0f, chunkProvider.skylightSubtracted);
	}

	@Override
	public int getBlockMetadata(int x, int y, int z) {
		if(y < 0)
			return 0;
		if(y >= 256) {
			return 0;
		}

		int chunkIdxX = (x >> 4) - baseX;
		int chunkIdxZ = (z >> 4) - baseZ;
		ChunkSection chunk = sections[chunkIdxX][chunkIdxZ];
		// Like getTileEntity, this assumes the column is captured and non-null.
		return chunk.getBlockMetadataInternal(x & 0x0f, y, z & 0x0f);
	}

	@Override
	public Material getBlockMaterial(int x, int y, int z) {
		int blockId = getBlockId(x, y, z);
		// Id 0 short-circuits to air without consulting the block list.
		return blockId == 0 ? Material.air : Block.blocksList[blockId].material;
	}

	@Override
	public Biome getBiome(int blockX, int blockZ) {
		return chunkProvider.getBiome(blockX, blockZ);
	}

	@Override
	public boolean isOpaqueCube(int x, int y, int z) {
		Block block = Block.blocksList[getBlockId(x, y, z)];
		return block == null ? false : block.isOpaqueCube();
	}

	@Override
	public boolean isNormalCube(int x, int y, int z) {
		Block block = Block.blocksList[getBlockId(x, y, z)];
		return block == null ? false : block.material.isOpaque() && block.canSilkHarvest();
	}

	@Override
	public boolean hasSupport(int x, int y, int z) {
		Block block = Block.blocksList[getBlockId(x, y, z)];
		// Solid blocks that also pass canSilkHarvest give support; otherwise stairs need metadata
		// flag 4 and slabs need metadata flag 8.
		return block == null ? false : block.material.isSolid() && block.canSilkHarvest() ? true : ((block instanceof StairsBlock) ? (getBlockMetadata(x, y, z) & 4) == 4 : ((block instanceof SlabBlock) ? (getBlockMetadata(x, y, z) & 8) == 8 : false));
	}

	@Override
	public boolean isAirBlock(int x, int y, int z) {
		return Block.blocksList[getBlockId(x, y, z)] == null;
	}

	public int getLightInternal(EnumSkyBlock lightType, int x, int y, int z) {
		// Y is clamped to 0 through 255 before the limit check, so the top and bottom rows stand
		// in for positions beyond them.
		if(y < 0) {
			y = 0;
		}

		if(y >= 256) {
			y = 255;
		}

		if(y < 0 || y >= 256 || x < -30000000 || z < -30000000 || x >= 30000000 || z > 30000000) {
			return lightType.defaultLightValue;
		}

		// Full blocks take the brightest stored value from above and the four sides via
		// getLightAt, which reads stored light without further neighbour sampling.
		if(Block.isFullBlockArray[getBlockId(x, y, z)]) {
			int lightValue = getLightAt(lightType, x, y + 1, z);
			int light1 = getLightAt(lightType, x + 1, y, z);
			int light2 = getLightAt(lightType, x - 1, y, z);
			int light3 = getLightAt(lightType, x, y, z + 1);
			int light4 = getLightAt(lightType, x, y, z - 1);

			if(light1 > lightValue) {
				lightValue = light1;
			}

			if(light2 > lightValue) {
				lightValue = light2;
			}

			if(light3 > lightValue) {
				lightValue = light3;
			}

			if(light4 > lightValue) {
				lightValue = light4;
			}

			return lightValue;
		}
		else {
			int chunkIdxX = (x >> 4) - baseX;
			int chunkIdxZ = (z >> 4) - baseZ;
			return sections[chunkIdxX][chunkIdxZ].getLightValueInternal(lightType, x & 0x0f, y, z & 0x0f);
		}
	}

	public int getLightAt(EnumSkyBlock lightType, int x, int y, int z) {
		if(y < 0) {
			y = 0;
		}

		if(y >= 256) {
			y = 255;
		}

		if(y < 0 || y >= 256 || x < -30000000 || z < -30000000 || x >= 30000000 || z > 30000000) {
			return lightType.defaultLightValue;
		}

		int chunkIdxX = (x >> 4) - baseX;
		int chunkIdxZ = (z >> 4) - baseZ;
		return sections[chunkIdxX][chunkIdxZ].getLightValueInternal(lightType, x & 0x0f, y, z & 0x0f);
	}

	@Override
	public int getActualHeight() {
		// Matches the 256-block limit the y checks use.
		return 256;
	}
}
