/*
 * Shows one task's details and study statistics in a dialog, and sends its buttons to archive
 * toggling, editing, statistics, starting a lock session or widget settings. The constructor
 * inflates the layout and looks up every required child view in a fixed order, throwing with the
 * name of the first one not found. Only when all are found does it build the binding, wire the
 * click listeners, fill in the text and run three lock-record queries: all-time totals, this
 * week's totals and minutes per day for the chart. onClick works on the same task, widget id and
 * widget type fields, and most of its branches pass the task in a Bundle to another activity and
 * then dismiss. show() sizes the window once the dialog is displayed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.StudyRoomBinding;
import app.time.DateFormatter;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.TaskEditAct;
import com.zz.studyroom.activity.TaskNumStatAct;
import com.zz.studyroom.activity.WidgetTaskOneMonthSetAct;
import com.zz.studyroom.activity.WidgetTaskOneSmallSetAct;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.TaskApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.contributGraph.ThreeMonthView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * The dialog is its own click listener, so the single onClick below handles every child view wired
 * in the constructor by switching on the clicked view's id.
 */
public final class TaskDetailDialog extends Dialog implements View.OnClickListener {
    /**
     * Both DAOs come from the same AppDatabase instance in the constructor; lockRecordDao supplies
     * every statistic the dialog shows.
     */
    public final TaskDao taskDao;
    public final LockRecordDao lockRecordDao;
    /**
     * The caller's Task reference is stored as given, not copied, so the isDone and userID changes
     * made in onClick are visible to anyone else holding the same object.
     */
    public final Task task;
    /**
     * -1 means the dialog was not opened for a widget; the constructor hides the widget-settings
     * row in that case and shows it for any other value.
     */
    public final int widgetId;
    /**
     * Compared in onClick against two widget kinds to choose the settings screen; any other value
     * starts no activity.
     */
    public final String widgetType;

    /**
     * Assigned only after every lookup succeeds; the statistics code and onClick read its rowOne
     * to rowFive, cardOne to cardFour, scrollContainer and headerView fields.
     */
    public final StudyRoomBinding views;

    /**
     * For callers that are not a widget: the -1 id keeps the widget-settings row hidden.
     */
    public TaskDetailDialog(Context context, Task task) {
        this(context, task, -1, "");
    }

