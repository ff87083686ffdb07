// Stand-in for the game's two-column list screen (names and their values): the lists are reached through static accessors.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListScreen extends ButtonScreen {
    private final List names = new ArrayList();
    private final List values = new ArrayList();
    private SaveListSlots list;

    public void init() {
        this.list = new SaveListSlots(this);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.list != null) {
            this.list.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static List getNames(ListScreen screen) {
        return screen.names;
    }

    static List getValues(ListScreen screen) {
        return screen.values;
    }
}
