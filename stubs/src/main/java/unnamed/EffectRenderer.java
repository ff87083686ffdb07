// Stand-in for the game's particle manager: keeps the particles added (nothing is drawn or ticked).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    public final List<Particle> particles = new ArrayList<Particle>();

    public void addEffect(Particle particle) {
        particles.add(particle);
    }
}
