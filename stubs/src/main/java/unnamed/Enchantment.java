// Stand-in for the game's enchantment: id, weight, the kind of item it fits, and the enchantments by id.
package unnamed;

public class Enchantment
{
    public static final Enchantment[] enchantmentsList = new Enchantment[256];

    public static final Enchantment protection = new ProtectionEnchantment(0, 10, 0);
    public static final Enchantment fireProtection = new ProtectionEnchantment(1, 5, 1);
    public static final Enchantment featherFalling = new ProtectionEnchantment(2, 5, 2);
    public static final Enchantment blastProtection = new ProtectionEnchantment(3, 2, 3);
    public static final Enchantment projectileProtection = new ProtectionEnchantment(4, 5, 4);
    public static final Enchantment respiration = new OxygenEnchantment(5, 2);
    public static final Enchantment aquaAffinity = new WaterWorkerEnchantment(6, 2);
    /**
     * This stub registers nothing at ids 16 to 18, 32 and 34, where the game has its damage,
     * efficiency and unbreaking enchantments.
     */
    public static final Enchantment knockback = new KnockbackEnchantment(19, 5);
    public static final Enchantment fireAspect = new FireAspectEnchantment(20, 2);
    public static final Enchantment looting = new LootBonusEnchantment(21, 2, EnchantmentType.weapon);
    public static final Enchantment silkTouch = new UntouchingEnchantment(33, 1);
    public static final Enchantment fortune = new LootBonusEnchantment(35, 2, EnchantmentType.digger);
    public static final Enchantment power = new DamageEnchantment(48, 10);
    public static final Enchantment punch = new KnockbackEnchantment2(49, 2);
    public static final Enchantment flame = new FireEnchantment(50, 2);
    public static final Enchantment infinity = new InfinityEnchantment(51, 1);

    public final int effectId;
    private final int weight;
    public EnchantmentType enchantmentType;
    protected String name;

    protected Enchantment(int id, int weight, EnchantmentType type)
    {
        effectId = id;
        this.weight = weight;
        enchantmentType = type;

        if(enchantmentsList[id] != null)
        {
            throw new IllegalArgumentException("Duplicate enchantment id!");
        }

        enchantmentsList[id] = this;
    }

    public int getWeight()
    {
        return weight;
    }

    public int getMinLevel()
    {
        return 1;
    }

    public int getMaxLevel()
    {
        return 1;
    }

    public int getMinEnchantability(int level)
    {
        return 1 + level * 10;
    }

    public int getMaxEnchantability(int level)
    {
        return getMinEnchantability(level) + 5;
    }

    public int calcModifierDamage(int level, DamageSource source)
    {
        return 0;
    }

    public int calcModifierLiving(int level, EntityLivingBase entity)
    {
        return 0;
    }

    public boolean canApplyTogether(Enchantment other)
    {
        return this != other;
    }

    public Enchantment setName(String name)
    {
        this.name = name;
        return this;
    }

    public String getName()
    {
        return "enchantment." + name;
    }

    public String getTranslatedName(int level)
    {
        // The name key and the plain number are returned here, while the game translates both the
        // name and the level.
        return getName() + " " + level;
    }
}
