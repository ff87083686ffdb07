/*
 * Sets up the shared "Minecraft" logger so that it writes to the console and appends to
 * server.log. Both handlers share one LogFormatter.
 */
package unnamed;

import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogConfig {
    public static Logger logger = Logger.getLogger("Minecraft");

    public static void setup() {
        LogFormatter formatter = new LogFormatter();
        // Without this, records would also reach the root logger's own console handler and show up
        // twice.
        logger.setUseParentHandlers(false);
        ConsoleHandler consoleHandler = new ConsoleHandler();
        consoleHandler.setFormatter(formatter);
        // The console handler is added before the file is opened, so the warning for a failed file
        // still has somewhere to go.
        logger.addHandler(consoleHandler);

        try {
            // The second argument opens server.log in append mode, so earlier output is kept
            // across runs.
            FileHandler fileHandler = new FileHandler("server.log", true);
            fileHandler.setFormatter(formatter);
            logger.addHandler(fileHandler);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Failed to log to server.log", e);
        }

    }
}
