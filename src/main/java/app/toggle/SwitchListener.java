package app.toggle;

import com.suke.widget.SwitchButton;

/**
 * Listener of a settings switch that only needs the new state.
 */
public interface SwitchListener extends SwitchButton.OnCheckedChangeListener {
    void onSwitchChanged(boolean checked);

    @Override
    default void onCheckedChanged(SwitchButton view, boolean isChecked) {
        onSwitchChanged(isChecked);
    }
}
