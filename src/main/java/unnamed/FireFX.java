/*
 * Animates a 16×16 texture held in imageData, one RGBA pixel per cell. Each tick blurs the heat
 * grid horizontally, adds a randomly pulsed intensity, swaps buffers and maps the result to bluish
 * pixels. heat and nextHeat double-buffer the grid, while intensity and velocity carry per-cell
 * pulse state across ticks.
 */
package unnamed;

public class FireFX extends TextureFX
{
	protected float[] heat = new float[256];
	protected float[] nextHeat = new float[256];
	protected float[] intensity = new float[256];
	protected float[] velocity = new float[256];

	/**
	 * used for animating the Textures
	 */
	private int tickCount = 0;

	public FireFX()
	{
		super(Block.waterStill.metadataDropped);
	}

	@Override
	public void tick()
	{
		++this.tickCount;
		int i;
		int j;

		// blur each row horizontally and add the intensity
		for (i = 0; i < 16; ++i)
		{
			for (j = 0; j < 16; ++j)
			{
				float sum = 0.0F;
				int k;

				for (k = i - 1; k <= i + 1; ++k)
				{
					// The & 15 wraps columns, so column 0 averages with column 15.
					sum += this.heat[k & 15 | (j & 15) * 16];
				}

				// Dividing by 3.3 rather than 3 makes the blur lose heat: a cell whose neighbours
				// are all 1.0, with no intensity, drops to about 0.91.
				this.nextHeat[i + j * 16] = sum / 3.3F + this.intensity[i + j * 16] * 0.8F;
			}
		}

		for (i = 0; i < 16; ++i)
		{
			for (j = 0; j < 16; ++j)
			{
				// intensity changes after nextHeat has been computed, so these changes show only
				// on the next tick.
				this.intensity[i + j * 16] += this.velocity[i + j * 16] * 0.05F;

				if (this.intensity[i + j * 16] < 0.0F)
				{
					this.intensity[i + j * 16] = 0.0F;
				}

				this.velocity[i + j * 16] -= 0.1F;

				// About one cell in twenty per tick is set back to velocity 0.5, which starts a
				// new pulse.
				if (Math.random() < 0.05D)
				{
					this.velocity[i + j * 16] = 0.5F;
				}
			}
		}

		float[] swap = this.nextHeat;
		this.nextHeat = this.heat;
		this.heat = swap;

		// turn the values into RGBA pixels
		for (j = 0; j < 256; ++j)
		{
			float value = this.heat[j];

			if (value > 1.0F)
			{
				value = 1.0F;
			}

			if (value < 0.0F)
			{
				value = 0.0F;
			}

			// Example: value 0.5 squares to 0.25, giving red 40, green 66, blue 255 and alpha 158.
			float squared = value * value;
			int red = (int)(32.0F + squared * 32.0F);
			int green = (int)(50.0F + squared * 64.0F);
			int blue = 255;
			int alpha = (int)(146.0F + squared * 50.0F);
			int anaglyphRed;
			int anaglyphGreen;
			int anaglyphBlue;

			if (this.grayscale)
			{
				anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				anaglyphGreen = (red * 30 + green * 70) / 100;
				anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[j * 4 + 0] = (byte)red;
			this.imageData[j * 4 + 1] = (byte)green;
			this.imageData[j * 4 + 2] = (byte)blue;
			this.imageData[j * 4 + 3] = (byte)alpha;
		}
	}
}
