/*
 * Sets up a server world built with fixed default settings, a survival-mode world with a bonus
 * chest whose seed is constant across runs.
 */
package unnamed;

public class DemoLevel extends ServerWorld {

	/**
	 * String.hashCode yields an int, so this seed is widened to long and stays within int range.
	 */
	private static final long SEED_HASH = "North Carolina".hashCode();

	public static final WorldSettings DEFAULT_SETTINGS = (new WorldSettings(SEED_HASH, EntityKind.SURVIVAL, true, false, EntityName.DEFAULT)).enableBonusChest();

	public DemoLevel(net.minecraft.server.MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension, Profiler profiler) {
		super(server, saveHandler, worldName, dimension, DEFAULT_SETTINGS, profiler);
	}
}
