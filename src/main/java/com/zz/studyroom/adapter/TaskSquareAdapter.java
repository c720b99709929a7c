/*
 * Shows tasks as cards in a RecyclerView and lets them be reordered by dragging through
 * OnItemMoveListener. onCreateViewHolder inflates item_task_square and looks up every child view
 * once; bindTaskItem fills texts, colours, the week and recent strips and the click handlers. The
 * payload overload of onBindViewHolder redraws only the expand state for "EXPAND" or only the data
 * views for "UPDATE_DATA". The public fields activity, tasks and expandedId are shared state that
 * must be set before the adapter is used: tasks is read and reordered in place, and expandedId
 * holds the getTaskKey value of the one card shown expanded.
 */
package com.zz.studyroom.adapter;

import static com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString;
import static com.zz.studyroom.utils.StudyRoomHelper.numberToChineseDigit;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;
import app.calendar.ItemClickListener;
import touch.OnItemMoveListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class TaskSquareAdapter extends RecyclerView.Adapter<TaskCardHolder> implements OnItemMoveListener {
    public FragmentActivity activity;
    public ArrayList<Task> tasks;
    public TaskRecordDao taskRecordDao;
    public LockRecordDao lockRecordDao;
    public androidx.work.impl.OpcodeRunnable scheduler;

    /**
     * Compared with equals, not ==, because boxed Long identity differs for most values; null
     * means no card is expanded.
     */
    public Long expandedId;
    public Handler handler;

    public final void bindTaskItem(TaskCardHolder holder, int position) {
        // The position must be inside tasks, or get throws.
        Task task = tasks.get(position);
        // One colour drives the title, the content, all status texts, the click label and the
        // divider.
        int themeColor = getTaskColor(task);
        holder.titleText.setText(task.getTitle());
        holder.titleText.setTextColor(themeColor);

        holder.contentText.setTextColor(themeColor);
        if (isNonBlankString(task.getContent())) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(task.getContent());
        } else {
            holder.contentText.setVisibility(View.GONE);
        }

        holder.todayStatusText.setTextColor(themeColor);
        holder.todayStatusText.setText(task.getUiTodayStatus());
        // Each status line is hidden when its text is null or blank, so a card shows only the
        // lines that have content.
        holder.todayStatusText.setVisibility(isNonBlankString(task.getUiTodayStatus()) ? View.VISIBLE : View.GONE);
        holder.todayCheck.setChecked(task.isUiIsTodayChecked());

        holder.lastTimeText.setTextColor(themeColor);
        holder.lastTimeText.setText(task.getUiLastTime());
        holder.lastTimeText.setVisibility(isNonBlankString(task.getUiLastTime()) ? View.VISIBLE : View.GONE);

        holder.repeatFlagText.setTextColor(themeColor);
        holder.repeatFlagText.setText(task.getUiRepeatFlag());
        holder.repeatFlagText.setVisibility(isNonBlankString(task.getUiRepeatFlag()) ? View.VISIBLE : View.GONE);

        holder.totalText.setTextColor(themeColor);
        holder.totalText.setText(task.getUiTotalStatus());
        holder.totalText.setVisibility(isNonBlankString(task.getUiTotalStatus()) ? View.VISIBLE : View.GONE);

        holder.targetProgressText.setTextColor(themeColor);
        holder.targetProgressText.setText(task.getUiTargetStatus());
        holder.targetProgressText.setVisibility(isNonBlankString(task.getUiTargetStatus()) ? View.VISIBLE : View.GONE);

        bindStatViews(task, holder);

        // Label rule: with type null or 0, countType null gives "计时", 0 gives the lock minutes
        // (lockMinute 25 gives "25分钟"), 1 gives "正计时", and any other value gives "打卡"; any
        // non-zero type always gives "打卡".
        String click;
        if (task.getType() == null || task.getType() == 0) {
            if (task.getCountType() == null)
                click = "计时";
            else if (task.getCountType() == 0)
                click = task.getLockMinute() + "分钟";
            else if (task.getCountType() == 1)
                click = "正计时";
            else
                click = "打卡";
        } else {
            click = "打卡";
        }
        holder.clickText.setText(click);
        holder.clickText.setTextColor(themeColor);
        holder.divider.setBackgroundColor(themeColor);

        holder.revertText.setText("撤销");

        // The expanded state is set in both branches so that a recycled holder never keeps the
        // state of the card it showed before; this full bind passes false as the second argument,
        // while the EXPAND payload passes true.
        Long key = getTaskKey(task);
        if (expandedId != null && expandedId.equals(key)) {
            holder.expandLayout.setExpanded(true, false);
        } else {
            holder.expandLayout.setExpanded(false, false);
        }
        // Each listener reads the current position when clicked. ItemClickListener and
        // TaskClickListener skip any position outside the list, RecyclerView.NO_POSITION included.
        holder.contentRow.setOnClickListener(v -> new ItemClickListener(holder.getAdapterPosition(), 13, this).onClick(v));
        holder.clickText.setOnClickListener(v -> new TaskClickListener(this, holder.getAdapterPosition(), holder, 0).onClick(v));
        holder.revertText.setOnClickListener(v -> new TaskClickListener(this, holder.getAdapterPosition(), holder, 2).onClick(v));
        holder.markText.setOnClickListener(v -> new TaskClickListener(this, holder.getAdapterPosition(), holder, 1).onClick(v));
    }

    /**
     * The week strip is shown when TASK_FRAG_SHOW_WEEK_VIEW is on (default true) and the week stat
     * has entries; the recent strip is shown when TASK_FRAG_SHOW_RECENT_VIEW is on (default false)
     * and the recent stat has entries. Child views are reused and inflated only when missing, so
     * rebinding a recycled holder does not add duplicates.
     */
    public final void bindStatViews(Task task, TaskCardHolder holder) {
        if (StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_WEEK_VIEW", true)) {
            holder.weekStrip.setVisibility(View.VISIBLE);
            if (task.getUiWeekStat() != null && !task.getUiWeekStat().isEmpty()) {
                holder.weekStrip.setVisibility(View.VISIBLE);
                // Subtracting one and mapping 0 to 7 turns a returned 1 into 7 and 2 to 7 into 1
                // to 6, matching the strip's day numbers 1 to 7.
                int todayOfWeek = StudyRoomHelper.getDayOfWeek(new Date()) - 1;
                if (todayOfWeek == 0) todayOfWeek = 7;
                int existingViews = holder.weekStrip.getChildCount();
                // Reads entries 0 to 6 of the week stat, so the list needs at least seven values;
                // the cell equal to todayOfWeek is labelled "今" and the others by
                // numberToChineseDigit.
                for (int day = 1; day <= 7; day++) {
                    View weekDayView;
                    if (day - 1 < existingViews) {
                        weekDayView = holder.weekStrip.getChildAt(day - 1);
                    } else {
                        weekDayView = LayoutInflater.from(activity).inflate(R.layout.view_day_of_week, holder.weekStrip, false);
                        holder.weekStrip.addView(weekDayView);
                    }
                    TextView tvDay = weekDayView.findViewById(R.id.tv_day);
                    View viewSquare = weekDayView.findViewById(R.id.view_square);
                    String text = todayOfWeek == day ? "今" : numberToChineseDigit(day);
                    tvDay.setText(text);
                    boolean isChecked = task.getUiWeekStat().get(day - 1);
                    ((GradientDrawable) viewSquare.getBackground()).setColor(getDayColor(task, isChecked));
                }
            } else {
                holder.weekStrip.setVisibility(View.GONE);
            }
        } else {
            holder.weekStrip.setVisibility(View.GONE);
        }
        if (StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_RECENT_VIEW", false)) {
            holder.recentStrip.setVisibility(View.VISIBLE);
            if (task.getUiRecentStat() != null && !task.getUiRecentStat().isEmpty()) {
                holder.recentStrip.setVisibility(View.VISIBLE);
                // The strip length follows the list size, which can differ between the tasks a
                // recycled holder shows.
                int dayRange = task.getUiRecentStat().size();
                int existingViews = holder.recentStrip.getChildCount();
                for (int day = 1; day <= dayRange; day++) {
                    View recentDayView;
                    if (day - 1 < existingViews) {
                        recentDayView = holder.recentStrip.getChildAt(day - 1);
                    } else {
                        recentDayView = LayoutInflater.from(activity).inflate(R.layout.view_day_of_week, holder.recentStrip, false);
                        holder.recentStrip.addView(recentDayView);
                    }
                    TextView tvDay = recentDayView.findViewById(R.id.tv_day);
                    View viewSquare = recentDayView.findViewById(R.id.view_square);
                    // Each cell's date comes from getDateOffsetString(day, dayRange) and is
                    // formatted with pattern "d", so the 5th of a month shows as "5".
                    Date date = new Date(CommonUtils.parseDate(StudyRoomHelper.getDateOffsetString(day, dayRange)).getTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("d");
                    String dayString = sdf.format(date);
                    tvDay.setText(dayString);
                    boolean isChecked = task.getUiRecentStat().get(day - 1);
                    ((GradientDrawable) viewSquare.getBackground()).setColor(getDayColor(task, isChecked));
                }
                // 多余的旧视图移除
                if (existingViews > dayRange) {
                    // Drops the children past dayRange left by an earlier, longer list; with 14
                    // children and 7 entries this removes 7 views starting at index 7.
                    holder.recentStrip.removeViews(dayRange, existingViews - dayRange);
                }
            } else {
                holder.recentStrip.setVisibility(View.GONE);
            }
        } else {
            holder.recentStrip.setVisibility(View.GONE);
        }
    }

    /**
     * A checked day uses the task colour passed through adjustColor with factor 0.58 in dark mode
     * or 0.75 otherwise; an unchecked day uses the fixed colour #3A3A3A in dark mode or #EEEEEE
     * otherwise.
     */
    public final int getDayColor(Task task, boolean isChecked) {
        boolean isDarkMode = StudyRoomHelper.isSystemDarkMode(activity);
        if (isChecked) {
            return CommonUtils.adjustColor(getTaskColor(task), isDarkMode ? 0.58f : 0.75f);
        } else {
            return Color.parseColor(isDarkMode ? "#3A3A3A" : "#EEEEEE");
        }
    }

    /**
     * Prefers the local ID, then the ID, so a task with localID 5 and id 9 gives 5; a null task or
     * one with neither ID gives null, which never matches a non-null expandedId.
     */
    public static Long getTaskKey(Task task) {
        if (task == null) return null;
        if (task.getLocalID() != null) return task.getLocalID().longValue();
        if (task.getId() != null) return task.getId().longValue();
        return null;
    }

    public static int getTaskColor(Task task) {
        // Blank or null txColor falls back to #FF6F61; a non-blank value that is not a valid
        // colour makes parseColor throw IllegalArgumentException.
        return Color.parseColor(isNonBlankString(task.getTxColor()) ? task.getTxColor() : "#FF6F61");
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCardHolder holder, int position) {
        bindTaskItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCardHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only String payloads are acted on
        // and any other payload is ignored.
        if (payloads.isEmpty()) {
            bindTaskItem(holder, position);
        } else {
            Task task = tasks.get(position);
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    switch ((String) payload) {
                        case "EXPAND":
                            // Passes true as the second argument where the full bind passes false,
                            // and re-checks the key so that the card losing expansion collapses as
                            // well.
                            if (expandedId != null && expandedId.equals(getTaskKey(task))) {
                                holder.expandLayout.setExpanded(true, true);
                            } else {
                                holder.expandLayout.setExpanded(false, true);
                            }
                            break;
                        // Refreshes only the status texts, the today switch and the stat strips;
                        // the title, content, colours, click label and listeners change only on a
                        // full bind.
                        case "UPDATE_DATA":
                            int themeColor = getTaskColor(task);
                            holder.todayStatusText.setText(task.getUiTodayStatus());
                            holder.todayStatusText.setVisibility(isNonBlankString(task.getUiTodayStatus()) ? View.VISIBLE : View.GONE);
                            holder.todayCheck.setChecked(task.isUiIsTodayChecked());
                            holder.lastTimeText.setText(task.getUiLastTime());
                            holder.lastTimeText.setVisibility(isNonBlankString(task.getUiLastTime()) ? View.VISIBLE : View.GONE);
                            holder.repeatFlagText.setText(task.getUiRepeatFlag());
                            holder.repeatFlagText.setVisibility(isNonBlankString(task.getUiRepeatFlag()) ? View.VISIBLE : View.GONE);

                            holder.totalText.setText(task.getUiTotalStatus());
                            holder.totalText.setVisibility(isNonBlankString(task.getUiTotalStatus()) ? View.VISIBLE : View.GONE);
                            holder.targetProgressText.setText(task.getUiTargetStatus());
                            holder.targetProgressText.setVisibility(isNonBlankString(task.getUiTargetStatus()) ? View.VISIBLE : View.GONE);
                            bindStatViews(task, holder);
                            break;
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public TaskCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, since RecyclerView attaches item views itself
        // and throws if the view already has a parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_task_square, parent, false);
        TaskCardHolder holder = new TaskCardHolder(view);
        FrameLayout container = view.findViewById(R.id.cardview_item);
        holder.contentRow = view.findViewById(R.id.ll_content);
        holder.weekStrip = view.findViewById(R.id.ll_week);
        holder.recentStrip = view.findViewById(R.id.ll_recent);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.contentText = view.findViewById(R.id.tv_content);
        holder.lastTimeText = view.findViewById(R.id.tv_last_time);
        holder.repeatFlagText = view.findViewById(R.id.tv_repeat_flag);
        holder.todayStatusText = view.findViewById(R.id.tv_today_status);
        holder.totalText = view.findViewById(R.id.tv_total);
        holder.targetProgressText = view.findViewById(R.id.tv_target_progress);
        holder.clickText = view.findViewById(R.id.tv_click);
        holder.revertText = view.findViewById(R.id.tv_revert);
        holder.markText = view.findViewById(R.id.tv_mark);
        holder.todayCheck = view.findViewById(R.id.sc_today);
        holder.divider = view.findViewById(R.id.view_divider);
        // Every view the bind code uses is stored here, so binding never calls findViewById on the
        // card itself.
        holder.expandLayout = view.findViewById(R.id.expand_layout);
        return holder;
    }

    /**
     * Uses the same type rule as the click label: null or 0 opens TaskDetailDialog, and anything
     * else opens CheckInTaskDetailDialog.
     */
    public static void showTaskDialog(TaskSquareAdapter adapter, Task task) {
        if (task.getType() == null || task.getType() == 0) {
            new TaskDetailDialog(adapter.activity, task).show();
        } else {
            new CheckInTaskDetailDialog(adapter.activity, task).show();
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Adjacent swaps shift the items between the two positions by one and keep their order:
        // moving 1 to 3 on [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(tasks, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(tasks, i, i - 1);
            }
        }
        // Reports a single move that matches the list change, so RecyclerView can animate the
        // dragged card instead of rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
    }
}
