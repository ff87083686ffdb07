/*
 * Lets a mob eat tall grass where it stands, or turn the grass block below into dirt. The goal
 * starts rarely, runs a 40-tick timer, and eats when the timer reaches 4. It then calls
 * onBlockEaten on the mob. getAttackTicks exposes the timer to other code.
 */
package unnamed;

public class EatBlockGoal extends Goal {
    private EntityLivingBase mob;
    private World level;
    int attackTicks = 0;

    public EatBlockGoal(EntityLivingBase mob) {
        this.mob = mob;
        this.level = mob.worldObj;
        this.setFlags(7);
    }

    @Override
    public boolean canUse() {
        // Children try with chance 1 in 50 per check, adults 1 in 1000.
        if (this.mob.getRandom().nextInt(this.mob.isChild() ? 50 : 1000) != 0) {
            return false;
        } else {
            int x = MathHelper.floor(this.mob.posX);
            int y = MathHelper.floor(this.mob.posY);
            int z = MathHelper.floor(this.mob.posZ);
            // Tall grass must have metadata 1 here, but tick removes tall grass of any metadata.
            if (this.level.getBlockId(x, y, z) == Block.tallGrass.blockID && this.level.getBlockMetadata(x, y, z) == 1) {
                return true;
            } else {
                return this.level.getBlockId(x, y - 1, z) == Block.grass.blockID;
            }
        }
    }

    @Override
    public void start() {
        this.attackTicks = 40;
        // Sends entity state 10 for this mob and clears its path, so it stands still while eating.
        this.level.onEntityState(this.mob, (byte)10);
        this.mob.getNavigator().clearPath();
    }

    @Override
    public void stop() {
        this.attackTicks = 0;
    }

    @Override
    public boolean canContinueToUse() {
        return this.attackTicks > 0;
    }

    public int getAttackTicks() {
        return this.attackTicks;
    }

    @Override
    public void tick() {
        // Floored at 0, so canContinueToUse ends the goal once the count is done; eating happens
        // on the 36th tick after start.
        this.attackTicks = Math.max(0, this.attackTicks - 1);
        // The block is eaten when the timer reaches 4
        if (this.attackTicks == 4) {
            int x = MathHelper.floor(this.mob.posX);
            int y = MathHelper.floor(this.mob.posY);
            int z = MathHelper.floor(this.mob.posZ);
            if (this.level.getBlockId(x, y, z) == Block.tallGrass.blockID) {
                this.level.sendAuxSFXNoPlayer(2001, x, y, z, Block.tallGrass.blockID + 4096);
                this.level.setBlockAndNotify(x, y, z, 0);
                this.mob.onBlockEaten();
            } else if (this.level.getBlockId(x, y - 1, z) == Block.grass.blockID) {
                this.level.sendAuxSFXNoPlayer(2001, x, y - 1, z, Block.grass.blockID);
                // The grass block one below the feet becomes dirt; tall grass is only checked
                // first, at foot level.
                this.level.setBlockAndNotify(x, y - 1, z, Block.dirt.blockID);
                this.mob.onBlockEaten();
            }
        }
    }
}
