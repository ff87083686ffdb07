/*
 * Declares what callers may ask of a server: named settings with fallbacks, saving, address,
 * version, player counts and names, translation, navigation, messages, file saves and logging.
 */
package unnamed;

public interface ServerAccess {

	int getInt(String name, int fallback);

	String getStringOr(String name, String fallback);

	void set(String name, Object value);

	void save();

	String getPath();

	String getWorldName();

	int getPort();

	String getHost();

	String getVersion();

	int getMaxPlayers();

	int getPlayerCount();

	String[] getPlayerNames();

	String getLevelName();

	String getTitle();

	String translate(String key);

	boolean isRunning();

	void navigate(String key);

	void sendMessage(String message);

	void saveFile(String fileName);

	void log(String message);

}
