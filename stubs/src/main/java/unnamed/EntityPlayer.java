// Stand-in for the game's player entity: user name, inventory and its container (slots 36..44 the hotbar), abilities, item in use.
package unnamed;

public abstract class EntityPlayer extends EntityLivingBase {
    public PlayerInventory inventory = new PlayerInventory(this);
    public ContainerPlayer inventoryContainer;
    public Container openContainer;
    public PlayerCapabilities capabilities = new PlayerCapabilities();
    protected FoodStats foodStats = new FoodStats();
    public String username;
    public String skinUrl;
    public String cloakUrl;
    public String playerCloakUrl;
    public int dimension;
    public int score;
    public int experienceLevel;
    public int flyToggleTimer;
    public boolean inPortal;
    public float timeInPortal;
    public float prevTimeInPortal;
    public int timeUntilPortal = 20;
    public double respawnX;
    public double respawnY;
    public double respawnZ;
    public boolean sleeping;
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public FishingHook fishEntity;
    private ItemStack2 itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World world) {
        super(world);
        inventoryContainer = new ContainerPlayer(inventory, !world.isRemote());
        openContainer = inventoryContainer;
        yOffset = 1.62F;
    }

    @Override
    public String getName() {
        return username;
    }

    @Override
    public void onUpdate() {
        if (itemInUse != null) {
            if (itemInUse == inventory.getCurrentItem()) {
                if (--itemInUseCount == 0) {
                    // Reaching zero only ends the use here; the game's player finishes it instead,
                    // so the item takes effect, such as food being eaten.
                    clearItemInUse();
                }
            } else {
                clearItemInUse();
            }
        }
        if (flyToggleTimer > 0) {
            flyToggleTimer--;
        }
        super.onUpdate();
    }

    @Override
    public void updateEntityActionState() {
        super.updateEntityActionState();
        if (isSwingInProgress && ++swingProgressInt >= 8) {
            swingProgressInt = 0;
            isSwingInProgress = false;
        }
    }

    @Override
    public void moveWithHeading(float strafe, float forward) {
        if (capabilities.isFlying) {
            double motionYBefore = motionY;
            float jumpFactor = jumpMovementFactor;
            // Fixed at 0.05 here, the game's default fly speed; the game's player reads its own
            // fly speed from its abilities.
            jumpMovementFactor = 0.05F;
            super.moveWithHeading(strafe, forward);
            motionY = motionYBefore * 0.6D;
            jumpMovementFactor = jumpFactor;
        } else {
            super.moveWithHeading(strafe, forward);
        }
    }

    protected void resetHeight() {
        yOffset = 1.62F;
    }

    @Override
    public ItemStack2 getHeldItem() {
        return inventory.getCurrentItem();
    }

    public ItemStack2 getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void destroyHeldItem() {
        inventory.mainInventory[inventory.currentItem] = null;
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    public void addExhaustion(float amount) {
        if (!capabilities.disableDamage) {
            foodStats.addExhaustion(amount);
        }
    }

    public boolean canEat(boolean always) {
        return (always || foodStats.needFood()) && !capabilities.disableDamage;
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public ItemStack2 getItemInUse() {
        return itemInUse;
    }

    public int getItemInUseCount() {
        return itemInUseCount;
    }

    public int getItemInUseDuration() {
        return isUsingItem() ? itemInUse.getMaxItemUseDuration() - itemInUseCount : 0;
    }

    public void setItemInUse(ItemStack2 stack, int duration) {
        if (stack != inventory.getCurrentItem()) {
            return;
        }
        itemInUse = stack;
        itemInUseCount = duration;
        setEating(true);
    }

    public void clearItemInUse() {
        itemInUse = null;
        itemInUseCount = 0;
        setEating(false);
    }

    public boolean isSleeping() {
        return sleeping;
    }

    @Override
    public boolean isPlayerSleeping() {
        return sleeping;
    }

    /** Starts the arm swing. */
    public void swingItem() {
        if (!isSwingInProgress || swingProgressInt < 0) {
            swingProgressInt = -1;
            isSwingInProgress = true;
        }
    }

    /** How far the arm swing has gone, 0 to 1. */
    public float getSwingProgress(float partialTicks) {
        return isSwingInProgress ? (swingProgressInt + partialTicks) / 8.0F : 0.0F;
    }

    /** Hits the target for the held item's damage (1 with an empty hand). */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        if (target.canBeAttacked()) {
            ItemStack2 stack = inventory.getCurrentItem();
            // Only the item's damage is dealt: unlike the game, there is no critical hit,
            // enchantment bonus or knockback, and the held item is not worn down.
            int damage = stack != null ? stack.getDamageVsEntity(target) : 1;
            target.attackEntityFrom(DamageSource.causePlayerDamage(this), damage);
        }
    }

    public boolean interactWith(Entity entity) {
        // Always false here, so no entity reacts; the game's player hands the interaction on to
        // the entity.
        return false;
    }

    public boolean canHarvestBlock(Block block) {
        if (block.material.isSolid() && block.material != Material.rock && block.material != Material.iron) {
            return true;
        }
        ItemStack2 stack = inventory.getCurrentItem();
        return stack != null && stack.canHarvestBlock(block);
    }

    /** How fast the held item breaks the block (1 with an empty hand). */
    public float getCurrentPlayerStrVsBlock(Block block) {
        ItemStack2 stack = inventory.getCurrentItem();
        return stack != null ? stack.getStrVsBlock(block) : 1.0F;
    }

    public boolean canPlayerEdit(int x, int y, int z) {
        return capabilities.allowEdit;
    }

    public EntityItem dropPlayerItem(ItemStack2 stack) {
        return stack == null ? null : entityDropItem(stack, getEyeHeight() - 0.3F);
    }

    public void sendPlayerAbilities() {
    }

    public void updateCloak() {
    }

    public void closeScreen() {
        openContainer = inventoryContainer;
    }

    public void displayGUIEditSign(TileEntitySign sign) {
    }

    public void displayGUIBook(ItemStack2 book) {
    }

    public void displayGUIChest(Inventory inventory) {
    }

    public void displayGUIWorkbench(int x, int y, int z) {
    }

    public void displayGUIEnchantment(int x, int y, int z) {
    }

    public void displayGUIFurnace(FurnaceEntity furnace) {
    }

    public void displayGUIBrewingStand(BrewingStandTileEntity brewingStand) {
    }

    public void displayGUIDispenser(TileEntityDispenser dispenser) {
    }

    public void displayGUIRecipeHolder(RecipeHolder recipeHolder) {
    }

    public void onCriticalHit(Entity entity) {
    }

    public void onEnchantmentCritical(Entity entity) {
    }

    public void onItemPickup(Entity entity, int count) {
    }

    public void addChatMessage(String message) {
    }

    public void sendChatToPlayer(String message) {
    }

    public boolean canUseCommand(String command) {
        return false;
    }

    public void addStat(Stat stat, int amount) {
    }

    public void removeExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel - levels);
    }

    @Override
    public float getEyeHeight() {
        return 0.12F;
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        // Only the selected slot and dimension are read; the game's player also restores its
        // inventory, experience, food and abilities.
        inventory.currentItem = tag.getInt("SelectedItemSlot");
        dimension = tag.getInt("Dimension");
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        // Only these two values are stored, matching the read above; the game's player writes its
        // inventory and other state too.
        tag.putInt("SelectedItemSlot", inventory.currentItem);
        tag.putInt("Dimension", dimension);
    }

    /** Sends the player to another dimension (dimension travel is the server's; nothing moves here). */
    public void triggerPlate(int dimension) {
    }

    private InventoryEnderChest inventoryEnderChest = new InventoryEnderChest();

    public InventoryEnderChest getInventoryEnderChest() {
        return inventoryEnderChest;
    }

    /** Called when the player has drunk a bucket of milk. */
    public void onPlayerDrank() {
    }
}
