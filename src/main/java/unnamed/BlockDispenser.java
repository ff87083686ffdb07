/*
 * A storage block that fires or drops one item from a random slot of its TileEntityDispenser
 * toward the side it faces. Its facing is stored in metadata as 2 to 5. Placement sets it from the
 * placer's yaw, and onBlockAdded sets it from which horizontal neighbours are opaque. A neighbour
 * change from a block that can provide power, while this block or the one above is powered,
 * schedules a tick. The tick calls dispense, which turns the facing into an x/z step and asks
 * dispenseItem how to handle the stack. Breaking the block scatters every stored stack as item
 * entities before the parent cleanup runs.
 */
package unnamed;

import java.util.Random;

public class BlockDispenser extends TileEntityBlock
{
    /**
     * This generator is used only by breakBlock to scatter the contents; dispensing uses the
     * Random handed to the tick.
     */
    private Random random;

    protected BlockDispenser(int i)
    {
        super(i, Material.rock);
        random = new Random();
        // 45 is the base value for quantityDropped and getItemDropped, which return it, 46 (base +
        // 1) or 62 (base + 17) depending on the side.
        metadataDropped = 45;
        setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public int tickRate()
    {
        // Delay passed to scheduleBlockUpdate when a powered neighbour change arrives.
        return 4;
    }

    @Override
    public int idDropped(int i, Random random1, int x)
    {
        return Block.dispenser.blockID;
    }

    @Override
    public void onBlockAdded(World x, int i, int j, int l)
    {
        super.onBlockAdded(x, i, j, l);
        // The facing is chosen only after the parent's placement work.
        updateFacing(x, i, j, l);
    }

    private void updateFacing(World x, int i, int j, int l)
    {
        // Nothing is changed while processingLightUpdates is set; the same guard starts updateTick
        // and onBlockActivated.
        if (x.processingLightUpdates)
        {
            return;
        }

        int  i1 = x.getBlockId(i, j, l - 1);
        int  j1 = x.getBlockId(i, j, l + 1);
        int  k1 = x.getBlockId(i - 1, j, l);
        int  l1 = x.getBlockId(i + 1, j, l);
        // 3 is the default when no rule matches. Each later check overrides the earlier ones, so
        // the x-axis rules win: opaque blocks at z-1 and at x+1 only give 3 and then 4, ending at
        // 4.
        byte byte0 = 3;

        // An opaque block behind on z-1 with z+1 clear gives 3, which dispense turns into a +z
        // step.
        if (Block.opaqueArray[i1] && !Block.opaqueArray[j1])
        {
            byte0 = 3;
        }

        if (Block.opaqueArray[j1] && !Block.opaqueArray[i1])
        {
            byte0 = 2;
        }

        if (Block.opaqueArray[k1] && !Block.opaqueArray[l1])
        {
            byte0 = 5;
        }

        if (Block.opaqueArray[l1] && !Block.opaqueArray[k1])
        {
            byte0 = 4;
        }

        x.setBlockMetadataWithNotify(i, j, l, byte0);
    }

    @Override
    public int quantityDropped(BlockAccess x, int i, int j, int k, int l)
    {
        // Sides 0 and 1 always give base + 17. Any other side gives base + 1 only when it equals
        // the stored facing: with metadata 3, side 3 gives 46 and side 4 gives 45.
        if (l == 1)
        {
            return metadataDropped + 17;
        }

        if (l == 0)
        {
            return metadataDropped + 17;
        }

        int  i1 = x.getBlockMetadata(i, j, k);
        return l != i1 ? metadataDropped : metadataDropped + 1;
    }

    @Override
    public int getItemDropped(int i)
    {
        // With no world to read, side 3 is taken as the front: sides 0 and 1 give 62, side 3 gives
        // 46 and the rest give 45.
        return i != 1 ? i != 0 ? i != 3 ? metadataDropped : metadataDropped + 1 : metadataDropped + 17 : metadataDropped + 17;
    }

    @Override
    public boolean onBlockActivated(World x, int i, int j, int k, EntityPlayer entityplayer, int l, float hmmm, float hmmmm, float hm)
    {
        if (x.processingLightUpdates)
        {
            return true;
        }

        // A null tile entity skips the GUI, but the click still counts as handled by returning
        // true.
        TileEntityDispenser tileentitydispenser = (TileEntityDispenser)x.getTileEntity(i, j, k);

        if (tileentitydispenser != null)
        {
            entityplayer.displayGUIDispenser(tileentitydispenser);
        }

        return true;
    }

    private void dispense(World x, int i, int j, int k, Random random1)
    {
        int l = x.getBlockMetadata(i, j, k);
        int i1 = 0;
        int j1 = 0;

        // Facing 3 steps +z, 2 steps -z and 5 steps +x. Any other value, including 4, steps -x.
        if (l == 3)
        {
            j1 = 1;
        }
        else if (l == 2)
        {
            j1 = -1;
        }
        else if (l == 5)
        {
            i1 = 1;
        }
        else
        {
            i1 = -1;
        }

        TileEntityDispenser tileentitydispenser = (TileEntityDispenser)x.getTileEntity(i, j, k);

        if (tileentitydispenser != null)
        {
            // A negative slot index means there is nothing to dispense, so only the 1001 sound
            // event is sent.
            int k1 = tileentitydispenser.getRandomSlot();

            if (k1 < 0)
            {
                x.sendAuxSFXNoPlayer(1001, i, j, k, 0);
            }
            else
            {
                // The launch point sits 0.6 blocks out from the block centre along the facing. For
                // facing 5 at i = 10, d = 10 + 0.6 + 0.5 = 11.1.
                double d = (i + i1 * 0.6D) + 0.5D;
                double d1 = j + 0.5D;
                double d2 = (k + j1 * 0.6D) + 0.5D;
                ItemStack2 itemstack = tileentitydispenser.getStack(k1);
                // Result 1 removes one item because it was used. Result 0 removes one and drops it
                // as a loose item with event 1000. Result 2 means the stack was already changed in
                // place, so the slot is left alone.
                int l1 = dispenseItem(tileentitydispenser, x, itemstack, random1, i, j, k, i1, j1, d, d1, d2);

                if (l1 == 1)
                {
                    tileentitydispenser.decrStackSize(k1, 1);
                }
                else if (l1 == 0)
                {
                    ItemStack2 itemstack1 = tileentitydispenser.decrStackSize(k1, 1);
                    dispenseStack(x, itemstack1, random1, 6, i1, j1, d, d1, d2);
                    x.sendAuxSFXNoPlayer(1000, i, j, k, 0);
                }

                // The smoke event packs the direction as (i1 + 1) + (j1 + 1) * 3, a value from 0
                // to 8. Facing 3 (i1 = 0, j1 = 1) gives 1 + 6 = 7.
                x.sendAuxSFXNoPlayer(2000, i, j, k, i1 + 1 + (j1 + 1) * 3);
            }
        }
    }

    @Override
    public void onNeighborBlockChange(World x, int i, int j, int k, int l)
    {
        // The l > 0 test stops a lookup of blocksList[0]. Only a neighbour id whose block can
        // provide power can trigger a dispense, and power is checked here and one block above.
        if (l > 0 && Block.blocksList[l].canProvidePower() && (x.isBlockGettingPowered(i, j, k) || x.isBlockGettingPowered(i, j + 1, k)))
        {
            x.scheduleBlockUpdate(i, j, k, blockID, tickRate());
        }
    }

    @Override
    public void updateTick(World x, int i, int j, int k, Random random1)
    {
        if (x.processingLightUpdates)
        {
            return;
        }

        // Power is checked again at tick time, so a signal that ended during the 4-tick delay
        // dispenses nothing.
        if (x.isBlockGettingPowered(i, j, k) || x.isBlockGettingPowered(i, j + 1, k))
        {
            dispense(x, i, j, k, random1);
        }
    }

    @Override
    public TileEntity createBlockEntity(World x)
    {
        return new TileEntityDispenser();
    }

    @Override
    public void onBlockPlacedBy(World x, int i, int j, int k, EntityLivingBase entityliving)
    {
        // Yaw is rounded to a quadrant, and the & 3 also folds negative values. Yaw 90 gives
        // floor(1.5) = 1, stored as 5. Yaw 350 gives floor(4.39) & 3 = 0, stored as 2. Yaw -90
        // gives floor(-0.5) & 3 = 3, stored as 4.
        int l = MathHelper.floor((entityliving.rotationYaw * 4F) / 360F + 0.5D) & 3;

        if (l == 0)
        {
            x.setBlockMetadataWithNotify(i, j, k, 2);
        }

        if (l == 1)
        {
            x.setBlockMetadataWithNotify(i, j, k, 5);
        }

        if (l == 2)
        {
            x.setBlockMetadataWithNotify(i, j, k, 3);
        }

        if (l == 3)
        {
            x.setBlockMetadataWithNotify(i, j, k, 4);
        }
    }

    @Override
    public void breakBlock(World x, int i, int j, int k, int l, int i1)
    {
        TileEntityDispenser tileentitydispenser = (TileEntityDispenser)x.getTileEntity(i, j, k);

        if (tileentitydispenser != null)
        {
            // Each non-null slot is emptied in chunks of 10 to 30 items, each chunk spawned as its
            // own entity.
            for (int j1 = 0; j1 < tileentitydispenser.getSizeInventory(); j1++)
            {
                ItemStack2 itemstack = tileentitydispenser.getStack(j1);

                if (itemstack == null)
                {
                    continue;
                }

                // The random offsets keep each spawn point between 0.1 and 0.9 inside the block.
                float f = random.nextFloat() * 0.8F + 0.1F;
                float f1 = random.nextFloat() * 0.8F + 0.1F;
                float f2 = random.nextFloat() * 0.8F + 0.1F;

                do
                {
                    if (itemstack.stackSize <= 0)
                    {
                        break;
                    }

                    // The roll is capped by what is left. For example, 25 items with a first roll
                    // of 18 leave 7, which the next roll takes in full.
                    int l1 = random.nextInt(21) + 10;

                    if (l1 > itemstack.stackSize)
                    {
                        l1 = itemstack.stackSize;
                    }

                    // The slot's own stack shrinks, and the loop stops once its size reaches 0.
                    itemstack.stackSize -= l1;
                    EntityItem entityitem = new EntityItem(x, (i + f), (j + f1), (k + f2), new ItemStack2(itemstack.itemId, l1, itemstack.getItemDamage()));

                    if (itemstack.hasTagCompound())
                    {
                        // Each chunk is given a copy() of the stack's tag.
                        entityitem.item.setTagCompound((CompoundTag)itemstack.getTagCompound().copy());
                    }

                    float f3 = 0.05F;
                    entityitem.motionX = (float)random.nextGaussian() * f3;
                    // Gaussian spread of 0.05 on each axis, with an extra 0.2 upward.
                    entityitem.motionY = (float)random.nextGaussian() * f3 + 0.2F;
                    entityitem.motionZ = (float)random.nextGaussian() * f3;
                    x.spawnEntity(entityitem);
                }
                while (true);
            }
        }

        // The parent break runs only after the contents have been dropped.
        super.breakBlock(x, i, j, k, l, i1);
    }

    private static void dispenseStack(World x, ItemStack2 itemstack, Random random1, int l, int i1, int j1, double d, double d1, double d2)
    {
        // The item spawns 0.3 below the launch point.
        EntityItem entityitem = new EntityItem(x, d, d1 - 0.3D, d2, itemstack);
        // Forward speed is 0.2 to 0.3 along the facing step. The Gaussian spread is scaled by l;
        // callers pass 6, giving 0.0075 * 6 = 0.045.
        double d3 = random1.nextDouble() * 0.10000000000000001D + 0.20000000000000001D;
        entityitem.motionX = i1 * d3;
        entityitem.motionY = 0.20000000298023224D;
        entityitem.motionZ = j1 * d3;
        entityitem.motionX += random1.nextGaussian() * 0.0074999998323619366D * l;
        entityitem.motionY += random1.nextGaussian() * 0.0074999998323619366D * l;
        entityitem.motionZ += random1.nextGaussian() * 0.0074999998323619366D * l;
        x.spawnEntity(entityitem);
    }

    // Returns 1 when one item was used up, 0 when the item should be dropped as is, 2 when the stack was changed in place
    private static int dispenseItem(TileEntityDispenser tileentitydispenser, World x, ItemStack2 itemstack, Random random1, int i, int j, int k, int l,
                                    int i1, double d, double d1, double d2)
    {
        // 1.1 is the launch speed and 6 the spread for shoot. Splash potions and experience
        // bottles use 1.375 and 3.0.
        float f  = 1.1F;
        int i2 = 6;

        // Each branch is chosen by the stack's item id; a stack matching no branch reaches the
        // final return 0 and is dropped.
        if (itemstack.itemId == Items.arrow.id)
        {
            Arrow entityarrow = new Arrow(x, d, d1, d2);
            entityarrow.shoot(l, 0.10000000149011612D, i1, f, i2);
            // Arrows fired this way are marked with canBePickedUp = 1.
            entityarrow.canBePickedUp = 1;
            x.spawnEntity(entityarrow);
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.snowball.id)
        {
            ThrownSnowball entitysnowball = new ThrownSnowball(x, d, d1, d2);
            entitysnowball.shoot(l, 0.10000000149011612D, i1, f, i2);
            x.spawnEntity(entitysnowball);
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.egg.id)
        {
            Fireball entityegg = new Fireball(x, d, d1, d2);
            entityegg.shoot(l, 0.10000000149011612D, i1, f, i2);
            x.spawnEntity(entityegg);
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        // Only splash potions are thrown. Other potions fall through every later check and end up
        // dropped with result 0.
        if (itemstack.itemId == Items.potion.id && ItemPotion.isSplashPotion(itemstack.getItemDamage()))
        {
            ThrownPotion entitypotion = new ThrownPotion(x, d, d1, d2, itemstack.getItemDamage());
            entitypotion.shoot(l, 0.10000000149011612D, i1, f * 1.25F, i2 * 0.5F);
            x.spawnEntity(entitypotion);
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.expBottle.id)
        {
            ThrownExpBottle entityexpbottle = new ThrownExpBottle(x, d, d1, d2);
            entityexpbottle.shoot(l, 0.10000000149011612D, i1, f * 1.25F, i2 * 0.5F);
            x.spawnEntity(entityexpbottle);
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.monsterPlacer.id)
        {
            // The creature appears 0.3 forward of the launch point and 0.3 lower.
            ItemSpawnEgg.spawnCreature(x, itemstack.getItemDamage(), (d + l * 0.29999999999999999D), (d1 - 0.29999999999999999D), (d2 + i1 * 0.29999999999999999D));
            x.sendAuxSFXNoPlayer(1002, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.fireballCharge.id)
        {
            // The start point is moved a further 0.3 forward. The flight direction is the facing
            // step plus a Gaussian jitter of 0.05 on each axis.
            d += l * 0.3D;
            d2 += i1 * 0.3D;
            ThrownBlockPlacer entitysmallfireball = new ThrownBlockPlacer(x, d, d1, d2, l + random1.nextGaussian() * 0.05D, random1.nextGaussian() * 0.05D,
                    i1 + random1.nextGaussian() * 0.05D);
            x.spawnEntity(entitysmallfireball);
            x.sendAuxSFXNoPlayer(1009, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.bucketLava.id || itemstack.itemId == Items.bucketWater.id)
        {
            // The bucket's contents are placed at the block in front. On success the slot becomes
            // one empty bucket (result 2); on failure the full bucket is dropped (result 0).
            if (((ItemDye)itemstack.getItem()).applyEffect(x, i, j, k, i + l, j, k + i1))
            {
                itemstack.itemId = Items.bucketEmpty.id;
                itemstack.stackSize = 1;
                return 2;
            }

            return 0;
        }

        if (itemstack.itemId == Items.bucketEmpty.id)
        {
            int j2 = i + l;
            int l1 = k + i1;
            Material material = x.getBlockMaterial(j2, j, l1);
            int j1 = x.getBlockMetadata(j2, j, l1);

            // Only a source block, with metadata 0, of water or lava is taken; anything else drops
            // the empty bucket.
            if (material == Material.water && j1 == 0)
            {
                x.setBlockAndNotify(j2, j, l1, 0);

                // When this was the last empty bucket, the slot turns into one filled bucket in
                // place. When more remain and findSlotForStack finds no slot (< 0), the filled
                // bucket is dropped in front.
                if (--itemstack.stackSize == 0)
                {
                    itemstack.itemId = Items.bucketWater.id;
                    itemstack.stackSize = 1;
                }
                else if (tileentitydispenser.findSlotForStack(new ItemStack2(Items.bucketWater)) < 0)
                {
                    dispenseStack(x, new ItemStack2(Items.bucketWater), random1, 6, l, i1, d, d1, d2);
                }

                return 2;
            }

            if (material == Material.lava && j1 == 0)
            {
                x.setBlockAndNotify(j2, j, l1, 0);

                if (--itemstack.stackSize == 0)
                {
                    itemstack.itemId = Items.bucketLava.id;
                    itemstack.stackSize = 1;
                }
                else if (tileentitydispenser.findSlotForStack(new ItemStack2(Items.bucketLava)) < 0)
                {
                    dispenseStack(x, new ItemStack2(Items.bucketLava), random1, 6, l, i1, d, d1, d2);
                }

                return 2;
            }

            return 0;
        }

        if (itemstack.getItem() instanceof ItemEntityPlacer)
        {
            // The spawn point is 1.8 ahead on a positive axis or 0.8 on a negative one, and
            // centred with 0.5 on the other axis. Facing 5 (l = 1, i1 = 0) gives x = i + 1.8 and z
            // = k + 0.5; facing 4 gives x = i - 0.8.
            double d3 = (i + (l >= 0 ? l * 1.8F : l * 0.8D)) + (Math.abs(i1) * 0.5F);
            double d5 = (k + (i1 >= 0 ? i1 * 1.8F : i1 * 0.8D)) + (Math.abs(l) * 0.5F);
            double d7;

            // This needs wire directly in front (spawn at y = j + 0.5), or air in front with wire
            // below it (y = j - 0.5). Otherwise result 0 drops the item.
            if (RedstoneWire2.isWireAt(x, i + l, j, k + i1))
            {
                d7 = j + 0.5F;
            }
            else if (x.isAirBlock(i + l, j, k + i1) && RedstoneWire2.isWireAt(x, i + l, j - 1, k + i1))
            {
                d7 = (j - 0.5F);
            }
            else
            {
                return 0;
            }

            x.spawnEntity(new EntityFromId(x, d3, d7, d5, ((ItemEntityPlacer)itemstack.getItem()).entityId));
            x.sendAuxSFXNoPlayer(1000, i, j, k, 0);
            return 1;
        }

        if (itemstack.itemId == Items.boat.id)
        {
            double d4 = (i + (l >= 0 ? l * 1.8F : l * 0.8D)) + (Math.abs(i1) * 0.5F);
            double d6 = (k + (i1 >= 0 ? i1 * 1.8F : i1 * 0.8D)) + (Math.abs(l) * 0.5F);
            double d8;

            // Water in front puts the boat at y = j + 1, and air above water puts it at y = j. Any
            // other case drops the boat as an item.
            if (x.getBlockMaterial(i + l, j, k + i1) == Material.water)
            {
                d8 = j + 1;
            }
            else if (x.isAirBlock(i + l, j, k + i1) && x.getBlockMaterial(i + l, j - 1, k + i1) == Material.water)
            {
                d8 = j;
            }
            else
            {
                return 0;
            }

            x.spawnEntity(new EntityBoat(x, d4, d8, d6));
            x.sendAuxSFXNoPlayer(1000, i, j, k, 0);
            return 1;
        }
        else
        {
            return 0;
        }
    }
}
