/*
 * Parses a texture type code into a variant (1, 2 or 4) and a flip flag. Codes other than "2",
 * "4", "F", "2F" and "4F" log a warning and keep variant 1 unflipped, and a null code throws.
 */
package unnamed;

public class NaturalTextureType {

    public int variant = 1;
    public boolean flipped = false;

    public NaturalTextureType(String typ) {
        if (typ.equals("4")) {
            this.variant = 4;
        } else if (typ.equals("2")) {
            this.variant = 2;
        } else if (typ.equals("F")) {
            this.flipped = true;
        } else if (typ.equals("4F")) {
            this.variant = 4;
            this.flipped = true;
        } else if (typ.equals("2F")) {
            this.variant = 2;
            this.flipped = true;
        } else {
            Config.logWarning("Unknown natural texture type: " + typ);
        }
    }

    /**
     * This is true exactly when one of the known codes was parsed.
     */
    public boolean isWild() {
        return (this.variant == 2 || this.variant == 4 || this.flipped);
    }

}
