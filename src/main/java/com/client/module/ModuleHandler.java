package com.client.module;

import com.qualevo.client.util.Config;
import com.qualevo.client.util.CustomFont;
import com.qualevo.client.util.Module;
import com.qualevo.client.util.RenderUtils;
import com.qualevo.gui.ModuleScreen;
import com.qualevo.gui.Renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;

import unnamed.Block;
import unnamed.DiggingPacket;
import unnamed.EntityActionPacket;
import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.ItemStack2;
import unnamed.LocalPlayer;
import unnamed.LookPacket;
import unnamed.MathHelper;
import unnamed.PositionLookPacket;
import unnamed.RemotePlayer;
import unnamed.b1;

import unnamed.Entity;

public class ModuleHandler {
    public static Minecraft mc;
    public static Renderer renderer;

    public static b1 mode;

    public static ArrayList hotkeyModules;

    public static ArrayList activeModules;
    public static ArrayList friendList;

    public static final int NONE = -1;

    public static Module flightModule;
    public static Module brightnessModule;
    public static Module stepModule;
    public static Module xrayModule;
    public static Module sprintModule;
    public static Module speedMineModule;
    public static Module noFallModule;
    public static Module speedHackModule;
    public static Module autoToolModule;

    public static Module killAuraModule;
    public static Module sneakModule;
    public static Module fastPlaceModule;
    public static Module freecamModule;
    public static Module chestEspModule;
    public static Module namesModule;
    public static Module tracerModule;
    public static Module playerEspModule;
    public static Module nukerModule;

    public static float defaultSpeed;
    public static float stepHeight;
    public static float maxStep;
    public static float savedRotation;
    public static float savedPitch;
    public static float animation;

    public static double savedX;
    public static double savedY;
    public static double savedZ;

    public static boolean ready;
    public static boolean hudVisible;
    public static boolean tickFlag;
    public static boolean initFlag;
    public static boolean randomLook;

    public static Integer[] blockIds;

    public static CustomFont titleFont;
    public static CustomFont smallFont;
    public static CustomFont boldFont;
    public static ModuleScreen clickGui;

    public static final String VERSION = "2.0";
    public static final boolean alwaysOn = true;

    public static RemotePlayer freecamEntity = null;

    private static int attackTicks = 0;
    private static int attackDelay = 3;
    private static int aimRange = 4;

    private static int diffX;
    private static int diffZ;
    private static int diffY;

    public static EntityPlayer getClosestMob() {
        EntityPlayer closestEntity = null;

        if (mc.kT == null) {
            return null;
        }

        for (Object obj : mc.kT.playerEntities) {
            if (obj != null && obj instanceof EntityPlayer &&
                    !(obj instanceof LocalPlayer)) {
                EntityPlayer player = (EntityPlayer) obj;

                if (player.dead) {
                    continue;
                } else if (closestEntity == null) {
                    closestEntity = player;
                } else if (closestEntity.getDistanceToEntity(mc.kR) > player.getDistanceToEntity(mc.kR)) {
                    closestEntity = player;
                }
            }
        }

        return closestEntity;
    }

    public static String stripColorCodes(String string) {
        String formattedString = string;

        try {
            formattedString = formattedString.replace("\u00A70", "").replace("\u00A71", "").replace("\u00A72", "").replace("\u00A73", "").replace("\u00A74", "").replace("\u00A75", "").replace("\u00A76", "").replace("\u00A77", "").replace("\u00A78", "").replace("\u00A79", "").replace("\u00A7A", "").replace("\u00A7B", "").replace("\u00A7C", "").replace("\u00A7D", "").replace("\u00A7E", "").replace("\u00A7F", "").replace("\u00A7K", "").replace("\u00A7L", "").replace("\u00A7N", "").replace("\u00A7N", "").replace("\u00A7O", "").replace("\u00A7R", "").replace("\u00A7a", "").replace("\u00A7b", "").replace("\u00A7c", "").replace("\u00A7d", "").replace("\u00A7e", "").replace("\u00A7f", "").replace("\u00A7k", "").replace("\u00A7l", "").replace("\u00A7m", "").replace("\u00A7n", "").replace("\u00A7o", "").replace("\u00A7r", "");
        } catch (Exception ex) {
        }

        return formattedString;
    }

