// Stand-in for the game's crash report: a description, its cause and named sections (values computed when asked).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final Map<String, Callable> sections = new LinkedHashMap<String, Callable>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public CrashReport addCrashSection(String name, Callable value) {
        this.sections.put(name, value);
        return this;
    }
}
