/*
 * Targets the aggressor its village reports as nearest, for an EntityEnderman whose getVillage is
 * not null. With checkPathable on and a range of 16, the candidate must also be reachable by a
 * path ending near it.
 */
package unnamed;

public class VillageDefenseGoal extends TargetGoal
{
    EntityEnderman villager;
    EntityLivingBase target;

    public VillageDefenseGoal(EntityEnderman defender)
    {
        super(defender, 16.0F, false, true);
        this.villager = defender;
        this.setFlags(1);
    }

    @Override
    public boolean canUse()
    {
        Village village = this.villager.getVillage();

        if (village == null)
        {
            return false;
        }
        else
        {
            this.target = village.findNearestVillageAggressor(this.villager);
            return this.isValidTarget(this.target, false);
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        this.villager.setAttackTarget(this.target);
        super.start();
    }
}
