/*
 * Simulates fire as a block whose metadata is an age from 0 to 15 and which keeps rescheduling its
 * own tick. Two tables indexed by block id drive it: encouragement marks fuel and sets how readily
 * nearby air ignites, while flammability sets how readily an adjacent block is consumed. Each tick
 * checks rain, support and fuel, may remove the fire, and otherwise tries the six face neighbours
 * and the air in a 3x3 column from one below to four above. The tables are filled only by the
 * no-argument onBlockAdded.
 */
package unnamed;

import java.util.Random;

public class FireBlock extends Block {
	/**
	 * Indexed directly by block id, so ids must lie in 0 to 255; unset entries stay 0, which
	 * isFlammable and maxEncouragement treat as not fuel.
	 */
	private int[] encouragement = new int[256];
	private int[] flammability = new int[256];

	protected FireBlock(int block, int texture) {
		super(block, texture, Material.fire);
		setStatsEnabled(true);
	}
	
	@Override
	public void onBlockAdded() {
		// The first number goes to encouragement and the second to flammability, e.g. tallGrass
		// gets 60 and 100 while Block.wood gets 5 and 5.
		setFireProperties(Block.planks.blockID, 5, 20);
		setFireProperties(Block.woodSlabFull.blockID, 5, 20);
		setFireProperties(Block.woodSlab.blockID, 5, 20);
		setFireProperties(Block.fence.blockID, 5, 20);
		setFireProperties(Block.stairsWood.blockID, 5, 20);
		setFireProperties(Block.stairsWoodBirch.blockID, 5, 20);
		setFireProperties(Block.stairsWoodSpruce.blockID, 5, 20);
		setFireProperties(Block.stairsWoodJungle.blockID, 5, 20);
		setFireProperties(Block.wood.blockID, 5, 5);
		setFireProperties(Block.leaves.blockID, 30, 60);
		setFireProperties(Block.bookshelf.blockID, 30, 20);
		setFireProperties(Block.tnt.blockID, 15, 100);
		setFireProperties(Block.tallGrass.blockID, 60, 100);
		setFireProperties(Block.cloth.blockID, 30, 60);
		setFireProperties(Block.vine.blockID, 15, 100);
	}

