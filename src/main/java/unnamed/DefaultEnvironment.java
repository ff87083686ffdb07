/*
 * Empty WorldProvider subclass that adds nothing to the inherited behavior.
 */
package unnamed;

public class DefaultEnvironment extends WorldProvider {
   
}