    public TaskDetailDialog(Context context, Task task, int widgetId, String widgetType) {
        // The theme is fixed to the transparent-background style; callers cannot pass another one.
        super(context, R.style.bgTranslateDialogTheme);

        // The three parameters are stored before inflating, because the fill-in code later in the
        // constructor reads task and widgetId.
        this.task = task;
        this.widgetId = widgetId;
        this.widgetType = widgetType;

        // Inflated with no parent and not attached; setContentView attaches it once every lookup
        // has passed.
        final View rootView = getLayoutInflater().inflate(R.layout.dialog_task_detail, null, false);

        // Each step writes the next resource id into id before searching, so when a lookup comes
        // back null every enclosing if is skipped with id still naming that view, and the throw at
        // the end reports it. The lookups stop at the first view not found.
        int id = R.id.cc_chart;
        // A null result counts as not found. The cast assumes the found view has the expected
        // class, so a layout using a different class for this id fails here with a
        // ClassCastException rather than with the message below.
        ThreeMonthView cc_chart = (ThreeMonthView) ViewFinder.findChildViewById(id, rootView);
        if (cc_chart != null) {
            id = R.id.ic_close;
            ImageView ic_close = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ic_close != null) {
                id = R.id.iv_close_tips;
                ImageView iv_close_tips = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (iv_close_tips != null) {
                    id = R.id.iv_done;
                    ImageView iv_done = (ImageView) ViewFinder.findChildViewById(id, rootView);
                    if (iv_done != null) {
                        id = R.id.iv_user_num_to_right;
                        ImageView iv_user_num_to_right = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (iv_user_num_to_right != null) {
                            id = R.id.layout_tips;
                            LinearLayout layout_tips = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                            if (layout_tips != null) {
                                id = R.id.ll_done;
                                LinearLayout ll_done = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                if (ll_done != null) {
                                    id = R.id.ll_edit;
                                    LinearLayout ll_edit = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (ll_edit != null) {
                                        id = R.id.ll_to_widget_settings;
                                        LinearLayout ll_to_widget_settings = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                        if (ll_to_widget_settings != null) {
                                            id = R.id.tv_content;
                                            TextView tv_content = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (tv_content != null) {
                                                id = R.id.tv_done;
                                                TextView tv_done = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (tv_done != null) {
                                                    id = R.id.tv_hours_this_week;
                                                    TextView tv_hours_this_week = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (tv_hours_this_week != null) {
                                                        id = R.id.tv_hours_this_week_unit;
                                                        TextView tv_hours_this_week_unit = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (tv_hours_this_week_unit != null) {
                                                            id = R.id.tv_minutes_this_week;
                                                            TextView tv_minutes_this_week = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (tv_minutes_this_week != null) {
                                                                id = R.id.tv_minutes_this_week_unit;
                                                                TextView tv_minutes_this_week_unit = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (tv_minutes_this_week_unit != null) {
                                                                    id = R.id.tv_quick_start;
                                                                    TextView tv_quick_start = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (tv_quick_start != null) {
                                                                        id = R.id.tv_start;
                                                                        TextView tv_start = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (tv_start != null) {
                                                                            id = R.id.tv_stat;
                                                                            TextView tv_stat = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                            if (tv_stat != null) {
                                                                                id = R.id.tv_times_this_week;
                                                                                TextView tv_times_this_week = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                if (tv_times_this_week != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView tv_title = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                    if (tv_title != null) {
                                                                                        id = R.id.tv_total_hours;
                                                                                        TextView tv_total_hours = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                        if (tv_total_hours != null) {
                                                                                            id = R.id.tv_total_hours_unit;
                                                                                            TextView tv_total_hours_unit = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                            if (tv_total_hours_unit != null) {
                                                                                                id = R.id.tv_total_minutes;
                                                                                                TextView tv_total_minutes = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                if (tv_total_minutes != null) {
                                                                                                    id = R.id.tv_total_minutes_unit;
                                                                                                    TextView tv_total_minutes_unit = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                    if (tv_total_minutes_unit != null) {
                                                                                                        id = R.id.tv_total_times;
                                                                                                        TextView tv_total_times = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                        if (tv_total_times != null) {
                                                                                                            id = R.id.view_quick_start_margin;
                                                                                                            View view_quick_start_margin = ViewFinder.findChildViewById(id, rootView);
                                                                                                            // The last lookup and the only one kept as a plain
                                                                                                            // View, since the code only switches its visibility.
                                                                                                            if (view_quick_start_margin != null) {

                                                                                                                // Reached only when all 26 lookups succeed. This is
                                                                                                                // the one assignment of the final field views; every
                                                                                                                // other path ends at the throw, so the constructor
                                                                                                                // either sets all its final fields or does not
                                                                                                                // return.
                                                                                                                this.views = new StudyRoomBinding(
                                                                                                                        rootView,
                                                                                                                        cc_chart,
                                                                                                                        ic_close,
                                                                                                                        iv_close_tips,
                                                                                                                        iv_done,
                                                                                                                        layout_tips,
                                                                                                                        ll_done,
                                                                                                                        ll_edit,
                                                                                                                        ll_to_widget_settings,
                                                                                                                        tv_content,
                                                                                                                        tv_done,
                                                                                                                        tv_hours_this_week,
                                                                                                                        tv_hours_this_week_unit,
                                                                                                                        tv_minutes_this_week,
                                                                                                                        tv_minutes_this_week_unit,
                                                                                                                        tv_quick_start,
                                                                                                                        tv_start,
                                                                                                                        tv_stat,
                                                                                                                        tv_times_this_week,
                                                                                                                        tv_title,
                                                                                                                        tv_total_hours,
                                                                                                                        tv_total_hours_unit,
                                                                                                                        tv_total_minutes,
                                                                                                                        tv_total_minutes_unit,
                                                                                                                        tv_total_times,
                                                                                                                        view_quick_start_margin);

                                                                                                                // The inflated root becomes the dialog content; the
                                                                                                                // window settings and the text filling that follow
                                                                                                                // act on this tree.
                                                                                                                setContentView(rootView);
                                                                                                                // transparent window background so only the layout shows
                                                                                                                if (getWindow() != null) {
                                                                                                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                                                                }
                                                                                                                // Back presses and taps outside the window dismiss
                                                                                                                // the dialog without running any onClick branch.
                                                                                                                setCancelable(true);
                                                                                                                setCanceledOnTouchOutside(true);

                                                                                                                // Assigned here, inside the success path, for the
                                                                                                                // same final-field reason as views; the queries
                                                                                                                // further down need lockRecordDao already set.
                                                                                                                lockRecordDao = AppDatabase.getInstance(getContext()).lockRecordDao();
                                                                                                                taskDao = AppDatabase.getInstance(getContext()).taskDao();

                                                                                                                // clickable elements
                                                                                                                ic_close.setOnClickListener(this);
                                                                                                                // ll_done toggles the archive flag, ll_edit and
                                                                                                                // tv_stat open other screens, and tv_start and
                                                                                                                // tv_quick_start both open the lock-setting screen.
                                                                                                                ll_done.setOnClickListener(this);
                                                                                                                ll_edit.setOnClickListener(this);
                                                                                                                tv_stat.setOnClickListener(this);
                                                                                                                tv_start.setOnClickListener(this);
                                                                                                                tv_quick_start.setOnClickListener(this);
                                                                                                                // The setting is read with true as its default, so
                                                                                                                // the tips panel shows until iv_close_tips stores
                                                                                                                // false under the same key; from then on each new
                                                                                                                // dialog starts with the panel gone.
                                                                                                                if (StudyRoomHelper.getBooleanSetting("IS_SHOW_TIPS_TASK_DETAIL_DONE", true)) {
                                                                                                                    layout_tips.setVisibility(View.VISIBLE);
                                                                                                                } else {
                                                                                                                    layout_tips.setVisibility(View.GONE);
                                                                                                                }
                                                                                                                // Closing the tips both hides them now and stores
                                                                                                                // the choice that the check above reads next time.
                                                                                                                iv_close_tips.setOnClickListener(this);
                                                                                                                // widgetId -1 hides the row; for any other id it
                                                                                                                // shows, and the click branch then picks the target
                                                                                                                // screen from widgetType.
                                                                                                                ll_to_widget_settings.setVisibility(widgetId == -1 ? View.GONE : View.VISIBLE);
                                                                                                                ll_to_widget_settings.setOnClickListener(this);

                                                                                                                // UI changing
                                                                                                                if (task.getIsDone() == 1) { // the task is already archived
                                                                                                                    // An archived task, isDone 1, gets the icon and
                                                                                                                    // label for moving it out of the archive instead of
                                                                                                                    // the layout defaults; the ll_done click flips the
                                                                                                                    // same flag.
                                                                                                                    iv_done.setImageResource(R.drawable.ic_import);
                                                                                                                    tv_done.setText("移出归档");
                                                                                                                }

                                                                                                                // component data filling
                                                                                                                tv_title.setText(task.getTitle());
                                                                                                                // Blank content hides the text view entirely;
                                                                                                                // non-blank content is shown and given a scrolling
                                                                                                                // movement method so long text scrolls inside the
                                                                                                                // view.
                                                                                                                if (StudyRoomHelper.isNonBlankString(task.getContent())) {
                                                                                                                    tv_content.setVisibility(View.VISIBLE);
                                                                                                                    tv_content.setText(task.getContent());
                                                                                                                    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                                                                                                                } else {
                                                                                                                    tv_content.setVisibility(View.GONE);
                                                                                                                }

                                                                                                                // - hide the quickStart button, and the margin in such cases, determine if should show or not
                                                                                                                if (task.getCountType() == null) {
                                                                                                                    // A null count type hides both the quick-start
                                                                                                                    // button and the margin view next to it, so no gap
                                                                                                                    // is left where the button would be.
                                                                                                                    view_quick_start_margin.setVisibility(View.GONE);
                                                                                                                    tv_quick_start.setVisibility(View.GONE);
                                                                                                                } else {
                                                                                                                    // Count type 0 gives the countdown label with the
                                                                                                                    // task's lock minutes, e.g. lockMinute 25 yields
                                                                                                                    // "倒计时 25分钟"; 1 gives the count-up label "正计时"; any
                                                                                                                    // other value leaves the button visible with empty
                                                                                                                    // text.
                                                                                                                    tv_quick_start.setText(
                                                                                                                            task.getCountType() == 0 ? "倒计时 " + task.getLockMinute() + "分钟" :
                                                                                                                                    task.getCountType() == 1 ? "正计时" : ""
                                                                                                                    );
                                                                                                                    // Both views are made visible again explicitly, so
                                                                                                                    // the layout's own visibility does not matter.
                                                                                                                    view_quick_start_margin.setVisibility(View.VISIBLE);
                                                                                                                    tv_quick_start.setVisibility(View.VISIBLE);
                                                                                                                }

                                                                                                                // set chart component up with task record
                                                                                                                cc_chart.setTask(task);
                                                                                                                // data calculating
                                                                                                                synchronized (this) {
                                                                                                                    // A start time of 0 asks for this task's records
                                                                                                                    // from the epoch on, so these are all-time figures;
                                                                                                                    // the session count shown is the list size.
                                                                                                                    ArrayList<LockRecord> lockRecords = (ArrayList<LockRecord>) lockRecordDao.getRecordsWithStartTimeAndTaskID(0L, task.getId());
                                                                                                                    if (StudyRoomHelper.isNotEmptyList(lockRecords)) {
                                                                                                                        // An empty result shows "0" as the session count.
                                                                                                                        tv_total_times.setText(String.valueOf(lockRecords.size()));
                                                                                                                    } else {
                                                                                                                        tv_total_times.setText("0");
                                                                                                                    }
                                                                                                                    // Lock minutes are summed and split into whole hours
                                                                                                                    // and the remainder, e.g. 135 minutes gives hours 2
                                                                                                                    // and minutes 15, written into the binding's rowTwo
                                                                                                                    // and rowFour fields.
                                                                                                                    int total = 0;
                                                                                                                    for (LockRecord lockRecord : lockRecords) {
                                                                                                                        total += lockRecord.getLockMinute();
                                                                                                                    }
                                                                                                                    int hours = total / 60;
                                                                                                                    int minutes = total % 60;
                                                                                                                    ((TextView) views.rowTwo).setText(String.valueOf(hours));
                                                                                                                    ((TextView) views.rowFour).setText(String.valueOf(minutes));

                                                                                                                    // A zero part hides its number and the field paired
                                                                                                                    // with it: 45 minutes hides rowTwo and rowThree, and
                                                                                                                    // 120 minutes hides rowFour and rowFive.
                                                                                                                    if (hours == 0) {
                                                                                                                        views.rowTwo.setVisibility(View.GONE);
                                                                                                                        views.rowThree.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    if (minutes == 0) {
                                                                                                                        views.rowFour.setVisibility(View.GONE);
                                                                                                                        views.rowFive.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    // When both parts are zero, the minutes fields are
                                                                                                                    // shown again, so a task with no records reads as 0
                                                                                                                    // minutes instead of showing no figure at all.
                                                                                                                    if (hours == 0 && minutes == 0) {
                                                                                                                        views.rowFour.setVisibility(View.VISIBLE);
                                                                                                                        views.rowFive.setVisibility(View.VISIBLE);
                                                                                                                    }
                                                                                                                }
                                                                                                                // The same calculation for the records the DAO
                                                                                                                // returns with CommonUtils.getWeekStartTime() as
                                                                                                                // start time: rowOne gets the week's session count,
                                                                                                                // cardOne and cardThree its hours and minutes.
                                                                                                                synchronized (this) {
                                                                                                                    ArrayList<LockRecord> lockRecords = (ArrayList<LockRecord>) lockRecordDao.getRecordsWithStartTimeAndTaskID(CommonUtils.getWeekStartTime(), this.task.getId());
                                                                                                                    if (StudyRoomHelper.isNotEmptyList(lockRecords)) {
                                                                                                                        ((TextView) views.rowOne).setText(String.valueOf(lockRecords.size()));
                                                                                                                    } else {
                                                                                                                        ((TextView) views.rowOne).setText("0");
                                                                                                                    }
                                                                                                                    // e.g. 70 minutes this week gives hours 1 and
                                                                                                                    // minutes 10; 0 minutes gives hours 0 and minutes 0.
                                                                                                                    int total = 0;
                                                                                                                    for (LockRecord lockRecord : lockRecords) {
                                                                                                                        total += lockRecord.getLockMinute();
                                                                                                                    }
                                                                                                                    int hours = total / 60;
                                                                                                                    int minutes = total % 60;
                                                                                                                    ((TextView) views.cardOne).setText(String.valueOf(hours));
                                                                                                                    ((TextView) views.cardThree).setText(String.valueOf(minutes));

                                                                                                                    // Same hiding rules as the all-time block: zero
                                                                                                                    // hours hides cardOne and cardTwo, and zero minutes
                                                                                                                    // hides cardThree and cardFour.
                                                                                                                    if (hours == 0) {
                                                                                                                        views.cardOne.setVisibility(View.GONE);
                                                                                                                        views.cardTwo.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    if (minutes == 0) {
                                                                                                                        views.cardThree.setVisibility(View.GONE);
                                                                                                                        views.cardFour.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    // Both zero restores cardThree and cardFour, so the
                                                                                                                    // week shows 0 minutes.
                                                                                                                    if (hours == 0 && minutes == 0) {
                                                                                                                        views.cardThree.setVisibility(View.VISIBLE);
                                                                                                                        views.cardFour.setVisibility(View.VISIBLE);
                                                                                                                    }
                                                                                                                }
                                                                                                                // Records from DateFormatter.getScopeStartTime(new
                                                                                                                // Date()) up to now are grouped by date into minutes
                                                                                                                // per day; the start and end come from two separate
                                                                                                                // new Date() calls, so they are taken at slightly
                                                                                                                // different instants.
                                                                                                                synchronized (this) {
                                                                                                                    // fill the chart with the minutes per day
                                                                                                                    Map<String, Integer> map = StudyRoomHelper.groupLockMinutesByDate((ArrayList<LockRecord>) lockRecordDao.findRecordsWithScopeTimeWithTaskID(DateFormatter.getScopeStartTime(new Date()), new Date().getTime(), this.task.getId()));
                                                                                                                    // One setData call per date key in the map, in the
                                                                                                                    // map's own iteration order; days with no records
                                                                                                                    // get no call.
                                                                                                                    for (Map.Entry<String, Integer> tuple : map.entrySet()) {
                                                                                                                        ((ThreeMonthView) views.scrollContainer).setData(tuple.getKey(), tuple.getValue());
                                                                                                                    }
                                                                                                                }
                                                                                                                // Returning here skips the throw, which only the
                                                                                                                // not-found path reaches.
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
                }
            }
        }
        // id still holds the last id looked up, which is the first view not found; getResourceName
        // turns it into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * click listener to the views
     */
    @Override
    public void onClick(View v) {
        // Every branch matches one view that the constructor gave this listener; clicks on other
        // ids do nothing.
        int id = v.getId();
        if (id == R.id.ic_close) {
            dismiss();
        } else if (id == R.id.ll_done) {
            // The archive flag flips between 1 and 0 on the shared task object before it is sent,
            // and the toast says which way it went; the second toast also says where archived
            // tasks can be viewed.
            if (task.getIsDone() == 1) {
                task.setIsDone(0);
                StudyRoomHelper.showShortToast(getContext(), "已移出归档");
            } else {
                task.setIsDone(1);
                StudyRoomHelper.showShortToast(getContext(), "已归档，\n页面右上角菜单可查看【已归档】");
            }
            // send the changed task to the server
            synchronized (this) {
                // userID is set before buildRequestParams and the message body read the task, so
                // both carry the current user. The call is asynchronous; its result goes to
                // TypedApiCallback, which receives this dialog and 18 unchanged.
                TaskApi api = ApiHolder.apiFactory.retrofit.create(TaskApi.class);
                task.setUserID(StudyRoomHelper.getUserId());
                RequestMsg msg = new RequestMsg();
                msg.setData(task);
                api.updateTask(CommonUtils.buildRequestParams(task), msg).enqueue(new TypedApiCallback(18, this));
            }
        } else if (id == R.id.ll_edit) {
            // The whole task is put in the Bundle as a Serializable under "TASK" for the edit
            // screen, and the dialog is dismissed so it does not remain open under the new screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("TASK", task);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskEditAct.class, bundle);
            dismiss();
        } else if (id == R.id.tv_stat) {
            // Same pattern as the edit branch, opening the statistics screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("TASK", task);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskNumStatAct.class, bundle);
            dismiss();
        } else if (id == R.id.tv_start) {
            // Opens the lock-setting screen with only the task; the quick-start branch below opens
            // the same screen with IS_QUICK_START set to true.
            Bundle bundle = new Bundle();
            bundle.putSerializable("TASK", task);
            StudyRoomHelper.startActivityFromContext(getContext(), LockSettingAct.class, bundle);
            dismiss();
        } else if (id == R.id.tv_quick_start) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TASK", task);
            bundle.putBoolean("IS_QUICK_START", true);
            StudyRoomHelper.startActivityFromContext(getContext(), LockSettingAct.class, bundle);
            dismiss();
        } else if (id == R.id.iv_close_tips) {
            // Stores the opt-out that the constructor reads with its default of true, then hides
            // the binding's headerView in this dialog.
            StudyRoomHelper.putSettingValue("IS_SHOW_TIPS_TASK_DETAIL_DONE", false);
            views.headerView.setVisibility(View.GONE);
        } else if (id == R.id.ll_to_widget_settings) {
            // The dialog is dismissed first; the widget id then goes into the Bundle under a key
            // that depends on the widget type, and the matching settings screen is started.
            dismiss();
            Bundle bundle = new Bundle();
            if (widgetType.equals("TASK_ONE_SMALL")) {
                bundle.putInt("TASK_ONE_SMALL_BUNDLE_", widgetId);
                StudyRoomHelper.startActivityFromContext(getContext(), WidgetTaskOneSmallSetAct.class, bundle);
            } else if (widgetType.equals("TASK_ONE_MONTH")) {
                bundle.putInt("TASK_ONE_MONTH_BUNDLE_", widgetId);
                StudyRoomHelper.startActivityFromContext(getContext(), WidgetTaskOneMonthSetAct.class, bundle);
            }
        }
    }

    /**
     * Override the show method to let the dialog display on most of the screen
     */
    @Override
    public void show() {
        // super.show() runs first; the window attributes are then read, changed and written back.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // e.g. a 1080-pixel-wide screen gives 972; the int cast drops any fraction.
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9); // 90% of the screen width

        // according to components
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // the dialog window size reduced 5px on each side as fake padding
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        // The changed params are handed back to the window here, and this is the step that makes
        // the window take the new size and gravity.
        getWindow().setAttributes(params);
    }
}
