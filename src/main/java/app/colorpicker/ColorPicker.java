package app.colorpicker;

import android.app.Dialog;
import android.content.Context;

/**
 * Colour picker dialog. selectedColor is the picked colour; confirming hands it to listener. In live
 * mode every pick is handed over at once as well (applyColor).
 */
public class ColorPicker extends Dialog {
    public interface Listener {
        void onColorPicked(int color);
    }

    public int selectedColor;
    public boolean live;
    public Listener listener;

    public ColorPicker(Context context) {
        super(context);
    }

    public static void confirmSelection(ColorPicker picker, int color) {
        if (picker.listener != null) {
            picker.listener.onColorPicked(color);
        }
    }

    public void applyColor(int color) {
        confirmSelection(this, color);
    }
}
