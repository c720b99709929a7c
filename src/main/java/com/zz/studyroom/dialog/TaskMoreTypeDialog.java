/*
 * Shows a bottom sheet of task filters, each labelled with how many tasks it matches. The
 * constructor requires ten text views and gets the TaskDao. It then runs DAO queries synchronously
 * to count matching tasks, adding the count to a label only when it is above zero. Repeat counts
 * come from filterByType, which groups tasks by repeat type. Period counts split unfinished tasks
 * by end date. Tapping a label posts a TaskTypeSelectEvent carrying that filter's key and closes
 * the sheet, and onStart dims the screen behind it.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskTypeSelectEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskMoreTypeDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * Taken from the AppDatabase singleton in the constructor and shared with filterByType. It
     * must be assigned before the first filterByType call, which reads it.
     */
    public final TaskDao taskDao;

    public TaskMoreTypeDialog(Context context) {
        super(context, R.style.AppBottomSheetDialogTheme);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_more_type, null, false);
        // Always holds the ID of the last lookup, so the final throw names the view that was
        // missing.
        int id;
        id = R.id.tv_no_repeat;
        TextView tvNoRepeat = (TextView) ViewFinder.findChildViewById(id, root);
        if (tvNoRepeat != null) {
            id = R.id.tv_period_during;
            TextView tvPeriodDuring = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPeriodDuring != null) {
                id = R.id.tv_period_expired;
                TextView tvPeriodExpired = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvPeriodExpired != null) {
                    id = R.id.tv_period_forever;
                    TextView tvPeriodForever = (TextView) ViewFinder.findChildViewById(id, root);
                    if (tvPeriodForever != null) {
                        id = R.id.tv_repeat_day;
                        TextView tvRepeatDay = (TextView) ViewFinder.findChildViewById(id, root);
                        if (tvRepeatDay != null) {
                            id = R.id.tv_repeat_month;
                            TextView tvRepeatMonth = (TextView) ViewFinder.findChildViewById(id, root);
                            if (tvRepeatMonth != null) {
                                id = R.id.tv_repeat_week;
                                TextView tvRepeatWeek = (TextView) ViewFinder.findChildViewById(id, root);
                                if (tvRepeatWeek != null) {
                                    id = R.id.tv_type_all;
                                    TextView tvTypeAll = (TextView) ViewFinder.findChildViewById(id, root);
                                    if (tvTypeAll != null) {
                                        id = R.id.tv_type_lock;
                                        TextView tvTypeLock = (TextView) ViewFinder.findChildViewById(id, root);
                                        if (tvTypeLock != null) {
                                            id = R.id.tv_type_num;
                                            TextView tvTypeNum = (TextView) ViewFinder.findChildViewById(id, root);
                                            if (tvTypeNum != null) {
                                                // The inflated root is cast to ScrollView, so a
                                                // layout with a different root type fails here.
                                                setContentView((ScrollView) root);
                                                taskDao = AppDatabase.getInstance(getContext()).taskDao();
                                                tvTypeAll.setOnClickListener(this);
                                                tvTypeNum.setOnClickListener(this);
                                                tvTypeLock.setOnClickListener(this);
                                                tvNoRepeat.setOnClickListener(this);
                                                tvRepeatDay.setOnClickListener(this);
                                                tvRepeatWeek.setOnClickListener(this);
                                                tvRepeatMonth.setOnClickListener(this);
                                                tvPeriodForever.setOnClickListener(this);
                                                tvPeriodDuring.setOnClickListener(this);
                                                tvPeriodExpired.setOnClickListener(this);
                                                // Only the list size is used. With 7 unfinished
                                                // tasks the label becomes "全部  7", and with 0 the
                                                // layout's own text stays.
                                                int counts = taskDao.getAllUnDone().size();
                                                if (counts > 0) {
                                                    tvTypeAll.setText("全部  "+counts);
                                                }
                                                int numeric = taskDao.getAllUnDoneTypeNum().size();
                                                if (numeric > 0) {
                                                    tvTypeNum.setText("打卡  "+numeric);
                                                }
                                                int countDown = taskDao.getAllUnDoneTypeLock().size();
                                                if (countDown > 0) {
                                                    tvTypeLock.setText("计时  "+countDown);
                                                }
                                                // The no-repeat count comes from a separate query
                                                // for tasks whose repeat is null, not from the
                                                // repeat-type grouping below.
                                                int noRepeats = taskDao.getTypeNumWithRepeatNull().size();
                                                if (noRepeats > 0) {
                                                    tvNoRepeat.setText("随意  "+noRepeats);
                                                }
                                                // Each filterByType call runs
                                                // getTypeNumWithRepeatNotNull again, so these three
                                                // counts issue three separate queries.
                                                int typeDay = filterByType("TYPE_DAY").size();
                                                if (typeDay > 0) {
                                                    tvRepeatDay.setText("每天  "+typeDay);
                                                }
                                                int typeWeek = filterByType("TYPE_WEEK").size();
                                                if (typeWeek > 0) {
                                                    tvRepeatWeek.setText("每周  "+typeWeek);
                                                }
                                                int typeMonth = filterByType("TYPE_MONTH").size();
                                                if (typeMonth > 0) {
                                                    tvRepeatMonth.setText("每月  "+typeMonth);
                                                }
                                                // The period split runs getAllUnDoneTypeNum again,
                                                // and each returned task lands in exactly one of the
                                                // three lists below.
                                                List<Task> allUnDoneTypeNum = taskDao.getAllUnDoneTypeNum();
                                                List<Task> typePeriodForever = new ArrayList<>();
                                                List<Task> typePeriodExpired = new ArrayList<>();
                                                List<Task> typePeriodDuring = new ArrayList<>();
                                                for (Task num : allUnDoneTypeNum) {
                                                    String endDate = num.getEndDate();
                                                    // A null or blank end date means the task has no
                                                    // end, so it counts as "forever" before any date
                                                    // comparison is made.
                                                    if (StudyRoomHelper.isNullOrBlank(endDate)) {
                                                        typePeriodForever.add(num);
                                                    } else if (CommonUtils.compareToToday(endDate) < 0) {
                                                        typePeriodExpired.add(num);
                                                    } else {
                                                        typePeriodDuring.add(num);
                                                    }
                                                }
                                                if (typePeriodForever.size() > 0) {
                                                    tvPeriodForever.setText("永远  "+typePeriodForever.size());
                                                }
                                                if (typePeriodDuring.size() > 0) {
                                                    tvPeriodDuring.setText("进行中  "+typePeriodDuring.size());
                                                }
                                                if (typePeriodExpired.size() > 0) {
                                                    tvPeriodExpired.setText("已过期  "+typePeriodExpired.size());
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
        }
        // Reached only when a lookup returned null. The message names the resource held in id at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    /**
     * Reads every task with a non-null repeat and keeps those whose repeat type falls in the
     * requested group. Three month variants map to "TYPE_MONTH", three week variants to
     * "TYPE_WEEK", and "DAY" to "TYPE_DAY". For example, a "WEEK_X_TIMES" task is kept for
     * "TYPE_WEEK" and dropped for "TYPE_DAY". Any other repeat type matches no case and is never
     * kept. shownType must be non-null, because equals is called on it whenever a case matches.
     */
    public final ArrayList<Task> filterByType(String shownType) {
        List<Task> typeNumWithRepeatNotNull = taskDao.getTypeNumWithRepeatNotNull();
        ArrayList<Task> filterTasks = new ArrayList();
        for (Task task : typeNumWithRepeatNotNull) {
            String taskRepeatTypeV2 = CommonUtils.getRepeatType(task.getRepeatFlag());
            // Grouped cases share one body, so any month variant passes the same "TYPE_MONTH"
            // check.
            switch (taskRepeatTypeV2) {
                case "MONTH_X_TIMES":
                case "MONTH_X_DAYS":
                case "MONTH":
                    if (shownType.equals("TYPE_MONTH")) {
                        filterTasks.add(task);
                    }
                    break;
                case "WEEK":
                case "WEEK_X_DAYS":
                case "WEEK_X_TIMES":
                    if (shownType.equals("TYPE_WEEK")) {
                        filterTasks.add(task);
                    }
                    break;
                case "DAY":
                    if (shownType.equals("TYPE_DAY")) {
                        filterTasks.add(task);
                    }
                    break;
            }
        }
        return filterTasks;
    }

    /**
     * Every branch posts before dismissing, and each key matches the label's group. The repeat
     * keys are the same strings that filterByType uses for its counts.
     */
    @Override public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_type_all) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_ALL"));
            this.dismiss();
        } else if (id == R.id.tv_type_num) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_NUM"));
            this.dismiss();
        } else if (id == R.id.tv_type_lock) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_LOCK"));
            this.dismiss();
        } else if (id == R.id.tv_no_repeat) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_NO_REPEAT"));
            this.dismiss();
        } else if (id == R.id.tv_repeat_day) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_DAY"));
            this.dismiss();
        } else if (id == R.id.tv_repeat_week) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_WEEK"));
            this.dismiss();
        } else if (id == R.id.tv_repeat_month) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_MONTH"));
            this.dismiss();
        } else if (id == R.id.tv_period_forever) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_NUM_PERIOD_FOREVER"));
            this.dismiss();
        } else if (id == R.id.tv_period_during) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_NUM_PERIOD_DURING"));
            this.dismiss();
        } else if (id == R.id.tv_period_expired) {
            EventBus.getDefault().post(new TaskTypeSelectEvent("TYPE_NUM_PERIOD_EXPIRED"));
            this.dismiss();
        }
    }

    // Dim the content behind the sheet.
    @Override public final void onStart() {
        // Dimming is set after super.onStart(), only when a window exists. It adds the dim-behind
        // flag and sets the amount to 0.25 on a 0–1 scale.
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.25f);
        }
    }
}
