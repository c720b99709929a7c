/*
 * Lets the user choose how a task repeats from a bottom sheet of eight check rows and a tips
 * header. The constructor finds every required view, bundles them into binding, makes this dialog
 * the click listener of each row and calls showCurrentRepeat. That method checks the row matching
 * the task's repeat flag and restores the stored counts. A click clears every box and checks the
 * tapped row. The no-repeat and daily rows write the flag and notify listener; the others open a
 * weekday picker, a month-day picker or a number dialog seeded from the count fields.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;

import app.viewbinding.FrameGridBinding;
import app.viewbinding.RepeatDialogBinding;
import app.handlers.MultiActionHandler;
import app.listeners.ClickDispatcher;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.dialog.TaskRepeatTypeTipsDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import java.util.ArrayList;

/**
 * Single selection is kept by hand: every row click goes through onClick, which calls uncheckAll
 * before checking one box, so the click path leaves at most one of the eight boxes checked.
 */
public final class TaskRepeatDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * All looked-up views of the sheet. It is assigned once in the constructor, and only on the
     * path where every lookup succeeded; otherwise the constructor throws.
     */
    public final RepeatDialogBinding binding;
    /**
     * The task being edited. showCurrentRepeat reads its repeat flag, onClick overwrites it for
     * the no-repeat, daily and fixed-week/month rows, and the same object is handed to the week
     * and month pickers as their task.
     */
    public final Task task;

    /**
     * Called from showCurrentRepeat once the initial state is shown, and from onClick after the
     * no-repeat and daily rows write their flag. The picker and number-dialog branches do not call
     * it themselves.
     */
    public final CompletionListener listener;

    /**
     * Starting values of the weekly number dialogs. They begin at 1 and are replaced by
     * showCurrentRepeat only when the flag's type is WEEK_X_DAYS or WEEK_X_TIMES with a non-blank
     * value; a value of "3" sets the field to 3.
     */
    public int weekXDays = 1;
    public int weekXTimes = 1;

    /**
     * Monthly counterparts of the weekly counts, seeded into the month number dialogs. They
     * default to 1 and are restored from a MONTH_X_DAYS or MONTH_X_TIMES flag.
     */
    public int monthXDays = 1;
    public int monthXTimes = 1;

    /**
     * Set by the week and month pickers (TaskDialog) on confirm. Choosing the fixed-week or
     * fixed-month row writes them into the task, when they are non-null, before its picker opens.
     */
    public String weekRepeatFlag;
    public String monthRepeatFlag;

    /**
     * Every view the sheet needs is looked up in turn, each lookup nested in the previous one's
     * null check, so construction only completes when all of them exist. binding, task and
     * listener are final and set only on that path, and showCurrentRepeat runs last because it
     * reads all three.
     */
    public TaskRepeatDialog(BaseActivity context, int themeResId, Task task, CompletionListener listener) {
        super(context, themeResId);
        // Inflated without a parent, so the root gets its layout params only when setContentView
        // attaches it below.
        View view = getLayoutInflater().inflate(R.layout.dialog_task_select_repeat, null, false);

        // viewId is updated before each lookup, so when a lookup returns null it still holds that
        // id. If ll_day is absent, every view before it was found and the exception names ll_day.
        int viewId = R.id.cb_day;
        SmoothCheckBox cbDay = (SmoothCheckBox) ViewFinder.find(viewId, view);
        if (cbDay != null) {
            viewId = R.id.cb_month_fixed;
            SmoothCheckBox cbMonthFixed = (SmoothCheckBox) ViewFinder.find(viewId, view);
            if (cbMonthFixed != null) {
                viewId = R.id.cb_month_x_days;
                SmoothCheckBox cbMonthXDays = (SmoothCheckBox) ViewFinder.find(viewId, view);
                if (cbMonthXDays != null) {
                    viewId = R.id.cb_month_x_times;
                    SmoothCheckBox cbMonthXTimes = (SmoothCheckBox) ViewFinder.find(viewId, view);
                    if (cbMonthXTimes != null) {
                        viewId = R.id.cb_only_mark;
                        SmoothCheckBox cbOnlyMark = (SmoothCheckBox) ViewFinder.find(viewId, view);
                        if (cbOnlyMark != null) {
                            viewId = R.id.cb_week_fixed;
                            SmoothCheckBox cbWeekFixed = (SmoothCheckBox) ViewFinder.find(viewId, view);
                            if (cbWeekFixed != null) {
                                viewId = R.id.cb_week_x_days;
                                SmoothCheckBox cbWeekXDays = (SmoothCheckBox) ViewFinder.find(viewId, view);
                                if (cbWeekXDays != null) {
                                    viewId = R.id.cb_week_x_times;
                                    SmoothCheckBox cbWeekXTimes = (SmoothCheckBox) ViewFinder.find(viewId, view);
                                    if (cbWeekXTimes != null) {
                                        viewId = R.id.ll_day;
                                        LinearLayout llDay = (LinearLayout) ViewFinder.find(viewId, view);
                                        if (llDay != null) {
                                            viewId = R.id.ll_month_fixed;
                                            LinearLayout llMonthFixed = (LinearLayout) ViewFinder.find(viewId, view);
                                            if (llMonthFixed != null) {
                                                viewId = R.id.ll_month_x_days;
                                                LinearLayout llMonthXDays = (LinearLayout) ViewFinder.find(viewId, view);
                                                if (llMonthXDays != null) {
                                                    viewId = R.id.ll_month_x_times;
                                                    LinearLayout llMonthXTimes = (LinearLayout) ViewFinder.find(viewId, view);
                                                    if (llMonthXTimes != null) {
                                                        viewId = R.id.ll_only_mark;
                                                        LinearLayout llOnlyMark = (LinearLayout) ViewFinder.find(viewId, view);
                                                        if (llOnlyMark != null) {
                                                            viewId = R.id.ll_tips_header;
                                                            LinearLayout llTipsHeader = (LinearLayout) ViewFinder.find(viewId, view);
                                                            if (llTipsHeader != null) {
                                                                viewId = R.id.ll_week_fixed;
                                                                LinearLayout llWeekFixed = (LinearLayout) ViewFinder.find(viewId, view);
                                                                if (llWeekFixed != null) {
                                                                    viewId = R.id.ll_week_x_days;
                                                                    LinearLayout llWeekXDays = (LinearLayout) ViewFinder.find(viewId, view);
                                                                    if (llWeekXDays != null) {
                                                                        viewId = R.id.ll_week_x_times;
                                                                        LinearLayout llWeekXTimes = (LinearLayout) ViewFinder.find(viewId, view);
                                                                        if (llWeekXTimes != null) {
                                                                            viewId = R.id.tv_month_fixed;
                                                                            TextView tvMonthFixed = (TextView) ViewFinder.find(viewId, view);
                                                                            if (tvMonthFixed != null) {
                                                                                viewId = R.id.tv_month_x_day;
                                                                                TextView tvMonthXDay = (TextView) ViewFinder.find(viewId, view);
                                                                                if (tvMonthXDay != null) {
                                                                                    viewId = R.id.tv_month_x_times;
                                                                                    TextView tvMonthXTimes = (TextView) ViewFinder.find(viewId, view);
                                                                                    if (tvMonthXTimes != null) {
                                                                                        viewId = R.id.tv_week_fixed;
                                                                                        TextView tvWeekFixed = (TextView) ViewFinder.find(viewId, view);
                                                                                        if (tvWeekFixed != null) {
                                                                                            viewId = R.id.tv_week_x_day;
                                                                                            TextView tvWeekXDay = (TextView) ViewFinder.find(viewId, view);
                                                                                            if (tvWeekXDay != null) {
                                                                                                viewId = R.id.tv_week_x_times;
                                                                                                TextView tvWeekXTimes = (TextView) ViewFinder.find(viewId, view);
                                                                                                if (tvWeekXTimes != null) {
                                                                                                    // The layout's root must be a ScrollView; otherwise
                                                                                                    // this cast throws ClassCastException.
                                                                                                    binding = new RepeatDialogBinding((ScrollView) view,
                                                                                                            cbDay,
                                                                                                            cbMonthFixed,
                                                                                                            cbMonthXDays,
                                                                                                            cbMonthXTimes,
                                                                                                            cbOnlyMark,
                                                                                                            cbWeekFixed,
                                                                                                            cbWeekXDays,
                                                                                                            cbWeekXTimes,
                                                                                                            llDay,
                                                                                                            llMonthFixed,
                                                                                                            llMonthXDays,
                                                                                                            llMonthXTimes,
                                                                                                            llOnlyMark,
                                                                                                            llTipsHeader,
                                                                                                            llWeekFixed,
                                                                                                            llWeekXDays,
                                                                                                            llWeekXTimes,
                                                                                                            tvMonthFixed,
                                                                                                            tvMonthXDay,
                                                                                                            tvMonthXTimes,
                                                                                                            tvWeekFixed,
                                                                                                            tvWeekXDay,
                                                                                                            tvWeekXTimes
                                                                                                    );

                                                                                                    this.task = task;
                                                                                                    this.listener = listener;

                                                                                                    setContentView(view);

                                                                                                    // Only the row layouts get listeners, not the check
                                                                                                    // boxes, so a tap anywhere on a row reaches onClick,
                                                                                                    // which tells rows apart by view id.
                                                                                                    llOnlyMark.setOnClickListener(this);
                                                                                                    llDay.setOnClickListener(this);
                                                                                                    llWeekFixed.setOnClickListener(this);
                                                                                                    llWeekXDays.setOnClickListener(this);
                                                                                                    llWeekXTimes.setOnClickListener(this);
                                                                                                    llMonthFixed.setOnClickListener(this);
                                                                                                    llMonthXDays.setOnClickListener(this);
                                                                                                    llMonthXTimes.setOnClickListener(this);
                                                                                                    llTipsHeader.setOnClickListener(this);

                                                                                                    // Placed after binding, task and listener are set,
                                                                                                    // since it uses all three and ends by calling
                                                                                                    // listener.onComplete.
                                                                                                    showCurrentRepeat();
                                                                                                    // Leaves the constructor before the exception below,
                                                                                                    // which is reached only when some lookup returned
                                                                                                    // null.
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
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // identifies the layout entry.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Restores the selection from the task's repeat flag. A blank flag checks the no-repeat row.
     * Otherwise the frequency type picks one case, and that row is checked only if the part it
     * needs (week days, month days, or a day or times count) is non-blank. In that case its label
     * also gets the flag's display text. A type that matches no case leaves every box unchecked.
     */
    public final void showCurrentRepeat() {
        String repeatFlag = task.getRepeatFlag();
        if (StudyRoomHelper.isNonBlankString(repeatFlag)) {
            // The switch key comes from CommonUtils.getFreqType, while the week and month pickers
            // use StudyRoomHelper.parseFreqType. Both helpers must yield "WEEK" and "MONTH" for
            // the same flags, or restoring here and pre-selecting in a picker will disagree.
            String freqType = CommonUtils.getFreqType(repeatFlag);
            String repeatText = CommonUtils.getRepeatText(repeatFlag);
            switch (freqType) {
                case "DAY":
                    ((SmoothCheckBox) binding.cbDay).setChecked(true, true);
                    break;
                case "WEEK":
                    String weekDays = CommonUtils.getWeekDays(repeatFlag);
                    // A WEEK flag without week days leaves the fixed-week row unchecked and its
                    // label unchanged.
                    if (StudyRoomHelper.isNonBlankString(weekDays)) {
                        ((SmoothCheckBox) binding.cbWeekFixed).setChecked(true, true);

                        // The label text is the repeatText computed once above for every case.
                        binding.tvWeekFixed.setText(repeatText);
                    }
                    break;
                case "WEEK_X_DAYS":
                    String weekXDaysValue = CommonUtils.getDaysValue(repeatFlag);

                    if (StudyRoomHelper.isNonBlankString(weekXDaysValue)) {
                        ((SmoothCheckBox) binding.cbWeekXDays).setChecked(true, true);
                        binding.tvWeekXDay.setText(repeatText);

                        // isNonBlankString does not make the value numeric, so parseInt throws
                        // NumberFormatException on text such as "a". For "2", weekXDays becomes 2
                        // and later seeds the weekly days dialog.
                        weekXDays = Integer.parseInt(weekXDaysValue);
                    }
                    break;
                case "WEEK_X_TIMES":
                    String weekXTimesValue = CommonUtils.getTimesValue(repeatFlag);

                    if (StudyRoomHelper.isNonBlankString(weekXTimesValue)) {
                        ((SmoothCheckBox) binding.cbWeekXTimes).setChecked(true, true);
                        binding.tvWeekXTimes.setText(repeatText);

                        // Same parse as above; the value becomes the starting count of the weekly
                        // times dialog.
                        weekXTimes = Integer.parseInt(weekXTimesValue);
                    }
                    break;
                case "MONTH":
                    // Same rule as WEEK: the month days must be non-blank, or nothing is checked.
                    if (StudyRoomHelper.isNonBlankString(CommonUtils.getMonthDays(repeatFlag))) {

                        ((SmoothCheckBox) binding.cbMonthFixed).setChecked(true, true);

                        binding.tvMonthFixed.setText(repeatText);
                    }
                    break;
                case "MONTH_X_DAYS":
                    String monthXDaysValue = CommonUtils.getDaysValue(repeatFlag);

                    if (StudyRoomHelper.isNonBlankString(monthXDaysValue)) {
                        ((SmoothCheckBox) binding.cbMonthXDays).setChecked(true, true);
                        binding.tvMonthXDay.setText(repeatText);

                        // Same parse rule; monthXDays then seeds the monthly days dialog.
                        monthXDays = Integer.parseInt(monthXDaysValue);
                    }
                    break;
                case "MONTH_X_TIMES":
                    String monthXTimesValue = CommonUtils.getTimesValue(repeatFlag);

                    if (StudyRoomHelper.isNonBlankString(monthXTimesValue)) {
                        ((SmoothCheckBox) binding.cbMonthXTimes).setChecked(true, true);
                        binding.tvMonthXTimes.setText(repeatText);

                        monthXTimes = Integer.parseInt(monthXTimesValue);
                    }
                    break;
            }
        } else {
            ((SmoothCheckBox) binding.cbOnlyMark).setChecked(true);
        }
        // Runs on both branches, including when no case matched, so the listener cannot rely on a
        // row being checked.
        listener.onComplete();
    }

    /**
     * Clears all eight boxes with the one-argument setChecked. onClick calls it at the start of
     * every selection branch, so the tapped row ends up the only checked one.
     */
    public final void uncheckAll() {
        ((SmoothCheckBox) binding.cbOnlyMark).setChecked(false);
        ((SmoothCheckBox) binding.cbDay).setChecked(false);

        ((SmoothCheckBox) binding.cbWeekFixed).setChecked(false);
        ((SmoothCheckBox) binding.cbWeekXDays).setChecked(false);
        ((SmoothCheckBox) binding.cbWeekXTimes).setChecked(false);

        ((SmoothCheckBox) binding.cbMonthFixed).setChecked(false);
        ((SmoothCheckBox) binding.cbMonthXDays).setChecked(false);
        ((SmoothCheckBox) binding.cbMonthXTimes).setChecked(false);
    }

    @Override
    public final void onClick(View v) {
        // Every branch except the tips header first calls uncheckAll and checks its own box before
        // any sub-dialog opens. Nothing in this class unchecks that box again if the sub-dialog is
        // dismissed.
        int id = v.getId();
        if (id == R.id.ll_only_mark) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbOnlyMark).setChecked(true, true);
            // showCurrentRepeat reads a null flag back as the no-repeat state, since it checks
            // that row for a blank flag.
            task.setRepeatFlag(null);
            listener.onComplete();
        } else if (id == R.id.ll_day) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbDay).setChecked(true, true);

            // Stored verbatim. For the daily row to be restored next time, CommonUtils.getFreqType
            // must map this string to "DAY".
            task.setRepeatFlag("FREQ=DAY;");
            listener.onComplete();
        } else if (id == R.id.ll_week_fixed) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbWeekFixed).setChecked(true, true);
            // The task's flag is replaced before the picker opens only when weekRepeatFlag is set.
            // The picker is given this same task, so its pre-selection reads whichever flag the
            // task then holds.
            if (weekRepeatFlag != null) task.setRepeatFlag(weekRepeatFlag);

            // Handed to the picker as its binding field below. This branch itself neither notifies
            // listener nor stores a new flag after the picker closes.
            final RepeatTimesListener dialog = new RepeatTimesListener(this);
            // Built like the month picker below, except for this int argument (5 here, 4 there),
            // the layout and the dispatcher code.
            TaskDialog taskSelectWeek = new TaskDialog(getContext(), R.style.bgTranslateDialogTheme, 5);

            // The picker's views are found with the same nested lookups as the constructor.
            // weekViewId tracks the id that failed, for the message at the end of the branch.
            View weekView = taskSelectWeek.getLayoutInflater().inflate(R.layout.dialog_task_select_week, null, false);
            int weekViewId = R.id.fl_week;
            // fl_week is only checked for presence and is not kept.
            if (ViewFinder.find(weekViewId, weekView) != null) {
                weekViewId = R.id.tv_cancel;
                View tvCancel = ViewFinder.find(weekViewId, weekView);
                if (tvCancel != null) {
                    weekViewId = R.id.tv_confirm;
                    View tvConfirm = ViewFinder.find(weekViewId, weekView);
                    if (tvConfirm != null) {
                        weekViewId = R.id.tv_select_all;
                        View tvSelectAll = ViewFinder.find(weekViewId, weekView);
                        if (tvSelectAll != null) {
                            weekViewId = R.id.tv_un_select;
                            View tvUnSelect = ViewFinder.find(weekViewId, weekView);
                            if (tvUnSelect != null) {
                                weekViewId = R.id.view_week;
                                View weekGrid = ViewFinder.find(weekViewId, weekView);
                                if (weekGrid != null) {
                                    SharedViewHolder weekBinding = SharedViewHolder.bindWeekRow(weekGrid);
                                    // task and binding are set on the picker before it is shown;
                                    // the pre-selection below reads task back from this field.
                                    taskSelectWeek.task = task;
                                    taskSelectWeek.binding = dialog;
                                    // The week layout's root must be a LinearLayout.
                                    taskSelectWeek.setContentView((LinearLayout) weekView);
                                    // getWindow can return null, hence the check; when present,
                                    // its default background is replaced with a transparent one.
                                    if (taskSelectWeek.getWindow() != null) {
                                        taskSelectWeek.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    taskSelectWeek.setCancelable(true);
                                    taskSelectWeek.setCanceledOnTouchOutside(true);
                                    // One dispatcher instance is shared by all seven cells; its
                                    // code (14 here, 13 for the month cells) is passed unchanged.
                                    ClickDispatcher dayClickListener = new ClickDispatcher(14, taskSelectWeek);

                                    // Seven day cells. Their order here is the order stored in
                                    // taskSelectWeek.callback.
                                    ArrayList<FrameLayout> dayViews = new ArrayList<>();
                                    // The list is assigned to callback while still empty. It is
                                    // the same object that is filled below, so the picker sees all
                                    // seven cells.
                                    taskSelectWeek.callback = dayViews;
                                    dayViews.add((FrameLayout) weekBinding.b);
                                    dayViews.add((FrameLayout) weekBinding.f);
                                    dayViews.add((FrameLayout) weekBinding.g);
                                    dayViews.add((FrameLayout) weekBinding.e);
                                    dayViews.add((FrameLayout) weekBinding.a);
                                    dayViews.add((FrameLayout) weekBinding.c);
                                    dayViews.add((FrameLayout) weekBinding.d);
                                    // Listeners are attached before the pre-selection loop, so its
                                    // performClick calls go through dayClickListener just as a tap
                                    // would.
                                    for (FrameLayout dayView : dayViews) {
                                        dayView.setOnClickListener(dayClickListener);
                                    }
                                    // TaskDialog is itself a View.OnClickListener, so these four
                                    // buttons are handled by the picker, not by this sheet.
                                    tvSelectAll.setOnClickListener(taskSelectWeek);
                                    tvUnSelect.setOnClickListener(taskSelectWeek);
                                    tvCancel.setOnClickListener(taskSelectWeek);
                                    tvConfirm.setOnClickListener(taskSelectWeek);

                                    // Pre-select the weekdays already stored in the repeat flag
                                    Task selectedTask = (Task) taskSelectWeek.task;
                                    String currentFlag = selectedTask.getRepeatFlag();
                                    // An empty flag, or one whose type is not WEEK, opens the
                                    // picker with no cell pre-selected.
                                    if (!StudyRoomHelper.isEmptyString(currentFlag)) {
                                        String currentFreq = StudyRoomHelper.parseFreqType(currentFlag);
                                        if (!StudyRoomHelper.isEmptyString(currentFreq) && currentFreq.equals("WEEK")) {
                                            // The week days are split on commas, so "MO,FR" gives
                                            // MO and FR, and each code is compared against every
                                            // cell. A code listed twice clicks its cell twice.
                                            for (String selectedDay : CommonUtils.getWeekDays(selectedTask.getRepeatFlag()).split(",")) {
                                                for (FrameLayout dayView : dayViews) {
                                                    // Each cell's first child must be a TextView holding
                                                    // one Chinese weekday character, mapped here to its
                                                    // two-letter code; "三" gives WE.
                                                    String dayText = ((TextView) dayView.getChildAt(0)).getText().toString();
                                                    String dayCode;
                                                    switch (dayText) {
                                                        case "一":
                                                            dayCode = "MO";
                                                            break;
                                                        case "三":
                                                            dayCode = "WE";
                                                            break;
                                                        case "二":
                                                            dayCode = "TU";
                                                            break;
                                                        case "五":
                                                            dayCode = "FR";
                                                            break;
                                                        case "六":
                                                            dayCode = "SA";
                                                            break;
                                                        case "四":
                                                            dayCode = "TH";
                                                            break;
                                                        case "日":
                                                            dayCode = "SU";
                                                            break;
                                                        // Any other text maps to null, so that cell is never
                                                        // clicked.
                                                        default:
                                                            dayCode = null;
                                                            break;
                                                    }
                                                    if (dayCode != null && dayCode.equals(selectedDay)) {
                                                        // Pre-selection is done by simulated clicks, so the
                                                        // picker's selected state is built by the same
                                                        // listener that handles taps.
                                                        dayView.performClick();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shown only after the pre-selection clicks have run.
                                    taskSelectWeek.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup in this branch returned null; weekViewId names that view.
            String resourceName = weekView.getResources().getResourceName(weekViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (id == R.id.ll_week_x_days) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbWeekXDays).setChecked(true, true);

            // Written with its full name because the import makes the simple name
            // MultiActionHandler refer to app.handlers.MultiActionHandler, which the fixed-month
            // branch uses.
            final app.ui.MultiActionHandler intervalListener = new app.ui.MultiActionHandler(6, this);
            // Receives two label strings and weekXDays as its starting value. Neither this branch
            // nor listener touches the task's flag here.
            TaskDateTimesRecordDialog intervalDialog = new TaskDateTimesRecordDialog(getContext(), intervalListener, "每周", "天", weekXDays);
            intervalDialog.show();
        } else if (id == R.id.ll_week_x_times) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbWeekXTimes).setChecked(true, true);

            // RepeatNumberListener is also used by the monthly days row; the two are told apart by
            // the second argument (0 here, 1 there).
            final RepeatNumberListener intervalListener = new RepeatNumberListener(this, 0);
            // Seeded with weekXTimes, which stays 1 unless showCurrentRepeat parsed a stored
            // count.
            TaskDateTimesRecordDialog intervalDialog = new TaskDateTimesRecordDialog(getContext(), intervalListener, "每周", "次", weekXTimes);
            intervalDialog.show();
        } else if (id == R.id.ll_month_fixed) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbMonthFixed).setChecked(true, true);
            // Same order as the week branch: the task's flag becomes monthRepeatFlag, when that is
            // set, before the month picker reads it for pre-selection.
            if (monthRepeatFlag != null) task.setRepeatFlag(monthRepeatFlag);
            // This is the imported app.handlers MultiActionHandler, unlike the fully qualified one
            // in the weekly days branch. It becomes the month picker's binding.
            final MultiActionHandler dialog = new MultiActionHandler(28, this);

            TaskDialog taskSelectMonth = new TaskDialog(getContext(), R.style.bgTranslateDialogTheme, 4);

            // Uses the same lookup-and-throw pattern as the week picker, with the failing id
            // tracked in monthViewId.
            View monthView = taskSelectMonth.getLayoutInflater().inflate(R.layout.dialog_task_select_month, null, false);
            int monthViewId = R.id.fl_month;
            if (ViewFinder.find(monthViewId, monthView) != null) {
                monthViewId = R.id.tv_cancel;
                View tvCancel = ViewFinder.find(monthViewId, monthView);
                if (tvCancel != null) {
                    monthViewId = R.id.tv_confirm;
                    View tvConfirm = ViewFinder.find(monthViewId, monthView);
                    if (tvConfirm != null) {
                        monthViewId = R.id.tv_select_all;
                        View tvSelectAll = ViewFinder.find(monthViewId, monthView);
                        if (tvSelectAll != null) {
                            monthViewId = R.id.tv_un_select;
                            View tvUnSelect = ViewFinder.find(monthViewId, monthView);
                            if (tvUnSelect != null) {
                                monthViewId = R.id.view_month;
                                View monthGrid = ViewFinder.find(monthViewId, monthView);
                                if (monthGrid != null) {
                                    FrameGridBinding monthBinding = FrameGridBinding.bind(monthGrid);
                                    // As with the week picker, task and binding are set before the
                                    // pre-selection reads task.
                                    taskSelectMonth.task = task;
                                    taskSelectMonth.binding = dialog;
                                    taskSelectMonth.setContentView((LinearLayout) monthView);
                                    if (taskSelectMonth.getWindow() != null) {
                                        taskSelectMonth.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    taskSelectMonth.setCancelable(true);
                                    taskSelectMonth.setCanceledOnTouchOutside(true);
                                    ClickDispatcher dayClickListener = new ClickDispatcher(13, taskSelectMonth);

                                    // Cells are added for days 1 to 31 in order, so a cell's index
                                    // in callback is its day number minus one.
                                    ArrayList<FrameLayout> dayViews = new ArrayList<>();
                                    // Same shared-list pattern as the week picker: callback is the
                                    // very list filled below.
                                    taskSelectMonth.callback = dayViews;
                                    dayViews.add(monthBinding.frame1);
                                    dayViews.add(monthBinding.frame2);
                                    dayViews.add(monthBinding.frame3);
                                    dayViews.add(monthBinding.frame4);
                                    dayViews.add(monthBinding.frame5);
                                    dayViews.add(monthBinding.frame6);
                                    dayViews.add(monthBinding.frame7);
                                    dayViews.add(monthBinding.frame8);
                                    dayViews.add(monthBinding.frame9);
                                    dayViews.add(monthBinding.frame10);
                                    dayViews.add(monthBinding.frame11);
                                    dayViews.add(monthBinding.frame12);
                                    dayViews.add(monthBinding.frame13);
                                    dayViews.add(monthBinding.frame14);
                                    dayViews.add(monthBinding.frame15);
                                    dayViews.add(monthBinding.frame16);
                                    dayViews.add(monthBinding.frame17);
                                    dayViews.add(monthBinding.frame18);
                                    dayViews.add(monthBinding.frame19);
                                    dayViews.add(monthBinding.frame20);
                                    dayViews.add(monthBinding.frame21);
                                    dayViews.add(monthBinding.frame22);
                                    dayViews.add(monthBinding.frame23);
                                    dayViews.add(monthBinding.frame24);
                                    dayViews.add(monthBinding.frame25);
                                    dayViews.add(monthBinding.frame26);
                                    dayViews.add(monthBinding.frame27);
                                    dayViews.add(monthBinding.frame28);
                                    dayViews.add(monthBinding.frame29);
                                    dayViews.add(monthBinding.frame30);
                                    dayViews.add(monthBinding.frame31);
                                    // Attached before pre-selection, so its simulated clicks go
                                    // through dayClickListener.
                                    for (FrameLayout dayView : dayViews) {
                                        dayView.setOnClickListener(dayClickListener);
                                    }
                                    tvSelectAll.setOnClickListener(taskSelectMonth);
                                    tvUnSelect.setOnClickListener(taskSelectMonth);
                                    tvCancel.setOnClickListener(taskSelectMonth);
                                    tvConfirm.setOnClickListener(taskSelectMonth);

                                    // Pre-select the month days already stored in the repeat flag
                                    Task selectedTask = (Task) taskSelectMonth.task;
                                    String currentFlag = selectedTask.getRepeatFlag();
                                    if (!StudyRoomHelper.isEmptyString(currentFlag)) {
                                        String currentFreq = StudyRoomHelper.parseFreqType(currentFlag);
                                        if (!StudyRoomHelper.isEmptyString(currentFreq) && currentFreq.equals("MONTH")) {
                                            // Month days are split on commas and matched by exact
                                            // text, so "1,15" clicks the cells labelled 1 and 15.
                                            // A cell whose text were "01" would not match "1".
                                            for (String selectedDay : StudyRoomHelper.parseMonthDays(selectedTask.getRepeatFlag()).split(",")) {
                                                for (FrameLayout dayView : dayViews) {
                                                    String dayText = ((TextView) dayView.getChildAt(0)).getText().toString();
                                                    if (dayText != null && dayText.equals(selectedDay)) {
                                                        dayView.performClick();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shown only after the pre-selection clicks have run.
                                    taskSelectMonth.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a month-picker lookup returned null; monthViewId names that view.
            String resourceName = monthView.getResources().getResourceName(monthViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (id == R.id.ll_month_x_days) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbMonthXDays).setChecked(true, true);

            // Seeded with monthXDays; the 1 distinguishes this use of RepeatNumberListener from
            // the weekly times row.
            final RepeatNumberListener intervalListener = new RepeatNumberListener(this, 1);
            TaskDateTimesRecordDialog intervalDialog = new TaskDateTimesRecordDialog(getContext(), intervalListener, "每月", "天", monthXDays);
            intervalDialog.show();
        } else if (id == R.id.ll_month_x_times) {
            uncheckAll();
            ((SmoothCheckBox) binding.cbMonthXTimes).setChecked(true, true);

            // This is the same listener class the fixed-week picker receives as its binding; here
            // it is paired with monthXTimes as the starting value.
            final RepeatTimesListener dialog = new RepeatTimesListener(this);
            TaskDateTimesRecordDialog intervalDialog = new TaskDateTimesRecordDialog(getContext(), dialog, "每月", "次", monthXTimes);
            intervalDialog.show();
        } else if (id == R.id.ll_tips_header) {
            // Opens the tips dialog only. The boxes and the task are left as they are, since this
            // branch skips uncheckAll.
            new TaskRepeatTypeTipsDialog(getContext()).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.25F);
        }
    }
}