	private void setFireProperties(int blockId, int encouragement, int flammability) {
		this.encouragement[blockId] = encouragement;
		this.flammability[blockId] = flammability;
	}
	
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return null;
	}
	
	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean canSilkHarvest() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 3;
	}

	@Override
	public int quantityDroppedRandom(Random random) {
		return 0;
	}

	@Override
	public int tickRate() {
		return 30;
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		// On netherrack, or on bedrock in an EndEnvironment dimension, the fire is exempt from
		// going out through rain, lack of fuel or old age.
		boolean infiniteBurn = world.getBlockId(x, y - 1, z) == Block.netherrack.blockID;
		if(world.dimension instanceof EndEnvironment && world.getBlockId(x, y - 1, z) == Block.bedrock.blockID) {
			infiniteBurn = true;
		}

		if(!this.canCollideCheck(world, x, y, z)) {
			world.setBlockAndNotify(x, y, z, 0);
		}

		if(!infiniteBurn && world.isRainStrong() && (world.canRainAt(x, y, z) || world.canRainAt(x - 1, y, z)
				|| world.canRainAt(x + 1, y, z) || world.canRainAt(x, y, z - 1)
				|| world.canRainAt(x, y, z + 1))) {
			world.setBlockAndNotify(x, y, z, 0);
		} else {
			int age = world.getBlockMetadata(x, y, z);
			if(age < 15) {
				// nextInt(3)/2 is 1 only for a draw of 2, so the age rises by one with chance 1 in
				// 3; the checks later in this tick still use the age read before the write.
				world.setBlockMetadata(x, y, z, age + random.nextInt(3) / 2);
			}

			// Rescheduled 30 to 39 ticks ahead, before any removal below.
			world.scheduleBlockUpdate(x, y, z, this.blockID, this.tickRate() + random.nextInt(10));
			if(!infiniteBurn && !this.hasFlammableNeighbor(world, x, y, z)) {
				// Without fuel around it, fire survives only with support below and an age of at
				// most 3.
				if(!world.hasSupport(x, y - 1, z) || age > 3) {
					world.setBlockAndNotify(x, y, z, 0);
				}
			} else if(!infiniteBurn && !this.isFlammable(world, x, y - 1, z) && age == 15 && random.nextInt(4) == 0) {
				world.setBlockAndNotify(x, y, z, 0);
			} else {
				boolean raining = world.isSnowyAt(x, y, z);
				byte spreadModifier = 0;
				if(raining) {
					spreadModifier = -50;
				}

				// Up and down use the smaller bound, so flammability 20 is caught 20 times in 250
				// vertically against 20 in 300 sideways.
				this.trySpread(world, x + 1, y, z, 300 + spreadModifier, random, age);
				this.trySpread(world, x - 1, y, z, 300 + spreadModifier, random, age);
				this.trySpread(world, x, y - 1, z, 250 + spreadModifier, random, age);
				this.trySpread(world, x, y + 1, z, 250 + spreadModifier, random, age);
				this.trySpread(world, x, y, z - 1, 300 + spreadModifier, random, age);
				this.trySpread(world, x, y, z + 1, 300 + spreadModifier, random, age);

				for(int nx = x - 1; nx <= x + 1; ++nx) {
					for(int nz = z - 1; nz <= z + 1; ++nz) {
						for(int ny = y - 1; ny <= y + 4; ++ny) {
							if(nx != x || ny != y || nz != z) {
								// spreading upwards gets less likely the higher it goes
								int chanceRange = 100;
								if(ny > y + 1) {
									// e.g. at ny = y + 4 the range is 100 + 3 * 100 = 400.
									chanceRange += (ny - (y + 1)) * 100;
								}

								int neighborEncouragement = this.getNeighborEncouragement(world, nx, ny, nz);
								if(neighborEncouragement > 0) {
									// e.g. encouragement 60 at age 0 gives (60 + 40) / 30 = 3, so
									// draws 0 to 3 of nextInt(100) ignite; encouragement 5 at age
									// 15 gives 45 / 45 = 1, which halving under isSnowyAt turns to
									// 0, so no spread.
									int spreadChance = (neighborEncouragement + 40) / (age + 30);
									if(raining) {
										spreadChance /= 2;
									}

									// Rain on the cell itself blocks ignition only when rain is
									// strong, while rain reaching any of its four horizontal
									// neighbours blocks it in any weather.
									if(spreadChance > 0 && random.nextInt(chanceRange) <= spreadChance
											&& (!world.isRainStrong() || !world.canRainAt(nx, ny, nz))
											&& !world.canRainAt(nx - 1, ny, nz) && !world.canRainAt(nx + 1, ny, nz)
											&& !world.canRainAt(nx, ny, nz - 1) && !world.canRainAt(nx, ny, nz + 1)) {
										// nextInt(5)/4 is 1 only for a draw of 4, so the new fire
										// is one older with chance 1 in 5, capped at 15.
										int newAge = age + random.nextInt(5) / 4;
										if(newAge > 15) {
											newAge = 15;
										}

										world.setBlock(nx, ny, nz, this.blockID, newAge);
									}
								}
							}
						}
					}
				}

			}
		}
	}

	private void trySpread(World world, int x, int y, int z, int chance, Random random, int age) {
		// e.g. TNT with flammability 100 against a bound of 300 is caught one time in three;
		// unlisted blocks have 0 and are never caught.
		int flammable = this.flammability[world.getBlockId(x, y, z)];
		if(random.nextInt(chance) < flammable) {
			// Read first because the cell is replaced by fire or 0 below.
			boolean isTnt = world.getBlockId(x, y, z) == Block.tnt.blockID;
			// A caught block turns to fire with chance 5 in age + 10, so 1 in 2 at age 0 and 1 in
			// 5 at age 15, and only where rain cannot fall; otherwise it is removed.
			if(random.nextInt(age + 10) < 5 && !world.canRainAt(x, y, z)) {
				int newAge = age + random.nextInt(5) / 4;
				if(newAge > 15) {
					newAge = 15;
				}

				world.setBlock(x, y, z, this.blockID, newAge);
			} else {
				world.setBlockAndNotify(x, y, z, 0);
			}

			if(isTnt) {
				Block.tnt.onBlockDestroyedWithMetadata(world, x, y, z, 1);
			}
		}

	}

	private boolean hasFlammableNeighbor(World world, int x, int y, int z) {
		return this.isFlammable(world, x + 1, y, z) ? true
				: (this.isFlammable(world, x - 1, y, z) ? true
						: (this.isFlammable(world, x, y - 1, z) ? true
								: (this.isFlammable(world, x, y + 1, z) ? true
										: (this.isFlammable(world, x, y, z - 1) ? true
												: this.isFlammable(world, x, y, z + 1)))));
	}

	/**
	 * Only air can be ignited this way; the result is the highest encouragement among its six face
	 * neighbours, 0 if none is fuel.
	 */
	private int getNeighborEncouragement(World world, int x, int y, int z) {
		byte initial = 0;
		if(!world.isAirBlock(x, y, z)) {
			return 0;
		} else {
			int max = this.maxEncouragement(world, x + 1, y, z, initial);
			max = this.maxEncouragement(world, x - 1, y, z, max);
			max = this.maxEncouragement(world, x, y - 1, z, max);
			max = this.maxEncouragement(world, x, y + 1, z, max);
			max = this.maxEncouragement(world, x, y, z - 1, max);
			max = this.maxEncouragement(world, x, y, z + 1, max);
			return max;
		}
	}
	
	@Override
	public boolean canProvidePower() {
		return false;
	}

	public boolean isFlammable(BlockAccess access, int x, int y, int z) {
		return this.encouragement[access.getBlockId(x, y, z)] > 0;
	}

	public int maxEncouragement(World world, int x, int y, int z, int current) {
		int value = this.encouragement[world.getBlockId(x, y, z)];
		return value > current ? value : current;
	}

	@Override
	public boolean canCollideCheck(World world, int x, int y, int z) {
		return world.hasSupport(x, y - 1, z) || this.hasFlammableNeighbor(world, x, y, z);
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
		if(!world.hasSupport(x, y - 1, z) && !this.hasFlammableNeighbor(world, x, y, z)) {
			world.setBlockAndNotify(x, y, z, 0);
		}

	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		// In a dimension with id at most 0, over obsidian, when Block.portal.canCreatePortal
		// returns true, nothing else happens here and no tick is scheduled.
		if(world.dimension.dimensionId > 0 || world.getBlockId(x, y - 1, z) != Block.obsidian.blockID
				|| !Block.portal.canCreatePortal(world, x, y, z)) {
			if(!world.hasSupport(x, y - 1, z) && !this.hasFlammableNeighbor(world, x, y, z)) {
				world.setBlockAndNotify(x, y, z, 0);
			} else {
				world.scheduleBlockUpdate(x, y, z, this.blockID, this.tickRate() + world.random.nextInt(10));
			}
		}
	}

	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random random) {
		if(random.nextInt(24) == 0) {
			world.playSoundNoop((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F, "fire.fire",
					1.0F + random.nextFloat(), random.nextFloat() * 0.7F + 0.3F);
		}

		int i;
		// With no support and no fuel beneath, smoke appears within 0.1 of each flammable side or
		// top face; otherwise three puffs rise in the upper half of the cell.
		if(!world.hasSupport(x, y - 1, z) && !Block.fire.isFlammable(world, x, y - 1, z)) {
			if(Block.fire.isFlammable(world, x - 1, y, z)) {
				for(i = 0; i < 2; ++i) {
					world.spawnParticle("largesmoke",
							(double) ((float) x + random.nextFloat() * 0.1F), (double) ((float) y + random.nextFloat()),
							(double) ((float) z + random.nextFloat()), 0.0D, 0.0D, 0.0D);
				}
			}

			if(Block.fire.isFlammable(world, x + 1, y, z)) {
				for(i = 0; i < 2; ++i) {
					world.spawnParticle("largesmoke",
							(double) ((float) (x + 1) - random.nextFloat() * 0.1F), (double) ((float) y + random.nextFloat()),
							(double) ((float) z + random.nextFloat()), 0.0D, 0.0D, 0.0D);
				}
			}

			if(Block.fire.isFlammable(world, x, y, z - 1)) {
				for(i = 0; i < 2; ++i) {
					world.spawnParticle("largesmoke",
							(double) ((float) x + random.nextFloat()), (double) ((float) y + random.nextFloat()),
							(double) ((float) z + random.nextFloat() * 0.1F), 0.0D, 0.0D, 0.0D);
				}
			}

			if(Block.fire.isFlammable(world, x, y, z + 1)) {
				for(i = 0; i < 2; ++i) {
					world.spawnParticle("largesmoke",
							(double) ((float) x + random.nextFloat()), (double) ((float) y + random.nextFloat()),
							(double) ((float) (z + 1) - random.nextFloat() * 0.1F), 0.0D, 0.0D, 0.0D);
				}
			}

			if(Block.fire.isFlammable(world, x, y + 1, z)) {
				for(i = 0; i < 2; ++i) {
					world.spawnParticle("largesmoke",
							(double) ((float) x + random.nextFloat()), (double) ((float) (y + 1) - random.nextFloat() * 0.1F),
							(double) ((float) z + random.nextFloat()), 0.0D, 0.0D, 0.0D);
				}
			}
		} else {
			for(i = 0; i < 3; ++i) {
				world.spawnParticle("largesmoke", (double) ((float) x + random.nextFloat()),
						(double) ((float) y + random.nextFloat() * 0.5F + 0.5F), (double) ((float) z + random.nextFloat()),
						0.0D, 0.0D, 0.0D);
			}
		}

	}
}
