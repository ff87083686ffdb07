// Stand-in for the game's server log formatter: level and message on one line.
package unnamed;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        // There is no timestamp or bracketed level here; the game's formatter puts date and time
        // first.
        return record.getLevel() + " " + formatMessage(record) + System.lineSeparator();
    }
}
