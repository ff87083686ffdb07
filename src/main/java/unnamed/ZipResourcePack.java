/*
 * Reads texture pack resources from a zip archive that is opened on the first lookup and closed
 * with the pack. Paths not found in the archive fall back to the parent's lookup.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourcePack extends TexturePack {

	private ZipFile zipFile;

	public ZipResourcePack(final String name, final File file) {
		super(name, file, file.getName());
	}

	@Override
	public void close(final TextureManager textureManager) {
		super.close(textureManager);
		if (zipFile != null) {
			try {
				zipFile.close();
			} catch (final IOException ignored) {
			}
		}
		// Cleared even if closing failed, so a later lookup reopens the archive.
		zipFile = null;
	}

	@Override
	public InputStream getInputStream(final String path) {
		openZip();
		try {
			// Zip entry names have no leading slash
			final ZipEntry entry = zipFile.getEntry(path.substring(1));
			if (entry != null) {
				return zipFile.getInputStream(entry);
			}
		} catch (final Exception ignored) {
		}
		return super.getInputStream(path);
	}

	private void openZip() {
		// If opening fails the field stays null, getEntry then throws, and the catch sends the
		// lookup to the parent.
		if (zipFile == null) {
			try {
				zipFile = new ZipFile(file);
			} catch (final IOException ignored) {
			}
		}
	}

}
