/*
 * Static shortcuts that pass a key, with optional format arguments, to one shared I18n instance
 * fetched when the class loads.
 */
package unnamed;

public class Translations {

    private static I18n translator = I18n.getInstance();

    public static String translate(String key) {
        return translator.translate(key);
    }

    public static String translate(String key, Object... args) {
        return translator.translate(key, args);
    }
}
