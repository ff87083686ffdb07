/*
 * Hostile mob scaled to six times its inherited width, height and y offset, with 100 maximum
 * health, attack damage 50, and path weights taken from light brightness alone.
 */
package unnamed;

public class Zombie extends HostileMob {

    public Zombie(World world) {
        super(world);
        texture = "/mob/zombie.png";
        moveSpeed = 0.5F;
        attackDamage = 50;
        yOffset *= 6.0F;
        setSize(width * 6.0F, height * 6.0F);
        
    }

    @Override
    public int getMaxHealth() {
        return 100;
    }
    
    @Override
    public float getBlockPathWeight(int i, int j, int k) {
        return this.worldObj.getLightBrightnessFloat(i, j, k) - 0.5F;
    }
}
