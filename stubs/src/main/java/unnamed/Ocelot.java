// Stand-in for the game's ocelot.
package unnamed;

public class Ocelot extends Tameable {
    public Ocelot(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        // Gives no kitten, unlike the game's ocelot, which returns a new ocelot.
        return null;
    }
}
