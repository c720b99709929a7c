/*
 * A bottom-sheet dialog for adding plans that can be used again and again: it gathers a title,
 * body, date, time, minutes, reminder, repeat, task, collection and priority into one Plan, then
 * saves it on the save button. All taps go to a single onClick, which either changes the Plan and
 * its label styling directly or opens a sub-dialog with a callback object. Saving checks the
 * input, writes to the database, triggers a sync, posts refresh events and updates widgets. It
 * then swaps in a fresh Plan that keeps the last one's date, collection, task and priority, so the
 * next entry starts from the same context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.PlanPriorityAttachPopup;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UuidUtil;
import com.zz.studyroom.view.EditTextWithScrollView;

import app.viewbinding.PlanAddBinding;
import app.callback.ActionDispatcher;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.enums.PopupPosition;
import com.haibin.calendarview.Calendar;
import views.ViewFinder;
import app.widget.WidgetHelper;

/**
 * One instance serves itself as the click listener for every control, so the ID checks in onClick
 * decide each view's action; a new clickable view must be registered and also handled there.
 */
public final class PlanAddDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * Built once in the constructor from views found by requireView, so every field in it is
     * non-null for the dialog's lifetime.
     */
    public final PlanAddBinding binding;
    public final PlanAddDialogHandler timeListener;
    public final PlanAddCallback taskListener;
    public final ActionDispatcher collectionCallback;
    /**
     * Built after the initial collection is applied, so its constructor sees the plan with that
     * collection already set.
     */
    public final PlanReminderBinder remindListener;

    /**
     * Re-entry guard for saving, checked and set inside the synchronized block in onClick and
     * reset to false only at the end of a completed save.
     */
    public Boolean saving = false;
    /**
     * The plan being edited; every picker writes into it, and a successful save replaces it with a
     * new Plan that carries some fields over.
     */
    public Plan plan = new Plan();
    /**
     * The date that the time, reminder and custom-date choices are based on; null means the
     * undated choice was picked.
     */
    public Calendar selectedDate;

    /**
     * Holds the stored title draft as loaded in the constructor; it is empty when no draft was
     * stored.
     */
    public String titleDraft = "";
    public String contentDraft = "";

    // 从 Context 中查找所在的 Activity，供优先级弹窗使用
    public static Activity getActivity(Context context) {
        // A null context gives null, and callers such as the priority branch then skip showing the
        // popup.
        if (context == null) {
            return null;
        }
        // Walks down the wrapper chain: for example, a ContextThemeWrapper around an Activity is
        // unwrapped once by the branch below, and the next call returns the Activity.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Any other context that is not a wrapper ends the search with null.
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    // 按 ID 查找必需的子视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        // Uses the resource name of the ID in the exception message, so a layout missing a view
        // fails at construction and names the view.
        View found = ViewFinder.findView(id, root);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * filterCol may be null; when given, it becomes the plan's initial collection and is shown as
     * the selected collection label.
     */
    public PlanAddDialog(FragmentActivity activity, int themeResId,
            Calendar date, PlanCollection filterCol) {
        super(activity, themeResId);
        this.selectedDate = date;
        // 加载布局并查找各子视图
        View root = getLayoutInflater().inflate(R.layout.dialog_plan_add, null, false);
        // Each cast assumes the layout declares that view with the matching widget type; a
        // different type fails here with a ClassCastException.
        EditTextWithScrollView editContent = (EditTextWithScrollView) requireView(root, R.id.edit_content);
        EditText editTitle = (EditText) requireView(root, R.id.edit_title);
        ImageView ivMinute = (ImageView) requireView(root, R.id.iv_minute);
        ImageView ivMinuteDelete = (ImageView) requireView(root, R.id.iv_minute_delete);
        ImageView ivPriority = (ImageView) requireView(root, R.id.iv_priority);
        ImageView ivRemind = (ImageView) requireView(root, R.id.iv_remind);
        ImageView ivRepeat = (ImageView) requireView(root, R.id.iv_repeat);
        ImageView ivSelectCollection = (ImageView) requireView(root, R.id.iv_select_collection);
        ImageView ivTask = (ImageView) requireView(root, R.id.iv_task);
        ImageView ivTime = (ImageView) requireView(root, R.id.iv_time);
        ImageView ivTimeDelete = (ImageView) requireView(root, R.id.iv_time_delete);
        LinearLayout llDateSelect = (LinearLayout) requireView(root, R.id.ll_date_select);
        ProgressBar pbLoading = (ProgressBar) requireView(root, R.id.pb_loading);
        TextView tvDateSelect = (TextView) requireView(root, R.id.tv_date_select);
        TextView tvDateToday = (TextView) requireView(root, R.id.tv_date_today);
        TextView tvDateTomorrow = (TextView) requireView(root, R.id.tv_date_tomorrow);
        TextView tvDateWithout = (TextView) requireView(root, R.id.tv_date_without);
        TextView tvMinute = (TextView) requireView(root, R.id.tv_minute);
        TextView tvPriority = (TextView) requireView(root, R.id.tv_priority);
        TextView tvRemind = (TextView) requireView(root, R.id.tv_remind);
        TextView tvRepeat = (TextView) requireView(root, R.id.tv_repeat);
        TextView tvSave = (TextView) requireView(root, R.id.tv_save);
        TextView tvSelectCollection = (TextView) requireView(root, R.id.tv_select_collection);
        TextView tvTask = (TextView) requireView(root, R.id.tv_task);
        TextView tvTime = (TextView) requireView(root, R.id.tv_time);
        LinearLayout rootLayout = (LinearLayout) root;
        // The argument order must match the PlanAddBinding constructor exactly, since many
        // arguments share the same type and a swap would still compile.
        binding = new PlanAddBinding(rootLayout, editContent, editTitle, ivMinute,
                ivMinuteDelete, ivPriority, ivRemind, ivRepeat, ivSelectCollection,
                ivTask, ivTime, ivTimeDelete, llDateSelect, pbLoading,
                tvDateSelect, tvDateToday, tvDateTomorrow, tvDateWithout, tvMinute,
                tvPriority, tvRemind, tvRepeat, tvSave, tvSelectCollection,
                tvTask, tvTime);
        // The inflated root must be a LinearLayout because of the cast just above.
        setContentView(rootLayout);

        // 标题输入框默认获焦
        binding.editTitle.requestFocus();

        // —— 所有点击事件统一在 onClick 处理 ——
        binding.ivTime.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.ivTimeDelete.setOnClickListener(this);
        binding.ivMinute.setOnClickListener(this);
        binding.tvMinute.setOnClickListener(this);
        binding.ivMinuteDelete.setOnClickListener(this);
        binding.ivRemind.setOnClickListener(this);
        binding.tvRemind.setOnClickListener(this);
        binding.tvDateToday.setOnClickListener(this);
        binding.tvDateTomorrow.setOnClickListener(this);
        binding.tvDateWithout.setOnClickListener(this);
        binding.llDateSelect.setOnClickListener(this);
        binding.ivSelectCollection.setOnClickListener(this);
        binding.tvSelectCollection.setOnClickListener(this);
        binding.ivPriority.setOnClickListener(this);
        binding.tvPriority.setOnClickListener(this);
        // 调整 ProgressBar 颜色为主题色
        binding.pbLoading.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getContext(), R.color.primary),
                PorterDuff.Mode.MULTIPLY
        );
        // Save goes through the same onClick dispatcher as every other control.
        binding.tvSave.setOnClickListener(this);

        // —— 初始化各监听器 ——
        this.timeListener     = new PlanAddDialogHandler(this);
        // The collection callback is the one later passed to SelectListDialog in onClick.
        this.taskListener     = new PlanAddCallback(this);
        this.collectionCallback= new ActionDispatcher(27, this);
        // Sets both the ID on the plan and the label so the two agree; without a filter the label
        // stays as in the layout and is drawn gray.
        if (filterCol != null) {
            plan.setCollectionID(filterCol.getId());
            binding.tvSelectCollection.setText(filterCol.getCollectionName());
            updateCollectionColor(true);
        } else {
            updateCollectionColor(false);
        }
        // The initial start date comes from the date the dialog was opened with, in the dash
        // format produced by CustomDate.formatDash.
        this.remindListener   = new PlanReminderBinder(this);

        // —— 设置初始日期 ——
        String dateStr = CustomDate.formatDash(selectedDate);
        plan.setStartDate(dateStr);
        //选中固定日期，显示选中状态
        // 快速选择的今天 / 明天 …
        int quickIndex = CommonUtils.getQuickDateIndex(selectedDate);
        // Index 0 highlights "today", 1 highlights "tomorrow", and any other value treats the date
        // as custom, highlights the custom chip and writes the date into its label.
        if (0 == quickIndex) {
            highlightDateView(binding.tvDateToday);//今天
        } else if (1 == quickIndex) {
            //明天
            highlightDateView(binding.tvDateTomorrow);
        } else {
            //自定义日期
            highlightDateView(binding.tvDateSelect);
            // The same formatted value as dateStr; only the custom chip shows the date text,
            // because the today and tomorrow chips have fixed labels.
            String dateStr2 = CustomDate.formatDash(selectedDate);
            binding.tvDateSelect.setText(dateStr2);
        }

        // —— 绑定点击事件 ——
        binding.ivRepeat.setOnClickListener(this);
        binding.tvRepeat.setOnClickListener(this);
        binding.ivTask.setOnClickListener(this);
        binding.tvTask.setOnClickListener(this);

        // On a fresh dialog the plan has no task ID and no priority, so these set the default "项目"
        // and "优先级" labels in gray.
        updateTaskLabel();
        updatePriorityView();

        // —— 加载草稿 ——
        String titleTemp = StudyRoomHelper.getStringSetting("PLAN_ADD_TITLE_TEMP", "");
        // A stored title draft is restored with the cursor at its end; a blank draft leaves the
        // field empty.
        if (StudyRoomHelper.isNonBlankString(titleTemp)) {
            binding.editTitle.setText(titleTemp);
            binding.editTitle.requestFocus();
            int len = binding.editTitle.getText().toString().length();
            binding.editTitle.setSelection(len);
        }
        // The raw stored value is kept even when blank, so titleDraft is "" or whatever the
        // setting held.
        titleDraft = titleTemp;

        // The content draft is checked second, so when both drafts exist the body field ends up
        // with the focus.
        String contentTemp = StudyRoomHelper.getStringSetting("PLAN_ADD_CONTENT_TEMP", "");
        if (StudyRoomHelper.isNonBlankString(contentTemp)) {
            binding.editContent.setText(contentTemp);
            binding.editContent.requestFocus();
            int len = binding.editContent.getText().toString().length();
            binding.editContent.setSelection(len);
        }
        contentDraft = contentTemp;

        // —— TextWatcher 草稿监听 ——
        binding.editTitle.addTextChangedListener(new PlanTextWatcher(this, 0));
        binding.editContent.addTextChangedListener(new PlanTextWatcher(this, 1));
    }

    /**
     * Sets all four date choices back to the gray rounded look; the custom choice gets its
     * background on its container and its text color on its label, matching highlightDateView.
     */
    public final void resetDateStyles() {
        Drawable bg = getContext().getResources()
                .getDrawable(R.drawable.shape_conner_gray_big_radius);
        int color = getContext().getResources()
                .getColor(R.color.gray_666666);

        binding.tvDateToday.setBackground(bg);
        binding.tvDateToday.setTextColor(color);
        binding.tvDateTomorrow.setBackground(bg);
        binding.tvDateTomorrow.setTextColor(color);
        binding.tvDateWithout.setBackground(bg);
        binding.tvDateWithout.setTextColor(color);
        binding.llDateSelect.setBackground(bg);
        binding.tvDateSelect.setTextColor(color);
    }
    /**
     * Blue when a collection is chosen, gray otherwise; the text and the icon are tinted together.
     */
    public final void updateCollectionColor(boolean selected) {
        int color = ContextCompat.getColor(
                getContext(), selected ? R.color.blue_dida : R.color.gray_999999
        );
        binding.tvSelectCollection.setTextColor(color);
        binding.ivSelectCollection.setColorFilter(color);
    }

    /**
     * Same blue and gray pair as the collection, applied to the minutes label and icon.
     */
    public final void updateMinuteColor(boolean selected) {
        int color = ContextCompat.getColor(
                getContext(), selected ? R.color.blue_dida : R.color.gray_999999
        );
        binding.tvMinute.setTextColor(color);
        binding.ivMinute.setColorFilter(color);
    }

    /**
     * A clicked view is matched by ID, and an ID that no branch covers is ignored.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // 处理可能的点击事件
        if (id == R.id.iv_time || id == R.id.tv_time) {
            // 时间选择器
            new TimePickerDialog(
                    getContext(),
                    selectedDate,
                    plan,
                    timeListener
            ).show();

        } else if (id == R.id.iv_minute || id == R.id.tv_minute) {
            // 分钟数选择器
            new MultiModeDialog(
                    getContext(),
                    taskListener
            ).show();
        } else if (id == R.id.iv_remind || id == R.id.tv_remind) {
            // 提醒弹窗
            new PlanRemindDialog(
                    getContext(),
                    plan,
                    selectedDate,
                    remindListener
            ).show();
        } else if (id == R.id.iv_repeat || id == R.id.tv_repeat) {
            // 重复弹窗
            new RepeatDialog(
                    getContext(),
                    plan,
                    new PlanAddDialogHandler(this)
            ).show();
        } else if (id == R.id.iv_task || id == R.id.tv_task) {
            // 项目选择弹窗
            new TaskSelectDialog(
                    getContext(),
                    R.style.AppBottomSheetDialogTheme,
                    false,
                    false,
                    new PlanAddCallback(this)
            ).show();
        } else if (id == R.id.iv_time_delete) {
            // 时间清除
            plan.setStartTime(null);
            // Clearing removes both the start and end time and puts the placeholder label back,
            // hiding the clear button until a time is chosen again.
            plan.setEndTime(null);
            binding.tvTime.setText("开始时间");
            binding.ivTimeDelete.setVisibility(View.GONE);
            updateTimeColor(false);
        } else if (id == R.id.iv_minute_delete) {
            // 分钟数清除
            plan.setLockMinute(null);
            // Clearing sets the lock minutes to null, not zero, and puts the placeholder back.
            binding.tvMinute.setText("所需分钟数");
            binding.ivMinuteDelete.setVisibility(View.GONE);
            updateMinuteColor(false);
        } else if (id == R.id.tv_save) {
            // 保存逻辑
            String title = binding.editTitle.getText()
                    .toString().trim();
            // The title is trimmed first, so input of only spaces is rejected with a toast and
            // nothing is saved.
            if (StudyRoomHelper.isNullOrBlankText(title)) {
                StudyRoomHelper.showLongToast(
                        getContext(), "请输入标题"
                );
                return;
            }
            // A plan without a start date cannot keep a reminder: for example, choosing "待定" after
            // setting a reminder blocks the save until the reminder is removed.
            if (StudyRoomHelper.isNullOrBlankText(plan.getStartDate())
                    && StudyRoomHelper.isNonBlankString(plan.getRemindList())) {
                StudyRoomHelper.showLongToast(
                        getContext(),
                        "待定日期的事项不能设置定时提醒"
                );
                return;
            }
            // 清除草稿
            StudyRoomHelper.putSettingValue("PLAN_ADD_TITLE_TEMP", "");
            // The title draft setting is cleared before this block, so it is cleared even when the
            // login or saving check below returns early.
            synchronized (this) {
                // Not logged in, or a save already running, ends the tap silently with no toast.
                if (!StudyRoomHelper.isUserLoggedIn() || saving) {
                    return;
                }
                // saving goes back to false only at the end of this block, so an exception partway
                // through leaves it true and later taps do nothing.
                saving = true;
                // 保存
                plan.setTitle(title);
                // The body is stored only when it is non-blank after trimming; otherwise the plan
                // keeps whatever content it had.
                String text = binding.editContent.getText()
                        .toString().trim();
                if (StudyRoomHelper.isNonBlankString(text)) {
                    plan.setContent(text);
                }
                plan.setUserID(
                        StudyRoomHelper.getUserId()
                );
                plan.setNeedUpdate(1);
                plan.setIsDone(0);
                plan.setIsDeleted(0);

                AppDatabase db = AppDatabase.getInstance(getContext());
                PlanDao dao = db.planDao();
                // The position within the day is looked up from the plan's start date before
                // fillTodayStartDate runs on the plan.
                int idx = PlanDaoHelper.getSortInDate(
                        getContext(), plan.getStartDate()
                );
                plan.setSortInDate(idx);
                StudyRoomHelper.fillTodayStartDate(plan);
                UuidUtil.ensureUuid(plan);

                // The value returned by the insert becomes the plan's local ID, so the saved
                // record and later uses of this object share one identity.
                long id2 = dao.insertPlan(plan);
                plan.setLocalID(id2);

                // Called after the local ID is set, so it receives the plan with its database ID.
                CommonUtils.savePlan(getContext(), plan);
                // The toast text depends on whether the plan has a start date: undated plans get a
                // note about where they are listed.
                if (StudyRoomHelper.isNullOrBlank(plan.getStartDate())) {
                    StudyRoomHelper.showShortToast(
                            getContext(),
                            "已添加~ \n待定日期仅在『清单』的列表中显示，不在『计划』的日历中显示"
                        );
                } else {
                    StudyRoomHelper.showShortToast(
                        getContext(), "已添加~ \n可以继续编辑下一个计划"
                    );
                }
                // 清输入
                binding.editTitle.setText("");
                // Both fields are emptied after the save data has been read from them.
                binding.editContent.setText("");

                // A snapshot is taken before plan is replaced, so the fields carried over below
                // come from the plan that was just saved.
                Plan last = (Plan) StudyRoomHelper.deepCopySerializable(plan);
                // Time, minutes, reminder and repeat are not carried over, so their labels and
                // colors are reset to match the empty plan.
                plan = new Plan();
                binding.tvTime.setText("开始时间");
                binding.ivTimeDelete.setVisibility(View.GONE);
                binding.tvMinute.setText("所需分钟数");
                binding.ivMinuteDelete.setVisibility(View.GONE);
                updateTimeColor(false);
                updateMinuteColor(false);
                binding.tvRemind.setText("提醒");
                updateRemindColor(false);
                binding.tvRepeat.setText("重复");
                updateRepeatColor(false);

                // 延用上一个计划的开始日期、清单、项目和优先级
                plan.setStartDate(last.getStartDate());
                // The date chips and collection label are left unchanged, so they still match the
                // carried-over start date and collection.
                plan.setCollectionID(last.getCollectionID());
                plan.setTaskID(last.getTaskID());
                plan.setPriority(last.getPriority());
                // Redraws the priority label from the carried-over value; the task label is not
                // redrawn, since the carried task ID is unchanged.
                updatePriorityView();

                // 触发同步并通知刷新
                PlanSyncUtil.triggerSync(getContext());
                // One refresh event is posted per listening screen, followed by a widget update,
                // so the new plan appears everywhere after a single save.
                EventBus.getDefault().post(new TabPlanRefreshEvent());
                EventBus.getDefault().post(new DrawerRefreshEvent());
                EventBus.getDefault().post(new PlanFragRefreshEvent());
                WidgetHelper.notifyAllWidgets(getContext());
                // Reached only when all of the steps above complete.
                saving = false;
            }
        } else if (id == R.id.tv_date_today || id == R.id.tv_date_tomorrow
                || id == R.id.tv_date_without || id == R.id.ll_date_select) {
            //日期快速选择
            TextView selectedTextView;
            // Every branch resets all chips, highlights the chosen one and then writes its date
            // into the plan, in that order, so exactly one chip stays highlighted.
            if (id == R.id.tv_date_today) {
                selectedTextView = binding.tvDateToday;
                resetDateStyles();
                highlightDateView(selectedTextView);
                updateStartDate(selectedTextView);
            } else if (id == R.id.tv_date_tomorrow) {
                selectedTextView = binding.tvDateTomorrow;
                resetDateStyles();
                highlightDateView(selectedTextView);
                updateStartDate(selectedTextView);
            } else if (id == R.id.tv_date_without) {
                selectedTextView = binding.tvDateWithout;
                resetDateStyles();
                highlightDateView(selectedTextView);
                updateStartDate(selectedTextView);
            } else {
                //选择日期
                selectedTextView = binding.tvDateSelect;
                resetDateStyles();
                highlightDateView(selectedTextView);
                updateStartDate(selectedTextView);
                // The custom branch first sets a date (keeping selectedDate, or today if none) and
                // then opens the calendar dialog seeded with today; its dismiss listener receives
                // this dialog.
                SelectDateDialog customCalDialog = new SelectDateDialog(
                        getContext(),
                        R.style.AppBottomSheetDialogTheme,
                        CommonUtils.getToday()
                );
                // 添加对话框关闭监听器
                customCalDialog.setOnDismissListener(new PermissionTipsDismissListener(
                        this, customCalDialog, 26
                ));
                customCalDialog.show();
            }
        } else if (id == R.id.iv_select_collection || id == R.id.tv_select_collection) {
            //选择清单
            new SelectListDialog(getContext(), collectionCallback).show();
        } else if (id == R.id.iv_priority || id == R.id.tv_priority) {
            //优先级设置
            Activity activity = getActivity(getContext());
            // Without an Activity behind the context the popup cannot be attached, so the tap does
            // nothing.
            if (activity != null) {
                BasePopupView popupView = new PlanPriorityAttachPopup(
                        activity, plan.getPriority(),
                        new PlanReminderBinder(this));
                // The popup is placed above the priority label, with no dimmed background, no
                // status bar handling and no focus request, and it is destroyed on dismiss.
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.isDestroyOnDismiss(true);
                builder.atView(binding.tvPriority);
                Boolean disabled = Boolean.FALSE;
                builder.hasShadowBg(disabled);
                builder.popupPosition(PopupPosition.Top);
                builder.hasStatusBar(false);
                builder.isRequestFocus(disabled);
                builder.asCustom(popupView);
                popupView.show();
            }
        }
    }
    /**
     * Same blue and gray pair, applied to the start-time label and icon.
     */
    public final void updateTimeColor(boolean selected) {
        int color = ContextCompat.getColor(
                getContext(), selected ? R.color.blue_dida : R.color.gray_999999
        );
        binding.tvTime.setTextColor(color);
        binding.ivTime.setColorFilter(color);

    }
    /**
     * The custom-date label sits inside llDateSelect, so its pink background goes on that
     * container while the red text color still goes on the label.
     */
    public final void highlightDateView(TextView selectedView) {
        Drawable bg = getContext().getResources()
                .getDrawable(R.drawable.shape_conner_light_pink_big_radius);
        int color = getContext().getResources()
                .getColor(R.color.red_d66767);

        if (selectedView == binding.tvDateSelect) {
            binding.llDateSelect.setBackground(bg);
        } else {
            selectedView.setBackground(bg);
        }
        selectedView.setTextColor(color);
    }

    /**
     * Same blue and gray pair, applied to the task label and icon.
     */
    public final void updateTaskColor(boolean selected) {
        int color = ContextCompat.getColor(
                getContext(), selected ? R.color.blue_dida : R.color.gray_999999
        );
        binding.tvTask.setTextColor(color);
        binding.ivTask.setColorFilter(color);
    }

    /**
     * Reads the task from the database to show its title next to the label.
     */
    public final void updateTaskLabel() {
        // A null task ID always shows the default gray label.
        if (plan.getTaskID() == null) {
            binding.tvTask.setText("项目");
            updateTaskColor(false);
        } else {
            Task task = AppDatabase
                    .getInstance(getContext())
                    .taskDao()
                    .findTaskByID(
                    plan.getTaskID()
            );
            // When the task is not found or its title is blank, the label keeps whatever text and
            // color it had before.
            if (task != null
                    && StudyRoomHelper.isNonBlankString(task.getTitle())) {
                binding.tvTask.setText("项目:" + task.getTitle());
                updateTaskColor(true);
            }
        }
    }

    /**
     * A null priority counts as 0 and shows the default gray label.
     */
    public final void updatePriorityView() {
        int priority = plan.getPriority() != null
                ? plan.getPriority()
                : 0;
        String text = "优先级";
        int color = ContextCompat.getColor(
                getContext(), R.color.gray_999999
        );

        // 1 is blue, 2 uses the month-task color and 3 is red; 0 or any value above 3 keeps the
        // gray default.
        if (priority == 1) {
            text = StudyRoomHelper.getPriorityQ3Label(); // priority 1 is Q3, 3 is Q1, as in the popup and the quadrants
            color = ContextCompat.getColor(
                    getContext(), R.color.blue_dida
            );
        } else if (priority == 2) {
            text = StudyRoomHelper.getPriorityQ2Label();
            color = ContextCompat.getColor(
                    getContext(), R.color.IU_month_task
            );
        } else if (priority == 3) {
            text = StudyRoomHelper.getPriorityQ1Label();
            color = ContextCompat.getColor(
                    getContext(), R.color.red_d66767
            );
        }

        // The label and the icon always share one color, so they cannot disagree.
        binding.tvPriority.setText(text);
        binding.tvPriority.setTextColor(color);
        binding.ivPriority.setColorFilter(color);
    }

    /**
     * Sets both selectedDate and the plan's start date from the chosen chip; a chip that matches
     * no branch ends with the start date set to null.
     */
    public final void updateStartDate(TextView selectedView) {
        // Starts as null so that the undated choice, which leaves it unset, clears the plan's
        // start date.
        String dateStr = null;
        if (selectedView.getId() == R.id.tv_date_today) {
            // 快速选择今天
            dateStr = CustomDate.formatDash(CommonUtils.getToday());
            selectedDate = CommonUtils.getToday();
        } else if (selectedView.getId() == R.id.tv_date_tomorrow) {
            // 快速选择明天
            dateStr = CustomDate.formatDash(CommonUtils.getTomorrow());
            selectedDate = CommonUtils.getTomorrow();
        } else if (selectedView.getId() == R.id.tv_date_without) {
            // 待定
            selectedDate = null;
        } else if (selectedView.getId() == R.id.tv_date_select) {
            // 自定义日期
            if (selectedDate == null) {
                // For example, picking "待定" and then the custom chip finds selectedDate null, so
                // it falls back to today and shows today's date.
                selectedDate = CommonUtils.getToday();
            }
            dateStr = CustomDate.formatDash(selectedDate);
            selectedView.setText(dateStr);
        }
        // Runs for every branch, so the today, tomorrow and custom cases store the formatted date
        // and the undated case stores null.
        plan.setStartDate(dateStr);
    }

    /**
     * 更新“提醒”标签的颜色和图标
     */
    public final void updateRemindColor(boolean selected) {
        // Red when a reminder is set and gray otherwise; the text and icon colors are worked out
        // separately but always match.
        int textColor = ContextCompat.getColor(
                getContext(),
                selected ? R.color.red_d66767 : R.color.gray_999999
        );
        int iconColor = ContextCompat.getColor(
                getContext(),
                selected ? R.color.red_d66767 : R.color.gray_999999
        );
        binding.tvRemind.setTextColor(textColor);
        binding.ivRemind.setColorFilter(iconColor);
    }

    /**
     * 更新“重复”标签的颜色和图标
     */
    public final void updateRepeatColor(boolean selected) {
        // Blue when a repeat rule is set, gray otherwise, with a single color used for both the
        // label and the icon.
        int textColor = ContextCompat.getColor(
                getContext(),
                selected ? R.color.blue_dida : R.color.gray_999999
        );
        binding.tvRepeat.setTextColor(textColor);
        binding.ivRepeat.setColorFilter(textColor);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window can be null, so the dim settings are applied only when it exists.
        Window window = getWindow();
        if (window != null) {
            // 背景变暗并设置透明度
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
            );
            // The flag is set again on every start and dims the content behind the sheet to a
            // quarter.
            window.setDimAmount(0.25f);
        }
    }
}
