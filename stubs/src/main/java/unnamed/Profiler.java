// Stand-in for the game's profiler: a stack of named sections (no timing kept).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Profiler {
    private final List<String> sections = new ArrayList<String>();
    /** Whether profiling is switched on. */
    public boolean enabled;

    /**
     * Pushes the name even when enabled is false, unlike the game's profiler, which records
     * sections only while profiling is on.
     */
    public void startSection(String name) {
        sections.add(name);
    }

    public void endSection() {
        if (!sections.isEmpty()) {
            sections.remove(sections.size() - 1);
        }
    }

    public void endStartSection(String name) {
        endSection();
        startSection(name);
    }

    public String getCurrentSection() {
        return sections.isEmpty() ? "[UNKNOWN]" : sections.get(sections.size() - 1);
    }
}
