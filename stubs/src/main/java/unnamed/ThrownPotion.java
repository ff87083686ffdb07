// Stand-in for the game's thrown splash potion.
package unnamed;

public class ThrownPotion extends Fireball {
    public ThrownPotion(World world) {
        super(world);
    }

    public ThrownPotion(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    private int potionDamage;

    public ThrownPotion(World world, double x, double y, double z, int potionDamage) {
        super(world, x, y, z);
        this.potionDamage = potionDamage;
    }

    public int getPotionDamage() {
        return potionDamage;
    }

    public ThrownPotion(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }
}
