package options;

import com.jaredrummler.android.colorpicker.ColorPanelView;

/** A cell of a colour palette grid; a long press on it shows the hint of its colour panel. */
public final class OptionsHolder {
    public ColorPanelView options;
}
