// Stand-in for the game's main class (the host): holds the running game's parts and the start.
package net.minecraft.client;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import com.client.module.ModuleHandler;
import com.qualevo.client.util.Config;

import unnamed.Block;
import unnamed.ButtonScreen;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.Keybind;
import unnamed.LocalPlayer;
import unnamed.NetHandler;
import unnamed.PlayerController;
import unnamed.RemotePlayer;
import unnamed.RenderGlobal;
import unnamed.Session;
import unnamed.SoundManager;
import unnamed.TextureManager;
import unnamed.VersionCheckThread;
import unnamed.WorldClient;
import unnamed.Zombie;

public class Minecraft
{
    private static Minecraft theMinecraft;
    private static File minecraftDir;

    /** The client world. */
    public WorldClient kT;
    /** The local player. */
    public LocalPlayer kR;
    /** The world renderer. */
    public RenderGlobal kS;
    public GameSettings kz;
    public PlayerController kW;
    public Session kO;
    public SoundManager kw;
    public FontRenderer kI;
    public TextureManager renderEngine;
    public ButtonScreen currentScreen;
    /** The in-game overlay (holds the chat box). */
    public unnamed.IngameGui ingameGui = new unnamed.IngameGui();
    public NetHandler netHandler;
    public boolean inGameHasFocus = true;
    public unnamed.StatFileWriter statFileWriter = new unnamed.StatFileWriter();
    public unnamed.GuiAchievement guiAchievement = new unnamed.GuiAchievement();
    public unnamed.EffectRenderer effectRenderer = new unnamed.EffectRenderer();
    public Canvas mcCanvas = new Canvas();
    public int displayWidth = 854;
    public int displayHeight = 480;
    private long lastTick;
    /** Set when the game's window is closed. */
    private static volatile boolean closeRequested;

    public Minecraft()
    {
        theMinecraft = this;
        kz = new GameSettings();
        kO = new Session(System.getProperty("user.name", "Player"));
        kw = new SoundManager();
        renderEngine = new TextureManager();
        kI = new FontRenderer();
        kS = new RenderGlobal();
    }

    public static Minecraft getMinecraft()
    {
        return theMinecraft;
    }

    /** The game directory: .NAME under the user's home. */
    public static File getAppDir(String name)
    {
        // Unlike the game, which picks a folder under APPDATA on Windows or under
        // Library/Application Support on macOS and creates it, failing when it can't, this gives
        // home/.NAME on every system and creates nothing.
        return new File(System.getProperty("user.home"), "." + name);
    }

    public static File getMinecraftDir()
    {
        if (minecraftDir == null)
        {
            minecraftDir = getAppDir("minecraft");
        }
        return minecraftDir;
    }

    public static long getSystemTime()
    {
        return System.nanoTime() / 1000000L;
    }

    /** Whether smooth (ambient occlusion) block lighting is on: no such option is kept here, so no. */
    public static boolean isAmbientOcclusionEnabled()
    {
        return false;
    }

    /** The server running inside the client: none here (there is no server). */
    public net.minecraft.server.MinecraftServer getIntegratedServer()
    {
        return null;
    }

    /** The game's data directory (saves, options). */
    public File mcDataDir = getMinecraftDir();
    /** The crash report last handed over, if any. */
    public unnamed.CrashReport crashReport;

    /** Whether this is the demo: no demo is run here, so no. */
    public boolean isDemo()
    {
        return false;
    }

    /** Keeps the crash report handed over (nothing is shown here). */
    public void crashed(unnamed.CrashReport report)
    {
        this.crashReport = report;
    }

    /** Whether the usage snooper may run: nothing is sent here, so no. */
    public boolean isSnooperEnabled()
    {
        return false;
    }

    /** A chat line the client handles itself instead of sending; none are known here, so false. */
    public boolean handleClientCommand(String line)
    {
        return false;
    }

    public NetHandler getNetHandler()
    {
        return netHandler;
    }

    public void displayGuiScreen(ButtonScreen screen)
    {
        // Unlike the game, which first lets the old screen close, swaps a null screen for the main
        // menu when there is no world, and takes or releases input focus, this only sets the field
        // and sizes the new screen.
        currentScreen = screen;
        if (screen != null)
        {
            screen.setWorldAndResolution(this, displayWidth, displayHeight);
        }
    }

