// Stand-in for the game's translation table: no language files are loaded, so a key translates to itself.
package unnamed;

public class I18n {
    private static final I18n instance = new I18n();

    public static I18n getInstance() {
        return instance;
    }

    public String translate(String key) {
        return key;
    }

    /** The key, with the arguments filled in where it holds format specifiers. */
    public String translate(String key, Object... args) {
        try {
            return String.format(key, args);
        } catch (RuntimeException e) {
            return key;
        }
    }
}
