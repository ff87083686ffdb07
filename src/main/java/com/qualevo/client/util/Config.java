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
	
	public static int flyKey = Keyboard.KEY_R;
	public static int speedMineKey = Keyboard.KEY_H;
	public static int sprintKey = Keyboard.KEY_F;
	public static int noFallKey = Keyboard.KEY_N;
	public static int xrayKey = Keyboard.KEY_X;
	public static int brightnessKey = Keyboard.KEY_C;
	public static int stepKey = Keyboard.KEY_B;
	public static int killAuraKey = Keyboard.KEY_K;
	public static int sneakKey = Keyboard.KEY_Z;
	public static int fastPlaceKey = Keyboard.KEY_L;
	public static int freeCamKey = Keyboard.KEY_V;
	public static int chestEspKey = Keyboard.KEY_Y;
	public static int radarKey = Keyboard.KEY_PERIOD;
	public static int guiKey = Keyboard.KEY_UP;
	public static int namesKey = Keyboard.KEY_U;
	public static int tracerKey = Keyboard.KEY_O;
	public static int playerEspKey = Keyboard.KEY_P;
	public static int nukerKey = Keyboard.KEY_COMMA;
	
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
						int keyCode = Keyboard.getKeyIndex(parts[1].toUpperCase());

						System.out.println("[Config] " + key + ' ' + keyCode + ' ' + parts[1].toUpperCase());

						if (key.equalsIgnoreCase("key-fly"))
						{
							flyKey = keyCode;
						} else if (key.equalsIgnoreCase("key-speedmine"))
						{
							speedMineKey = keyCode;
						} else if (key.equalsIgnoreCase("key-sprint"))
						{
							sprintKey = keyCode;
						} else if (key.equalsIgnoreCase("key-nofall"))
						{
							noFallKey = keyCode;
						} else if (key.equalsIgnoreCase("key-xray"))
						{
							xrayKey = keyCode;
						} else if (key.equalsIgnoreCase("key-brightness"))
						{
							brightnessKey = keyCode;
						} else if (key.equalsIgnoreCase("key-step"))
						{
							stepKey = keyCode;
						} else if (key.equalsIgnoreCase("key-killaura"))
						{
							killAuraKey = keyCode;
						} else if (key.equalsIgnoreCase("key-sneak"))
						{
							sneakKey = keyCode;
						} else if (key.equalsIgnoreCase("key-fastplace"))
						{
							fastPlaceKey = keyCode;
						} else if (key.equalsIgnoreCase("key-freecam"))
						{
							freeCamKey = keyCode;
						} else if (key.equalsIgnoreCase("key-chestesp"))
						{
							chestEspKey = keyCode;
						} else if (key.equalsIgnoreCase("key-radar"))
						{
							radarKey = keyCode;
						} else if (key.equalsIgnoreCase("key-gui"))
						{
							guiKey = keyCode;
						} else if (key.equalsIgnoreCase("key-names"))
						{
							namesKey = keyCode;
						} else if (key.equalsIgnoreCase("key-tracer"))
						{
							tracerKey = keyCode;
						} else if (key.equalsIgnoreCase("key-playeresp"))
						{
							playerEspKey = keyCode;
						} else if (key.equalsIgnoreCase("key-nuker"))
						{
							nukerKey = keyCode;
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
