/*
 * Holds a note value for a block, saves it under the "note" tag, and sends it as a block event
 * together with an instrument chosen from the material underneath. changePitch steps the note
 * through 0 to 24, and readFromNBT clamps stored values into that range.
 */
package unnamed;

public class TileEntityNoteBlock extends TileEntity
{
    /** Note value, kept between 0 and 24. */
    public byte noteValue = 0;

    public boolean triggered = false;

    @Override
    public void writeToNBT(CompoundTag nbt)
    {
        super.writeToNBT(nbt);
        nbt.putByte("note", this.noteValue);
    }

    @Override
    public void readFromNBT(CompoundTag nbt)
    {
        super.readFromNBT(nbt);
        this.noteValue = nbt.getByte("note");

        // Out-of-range stored bytes are clamped rather than wrapped, so 30 reads as 24.
        if (this.noteValue < 0)
        {
            this.noteValue = 0;
        }

        if (this.noteValue > 24)
        {
            this.noteValue = 24;
        }
    }

    /**
     * change pitch by -> (noteValue + 1) % 25
     */
    public void changePitch()
    {
        // 24 wraps to 0, and markDirty runs on every change.
        this.noteValue = (byte)((this.noteValue + 1) % 25);
        this.markDirty();
    }

    public void updateInstrument(World world, int x, int y, int z)
    {
        // Nothing is sent unless the block above is air.
        if (world.getBlockMaterial(x, y + 1, z) == Material.air)
        {
            Material material = world.getBlockMaterial(x, y - 1, z);
            // Materials other than wood, rock, sand and glass give instrument 0. The instrument
            // becomes the event id and the note the event parameter.
            int instrument = 0;

            if (material == Material.wood)
            {
                instrument = 1;
            }

            if (material == Material.rock)
            {
                instrument = 2;
            }

            if (material == Material.sand)
            {
                instrument = 3;
            }

            if (material == Material.glass)
            {
                instrument = 4;
            }

            world.notifyBlockEvent(x, y, z, Block.musicBlock.blockID, instrument, this.noteValue);
        }
    }
}
