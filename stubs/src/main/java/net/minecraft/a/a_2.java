// Stand-in for the game's server under its obfuscated name: the settings and worlds the integrated server reads and writes (nothing is run).
package net.minecraft.a;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import net.minecraft.server.MinecraftServer;
import unnamed.CrashReport;
import unnamed.EntityName;
import unnamed.EntityKind;
import unnamed.PlayerList;
import unnamed.SaveFormat;
import unnamed.ServerThread;
import unnamed.ServerWorld;

public abstract class a_2 extends MinecraftServer {
    /** The worlds, one per dimension. */
    public ServerWorld[] jD;
    /** Tick times per world. */
    public long[][] jv;
    private final File anvilDir;
    private SaveFormat saveFormat;
    private String serverOwner;
    private String folderName;
    private String worldName;
    private String motd;
    private boolean demo;
    private boolean bonusChest;
    private int buildLimit;
    private int difficulty;
    private boolean onlineMode;
    private boolean spawnAnimals;
    private boolean spawnNPCs;
    private boolean pvp;
    private boolean allowFlight;
    private KeyPair keyPair;

    public a_2(File anvilDir) {
        this.anvilDir = anvilDir;
    }

    /** Sets the server owner's name. */
    public void g(String name) {
        this.serverOwner = name;
    }

    /** The server owner's name. */
    public String dI() {
        return this.serverOwner;
    }

    /** Sets the save folder name. */
    public void e(String name) {
        this.folderName = name;
    }

    /** The save folder name. */
    public String dX() {
        return this.folderName;
    }

    /** Sets the world name. */
    public void c(String name) {
        this.worldName = name;
    }

    /** The world name. */
    public String dK() {
        return this.worldName;
    }

    /** Sets demo mode. */
    public void o(boolean demo) {
        this.demo = demo;
    }

    /** Whether this is a demo. */
    public boolean d7() {
        return this.demo;
    }

    /** Sets whether a bonus chest is made. */
    public void m(boolean bonusChest) {
        this.bonusChest = bonusChest;
    }

    /** Sets the build height limit. */
    public void M(int limit) {
        this.buildLimit = limit;
    }

    /** Sets the player list. */
    public void a(PlayerList playerList) {
        this.playerManager = playerList;
    }

    /** Converts the save if its format is old (nothing is converted here). */
    protected void f(String saveName) {
    }

    /** The save format, which gives each world's save handler. */
    public SaveFormat dT() {
        return this.saveFormat;
    }

    /** Sets the difficulty. */
    public void O(int difficulty) {
        this.difficulty = difficulty;
    }

    /** The difficulty. */
    public int dR() {
        return this.difficulty;
    }

    /** Loads the spawn area of the worlds (nothing is loaded here). */
    protected void dL() {
    }

    public void l(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public void k(boolean spawnAnimals) {
        this.spawnAnimals = spawnAnimals;
    }

    public void r(boolean spawnNPCs) {
        this.spawnNPCs = spawnNPCs;
    }

    public void p(boolean pvp) {
        this.pvp = pvp;
    }

    public void n(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    /** Sets the key pair. */
    public void a(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    /** Creates the worlds. */
    protected abstract void a(String saveName, String worldName, long seed, EntityName worldType);

    /** Starts the server; true when it started. */
    protected abstract boolean dG() throws IOException;

    /** Sets the message of the day. */
    public void else_(String motd) {
        this.motd = motd;
    }

    /** The message of the day. */
    public String en() {
        return this.motd;
    }

    /** One server tick (nothing is run here). */
    public void d2() {
    }

    /** Saves all worlds (nothing is saved here). */
    protected void q(boolean quiet) {
    }

    /** Whether structures are generated. */
    public boolean dM() {
        return false;
    }

    public abstract EntityKind ep();

    /** Whether the worlds are hardcore. */
    public boolean dN() {
        return false;
    }

    /** The data directory. */
    protected File d8() {
        return this.anvilDir;
    }

    /** Whether this is a dedicated server. */
    public boolean ee() {
        return false;
    }

    /** Hands a crash report on (nothing is done here). */
    protected void a(CrashReport crashReport) {
    }

    /** Adds the server's details to a crash report. */
    public CrashReport if__5(CrashReport crashReport) {
        return crashReport;
    }

    /** Whether the snooper is enabled. */
    public boolean a() {
        return false;
    }

    /** Opens the server to the LAN; the address, or null. */
    public String a(EntityKind gameType, boolean cheatsAllowed) {
        return null;
    }

    /** Stops the server (nothing runs here). */
    public void dS() {
    }

    /** Asks the server to shut down (nothing runs here). */
    public void dV() {
    }

    /** Sets the game type. */
    public void if__6(EntityKind gameType) {
    }

    /** The network listen thread. */
    public abstract ServerThread ec();
}
