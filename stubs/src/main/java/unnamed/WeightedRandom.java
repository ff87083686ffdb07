// Stand-in for the game's weighted random picker: picks an entry with chance proportional to its weight.
package unnamed;

import java.util.Random;

public class WeightedRandom {
    public static Node getRandomItem(Random random, Node[] entries) {
        int total = 0;
        for (int i = 0; i < entries.length; ++i) {
            total += entries[i].weight;
        }
        // Gives null on zero weight; the game's nextInt(0) call throws.
        if (total <= 0) {
            return null;
        }
        int roll = random.nextInt(total);
        for (int i = 0; i < entries.length; ++i) {
            roll -= entries[i].weight;
            if (roll < 0) {
                return entries[i];
            }
        }
        return null;
    }
}
