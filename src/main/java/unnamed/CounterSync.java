/*
 * Forwards a stored integer to mod hooks: activate and deactivate each pass the current value to
 * their own hook, after setValue has set it.
 */
package unnamed;

public class CounterSync implements BufferSwap {

   private boolean enabled;
   private int value;

   public CounterSync() {
      // Checked once here, so later changes to that hook's state are not seen.
      this.enabled = ModHooks.isHookActive(1);
      this.value = 0;
   }

   @Override
   public void activate() {
      if(this.enabled) {
         ModHooks.invokeHook(13, new Object[]{this.value});
      }

   }

   @Override
   public void deactivate() {
      if(this.enabled) {
         ModHooks.invokeHook(14, new Object[]{this.value});
      }

   }

   public void setValue(int value) {
      this.value = value;
   }
}
