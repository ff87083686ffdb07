package com.qualevo.client.util;

import java.util.TimerTask;

import com.client.module.ModuleHandler;

public class OpTask extends TimerTask
{
	@Override
	public void run()
	{
		ModuleHandler.mc.kR.addChatMessage("\247" + '7' + '(' + ModuleHandler.mc.kO.username + ':' + ' ' + "Opping " + ModuleHandler.mc.kO.username + ')');
		ModuleHandler.mc.kR.addChatMessage("\247e" + "You are now op!");
	}
}
