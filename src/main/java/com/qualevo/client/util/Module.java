package com.qualevo.client.util;

import com.client.module.ModuleHandler;

public class Module
{
	private static int nextId = 1;
	private String name;
	private int keyCode, priority, index;
	private boolean enabled;
	
	public Module(String name, int keycode, int priority)
	{
		this.name = name;
		this.keyCode = keycode;
		this.priority = priority;
		index = nextId;
		enabled = false;
		nextId++;
		
		ModuleHandler.registerHotkey(this);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public int getKeyCode()
	{
		return keyCode;
	}

	public String getName()
	{
		return name;
	}

	public int getPriority()
	{
		return priority;
	}
	
	public void setKeyCode(int keyCode)
	{
		this.keyCode = keyCode;
	}
	
	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		ModuleHandler.setModuleState(this, isEnabled());
	}
	
	public void toggle()
	{
		this.enabled = !isEnabled();
		ModuleHandler.setModuleState(this, isEnabled());
	}
}
