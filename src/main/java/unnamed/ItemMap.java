/*
 * Implements a map item whose damage value names a MapData record, "map_" plus that number, stored
 * in the world. A stack gets its number from world.getUniqueDataId either when crafted (onCreated,
 * centred on the player) or lazily on first lookup (centred on world spawn). Each inventory tick,
 * onUpdate resolves the record and lets it track the holding player. For the selected item,
 * updateMapData redraws one sixteenth of the pixel columns around the entity and marks the changed
 * rows dirty. getPacket turns the record's update bytes into a DataPacket.
 */
package unnamed;

public class ItemMap extends ItemGeneric
{
    protected ItemMap(int itemId)
    {
        super(itemId);
        setMaxStackSize(1);
        setCreativeTab(CreativeTabs.MISC);
    }

    /**
     * Looks up "map_" + damage. If it is missing, a new map is stored under that name; no stack is
     * changed.
     */
    public static MapData getMapData(short itemDamage, World world)
    {
        // Unlike the stack overload, a missing record gets MapData's default centre, scale and
        // dimension, and keeps the number passed in as its name.
        MapData mapData = (MapData)world.loadData(MapData.class, "map_" + itemDamage);

        if(mapData == null)
        {
            String mapName = "map_" + itemDamage;
            mapData = new MapData(mapName);
            world.setData(mapName, mapData);
        }

        return mapData;
    }

    /**
     * When no record exists, the stack's damage is overwritten with a freshly allocated id, so the
     * caller's stack changes and later lookups find the new record.
     */
    public MapData getMapData(ItemStack2 itemstack, World world)
    {
        MapData mapData = (MapData)world.loadData(MapData.class, "map_" + itemstack.getItemDamage());

        if(mapData == null)
        {
            itemstack.setItemDamage(world.getUniqueDataId("map"));
            String mapName = "map_" + itemstack.getItemDamage();
            mapData = new MapData(mapName);
            mapData.xCenter = world.getWorldInfo().getSpawnX();
            mapData.zCenter = world.getWorldInfo().getSpawnZ();
            // Scale 3 means each pixel covers 1 << 3 = 8 blocks, so the 128-pixel map spans 1024
            // blocks.
            mapData.scale = 3;
            mapData.dimension = (byte)world.dimension.dimensionId;
            mapData.markDirty();
            world.setData(mapName, mapData);
        }

        return mapData;
    }

