/*
 * Keeps one renderer per entity class and dispatches drawing to it. prepare must run before each
 * frame: it records the world, textures, font and the interpolated view position and angles, which
 * renderers read through their renderManager field. renderEntityWithLight interpolates the
 * entity's position, sets lightmap coordinates and calls renderEntityAt. renderEntityAt looks up
 * the renderer by class, walking superclasses and caching the result, then calls renderEntity and
 * after it render.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class RenderManager {
	/**
	 * Maps entity classes to Render objects. getRenderer also adds entries for the subclasses it
	 * resolves.
	 */
	private Map renderers = new HashMap();
	/**
	 * The constructor is private, so this field holds the only instance.
	 */
	public static RenderManager instance = new RenderManager();

	private FontRenderer fontRenderer;
	/**
	 * Camera origin that renderEntityWithLight subtracts from entity positions. It is not assigned
	 * in this class.
	 */
	public static double renderPosX;
	public static double renderPosY;
	public static double renderPosZ;

	public TextureManager textureManager;
	public GameSettings gameSettings;
	public World world;
	public EntityLivingBase viewEntity;
	public float entityYaw;
	public float entityPitch;
	/**
	 * Render.render reads shadowsEnabled from this, and prepare reads perspective.
	 */
	public GameSettings renderInfo;
	/**
	 * Interpolated view position; getDistanceSq measures from it.
	 */
	public double posX;
	public double posY;
	public double posZ;

	private RenderManager() {
		renderers.put(CaveSpider.class, new RenderSpider());
		renderers.put(Silverfish.class, new RenderSpider());
		renderers.put(Pig.class, new RenderPig(new ModelPig(), new ModelPig(0.5F), 0.7F));
		renderers.put(Sheep.class, new RenderSheep(new ModelSheep(), new ModelSheepFur(), 0.7F));
		renderers.put(EntitySpider.class, new SpiderRenderer(new ModelQuadruped(), 0.7F));
		renderers.put(MushroomCow.class, new MushroomCowRenderer(new ModelQuadruped(), 0.7F));
		renderers.put(PathfinderMob.class, new PathfinderRenderer(new ModelVillager(), 0.5F));
		renderers.put(EntitySquid.class, new SquidRenderer(new SquidModel(), 0.3F));
		renderers.put(EntityMob.class, new RenderChicken(new ModelChicken(), 0.4F));
		renderers.put(Bat.class, new RenderBat());
		renderers.put(EntityCreeper.class, new CreeperPowerRenderer());
		renderers.put(Ghast.class, new GhastRenderer());
		renderers.put(Snowman.class, new RenderSkeleton());
		renderers.put(Cow.class, new RenderQuadruped(new ModelCow(), 0.5F));
		renderers.put(Mob.class, new MobRenderer());
		renderers.put(Ocelot.class, new RenderQuadruped(new ModelZombie(), 0.5F));
		renderers.put(Slime.class, new RenderSlime(new ModelSlime(16), new ModelSlime(0), 0.25F));
		renderers.put(Villager.class, new VillagerRenderer());
		renderers.put(EntityPlayer.class, new PlayerRenderer());
		renderers.put(Zombie.class, new ScaledMobRenderer(new ModelZombie(), 0.5F, 6.0F));
		renderers.put(EntitySlime.class, new SlimeRenderer());
		renderers.put(Squid.class, new RenderSquid(new ModelSquidBody(), 0.7F));
		renderers.put(Breedable.class, new PassiveMobRenderer());
		renderers.put(EntityEnderman.class, new RenderEnderman());
		renderers.put(EntityLivingBase.class, new LivingEntityRenderer(new ModelBiped(), 0.5F));
		renderers.put(EnderDragon.class, new DragonRenderer());
		renderers.put(EnderCrystal.class, new EnderCrystalRenderer());
		renderers.put(Entity.class, new DefaultEntityRenderer());
		renderers.put(EntityPainting.class, new RenderPainting());
		renderers.put(Arrow.class, new ArrowRenderer());
		renderers.put(ThrownEgg.class, new SpriteRenderer(Items.egg.getIconFromDamage(0)));
		renderers.put(ThrownPotion.class, new SpriteRenderer(Items.potion.getIconFromDamage(0)));
		renderers.put(EntityEnderEye.class, new SpriteRenderer(Items.eyeOfEnder.getIconFromDamage(0)));
		renderers.put(ThrownSnowball.class, new SpriteRenderer(Items.snowball.getIconFromDamage(0)));
		renderers.put(ThrownPearl.class, new SpriteRenderer(154));
		renderers.put(ThrownExpBottle.class, new SpriteRenderer(Items.expBottle.getIconFromDamage(0)));
		renderers.put(EntityArrow.class, new ThrownItemRenderer(2.0F));
		renderers.put(ThrownBlockPlacer.class, new ThrownItemRenderer(0.5F));
		renderers.put(EntityItem.class, new ItemEntityRenderer());
		renderers.put(EntityXPOrb.class, new ExperienceOrbRenderer());
		renderers.put(Wolf.class, new WolfRenderer());
		renderers.put(EntityFallingBlock.class, new FallingBlockRenderer2());
		renderers.put(Bullet.class, new BulletRenderer());
		renderers.put(EntityBoat.class, new BoatRenderer());
		renderers.put(FishingHook.class, new FishingHookRenderer());
		renderers.put(EntityLightningBolt.class, new LightningRenderer());
		// Each registered renderer gets this manager, so texture and world lookups work from the
		// first draw.
		Iterator iterator = renderers.values().iterator();

		while(iterator.hasNext()) {
			Render renderer = (Render)iterator.next();
			renderer.setRenderManager(this);
		}
	}

	public Render getRenderer(Class entityClass) {
		Render entityRenderer = (Render)renderers.get(entityClass);
		// Fall back to the superclass renderer and cache it for this class
		if(entityRenderer == null && entityClass != Entity.class) {
			entityRenderer = getRenderer(entityClass.getSuperclass());
			renderers.put(entityClass, entityRenderer);
		}
		return entityRenderer;
	}

	public Render getRenderer(Entity entity) {
		return getRenderer(entity.getClass());
	}

	public void prepare(World world, TextureManager textureManager, FontRenderer fontRenderer, EntityLivingBase viewEntity, GameSettings renderInfo, float partialTicks) {
		this.world = world;
		this.textureManager = textureManager;
		this.renderInfo = renderInfo;
		this.viewEntity = viewEntity;
		this.fontRenderer = fontRenderer;
		// When sleeping in a bed, yaw is (metadata & 3) * 90 + 180 (metadata 1 gives 270) and
		// pitch is 0. When sleeping anywhere else, the previous frame's angles are kept.
		if(viewEntity.isPlayerSleeping()) {
			if(world.getBlockId(MathHelper.floor(viewEntity.posX), MathHelper.floor(viewEntity.posY), MathHelper.floor(viewEntity.posZ)) == Block.bed.blockID) {
				entityYaw = (world.getBlockMetadata(MathHelper.floor(viewEntity.posX), MathHelper.floor(viewEntity.posY), MathHelper.floor(viewEntity.posZ)) & 3) * 90 + 180;
				entityPitch = 0.0F;
			}
		} else {
			entityYaw = viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks;
			entityPitch = viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks;
		}
		// Perspective 2 turns the yaw around by 180 degrees.
		if(renderInfo.perspective == 2) entityYaw += 180.0F;
		// Interpolates between the previous and current tick; at partialTicks 0.25 the position is
		// a quarter of the way from prevPos to pos.
		posX = viewEntity.prevPosX + (viewEntity.posX - viewEntity.prevPosX) * partialTicks;
		posY = viewEntity.prevPosY + (viewEntity.posY - viewEntity.prevPosY) * partialTicks;
		posZ = viewEntity.prevPosZ + (viewEntity.posZ - viewEntity.prevPosZ) * partialTicks;
	}

	public void renderEntityWithLight(Entity entity, float partialTicks) {
		double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
		double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
		float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
		int brightness = entity.getBrightnessForRender(partialTicks);
		// Burning entities are drawn at full brightness
		if(entity.isBurning()) brightness = 15728880;
		// The remainder and quotient by 65536 split the packed brightness into the two coordinates
		// set on texture unit 1.
		int blockLight = brightness % 65536;
		int skyLight = brightness / 65536;
		MultiTextureHelper.setMultiTexCoord(MultiTextureHelper.textureUnit1, blockLight / 1.0F, skyLight / 1.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		renderEntityAt(entity, x - renderPosX, y - renderPosY, z - renderPosZ, yaw, partialTicks);
	}

	public void renderEntityAt(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// With no renderer, nothing is drawn. Otherwise renderEntity draws the body first, and
		// render then adds shadow and fire.
		Render renderer = getRenderer(entity);
		if(renderer != null) {
			renderer.renderEntity(entity, x, y, z, yaw, partialTicks);
			renderer.render(entity, x, y, z, yaw, partialTicks);
		}
	}

	public void setWorld(World world) {
		this.world = world;
	}

	/**
	 * Returns the squared distance with no square root taken; Render.render divides it by 256.
	 */
	public double getDistanceSq(double x, double y, double z) {
		double dx = x - posX;
		double dy = y - posY;
		double dz = z - posZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public FontRenderer getFontRenderer() {
		return fontRenderer;
	}
}
