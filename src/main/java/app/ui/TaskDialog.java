/*
 * Builds a small task-settings dialog whose layout, click handling and width all depend on an
 * integer mode fixed at construction. Each typed constructor inflates one layout and looks up
 * every required child view in a fixed order. When all are found, it stores the views in binding
 * and its state in task and callback, then registers this dialog as the click listener. onClick
 * switches on the same mode, checks the text fields, writes the result into a Task or a repeat
 * flag, notifies the caller's listener and dismisses. show sizes the window to 90 or 95 percent of
 * the screen width, again by mode.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.binding.CallbackAdapter;
import app.holders.TaggedPayload;
import app.calendar.MultiTextWatcher;
import app.handlers.MultiActionHandler;
import app.layouts.DialogTaskSetTotalHourBinding;
import app.databinding.TaskDialogBinding;
import views.ViewFinder;
import app.widgets.NumEditBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TaskDialog extends Dialog implements View.OnClickListener {
    /**
     * Set in the constructor and read by onClick and show to pick a branch. The typed constructors
     * set 8 (unit), 2 (default amount), 6 (total hours), 3 (daily amount), 7 (total number) and 1
     * (white list). Modes 0, 4 and 5 are reachable only through the generic constructor. Any value
     * above 7 falls to the default branches, which serve the unit editor.
     */
    public final int mode;
    /**
     * Holds a different type in each mode, and onClick casts it without any check. Mode 1 keeps
     * the white-list app list here, 2 a DefaultNumSetListener, 3 a ReminderAction, 4 and 5 the list
     * of day cells, 6 an IntStringCallback, 7 a ScoreListener and 8 a UnitChangeCallback. A wrong
     * type shows up as a ClassCastException on the first click.
     */
    public Object callback;
    /**
     * Its contents depend on the mode. Modes 2, 3, 4, 5 and 8 keep the Task being edited here.
     * Modes 6 and 7 keep a target date string, which stays null when the task has no date and is
     * set back to null by iv_close_date. Mode 1 keeps the WhiteListListener given to its
     * constructor.
     */
    public Object task;
    /**
     * Holds the view group that the constructor built for this mode, and onClick casts it back to
     * that type. That is NumEditBinding in mode 2, TaskDialogBinding in mode 3,
     * DialogTaskSetTotalHourBinding in mode 6, TaggedPayload in modes 1 and 7, and CallbackAdapter
     * in mode 8. Modes 4 and 5 instead expect a MultiActionHandler or a RepeatTimesListener that
     * points at a TaskRepeatDialog.
     */
    public Object binding;

    /**
     * Sets only the mode: it inflates no layout and stores no listener, task or binding. A caller
     * using it, as modes 0, 4 and 5 require, must set the content view, register this dialog as
     * click listener and fill callback, task and binding with the types onClick casts to. All of
     * this must happen before the first click arrives.
     */
    public TaskDialog(Context context, int themeResId, int mode) {
        super(context, themeResId);
        this.mode = mode;
    }

    // Returns a context whose ui mode matches the app's own night mode setting.
    private static Context applyNightMode(Context context) {
        // A null context comes straight back, so the white-list constructor then passes null on to
        // the Dialog constructor.
        if (context == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied first, so the context's own resources keep their
        // configuration when the night bits are rewritten below.
        Configuration nightConfiguration = new Configuration(configuration);
        // The app's own preference picks the night mode, not the system setting.
        int nightMode = Configuration.UI_MODE_NIGHT_YES;
        if (!StudyRoomHelper.isDarkModeEnabled()) {
            nightMode = Configuration.UI_MODE_NIGHT_NO;
        }
        int uiMode = nightConfiguration.uiMode;
        // When the night bits already match, the given context is returned unchanged and no
        // new context is created.
        if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == nightMode) {
            return context;
        }
        // Only the night bits are replaced and the UI mode type bits are kept. Example: uiMode 17
        // (type 1, night no) with dark mode on gives (17 & ~48) | 32 = 33.
        nightConfiguration.uiMode = (uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightMode;
        // Layouts inflated through the returned context resolve their resources under the
        // rewritten uiMode instead of the device's current one.
        return context.createConfigurationContext(nightConfiguration);
    }

    /**
     * A single handler serves every clickable view in every mode: the mode picks a branch and the
     * view ID picks the action inside it. An ID that a branch does not list falls through to its
     * return and has no effect. Confirm actions check their input first and return early with a
     * toast or tip, which leaves the dialog open and the Task unchanged. The Task fields are
     * written, the listener called and the dialog dismissed only after every check passes, and in
     * that order.
     */
    @Override
    public final void onClick(View view) {
        Task task;
        switch (this.mode) {
            // Mode 0 handles only iv_close. The generic constructor wires no views, so any other
            // view the caller registers is ignored.
            case 0:
                if (view.getId() == R.id.iv_close) {
                    dismiss();
                    return;
                }
                return;
            // Mode 1 is the white-list dialog. Its binding is cast only once iv_close has been
            // ruled out, so closing works without touching the payload.
            case 1: {
                int id = view.getId();
                if (id == R.id.iv_close) {
                    dismiss();
                } else {
                    TaggedPayload payload = (TaggedPayload) this.binding;
                    // Both branches below try to leave for another screen. The hint text on
                    // payload.third is replaced afterwards in either case, and the dialog stays
                    // open.
                    if (id == R.id.tv_to_home_screen) {
                        // When both device checks hold, MainActivity is started instead of the
                        // home screen. CLEAR_TOP removes any activities stacked above an existing
                        // MainActivity in its task.
                        if (CommonUtils.isXiaomiDevice() && StudyRoomHelper.isHyperOs) {
                            CommonUtils.log("topPackage 小米澎湃系统 应用双开 特殊处理");
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            // NEW_TASK is needed because this dialog's context need not be an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getContext().startActivity(intent);
                        } else {
                            try {
                                // The MAIN action with the HOME category asks the platform for the
                                // launcher, the same screen the home button opens.
                                Intent homeIntent = new Intent("android.intent.action.MAIN");
                                homeIntent.addCategory("android.intent.category.HOME");
                                // If the home screen cannot be started, the error is only printed and
                                // the hint text below still changes.
                                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(homeIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        TextView textView = (TextView) payload.third;
                        textView.setText("再试下点击打开白名单App，看下能否正常打开");
                    } else {
                        // The application's in-VIP-page flag is set before the activity starts,
                        // and the dialog closes only after startActivity returns.
                        if (id == R.id.ll_go_to_vip) {
                            BaseApplication.getInstance().setInVipChargePage(true);
                            Intent vipIntent = new Intent(getContext(), VipChargeActivity.class);
                            vipIntent.setFlags(268435456);
                            getContext().startActivity(vipIntent);
                            dismiss();
                            return;
                        }
                        // Shows the guide section cast from payload.first and loads the guide
                        // image into the drawee view cast from payload.second.
                        if (id == R.id.tv_how_to_set) {
                            ((LinearLayout) payload.first).setVisibility(View.VISIBLE);
                            // The guide image URL goes through ImageUtils.getFullImageUrl before
                            // parsing, and its animations play automatically. The preference
                            // written below is one of the two conditions the constructor uses to
                            // hide this link.
                            Uri uri = Uri.parse(ImageUtils.getFullImageUrl("http://cdn.example/tips_white_list_app_v2.jpeg"));
                            // Each tap builds a new controller from a fresh Fresco builder, and
                            // setController replaces whatever controller the drawee view held
                            // before.
                            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                            controllerBuilder.setUri(uri);
                            controllerBuilder.setAutoPlayAnimations(true);
                            AbstractDraweeController controller = controllerBuilder.build();
                            ((SimpleDraweeView) payload.second).setController(controller);
                            StudyRoomHelper.putPreference("HAS_SHOW_WHITE_LIST_APP_HOW_TO_SET", Boolean.TRUE);
                        }
                    }
                }
                return;
            }
            // Mode 2 edits only the default increment. The empty check comes before parsing, so an
            // empty field gets its own toast instead of the number error. For example, "2.5" is
            // stored as 2.5, while "abc" shows the number toast and leaves the Task as it was.
            case 2: {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    String defaultNum = TextHelper.getInputText(((NumEditBinding) this.binding).second);
                    if (StudyRoomHelper.isEmpty(defaultNum)) {
                        StudyRoomHelper.showToast(getContext(), "未输入默认增加数量");
                        return;
                    }
                    task = (Task) this.task;
                    try {
                        // Double.parseDouble ignores surrounding whitespace and also accepts forms
                        // such as "1e2", which becomes 100.0. Only a NumberFormatException reaches
                        // the toast.
                        task.setDefaultNum(Double.valueOf(Double.parseDouble(defaultNum)));
                    } catch (NumberFormatException e) {
                        StudyRoomHelper.showToast(getContext(), "请输入数字");
                        return;
                    }
                    ((DefaultNumSetListener) this.callback).run();
                    // Dismissal follows the listener, and the listener runs only after
                    // setDefaultNum has succeeded, so it sees the new value.
                    dismiss();
                }
                return;
            }
            // Mode 3 edits the daily target amount, the unit and the default increment together.
            // Each of the two tip close buttons hides its tip row and stores a preference. The
            // constructor reads that preference, so the tip stays hidden in later dialogs too.
            case 3: {
                int id = view.getId();
                if (id == R.id.iv_close_tips) {
                    ((LinearLayout) ((TaskDialogBinding) this.binding).fifth).setVisibility(View.GONE);
                    StudyRoomHelper.putPreference("TASK_ONE_DAY_TYPE_TIPS_HAS_SHOW", Boolean.TRUE);
                } else if (id == R.id.iv_close_tips_for_num) {
                    ((LinearLayout) ((TaskDialogBinding) this.binding).sixth).setVisibility(View.GONE);
                    StudyRoomHelper.putPreference("TASK_ONE_DAY_NUM_TIPS_HAS_SHOW", Boolean.TRUE);
                } else if (id == R.id.tv_cancel) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    // The fields are checked in this order: daily amount, unit, default amount.
                    // The first empty one decides which toast appears.
                    String oneDayNum = TextHelper.getInputText((EditText) ((TaskDialogBinding) this.binding).second);
                    if (StudyRoomHelper.isEmpty(oneDayNum)) {
                        StudyRoomHelper.showToast(getContext(), "未输入单天完成数量");
                        return;
                    }
                    String unit = TextHelper.getInputText((EditText) ((TaskDialogBinding) this.binding).third);
                    if (StudyRoomHelper.isEmpty(unit)) {
                        StudyRoomHelper.showToast(getContext(), "未输入计量单位");
                        return;
                    }
                    String defaultNum = TextHelper.getInputText((EditText) ((TaskDialogBinding) this.binding).first);
                    if (StudyRoomHelper.isEmpty(defaultNum)) {
                        StudyRoomHelper.showToast(getContext(), "未输入默认增加数量");
                        return;
                    }
                    double oneDayValue, defaultValue;
                    // Both numbers are parsed before any field is written, so a bad default amount
                    // also leaves the daily amount and the unit unchanged on the Task. For
                    // example, daily "3", a unit and default "1" are stored as oneDayNum 3.0 and
                    // defaultNum 1.0, together with that unit.
                    try {
                        oneDayValue = Double.parseDouble(oneDayNum);
                        defaultValue = Double.parseDouble(defaultNum);
                    } catch (NumberFormatException e) {
                        StudyRoomHelper.showToast(getContext(), "请输入数字");
                        return;
                    }
                    task = (Task) this.task;
                    task.setOneDayNum(Double.valueOf(oneDayValue));
                    task.setDefaultNum(Double.valueOf(defaultValue));
                    task.setUnitStr(unit);
                    ((ReminderAction) this.callback).run();
                    dismiss();
                }
                return;
            }
            // Mode 4 picks days of the month. The selection lives only in the cells' text colors:
            // a cell counts as selected when child 0's text color equals R.color.white. Select-all
            // sets that color, and any other code that toggles cells must use it too. callback
            // must be the list of cell FrameLayouts, each holding a TextView as child 0.
            case 4: {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    // Builds a flag such as FREQ=MONTH;BYMONTHDAY=1,15; from the selected cells'
                    // labels, in list order.
                    StringBuilder flagBuilder = new StringBuilder();
                    flagBuilder.append("FREQ=MONTH;");
                    StringBuilder daysBuilder = new StringBuilder();
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        // Selected days are drawn with white text.
                        if (dayView.getCurrentTextColor() == getContext().getResources().getColor(R.color.white)) {
                            daysBuilder.append(dayView.getText().toString());
                            daysBuilder.append(",");
                        }
                    }
                    // Drops the trailing comma. For example, selecting cells 1 and 15 gives
                    // "1,15," and then "1,15". With nothing selected the builder has length 0,
                    // nothing is removed, and the empty check below stops the save.
                    if (daysBuilder.length() > 1) {
                        daysBuilder.deleteCharAt(daysBuilder.length() - 1);
                    }
                    String days = daysBuilder.toString();
                    if (StudyRoomHelper.isEmpty(days)) {
                        StudyRoomHelper.showToast(getContext(), "未选择每月几号");
                        return;
                    }
                    // The repeat dialog reads its copy and label back from taskRepeatDialog.task,
                    // not from this dialog's task. So they show the new flag only when both refer
                    // to the same Task object.
                    task = (Task) this.task;
                    task.setRepeatFlag(flagBuilder.append("BYMONTHDAY=").append(days).append(";").toString());
                    // The binding in this mode is a MultiActionHandler whose target must be the
                    // TaskRepeatDialog that opened this dialog. That dialog's month flag copy and
                    // label are refreshed from the task before its listener is told.
                    TaskRepeatDialog taskRepeatDialog = (TaskRepeatDialog) ((MultiActionHandler) this.binding).target;
                    taskRepeatDialog.monthRepeatFlag = taskRepeatDialog.task.getRepeatFlag();
                    String repeatText = CommonUtils.formatRepeatFlag(taskRepeatDialog.task.getRepeatFlag());
                    taskRepeatDialog.binding.tvMonthFixed.setText(repeatText);
                    taskRepeatDialog.listener.onComplete();
                    dismiss();
                } else if (id == R.id.tv_select_all) {
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        dayView.setTextColor(getContext().getResources().getColor(R.color.white));
                        dayView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_oval_pink));
                    }
                } else if (id == R.id.tv_un_select) {
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        dayView.setTextColor(getContext().getResources().getColor(R.color.drawer_text_color));
                        dayView.setBackground(null);
                    }
                }
                return;
            }
            // Mode 5 works like mode 4 but for weekdays. Each selected label is turned into a code
            // by StudyRoomHelper.toWeekdayCode, and the codes are joined with commas and saved as
            // FREQ=WEEK;BYDAY=...; in the same way. The empty check and the trailing-comma rule
            // match mode 4.
            case 5: {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    StringBuilder flagBuilder = new StringBuilder();
                    flagBuilder.append("FREQ=WEEK;");
                    StringBuilder daysBuilder = new StringBuilder();
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        // Selected weekdays are drawn with white text.
                        if (dayView.getCurrentTextColor() == getContext().getResources().getColor(R.color.white)) {
                            daysBuilder.append(StudyRoomHelper.toWeekdayCode(dayView.getText().toString()));
                            daysBuilder.append(",");
                        }
                    }
                    if (daysBuilder.length() > 1) {
                        daysBuilder.deleteCharAt(daysBuilder.length() - 1);
                    }
                    String days = daysBuilder.toString();
                    if (StudyRoomHelper.isEmpty(days)) {
                        StudyRoomHelper.showToast(getContext(), "未选择每周星期几");
                        return;
                    }
                    task = (Task) this.task;
                    // As in mode 4, the flag goes to this dialog's task, and the repeat dialog
                    // reads it back from its own task.
                    task.setRepeatFlag(flagBuilder.append("BYDAY=").append(days).append(";").toString());
                    // host must point at the owning TaskRepeatDialog. Only its week flag
                    // and week label are updated; the month values are left as they were.
                    TaskRepeatDialog taskRepeatDialog = ((RepeatTimesListener) this.binding).host;
                    taskRepeatDialog.weekRepeatFlag = taskRepeatDialog.task.getRepeatFlag();
                    String repeatText = CommonUtils.formatRepeatFlag(taskRepeatDialog.task.getRepeatFlag());
                    taskRepeatDialog.binding.tvWeekFixed.setText(repeatText);
                    taskRepeatDialog.listener.onComplete();
                    dismiss();
                } else if (id == R.id.tv_select_all) {
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        dayView.setTextColor(getContext().getResources().getColor(R.color.white));
                        dayView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_oval_pink));
                    }
                } else if (id == R.id.tv_un_select) {
                    Iterator iterator = ((ArrayList<FrameLayout>) this.callback).iterator();
                    while (iterator.hasNext()) {
                        FrameLayout frameLayout = (FrameLayout) iterator.next();
                        TextView dayView = (TextView) frameLayout.getChildAt(0);
                        dayView.setTextColor(getContext().getResources().getColor(R.color.drawer_text_color));
                        // Unselected weekday cells get a gray oval background instead of none.
                        dayView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_oval_gray));
                    }
                }
                return;
            }
            // Mode 6 sets a target in whole hours, with an optional date. Confirm passes the hours
            // and the date string held in task, which is null when no date is chosen. Revert
            // passes -1 in place of an hour count, together with the same date string. Both then
            // dismiss.
            case 6: {
                int id = view.getId();
                if (id == R.id.btn_confirm) {
                    String totalHour = TextHelper.getInputText((EditText) ((DialogTaskSetTotalHourBinding) this.binding).first);
                    if (StudyRoomHelper.isEmpty(totalHour)) {
                        StudyRoomHelper.showTip(getContext(), "请输入想累计完成的小时数");
                        return;
                    }
                    int hours;
                    try {
                        // Integer.parseInt rejects decimals such as "1.5" and values beyond int
                        // range such as "3000000000", both with the same tip. Zero and negative
                        // counts pass parsing and are stopped by the check below.
                        hours = Integer.parseInt(totalHour);
                    } catch (NumberFormatException e) {
                        StudyRoomHelper.showTip(getContext(), "请输入正确的小时数");
                        return;
                    }
                    if (hours < 1) {
                        StudyRoomHelper.showTip(getContext(), "请输入正确的小时数");
                        return;
                    } else {
                        ((IntStringCallback) this.callback).onSelected(hours, (String) this.task);
                        dismiss();
                    }
                } else if (id == R.id.tv_revert_default) {
                    ((IntStringCallback) this.callback).onSelected(-1, (String) this.task);
                    dismiss();
                } else if (id == R.id.btn_dismiss) {
                    dismiss();
                } else if (id == R.id.tv_date) {
                    // Opens a date picker that starts at today's date. When the picker is
                    // dismissed, control goes to DismissCallback, which is built with 0 here and
                    // with 1 in mode 7.
                    SelectDateDialog selectDateDialog = new SelectDateDialog(getContext(), R.style.AppBottomSheetDialogTheme, CommonUtils.getCurrentDate());
                    selectDateDialog.setOnDismissListener(new DismissCallback(this, selectDateDialog, 0));
                    selectDateDialog.show();
                } else if (id == R.id.iv_close_date) {
                    // Clearing the date sets the stored date to null, so later confirms pass null.
                    // It also resets the label text and hides this clear icon again.
                    this.task = null;
                    ((TextView) ((DialogTaskSetTotalHourBinding) this.binding).third).setText("点此选择日期");
                    ((ImageView) ((DialogTaskSetTotalHourBinding) this.binding).second).setVisibility(View.GONE);
                }
                return;
            }
            // Mode 7 sets a target total as a double, so "12.5" is accepted. The only range check
            // compares against zero, so a value such as "-2" reaches onTargetNumSet unchanged.
            // Revert sends -1.0 as the target with the current date string. The date handling
            // matches mode 6.
            case 7: {
                int id = view.getId();
                if (id == R.id.btn_confirm) {
                    String totalNum = TextHelper.getInputText((EditText) ((TaggedPayload) this.binding).first);
                    if (StudyRoomHelper.isEmpty(totalNum)) {
                        StudyRoomHelper.showTip(getContext(), "请输入想累计完成的数字");
                        return;
                    }
                    double targetNum;
                    try {
                        // Unparsable text shows the same tip as empty text.
                        targetNum = Double.parseDouble(totalNum);
                    } catch (NumberFormatException e) {
                        StudyRoomHelper.showTip(getContext(), "请输入想累计完成的数字");
                        return;
                    }
                    // The comparison is exact, so "0", "0.0" and "-0" are all rejected, because
                    // -0.0 == 0.0 holds in Java.
                    if (targetNum == 0.0d) {
                        StudyRoomHelper.showTip(getContext(), "不能输入0");
                        return;
                    } else {
                        ((ScoreListener) this.callback).onTargetNumSet((String) this.task, targetNum);
                        dismiss();
                    }
                } else if (id == R.id.tv_revert_default) {
                    ((ScoreListener) this.callback).onTargetNumSet((String) this.task, -1.0d);
                    dismiss();
                } else if (id == R.id.tv_date) {
                    SelectDateDialog selectDateDialog = new SelectDateDialog(getContext(), R.style.AppBottomSheetDialogTheme, CommonUtils.getCurrentDate());
                    selectDateDialog.setOnDismissListener(new DismissCallback(this, selectDateDialog, 1));
                    selectDateDialog.show();
                } else if (id == R.id.btn_dismiss) {
                    dismiss();
                } else if (id == R.id.iv_close_date) {
                    this.task = null;
                    ((TextView) ((TaggedPayload) this.binding).third).setText("点此选择日期");
                    ((ImageView) ((TaggedPayload) this.binding).second).setVisibility(View.GONE);
                }
                return;
            }
            // Modes above 7, which in practice means 8 from the unit constructor, edit only the
            // unit. Non-empty text replaces the Task's unit before the listener runs. An empty
            // field keeps the old unit and leaves the dialog open.
            default: {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dismiss();
                } else if (id == R.id.tv_confirm) {
                    String unit = TextHelper.getInputText((EditText) ((CallbackAdapter) this.binding).target);
                    if (StudyRoomHelper.isEmpty(unit)) {
                        StudyRoomHelper.showToast(getContext(), "未输入计量单位");
                        return;
                    } else {
                        ((Task) this.task).setUnitStr(unit);
                        ((UnitChangeCallback) this.callback).run();
                        dismiss();
                    }
                }
                return;
            }
        }
    }

    /**
     * Every branch applies its size after super.show(). Modes 0, 1, 6 and 7 take 90 percent of the
     * screen width and the rest take 95 percent. The height always wraps the content and the
     * window is centered.
     */
    @Override
    public final void show() {
        switch (this.mode) {
            case 0: {
                // Sizing is applied after super.show(). The width is 90% of the screen width,
                // truncated, so 1080 px gives 972. The decor view gets 5 px of padding on the left and right.
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 1: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            // The factor here is 0.95, so a 1080 px wide screen gives 1026 px after truncation.
            case 2: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 3: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 4: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 5: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 6: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            case 7: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
            default: {
                super.show();
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes);
                return;
            }
        }
    }

    /**
     * Builds the unit editor, mode 8. Each lookup first stores its ID in missingId, so when a view
     * is missing the exception names that view in the package:id/name form that getResourceName
     * returns. The binding, Task and listener are stored only after all three views are found.
     */
    public TaskDialog(BaseActivity baseActivity, Task task, UnitChangeCallback callback) {
        super(baseActivity, R.style.bgTranslateDialogTheme);
        this.mode = 8;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_task_unit_edit, null, false);
        int missingId = R.id.edit_unit;
        EditText editUnit = (EditText) ViewFinder.findChildViewById(missingId, inflate);
        if (editUnit != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewFinder.findChildViewById(missingId, inflate);
            if (tvCancel != null) {
                missingId = R.id.tv_confirm;
                TextView tvConfirm = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                if (tvConfirm != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // Groups the root, the unit field and both buttons; onClick reads the unit
                    // text back through its target.
                    this.binding = new CallbackAdapter(linearLayout, editUnit, tvCancel, tvConfirm);
                    this.task = task;
                    this.callback = callback;
                    setContentView(linearLayout);
                    // The window background becomes transparent, so only the inflated layout's own
                    // background shows. Every typed constructor does the same.
                    if (getWindow() != null) {
                        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // Back presses and touches outside both close the dialog without running the
                    // listener, which only the confirm branch calls.
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    tvCancel.setOnClickListener(this);
                    tvConfirm.setOnClickListener(this);
                    // The field is prefilled only when the Task already has a non-empty unit.
                    // Otherwise it keeps whatever the layout defines.
                    if (StudyRoomHelper.isNotEmpty(task.getUnitStr())) {
                        editUnit.setText(task.getUnitStr());
                        return;
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the default-increment editor, mode 2. A non-null current default is prefilled through
     * StudyRoomHelper.formatNumber, and a null default leaves the field as inflated.
     */
    public TaskDialog(BaseActivity baseActivity, Task task, DefaultNumSetListener callback) {
        super(baseActivity, R.style.bgTranslateDialogTheme);
        this.mode = 2;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_task_default_num_edit, null, false);
        int missingId = R.id.edit_default_num;
        EditText editDefaultNum = (EditText) ViewFinder.findChildViewById(missingId, inflate);
        if (editDefaultNum != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewFinder.findChildViewById(missingId, inflate);
            if (tvCancel != null) {
                missingId = R.id.tv_confirm;
                TextView tvConfirm = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                if (tvConfirm != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new NumEditBinding(linearLayout, editDefaultNum, tvCancel, tvConfirm);
                    this.task = task;
                    this.callback = callback;
                    setContentView(linearLayout);
                    if (getWindow() != null) {
                        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    // The watcher is attached before the prefill below, so the initial setText
                    // also passes through it.
                    editDefaultNum.addTextChangedListener(new MultiTextWatcher(0, editDefaultNum));
                    tvCancel.setOnClickListener(this);
                    tvConfirm.setOnClickListener(this);
                    if (task.getDefaultNum() != null) {
                        editDefaultNum.setText(StudyRoomHelper.formatNumber(task.getDefaultNum().doubleValue()));
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the total-hours dialog, mode 6. callback is stored before inflating, but task stays
     * null unless the Task has a non-empty target date. In that case task holds the date string,
     * the label shows it and the clear icon becomes visible. ll_title is only checked for presence
     * and is not kept.
     */
    public TaskDialog(BaseActivity baseActivity, Task task, IntStringCallback callback) {
        super(baseActivity, R.style.bgTranslateDialogTheme);
        this.mode = 6;
        this.callback = callback;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_task_set_total_hour, null, false);
        int missingId = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, inflate);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, inflate);
            if (btnDismiss != null) {
                missingId = R.id.edit_total_hour;
                EditText editTotalHour = (EditText) ViewFinder.findChildViewById(missingId, inflate);
                if (editTotalHour != null) {
                    missingId = R.id.iv_close_date;
                    ImageView ivCloseDate = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                    if (ivCloseDate != null) {
                        missingId = R.id.ll_title;
                        if (((LinearLayout) ViewFinder.findChildViewById(missingId, inflate)) != null) {
                            missingId = R.id.tv_date;
                            TextView tvDate = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                            if (tvDate != null) {
                                missingId = R.id.tv_revert_default;
                                TextView tvRevertDefault = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                if (tvRevertDefault != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    // Only the hour field, the clear icon and the date label are
                                    // kept, and onClick reaches them as first, second and third.
                                    DialogTaskSetTotalHourBinding hourBinding = new DialogTaskSetTotalHourBinding();
                                    hourBinding.first = editTotalHour;
                                    hourBinding.second = ivCloseDate;
                                    hourBinding.third = tvDate;
                                    this.binding = hourBinding;
                                    setContentView(linearLayout);
                                    if (getWindow() != null) {
                                        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    setCancelable(true);
                                    setCanceledOnTouchOutside(true);
                                    btnDismiss.setOnClickListener(this);
                                    btnConfirm.setOnClickListener(this);
                                    tvDate.setOnClickListener(this);
                                    ivCloseDate.setOnClickListener(this);
                                    tvRevertDefault.setOnClickListener(this);
                                    if (task.getTargetHour() != null) {
                                        // The Integer target hour is shown through string
                                        // concatenation, so a target of 40 appears as "40".
                                        editTotalHour.setText("" + task.getTargetHour());
                                    }
                                    if (StudyRoomHelper.isNotEmpty(task.getTargetDate())) {
                                        this.task = task.getTargetDate();
                                        tvDate.setText(task.getTargetDate());
                                        ivCloseDate.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the daily-amount dialog, mode 3. It checks eleven child views in order before storing
     * any state, and the first missing one is named in the exception.
     */
    public TaskDialog(BaseActivity baseActivity, Task task, ReminderAction callback) {
        super(baseActivity, R.style.bgTranslateDialogTheme);
        this.mode = 3;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_task_one_day_num_edit, null, false);
        int missingId = R.id.edit_default_num;
        EditText editDefaultNum = (EditText) ViewFinder.findChildViewById(missingId, inflate);
        if (editDefaultNum != null) {
            missingId = R.id.edit_one_day_num;
            EditText editOneDayNum = (EditText) ViewFinder.findChildViewById(missingId, inflate);
            if (editOneDayNum != null) {
                missingId = R.id.edit_unit;
                EditText editUnit = (EditText) ViewFinder.findChildViewById(missingId, inflate);
                if (editUnit != null) {
                    missingId = R.id.expandLayout;
                    ExpandableLayout expandableLayout = (ExpandableLayout) ViewFinder.findChildViewById(missingId, inflate);
                    if (expandableLayout != null) {
                        missingId = R.id.iv_close_tips;
                        ImageView ivCloseTips = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                        if (ivCloseTips != null) {
                            missingId = R.id.iv_close_tips_for_num;
                            ImageView ivCloseTipsForNum = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                            if (ivCloseTipsForNum != null) {
                                missingId = R.id.ll_tips;
                                LinearLayout llTips = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
                                if (llTips != null) {
                                    missingId = R.id.ll_tips_for_num;
                                    LinearLayout llTipsForNum = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
                                    if (llTipsForNum != null) {
                                        missingId = R.id.segment_target_type;
                                        SlidingSegmentedControl slidingSegmentedControl = (SlidingSegmentedControl) ViewFinder.findChildViewById(missingId, inflate);
                                        if (slidingSegmentedControl != null) {
                                            missingId = R.id.tv_cancel;
                                            TextView tvCancel = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                            if (tvCancel != null) {
                                                missingId = R.id.tv_confirm;
                                                TextView tvConfirm = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                                if (tvConfirm != null) {
                                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                                    this.binding = new TaskDialogBinding(linearLayout, editDefaultNum, editOneDayNum, editUnit, expandableLayout, ivCloseTips, ivCloseTipsForNum, llTips, llTipsForNum, slidingSegmentedControl, tvCancel, tvConfirm);
                                                    this.task = task;
                                                    this.callback = callback;
                                                    setContentView(linearLayout);
                                                    if (getWindow() != null) {
                                                        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                    }
                                                    setCancelable(true);
                                                    setCanceledOnTouchOutside(true);
                                                    ivCloseTips.setOnClickListener(this);
                                                    ivCloseTipsForNum.setOnClickListener(this);
                                                    tvCancel.setOnClickListener(this);
                                                    tvConfirm.setOnClickListener(this);
                                                    editOneDayNum.addTextChangedListener(new MultiTextWatcher(0, editOneDayNum));
                                                    editDefaultNum.addTextChangedListener(new MultiTextWatcher(0, editDefaultNum));
                                                    slidingSegmentedControl.setOptions(Arrays.asList("完成打卡", "完成一定数量"));
                                                    slidingSegmentedControl.setOnSegmentClickListener(new app.ui.MultiActionHandler(5, this));
                                                    // Each tip row stays visible until its close button
                                                    // has stored the matching preference in onClick.
                                                    if (StudyRoomHelper.getBoolean("TASK_ONE_DAY_TYPE_TIPS_HAS_SHOW", false)) {
                                                        llTips.setVisibility(View.GONE);
                                                    } else {
                                                        llTips.setVisibility(View.VISIBLE);
                                                    }
                                                    if (StudyRoomHelper.getBoolean("TASK_ONE_DAY_NUM_TIPS_HAS_SHOW", false)) {
                                                        llTipsForNum.setVisibility(View.GONE);
                                                    } else {
                                                        llTipsForNum.setVisibility(View.VISIBLE);
                                                    }
                                                    if (task.getOneDayNum() != null) {
                                                        editOneDayNum.setText(StudyRoomHelper.formatNumber(task.getOneDayNum().doubleValue()));
                                                    }
                                                    if (task.getDefaultNum() != null) {
                                                        editDefaultNum.setText(StudyRoomHelper.formatNumber(task.getDefaultNum().doubleValue()));
                                                    }
                                                    if (StudyRoomHelper.isNotEmpty(task.getUnitStr())) {
                                                        editUnit.setText(task.getUnitStr());
                                                    }
                                                    // Segment 1 is selected only when isNeedOneDayNum
                                                    // equals 1; null or any other value selects segment
                                                    // 0. The amount section starts expanded only for
                                                    // segment 1, and because the flag passed is false it
                                                    // opens without animation.
                                                    Integer isNeedOneDayNum = task.getIsNeedOneDayNum();
                                                    int selectedIndex = 0;
                                                    if (isNeedOneDayNum != null && isNeedOneDayNum.intValue() == 1) {
                                                        selectedIndex = 1;
                                                    }
                                                    slidingSegmentedControl.setSelectedIndex(selectedIndex, false);
                                                    expandableLayout.setExpanded(selectedIndex == 1, false);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the total-number dialog, mode 7. It follows the hours dialog but has a double target,
     * a text watcher on the number field and a unit label. The label shows the Task's unit only
     * when that unit is non-empty.
     */
    public TaskDialog(BaseActivity baseActivity, Task task, ScoreListener callback) {
        super(baseActivity, R.style.bgTranslateDialogTheme);
        this.mode = 7;
        this.callback = callback;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_task_set_total_num, null, false);
        int missingId = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, inflate);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, inflate);
            if (btnDismiss != null) {
                missingId = R.id.edit_total_num;
                EditText editTotalNum = (EditText) ViewFinder.findChildViewById(missingId, inflate);
                if (editTotalNum != null) {
                    missingId = R.id.iv_close_date;
                    ImageView ivCloseDate = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                    if (ivCloseDate != null) {
                        missingId = R.id.ll_title;
                        if (((LinearLayout) ViewFinder.findChildViewById(missingId, inflate)) != null) {
                            missingId = R.id.tv_date;
                            TextView tvDate = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                            if (tvDate != null) {
                                missingId = R.id.tv_revert_default;
                                TextView tvRevertDefault = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                if (tvRevertDefault != null) {
                                    missingId = R.id.tv_unit;
                                    TextView tvUnit = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                    if (tvUnit != null) {
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        this.binding = new TaggedPayload(linearLayout, btnConfirm, btnDismiss, editTotalNum, ivCloseDate, tvDate, tvRevertDefault, tvUnit);
                                        setContentView(linearLayout);
                                        if (getWindow() != null) {
                                            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                        setCancelable(true);
                                        setCanceledOnTouchOutside(true);
                                        btnDismiss.setOnClickListener(this);
                                        btnConfirm.setOnClickListener(this);
                                        tvDate.setOnClickListener(this);
                                        ivCloseDate.setOnClickListener(this);
                                        tvRevertDefault.setOnClickListener(this);
                                        // As in mode 2, the watcher is attached before the
                                        // prefill, so the formatted initial value also passes
                                        // through it.
                                        editTotalNum.addTextChangedListener(new MultiTextWatcher(0, editTotalNum));
                                        if (StudyRoomHelper.isNotEmpty(task.getUnitStr())) {
                                            tvUnit.setText(task.getUnitStr());
                                        }
                                        // A non-null target number is prefilled through
                                        // formatNumber. The date handling below matches mode 6.
                                        if (task.getTargetNum() != null) {
                                            editTotalNum.setText(StudyRoomHelper.formatNumber(task.getTargetNum().doubleValue()));
                                        }
                                        if (StudyRoomHelper.isNotEmpty(task.getTargetDate())) {
                                            this.task = task.getTargetDate();
                                            tvDate.setText(task.getTargetDate());
                                            ivCloseDate.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the white-list dialog, mode 1. The context is first passed through applyNightMode,
     * and the layout is inflated from getContext(), which is built on that adjusted context.
     */
    public TaskDialog(Context context, WhiteListListener listener) {
        super(applyNightMode(context), R.style.bgTranslateDialogTheme);
        this.mode = 1;
        // callback starts as an empty list and is replaced by the saved white-list apps once all
        // views are found.
        this.callback = new ArrayList<>();
        getContext();
        // The listener is kept in the task field.
        this.task = listener;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lock_white_list, null, false);
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
        if (ivClose != null) {
            missingId = R.id.ll_go_to_vip;
            LinearLayout llGoToVip = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
            if (llGoToVip != null) {
                missingId = R.id.ll_how_to_set;
                LinearLayout llHowToSet = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
                if (llHowToSet != null) {
                    missingId = R.id.ll_hyper_resolve;
                    LinearLayout llHyperResolve = (LinearLayout) ViewFinder.findChildViewById(missingId, inflate);
                    if (llHyperResolve != null) {
                        missingId = R.id.rv_app_added;
                        RecyclerView rvAppAdded = (RecyclerView) ViewFinder.findChildViewById(missingId, inflate);
                        if (rvAppAdded != null) {
                            missingId = R.id.sv_tips;
                            SimpleDraweeView svTips = (SimpleDraweeView) ViewFinder.findChildViewById(missingId, inflate);
                            if (svTips != null) {
                                missingId = R.id.tv_how_to_set;
                                TextView tvHowToSet = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                if (tvHowToSet != null) {
                                    missingId = R.id.tv_time;
                                    if (((TextView) ViewFinder.findChildViewById(missingId, inflate)) != null) {
                                        missingId = R.id.tv_to_home_screen;
                                        TextView tvToHomeScreen = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                        if (tvToHomeScreen != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            this.binding = new TaggedPayload(linearLayout, ivClose, llGoToVip, llHowToSet, llHyperResolve, rvAppAdded, svTips, tvHowToSet, tvToHomeScreen);
                                            setContentView(linearLayout);
                                            if (getWindow() != null) {
                                                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                // Overlay window type so the dialog can show above other apps.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    // TYPE_APPLICATION_OVERLAY is required from API 26
                                                    // on. Older versions use TYPE_SYSTEM_ALERT. Both
                                                    // window types need the
                                                    // overlay permission.
                                                    getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                                } else {
                                                    getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                                }
                                            }
                                            setCancelable(true);
                                            setCanceledOnTouchOutside(true);
                                            // The saved apps are loaded with the dialog's context
                                            // and handed to the adapter, which shows them in a
                                            // grid of four columns.
                                            this.callback = StudyRoomHelper.getWhiteListApps(getContext());
                                            com.google.android.material.internal.FocusLockListAdapter appAdapter = new com.google.android.material.internal.FocusLockListAdapter(getContext(), (ArrayList) this.callback, new app.callback.ActionDispatcher(23, this));
                                            appAdapter.selectMode = true;
                                            rvAppAdded.setAdapter(appAdapter);
                                            rvAppAdded.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                            tvToHomeScreen.setOnClickListener(this);
                                            ivClose.setOnClickListener(this);
                                            tvHowToSet.setOnClickListener(this);
                                            // The how-to link is hidden only when the guide has
                                            // been opened before and the app has been entered more
                                            // than three times. With the flag set, 4 entries hide
                                            // the link and 3 do not.
                                            boolean hasShownHowToSet = StudyRoomHelper.getBoolean("HAS_SHOW_WHITE_LIST_APP_HOW_TO_SET", false);
                                            int enterAppTimes = StudyRoomHelper.getInt("ENTER_APP_TIMES", 0);
                                            if (hasShownHowToSet && enterAppTimes > 3) {
                                                tvHowToSet.setVisibility(View.GONE);
                                            }
                                            if (StudyRoomHelper.isHyperOs) {
                                                llHyperResolve.setVisibility(View.VISIBLE);
                                            }
                                            // Non-members see the membership row and get its click
                                            // listener. For members the row is hidden and no
                                            // listener is attached.
                                            if (!StudyRoomHelper.isVip()) {
                                                llGoToVip.setVisibility(0);
                                                llGoToVip.setOnClickListener(this);
                                            } else {
                                                llGoToVip.setVisibility(8);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; missingId still holds the ID of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
