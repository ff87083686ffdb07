/*
 * Makes a tameable animal beg at the nearest player while that player holds raw fish or a breeding
 * item. The goal sets begging, watches the player's eyes, and ends after a random 40 to 79 tick
 * calm-down. It also ends if the player dies, moves out of range, or stops holding the item. Raw
 * fish counts only while the animal is not angry.
 */
package unnamed;

public class TemptGoal extends Goal {
    private Tameable tempter;
    private EntityPlayer tempterPlayer;
    private World level;
    private float speed;
    private int calmDownTicks;

    public TemptGoal(Tameable tempter, float speed) {
        this.tempter = tempter;
        this.level = tempter.worldObj;
        this.speed = speed;
        this.setFlags(2);
    }

    @Override
    public boolean canUse() {
        // The speed field also serves as the search radius for the closest player.
        this.tempterPlayer = this.level.getClosestPlayerToEntity(this.tempter, (double)this.speed);
        return this.tempterPlayer == null ? false : this.isHoldingTemptItem(this.tempterPlayer);
    }

    @Override
    public boolean canContinueToUse() {
        if (!this.tempterPlayer.isEntityAlive()) {
            return false;
        } else if (this.tempter.getDistanceSqToEntity(this.tempterPlayer) > (double)(this.speed * this.speed)) {
            return false;
        } else {
            return this.calmDownTicks > 0 && this.isHoldingTemptItem(this.tempterPlayer);
        }
    }

    @Override
    public void start() {
        this.tempter.setBegging(true);
        // nextInt(40) gives 0 to 39, so the calm-down lasts 40 to 79 ticks.
        this.calmDownTicks = 40 + this.tempter.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        this.tempter.setBegging(false);
        this.tempterPlayer = null;
    }

    @Override
    public void tick() {
        this.tempter.getLookHelper().setLookAt(this.tempterPlayer.posX, this.tempterPlayer.posY + (double)this.tempterPlayer.getEyeHeight(), this.tempterPlayer.posZ, 10.0F, this.tempter.getVerticalFaceSpeed());
        // Only turns the head; nothing here moves the animal.
        --this.calmDownTicks;
    }

    private boolean isHoldingTemptItem(EntityPlayer player) {
        ItemStack2 heldItem;
        if ((heldItem = player.inventory.getCurrentItem()) == null) {
            return false;
        } else if (!this.tempter.isAngry() && heldItem.itemId == Items.fishRaw.id) {
            return true;
        } else {
            return this.tempter.isBreedingItem(heldItem);
        }
    }
}
