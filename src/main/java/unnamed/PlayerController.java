/*
 * Turns the player's block and entity actions into local world changes plus packets sent to the
 * server. Block breaking is kept across calls: startBreakingBlock picks a target,
 * continueBreakingBlock adds hardness each call until progress reaches the threshold, and
 * stopBreakingBlock cancels. Creative mode skips progress and breaks on every hit after a short
 * delay. Most actions first call syncSelectedSlot, so the server learns of a hotbar change before
 * the action that depends on it.
 */
package unnamed;

import com.client.module.ModuleHandler;
import net.minecraft.client.Minecraft;

public class PlayerController {
	private final Minecraft mc;
	private final NetHandler netHandler;
	/**
	 * The coordinates of the block being broken; they start at -1 so no real target matches before
	 * the first hit.
	 */
	private int targetX = -1;
	private int targetY = -1;
	private int targetZ = -1;
	/**
	 * Accumulated hardness toward breaking the target, from 0 to about 1.
	 */
	private float breakProgress = 0.0F;
	private float prevBreakProgress = 0.0F;
	private float hitTicks = 0.0F;
	/**
	 * The number of continueBreakingBlock calls to skip after a break or a creative hit.
	 */
	private int blockHitDelay = 0;
	private boolean isHittingBlock = false;
	private EntityKind gameType = EntityKind.SURVIVAL;
	/**
	 * The last hotbar slot sent to the server; it is compared against the inventory to avoid
	 * sending duplicates.
	 */
	private int lastSelectedSlot = 0;

	public PlayerController(Minecraft mc, NetHandler netHandler) {
		this.mc = mc;
		this.netHandler = netHandler;
	}

	public static void breakBlockIfAllowed(Minecraft minecraft, PlayerController controller, int i, int j, int k, int l)
	{
		// The block is destroyed locally only when the world's tryCollectPlayerItem call returns
		// false.
		if (!minecraft.kT.tryCollectPlayerItem(minecraft.kR, i, j, k, l))
		{
			controller.destroyBlock(i, j, k, l);
		}
	}

	public void applyAbilities(EntityPlayer entityplayer)
	{

		gameType.applyAbilities(entityplayer.capabilities);
	}

	public boolean hasExtendedReach()
	{
		return false;
	}

	public void setGameType(EntityKind gametype)
	{
		this.gameType = gametype;
		this.gameType.applyAbilities(mc.kR.capabilities);
	}

	public void resetRotation(EntityPlayer entityplayer)
	{
		entityplayer.rotationYaw = (-180F);
	}

	public boolean canFly()
	{
		return gameType.allowsFlight();
	}

	/**
	 * The order matters here: the effect is sent and the metadata is read while the block is still
	 * present, and only then is it set to air. The destroy callback runs only if the world reports
	 * a change.
	 */
	public boolean destroyBlock(int x, int y, int z, int side)
	{

		if (gameType.isAdventure())
		{
			return false;
		}
		WorldClient world = mc.kT;
		Block block = Block.blocksList[world.getBlockId(x, y, z)];

		if (block == null)
		{
			return false;
		}

		// block id in the low bits, extra block data shifted into the upper bits
		world.sendAuxSFXNoPlayer(2001, x, y, z, block.blockID + (world.getBlockMetadata(x, y, z) << 12));

		int data = world.getBlockMetadata(x, y, z);
		boolean flag = world.setBlockAndNotify(x, y, z, 0);

		if (flag)
		{
			block.onBlockDestroyedWithMetadata(world, x, y, z, data);
		}

		// Outside creative mode, the held item is notified and, once its stack size hits 0,
		// removed from the hand.
		if (!gameType.isCreativeMode())
		{
			ItemStack2 itemstack = mc.kR.getCurrentEquippedItem();

			if (itemstack != null)
			{
				itemstack.onBlockDestroyed(world, block.blockID, x, y, z, mc.kR);
				if (itemstack.stackSize == 0)
				{
					mc.kR.destroyHeldItem();
				}
			}
		}

		return flag;
	}

	public void startBreakingBlock(int x, int y, int z, int state)
	{

		if (gameType.isAdventure())
		{
			return;
		}

		// Creative hits break at once and set a 5-call delay, which continueBreakingBlock counts
		// down.
		if (gameType.isCreativeMode())
		{
			netHandler.sendPacket(new DiggingPacket(0, x, y, z, state));
			breakBlockIfAllowed(mc, this, x, y, z, state);
			blockHitDelay = 5;
		}
		else if (!isHittingBlock || x != targetX || y != targetY || z != targetZ)
		{
			// A new target, or a first hit: the server is told digging has started, and the best
			// hotbar slot may be chosen first.
			if (ModuleHandler.autoToolModule.isEnabled()) ModuleHandler.selectBestHotbarSlot(x, y, z);

			netHandler.sendPacket(new DiggingPacket(0, x, y, z, state));

			int blockID = mc.kT.getBlockId(x, y, z);

			// The click callback fires only when no progress is carried over.
			if (blockID > 0 && breakProgress == 0.0F)
			{
				Block.blocksList[blockID].onBlockClicked(mc.kT, x, y, z, mc.kR);
			}

			// A relative hardness of 1 or more means the block breaks in a single hit, so no
			// progress is tracked.
			if (blockID > 0 && Block.blocksList[blockID].getPlayerRelativeBlockHardness(mc.kR, mc.kR.worldObj, x, y, z) >= 1.0F)
			{
				destroyBlock(x, y, z, state);
			} else
			{
				isHittingBlock = true;
				targetX = x;
				targetY = y;
				targetZ = z;
				breakProgress = 0.0F;
				prevBreakProgress = 0.0F;
				hitTicks = 0.0F;

				// The crack stage is progress times 10 minus 1; at 0 progress this sends -1,
				// meaning no cracks yet.
				mc.kT.sendAllListenerEvents(mc.kR.entityId, targetX, targetY, targetZ, (int)(breakProgress * 10F) - 1);
			}
		}
	}

