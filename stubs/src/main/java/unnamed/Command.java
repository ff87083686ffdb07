// Stand-in for the game's command base: a named server command, its usage text and argument helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    public abstract String getCommandName();

    public String getUsage(LocalizedText sender) {
        return "/" + getCommandName();
    }

    public abstract void execute(LocalizedText sender, String[] args);

    public List getTabCompletions(LocalizedText sender, String[] args) {
        return null;
    }

    /** The arguments from index on, joined with spaces. */
    public static String joinArgs(String[] args, int index) {
        StringBuilder builder = new StringBuilder();
        for (int i = index; i < args.length; ++i) {
            if (i > index) {
                builder.append(" ");
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }

    /** The candidates that start with the last argument (ignoring case). */
    public static List getMatchingLastWord(String[] args, String[] candidates) {
        String last = args[args.length - 1];
        List matches = new ArrayList();
        for (String candidate : candidates) {
            if (candidate.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(candidate);
            }
        }
        return matches;
    }
}
