/*
 * Represents another player whose pose is set from outside. setPositionAndRotation2 stores a
 * target pose and a step count, and each onLivingUpdate moves a fraction of the remaining way
 * there. onUpdate derives the limb swing from how far the entity moved and mirrors an eating state
 * into item use. The camera bob fields are eased from motion. Damage returns true without changing
 * health, noClip is set, and commands are refused.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class RemotePlayer extends EntityPlayer {
    /**
     * Records that item use was started from the eating state, so use is started once and cleared
     * once.
     */
    private boolean hasHeldItem = false;
    /**
     * Ticks left to reach the target pose; 0 means no interpolation runs.
     */
    private int interpolationSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;

    public RemotePlayer(World world, String username) {
        super(world);
        this.username = username;
        this.yOffset = 0.0F;
        this.stepHeight = 0.0F;
        if (username != null && username.length() > 0) {
            this.skinUrl = "http://skins.minecraft.net/MinecraftSkins/" + StringUtil.stripControlCodes(username) + ".png";
        }

        this.noClip = true;
        this.renderOffset = 0.25F;
        this.renderDistanceWeight = 10.0D;
    }

    @Override
    protected void resetHeight() {
        this.yOffset = 0.0F;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        return true;
    }

    @Override
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = (double)yaw;
        this.targetPitch = (double)pitch;
        this.interpolationSteps = steps;
    }

    @Override
    public void updateCloak() {
        this.playerCloakUrl = "http://skins.minecraft.net/MinecraftCloaks/" + StringUtil.stripControlCodes(this.username) + ".png";
        this.cloakUrl = this.playerCloakUrl;
    }

    @Override
    public void onUpdate() {
        this.renderOffset = 0.0F;
        super.onUpdate();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        // Horizontal distance moved this tick, times 4 and capped at 1: moving 0.1 gives 0.4, and
        // moving 0.25 or more gives 1.
        float speedFactor = MathHelper.sqrtDouble(dx * dx + dz * dz) * 4.0F;
        if (speedFactor > 1.0F) {
            speedFactor = 1.0F;
        }

        // The limb swing amount moves 40 percent of the way towards that speed each tick.
        this.limbSwingAmount += (speedFactor - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
        if (!this.hasHeldItem && this.isEating() && this.inventory.mainInventory[this.inventory.currentItem] != null) {
            ItemStack2 heldItem = this.inventory.mainInventory[this.inventory.currentItem];
            // Item use starts with the held item's full use duration.
            this.setItemInUse(this.inventory.mainInventory[this.inventory.currentItem], Items.itemsList[heldItem.itemId].getMaxItemUseDuration(heldItem));
            this.hasHeldItem = true;
        } else if (this.hasHeldItem && !this.isEating()) {
            this.clearItemInUse();
            this.hasHeldItem = false;
        }

    }

    @Override
    public float getShadowSize() {
        return 0.0F;
    }

    @Override
    public void onLivingUpdate() {
        super.updateEntityActionState();
        // move a fraction of the way towards the last position received from the server
        if (this.interpolationSteps > 0) {
            // Each step covers 1/steps of the remaining gap, so with 3 steps a gap of 9 closes by
            // 3, then 3, then 3.
            double dx = this.posX + (this.targetX - this.posX) / (double)this.interpolationSteps;
            double dy = this.posY + (this.targetY - this.posY) / (double)this.interpolationSteps;
            double dz = this.posZ + (this.targetZ - this.posZ) / (double)this.interpolationSteps;

            double yawDiff;
            // The yaw difference is wrapped into -180 to 180 so the turn takes the short way: from
            // 170 to -170 it turns by +20, not -340.
            for(yawDiff = this.targetYaw - (double)this.rotationYaw; yawDiff < -180.0D; yawDiff += 360.0D) {
            }

            while(yawDiff >= 180.0D) {
                yawDiff -= 360.0D;
            }

            this.rotationYaw = (float)((double)this.rotationYaw + yawDiff / (double)this.interpolationSteps);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.targetPitch - this.rotationPitch) / (double)this.interpolationSteps);
            --this.interpolationSteps;
            this.setPosition(dx, dy, dz);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        }

        this.prevCameraYaw = this.cameraYaw;
        float walkSpeed = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Tilt follows vertical speed and walkSpeed is capped at 0.1. walkSpeed drops to 0 in the
        // air, tilt drops to 0 on the ground, and both drop to 0 at zero health.
        float tilt = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
        if (walkSpeed > 0.1F) {
            walkSpeed = 0.1F;
        }

        if (!this.onGround || this.getHealth() <= 0) {
            walkSpeed = 0.0F;
        }

        if (this.onGround || this.getHealth() <= 0) {
            tilt = 0.0F;
        }

        this.cameraYaw += (walkSpeed - this.cameraYaw) * 0.4F;
        this.cameraPitch += (tilt - this.cameraPitch) * 0.8F;
    }

    @Override
    public void setCurrentItemOrArmor(int slot, ItemStack2 stack) {
        // Slot 0 is the held item, and slots from 1 upward map to armor slots from 0 upward.
        if (slot == 0) {
            this.inventory.mainInventory[this.inventory.currentItem] = stack;
        } else {
            this.inventory.armorInventory[slot - 1] = stack;
        }

    }

    @Override
    public float getEyeHeight() {
        return 1.82F;
    }

    @Override
    public void sendChatToPlayer(String message) {
        Minecraft.getMinecraft().ingameGui.getChat().printChatMessage(message);
    }

    @Override
    public boolean canUseCommand(String message) {
        return false;
    }
}
