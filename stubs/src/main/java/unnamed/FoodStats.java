// Stand-in for the game's player hunger: food level and saturation.
package unnamed;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    public int getFoodLevel() {
        return foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void addStats(int food, float saturation) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturation * 2.0F, foodLevel);
    }

    public void addStats(ItemFood food) {
        addStats(food.getHealAmount(), food.getSaturationModifier());
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0F);
    }

    public boolean needFood() {
        return foodLevel < 20;
    }
}