    /** Makes the client world: a patch of stone with a few ores, the local player on it, another player and a mob. */
    public void loadWorld()
    {
        kT = new WorldClient();
        for (int x = -8; x < 8; x++)
        {
            for (int z = -8; z < 8; z++)
            {
                for (int y = 60; y < 64; y++)
                {
                    kT.setBlockAndNotify(x, y, z, Block.stone.blockID);
                }
            }
        }
        kT.setBlockAndNotify(2, 63, 1, Block.oreCoal.blockID);
        kT.setBlockAndNotify(-3, 62, 2, Block.oreIron.blockID);
        kT.setBlockAndNotify(1, 61, -4, Block.oreDiamond.blockID);
        netHandler = new NetHandler();
        kW = new PlayerController(this, netHandler);
        kR = new LocalPlayer(this, kT, kO, 0);
        kR.movementInput = new unnamed.KeyboardInput(kz);
        kR.setPosition(0.5D, 64D + kR.yOffset, 0.5D);
        kT.spawnEntity(kR);
        RemotePlayer other = new RemotePlayer(kT, "Steve");
        other.setPosition(4.5D, 64D + other.yOffset, 3.5D);
        kT.spawnEntity(other);
        Zombie mob = new Zombie(kT);
        mob.setPosition(-3.5D, 64D, -2.5D);
        kT.spawnEntity(mob);
    }

    /** One game tick: the world's entities (the player among them), then the client's modules. */
    public void runTick()
    {
        unnamed.AxisAlignedBB.getPool().tick();
        unnamed.Vec32.getPool().tick();
        if (kT != null)
        {
            kT.updateEntities();
        }
        ModuleHandler.onTick(this);
    }

    /** A key press: to the client's modules, then to the open screen. */
    public void dispatchKey(char character, int key)
    {
        ModuleHandler.onKeyInput(key, this);
        if (currentScreen != null)
        {
            currentScreen.typeKey(character, key);
        }
    }

    public static void main(String[] args) throws Exception
    {
        Minecraft mc = new Minecraft();
        // the game's window: a frame holding the canvas that LWJGL draws into
        Frame frame = new Frame("Minecraft");
        mc.mcCanvas.setPreferredSize(new java.awt.Dimension(mc.displayWidth, mc.displayHeight));
        frame.add(mc.mcCanvas);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent event)
            {
                closeRequested = true;
            }
        });
        // the display is made before the frame shows: a pointer already over it then enters the canvas, whose cursor shows
        Display.setParent(mc.mcCanvas);
        Display.setDisplayMode(new DisplayMode(mc.displayWidth, mc.displayHeight));
        Display.create();
        frame.setVisible(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        VersionCheckThread versionCheck = new VersionCheckThread();
        versionCheck.setDaemon(true);
        versionCheck.start();
        Config.loadConfig();
        mc.loadWorld();
        mc.lastTick = getSystemTime();

        while (!closeRequested)
        {
            for (long now = getSystemTime(); now - mc.lastTick >= 50L; mc.lastTick += 50L)
            {
                mc.runTick();
            }

            mc.inGameHasFocus = mc.currentScreen == null;
            while (Keyboard.next())
            {
                Keybind.setPressed(Keyboard.getEventKey(), Keyboard.getEventKeyState() && mc.inGameHasFocus);
                if (Keyboard.getEventKeyState())
                {
                    mc.dispatchKey(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                }
            }

            mc.displayWidth = Display.getWidth();
            mc.displayHeight = Display.getHeight();
            GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight);
            GL11.glClearColor(0.4F, 0.6F, 1.0F, 1.0F);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0D, mc.displayWidth, mc.displayHeight, 0D, 1000D, 3000D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0F, 0F, -2000F);

            if (ModuleHandler.renderer != null)
            {
                ModuleHandler.renderer.renderOverlay();
            }

            if (mc.currentScreen != null)
            {
                int mouseX = Mouse.getX();
                int mouseY = mc.displayHeight - Mouse.getY() - 1;
                while (Mouse.next())
                {
                    mc.currentScreen.handleMouseInput();
                }
                mc.currentScreen.drawScreen(mouseX, mouseY, 0F);
            }
            else
            {
                while (Mouse.next())
                {
                }
            }

            Display.update();
            Display.sync(60);
        }

        Display.destroy();
        frame.dispose();
    }
}
