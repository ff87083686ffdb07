// Stand-in for the game's wolf.
package unnamed;

public class Wolf extends Tameable {
    public Wolf(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        return null;
    }
}
