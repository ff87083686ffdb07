// Stand-in for the game's spider renderer (cave spider and silverfish): draws the spider model.
package unnamed;

public class RenderSpider extends LivingEntityRenderer {
    public RenderSpider() {
        super(new SpiderModel(), 1.0F);
    }
}
