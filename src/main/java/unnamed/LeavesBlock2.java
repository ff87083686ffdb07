/*
 * Defines a block with four variants in metadata bits 0-1 and an axis in bits 2-3. The axis is set
 * on placement from the placer's facing, and damageDropped uses it to pick a value for the cut
 * side. Breaking the block sets bit 8 on every leaves block within four blocks on each axis,
 * provided the surrounding area is loaded.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LeavesBlock2 extends Block
{
	public static final String[] VARIANT_NAMES = new String[] { "oak", "spruce", "birch", "jungle" };

	protected LeavesBlock2(int blockId)
	{
		super(blockId, Material.wood);
		metadataDropped = 20;
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
	public int getRenderType()
	{
		return 31;
	}

	@Override
	public int quantityDroppedRandom(Random random)
	{
		return 1;
	}

	@Override
	public int idDropped(int meta, Random random, int fortune)
	{
		return Block.wood.blockID;
	}
	
	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta)
	{
		// The scan covers a 9x9x9 cube (4 each way, 729 positions). The load check reaches one
		// block further, and if any of that area is unloaded, nothing is marked.
		int radius = 4;
		int checkRadius = radius + 1;
		
		if (world.isAreaLoaded(x - checkRadius, y - checkRadius, z - checkRadius, x + checkRadius, y + checkRadius, z + checkRadius))
		{
			for (int iX = -radius; iX <= radius; ++iX)
			{
				for (int iY = -radius; iY <= radius; ++iY)
				{
					for (int iZ = -radius; iZ <= radius; ++iZ)
					{
						if (world.getBlockId(x + iX, y + iY, z + iZ) == Block.leaves.blockID)
						{
							int leafMeta = world.getBlockMetadata(x + iX, y + iY, z + iZ);
							
							// Bit 8 is written only when it is clear, so leaves that are already
							// marked get no extra metadata write.
							if ((leafMeta & 8) == 0) 
							{
								world.setBlockMetadata(x + iX, y + iY, z + iZ, leafMeta | 8);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer)
	{
		int decay = world.getBlockMetadata(x, y, z) & 3;
		int direction = BlockHelper.getFacingForPlacement(world, x, y, z, (EntityPlayer)placer);
		int facing = 0;

		switch(direction)
		{
		case 0:
		case 1:
			facing = 0;
			break;
		case 2:
		case 3:
			facing = 8;
			break;
		case 4:
		case 5:
			facing = 4;
		}

		world.setBlockMetadataWithNotify(x, y, z, decay | facing);
	}
	
	@Override
	public int damageDropped(int side, int meta)
	{
		int type = meta & 12;
		int variant = meta & 3;

		// Example: meta 6 gives axis 4 and variant 2. Side 4 returns 21, while side 1 falls
		// through to variant 2 and returns 117.
		return type == 0 && (side == 1 || side == 0) ? 21 : (type == 4 && (side == 5 || side == 4) ? 21 : (type == 8 && (side == 2 || side == 3) ? 21 : (variant == 1 ? 116 : (variant == 2 ? 117 : (variant == 3 ? 153 : 20)))));
	}

	@Override
	protected int idDropped(int meta)
	{
		return meta & 3;
	}
	
	public static int getVariant(int meta)
	{
		return meta & 3;
	}
	
	@Override
	public void getSubBlocks(int id, CreativeTabs tab, List list)
	{
		list.add(new ItemStack2(id, 1, 0));
		list.add(new ItemStack2(id, 1, 1));
		list.add(new ItemStack2(id, 1, 2));
		list.add(new ItemStack2(id, 1, 3));
	}
	
	@Override
	protected ItemStack2 createStackedBlock(int meta)
	{
		return new ItemStack2(blockID, 1, getVariant(meta));
	}
}
