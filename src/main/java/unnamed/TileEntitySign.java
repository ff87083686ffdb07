/*
 * Keeps four lines of sign text, saves them as Text1 to Text4, and sends a copy of them in an
 * update packet. Loading from NBT turns editing off and cuts each line to 15 characters. The
 * accessors read and set editability afterwards.
 */
package unnamed;

public class TileEntitySign extends TileEntity
{
    public String[] signText = {"", "", "", ""};

    public int editLine = -1;

    /** Stores whether the sign may be edited or not */
    private boolean editable = true;

    @Override
    public void writeToNBT(CompoundTag nbt)
    {
        super.writeToNBT(nbt);
        nbt.putString("Text1", this.signText[0]);
        nbt.putString("Text2", this.signText[1]);
        nbt.putString("Text3", this.signText[2]);
        nbt.putString("Text4", this.signText[3]);
    }

    @Override
    public void readFromNBT(CompoundTag nbt)
    {
        // Every sign loaded from NBT starts out not editable; setEditable is the way to turn
        // editing back on.
        this.editable = false;
        super.readFromNBT(nbt);

        for (int i = 0; i < 4; ++i)
        {
            this.signText[i] = nbt.getString("Text" + (i + 1));

            // Only reading truncates: a 20-character line keeps its first 15 characters, while
            // writeToNBT stores whatever signText holds.
            if (this.signText[i].length() > 15)
            {
                this.signText[i] = this.signText[i].substring(0, 15);
            }
        }
    }

    @Override
    public Packet getDescriptionPacket()
    {
        String[] sign = new String[4];
        // The packet gets its own array, so later assignments into signText do not change it.
        System.arraycopy(this.signText, 0, sign, 0, 4);
        return new UpdateSignPacket(this.xCoord, this.yCoord, this.zCoord, sign);
    }

    public boolean isEditable()
    {
        return this.editable;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }
}
