/*
 * A base item that renders in full 3D; getPacket returns null here and may be overridden by
 * subclasses.
 */
package unnamed;

public class ItemGeneric extends Items {

    protected ItemGeneric(int shiftedIndex) {
        super(shiftedIndex);
    }

    @Override
    public boolean isFull3D() {
        return true;
    }
    
    public Packet getPacket(ItemStack2 item, World world, EntityPlayer player) {
        return null;
    }
    
}
