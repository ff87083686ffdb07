/*
 * Block that stores one record in a JukeboxEntity and mirrors whether one is loaded in the block
 * metadata. insertRecord stores the record id and sets metadata 1. Activating a loaded box, or
 * breaking it, calls ejectRecord, which clears the entity, sets metadata 0 and spawns the record
 * as an item. Every state change is skipped while world.processingLightUpdates is set, and does
 * nothing when no tile entity is found.
 */
package unnamed;

public class Jukebox extends TileEntityBlock
{
	protected Jukebox(int id, int textureIndex)
	{
		super(id, textureIndex, Material.wood);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public int getItemDropped(int side)
	{
		// Side 1 adds one to metadataDropped; any other side returns it unchanged.
		return this.metadataDropped + (side == 1 ? 1 : 0);
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Metadata 0 means the box is empty, so the click is not consumed; otherwise it always
		// ejects and reports the click as handled.
		if(world.getBlockMetadata(x, y, z) == 0)
		{
			return false;
		}
		else
		{
			this.ejectRecord(world, x, y, z);
			return true;
		}
	}

	public void insertRecord(World world, int x, int y, int z, int record)
	{
		if(!world.processingLightUpdates)
		{
			JukeboxEntity jukebox = (JukeboxEntity)world.getTileEntity(x, y, z);
			if(jukebox != null)
			{
				jukebox.record = record;
				jukebox.markDirty();
				world.setBlockMetadata(x, y, z, 1);
			}
		}
	}

	public void ejectRecord(World world, int x, int y, int z)
	{
		if(!world.processingLightUpdates)
		{
			JukeboxEntity jukebox = (JukeboxEntity)world.getTileEntity(x, y, z);
			if(jukebox != null)
			{
				int record = jukebox.record;
				// A stored record of 0 means empty, so ejecting an empty box plays no effect and
				// spawns nothing.
				if(record != 0)
				{
					world.sendAuxSFXNoPlayer(1005, x, y, z, 0);
					world.playAuxSFX((String)null, x, y, z);
					jukebox.record = 0;
					jukebox.markDirty();
					world.setBlockMetadata(x, y, z, 0);
					// Each offset is a random value up to 0.7 plus a share of the leftover 0.3: x
					// and z land in 0.15..0.85 of the block, and y in 0.66..1.36, reaching above
					// the block top.
					float spread = 0.7F;
					double offsetX = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
					double offsetY = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.2D + 0.6D;
					double offsetZ = (double)(world.random.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
					EntityItem item = new EntityItem(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, new ItemStack2(record, 1, 0));
					// Sets a pickup delay of 10 before the dropped record can be collected.
					item.pickupDelay = 10;
					world.spawnEntity(item);
				}
			}
		}
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
	{
		// Ejects before the superclass call, so a stored record is spawned as an item when the
		// block is broken.
		this.ejectRecord(world, x, y, z);
		super.breakBlock(world, x, y, z, blockId, metadata);
	}

	@Override
	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune)
	{
		if(!world.processingLightUpdates)
		{
			// Fortune is forced to 0 whatever the caller passed.
			super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, 0);
		}
	}

	@Override
	public TileEntity createBlockEntity(World world)
	{
		return new JukeboxEntity();
	}
}