    public void updateMapData(World world, Entity entity, MapData mapData)
    {
        // Records from another dimension are left untouched.
        if(world.dimension.dimensionId == mapData.dimension)
        {
            int maxWidth = 128;
            int maxHeight = 128;
            int blockScale = 1 << mapData.scale;
            int mapCenterX = mapData.xCenter;
            int mapCenterZ = mapData.zCenter;
            // Converts the entity position to a pixel column, with 64 as the map's middle. For
            // example, at scale 3 with the entity 100 blocks east of xCenter, 100 / 8 = 12 and 12
            // + 64 = 76.
            int vanillaPlayerX = MathHelper.floor(entity.posX - (double)mapCenterX) / blockScale + maxWidth / 2;
            int vanillaPlayerZ = MathHelper.floor(entity.posZ - (double)mapCenterZ) / blockScale + maxHeight / 2;
            // This is the pixel radius redrawn around the entity: 16 at scale 3, halved to 8 when
            // dimensionLoaded is set.
            int radius = 128 / blockScale;

            if(world.dimension.dimensionLoaded)
            {
                radius /= 2;
            }

            mapData.tick++;

            for(int pixelX = vanillaPlayerX - radius + 1; pixelX < vanillaPlayerX + radius; ++pixelX)
            {
                // Only columns whose low four bits match the tick counter are redrawn, so the
                // whole circle is refreshed over 16 consecutive calls.
                if((pixelX & 15) == (mapData.tick & 15))
                {
                    // Starting with min above max means "nothing changed"; the test after the
                    // inner loop relies on this.
                    int minDirtyZ = 255;
                    int maxDirtyZ = 0;
                    double previousAltitude = 0.0D;

                    // The loop starts one row above the circle (pixelZ can be -1) so
                    // previousAltitude is seeded from the northern neighbour. That row is never
                    // written, because of the pixelZ >= 0 test further down.
                    for(int pixelZ = vanillaPlayerZ - radius - 1; pixelZ < vanillaPlayerZ + radius; ++pixelZ)
                    {
                        if(pixelX >= 0 && pixelZ >= -1 && pixelX < maxWidth && pixelZ < maxHeight)
                        {
                            int dx = pixelX - vanillaPlayerX;
                            int dz = pixelZ - vanillaPlayerZ;
                            // Pixels outside a circle of radius - 2 are written only on alternate
                            // checkerboard squares, which gives the map a dithered edge.
                            boolean nearEdge = dx * dx + dz * dz > (radius - 2) * (radius - 2);
                            // mapCenterX / blockScale truncates first, so worldX is always a
                            // multiple of blockScale. With xCenter 0 at scale 3, pixelX 64 gives
                            // worldX 0 and pixelX 65 gives 8.
                            int worldX = (mapCenterX / blockScale + pixelX - maxWidth / 2) * blockScale;
                            int worldZ = (mapCenterZ / blockScale + pixelZ - maxHeight / 2) * blockScale;
                            int red = 0;
                            int green = 0;
                            int blue = 0;
                            int[] blockCounts = new int[256];
                            ChunkSection chunk = world.getChunkFromBlockCoords(worldX, worldZ);

                            if(!chunk.isEmpty())
                            {
                                // These are coordinates inside the chunk. At scale 3 they are 0 or
                                // 8, so adding offsets 0..7 keeps every sample inside the same
                                // 16-wide chunk.
                                int x = worldX & 15;
                                int z = worldZ & 15;
                                int columnDepth = 0;
                                double cumulativeAltitude = 0.0D;

                                if(world.dimension.dimensionLoaded)
                                {
                                    // Pseudo-random dirt/stone pattern instead of sampling the column
                                    int normalizedWorldX = worldX + worldZ * 231871;
                                    // Mixes both coordinates in int arithmetic, which wraps on
                                    // overflow; bit 20 of the result then picks dirt or stone.
                                    normalizedWorldX = normalizedWorldX * normalizedWorldX * 31287121 + normalizedWorldX * 11;

                                    if((normalizedWorldX >> 20 & 1) == 0)
                                    {
                                        blockCounts[Block.dirt.blockID] += 10;
                                    }
                                    else
                                    {
                                        blockCounts[Block.stone.blockID] += 10;
                                    }

                                    // A fixed altitude makes neighbouring cells equal, so the
                                    // slope term below reduces to the checkerboard offset.
                                    cumulativeAltitude = 100.0D;
                                }
                                else
                                {
                                    // Samples every block column in the blockScale by blockScale
                                    // cell that this pixel covers.
                                    for(int offsetX = 0; offsetX < blockScale; ++offsetX)
                                    {
                                        for(int offsetZ = 0; offsetZ < blockScale; ++offsetZ)
                                        {
                                            // Starts one above the height-map value and walks down
                                            // until the block below is neither id 0 nor a material
                                            // whose mapColor is airColor.
                                            int height = chunk.getHeightValue(offsetX + x, offsetZ + z) + 1;
                                            int blockId = 0;

                                            if(height > 1)
                                            {
												int surfaceFound;

                                                do
												{
													surfaceFound = 1;
													blockId = chunk.getBlockId(offsetX + x, height - 1, offsetZ + z);

													if(blockId == 0)
													{
														surfaceFound = 0;
													}
													else if(height > 0 && blockId > 0 && Block.blocksList[blockId].material.mapColor == MapColor.airColor)
													{
														surfaceFound = 0;
													}

													if(surfaceFound == 0)
													{
														--height;

														// Reaching height 0 ends the scan with the last
														// blockId read, which stays 0 for a column with no
														// surface.
														if(height <= 0)
														{
															break;
														}

														blockId = chunk.getBlockId(offsetX + x, height - 1, offsetZ + z);
													}
												}
												while(height > 0 && surfaceFound == 0);

                                                // Only liquid surfaces add to columnDepth, which
                                                // accumulates over the whole cell.
                                                if(height > 0 && blockId != 0 && Block.blocksList[blockId].material.isLiquid())
                                                {
                                                    int depthY = height - 1;
                                                    int depthCounter = 0;
                                                    int belowBlockId;

                                                    // Counts consecutive liquid blocks downward from the
                                                    // surface, at least one. Averaged below, it is used
                                                    // only for water shading.
                                                    do
                                                    {
                                                        belowBlockId = chunk.getBlockId(offsetX + x, depthY--, offsetZ + z);
														++columnDepth;
                                                    }
                                                    while(depthY > 0 && belowBlockId != 0 && Block.blocksList[belowBlockId].material.isLiquid());

                                                }
                                            }

                                            // Adding height / (blockScale * blockScale) for each
                                            // sampled column makes cumulativeAltitude the cell's
                                            // mean surface height.
                                            cumulativeAltitude += (double)height / (double)(blockScale * blockScale);
                                            // Counts the surface block id of each column; id 0
                                            // marks a column with no usable surface.
                                            ++blockCounts[blockId];
                                        }
                                    }
                                }

                                // Turns the summed liquid depth into a per-column average,
                                // truncated to an int.
                                columnDepth /= blockScale * blockScale;
                                red /= blockScale * blockScale;
                                green /= blockScale * blockScale;
                                blue /= blockScale * blockScale;
                                int maxCount = 0;
                                int dominantBlockId = 0;

                                // Picks the most common surface block; because the comparison is
                                // strict, a tie keeps the lower id.
                                for(int blockIndex = 0; blockIndex < 256; ++blockIndex)
                                {
                                    if(blockCounts[blockIndex] > maxCount)
                                    {
                                        dominantBlockId = blockIndex;
                                        maxCount = blockCounts[blockIndex];
                                    }
                                }

                                // Compares this cell's mean height with the previous row's, scaled
                                // by 4 / (blockScale + 4), plus ±0.2 by checkerboard parity. At
                                // scale 3 a rise of 3 blocks gives 3 * 4 / 12 = 1.0, give or take
                                // 0.2, which is above 0.6 and so brightness 2. Flat ground gives
                                // ±0.2 and stays at 1.
                                double slope = (cumulativeAltitude - previousAltitude) * 4.0D / (double)(blockScale + 4) + ((double)(pixelX + pixelZ & 1) - 0.5D) * 0.4D;
                                int brightness = 1;

                                if(slope > 0.6D)
                                {
                                    brightness = 2;
                                }

                                if(slope < -0.6D)
                                {
                                    brightness = 0;
                                }

                                int colorIndex = 0;

                                // A dominant id of 0 keeps colour index 0.
                                if(dominantBlockId > 0)
                                {
                                    MapColor mapcolor = Block.blocksList[dominantBlockId].material.mapColor;

                                    if(mapcolor == MapColor.waterColor)
                                    {
                                        // Water ignores slope and shades by average depth. Depth 2
                                        // on an even square gives 0.2 and the bright shade, depth
                                        // 10 gives at least 1.0 and the dark shade, and values in
                                        // between stay at 1.
                                        double waterAltitude = (double)columnDepth * 0.1D + (double)(pixelX + pixelZ & 1) * 0.2D;
                                        brightness = 1;

                                        if(waterAltitude < 0.5D)
                                        {
                                            brightness = 2;
                                        }

                                        if(waterAltitude > 0.9D)
                                        {
                                            brightness = 0;
                                        }
                                    }

                                    colorIndex = mapcolor.colorIndex;
                                }

								// Updated outside the write test, so row -1 and edge pixels that
								// are not written still feed the next pixel's slope.
								previousAltitude = cumulativeAltitude;

                                // Writes only real rows inside the radius circle, and skips
                                // near-edge pixels on even checkerboard squares.
                                if(pixelZ >= 0 && dx * dx + dz * dz < radius * radius && (!nearEdge || (pixelX + pixelZ & 1) != 0))
                                {
                                    byte oldColor = mapData.colors[pixelX + pixelZ * maxWidth];
                                    // Each colour index has four shade slots; for example, colour
                                    // 5 with brightness 2 becomes byte 22.
                                    byte newColor = (byte)(colorIndex * 4 + brightness);

                                    // Unchanged bytes do not widen the dirty range, so a column
                                    // with no changes is never marked.
                                    if(oldColor != newColor)
                                    {
                                        if(minDirtyZ > pixelZ)
                                        {
                                            minDirtyZ = pixelZ;
                                        }

                                        if(maxDirtyZ < pixelZ)
                                        {
                                            maxDirtyZ = pixelZ;
                                        }

                                        mapData.colors[pixelX + pixelZ * maxWidth] = newColor;
                                    }
                                }
                            }
                        }
                    }

                    if(minDirtyZ <= maxDirtyZ)
                    {
                        // Passes the column and its first and last changed rows to MapData.
                        mapData.markDirtyArea(pixelX, minDirtyZ, maxDirtyZ);
                    }
                }
            }
        }
    }

