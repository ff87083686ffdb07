/*
 * Registers resource files under grouping keys derived from their paths and picks one at random,
 * either from a key's group or from all registered resources. Each registration goes into both the
 * per-key list and the full list, and it increments count.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ResourceRegistry {
	private Random random;
	private Map resourcesByKey;
	private List allResources;
	public int count;

	public boolean stripDigits;

	public ResourceRegistry() {
		random = new Random();
		resourcesByKey = new HashMap();
		allResources = new ArrayList();
		count = 0;
		stripDigits = true;
	}

	public ResourceLocator register(String paramPath, File paramFile) {
		try {
			String path = paramPath;
			// The key runs up to the first dot of the whole path, so a path with no dot makes
			// substring throw.
			String key = paramPath.substring(0, paramPath.indexOf("."));

			if(stripDigits) {
				// With stripDigits set, "sound/step/grass3.ogg" yields "sound/step/grass"; a key
				// made only of digits runs down to an empty string, and charAt(-1) then throws.
				while(Character.isDigit(key.charAt(key.length() - 1))) {
					key = key.substring(0, key.length() - 1);
				}
			}

			// Slashes become dots, so the example key becomes "sound.step.grass".
			key = key.replaceAll("/", ".");
			if(!resourcesByKey.containsKey(key)) {
				resourcesByKey.put(key, new ArrayList());
			}

			// The same path may be registered more than once, adding one more entry to its group
			// each time.
			ResourceLocator resource = new ResourceLocator(path, paramFile.toURI().toURL());
			((List)resourcesByKey.get(key)).add(resource);
			allResources.add(resource);
			count++;
			return resource;
		} catch(MalformedURLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public ResourceLocator pick(String key) {
		List list = (List)resourcesByKey.get(key);
		// Returns null for an unknown key, and otherwise picks uniformly from that key's group.
		return list == null ? null : (ResourceLocator)list.get(random.nextInt(list.size()));

	}

	/**
	 * Returns null when nothing is registered.
	 */
	public ResourceLocator pickAny() {
		return allResources.isEmpty() ? null : (ResourceLocator)allResources.get(random.nextInt(allResources.size()));
	}
}
