/*
 * Plays sound effects, positioned streams and background music through one static paulscode
 * SoundSystem shared by all instances, looking names up in three ResourceRegistry banks that
 * loadSound, loadMusic and loadStreaming fill. updateSettings has to come first, since the playing
 * and option methods read the stored settings; it and onSoundOptionsChanged try to set up the
 * system once a volume is nonzero. The static loaded flag allows a single attempt even if it
 * fails, after which sndSystem stays null and play calls do nothing. Sources are named BgMusic,
 * streaming, and sound_ plus a number.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.codecs.CodecWav;

import java.io.File;
import java.util.Random;

public class SoundManager
{
    /**
     * Static, and created at most once per class load because the loaded flag is static too.
     */
    private static SoundSystem sndSystem;

    /** contains variables to map soundnames to sound files */
    private ResourceRegistry soundEffectBank;

    /** contains variables to map streamnames to sound files */
    private ResourceRegistry musicBank;

    /** contains variables to map streamnames to sound files */
    private ResourceRegistry streamBank;
    /**
     * Cycles 1 to 255 and then 0, so at most 256 effect source names are in use; each new effect
     * takes the next name.
     */
    private int sourceIndex;

    /** a reference to the game settings */
    private GameSettings gameSettings;

    /** whether setting up the sound system has been attempted */
    private static boolean loaded;

    /** contains the RNG (Random Number Generator) */
    private Random rand;

    /** ticks to wait before the next background track may start */
    private int musicDelay;

    public SoundManager()
    {
        this.soundEffectBank = new ResourceRegistry();
        this.musicBank = new ResourceRegistry();
        this.streamBank = new ResourceRegistry();
        this.sourceIndex = 0;
        this.rand = new Random();
        // The first background track waits up to 11999 calls of playBackgroundMusic that find
        // nothing playing.
        this.musicDelay = this.rand.nextInt(12000);
    }

    /**
     * the reference to the game settings is set
     */
    public void updateSettings(GameSettings settings)
    {
        this.musicBank.stripDigits = false;
        this.gameSettings = settings;

        // Set-up is attempted only if no earlier attempt was made, and is skipped when both
        // volumes are 0, in which case onSoundOptionsChanged can start it later.
        if (!loaded && (settings == null || settings.soundVolume != 0.0F || settings.musicVolume != 0.0F))
        {
            this.initSoundSystem();
        }
    }

    /**
     * Sets up the sound system
     */
    private void initSoundSystem()
    {
        try
        {
            // Both volumes are zeroed and saved before the SoundSystem is built, then restored and
            // saved again; if construction throws, the restore is skipped and both stay 0 in
            // memory and in the saved options.
            float soundVolume = this.gameSettings.soundVolume;
            float musicVolume = this.gameSettings.musicVolume;
            this.gameSettings.soundVolume = 0.0F;
            this.gameSettings.musicVolume = 0.0F;
            this.gameSettings.saveOptions();
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            SoundSystemConfig.setCodec("ogg", CodecJOrbis.class);
            SoundSystemConfig.setCodec("mus", UrlOggCodec.class);
            SoundSystemConfig.setCodec("wav", CodecWav.class);
            sndSystem = new SoundSystem();
            this.gameSettings.soundVolume = soundVolume;
            this.gameSettings.musicVolume = musicVolume;
            this.gameSettings.saveOptions();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            System.err.println("error linking with the LibraryJavaSound plug-in");
        }

        // Set after a failure too, so a failed set-up is never retried.
        loaded = true;
    }

    /**
     * Applies changed volume settings, setting up the sound system if needed.
     */
    public void onSoundOptionsChanged()
    {
        if (!loaded && (this.gameSettings.soundVolume != 0.0F || this.gameSettings.musicVolume != 0.0F))
        {
            this.initSoundSystem();
        }

        if (loaded && sndSystem != null)
        {
            // A music volume of 0 stops the background track; any other value is applied to it
            // directly.
            if (this.gameSettings.musicVolume == 0.0F)
            {
                sndSystem.stop("BgMusic");
            }
            else
            {
                sndSystem.setVolume("BgMusic", this.gameSettings.musicVolume);
            }
        }
    }

    /**
     * Cleans up the resources allocated by the sound system.
     */
    public void cleanup()
    {
        // Leaves loaded set, so this manager will not build the system again afterwards.
        if (loaded && sndSystem != null)
        {
            sndSystem.cleanup();
        }
    }

    /**
     * Adds a sound effect to this sound manager.
     */
    public void loadSound(String name, File file)
    {
        this.soundEffectBank.register(name, file);
    }

    /**
     * Adds a music resource to this sound manager.
     */
    public void loadMusic(String name, File file)
    {
        this.musicBank.register(name, file);
    }

    public void loadStreaming(String name, File file)
    {
        this.streamBank.register(name, file);
    }

    /**
     * Starts a random background track once the delay has run out and nothing else is playing.
     */
    public void playBackgroundMusic()
    {
        if (loaded && sndSystem != null && this.gameSettings.musicVolume != 0.0F)
        {
            // The delay counts down only on calls where neither background music nor a stream is
            // playing.
            if (!sndSystem.playing("BgMusic") && !sndSystem.playing("streaming"))
            {
                if (this.musicDelay > 0)
                {
                    --this.musicDelay;
                }
                else
                {
                    // When the bank has nothing to offer, the delay stays at 0 and the pick is
                    // retried on the next call.
                    ResourceLocator track = this.streamBank.pickAny();

                    if (track != null)
                    {
                        // The next track waits 12000 to 23999 idle calls.
                        this.musicDelay = this.rand.nextInt(12000) + 12000;
                        sndSystem.backgroundMusic("BgMusic", track.url, track.name, false);
                        sndSystem.setVolume("BgMusic", this.gameSettings.musicVolume);
                        sndSystem.play("BgMusic");
                    }
                }
            }
        }
    }

    /**
     * Set the listener of sounds
     */
    public void updateListener(EntityLivingBase entity, float partialTicks)
    {
        if (loaded && sndSystem != null && this.gameSettings.soundVolume != 0.0F && entity != null)
        {
            // Yaw and position are interpolated between the last and current tick: prev 10,
            // current 12 and partialTicks 0.25 give 10.5.
            float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
            double x = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
            double y = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
            double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
            // With yaw converted to radians and offset by pi, the look vector works out to (-sin
            // yaw, 0, cos yaw): yaw 0 faces +z and yaw 90 faces -x, while up stays fixed at +y.
            float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float)Math.PI);
            float lookX = -MathHelper.sin(-yaw * 0.017453292F - (float)Math.PI);
            float lookY = 0.0F;
            float lookZ = -cosYaw;
            float upX = 0.0F;
            float upY = 1.0F;
            float upZ = 0.0F;
            sndSystem.setListenerPosition((float)x, (float)y, (float)z);
            sndSystem.setListenerOrientation(lookX, lookY, lookZ, upX, upY, upZ);
        }
    }

    /**
     * Stops the current stream and plays the named one at the given position.
     */
    public void playStreaming(String name, float x, float y, float z, float volume, float pitch)
    {
        // A null name is let through even at sound volume 0, and then it only stops the current
        // stream.
        if (loaded && sndSystem != null && (this.gameSettings.soundVolume != 0.0F || name == null))
        {
            String sourceName = "streaming";

            if (sndSystem.playing(sourceName))
            {
                sndSystem.stop(sourceName);
            }

            if (name != null)
            {
                ResourceLocator stream = this.musicBank.pick(name);

                if (stream != null && volume > 0.0F)
                {
                    // Starting a stream stops the background track, and the stream plays at half
                    // the effect volume.
                    if (sndSystem.playing("BgMusic"))
                    {
                        sndSystem.stop("BgMusic");
                    }

                    sndSystem.newStreamingSource(true, sourceName, stream.url, stream.name, false, x, y, z, 2, 64.0F);
                    sndSystem.setVolume(sourceName, 0.5F * this.gameSettings.soundVolume);
                    sndSystem.play(sourceName);
                }
            }
        }
    }

    /**
     * Plays a sound with the given name at a position, with volume and pitch.
     */
    public void playSoundPositioned(String name, float x, float y, float z, float volume, float pitch)
    {
        if (loaded && sndSystem != null && this.gameSettings.soundVolume != 0.0F)
        {
            ResourceLocator sound = this.soundEffectBank.pick(name);

            if (sound != null && volume > 0.0F)
            {
                this.sourceIndex = (this.sourceIndex + 1) % 256;
                String sourceName = "sound_" + this.sourceIndex;
                // The rolloff distance is 16, scaled by volumes above 1: volume 4 gives 64. Such
                // loud sounds also pass true as newSource's first argument, and their volume is
                // capped at 1 afterwards, so loudness beyond 1 only widens the range.
                float distance = 16.0F;

                if (volume > 1.0F)
                {
                    distance *= volume;
                }

                sndSystem.newSource(volume > 1.0F, sourceName, sound.url, sound.name, false, x, y, z, 2, distance);
                sndSystem.setPitch(sourceName, pitch);

                if (volume > 1.0F)
                {
                    volume = 1.0F;
                }

                sndSystem.setVolume(sourceName, volume * this.gameSettings.soundVolume);
                sndSystem.play(sourceName);
            }
        }
    }

    /**
     * Plays a sound with the specified volume and pitch.
     */
    public void playSound(String name, float volume, float pitch)
    {
        if (loaded && sndSystem != null && this.gameSettings.soundVolume != 0.0F)
        {
            ResourceLocator sound = this.soundEffectBank.pick(name);

            if (sound != null)
            {
                this.sourceIndex = (this.sourceIndex + 1) % 256;
                String sourceName = "sound_" + this.sourceIndex;
                // Created at the origin with zero attenuation arguments; volume is capped at 1 and
                // then quartered, so volume 0.6 with sound volume 0.8 plays at 0.15 * 0.8 = 0.12.
                sndSystem.newSource(false, sourceName, sound.url, sound.name, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);

                if (volume > 1.0F)
                {
                    volume = 1.0F;
                }

                volume *= 0.25F;
                sndSystem.setPitch(sourceName, pitch);
                sndSystem.setVolume(sourceName, volume * this.gameSettings.soundVolume);
                sndSystem.play(sourceName);
            }
        }
    }
}
