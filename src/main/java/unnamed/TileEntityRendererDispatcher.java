package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * Finds and calls the renderer for each tile entity class.
 */
public class TileEntityRendererDispatcher
{
	/**
	 * Keyed by class. Lookups also store results for subclasses here, including null when nothing
	 * matched.
	 */
	private Map renderers = new HashMap();
	/** the instance of TileEntityRenderDispatcher */
	public static TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();

	/** the FontRenderer instance */
	private FontRenderer renderEngine;
	/** X offset subtracted from tile entity positions when rendering */
	public static double staticPlayerX;
	/** Y offset subtracted from tile entity positions when rendering */
	public static double staticPlayerY;

	/** Z offset subtracted from tile entity positions when rendering */
	public static double staticPlayerZ;
	/** the instance of the Render Engine */
	public TextureManager textureManager;
	/** the instance of the World */
	public World world;
	/** the instance of EntityLiving */
	public EntityLivingBase viewEntity;
	/**
	 * player Rotation Yaw + (last -current rotation yaw)
	 * being multiplied by renderPartialTicks
	 */
	public float interpYaw;

	/**
	 * player Rotation Pitch + (last -current rotation pitch)
	 * being multiplied by renderPartialTicks
	 */
	public float interpPitch;

	/**
	 *  player X Position + (last -current position X)
	 * being multiplied by renderPartialTicks
	 */
	public double interpX;

	/**
	 * player Y Position + (last -current position Y)
	 * being multiplied by renderPartialTicks
	 */
	public double interpY;

	/**
	 * player Z Position + (last -current position Z)
	 * being multiplied by renderPartialTicks
	 */
	public double interpZ;

	/**
	 * contructor ; assigns the TileEntityRenderers and set this as the TileEntityRendererDispatcher
	 */
	private TileEntityRendererDispatcher()
	{
		this.renderers.put(TileEntitySign.class, new SignRenderer());
		this.renderers.put(MobSpawnerTileEntity.class, new MobSpawnerRenderer());
		this.renderers.put(PistonMovingPiece.class, new FallingBlockRenderer());
		this.renderers.put(ChestTileEntity.class, new ChestRenderer());
		this.renderers.put(TileEntityPortal.class, new EnderChestRenderer());
		this.renderers.put(TileEntityEnchantTable.class, new EnchantmentTableRenderer());
		this.renderers.put(TileEntityPiston.class, new EndPortalRenderer());
		// Only the instances registered above need the dispatcher. Cached subclass entries reuse
		// these same objects.
		Iterator iterator = this.renderers.values().iterator();

		while (iterator.hasNext())
		{
			TileEntityRenderer tileentityrenderer = (TileEntityRenderer)iterator.next();
			tileentityrenderer.setDispatcher(this);
		}
	}

	/**
	 * Returns the TileEntityRenderer for the given tile entity class (and parent classes)
	 */
	public TileEntityRenderer getRendererForClass(Class clazz)
	{
		TileEntityRenderer tileentityrenderer = (TileEntityRenderer)this.renderers.get(clazz);

		// Walks up the superclass chain until a registered class or TileEntity itself. The result,
		// even null, is cached for the class asked about, so later lookups skip the walk.
		if (tileentityrenderer == null && clazz != TileEntity.class)
		{
			tileentityrenderer = this.getRendererForClass(clazz.getSuperclass());
			this.renderers.put(clazz, tileentityrenderer);
		}

		return tileentityrenderer;
	}

	/**
	 * gets if there is a TileEntityRenderer for this TileEntity
	 */
	public boolean hasRenderer(TileEntity tileEntity)
	{
		return this.getRendererFor(tileEntity) != null;
	}

	/**
	 * Returns the TileEntityRenderer for the specified TileEntity.
	 */
	public TileEntityRenderer getRendererFor(TileEntity tileEntity)
	{
		// A null tile entity has no renderer.
		return tileEntity == null ? null : this.getRendererForClass(tileEntity.getClass());
	}

	public void prepare(World world, TextureManager textureManager, FontRenderer fontRenderer, EntityLivingBase entityLivingBase, float renderPartialTicksindex)
	{
		// Renderers only hear about a world when it changes. FallingBlockRenderer builds a new
		// BlockRenderer on each call.
		if (this.world != world)
		{
			this.setWorld(world);
		}

		this.textureManager = textureManager;
		this.viewEntity = entityLivingBase;
		this.renderEngine = fontRenderer;
		// Interpolates between the last and current tick: prev 10, current 14 and partial 0.25
		// give 11.
		this.interpYaw = entityLivingBase.prevRotationYaw + (entityLivingBase.rotationYaw - entityLivingBase.prevRotationYaw) * renderPartialTicksindex;
        this.interpPitch = entityLivingBase.prevRotationPitch + (entityLivingBase.rotationPitch - entityLivingBase.prevRotationPitch) * renderPartialTicksindex;
        this.interpX = entityLivingBase.prevPosX + (entityLivingBase.posX - entityLivingBase.prevPosX) * renderPartialTicksindex;
        this.interpY = entityLivingBase.prevPosY + (entityLivingBase.posY - entityLivingBase.prevPosY) * renderPartialTicksindex;
        this.interpZ = entityLivingBase.prevPosZ + (entityLivingBase.posZ - entityLivingBase.prevPosZ) * renderPartialTicksindex;
    }

    /**
     * Renders the tile entity if it is close enough to the interpolated view position.
     */
    public void renderEntity(TileEntity entity, float renderPartialTicksindex)
    {
        // Tile entities whose getDistanceFrom value is 4096 or more are not drawn.
        if (entity.getDistanceFrom(this.interpX, this.interpY, this.interpZ) < 4096.0D)
        {
            int brightness = this.world.getLightBrightnessForSkylight(entity.xCoord, entity.yCoord, entity.zCoord, 0);
            // The low and high 16 bits hold the two light-map coordinates. For example, 15728880
            // gives U 240 and V 240.
            int lightU = brightness % 65536;
            int lightV = brightness / 65536;
            MultiTextureHelper.setMultiTexCoord(MultiTextureHelper.textureUnit1, lightU / 1.0F, lightV / 1.0F);
            // Resets the colour to opaque white so a tint from earlier drawing does not carry
            // over.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderTileEntityAt(entity, entity.xCoord - staticPlayerX, entity.yCoord - staticPlayerY, entity.zCoord - staticPlayerZ, renderPartialTicksindex);
        }
    }

    /**
     * Tells this TileEntity to render at an offset from the entity.
     */
    public void renderTileEntityAt(TileEntity entity, double entityX, double entityY, double entityZ, float someFloat)
    {
        TileEntityRenderer tileentityrenderer = this.getRendererFor(entity);

        if (tileentityrenderer != null)
        {
            tileentityrenderer.renderTileEntityAt(entity, entityX, entityY, entityZ, someFloat);
        }
    }

	/**
	 * Changes the world for this TileEntityRendererDispatcher
	 */
	public void setWorld(World world)
	{
		this.world = world;
		Iterator iterator = this.renderers.values().iterator();

		while (iterator.hasNext())
		{
			TileEntityRenderer tileentityrenderer = (TileEntityRenderer)iterator.next();

			// Cached failed lookups put null values in the map, so they are skipped.
			if (tileentityrenderer != null)
			{
				tileentityrenderer.setWorld(world);
			}
		}
	}

	public FontRenderer getRenderEngine()
	{
		return this.renderEngine;
	}
}
