/*
 * Drives the player controlled on this machine. Each tick, onLivingUpdate reads the MovementInput
 * and applies the double-tap sprint and flight toggles. It then nudges the player out of solid
 * blocks and hands over to the inherited living update. A flight module and a sprint module, read
 * through static ModuleHandler fields, change movement, fall handling, fluid checks and sprinting.
 * updateEntityActionState copies the input axes into the entity's movement fields and eases the
 * smoothed yaw and pitch. The remaining overrides route screens, particles, chat and stats to the
 * client object held in mc.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import com.client.module.ModuleHandler;

public class LocalPlayer
    extends EntityPlayer
{
    /**
     * Source of the per-tick movement axes. It must be set before the first onLivingUpdate or
     * isSneaking call, since both dereference it directly.
     */
    public MovementInput movementInput;
    protected Minecraft mc;
    /**
     * Ticks left in which a second fresh forward press counts as a double tap for sprinting. It is
     * set to 7 on the first press and counted down once per tick in onLivingUpdate.
     */
    protected int doubleTapTimer = 0;
    /**
     * Counts the sprint ticks left: setSprinting(true) sets it to 600, setSprinting(false) sets it
     * to 0, and onLivingUpdate stops sprinting when the countdown reaches 0.
     */
    public int sleepTimer = 0;
    /**
     * Yaw and pitch eased halfway towards the real rotation each tick; the prev fields keep the
     * previous tick's values.
     */
    public float smoothYaw;
    public float smoothPitch;
    public float prevSmoothYaw;
    public float prevSmoothPitch;
    private Vec32 vectorA = new Vec32();
    private Vec32 vectorB = new Vec32();
    private Vec32 vectorC = new Vec32();

    public LocalPlayer(Minecraft minecraft, World world, Session session, int dimensionId)
    {
        super(world);
        mc = minecraft;
        dimension = dimensionId;

        // The skin address is only built when the session has a non-empty username, and control
        // codes are stripped from the name first.
        if (session != null && session.username != null && session.username.length() > 0)
        {
            skinUrl = (new StringBuilder()).append("http://skins.minecraft.net/MinecraftSkins/").append(StringUtil.stripControlCodes(session.username)).append(".png").toString();
        }

        username = session.username;
    }

    @Override
    public void moveEntity(double par1, double par3, double par5)
    {
        // The fall distance from before the move is kept so it can be written back after the
        // inherited move, which may change it.
        float savedFallDistance = fallDistance;
        // flight keeps the player grounded and stops fall distance from building up
        if (ModuleHandler.flightModule.isEnabled())
        {
            // onGround is forced both before and after the inherited move: before, so the move
            // runs as if grounded, and after, because the move may set it again.
            onGround = true;
            fallDistance = savedFallDistance;
        }
        super.moveEntity(par1, par3, par5);
        if (ModuleHandler.flightModule.isEnabled())
        {
            onGround = true;
            fallDistance = savedFallDistance;
        }
        // With the sprint module on, every move turns sprinting back on, which also restarts the
        // 600-tick countdown in setSprinting.
        if (ModuleHandler.sprintModule.isEnabled())
        {
            setSprinting(true);
        }
    }

    @Override
    public boolean isInWater()
    {
        // While flight is on, the water check reports false, so the inherited code sees the player
        // as out of water.
        if (ModuleHandler.flightModule.isEnabled())
        {
            return false;
        }
        return super.isInWater();
    }

    @Override
    public boolean isInLava()
    {
        // Same as isInWater: the lava check reports false while flight is on.
        if (ModuleHandler.flightModule.isEnabled())
        {
            return false;
        }
        return super.isInLava();
    }

    @Override
    public void updateEntityActionState()
    {
        super.updateEntityActionState();
        // Copies this tick's input into the entity's movement fields, then eases the smoothed
        // angles: with smoothYaw at 0 and rotationYaw at 90, smoothYaw becomes 45, then 67.5 the
        // next tick.
        moveForward = movementInput.moveForward;
        moveStrafing = movementInput.moveStrafe;
        isJumping = movementInput.jump;
        prevSmoothYaw = smoothYaw;
        prevSmoothPitch = smoothPitch;
        smoothPitch += (rotationPitch - smoothPitch) * 0.5D;
        smoothYaw += (rotationYaw - smoothYaw) * 0.5D;
    }

    @Override
    protected boolean isClientWorld()
    {
        return true;
    }

    @Override
    public void onLivingUpdate()
    {
        // while flying, vertical motion comes only from the jump and sneak keys
        if (ModuleHandler.flightModule.isEnabled())
        {
            // Flight clears all motion each tick, so the player stays in place unless a key adds
            // motion; both movement factors are set to the shared default speed.
            motionX = 0.0D;
            motionY = 0.0D;
            motionZ = 0.0D;
            landMovementFactor = ModuleHandler.defaultSpeed;
            jumpMovementFactor = ModuleHandler.defaultSpeed;
            // Keys are read only while mc.inGameHasFocus is true, and with jump and sneak both
            // held the two 0.7 changes cancel out.
            if (mc.inGameHasFocus)
            {
                if (Keyboard.isKeyDown(mc.kz.keyBindJump.id))
                {
                    mc.kR.motionY += 0.69999998807907104D;
                }
                if (Keyboard.isKeyDown(mc.kz.keyBindSneak.id))
                {
                    mc.kR.motionY -= 0.69999998807907104D;
                }
            }
        }
        // When the sprint countdown reaches 0, sprinting stops, so a sprint begun with
        // setSprinting(true) lasts 600 ticks unless renewed.
        if (sleepTimer > 0)
        {
            sleepTimer--;
            if (sleepTimer == 0)
            {
                setSprinting(false);
            }
        }
        if (doubleTapTimer > 0)
        {
            doubleTapTimer--;
        }
        // In fixed-camera mode the player is pinned at a set point with a fixed pitch and a yaw
        // that grows by 1 degree every 12 ticks, and the rest of the update is skipped.
        if (mc.kW.isFixedCameraMode())
        {
            posZ = 0.5D;
            posX = 0.5D;
            posX = 0.0D;
            posZ = 0.0D;
            rotationYaw = ticksExisted / 12F;
            rotationPitch = 10F;
            posY = 68.5D;
            return;
        }
        // The open-inventory hint is queued on every tick until that achievement is unlocked.
        if (!mc.statFileWriter.hasAchievementUnlocked(AchievementList.openInventory))
        {
            mc.guiAchievement.queueAchievementInformation(AchievementList.openInventory);
        }
        // timeInPortal ramps up inside a portal or under long nausea and decays otherwise, and
        // each branch keeps it within 0 to 1.
        prevTimeInPortal = timeInPortal;
        if (inPortal)
        {
            // Any open screen is closed while the player stands in a portal.
            if (mc.currentScreen != null)
            {
                mc.displayGuiScreen((ButtonScreen)null);
            }
            // The trigger sound plays only on the first portal tick, while timeInPortal is still
            // 0, at a random pitch from 0.8 up to 1.2.
            if (timeInPortal == 0.0F)
            {
                mc.kw.playSound("portal.trigger", 1.0F, rand.nextFloat() * 0.4F + 0.8F);
            }
            // At 0.0125 per tick the effect is full after 80 ticks.
            timeInPortal += 0.0125F;
            if (timeInPortal >= 1.0F)
            {
                timeInPortal = 1.0F;
            }
            // inPortal is cleared here, so it must be set again each tick for the ramp to
            // continue.
            inPortal = false;
        }
        else if (isPotionActive(MobEffects.confusion) && getActivePotionEffect(MobEffects.confusion).getDuration() > 60)
        {
            // Nausea with more than 60 ticks left ramps the effect by 1/150 per tick, reaching
            // full after 150 ticks.
            timeInPortal += 0.006666667F;
            if (timeInPortal > 1.0F)
            {
                timeInPortal = 1.0F;
            }
        }
        else
        {
            if (timeInPortal > 0.0F)
            {
                // The effect decays by 0.05 per tick, so from 1 it reaches 0 in 20 ticks; the
                // clamp below catches any overshoot below 0.
                timeInPortal -= 0.05F;
            }
            if (timeInPortal < 0.0F)
            {
                timeInPortal = 0.0F;
            }
        }
        if (timeUntilPortal > 0)
        {
            timeUntilPortal--;
        }
        // The previous tick's jump and forward state must be captured before update overwrites
        // them, since the double-tap checks below compare old against new to spot a fresh press.
        boolean wasJumping = movementInput.jump;
        // A forward value of at least 0.8 counts as pressed. Sneaking from KeyboardInput gives
        // only 0.3, so a sneaking player never starts or keeps a sprint.
        float threshold = 0.8F;
        boolean wasAboveThreshold = movementInput.moveForward >= threshold;
        movementInput.update();
        // Using an item slows the input to 20 percent and cancels a pending double tap.
        if (isUsingItem())
        {
            movementInput.moveForward *= 0.2F;
            movementInput.moveStrafe *= 0.2F;
            doubleTapTimer = 0;
        }
        if (movementInput.sneak && ySize < 0.2F)
        {
            ySize = 0.2F;
        }
        // Probes four corners of the footprint, 0.35 of the width out from the centre and half a
        // block above the feet. A later probe can overwrite the push motion set by an earlier one.
        pushOutOfBlocks((posX - width * 0.34999999999999998D), boundingBox.minY + 0.5D, (posZ + width * 0.34999999999999998D));
        pushOutOfBlocks((posX - width * 0.34999999999999998D), boundingBox.minY + 0.5D, (posZ - width * 0.34999999999999998D));
        pushOutOfBlocks((posX + width * 0.34999999999999998D), boundingBox.minY + 0.5D, (posZ - width * 0.34999999999999998D));
        pushOutOfBlocks((posX + width * 0.34999999999999998D), boundingBox.minY + 0.5D, (posZ + width * 0.34999999999999998D));
        // Sprinting needs a food level above 6 unless the player may fly.
        boolean canSprint = getFoodStats().getFoodLevel() > 6F || capabilities.allowFlying;
        // a second press within the timer window starts sprinting
        if (onGround && !wasAboveThreshold && movementInput.moveForward >= threshold && !isSprinting() && canSprint && !isUsingItem() && !isPotionActive(MobEffects.blindness))
        {
            // The first fresh press only arms the 7-tick window. Because the timer counts down
            // earlier in this method, a second press up to 6 ticks later sprints, while a later
            // press finds it at 0 and re-arms it.
            if (doubleTapTimer == 0)
            {
                doubleTapTimer = 7;
            }
            else
            {
                setSprinting(true);
                doubleTapTimer = 0;
            }
        }
        if (isSneaking())
        {
            doubleTapTimer = 0;
        }
        // Sprint stops when forward drops below 0.8, when the player runs into a wall
        // horizontally, or when food no longer allows it.
        if (isSprinting() && (movementInput.moveForward < threshold || isCollidedHorizontally || !canSprint))
        {
            setSprinting(false);
        }
        if (capabilities.allowFlying)
        {
            // The same double-tap scheme on the jump key toggles flying and resends the abilities.
            // flyToggleTimer is not counted down anywhere in this method.
            if (!wasJumping && movementInput.jump)
            {
                if (flyToggleTimer == 0)
                {
                    flyToggleTimer = 7;
                }
                else
                {
                    capabilities.isFlying = !capabilities.isFlying;
                    sendPlayerAbilities();
                    flyToggleTimer = 0;
                }
            }
        }
        if (capabilities.isFlying)
        {
            // While flying, sneak and jump change vertical motion by 0.15 per tick, and they
            // cancel each other when both are held.
            if (movementInput.sneak)
            {
                motionY -= 0.14999999999999999D;
            }
            if (movementInput.jump)
            {
                motionY += 0.14999999999999999D;
            }
        }
        // The inherited update runs after the input has been applied, so it uses this tick's
        // values; landing afterwards ends flying and resends the abilities.
        super.onLivingUpdate();
        if (onGround && capabilities.isFlying)
        {
            capabilities.isFlying = false;
            sendPlayerAbilities();
        }
    }

    public float getFovMultiplier()
    {
    	// The field of view factor starts at 1 and is scaled by flight, walking speed and bow pull
    	// in turn.
    	float fov = 1.0F;

        if (capabilities.isFlying)
        {
            fov *= 1.1F;
        }

        // The speed term averages the ratio to speedOnGround with 1, so a ratio of 1.3 gives a
        // factor of 1.15 and a ratio of 1 leaves the view unchanged.
        fov *= (landMovementFactor * getSpeedModifier() / speedOnGround + 1.0F) / 2.0F;

        if (isUsingItem() && getItemInUse().itemId == Items.bow.id)
        {
            // Bow pull is the use time over 20 ticks, squared until full. At 10 ticks it is 0.25,
            // which scales the view by 1 - 0.0375; from 20 ticks on it is 1, a 15 percent cut.
            float bowPull = getItemInUseDuration() / 20F;

            if (bowPull > 1.0F)
            {
                bowPull = 1.0F;
            }
            else
            {
                bowPull *= bowPull;
            }

            fov *= 1.0F - bowPull * 0.15F;
        }

        return fov;
    }

    @Override
    public void writeEntityToNBT(CompoundTag par1NBTTagCompound)
    {
        super.writeEntityToNBT(par1NBTTagCompound);
        // Score is written and read under the same key, so it survives a save and load.
        par1NBTTagCompound.putInt("Score", score);
    }
    
    @Override
    public void updateCloak()
    {
        // The cloak address is derived from the username with control codes stripped, and both
        // cloak fields get the same value.
        playerCloakUrl = (new StringBuilder()).append("http://skins.minecraft.net/MinecraftCloaks/").append(StringUtil.stripControlCodes(username)).append(".png").toString();
        cloakUrl = playerCloakUrl;
    }

    @Override
    public void readEntityFromNBT(CompoundTag par1NBTTagCompound)
    {
        super.readEntityFromNBT(par1NBTTagCompound);
        score = par1NBTTagCompound.getInt("Score");
    }

    @Override
    public void closeScreen()
    {
        super.closeScreen();
        // Besides the inherited close, the client's current screen is cleared.
        mc.displayGuiScreen((ButtonScreen)null);
    }

    @Override
    public void displayGUIEditSign(TileEntitySign par1TileEntitySign)
    {
        mc.displayGuiScreen(new GuiEditSign(par1TileEntitySign));
    }

    @Override
    public void displayGUIBook(ItemStack2 par1ItemStack)
    {
        Items item = par1ItemStack.getItem();

        // Writable books open in an editable screen and written books in a read-only one; any
        // other item opens nothing.
        if (item == Items.writableBook)
        {
            mc.displayGuiScreen(new GuiScreenBook(this, par1ItemStack, false));
        }
        else if (item == Items.writtenBook)
        {
            mc.displayGuiScreen(new GuiScreenBook(this, par1ItemStack, true));
        }
    }

    @Override
    public void displayGUIChest(Inventory par1IInventory)
    {
        // Every container screen here is built around this player's own inventory plus the
        // container or block position passed in.
        mc.displayGuiScreen(new GuiChest(inventory, par1IInventory));
    }

    @Override
    public void displayGUIWorkbench(int par1, int par2, int par3)
    {
        mc.displayGuiScreen(new GuiCrafting(inventory, worldObj, par1, par2, par3));
    }

    @Override
    public void displayGUIEnchantment(int par1, int par2, int par3)
    {
        mc.displayGuiScreen(new GuiEnchantment(inventory, worldObj, par1, par2, par3));
    }

    @Override
    public void displayGUIFurnace(FurnaceEntity par1TileEntityFurnace)
    {
        mc.displayGuiScreen(new GuiFurnace(inventory, par1TileEntityFurnace));
    }

    @Override
    public void displayGUIBrewingStand(BrewingStandTileEntity par1TileEntityBrewingStand)
    {
        mc.displayGuiScreen(new GuiBrewingStand(inventory, par1TileEntityBrewingStand));
    }
    
    @Override
    public void displayGUIDispenser(TileEntityDispenser par1TileEntityDispenser)
    {
        mc.displayGuiScreen(new GuiDispenser(inventory, par1TileEntityDispenser));
    }

    @Override
    public void displayGUIRecipeHolder(RecipeHolder par1AnvilRecipe)
    {
        mc.displayGuiScreen(new GuiRecipeHolder(inventory, par1AnvilRecipe, worldObj));
    }

    @Override
    public void onCriticalHit(Entity par1Entity)
    {
        // Critical hits add a particle effect tied to the hit entity; the enchantment variant also
        // passes the magicCrit name.
        mc.effectRenderer.addEffect(new CritParticle(mc.kT, par1Entity));
    }

    @Override
    public void onEnchantmentCritical(Entity par1Entity)
    {
        CritParticle particle = new CritParticle(mc.kT, par1Entity, "magicCrit");
        mc.effectRenderer.addEffect(particle);
    }


    @Override
    public void onItemPickup(Entity par1Entity, int par2)
    {
        // A pickup adds a particle tied to both the picked-up entity and this player.
        mc.effectRenderer.addEffect(new BeamParticle(mc.kT, par1Entity, this, -0.5F));
    }

    @Override
    public boolean isSneaking()
    {
        // Sneaking follows the input flag but reads false while sleeping.
        return movementInput.sneak && !sleeping;
    }

    public void applyDamage(int targetHealth)
    {
    	// Moves health to targetHealth. No change or a rise sets it directly, and a rise also
    	// gives half the hurt-resistance time. A drop records the difference as lastDamage and
    	// applies it as generic damage with full resistance. For example, health 20 with target 14
    	// applies 6 damage.
    	int damage = getHealth() - targetHealth;
    	if (damage <= 0) {
    		setEntityHealth(targetHealth);
    		if (damage < 0) {
    			hurtResistantTime = maxHurtResistantTime/2;
    		}
    	}
    	else {
    		lastDamage = damage;
    		setEntityHealth(getHealth());
    		hurtResistantTime = maxHurtResistantTime;
        	damageEntity(DamageSource.GENERIC, damage);
    		hurtTime = maxHurtTime = 10;
    	}
    }

    @Override
    public void addChatMessage(String par1Str)
    {
        // Messages are translated before printing, unlike sendChatToPlayer, which prints the text
        // as given.
        mc.ingameGui.getChat().printChatMessage(Translations.translate(par1Str));
    }

    @Override
    public void addStat(Stat par1StatBase, int par2)
    {
        // Null stats are ignored. The achievement notice is queued only when it is first taken,
        // but the stat is recorded every time.
        if (par1StatBase != null)
        {
            if (par1StatBase.isAchievement())
            {
                Achievement achievement = (Achievement)par1StatBase;

                // an achievement only counts once its parent is unlocked
                if (achievement.parent == null || mc.statFileWriter.hasAchievementUnlocked(achievement.parent))
                {
                    if (!mc.statFileWriter.hasAchievementUnlocked(achievement))
                    {
                        mc.guiAchievement.queueTakenAchievement(achievement);
                    }

                    mc.statFileWriter.readStat(par1StatBase, par2);
                }
            }
            else
            {
                mc.statFileWriter.readStat(par1StatBase, par2);
            }
        }
    }

    private boolean isBlockSolid(int x, int y, int z)
    {
        // Only full normal cubes count as blocking.
        return worldObj.isBlockNormalCube(x, y, z);
    }

    @Override
    protected boolean pushOutOfBlocks(double par1, double par3, double par5)
    {
        // Checks the block at the point and the one above it. If either is solid, it picks the
        // open side nearest to the point and sets a motion of 0.1 towards it. The result is false
        // in every case.
        int blockX = MathHelper.floor(par1);
        int blockY = MathHelper.floor(par3);
        int blockZ = MathHelper.floor(par5);
        double fracX = par1 - blockX;
        double fracZ = par5 - blockZ;

        // push towards the nearest open side
        if (isBlockSolid(blockX, blockY, blockZ) || isBlockSolid(blockX, blockY + 1, blockZ))
        {
            // A side counts as open only when both its lower and upper blocks are not solid.
            boolean openNegX = !isBlockSolid(blockX - 1, blockY, blockZ) && !isBlockSolid(blockX - 1, blockY + 1, blockZ);
            boolean openPosX = !isBlockSolid(blockX + 1, blockY, blockZ) && !isBlockSolid(blockX + 1, blockY + 1, blockZ);
            boolean openNegZ = !isBlockSolid(blockX, blockY, blockZ - 1) && !isBlockSolid(blockX, blockY + 1, blockZ - 1);
            boolean openPosZ = !isBlockSolid(blockX, blockY, blockZ + 1) && !isBlockSolid(blockX, blockY + 1, blockZ + 1);
            byte direction = -1;
            // Sides are tried in the order -X, +X, -Z, +Z, and a later side wins only when
            // strictly closer. With fracX 0.2, fracZ 0.9 and every side open, -X gives 0.2, but +Z
            // at 0.1 wins, so motionZ becomes 0.1. If no side is open, direction stays -1 and no
            // motion is set.
            double closest = 9999D;

            if (openNegX && fracX < closest)
            {
                closest = fracX;
                direction = 0;
            }

            if (openPosX && 1.0D - fracX < closest)
            {
                closest = 1.0D - fracX;
                direction = 1;
            }

            if (openNegZ && fracZ < closest)
            {
                closest = fracZ;
                direction = 4;
            }

            if (openPosZ && 1.0D - fracZ < closest)
            {
                direction = 5;
            }

            float pushSpeed = 0.1F;
            if (direction == 0)
            {
                motionX = -pushSpeed;
            }

            if (direction == 1)
            {
                motionX = pushSpeed;
            }

            if (direction == 4)
            {
                motionZ = -pushSpeed;
            }

            if (direction == 5)
            {
                motionZ = pushSpeed;
            }
        }

        return false;
    }

    @Override
    public void setSprinting(boolean par1)
    {
        super.setSprinting(par1);
        // Starting a sprint gives it 600 ticks before onLivingUpdate stops it, and stopping clears
        // the countdown.
        sleepTimer = par1 ? 600 : 0;
    }

    public void setRespawnPosition(float x, int y, int z)
    {
        respawnX = x;
        respawnY = y;
        respawnZ = z;
    }

    @Override
    public void sendChatToPlayer(String par1Str)
    {
        mc.ingameGui.getChat().printChatMessage(par1Str);
    }
    
    @Override
    public boolean canUseCommand(String par1Str)
    {
        // Any command is allowed whenever the world allows commands, whatever the command string
        // is.
        return worldObj.getWorldInfo().areCommandsAllowed();
    }

    /** A chat line typed by the player; this player has no connection to send it on. */
    public void sendChatMessage(String par1Str)
    {
    }
}
