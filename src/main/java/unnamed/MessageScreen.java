/*
 * Shows a translated title and a message wrapped to the screen width, with one button that opens
 * the main menu. init builds that button and the wrapped lines, and drawScreen calls init itself
 * when the lines are still unset.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class MessageScreen extends ButtonScreen
{
	private String title;
	private String messageKey;
	private Object[] messageArgs;
	private List wrappedLines;

	public MessageScreen(String titleKey, String messageKey, Object ... args) {
		this.title = I18n.getInstance().translate(titleKey);
		this.messageKey = messageKey;
		this.messageArgs = args;
	}

	@Override
	protected void keyTyped(char c, int i)
	{
	}

	@Override
	public void init() {
		I18n i18n = I18n.getInstance();
		this.buttons.clear();
		this.buttons.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 120 + 12, i18n.translate("gui.toMenu")));

		// messageArgs is null only if null is passed explicitly, because a call with no extra
		// arguments still gives an empty array.
		if (this.messageArgs != null)
		{
			this.wrappedLines = this.textRenderer.listFormattedStringToWidth(i18n.translate(this.messageKey, this.messageArgs), this.width - 50);
		}
		else
		{
			this.wrappedLines = this.textRenderer.listFormattedStringToWidth(i18n.translate(this.messageKey), this.width - 50);
		}
	}

	@Override
	protected void onButtonPressed(GuiButton i) {
		if (i.id == 0) {
			this.mc.displayGuiScreen(new MainMenuScreen());
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float delta) {
		this.renderBackground();
		this.drawCenteredString(this.textRenderer, this.title, this.width / 2, this.height / 2 - 50, 11184810);
		// Lines start 30 pixels above the centre and step down by the font height. With a height
		// of 240, the title sits at y 70 and the first line at y 90.
		int i = this.height / 2 - 30;

		if (this.wrappedLines == null)
		{
			this.init();
		}

		Iterator iterator = this.wrappedLines.iterator();

		while (iterator.hasNext())
		{
			String s = (String)iterator.next();
			this.drawCenteredString(this.textRenderer, s, this.width / 2, i, 16777215);
			i += this.textRenderer.fontHeight;
		}

		super.drawScreen(mouseX, mouseY, delta);
	}
}
