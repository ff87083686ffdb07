// Stand-in for the game's allowed-character table of typed text: printable characters other than the section sign and DEL.
package unnamed;

public class StringUtil {
    public static boolean isAllowedCharacter(char c) {
        return c >= ' ' && c != '\u00a7' && c != 127;
    }

    /** The text without the characters that may not be typed. */
    public static String filterAllowedCharacters(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (isAllowedCharacter(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** The text without its section-sign formatting codes. */
    public static String stripControlCodes(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
