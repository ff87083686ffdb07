/*
 * Holds a name paired with a URL, both public and mutable.
 */
package unnamed;

import java.net.URL;

public class ResourceLocator {
   public String name;
   public URL url;

   public ResourceLocator(String name, URL url) {
      this.name = name;
      this.url = url;
   }
}
