// Stand-in for the enchantment helper's synthetic access marker: an empty class that selects the visitors' package constructors.
package unnamed;

final class VisitorAccess {
    private VisitorAccess() {
    }
}
