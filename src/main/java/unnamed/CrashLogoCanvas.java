/*
 * Canvas that reads a logo image from the classpath and draws it horizontally centred, 32 pixels
 * below the top edge. It asks layouts for a fixed 100 by 100 pixel area.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

class CrashLogoCanvas extends Canvas {
	private BufferedImage logo;
	public CrashLogoCanvas() {
		// A logo that fails to load is simply not drawn
		try {
            logo = ImageIO.read(Assets.class.getResource("/gui/crash_logo.png"));
        } catch (IOException e) {
        }
        // The requested size is fixed and ignores the image's own dimensions.
        int logoSize = 100;
		setPreferredSize(new Dimension(logoSize, logoSize));
		setMinimumSize(new Dimension(logoSize, logoSize));
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Example: a 60 pixel wide logo on a 200 pixel wide canvas is drawn at x = 100 - 30 = 70.
		if (logo != null)
			g.drawImage(logo, getWidth() / 2 - logo.getWidth() / 2, 32, null);
	}
}
