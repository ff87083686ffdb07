// Stand-in for the game's stat registry: the list of every stat.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StatRegistry {
    public static List stats = new ArrayList();
}
