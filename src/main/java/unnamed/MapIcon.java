package unnamed;

/**
 * One marker drawn on a map; each field travels as a single byte of the decoration packet.
 */
public class MapIcon
{

	/**
	 * High four bits of the packed icon byte; player icons keep their facing here.
	 */
	public byte type;

	/**
	 * Position of the icon on the map.
	 */
	public byte x;
	public byte z;

	/**
	 * Low four bits of the packed icon byte.
	 */
	public byte rotation;

	final MapData owner;
	
	public MapIcon(MapData owner, byte rotation, byte x, byte z, byte type)
	{
		this.owner = owner;
		this.rotation = rotation;
		this.x = x;
		this.z = z;
		this.type = type;
	}
}
