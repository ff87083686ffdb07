// Stand-in for the game's world selection screen: the save list, the selected row and its buttons; its parts are reached through static accessors.
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectWorldScreen extends ButtonScreen {
    private final List saveList = new ArrayList();
    private int selectedIndex = -1;
    private final DateFormat dateFormat = new SimpleDateFormat();
    /**
     * Kept as the translation key itself, like the button labels in init; the game's screen stores
     * the translated text.
     */
    private final String worldLabel = "selectWorld.world";
    private final String conversionLabel = "selectWorld.conversion";
    private final String[] gameModeNames = new String[] {"gameMode.survival", "gameMode.creative", "gameMode.adventure"};
    private GuiButton selectButton;
    private GuiButton renameButton;
    private GuiButton deleteButton;
    private WorldList worldList;

    /**
     * Unlike the game's screen, no saves are read into saveList, so the list stays empty, and the
     * create and cancel buttons are not added.
     */
    public void init() {
        this.selectButton = new GuiButton(1, this.width / 2 - 154, this.height - 52, 150, 20, "selectWorld.select");
        this.renameButton = new GuiButton(6, this.width / 2 - 154, this.height - 28, 70, 20, "selectWorld.rename");
        this.deleteButton = new GuiButton(2, this.width / 2 - 74, this.height - 28, 70, 20, "selectWorld.delete");
        this.buttons.add(this.selectButton);
        this.buttons.add(this.renameButton);
        this.buttons.add(this.deleteButton);
        this.selectButton.enabled = false;
        this.renameButton.enabled = false;
        this.deleteButton.enabled = false;
        this.worldList = new WorldList(this);
    }

    /** Opens the save at this row: no saves are loaded here. */
    public void selectWorld(int index) {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.worldList != null) {
            this.worldList.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static List getSaveList(SelectWorldScreen screen) {
        return screen.saveList;
    }

    static int setSelectedIndex(SelectWorldScreen screen, int index) {
        return screen.selectedIndex = index;
    }

    static int getSelectedIndex(SelectWorldScreen screen) {
        return screen.selectedIndex;
    }

    static GuiButton getSelectButton(SelectWorldScreen screen) {
        return screen.selectButton;
    }

    static GuiButton getRenameButton(SelectWorldScreen screen) {
        return screen.renameButton;
    }

    static GuiButton getDeleteButton(SelectWorldScreen screen) {
        return screen.deleteButton;
    }

    static String getWorldLabel(SelectWorldScreen screen) {
        return screen.worldLabel;
    }

    static DateFormat getDateFormat(SelectWorldScreen screen) {
        return screen.dateFormat;
    }

    static String getConversionLabel(SelectWorldScreen screen) {
        return screen.conversionLabel;
    }

    static String[] getGameModeNames(SelectWorldScreen screen) {
        return screen.gameModeNames;
    }
}
