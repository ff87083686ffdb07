/*
 * Food item: a right-click starts using the stack for 32 units of use time when the player can
 * eat, and finishing removes one item, adds this food to the player's food stats, plays a sound
 * and may apply a potion effect. Heal amount, saturation modifier and the wolf flag are fixed at
 * construction, while the potion effect and the always-edible flag are set afterward through
 * chainable setters.
 */
package unnamed;

public class ItemFood extends Items {

    public final int maxItemUseDuration = 32;
    private final int healAmount;
    private final float saturationModifier;
    private final boolean wolfFood;
    private boolean alwaysEdible;
    /**
     * Zero unless setPotionEffect is called; addEatenEffect applies nothing while it is not
     * positive.
     */
    private int potionId;
    private int potionDuration;
    private int potionAmplifier;
    private float potionEffectProbability;

    /**
     * j is the heal amount, f the saturation modifier and flag the wolf-food marker.
     */
    public ItemFood(int i, int j, float f, boolean flag) {
        super(i);
        healAmount = j;
        wolfFood = flag;
        saturationModifier = f;
        setCreativeTab(CreativeTabs.FOOD);
    }

    public ItemFood(int i, int j, boolean flag) {
        // Uses a saturation modifier of 0.6.
        this(i, j, 0.6F, flag);
    }

    @Override
    public ItemStack2 onFoodEaten(ItemStack2 itemstack, World world, EntityPlayer entityplayer) {
        // The count is reduced on the stack passed in, which is also the stack returned.
        --itemstack.stackSize;
        entityplayer.getFoodStats().addStats(this);
        world.playSoundAtEntity(entityplayer, "random.burp", 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
        // Runs after the stats are added and the sound is played.
        addEatenEffect(itemstack, world, entityplayer);
        return itemstack;
    }

    protected void addEatenEffect(ItemStack2 itemstack, World world, EntityPlayer entityplayer) {
        // The effect applies only when processingLightUpdates is false, potionId is positive and a
        // random float falls below the probability; at 0.3, about three meals in ten get it.
        // Duration is scaled by 20 before the effect is built.
        if (!world.processingLightUpdates)
            if (potionId > 0 && world.random.nextFloat() < potionEffectProbability)
                entityplayer.addPotionEffect(new PotionEffect(potionId, potionDuration * 20, potionAmplifier));
    }

    @Override
    public int getMaxItemUseDuration(ItemStack2 itemstack) {
        return 32;
    }

    @Override
    public UseAction getItemUseAction(ItemStack2 itemstack) {
        return UseAction.eat;
    }

    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer) {
        // The alwaysEdible flag is passed to canEat; when canEat refuses, the stack is returned
        // without starting use.
        if (entityplayer.canEat(alwaysEdible))
            entityplayer.setItemInUse(itemstack, getMaxItemUseDuration(itemstack));
        return itemstack;
    }

    public int getHealAmount() {
        return healAmount;
    }

    public float getSaturationModifier() {
        return saturationModifier;
    }

    public boolean isWolfFood() {
        return wolfFood;
    }

    /**
     * Returns this so calls can be chained after the constructor; the probability is compared
     * against a random float from 0 to 1.
     */
    public ItemFood setPotionEffect(int potionId, int duration, int amplifier, float probability) {
        this.potionId = potionId;
        potionDuration = duration;
        potionAmplifier = amplifier;
        potionEffectProbability = probability;
        return this;
    }

    public ItemFood setAlwaysEdible() {
        alwaysEdible = true;
        return this;
    }
}
