/*
 * Handles two replies for the four-quadrant priority settings, chosen by kind. Kind 0 is the
 * upload reply: it logs success, or logs and toasts the failure message. Every other kind is the
 * download reply. It checks the four titles and colours and replaces bad ones with fixed defaults.
 * It then writes the results to the activity's arrays, to the stored settings under Plan_q1_title
 * through Plan_q4_color, and to the on-screen fields and colour swatches. Errors from either
 * request are only logged.
 */
package app.handlers;

import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.zz.studyroom.bean.PlanPriority;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPlanPriority;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class PlanPriorityCallback extends BaseCallback {
    public final PlanPrioritySettingsAct activity;
    public final int kind;
    
    public PlanPriorityCallback(final PlanPrioritySettingsAct activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            default: {
                TextHelper.logConcat("getPriority onError: ", s);
                break;
            }
            case 0: {
                TextHelper.logConcat("updatePriority onError: ", s);
                break;
            }
        }
    }
    
    @Override
    public void onSuccess(final Response response) {
        // Used as the message whenever the body is null, so the logs and the toast always have
        // some text.
        final String s = "response body is null";
        switch (this.kind) {
            case 0: {
                // A null body and an unsuccessful body both take this path; only the second has a
                // server message to show.
                if (response.body() == null || !((RespPlanPriority)response.body()).isSuccess()) {
                    String message = s;
                    if (response.body() != null) {
                        message = ((RespPlanPriority)response.body()).getMsg();
                    }
                    TextHelper.logConcat("updatePriority failed: ", message);
                    StudyRoomHelper.showLongToast(activity, "\u540c\u6b65\u670d\u52a1\u5668 \u81ea\u5b9a\u4e49\u56db\u8c61\u9650\u5931\u8d25\uff1a" + message);
                    break;
                }
                CommonUtils.log("netUpdatePriority Success");
                break;
            }
            default: {
                if (response.body() != null && ((RespPlanPriority)response.body()).isSuccess()) {
                    final PlanPriority data = ((RespPlanPriority)response.body()).getData();
                    // Null data leaves the arrays, settings and views untouched.
                    if (data != null) {
                        // Each title goes through trimOrDefault with its own fallback, in quadrant
                        // order 1 to 4.
                        final String trimOrDefault = PlanPrioritySettingsAct.trimOrDefault(data.getQ1Title(), "\u91cd\u8981\u4e14\u7d27\u6025");
                        final String trimOrDefault2 = PlanPrioritySettingsAct.trimOrDefault(data.getQ2Title(), "\u91cd\u8981\u4e0d\u7d27\u6025");
                        final String trimOrDefault3 = PlanPrioritySettingsAct.trimOrDefault(data.getQ3Title(), "\u4e0d\u91cd\u8981\u4f46\u7d27\u6025");
                        final String trimOrDefault4 = PlanPrioritySettingsAct.trimOrDefault(data.getQ4Title(), "\u4e0d\u91cd\u8981\u4e0d\u7d27\u6025");
                        String q1Color = data.getQ1Color();
                        // The colour must be '#' followed by exactly 6 or 8 hex digits. '#D66767'
                        // and '#80D66767' pass, while '#FFF', 'D66767' or null fall back to this
                        // quadrant's default.
                        if (q1Color == null || !q1Color.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")) {
                            q1Color = "#D66767";
                        }
                        String q2Color = data.getQ2Color();
                        if (q2Color == null || !q2Color.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")) {
                            q2Color = "#DEA13A";
                        }
                        String q3Color = data.getQ3Color();
                        if (q3Color == null || !q3Color.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")) {
                            q3Color = "#617FDE";
                        }
                        String q4Color = data.getQ4Color();
                        if (q4Color == null || !q4Color.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")) {
                            q4Color = "#7DB191";
                        }
                        // Slots 0 to 3 map to quadrants 1 to 4, so both arrays need at least four
                        // slots.
                        activity.quadrantTitles[0] = trimOrDefault;
                        activity.quadrantTitles[1] = trimOrDefault2;
                        activity.quadrantTitles[2] = trimOrDefault3;
                        activity.quadrantTitles[3] = trimOrDefault4;
                        activity.quadrantColors[0] = q1Color;
                        activity.quadrantColors[1] = q2Color;
                        activity.quadrantColors[2] = q3Color;
                        activity.quadrantColors[3] = q4Color;
                        // The same checked values are saved under fixed keys, one title key and
                        // one colour key per quadrant.
                        StudyRoomHelper.putSettingValue("Plan_q1_title", trimOrDefault);
                        StudyRoomHelper.putSettingValue("Plan_q2_title", trimOrDefault2);
                        StudyRoomHelper.putSettingValue("Plan_q3_title", trimOrDefault3);
                        StudyRoomHelper.putSettingValue("Plan_q4_title", trimOrDefault4);
                        StudyRoomHelper.putSettingValue("Plan_q1_color", q1Color);
                        StudyRoomHelper.putSettingValue("Plan_q2_color", q2Color);
                        StudyRoomHelper.putSettingValue("Plan_q3_color", q3Color);
                        StudyRoomHelper.putSettingValue("Plan_q4_color", q4Color);
                        // The views are filled last, from the same values that were just saved.
                        activity.binding.etQ1TitleInline.setText(trimOrDefault);
                        activity.binding.etQ2TitleInline.setText(trimOrDefault2);
                        activity.binding.etQ3TitleInline.setText(trimOrDefault3);
                        activity.binding.etQ4TitleInline.setText(trimOrDefault4);
                        PlanPrioritySettingsAct.applyColorBackground(activity.binding.viewQ1Color, q1Color);
                        PlanPrioritySettingsAct.applyColorBackground(activity.binding.viewQ2Color, q2Color);
                        PlanPrioritySettingsAct.applyColorBackground(activity.binding.viewQ3Color, q3Color);
                        PlanPrioritySettingsAct.applyColorBackground(activity.binding.viewQ4Color, q4Color);
                        // Refresh events are posted only when the title mode setting is 2, and
                        // only after the arrays, settings and views have all been updated.
                        if (StudyRoomHelper.getPlanPriorityTitleMode() == 2) {
                            activity.postRefreshEvents();
                            break;
                        }
                        break;
                    }
                    break;
                }
                else {
                    // Unlike the kind 0 failure path, a failed download is only logged and shows
                    // no toast.
                    String msg = s;
                    if (response.body() != null) {
                        msg = ((RespPlanPriority)response.body()).getMsg();
                    }
                    TextHelper.logConcat("getPriority failed: ", msg);
                    break;
                }
            }
        }
    }
}
