// Stand-in for the game's potion (status effect) type: id, harmful or not, colour, and the types by id.
package unnamed;

public class MobEffects
{
    public static final MobEffects[] potionTypes = new MobEffects[32];
    public static final MobEffects confusion = new MobEffects(9, true, 5578058).setPotionName("potion.confusion");
    public static final MobEffects blindness = new MobEffects(15, true, 2039587).setPotionName("potion.blindness");
    public static final MobEffects strengthEffect = new MobEffects(5, false, 9643043).setPotionName("potion.damageBoost");
    public static final MobEffects weaknessEffect = new MobEffects(18, true, 4738376).setPotionName("potion.weakness");

    public final int id;
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private int statusIconIndex = -1;

    protected MobEffects(int id, boolean badEffect, int color)
    {
        this.id = id;
        potionTypes[id] = this;
        isBadEffect = badEffect;
        liquidColor = color;
    }

    public int getId()
    {
        return id;
    }

    public MobEffects setPotionName(String name)
    {
        this.name = name;
        return this;
    }

    public String getName()
    {
        return name;
    }

    public void performEffect(EntityLivingBase entity, int amplifier)
    {
    }

    public boolean isInstant()
    {
        return false;
    }

    public boolean canApply(int duration, int amplifier)
    {
        // Always false here; in the game, ticking effects such as regeneration and poison answer
        // true at set intervals of the duration.
        return false;
    }

    public boolean isBadEffect()
    {
        return isBadEffect;
    }

    public int getLiquidColor()
    {
        return liquidColor;
    }

    public boolean hasStatusIcon()
    {
        // Always false, as nothing sets statusIconIndex; the game's effects set their icon when
        // defined.
        return statusIconIndex >= 0;
    }

    public int getStatusIconIndex()
    {
        return statusIconIndex;
    }

    /** The effect's remaining time as minutes:seconds (20 ticks a second). */
    public static String getDurationString(PotionEffect effect)
    {
        int seconds = effect.getDuration() / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }
}
