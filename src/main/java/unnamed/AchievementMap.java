/*
 * Reads a classpath resource of "id,name" lines into a map once, when the class creates its shared
 * instance; the static lookup reads that map and returns null for any id that was not loaded.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class AchievementMap {
   public static AchievementMap instance = new AchievementMap();
   private Map achievementNames = new HashMap();

   private AchievementMap() {
      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(AchievementMap.class.getResourceAsStream("/achievement/map.txt")));

         String s;
         while((s = reader.readLine()) != null) {
            String[] as = s.split(",");
            // A line that fails to parse ends loading there; entries read before it stay in the
            // map.
            int i = Integer.parseInt(as[0]);
            this.achievementNames.put(Integer.valueOf(i), as[1]);
         }

         reader.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static String getAchievementName(int id) {
      return (String)instance.achievementNames.get(Integer.valueOf(id));
   }
}