	public void stopBreakingBlock()
	{
		if (isHittingBlock)
		{
			// The cancel packet goes out only if a block was being hit, but the local crack
			// overlay is reset to -1 in every case.
			netHandler.sendPacket(new DiggingPacket(1, targetX, targetY, targetZ, -1));
		}
		isHittingBlock = false;
		breakProgress = 0.0F;
		mc.kT.sendAllListenerEvents(mc.kR.entityId, targetX, targetY, targetZ, -1);
	}

	public void continueBreakingBlock(int x, int y, int z, int side)
	{
		syncSelectedSlot();
		// While the delay runs, each call only counts it down; with a delay of 5, the sixth call
		// resumes breaking.
		if (blockHitDelay > 0)
		{
			blockHitDelay--;
			return;
		}

		if (gameType.isCreativeMode())
		{
			blockHitDelay = ModuleHandler.speedMineModule.isEnabled() ? 0 : 5;
			netHandler.sendPacket(new DiggingPacket(0, x, y, z, side));
			breakBlockIfAllowed(mc, this, x, y, z, side);
		}
		else if (x == targetX && y == targetY && z == targetZ)
		{
			// If the target has become air, hitting stops without a packet.
			int currentBlockID = mc.kT.getBlockId(x, y, z);
			if (currentBlockID == 0)
			{
				isHittingBlock = false;
				return;
			}
			Block block = Block.blocksList[currentBlockID];
			breakProgress += block.getPlayerRelativeBlockHardness(mc.kR, mc.kR.worldObj, x, y, z);

			// A break sound plays on every fourth call, when hitTicks is 0, 4, 8 and so on.
			if (hitTicks % 4F == 0 && block != null)
			{

				mc.kw.playSoundPositioned(block.stepSound.getBreakSound(), x + 0.5F, y + 0.5F, z + 0.5F, (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getPitch() * 0.5F);
			}

			hitTicks++;
			// Breaking completes at progress 1.0, or at 0.85 when the speedMine module is enabled;
			// that setting also sets the following delay to 0 instead of 5.
			if (breakProgress >= (ModuleHandler.speedMineModule.isEnabled() ? 0.85F : 1.0F))
			{
				isHittingBlock = false;

				netHandler.sendPacket(new DiggingPacket(2, x, y, z, side));
				destroyBlock(x, y, z, side);
				breakProgress = 0.0F;
				prevBreakProgress = 0.0F;
				hitTicks = 0.0F;
				blockHitDelay = ModuleHandler.speedMineModule.isEnabled() ? 0 : 5;
			}

			// For example, progress 0.47 gives (int)4.7 − 1 = 3 as the crack stage.
			mc.kT.sendAllListenerEvents(mc.kR.entityId, targetX, targetY, targetZ, (int)(breakProgress * 10F) - 1);
		}
		else
		{

			// Hitting a different block restarts at that block, which resets progress.
			startBreakingBlock(x, y, z, side);
		}
	}

	public float getBlockReachDistance()
	{
		return gameType.isCreativeMode() ? 5F : 4.5F;
	}

	public void resetBlockRemoving()
	{
		syncSelectedSlot();
		// The current progress is copied into prevBreakProgress.
		prevBreakProgress = breakProgress;
		mc.kw.playBackgroundMusic();
	}

	private void syncSelectedSlot()
	{
		int i = mc.kR.inventory.currentItem;
		if (i != lastSelectedSlot)
		{
			lastSelectedSlot = i;
			netHandler.sendPacket(new HeldItemChangePacket(lastSelectedSlot));
		}
	}

	public boolean useItemOnBlock(EntityPlayer entityplayer, World world, ItemStack2 itemstack, int x, int y, int z, int side, Vec32 vec)
	{
		syncSelectedSlot();
		// The hit offsets are relative to the block corner; for example, vec.x 10.7 on block x 10
		// gives 0.7.
		float originX = (float)vec.x - x;
		float originY = (float)vec.y - y;
		float originZ = (float)vec.z - z;

		boolean flag = false;
		int blockID = world.getBlockId(x, y, z);

		if (blockID > 0 && Block.blocksList[blockID].onBlockActivated(world, x, y, z, entityplayer, side, originX, originY, originZ))
		{
			flag = true;
		}
		
		// If the block did not react and the held block item cannot be placed at this spot,
		// nothing is sent and false is returned.
		if (!flag && itemstack != null && itemstack.getItem() instanceof ItemBlock &&
		!((ItemBlock)itemstack.getItem()).canPlace(world, x, y, z, side, entityplayer, itemstack)) {
			return false;
		}
		
		// The place packet is sent even when the block itself handled the click, before any item
		// use is tried.
		netHandler.sendPacket(new PlaceBlockPacket(x, y, z, side, entityplayer.inventory.getCurrentSlotIndex(), originX, originY, originZ));

		if (flag)
		{
			return true;
		}

		if (itemstack == null)
		{
			return false;
		}

		if (gameType.isCreativeMode())
		{
			// creative use must not consume the stack: restore damage and size afterwards
			int i2 = itemstack.getItemDamage();
			int j2 = itemstack.stackSize;
			boolean flag2 = itemstack.onItemUse(entityplayer, world, x, y, z, side, originX, originY, originZ);
			itemstack.setItemDamage(i2);
			itemstack.stackSize = j2;
			return flag2;
		}
		else
		{
			return itemstack.onItemUse(entityplayer, world, x, y, z, side, originX, originY, originZ);
		}
	}

	public boolean useItem(EntityPlayer entityplayer, World world, ItemStack2 itemstack) {
		syncSelectedSlot();
		// Using an item with no block target is sent as position -1,-1,-1 with side 255.
		netHandler.sendPacket(new PlaceBlockPacket(-1, -1, -1, 255, entityplayer.inventory.getCurrentSlotIndex(), 0.0F, 0.0F, 0.0F));
		
		int i = itemstack.stackSize;
		ItemStack2 itemstack1 = itemstack.onItemRightClick(world, entityplayer);
		
		// The slot is replaced when right-clicking returned a different stack or changed its size,
		// and an emptied stack is cleared to null.
		if(itemstack1 != itemstack || itemstack1 != null && itemstack1.stackSize != i)
		{
			entityplayer.inventory.mainInventory[entityplayer.inventory.currentItem] = itemstack1;
			
			if(itemstack1.stackSize == 0)
			{
				entityplayer.inventory.mainInventory[entityplayer.inventory.currentItem] = null;
			}
			
			return true;
		}
		
		return false;
	}

	public ClientPlayer createPlayerEntity(World world) {
		return new ClientPlayer(mc, world, mc.kO, netHandler);
	}

	public void attackEntity(EntityPlayer entityplayer, Entity entity)
	{
		syncSelectedSlot();
		netHandler.sendPacket(new UseEntityPacket(entityplayer.entityId, entity.entityId, 1));
		entityplayer.attackTargetEntityWithCurrentItem(entity);
	}

	public boolean interactWithEntity(EntityPlayer entityplayer, Entity entity)
	{
		syncSelectedSlot();
		netHandler.sendPacket(new UseEntityPacket(entityplayer.entityId, entity.entityId, 0));
		return entityplayer.interactWith(entity);
	}

	public ItemStack2 clickInventorySlot(int windowID, int slotID, int button, boolean shift, EntityPlayer player) {
		// The transaction id is taken before the local click so the packet can be matched to the
		// server's reply.
		short tid = player.openContainer.nextTransactionId(player.inventory);
		ItemStack2 result = player.openContainer.slotClick(slotID, button, shift, player);
		netHandler.sendPacket(new BlockPacket(windowID, slotID, button, shift, result, tid));
		return result;
	}

	public void sendButtonClick(int j, int button)
	{
		netHandler.sendPacket(new OffsetPacket(j, button));
	}

	public void sendSetSlot(ItemStack2 itemstack, int i)
	{
		// Setting a slot directly is sent only in creative mode, and a creative drop uses slot -1;
		// otherwise nothing is sent.
		if (gameType.isCreativeMode()) {
			netHandler.sendPacket(new SetEquipmentPacket(i, itemstack));
		}
	}

	public void sendHeldItemDrop(ItemStack2 itemstack)
	{
		if (gameType.isCreativeMode() && itemstack != null) {
			netHandler.sendPacket(new SetEquipmentPacket(-1, itemstack));
		}
	}

	public void sendCloseContainer(EntityPlayer entityplayer)
	{
		syncSelectedSlot();
		// The close action goes out as a digging packet with status 5, position 0,0,0 and side
		// 255.
		netHandler.sendPacket(new DiggingPacket(5, 0, 0, 0, 255));
		entityplayer.closeScreen();
	}

	public boolean canInteract()
	{
		return true;
	}

	public boolean isSurvival()
	{
		return !gameType.isCreativeMode();
	}

	public boolean isCreative()
	{
		return gameType.isCreativeMode();
	}

	public boolean isCreativeAbilities()
	{
		return gameType.isCreativeMode();
	}

	/** Whether the camera is held still (never, for this controller). */
	public boolean isFixedCameraMode()
	{
		return false;
	}
}
