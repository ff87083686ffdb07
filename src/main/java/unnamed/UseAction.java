/*
 * Ways an item can be used; copyValues returns a fresh array.
 */
package unnamed;

public enum UseAction {
   none,
   eat,
   drink,
   block,
   bow;

   public static UseAction[] copyValues() {
      return (UseAction[])values().clone();
   }
}