    /**
     * Called each tick as long the item is on a player inventory. Uses by maps to check if is on a player hand and
     * update it's contents.
     */
    @Override
    public void onUpdate(ItemStack2 itemstack, World world, Entity entity, int slot, boolean isCurrentItem)
    {
        // Everything is skipped while processingLightUpdates is set, including the lazy id
        // allocation in getMapData.
        if(!world.processingLightUpdates)
        {
            MapData mapData = getMapData(itemstack, world);

            if(entity instanceof EntityPlayer)
            {
                // Runs for a player holding the stack in any slot, not only the selected one.
                mapData.updatePlayer((EntityPlayer)entity, itemstack);
            }

            if(isCurrentItem)
            {
                // Only the selected item redraws terrain.
                updateMapData(world, entity, mapData);
            }
        }
    }

    @Override
    public void onCreated(ItemStack2 itemstack, World world, EntityPlayer player)
    {
        // A crafted map always gets a new id and a new record, centred on the player's block
        // position rather than world spawn.
        itemstack.setItemDamage(world.getUniqueDataId("map"));
        String mapName = "map_" + itemstack.getItemDamage();
        MapData mapData = new MapData(mapName);
        // The record is registered before its fields are filled; the same object is changed
        // afterwards, so the stored record carries these values.
        world.setData(mapName, mapData);
        mapData.xCenter = MathHelper.floor(player.posX);
        mapData.zCenter = MathHelper.floor(player.posZ);
        mapData.scale = 3;
        mapData.dimension = (byte)world.dimension.dimensionId;
        mapData.markDirty();
    }

    @Override
    public Packet getPacket(ItemStack2 itemstack, World world, EntityPlayer player)
    {
        byte[] packetData = getMapData(itemstack, world).getUpdatePacket(itemstack, world, player);
        // No update bytes means no packet. Otherwise the map item id, the stack's damage (the
        // record number) and the bytes are sent, with both ids narrowed to short.
        return packetData == null ? null : new DataPacket((short)Items.map.id, (short)itemstack.getItemDamage(), packetData);
    }
}
