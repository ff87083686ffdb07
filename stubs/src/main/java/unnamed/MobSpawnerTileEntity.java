// Stand-in for the game's mob spawner tile entity: the spawner cage's state (spawning is not rebuilt).
package unnamed;

public class MobSpawnerTileEntity extends TileEntity
{
}
