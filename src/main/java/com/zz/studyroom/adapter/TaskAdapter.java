/*
 * Binds a list of Task objects to RecyclerView rows built from the item_task layout and held in a
 * TaskViewHolder. A full bind runs through bindTask, which hands totals, target progress and the
 * week/recent grids to bindTotalStatus, bindTargetProgress and bindStatGrids. A payload bind
 * reuses those helpers for "UPDATE_DATA" and only animates the expand state for "EXPAND". Rows are
 * styled by task type (null or 0 versus any other value) and by the task's text color.
 * selectedTaskId decides which row is expanded, and drag moves reorder the same tasks list that is
 * displayed.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;
import app.calendar.ItemClickListener;
import app.handlers.MultiActionHandler;
import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;
import touch.OnItemMoveListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Raw list whose entries are cast to Task on every bind; the constructor stores the caller's
     * list object itself, so the caller's changes show after a notify call, and drag moves reorder
     * that same object.
     */
    public ArrayList tasks;
    public final LockRecordDao lockRecordDao;
    public final TaskRecordDao taskRecordDao;
    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, so the
     * adapter must be built on a thread that has one.
     */
    public final Handler handler;
    public final Context context;
    public MultiActionHandler callback;
    public int viewMode = 0;
    public androidx.work.impl.OpcodeRunnable scheduler;
    /**
     * Identifier of the expanded row, compared by isSelected against a task's local ID or, when
     * that is null, its other ID; null means no row matches.
     */
    public Long selectedTaskId;

    public TaskAdapter(Context context, ArrayList list) {
        this.tasks = list;
        this.context = context;
        this.lockRecordDao = AppDatabase.getInstance(context).lockRecordDao();
        this.taskRecordDao = AppDatabase.getInstance(context).taskRecordDao();
        this.handler = new Handler();
    }

    /**
     * Prefers the local ID over the other ID and widens its int value to long; returns null for a
     * null task or when both IDs are null. Example: localID 5 and id 9 give 5L, localID null and
     * id 9 give 9L.
     */
    public static Long getTaskId(TaskAdapter adapter, Task task) {
        Long id = null;
        if (task != null) {
            if (task.getLocalID() != null) {
                id = (long) task.getLocalID().intValue();
            } else if (task.getId() != null) {
                id = (long) task.getId().intValue();
            }
        }
        return id;
    }

    // Check-in tasks and timed tasks open different dialogs
    public static void showTaskDialog(TaskAdapter adapter, Task task) {
        Integer type = task.getType();
        Context context = adapter.context;
        // A null type takes the same branch as 0, so tasks with no type set open the timed dialog.
        if (type != null && task.getType().intValue() != 0) {
            new CheckInTaskDetailDialog(context, task).show();
        } else {
            new TaskDetailDialog(context, task).show();
        }
    }

    /**
     * Uses the same local-then-other ID rule as getTaskId. Both sides must be Long for equals to
     * match, which is why the int is boxed through Long.valueOf; for example, localID 3 matches
     * selectedTaskId 3L even when the other id differs.
     */
    public final boolean isSelected(Task task) {
        Long l;
        if (task == null || this.selectedTaskId == null) {
            return false;
        }
        if (task.getLocalID() != null) {
            l = Long.valueOf(task.getLocalID().intValue());
        } else {
            l = task.getId() != null ? Long.valueOf(task.getId().intValue()) : null;
        }
        return this.selectedTaskId.equals(l);
    }

    @Override
    public final int getItemCount() {
        return this.tasks.size();
    }

    @Override 
    public final int getItemViewType(int i2) {
        // Every row reports the same type, so every holder comes from onCreateViewHolder and the
        // TaskViewHolder casts in both onBindViewHolder overloads hold.
        return 1;
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, viewGroup, false);
        TaskViewHolder taskViewHolder = new TaskViewHolder(view);
        FrameLayout cardView = view.findViewById(R.id.cardview_item);
        taskViewHolder.titleText = view.findViewById(R.id.tv_title);
        TextView dateText = view.findViewById(R.id.tv_date);
        taskViewHolder.contentText = view.findViewById(R.id.tv_content);
        taskViewHolder.extText = view.findViewById(R.id.tv_ext);
        taskViewHolder.clickText = view.findViewById(R.id.tv_click);
        taskViewHolder.lockStatLayout = view.findViewById(R.id.ll_lock_stat);
        taskViewHolder.clickStatLayout = view.findViewById(R.id.ll_click_stat);
        taskViewHolder.weekLayout = view.findViewById(R.id.ll_week);
        taskViewHolder.recentLayout = view.findViewById(R.id.ll_recent);
        taskViewHolder.lastTimeLayout = view.findViewById(R.id.ll_last_time);
        taskViewHolder.dueDateLayout = view.findViewById(R.id.ll_due_date);
        taskViewHolder.repeatFlagLayout = view.findViewById(R.id.ll_repeat_flag);
        taskViewHolder.todayLockCheck = (SmoothCheckBox) view.findViewById(R.id.sc_today_lock);
        taskViewHolder.todayLockText = view.findViewById(R.id.tv_today_lock);
        taskViewHolder.totalLockLabel = view.findViewById(R.id.tv_total_lock_label);
        taskViewHolder.totalLockText = view.findViewById(R.id.tv_total_lock);
        taskViewHolder.totalNumLabel = view.findViewById(R.id.tv_total_num_label);
        taskViewHolder.totalNumText = view.findViewById(R.id.tv_total_num);
        taskViewHolder.targetText = view.findViewById(R.id.tv_target);
        taskViewHolder.targetProgressText = view.findViewById(R.id.tv_target_progress);
        taskViewHolder.roundProgressBar = view.findViewById(R.id.round_pb);
        taskViewHolder.todayClickCheck = (SmoothCheckBox) view.findViewById(R.id.sc_today_click);
        taskViewHolder.todayClickText = view.findViewById(R.id.tv_today_click);
        taskViewHolder.contentLayout = view.findViewById(R.id.ll_content);
        taskViewHolder.targetLayout = view.findViewById(R.id.ll_target);
        taskViewHolder.expandLayout = view.findViewById(R.id.expand_layout);
        taskViewHolder.dividerView = view.findViewById(R.id.view_divider);
        view.findViewById(R.id.bottom_divider);
        taskViewHolder.successText = view.findViewById(R.id.tv_success);
        taskViewHolder.revertText = view.findViewById(R.id.tv_revert);
        taskViewHolder.markText = view.findViewById(R.id.tv_mark);
        taskViewHolder.numText = view.findViewById(R.id.tv_num);
        taskViewHolder.lastTimeText = view.findViewById(R.id.tv_last_time);
        taskViewHolder.repeatFlagText = view.findViewById(R.id.tv_repeat_flag);
        taskViewHolder.dueDateText = view.findViewById(R.id.tv_due_date);
        // All child views are looked up once here, so the bind paths only read holder fields and
        // never search the view tree again.
        return taskViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTask((TaskViewHolder) viewHolder, position);
    }

	public final void bindTask(TaskViewHolder taskViewHolder, int position) {
		// The adapter position indexes tasks directly, so the list must not change without a
		// matching notify call.
		Task task = (Task) this.tasks.get(position);
		taskViewHolder.titleText.setText(task.getTitle());
		if (StudyRoomHelper.isNonBlankString(task.getContent())) {
			taskViewHolder.contentText.setVisibility(View.VISIBLE);
			taskViewHolder.contentText.setText(task.getContent());
		} else {
			taskViewHolder.contentText.setVisibility(View.GONE);
		}

		// extText is hidden on every full bind whatever the task holds, though its text color is
		// still set further down.
		taskViewHolder.extText.setVisibility(View.GONE);

		// This default stays for any non-zero type. For type null or 0 the label follows
		// countType: null gives a timing label, 0 gives the lock minutes plus a suffix (lockMinute
		// 25 gives "25分钟"), 1 a count-up label, and any other countType keeps the default.
		String clickLabel = "打卡";
		if (task.getType() == null || task.getType() == 0) {
			if (task.getCountType() == null) {
				clickLabel = "计时";
			} else if (task.getCountType() == 0) {
				clickLabel = task.getLockMinute() + "分钟";
			} else if (task.getCountType() == 1) {
				clickLabel = "正计时";
			}
		}
		TextView clickTextView = taskViewHolder.clickText;
		clickTextView.setText(clickLabel);
		// Action codes: 0 for the main label, 2 for revert, and 1 shared by mark and num. Each
		// listener reads the current position when clicked.
		clickTextView.setOnClickListener(v -> new TaskActionClickListener(this, taskViewHolder.getAdapterPosition(), taskViewHolder, 0).onClick(v));
		taskViewHolder.revertText.setOnClickListener(v -> new TaskActionClickListener(this, taskViewHolder.getAdapterPosition(), taskViewHolder, 2).onClick(v));
		taskViewHolder.markText.setOnClickListener(v -> new TaskActionClickListener(this, taskViewHolder.getAdapterPosition(), taskViewHolder, 1).onClick(v));
		taskViewHolder.numText.setOnClickListener(v -> new TaskActionClickListener(this, taskViewHolder.getAdapterPosition(), taskViewHolder, 1).onClick(v));

		LinearLayout lockStatLayout = taskViewHolder.lockStatLayout;
		LinearLayout targetLayout = taskViewHolder.targetLayout;
		RoundCornerProgressBar roundProgressBar = taskViewHolder.roundProgressBar;
		LinearLayout clickStatLayout = taskViewHolder.clickStatLayout;
		// Timed tasks (type null or 0) show lock stats, the target row and the progress bar, while
		// every other type shows only the click-stat block; bindTargetProgress may hide the target
		// row again when no target is set.
		if (task.getType() == null || task.getType() == 0) {
			lockStatLayout.setVisibility(View.VISIBLE);
			targetLayout.setVisibility(View.VISIBLE);
			roundProgressBar.setVisibility(View.VISIBLE);
			clickStatLayout.setVisibility(View.GONE);
		} else {
			lockStatLayout.setVisibility(View.GONE);
			targetLayout.setVisibility(View.GONE);
			roundProgressBar.setVisibility(View.GONE);
			clickStatLayout.setVisibility(View.VISIBLE);
		}

		String uiTodayStatus = task.getUiTodayStatus();
		TextView todayLockTextView = taskViewHolder.todayLockText;
		todayLockTextView.setText(uiTodayStatus);
		// Today's text and checkbox appear only when today
		// is checked, and only the pair that matches the task type is shown.
		int visibility = ((!task.isUiIsTodayChecked() || !(task.getType() == null || task.getType() == 0)) ? View.GONE : View.VISIBLE);
		todayLockTextView.setVisibility(visibility);
		SmoothCheckBox todayLockCheck = taskViewHolder.todayLockCheck;
		// Both checkboxes get the checked state even when hidden, so a recycled holder never keeps
		// another row's state and shows it after a type change.
		todayLockCheck.setChecked(task.isUiIsTodayChecked());
		todayLockCheck.setVisibility(task.isUiIsTodayChecked() && (task.getType() == null || task.getType() == 0) ? View.VISIBLE : View.GONE);
		SmoothCheckBox todayClickCheck = taskViewHolder.todayClickCheck;
		todayClickCheck.setChecked(task.isUiIsTodayChecked());
		todayClickCheck.setVisibility(task.isUiIsTodayChecked() && task.getType() != null && task.getType() != 0 ? View.VISIBLE : View.GONE);
		TextView todayClickTextView = taskViewHolder.todayClickText;
		todayClickTextView.setVisibility(task.isUiIsTodayChecked() && task.getType() != null && task.getType() != 0 ? View.VISIBLE : View.GONE);

		// The same total text goes to both the lock and the num views; the type-based block
		// visibility above decides which pair the user sees.
		bindTotalStatus(task, taskViewHolder);

        // The raw status text is set first, and bindTargetProgress then parses the percentage out
        // of this same string for the bar.
        String uiTargetStatus = task.getUiTargetStatus();
        taskViewHolder.targetProgressText.setText(uiTargetStatus);

		bindTargetProgress(task, taskViewHolder);

		bindStatGrids(task, taskViewHolder);

		String uiLastTime = task.getUiLastTime();
		TextView lastTimeTextView = taskViewHolder.lastTimeText;
		lastTimeTextView.setText(uiLastTime);
		// The whole layout is hidden, not just the text, so a blank last-time value leaves no
		// empty row.
		int lastTimeVisibility = StudyRoomHelper.isNonBlankString(task.getUiLastTime()) ? View.VISIBLE : View.GONE;
		taskViewHolder.lastTimeLayout.setVisibility(lastTimeVisibility);

		String uiRepeatFlag = task.getUiRepeatFlag();
		TextView repeatFlagTextView = taskViewHolder.repeatFlagText;
		repeatFlagTextView.setText(uiRepeatFlag);
		int repeatFlagVisibility = StudyRoomHelper.isNonBlankString(task.getUiRepeatFlag()) ? View.VISIBLE : View.GONE;
		taskViewHolder.repeatFlagLayout.setVisibility(repeatFlagVisibility);

		LinearLayout dueDateLayout = taskViewHolder.dueDateLayout;
		TextView dueDateTextView = taskViewHolder.dueDateText;
		// Only non-timed tasks with a dueDateMinute show this row. The last record, by click time,
		// is looked up through taskRecordDao during the bind and keyed by task.getId(). Example:
		// dueDateMinute 1440 gives a limit of 86,400,000 ms; 90,000,000 ms since the last click
		// shows the elapsed duration, while 80,000,000 ms hides the row.
		if (task.getType() == null || task.getType() == 0) {
			dueDateLayout.setVisibility(View.GONE);
		} else if (task.getDueDateMinute() == null) {
			dueDateLayout.setVisibility(View.GONE);
		} else {
			TaskRecord lastRecord = this.taskRecordDao.findLastByTaskIDOrderClickTime(task.getId());
			if (lastRecord == null || lastRecord.getClickTime() == null) {
				dueDateLayout.setVisibility(View.GONE);
			} else {
				long currentMillis = CommonUtils.currentTimeMillis() - lastRecord.getClickTime();
				// The comparison is strict, so an elapsed time exactly equal to the limit keeps
				// the row hidden.
				if (currentMillis > task.getDueDateMinute() * 60 * 1000L) {
					dueDateLayout.setVisibility(View.VISIBLE);
					dueDateTextView.setText("距上次已 " + CommonUtils.formatDuration(currentMillis));
				} else {
					dueDateLayout.setVisibility(View.GONE);
				}
			}
		}

		ExpandableLayout expandLayout = taskViewHolder.expandLayout;
		// A full bind sets the expand state without animation, so recycled rows snap to the right
		// state; only the "EXPAND" payload animates.
		if (isSelected(task)) {
			expandLayout.setExpanded(true, false);
		} else {
			expandLayout.setExpanded(false, false);
		}

		// A blank color falls back to the fixed default, but a non-blank malformed value makes
		// Color.parseColor throw IllegalArgumentException during the bind.
		String str = task.getTxColor();
		String color = StudyRoomHelper.isNonBlankString(str) ? str : "#FF6F61";
		int parseColor = Color.parseColor(color);
		taskViewHolder.titleText.setTextColor(parseColor);
		taskViewHolder.contentText.setTextColor(parseColor);
		taskViewHolder.extText.setTextColor(parseColor);
		todayLockTextView.setTextColor(parseColor);
		taskViewHolder.totalLockLabel.setTextColor(parseColor);
		taskViewHolder.totalLockText.setTextColor(parseColor);
		taskViewHolder.totalNumLabel.setTextColor(parseColor);
		taskViewHolder.totalNumText.setTextColor(parseColor);
		todayClickTextView.setTextColor(parseColor);
		lastTimeTextView.setTextColor(parseColor);
		clickTextView.setTextColor(parseColor);
		taskViewHolder.successText.setTextColor(parseColor);
		repeatFlagTextView.setTextColor(parseColor);
		dueDateTextView.setTextColor(parseColor);
		taskViewHolder.dividerView.setBackgroundColor(parseColor);

		// Content taps go to ItemClickListener with code 12 and the holder's adapter position at
		// click time, like the action listeners above.
		taskViewHolder.contentLayout.setOnClickListener(v -> new ItemClickListener(taskViewHolder.getAdapterPosition(), 12, this).onClick(v));

        // The bar keeps the text color's RGB but changes the alpha: 190 for progress and 60 for
        // the background. For 0xFFFF6F61 that gives 0xBEFF6F61 and 0x3CFF6F61.
        if (task.getTargetHour() != null && task.getTargetHour() > 0) {
            taskViewHolder.targetText.setTextColor(parseColor);
            taskViewHolder.targetProgressText.setTextColor(parseColor);
            // 调整不同进度条背景和进度色的代码
            int progressColor = Color.argb(190, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor));
            int backgroundColor = Color.argb(60, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor));
            roundProgressBar.setProgressColor(progressColor);
            roundProgressBar.setProgressBackgroundColor(backgroundColor);
        }

        // A numeric target applies the same colors; a task with both targets set simply gets them
        // twice.
        if (task.getTargetNum() != null && task.getTargetNum() > 0.0d) {
            taskViewHolder.targetText.setTextColor(parseColor);
            taskViewHolder.targetProgressText.setTextColor(parseColor);
            // 调整不同进度条背景和进度色的代码
            int progressColor = Color.argb(190, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor));
            int backgroundColor = Color.argb(60, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor));
            roundProgressBar.setProgressColor(progressColor);
            roundProgressBar.setProgressBackgroundColor(backgroundColor);
        }

    }

    /**
     * For timed tasks a positive targetHour, and for other types a positive targetNum, shows the
     * target row and bar; otherwise both are hidden. Timed tasks never look at targetNum, and
     * other types never look at targetHour.
     */
    public static void bindTargetProgress(Task task, TaskViewHolder taskViewHolder) {
        String format;
        if (task.getType() == null || task.getType() == 0) {
            if (task.getTargetHour() != null && task.getTargetHour() > 0) {
                taskViewHolder.targetLayout.setVisibility(View.VISIBLE);
                RoundCornerProgressBar roundProgressBar = taskViewHolder.roundProgressBar;
                roundProgressBar.setVisibility(View.VISIBLE);
				int progress = 0;
				if (StudyRoomHelper.isNonBlankString(task.getUiTargetStatus())) {
					try {
						String status = task.getUiTargetStatus();
						if (status.contains("%")){
							String str = "";
							// Takes the text between the last space and the last '%'. "done 30%"
							// gives 30, and "30%" also gives 30 because a missing space makes the
							// start index 0. "30.5%" fails to parse, and a '%' before the last
							// space makes substring throw; both are caught and leave progress at
							// 0.
							str = status.substring(status.lastIndexOf(" ") + 1, status.lastIndexOf("%"));
							progress = Integer.parseInt(str);
						}
					} catch(Exception e) {

					}
				}
				roundProgressBar.setProgress(progress);
                // Example: targetHour 2 gives "目标2小时".
                format = "目标" + task.getTargetHour() + "小时";
                taskViewHolder.targetText.setText(format);
                return;
            }

            taskViewHolder.targetLayout.setVisibility(View.GONE);
            taskViewHolder.roundProgressBar.setVisibility(View.GONE);
            return;
        }

        // Non-timed tasks reach this branch; the percent parsing matches the timed branch above.
        if (task.getTargetNum() != null && task.getTargetNum() > 0.0d) {
            taskViewHolder.targetLayout.setVisibility(View.VISIBLE);
            RoundCornerProgressBar roundProgressBar = taskViewHolder.roundProgressBar;
            roundProgressBar.setVisibility(View.VISIBLE);
			int progress = 0;
			if (StudyRoomHelper.isNonBlankString(task.getUiTargetStatus())) {
				try {
					String status = task.getUiTargetStatus();
					if (status.contains("%")){
						String str = "";
						str = status.substring(status.lastIndexOf(" ") + 1, status.lastIndexOf("%"));
						progress = Integer.parseInt(str);
					}
				} catch(Exception e) {

				}
			}
			roundProgressBar.setProgress(progress);
            // The target number is formatted by StudyRoomHelper and followed by the unit returned
            // for this task.
            format = "目标" + StudyRoomHelper.formatDoubleNumber(task.getTargetNum()) + StudyRoomHelper.getTaskUnit(task);
            taskViewHolder.targetText.setText(format);
            return;
        }

        taskViewHolder.targetLayout.setVisibility(View.GONE);
        taskViewHolder.roundProgressBar.setVisibility(View.GONE);
    }

    /**
     * Strips a leading "累计" and trims what follows, so "累计 3h" becomes "3h". Blank input, or input
     * that is only that prefix and spaces, leaves nothing to show, and the values plus their
     * labels are then hidden together.
     */
    public static void bindTotalStatus(Task task, TaskViewHolder taskViewHolder) {
        String totalStatus = task.getUiTotalStatus();
        if (!StudyRoomHelper.isNonBlankString(totalStatus)) {
            totalStatus = null;
        } else if (totalStatus.startsWith("累计")) {
            totalStatus = totalStatus.substring(2).trim();
        }

        boolean hasTotalStatus = StudyRoomHelper.isNonBlankString(totalStatus);
        int visibility = (hasTotalStatus ? View.VISIBLE : View.GONE);
        TextView totalLockText = taskViewHolder.totalLockText;
        totalLockText.setText(totalStatus);
        totalLockText.setVisibility(visibility);

        taskViewHolder.totalLockLabel.setVisibility(visibility);

        TextView totalNumText = taskViewHolder.totalNumText;
        totalNumText.setText(totalStatus);
        totalNumText.setVisibility(visibility);

        taskViewHolder.totalNumLabel.setVisibility(visibility);
    }
	
	/**
	 * Draws the week grid (on by default) and the recent grid (off by default) from user settings
	 * read on every bind. Existing child cells are reused, and only missing ones are inflated.
	 */
	public final void bindStatGrids(Task task, TaskViewHolder taskViewHolder) {
        String str;
        boolean showWeek = StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_WEEK_VIEW", true);
        if (showWeek == true) {
            taskViewHolder.weekLayout.setVisibility(View.VISIBLE);
            List<Boolean> weekStat = task.getUiWeekStat();
            LinearLayout weekLayout = taskViewHolder.weekLayout;
            if (weekStat != null && !task.getUiWeekStat().isEmpty()) {
                weekLayout.setVisibility(View.VISIBLE);
                // The helper's value minus one is remapped so 0 becomes 7, putting today in the
                // same 1 to 7 range as the loop's day numbers.
                int today = StudyRoomHelper.getDayOfWeek(new Date()) - 1;
                if (today == 0) {
                    today = 7;
                }

                int childCount = weekLayout.getChildCount();
                // Exactly seven cells are drawn and uiWeekStat is read at indexes 0 to 6, so a
                // non-empty list shorter than seven entries makes get throw
                // IndexOutOfBoundsException.
                for (int day = 1; day <= 7; day++) {
                    int index = day - 1;
                    View view;
                    if (index < childCount) {
                        view = weekLayout.getChildAt(index);
                    } else {
                        // Inflated without attaching so the cell gets the row's layout params,
                        // then added explicitly so the next bind can reuse it by index.
                        view = LayoutInflater.from(context).inflate(R.layout.view_day_of_week, weekLayout, false);
                        weekLayout.addView(view);
                    }

                    TextView dayText = view.findViewById(R.id.tv_day);
                    View squareView = view.findViewById(R.id.view_square);
                    // Today's cell gets a fixed label, and every other cell gets the digit text
                    // for its day number from numberToChineseDigit.
                    if (today == day) {
                        str = "今";
                    } else {
                        str = StudyRoomHelper.numberToChineseDigit(day);
                    }

                    dayText.setText(str);
                    // The square's background must be a GradientDrawable for this cast; its fill
                    // is set to the checked or unchecked color.
                    GradientDrawable background = (GradientDrawable) squareView.getBackground();
                    boolean checked = task.getUiWeekStat().get(index);
                    int taskColor = getTaskColor(task, checked);
                    background.setColor(taskColor);
                }
            } else {
                weekLayout.setVisibility(View.GONE);
            }
        } else {
            taskViewHolder.weekLayout.setVisibility(View.GONE);
        }

        boolean showRecent = StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_RECENT_VIEW", false);
        if (showRecent == true) {
            taskViewHolder.recentLayout.setVisibility(View.VISIBLE);
            List<Boolean> recentStat = task.getUiRecentStat();
            LinearLayout recentLayout = taskViewHolder.recentLayout;
            if (recentStat != null && !task.getUiRecentStat().isEmpty()) {
                recentLayout.setVisibility(View.VISIBLE);
                int size = task.getUiRecentStat().size();
                int childCount = recentLayout.getChildCount();
                // One cell is drawn per entry in uiRecentStat, and any extra children are removed
                // after the loop, so a recycled holder that had a longer list ends up with the
                // right count.
                for(int day = 1; day <= size; ++day) {
                    View view = day - 1 < childCount ? recentLayout.getChildAt(day - 1) : LayoutInflater.from(this.context).inflate(R.layout.view_day_of_week, recentLayout, false);
                    if (day - 1 >= childCount) {
                        recentLayout.addView(view);
                    }

                    TextView dayText = view.findViewById(R.id.tv_day);
                    View squareView = view.findViewById(R.id.view_square);
                    // Each cell's date comes from getDateOffsetString(day, size) and is shown as
                    // the day of the month through the "d" pattern, in the default time zone; a
                    // date on the 5th shows "5".
                    String dateString = StudyRoomHelper.getDateOffsetString(day, size);
                    Date date = new Date(CommonUtils.parseDate(dateString).getTime());
                    SimpleDateFormat format = new SimpleDateFormat("d");
                    str = format.format(date);
                    dayText.setText(str);

                    GradientDrawable background = (GradientDrawable) squareView.getBackground();
                    boolean checked = task.getUiRecentStat().get(day - 1).booleanValue();
                    int taskColor = this.getTaskColor(task, checked);
                    background.setColor(taskColor);
                }

                if (childCount > size) {
                    recentLayout.removeViews(size, childCount - size);
                }
            } else {
                recentLayout.setVisibility(View.GONE);
            }
        } else {
            taskViewHolder.recentLayout.setVisibility(View.GONE);
        }
    }
	
	/**
	 * A checked cell uses the task's text color (or the default) passed through adjustColor with
	 * factor 0.58 in dark mode and 0.75 otherwise; an unchecked cell uses a fixed color chosen by
	 * dark mode.
	 */
	public final int getTaskColor(Task task, boolean flag) {
        boolean darkMode = StudyRoomHelper.isSystemDarkMode(this.context);
        int color;
        if (flag == true) {
            String txColor = StudyRoomHelper.isNonBlankString(task.getTxColor()) ? task.getTxColor() : "#FF6F61";
            color = Color.parseColor(txColor);
            float factor = darkMode == true ? 0.58f : 0.75f;
            color = CommonUtils.adjustColor(color, factor);
        } else {
            color = Color.parseColor(darkMode == true ? "#3A3A3A" : "#EEEEEE");
        }
        return color;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
        if (list.isEmpty()) {
            bindTask(taskViewHolder, position);
            return;
        }
		Task task = (Task) this.tasks.get(position);
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			if (next instanceof String) {
				String str = (String) next;
				if ("EXPAND".equals(str)) {
					ExpandableLayout expandLayout = taskViewHolder.expandLayout;
					if (isSelected(task)){
                        expandLayout.setExpanded(true, true);
                    } else {
                        expandLayout.setExpanded(false, true);
                    }
				} else if ("UPDATE_DATA".equals(str)){
					int i;
					String todayStatus = task.getUiTodayStatus();
					TextView todayLockTextView = taskViewHolder.todayLockText;
					todayLockTextView.setText(todayStatus);
					// Uses the same type and today-checked rules as bindTask, so a payload update
					// and a full bind leave the row looking the same.
					i = (task.isUiIsTodayChecked() && (task.getType() == null || task.getType() == 0) ? View.VISIBLE : View.GONE);
					todayLockTextView.setVisibility(i);
					SmoothCheckBox todayLockCheckBox = taskViewHolder.todayLockCheck;
					todayLockCheckBox.setChecked(task.isUiIsTodayChecked());
					todayLockCheckBox.setVisibility((task.isUiIsTodayChecked() && (task.getType() == null || task.getType() == 0) ? View.VISIBLE : View.GONE));
					SmoothCheckBox todayClickCheckBox = taskViewHolder.todayClickCheck;
					todayClickCheckBox.setChecked(task.isUiIsTodayChecked());
					todayClickCheckBox.setVisibility((task.isUiIsTodayChecked() && task.getType() != null && task.getType() != 0 ? View.VISIBLE : View.GONE));
					i = (task.isUiIsTodayChecked() && task.getType() != null && task.getType() != 0 ? View.VISIBLE : View.GONE);
					taskViewHolder.todayClickText.setVisibility(i);

					bindTotalStatus(task, taskViewHolder);

					String uiTargetStatus = task.getUiTargetStatus();
					taskViewHolder.targetProgressText.setText(uiTargetStatus);

					bindTargetProgress(task, taskViewHolder);

					bindStatGrids(task, taskViewHolder);

					String uiLastTime = task.getUiLastTime();
					taskViewHolder.lastTimeText.setText(uiLastTime);
					int lastTimeVisibility = (StudyRoomHelper.isNonBlankString(task.getUiLastTime()) ? View.VISIBLE : View.GONE);
					taskViewHolder.lastTimeLayout.setVisibility(lastTimeVisibility);

					String uiRepeatFlag = task.getUiRepeatFlag();
					taskViewHolder.repeatFlagText.setText(uiRepeatFlag);
					int repeatFlagVisibility = (StudyRoomHelper.isNonBlankString(task.getUiRepeatFlag()) ? View.VISIBLE : View.GONE);
					taskViewHolder.repeatFlagLayout.setVisibility(repeatFlagVisibility);
				}
			}
		}
    }

    @Override
    public final void onItemMoved (int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++)
                Collections.swap(this.tasks, i, i + 1);
        } else {
            for (int i = from; i > to; i--)
                Collections.swap(this.tasks, i, i - 1);
        }
        // 通知适配器数据集变化
        this.notifyItemMoved(from, to);
    }

}
