/*
 * An achievement is a stat with an icon, a grid position and an optional parent achievement. Each
 * constructor reserves the achievement's cell by widening the static column and row bounds in
 * AchievementList. The register and markIndependent overrides route through the
 * achievement-specific versions. As a result, registering always adds the achievement to StatList
 * and then to AchievementList.achievements. Setters return this so calls can be chained.
 */
package unnamed;

public class Achievement extends Stat
{
    public final int gridX;
    public final int gridY;
    public final Achievement parent;
    private final String descKey;
    private TextFormatter descFormatter;
    public final ItemStack2 icon;
    private boolean special;

    public Achievement(int id, String name, int x, int y, Items item, Achievement parent)
    {
        // Wraps the item in an icon stack and delegates to the full constructor.
        this(id, name, x, y, new ItemStack2(item), parent);
    }

    public Achievement(int id, String name, int x, int y, Block block, Achievement parent)
    {
        this(id, name, x, y, new ItemStack2(block), parent);
    }

    public Achievement(int id, String name, int x, int y, ItemStack2 icon, Achievement parent)
    {
        // achievement ids are offset so they do not collide with ordinary stat ids
        super(5242880 + id, "achievement." + name);
        this.icon = icon;
        // For the name "foo", the stat name is "achievement.foo" and the description key is
        // "achievement.foo.desc". An id of 1 becomes stat id 5242881.
        this.descKey = "achievement." + name + ".desc";
        this.gridX = x;
        this.gridY = y;

        // widen the known bounds of the achievement grid
        if (x < AchievementList.minColumn)
            AchievementList.minColumn = x;

        if (y < AchievementList.minRow)
            AchievementList.minRow = y;

        if (x > AchievementList.maxColumn)
            AchievementList.maxColumn = x;

        if (y > AchievementList.maxRow)
            AchievementList.maxRow = y;

        this.parent = parent;
    }

    public Achievement markIndependentAchievement()
    {
        this.independent = true;
        return this;
    }

    public Achievement markSpecial()
    {
        this.special = true;
        return this;
    }

    public Achievement registerAchievement()
    {
        // This calls Stat.register directly, not the override, so there is no recursion. A
        // duplicate id throws here, before the achievement is added to the achievement list.
        super.register();
        AchievementList.achievements.add(this);
        return this;
    }

    @Override
    public boolean isAchievement()
    {
        return true;
    }

    public String getDescription()
    {
        // The description is translated first, and the formatter, if one is set, is applied to the
        // translated text.
        return this.descFormatter != null ? this.descFormatter.format(Translations.translate(this.descKey)) : Translations.translate(this.descKey);
    }

    public Achievement setDescriptionFormatter(TextFormatter formatter)
    {
        this.descFormatter = formatter;
        return this;
    }

    public boolean isSpecial()
    {
        return this.special;
    }

    @Override
    public Stat register()
    {
        // Routes generic register calls through registerAchievement so the achievement list is
        // never skipped.
        return this.registerAchievement();
    }

    @Override
    public Stat markIndependent()
    {
        return this.markIndependentAchievement();
    }
}
