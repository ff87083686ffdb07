package com.qualevo.gui;

import com.client.module.ModuleHandler;
import com.qualevo.client.util.Module;
import com.qualevo.client.util.RenderUtils;

import unnamed.EntityPlayer;

/** The HUD: the active modules in their colours and, while shown, the radar of the other players. */
public class Renderer {

    public void renderOverlay() {
        int y = 2;
        for (Object module : ModuleHandler.activeModules) {
            RenderUtils.drawStringWithShadow(ModuleHandler.titleFont, ((Module) module).getName(), 2, y, ((Module) module).getPriority());
            y += 10;
        }

        if (ModuleHandler.hudVisible && ModuleHandler.isInWorld()) {
            int top = y + 4;
            int row = top + 14;
            RenderUtils.drawBorder(2, top, 112, top + 16 + ModuleHandler.mc.kT.playerEntities.size() * 9, 0xFF000000, 0x8F333333);
            RenderUtils.drawString(ModuleHandler.titleFont, "Radar", 5, top + 2, 0xFFFFFF);
            for (Object entity : ModuleHandler.mc.kT.playerEntities) {
                EntityPlayer player = (EntityPlayer) entity;
                if (player != ModuleHandler.mc.kR && !player.dead) {
                    RenderUtils.drawString(ModuleHandler.smallFont, player.username + " \u00a77" + (int) ModuleHandler.mc.kR.getDistanceToEntity(player) + "m", 5, row, 0xFFFFFF);
                    row += 9;
                }
            }
        }
    }
}
