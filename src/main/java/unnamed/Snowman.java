/*
 * A persistent mob with ranged, stroll, watch and idle goals, plus a target goal for hostile mobs
 * within 16. Each update hurts it when it is wet or in a biome warmer than 1.0, and lays snow at
 * its corners on cold ground. On death it drops 0 to 15 snowballs.
 */
package unnamed;

public class Snowman extends AbstractAnimalMob {

    public Snowman(World world) {
        super(world);
        this.texture = "/mob/snowman.png";
        this.setSize(0.4F, 1.8F);
        this.getNavigator().setAvoidsWater(true);
        this.tasks.addGoal(1, new RangedAttackGoal(this, 0.25F, 2, 20));
        this.tasks.addGoal(2, new AiRandomStroll(this, 0.2F));
        this.tasks.addGoal(3, new WatchClosestGoal(this, EntityPlayer.class, 6.0F));
        this.tasks.addGoal(4, new AiIdleParticles(this));
        this.targetTasks.addGoal(1, new NearestTargetGoal(this, HostileMob.class, 16.0F, 0, true));
    }

    @Override
    public boolean isAlwaysPersistent() {
        return true;
    }

    @Override
    protected int getExperienceValue(EntityPlayer player) {
        return 4;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if(this.isWet()) {
            this.attackEntityFrom(DamageSource.DROWN, 1);
        }

        int x = MathHelper.floor(this.posX);
        int z = MathHelper.floor(this.posZ);
        // Heat damage needs a temperature above 1.0 but laying snow needs one below 0.8, so biomes
        // from 0.8 to 1.0 get neither.
        if(this.worldObj.getBiome(x, z).getTemperature() > 1.0F) {
            this.attackEntityFrom(DamageSource.ON_FIRE, 1);
        }

        // Leave snow under each corner when standing on cold ground
        for(int i = 0; i < 4; ++i) {
            // i%2 and i/2%2 map i from 0 to 3 to the offsets (-0.25,-0.25), (0.25,-0.25),
            // (-0.25,0.25) and (0.25,0.25) from the centre.
            int blockX = MathHelper.floor(this.posX + (double)(((float)(i % 2 * 2 - 1) * 0.25F)));
            int blockY = MathHelper.floor(this.posY);
            int blockZ = MathHelper.floor(this.posZ + (double)(((float)(i / 2 % 2 * 2 - 1) * 0.25F)));
            // Only block id 0 at foot level is filled; once one corner sets it, a cell shared with
            // another corner fails this test.
            if(this.worldObj.getBlockId(blockX, blockY, blockZ) == 0 && this.worldObj.getBiome(blockX, blockZ).getTemperature() < 0.8F && Block.snow.canCollideCheck(this.worldObj, blockX, blockY, blockZ)) {
                this.worldObj.setBlockAndNotify(blockX, blockY, blockZ, Block.snow.blockID);
            }
        }

    }

    @Override
    protected int getDropItem() {
        return Items.snowball.id;
    }

    @Override
    protected void dropFewItems(boolean hitByPlayer, int lootingBonus) {
        // nextInt(16) gives 0 to 15, so a death can drop no snowballs.
        int count = this.rand.nextInt(16);

        for(int i = 0; i < count; ++i) {
            this.dropItem(Items.snowball.id, 1);
        }

    }
}
