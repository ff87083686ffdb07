// Stand-in for the game's list of texture packs: the packs found and the one chosen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TexturePackList {
    private final List entries = new ArrayList();
    private ResourcePack selected;

    public TexturePackList() {
        this.selected = new DefaultTexturePack();
        this.entries.add(this.selected);
    }

    public List getEntries() {
        return this.entries;
    }

    /** Chooses the pack; true when it changed. */
    public boolean select(ResourcePack pack) {
        if (pack == this.selected) {
            return false;
        }
        this.selected = pack;
        return true;
    }

    public ResourcePack getSelected() {
        return this.selected;
    }
}
