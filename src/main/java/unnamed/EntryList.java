/*
 * Shows the stats in StatRegistry.stats as a scrolling list, one row per stat in registry order.
 * Each row draws the translated stat name at the left. It draws the stat's value at the right,
 * read from the screen's stat manager and formatted by the stat. Even and odd rows use different
 * colours, clicks do nothing and no row is shown as selected.
 */
package unnamed;

class EntryList extends ScrollableList {
    final ContainerScreen screen;

    public EntryList(ContainerScreen screen) {
        // getContentHeight counts 10 pixels per row, matching the last value passed here.
        super(ContainerScreen.getMinecraft(screen), screen.width, screen.height, 32, screen.height - 64, 10);
        this.screen = screen;
        this.setHighlightSelected(false);
    }

    @Override
    protected int getSize() {
        return StatRegistry.stats.size();
    }

    @Override
    protected void elementClicked(int i, boolean b) {
    }

    @Override
    protected boolean isSelected(int i) {
        return false;
    }

    @Override
    protected int getContentHeight() {
        return this.getSize() * 10;
    }

    @Override
    protected void beforeDraw() {
        this.screen.renderBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator) {
        Stat stat = (Stat) StatRegistry.stats.get(index);
        // The colour is picked by index parity, so neighbouring rows alternate.
        this.screen.drawString(ContainerScreen.getFontRenderer(this.screen), Translations.translate(stat.getName()), x + 2, y + 1, index % 2 == 0 ? 16777215 : 9474192);
        String value = stat.formatValue(ContainerScreen.getStatManager(this.screen).readStat(stat));
        // the value is right-aligned in the row
        this.screen.drawString(ContainerScreen.getLabelFontRenderer(this.screen), value, x + 2 + 213 - ContainerScreen.getMeasureFontRenderer(this.screen).getStringWidth(value), y + 1, index % 2 == 0 ? 16777215 : 9474192);
    }
}
