/*
 * A horizontal slider whose knob position maps to a value from 0 to 1. A press inside the button
 * sets the value from the mouse x and starts dragging, each redraw while dragging recomputes it,
 * and mouseReleased stops it. Each update passes the ButtonHandler and value to setOptionValue and
 * replaces the label with getOptionText's result.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class SliderButton extends GuiButton {
    /** The value of the slider */
    public float sliderValue = 1.0F;
    /** Is this slider being dragged */
    public boolean dragging = false;
    private ButtonHandler option = null;

    public SliderButton(int id, int x, int y, ButtonHandler option, String text, float value) {
        super(id, x, y, 150, 20, text);

        this.option = option;
        sliderValue = value;
    }

    @Override
    protected int getHoverState(boolean flag) {
        // Hover state is fixed at 0 whatever the mouse position.
        return 0;
    }

    /**
     * Draws the slider knob, updating the value and label while it is being dragged.
     */
    @Override
    protected void renderBackground(Minecraft minecraft, int i, int j) {
        if(!visible)
        {
            return;
        }
        if(dragging)
        {
            // Four pixels are kept at each end for the knob: with x 10 and width 150, a mouse at x
            // 89 gives (89 - 14) / 142, about 0.53.
            sliderValue = (float)(i - (xPosition + 4)) / (float)(width - 8);

            if(sliderValue < 0.0F)
            {
                sliderValue = 0.0F;
            }

            if(sliderValue > 1.0F)
            {
                sliderValue = 1.0F;
            }
            minecraft.kz.setOptionValue(option, sliderValue);
            displayString = minecraft.kz.getOptionText(option);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The 8-pixel knob is drawn as two 4-pixel halves, taken from texture columns 0 and 196 at
        // row 66.
        drawTexturedModalRect(xPosition + (int)(sliderValue * (float)(width - 8)), yPosition, 0, 66, 4, 20);
        drawTexturedModalRect((xPosition + (int)(sliderValue * (float)(width - 8))) + 4, yPosition, 196, 66, 4, 20);
    }

    /**
     * Returns true if the mouse has been pressed on this control
     */
    @Override
    public boolean mousePressed(Minecraft minecraft, int i, int j)
    {
        if(super.mousePressed(minecraft, i, j))
        {
            sliderValue = (float)(i - (xPosition + 4)) / (float)(width - 8);

            if(sliderValue < 0.0F)
            {
                sliderValue = 0.0F;
            }

            if(sliderValue > 1.0F)
            {
                sliderValue = 1.0F;
            }

            minecraft.kz.setOptionValue(option, sliderValue);
            displayString = minecraft.kz.getOptionText(option);
            // Setting dragging here lets renderBackground keep following the mouse until
            // mouseReleased clears it.
            dragging = true;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void mouseReleased(int i, int j)
    {
        dragging = false;
    }
}
