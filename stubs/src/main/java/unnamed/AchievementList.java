// Stand-in for the game's achievement list: the achievements the tree names, with their parents (no icons, no grid places).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AchievementList {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static final List achievements = new ArrayList();

    public static final Achievement openInventory = add(0, "openInventory", null);
    public static final Achievement buildWorkBench = add(2, "buildWorkBench", openInventory);
    public static final Achievement buildPickaxe = add(3, "buildPickaxe", buildWorkBench);
    public static final Achievement buildFurnace = add(4, "buildFurnace", buildPickaxe);
    public static final Achievement buildHoe = add(7, "buildHoe", buildWorkBench);
    public static final Achievement makeBread = add(8, "makeBread", buildHoe);
    public static final Achievement bakeCake = add(9, "bakeCake", buildHoe);
    public static final Achievement cookFish = add(11, "cookFish", buildFurnace);
    public static final Achievement acquireIron = add(5, "acquireIron", buildFurnace);
    public static final Achievement buildSword = add(13, "buildSword", buildWorkBench);
    /**
     * No parent in this stub, while in the game this achievement hangs under the diamonds
     * achievement, which this list leaves out.
     */
    public static final Achievement enchantments = add(31, "enchantments", null);
    public static final Achievement bookcase = add(33, "bookcase", enchantments);

    private static Achievement add(int id, String name, Achievement parent) {
        Achievement achievement = new Achievement(id, name, 0, 0, (ItemStack2)null, parent);
        achievements.add(achievement);
        return achievement;
    }
}
