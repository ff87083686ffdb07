package com.qualevo.client.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class Config
{
	private static File configFile = new File(Minecraft.getAppDir("minecraft") + File.separator + "Xenon" + File.separator + "config.txt");
	private static File configDir = new File(Minecraft.getAppDir("minecraft") + File.separator + "Xenon");
	
	public static int flyKey = 19;
	public static int speedMineKey = 35;
	public static int sprintKey = 33;
	public static int noFallKey = 49;
	public static int xrayKey = 45;
	public static int brightnessKey = 46;
	public static int stepKey = 48;
	public static int killAuraKey = 37;
	public static int sneakKey = 44;
	public static int fastPlaceKey = 38;
	public static int freeCamKey = 47;
	public static int chestEspKey = 21;
	public static int radarKey = 52;
	public static int guiKey = 200;
	public static int namesKey = 22;
	public static int tracerKey = 24;
	public static int playerEspKey = 25;
	public static int nukerKey = 51;
	
	public static void loadConfig()
	{
		System.out.println("[Config] FilePath - " + configFile.getAbsolutePath());
		if (!configFile.exists())
		{
			configDir.mkdirs();

			try
			{
				FileWriter fileWriter = new FileWriter(configFile.getAbsolutePath());
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

				bufferedWriter.write("#  Xenon Config; Delete upon each update.  #");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-fly:R");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-speedmine:H");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-nofall:N");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-xray:X");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-brightness:C");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-sprint:F");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-step:B");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-killaura:K");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-sneak:Z");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-fastplace:L");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-freecam:V");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-chestesp:Y");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-radar:PERIOD");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-gui:UP");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-names:U");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-tracer:O");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-playeresp:P");
				bufferedWriter.write("\r\n");
				bufferedWriter.write("key-nuker:COMMA");

				bufferedWriter.close();
			} catch (Exception ex)
			{
				System.err.println("[Config] Error: " + ex.getMessage());
				ex.printStackTrace();
			}
		} else
		{
			try
			{
				FileInputStream fileStream = new FileInputStream(configFile.getAbsolutePath());
				DataInputStream dataStream = new DataInputStream(fileStream);
				BufferedReader reader = new BufferedReader(new InputStreamReader(dataStream));
				String line;

				while ((line = reader.readLine()) != null)
				{
					line = line.toLowerCase().replace(" ", "").trim();
					if (!line.startsWith("#") && !line.trim().isEmpty() && !line.trim().equals(""))
					{
						String[] parts = line.split(":");
						String key = parts[0];
						int charThing = Keyboard.getKeyIndex(parts[1].toUpperCase());

						System.out.println("[Config] " + key + ' ' + charThing + ' ' + parts[1].toUpperCase());

						if (key.equalsIgnoreCase("key-fly"))
						{
							flyKey = (charThing);
						} else if (key.equalsIgnoreCase("key-speedmine"))
						{
							speedMineKey = (charThing);
						} else if (key.equalsIgnoreCase("key-sprint"))
						{
							sprintKey = (charThing);
						} else if (key.equalsIgnoreCase("key-nofall"))
						{
							noFallKey = (charThing);
						} else if (key.equalsIgnoreCase("key-xray"))
						{
							xrayKey = (charThing);
						} else if (key.equalsIgnoreCase("key-brightness"))
						{
							brightnessKey = (charThing);
						} else if (key.equalsIgnoreCase("key-step"))
						{
							stepKey = (charThing);
						} else if (key.equalsIgnoreCase("key-killaura"))
						{
							killAuraKey = (charThing);
						} else if (key.equalsIgnoreCase("key-sneak"))
						{
							sneakKey = (charThing);
						} else if (key.equalsIgnoreCase("key-fastplace"))
						{
							fastPlaceKey = (charThing);
						} else if (key.equalsIgnoreCase("key-freecam"))
						{
							freeCamKey = (charThing);
						} else if (key.equalsIgnoreCase("key-chestesp"))
						{
							chestEspKey = (charThing);
						} else if (key.equalsIgnoreCase("key-radar"))
						{
							radarKey = (charThing);
						} else if (key.equalsIgnoreCase("key-gui"))
						{
							guiKey = (charThing);
						} else if (key.equalsIgnoreCase("key-names"))
						{
							namesKey = (charThing);
						} else if (key.equalsIgnoreCase("key-tracer"))
						{
							tracerKey = (charThing);
						} else if (key.equalsIgnoreCase("key-playeresp"))
						{
							playerEspKey = (charThing);
						} else if (key.equalsIgnoreCase("key-nuker"))
						{
							nukerKey = (charThing);
						}
					}
				}
			} catch (Exception ex)
			{
				System.out.println("[Config] Failed to read config!");
				System.err.println("[Config] Error: " + ex.getMessage());
				ex.printStackTrace();
			}
		}
	}
}
