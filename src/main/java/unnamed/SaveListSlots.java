/*
 * Shows the owning screen's names and values as two text columns in a scrolling list that ignores
 * clicks and never marks a row selected. Row count and row text are read from ListScreen's static
 * accessors each time they are needed.
 */
package unnamed;

class SaveListSlots extends ScrollableList
{

    public SaveListSlots(ListScreen loadworldgui)
    {
        // The list runs from y 80 down to 40 above the screen bottom, and each row is one pixel
        // taller than the font.
        super(loadworldgui.mc, loadworldgui.width, loadworldgui.height, 80, loadworldgui.height - 40, loadworldgui.textRenderer.fontHeight + 1);
        screen = loadworldgui;
    }

    @Override
    protected int getSize()
    {
        return ListScreen.getNames(screen).size();
    }

    @Override
    protected void elementClicked(int i, boolean flag)
    {
    }

    @Override
    protected boolean isSelected(int i)
    {
        return false;
    }

    @Override
    protected void beforeDraw()
    {
    }

    @Override
    protected void drawSlot(int slotIndex, int i, int j, int k, Tessellator t)
    {
        screen.textRenderer.drawString((String)ListScreen.getNames(screen).get(slotIndex), 10, j, 0xffffff);
        // The row count comes from the names list, so the values list must hold at least as many
        // entries.
        screen.textRenderer.drawString((String)ListScreen.getValues(screen).get(slotIndex), 220, j, 0xffffff);
    }

    @Override
    protected int getScrollbarX()
    {
        return screen.width - 10;
    }

    final ListScreen screen;
}
