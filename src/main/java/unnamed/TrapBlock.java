/*
 * The item form of a block with subtypes, which can turn a placed sourceBlock into targetBlock.
 * Block metadata holds a rotation in its low three bits and an inverted flag in bit 8, and a
 * conversion needs the rotation to equal the held stack's damage. onItemUse tries the clicked
 * block, then the block beside the clicked face through tryPlaceSpecial, and otherwise uses normal
 * placement. canPlace runs the same tests without changing the world.
 */
package unnamed;

public class TrapBlock extends ItemBlock
{
    
    /**
     * When true, onItemUse goes straight to the inherited placement and skips every conversion.
     */
    private final boolean vanillaBehavior;
    private final SlabBlock sourceBlock;
    private final SlabBlock targetBlock;
    
    public TrapBlock(int id, SlabBlock sourceBlock, SlabBlock targetBlock, boolean vanillaBehavior)
    {
        super(id);
        this.sourceBlock = sourceBlock;
        this.targetBlock = targetBlock;
        this.vanillaBehavior = vanillaBehavior;
        setMaxDamage(0);
        setHasSubtypes(true);
    }
    
    @Override
    public int getIconFromDamage(int damage)
    {
        // Looks up this item's block in blocksList and asks it for the icon with side 2.
        return Block.blocksList[getBlockId()].damageDropped(2, damage);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
    
    @Override
    public String getUnlocalizedName(ItemStack2 stack)
    {
        // The name comes from sourceBlock for the stack's damage value, not from the inherited
        // name.
        return sourceBlock.getSideName(stack.getItemDamage());
    }
    
    @Override
    public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float xFrac, float yFrac, float zFrac)
    {
        if (vanillaBehavior) return super.onItemUse(stack, player, world, x, y, z, side, xFrac, yFrac, zFrac);
        // An empty stack can neither place nor convert anything.
        if(stack.stackSize == 0) return false;
        if(!player.canPlayerEdit(x, y, z)) return false;
        
        int block = world.getBlockId(x, y, z);
        int data = world.getBlockMetadata(x, y, z);
        int rotation = data & 0x7; //low three bits
        // Example: metadata 11, binary 1011, gives rotation 3 and inverted true. A block that is
        // not inverted converts only from its top face (side 1), and an inverted one only from its
        // bottom face (side 0).
        boolean inverted = (data & 0x8) != 0; //inverted bit

        //If the source block is clicked on the matching side, replace it with the target block
        if(((side == 1 && !inverted) || (side == 0 && inverted)) && sourceBlock.blockID == block && rotation == stack.getItemDamage())
        {
        	// The block changes only if no entity is inside the target's collision box and
        	// setBlock succeeds; only then does the sound play and one item get used.
        	if(world.checkNoEntityCollision(targetBlock.getCollisionBoundingBox(world, x, y, z)) && world.setBlock(x, y, z, targetBlock.blockID, rotation))
                {
                	// Plays the target's break sound at the block centre, at the mean of its
                	// volume and 1, and at 0.8 times its pitch.
                	world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), targetBlock.stepSound.getBreakSound(), (targetBlock.stepSound.getVolume() + 1.0F) / 2.0F, targetBlock.stepSound.getPitch() * 0.8F);
                    --stack.stackSize;
                }

                // Returns true even when the conversion was blocked, so the click counts as
                // handled and no normal placement follows.
                return true;
        }
        else
        {
            // Normal placement runs only when tryPlaceSpecial finds no matching neighbour.
            return tryPlaceSpecial(stack, player, world, x, y, z, side) ? true : super.onItemUse(stack, player, world, x, y, z, side, xFrac, yFrac, zFrac);
        }
    }
    
    @Override
    public boolean canPlace(World world, int x, int y, int z, int side, EntityPlayer player, ItemStack2 stack)
    {
    	// Keeps the clicked coordinates, because x, y and z are moved below while the inherited
    	// check needs the originals.
    	int repX = x;
        int repY = y;
        int repZ = z;
        
        int block = world.getBlockId(x, y, z);
        int data = world.getBlockMetadata(x, y, z);
        int rotation = data & 0x7; //low three bits
        boolean inverted = (data & 0x8) != 0; //inverted bit
        
        // The same face, block and rotation test as in onItemUse, so a click that would convert
        // reports that placement can go ahead.
        if(((side == 1 && !inverted) || (side == 0 && inverted)) && sourceBlock.blockID == block && rotation == stack.getItemDamage())
        {
        	return true;
        }
        else
        {
        	// Moves to the block beside the clicked face, as tryPlaceSpecial does.
        	if(side == 0)y--;
            if(side == 1)y++;
            if(side == 2)z--;
            if(side == 3)z++;
            if(side == 4)x--;
            if(side == 5)x++;
        	
        	int block2 = world.getBlockId(x, y, z);
            int data2 = world.getBlockMetadata(x, y, z);
            int rotation2 = data2 & 0x7; //low three bits
            boolean inverted2 = (data2 & 0x8) != 0; //inverted bit
            
            // Tests only the block id and rotation, not the neighbour's inverted bit.
            boolean source2 = sourceBlock.blockID == block2 && rotation2 == stack.getItemDamage();

        	// Otherwise the inherited rule decides, using the original coordinates.
        	return source2 ? true : super.canPlace(world, repX, repY, repZ, side, player, stack);
        }
    }

    private boolean tryPlaceSpecial(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
    	// Sides 0 to 5 move to -y, +y, -z, +z, -x and +x.
    	if(side == 0)y--;
        if(side == 1)y++;
        if(side == 2)z--;
        if(side == 3)z++;
        if(side == 4)x--;
        if(side == 5)x++;
        
        
        int block = world.getBlockId(x, y, z);
        int data = world.getBlockMetadata(x, y, z);

        int rotation = data & 0x7; //low three bits

        //If the neighbouring block is the source block, replace it with the target block

        if(sourceBlock.blockID == block && rotation == stack.getItemDamage())
        {
        	// The neighbour's inverted bit is not read, so either orientation converts when id and
        	// rotation match. As in onItemUse, the change needs a clear collision box and a
        	// successful setBlock.
        	if(world.checkNoEntityCollision(targetBlock.getCollisionBoundingBox(world, x, y, z)) && world.setBlock(x, y, z, targetBlock.blockID, rotation))
            {
            	world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), targetBlock.stepSound.getBreakSound(), (targetBlock.stepSound.getVolume() + 1.0F) / 2.0F, targetBlock.stepSound.getPitch() * 0.8F);
                --stack.stackSize;
            }

            // Returns true once a matching neighbour is found, even if it could not be converted.
            return true;
        }

        // False makes onItemUse fall back to normal placement.
        return false;
    }
}
