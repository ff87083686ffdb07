/*
 * Makes a mob stand at a closed wooden door and break it over 240 ticks. It builds on
 * DoorInteractGoal, which finds the door and ends when the mob has passed it. This class adds the
 * closed-door check, a timer, and break-progress events sent to listeners. It also plays
 * occasional sounds, and finally removes the block.
 */
package unnamed;

public class BreakDoorGoal extends DoorInteractGoal {
    private int breakTime;
    private int lastBreakStage = -1;

    public BreakDoorGoal(EntityLivingBase mob) {
        super(mob);
    }

    @Override
    public boolean canUse() {
        // Door selection and the path checks come from the parent; this only adds the rule that
        // the door is closed.
        return !super.canUse() ? false : !super.doorBlock.isDoorOpen(super.mob.worldObj, super.doorX, super.doorY, super.doorZ);
    }

    @Override
    public void start() {
        super.start();
        this.breakTime = 0;
    }

    @Override
    public boolean canContinueToUse() {
        double distanceSq = super.mob.getDistanceSq((double)super.doorX, (double)super.doorY, (double)super.doorZ);
        // The goal ends after 240 ticks, once the door opens, or once the mob is 2 blocks or more
        // from the door corner (squared distance 4).
        return this.breakTime <= 240 && !super.doorBlock.isDoorOpen(super.mob.worldObj, super.doorX, super.doorY, super.doorZ) && distanceSq < 4.0D;
    }

    @Override
    public void stop() {
        super.stop();
        // Sends stage -1 for the same door, the value outside the 0..10 range used in tick.
        super.mob.worldObj.sendAllListenerEvents(super.mob.entityId, super.doorX, super.doorY, super.doorZ, -1);
    }

    @Override
    public void tick() {
        super.tick();
        // About one tick in 20 plays this effect at the door.
        if (super.mob.getRandom().nextInt(20) == 0) {
            super.mob.worldObj.sendAuxSFXNoPlayer(1010, super.doorX, super.doorY, super.doorZ, 0);
        }

        ++this.breakTime;
        // Break progress in stages 0..10
        int breakStage = (int)((float)this.breakTime / 240.0F * 10.0F);
        if (breakStage != this.lastBreakStage) {
            super.mob.worldObj.sendAllListenerEvents(super.mob.entityId, super.doorX, super.doorY, super.doorZ, breakStage);
            this.lastBreakStage = breakStage;
        }

        // The door is removed only on the tick the timer reaches exactly 240 while the world's
        // tickCounter equals 3.
        if (this.breakTime == 240 && super.mob.worldObj.tickCounter == 3) {
            super.mob.worldObj.setBlockAndNotify(super.doorX, super.doorY, super.doorZ, 0);
            super.mob.worldObj.sendAuxSFXNoPlayer(1012, super.doorX, super.doorY, super.doorZ, 0);
            super.mob.worldObj.sendAuxSFXNoPlayer(2001, super.doorX, super.doorY, super.doorZ, super.doorBlock.blockID);
        }

    }
}
