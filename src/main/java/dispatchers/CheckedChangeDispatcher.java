package dispatchers;

import app.widget.WidgetHelper;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.adapter.PlanWidgetAdapter;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 23: whether tapping a plan in this plan widget opens its details in the app; the sample
 * list and every widget are refreshed.
 */
public final class CheckedChangeDispatcher implements SwitchButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        WidgetPlanSettingsAct act = (WidgetPlanSettingsAct) target;
        StudyRoomHelper.putSettingValue(act.is_show_detail_plan_key, isChecked);
        PlanWidgetAdapter adapter = act.adapter;
        adapter.loadSamplePlans();
        adapter.notifyDataSetChanged();
        WidgetHelper.notifyAllWidgets(act);
    }
}
