/*
 * Builds a world that copies another world's difficulty and wraps that world's chunk provider.
 */
package unnamed;

public class WorldCopy extends ServerWorld {

	public WorldCopy(net.minecraft.server.MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension, WorldSettings settings, ServerWorld world, Profiler profiler) {
		super(server, saveHandler, worldName, dimension, settings, profiler);
		difficulty = world.difficulty;
		chunkProvider = new DerivedChunkProvider(world.getChunkProvider());
	}

	@Override
	protected void initialize() throws ChunkLoadException {
	}
}
