/*
 * Keeps a list of timed name/address entries plus a dirty flag, with every method synchronized on
 * the book. addEntry derives both the name and the address text from its name argument. If no
 * address comes back it does nothing; a known address only has its timestamp reset; any other
 * address is appended and sets dirty, which stays set until clearDirty.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddressBook {

    private ArrayList entries = new ArrayList();
    boolean dirty;

    public synchronized boolean isDirty() {
        return this.dirty;
    }

    public synchronized void clearDirty() {
        this.dirty = false;
    }

    /**
     * Returns a read-only view backed by the live list, so later additions show through it.
     */
    public synchronized List getEntries() {
        return Collections.unmodifiableList(this.entries);
    }

    public synchronized void addEntry(String name, InetAddress address) {
        String trimmedName = Strings.parseName(name);
        String ip = Strings.parseAddress(name);
        if (ip != null) {
            boolean alreadyExists = false;

            // a known entry is only refreshed, not added again
            Iterator i = this.entries.iterator();
            while (i.hasNext()) {
                TimedEntry entry = (TimedEntry) i.next();
                // Entries match on address text alone, so a known address arriving under a new
                // name keeps its first name.
                if (entry.getValue().equals(ip)) {
                    entry.resetTimestamp();
                    alreadyExists = true;
                    break;
                }
            }

            if (!alreadyExists) {
                this.entries.add(new TimedEntry(trimmedName, ip));
                this.dirty = true;
            }
        }
    }
}
