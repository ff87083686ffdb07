/*
 * Supplies the scrolling list of saved worlds for its owning world selection screen. It reads that
 * screen's save list, selected index, buttons and labels through static accessors. Rows are 36
 * pixels high, and the content height is the save count times 36, so the two values must change
 * together. A click updates the selection and the button states, and drawSlot renders three text
 * lines per save.
 */
package unnamed;

import java.util.Date;

/*
 * The list of game saves.
 */
class WorldList extends ScrollableList {

    final SelectWorldScreen owner;

    public WorldList(SelectWorldScreen owner) {
        super(owner.mc, owner.width, owner.height, 32, owner.height - 64, 36);
        this.owner = owner;
    }

    @Override
    protected int getSize() {
        return SelectWorldScreen.getSaveList(this.owner).size();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick) {
        SelectWorldScreen.setSelectedIndex(this.owner, index);
        // Select, rename and delete are enabled only for an index inside the list. A double click
        // on such an index also calls selectWorld.
        boolean validSelection = SelectWorldScreen.getSelectedIndex(this.owner) >= 0 && SelectWorldScreen.getSelectedIndex(this.owner) < this.getSize();
        SelectWorldScreen.getSelectButton(this.owner).enabled = validSelection;
        SelectWorldScreen.getRenameButton(this.owner).enabled = validSelection;
        SelectWorldScreen.getDeleteButton(this.owner).enabled = validSelection;

        if (doubleClick && validSelection) {
            this.owner.selectWorld(index);
        }
    }

    @Override
    protected boolean isSelected(int index) {
        return index == SelectWorldScreen.getSelectedIndex(this.owner);
    }

    @Override
    protected int getContentHeight() {
        return SelectWorldScreen.getSaveList(this.owner).size() * 36;
    }

    @Override
    protected void beforeDraw() {
        this.owner.renderBackground();
    }

    @Override
    protected void drawSlot(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator) {
        SaveInfo save = (SaveInfo)SelectWorldScreen.getSaveList(this.owner).get(slotIndex);
        String name = save.getDisplayName();

        // An unnamed save falls back to the world label plus a 1-based number, so slot 0 shows the
        // label followed by " 1".
        if (name == null || MathHelper.isEmpty(name)) {
            name = SelectWorldScreen.getWorldLabel(this.owner) + " " + (slotIndex + 1);
        }

        String details = save.getFileName();
        details = details + " (" + SelectWorldScreen.getDateFormat(this.owner).format(new Date(save.getLastPlayed()));
        details = details + ")";
        String mode = "";

        // A locked save shows only the conversion label with a trailing space. Otherwise the mode
        // name is looked up by mode id. Hardcore replaces that name with the translated hardcore
        // label, and cheats append a comma and the cheats label.
        if (save.isLocked()) {
            mode = SelectWorldScreen.getConversionLabel(this.owner) + " " + mode;
        } else {
            mode = SelectWorldScreen.getGameModeNames(this.owner)[save.getType().getModeId()];

            if (save.isHardcore()) {
                mode = "\u00a74" + Translations.translate("gameMode.hardcore") + "\u00a7r";
            }

            if (save.isCheatsEnabled()) {
                mode = mode + ", " + Translations.translate("selectWorld.cheats");
            }
        }

        // Name, file details and mode are drawn at y + 1, y + 12 and y + 22 within the 36-pixel
        // row.
        this.owner.drawString(this.owner.textRenderer, name, x + 2, y + 1, 16777215);
        this.owner.drawString(this.owner.textRenderer, details, x + 2, y + 12, 8421504);
        this.owner.drawString(this.owner.textRenderer, mode, x + 2, y + 12 + 10, 8421504);
    }
}
