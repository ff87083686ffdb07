package unnamed;

/**
 * Base class for tile entity renderers.
 */
public abstract class TileEntityRenderer
{
	protected TileEntityRendererDispatcher dispatcher;

	/**
	 * The dispatcher passes coordinates relative to its static player offsets, not world
	 * coordinates.
	 */
	public abstract void renderTileEntityAt(TileEntity entity, double entityX, double entityY, double entityZ, float someFloat);

	/**
	 * Binds the named texture through the dispatcher's texture manager, if it has one.
	 */
	protected void bindTexture(String textureURL)
	{
		// setDispatcher must have run before this. Binding is skipped silently while the
		// dispatcher has no texture manager.
		TextureManager texturemanager = this.dispatcher.textureManager;

		if (texturemanager != null)
		{
			texturemanager.bindTexture(texturemanager.getTexture(textureURL));
		}
	}

	/**
	 * Sets the dispatcher this renderer belongs to.
	 */
	public void setDispatcher(TileEntityRendererDispatcher dispatcher)
	{
		this.dispatcher = dispatcher;
	}

	/**
	 * Sets the world for this renderer.
	 */
	public void setWorld(World world) {}

	/**
	 * get the Font renderer instance via the dispatcher
	 */
	public FontRenderer getRenderEngine()
	{
		return this.dispatcher.getRenderEngine();
	}
}
