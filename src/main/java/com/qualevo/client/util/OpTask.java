package com.qualevo.client.util;

import java.util.TimerTask;

import com.client.module.ModuleHandler;

public class OpTask extends TimerTask
{
	@Override
	public void run()
	{
		ModuleHandler.mc.kR.new__5("\247" + '7' + '(' + ModuleHandler.mc.kO.a + ':' + ' ' + "Opping " + ModuleHandler.mc.kO.a + ')');
		ModuleHandler.mc.kR.new__5("\247e" + "You are now op!");
	}
}