    public static void setModuleState(Module module, boolean enabled) {
        if (enabled) {
            if (!activeModules.contains(module)) {
                activeModules.add(module);
            }
        } else {
            if (activeModules.contains(module)) {
                activeModules.remove(module);
            }
        }

        if (module == xrayModule)
            mc.kS.loadRenderers();
        else if (stepModule.isEnabled() && isInWorld())
            mc.kR.stepHeight = stepHeight;
        else if (isInWorld())
            mc.kR.stepHeight = 0.5f;

        if (module == freecamModule && mc.kT != null) {
            if (enabled) {
                savedX = mc.kR.posX;
                savedY = mc.kR.posY;
                savedZ = mc.kR.posZ;
                savedRotation = mc.kR.rotationYaw;
                savedPitch = mc.kR.rotationPitch;

                if (freecamEntity == null) {
                    freecamEntity = new RemotePlayer(mc.kT, mc.kO.username);
                    freecamEntity.setPosition(mc.kR.posX, mc.kR.boundingBox.minY, mc.kR.posZ);
                    mc.kT.spawnEntity(freecamEntity);
                }
            } else {
                mc.kR.setPosition(savedX, savedY, savedZ);

                if (freecamEntity != null) {
                    try {
                        freecamEntity.setDead();
                        freecamEntity.setEntityHealth(0);
                        freecamEntity = null;
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }

    public static void registerHotkey(Module module) {
        if (!hotkeyModules.contains(module)) {
            hotkeyModules.add(module);
        }
    }

    public static void selectBestHotbarSlot(int x, int y, int z) {
        int block = mc.kT.getBlockId(x, y, z);
        int bestSlot = 0;
        float bestStrength = 0.1F;

        for (int slot = 36; slot < 45; slot++) {
            try {
                ItemStack2 itemStack = mc.kR.inventoryContainer.getSlot(slot).getStack();
                if (itemStack.getStrVsBlock(Block.blocksList[block]) > bestStrength) {
                    bestSlot = slot - 36;
                    bestStrength = itemStack.getStrVsBlock(Block.blocksList[block]);
                }
            } catch (Exception ex) {
            }

        }

        mc.kR.inventory.currentItem = bestSlot;
    }

    public static void onTick(Minecraft minecraft) {
        if (killAuraModule.isEnabled() && isInWorld()) {
            attackTicks++;

            if (killAuraModule.isEnabled() && attackTicks > attackDelay) {
                Entity entityToAttack = null;
                // 616 marks that no target has been picked yet
                int targetIndex = 616;
                List entityList = minecraft.kT.loadedEntities;

                for (int i = 0; i < entityList.size(); i++) {
                    Entity entity = (Entity) entityList.get(i);

                    try {
                        EntityLivingBase creature = (EntityLivingBase) entity;
                        if (!(creature instanceof LocalPlayer) &&
                                !creature.dead) {
                            if (targetIndex == 616) {
                                targetIndex = i;
                            }

                            if (minecraft.kR.getDistanceToEntity(entity) < minecraft.kR.getDistanceToEntity((Entity) entityList.get(targetIndex))) {
                                targetIndex = i;
                            }
                        }
                    } catch (Exception ex) {
                    }

                }

                entityToAttack = targetIndex == 616 ? null : (Entity) entityList.get(targetIndex);
                if (entityToAttack != null && minecraft.kR.getDistanceToEntity(entityToAttack) <= aimRange + 1 &&
                        (!(entityToAttack instanceof EntityPlayer) || !friendList.contains(((EntityPlayer) entityToAttack).username))) {
                    diffX = (int) (entityToAttack.posX - minecraft.kR.posX);
                    diffY = (int) (entityToAttack.posY - minecraft.kR.posY);
                    diffZ = (int) (entityToAttack.posZ - minecraft.kR.posZ);

                    double magnitude = MathHelper.sqrtDouble(diffX * diffX + diffZ * diffZ);
                    float yaw = (float) (Math.atan2(diffZ, diffX) * 180D / Math.PI) - 90F;
                    float pitch = (float) (-(Math.atan2(diffY, magnitude) * 180D / Math.PI));

                    minecraft.getNetHandler().sendPacket(new LookPacket(yaw, pitch, !minecraft.kR.onGround));
                    minecraft.kR.swingItem();
                    minecraft.kR.swingProgressInt = 3;
                    minecraft.kW.attackEntity(minecraft.kR, entityToAttack);
                    double feetY = minecraft.kR.boundingBox.minY;
                    feetY = feetY - (minecraft.kR.onGround ? 0.0001D : 0.0D);
                    minecraft.getNetHandler().sendPacket(new PositionLookPacket(minecraft.kR.posX, feetY, minecraft.kR.posY, minecraft.kR.posZ, yaw, pitch, !minecraft.kR.onGround));
                    minecraft.getNetHandler().sendPacket(new LookPacket(yaw, pitch, !minecraft.kR.onGround));
                    attackTicks = 0;
                }
            }
        }

        if (stepModule.isEnabled()) {
            if (minecraft.kT != null && minecraft.kR.stepHeight != stepHeight) {
                minecraft.kR.stepHeight = stepHeight;
            }
        } else {
            if (minecraft.kT != null && minecraft.kR.stepHeight != 0.5F) {
                minecraft.kR.stepHeight = 0.5F;
            }
        }

        if (brightnessModule.isEnabled() || xrayModule.isEnabled()) {
            if (animation < 100.0F) {
                animation += 0.25F;
            }
        } else {
            animation = minecraft.kz.gammaSetting;
        }


        if (!isInWorld() && freecamModule.isEnabled()) {
            freecamModule.setEnabled(false);

            try {
                freecamEntity.setDead();
                freecamEntity.setEntityHealth(0);
                freecamEntity = null;
            } catch (Exception ex) {
            }
        }

        if (!isInWorld()) {
            try {
                freecamEntity.setDead();
                freecamEntity.setEntityHealth(0);
            } catch (Exception ex) {
            }

            freecamEntity = null;
        }

        if (isInWorld() && freecamModule.isEnabled()) {
            try {
                freecamEntity.inventory = minecraft.kR.inventory;
                freecamEntity.inventoryContainer = minecraft.kR.inventoryContainer;
            } catch (Exception ex) {
            }
        }

        if (randomLook && isInWorld()) {
            Random random = new Random();
            Random random2 = new Random();
            int yaw = random.nextInt(360);
            int pitch = random2.nextInt(180);

            RenderUtils.sendPacket(new LookPacket(pitch, yaw, false));
            RenderUtils.sendPacket(new EntityActionPacket(minecraft.kR, 1));
        }

        if (nukerModule.isEnabled() && isInWorld()) {
            int top = 5;
            int bottom = -5;
            int fore = 4;
            int aft = -4;

            for (int y = top; y >= bottom; y--) {
                for (int z = aft; z <= fore; z++) {
                    for (int x = aft; x <= fore; x++) {
                        int blockX = (int) Math.round(minecraft.kR.posX + x);
                        int blockY = (int) Math.round(minecraft.kR.posY + y);
                        int blockZ = (int) Math.round(minecraft.kR.posZ + z);

                        if (minecraft.kT.getBlockId(blockX, blockY, blockZ) > 0) {
                            minecraft.getNetHandler().sendPacket(new DiggingPacket(0, blockX, blockY, blockZ, 1));
                            minecraft.getNetHandler().sendPacket(new DiggingPacket(2, blockX, blockY, blockZ, 1));
                        }
                    }
                }
            }
        }
    }

    public static boolean isInWorld() {
        return mc.kT != null;
    }

    public static void onKeyInput(int keyPressed, Minecraft minecraft) {
        for (Module module : (ArrayList<Module>) hotkeyModules) {
            if (keyPressed == module.getKeyCode())
                module.toggle();
        }

        if (keyPressed == Config.radarKey)
            hudVisible = !hudVisible;

        if (keyPressed == Config.guiKey) {
            if (clickGui == null) {
                clickGui = new ModuleScreen();
            }

            minecraft.displayGuiScreen(clickGui);
        }
    }

    static {
        mc = Minecraft.getMinecraft();
        mode = b1.c;
        hotkeyModules = new ArrayList();
        activeModules = new ArrayList();
        friendList = new ArrayList();
        flightModule = new Module("Flight", Config.flyKey, 0xFFA500);
        brightnessModule = new Module("Brightness", Config.brightnessKey, 0xFFF8C6);
        stepModule = new Module("Step", Config.stepKey, 0x657383);
        xrayModule = new Module("Xray", Config.xrayKey, 0x4AA02C);
        sprintModule = new Module("Sprint", Config.sprintKey, 0x2E2EE6);
        speedMineModule = new Module("SpeedMine", Config.speedMineKey, 0x8533D6);
        noFallModule = new Module("NoFall", Config.noFallKey, 0x00FF00);
        speedHackModule = new Module("SpeedHack", NONE, 0xFFFF00);
        autoToolModule = new Module("Auto Tool", NONE, 0x9933);
        killAuraModule = new Module("Kill Aura", Config.killAuraKey, 0xFF0000);
        sneakModule = new Module("Sneak", Config.sneakKey, 0x99CC);
        fastPlaceModule = new Module("FastPlace", Config.fastPlaceKey, 0xCC0099);
        freecamModule = new Module("Freecam", Config.freeCamKey, 0xCCFFFF);
        chestEspModule = new Module("Chest ESP", Config.chestEspKey, 0x3399FF);
        namesModule = new Module("Names", Config.namesKey, 0xFC8116);
        tracerModule = new Module("Tracer", Config.tracerKey, 0x00FFFF);
        playerEspModule = new Module("Player ESP", Config.playerEspKey, 0x6666);
        nukerModule = new Module("Nuker", Config.nukerKey, 0x808080);
        defaultSpeed = 1.0F;
        stepHeight = 1.5F;
        maxStep = 2.0F;
        savedRotation = 0.0F;
        savedPitch = 0.0F;
        animation = mc.kz.gammaSetting;
        savedX = 0.0D;
        savedY = 0.0D;
        savedZ = 0.0D;
        ready = true;
        hudVisible = false;
        tickFlag = true;
        initFlag = true;
        randomLook = false;
        blockIds = new Integer[]{
                8, 9, 10, 11, 14, 15, 16, 21, 22, 41, 46, 48, 49, 52, 54, 56, 57, 95
        };
        titleFont = new CustomFont(mc, "Lucida Console", 18);
        smallFont = new CustomFont(mc, "Lucida Console", 14);
        boldFont = new CustomFont(mc, "Verdana Bold", 14);
        renderer = new Renderer();
    }
}
