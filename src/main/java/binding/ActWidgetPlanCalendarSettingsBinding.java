package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

/**
 * Views of act_widget_plan_calendar_settings (WidgetPlanCalendarSettingsAct): the "show done" and
 * "show repeat" rows with their switches, the description and the confirm button.
 */
public final class ActWidgetPlanCalendarSettingsBinding {
    public final LinearLayout root;
    public final View firstRow, secondRow, firstSwitch, secondSwitch, descriptionText, confirmText;

    public ActWidgetPlanCalendarSettingsBinding(LinearLayout root, LinearLayout firstRow, LinearLayout secondRow, SwitchButton firstSwitch,
                                   SwitchButton secondSwitch, TextView descriptionText, TextView confirmText) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.descriptionText = descriptionText;
        this.confirmText = confirmText;
    }
}
