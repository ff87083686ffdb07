/*
 * Runs a server inside the client process. The constructor configures the base server from the
 * Minecraft instance and the world settings, and creates the IntegratedServer held in sessionLock.
 * dG then generates a key pair and calls a(...) to build the three dimension worlds. Each d2 call
 * asks sessionLock whether to pause and skips the base update while paused. Opening to LAN starts
 * a Strings thread, which dS and dV interrupt and drop.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class IntegratedServer2 extends net.minecraft.a.a_2
{
    /** The Minecraft instance. */
    private final Minecraft mc;

    /**
     * the settings for the world to create (seed, terrain type, etc.)
     */
    private final WorldSettings worldSettings;

    /** The server's listen thread. */
    private IntegratedServer sessionLock;

    /** True if this world is paused */
    private boolean paused = false;
    /**
     * Set once LAN opening succeeds, and never reset here.
     */
    private boolean lanOpened;
    private Strings lanThread;

    public IntegratedServer2(Minecraft mc, String sessionDir, String folderName, WorldSettings worldSettings)
    {
        super(new File(Minecraft.getMinecraftDir(), "saves"));
        this.g(mc.kO.username);
        this.e(sessionDir);
        this.c(folderName);
        this.o(mc.isDemo());
        this.m(worldSettings.isBonusChestEnabled());
        this.M(256);
        this.a(new IntegratedPlayerList(this));
        this.mc = mc;
        this.worldSettings = worldSettings;

        try
        {
            this.sessionLock = new IntegratedServer(this);
        }
        catch (IOException e)
        {
            // Construction cannot finish without sessionLock, so the IOException becomes an
            // unchecked Error.
            throw new Error();
        }
    }

    /**
     * Creates the worlds for dimensions 0, -1 and 1.
     */
    @Override
    protected void a(String saveName, String worldName, long seed, EntityName worldType)
    {
        this.f(saveName);
        this.jD = new ServerWorld[3];
        // jv gets one row of 100 longs per world.
        this.jv = new long[this.jD.length][100];
        SaveHandler saveHandler = this.dT().getSaveHandler(saveName, true);

		// Index 0 maps to dimension 0, 1 to -1 and 2 to 1. Index 0 must be built first, because
		// the other two are WorldCopy instances that wrap jD[0].
		for (int index = 0; index < this.jD.length; ++index)
		{
			int dimension = 0;

			if (index == 1)
			{
				dimension = -1;
			}

			if (index == 2)
			{
				dimension = 1;
			}

			if (index == 0)
			{
				if (this.d7())
				{
					this.jD[index] = new DemoLevel(this, saveHandler, worldName, dimension, this.profiler);
				}
				else
				{
                   this.jD[index] = new ServerWorld(this, saveHandler, worldName, dimension, this.worldSettings, this.profiler);
                }
			}
			else
            {
                this.jD[index] = new WorldCopy(this, saveHandler, worldName, dimension, this.worldSettings, this.jD[0], this.profiler);
            }

            this.jD[index].addWorldListener(new ServerWorldListener(this, this.jD[index]));
            // This runs on every pass of the loop, so the player manager sees the array while its
            // later slots are still null.
            this.getPlayerManager().setWorlds(this.jD);
        }

        this.O(this.dR());
        this.dL();
    }

    /**
     * Initialises the server and starts it.
     */
    @Override
    protected boolean dG() throws IOException
    {
        logger.info("Starting integrated minecraft server version 1.3.1");
        this.l(false);
        this.k(true);
        this.r(true);
        this.p(true);
        this.n(true);
        logger.info("Generating keypair");
        this.a(CryptUtil.generateKeyPair());
        // The worlds must exist before the next line reads the level name from jD[0].
        this.a(this.dX(), this.dK(), this.worldSettings.getSeed(), this.worldSettings.getTerrainType());
        this.else_(this.dI() + " - " + this.jD[0].getWorldInfo().getLevelName());
        return true;
    }

    /**
     * Saves and pauses the game when the listen thread reports a pause; otherwise runs the normal update.
     */
    @Override
    public void d2()
    {
        boolean wasPaused = this.paused;
        // Player data is saved only on the change from unpaused to paused, so a long pause saves
        // once.
        this.paused = this.sessionLock.isPlayerReady();

		if (!wasPaused && this.paused)
		{
			logger.info("Saving and pausing game...");
			this.getPlayerManager().saveAllPlayerData();
			this.q(false);
		}

		// While paused, the base update is skipped entirely.
		if (!this.paused)
		{
			super.d2();
		}
	}

	@Override
	public boolean dM()
	{
		return false;
	}

	@Override
	public EntityKind ep()
	{
		return this.worldSettings.getGameType();
	}

	@Override
	public int dR()
	{
		return this.mc.kz.difficulty;
	}

	@Override
	public boolean dN()
	{
		return this.worldSettings.isHardcore();
	}

	@Override
	protected File d8()
	{
		return this.mc.mcDataDir;
	}

	@Override
	public boolean ee()
	{
		return false;
	}

	public IntegratedServer getListenThread()
	{
		return this.sessionLock;
	}

	@Override
	protected void a(CrashReport crashReport)
	{
		this.mc.crashed(crashReport);
	}

	/**
	 * Adds any relevant crash report details specific to this instance of the game.
	 */
	@Override
	public CrashReport if__5(CrashReport crashReport)
	{
		crashReport.addCrashSection("Type", new ServerTypeDetail(this));
		crashReport.addCrashSection("Is Modded", new ModdedDetail(this));
		return super.if__5(crashReport);
	}

	@Override
	public boolean a()
	{
		return Minecraft.getMinecraft().isSnooperEnabled();
	}

	@Override
	public String a(EntityKind gameType, boolean cheatsAllowed)
	{
		try
		{
			String address = this.sessionLock.getLanAddress();
			System.out.println("Started on " + address);
			this.lanOpened = true;
			// The address comes from sessionLock. If getting it throws IOException, the method
			// returns null, and no thread, game type or cheat setting is changed.
			this.lanThread = new Strings(this.en(), address);
			this.lanThread.start();
			this.getPlayerManager().setGameType(gameType);
			this.getPlayerManager().setCheatsAllowed(cheatsAllowed);
			return address;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	@Override
	public void dS()
	{
		super.dS();

		// The null check lets dS and dV both run, or run again, without a second interrupt.
		if (this.lanThread != null)
		{
			this.lanThread.interrupt();
			this.lanThread = null;
		}
	}

	@Override
	public void dV()
	{
		super.dV();

		if (this.lanThread != null)
		{
			this.lanThread.interrupt();
			this.lanThread = null;
		}
	}

	public boolean isLanOpened()
	{
		return this.lanOpened;
	}

	@Override
	public void if__6(EntityKind gameType)
	{
		this.getPlayerManager().setGameType(gameType);
	}

	@Override
	public ServerThread ec()
	{
		return this.getListenThread();
	}
}
