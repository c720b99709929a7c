/*
 * Shows and edits the plan-list preferences kept in StudyRoomHelper settings: auto repeat update,
 * auto move to today, fullscreen on item click, an expanded edit dialog, calendar reminders, the
 * sort position of new items, and the reminder bell. onCreate checks fourteen required views and
 * binds them. It loads each stored value into its switch or label before attaching listeners, then
 * sets the visibility of the calendar tips. onClick handles the tip, sort, bell and FAQ rows. The
 * two suppress flags and the static setters work together so that switch changes made by code are
 * marked, stored, and followed by a TabPlanRefreshEvent.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RepeatDialogBinding;

import app.callback.ActionDispatcher;
import app.callback.ActivityCallbackDispatcher;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.PlanReminderBellDialog;
import app.ui.MultiActionDialog;

import format.PlanItemFullscreenSwitchListener;

import app.handlers.MultiActionHandler;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

import option.PlanEditExpandSwitchListener;

import app.binding.CallbackAdapter;

import views.ViewFinder;

public class PlanSettingsAct extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    public RepeatDialogBinding binding;
    /**
     * True only while onCreate or setAutoUpdateRepeat calls setChecked on binding.switchView, so a
     * change listener that checks it can tell a change made by code from a tap.
     */
    public boolean suppressRepeatListener;
    /**
     * True only while onCreate or setAutoMoveToToday calls setChecked on binding.toggleView, and
     * false at all other times.
     */
    public boolean suppressMoveListener;

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id; an id with no matching branch does nothing.
        int id = view.getId();
        // Both tip rows open a MultiActionDialog built from a title, a text and an image address;
        // the two branches differ only in those strings.
        if (id == R.id.tv_fullscreen_tips) {
            String title = "快捷编辑弹窗示例";
            String content = "开启'直接进入全屏'，点击列表项后，则不弹出快速编辑弹窗";
            String url = "http://images.example/tips_plan_quick_edit.jpg";
            new MultiActionDialog(this, title, content, url).show();
        } else if (id == R.id.tv_dialog_more_tips) {
            String title = "快速编辑弹窗默认展开更多";
            String content = "不需要点击'更多',才显示'开始专注'、'全屏'、'删除'按钮";
            String url = "http://images.example/tips_plan_edit_dialog_more.gif";
            new MultiActionDialog(this, title, content, url).show();
        } else if (id == R.id.tv_cal_permission_tips) {
            // The dialog uses the bottom-sheet style, and its dismiss listener is given both this
            // activity and the dialog itself.
            Dialog dialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "提醒功能需要通过本地日历来实现，请允许日历读写权限");
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 10));
            dialog.show();
        } else if (id == R.id.ll_plan_sort) {
            // Flips PLAN_SORT_IS_BOTTOM, whose default is true, then reads it back to choose the
            // label. For example, an unset value reads as true, so false is stored and the label
            // changes to the top (顶部) text; the next click stores true and shows bottom (底部).
            boolean isBottomNew = StudyRoomHelper.getBooleanSetting("PLAN_SORT_IS_BOTTOM", true);
            StudyRoomHelper.putSettingValue("PLAN_SORT_IS_BOTTOM", !isBottomNew);
            StudyRoomHelper.showShortToast(this, "已切换排序");
            if (StudyRoomHelper.getBooleanSetting("PLAN_SORT_IS_BOTTOM", true)) {
                ((TextView) binding.valueText).setText("新建待办放到列表：底部");
            } else {
                ((TextView) binding.valueText).setText("新建待办放到列表：顶部");
            }
        } else if (id == R.id.ll_plan_reminder_bell) {
            // The bell dialog receives a MultiActionHandler bound to this activity.
            new PlanReminderBellDialog(this, new MultiActionHandler(4, this)).show();
        } else if (id == R.id.ll_go_faq) {
            // FaqActivity is started with NEED_SHARK set to true in the bundle passed to it.
            Bundle bundle = new Bundle();
            bundle.putBoolean("NEED_SHARK", true);
            StudyRoomHelper.startActivityWithBundle(this, FaqActivity.class, bundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root must be a LinearLayout; it is cast only after all fourteen lookups below have
        // passed.
        View view = getLayoutInflater().inflate(R.layout.act_plan_settings, null, false);
        // Every child view is required; the id of the first missing one goes into the exception below
        int id = R.id.ll_go_faq;
        // id is set before each lookup so the throw at the end names the first missing view. For
        // example, if sw_auto_repeat is absent, the four views before it were found and id holds
        // R.id.sw_auto_repeat.
        LinearLayout llGoFaq = (LinearLayout) ViewFinder.find(id, view);
        if (llGoFaq != null) {
            id = R.id.ll_plan_reminder_bell;
            LinearLayout llPlanReminderBell = (LinearLayout) ViewFinder.find(id, view);
            if (llPlanReminderBell != null) {
                id = R.id.ll_plan_sort;
                LinearLayout llPlanSort = (LinearLayout) ViewFinder.find(id, view);
                if (llPlanSort != null) {
                    id = R.id.sw_auto_move_today;
                    SwitchButton swAutoMoveToday = (SwitchButton) ViewFinder.find(id, view);
                    if (swAutoMoveToday != null) {
                        id = R.id.sw_auto_repeat;
                        SwitchButton swAutoRepeat = (SwitchButton) ViewFinder.find(id, view);
                        if (swAutoRepeat != null) {
                            id = R.id.sw_dialog_more_expand;
                            SwitchButton swDialogMoreExpand = (SwitchButton) ViewFinder.find(id, view);
                            if (swDialogMoreExpand != null) {
                                id = R.id.sw_is_hide;
                                SwitchButton swIsHide = (SwitchButton) ViewFinder.find(id, view);
                                if (swIsHide != null) {
                                    id = R.id.sw_is_use_cal;
                                    SwitchButton swIsUseCal = (SwitchButton) ViewFinder.find(id, view);
                                    if (swIsUseCal != null) {
                                        id = R.id.tv_cal_permission_tips;
                                        AutofitTextView tvCalPermissionTips = (AutofitTextView) ViewFinder.find(id, view);
                                        if (tvCalPermissionTips != null) {
                                            id = R.id.tv_dialog_more_tips;
                                            TextView tvDialogMoreTips = (TextView) ViewFinder.find(id, view);
                                            if (tvDialogMoreTips != null) {
                                                id = R.id.tv_fullscreen_tips;
                                                TextView tvFullscreenTips = (TextView) ViewFinder.find(id, view);
                                                if (tvFullscreenTips != null) {
                                                    id = R.id.tv_plan_reminder_bell;
                                                    TextView tvPlanReminderBell = (TextView) ViewFinder.find(id, view);
                                                    if (tvPlanReminderBell != null) {
                                                        id = R.id.tv_plan_reminder_bell_calendar_tips;
                                                        TextView tvPlanReminderBellCalendarTips = (TextView) ViewFinder.find(id, view);
                                                        if (tvPlanReminderBellCalendarTips != null) {
                                                            id = R.id.tv_plan_sort;
                                                            TextView tvPlanSort = (TextView) ViewFinder.find(id, view);
                                                            if (tvPlanSort != null) {
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new RepeatDialogBinding(root, llGoFaq, llPlanReminderBell,
                                                                        llPlanSort, swAutoMoveToday, swAutoRepeat, swDialogMoreExpand,
                                                                        swIsHide, swIsUseCal, tvCalPermissionTips, tvDialogMoreTips,
                                                                        tvFullscreenTips, tvPlanReminderBell,
                                                                        tvPlanReminderBellCalendarTips, tvPlanSort);
                                                                setContentView(root);
                                                                // The title bar is set through BaseActivity after
                                                                // the content view exists.
                                                                initTitleBar("更多选项");
                                                                // Five views get this activity as click listener
                                                                // here, and binding.optionView is added as a sixth
                                                                // further down; the switches get change listeners
                                                                // instead.
                                                                binding.hintText.setOnClickListener(this);
                                                                binding.labelText.setOnClickListener(this);
                                                                ((AutofitTextView) binding.tipsText).setOnClickListener(this);
                                                                ((LinearLayout) binding.actionView).setOnClickListener(this);
                                                                ((LinearLayout) binding.rowLayout).setOnClickListener(this);

                                                                // Defaults to true when never stored. The flag is
                                                                // raised around setChecked so the initial value is
                                                                // marked as set by code, and the listener is
                                                                // attached only after that.
                                                                boolean isAutoRepeat = StudyRoomHelper.getBooleanSetting("PLAN_AUTO_UPDATE_REPEAT", true);
                                                                suppressRepeatListener = true;
                                                                ((SwitchButton) binding.switchView).setChecked(isAutoRepeat);
                                                                suppressRepeatListener = false;
                                                                ((SwitchButton) binding.switchView).setOnCheckedChangeListener(new CallbackAdapter(11, this));

                                                                // Same pattern as the repeat switch, with a default
                                                                // of false and suppressMoveListener as the guard.
                                                                boolean isAutoMove = StudyRoomHelper.getBooleanSetting("PLAN_AUTO_MOVE_TO_TODAY", false);
                                                                suppressMoveListener = true;
                                                                ((SwitchButton) binding.toggleView).setChecked(isAutoMove);
                                                                suppressMoveListener = false;
                                                                ((SwitchButton) binding.toggleView).setOnCheckedChangeListener(new ActionDispatcher(10, this));

                                                                // The fullscreen (default false), expand (default
                                                                // true) and calendar (default false) switches use no
                                                                // suppress flag; each has setChecked called before
                                                                // its listener is attached.
                                                                boolean isFullScreen = StudyRoomHelper.getBooleanSetting("PLAN_ITEM_CLICK_IS_FULLSCREEN", false);
                                                                ((SwitchButton) binding.stateView).setChecked(isFullScreen);
                                                                ((SwitchButton) binding.stateView).setOnCheckedChangeListener(new PlanItemFullscreenSwitchListener());

                                                                boolean isMoreExpand = StudyRoomHelper.getBooleanSetting("PLAN_EDIT_DIALOG_MORE_EXPAND", true);
                                                                ((SwitchButton) binding.controlView).setChecked(isMoreExpand);
                                                                ((SwitchButton) binding.controlView).setOnCheckedChangeListener(new PlanEditExpandSwitchListener());

                                                                boolean isUseCalendar = StudyRoomHelper.getBooleanSetting("PLAN_REMINDER_USE_CAL", false);
                                                                ((SwitchButton) binding.choiceView).setChecked(isUseCalendar);
                                                                ((SwitchButton) binding.choiceView).setOnCheckedChangeListener(new ActivityCallbackDispatcher(11, this));

                                                                // The tips visibility depends on both the stored
                                                                // calendar setting and the current permissions,
                                                                // while binding.infoText follows the setting alone.
                                                                updateCalendarTipsVisibility();
                                                                binding.infoText.setVisibility(isUseCalendar ? View.VISIBLE : View.GONE);

                                                                // Uses the same label choice as the ll_plan_sort
                                                                // branch in onClick, with bottom as the default.
                                                                if (StudyRoomHelper.getBooleanSetting("PLAN_SORT_IS_BOTTOM", true)) {
                                                                    ((TextView) binding.valueText).setText("新建待办放到列表：底部");
                                                                } else {
                                                                    ((TextView) binding.valueText).setText("新建待办放到列表：顶部");
                                                                }

                                                                ((LinearLayout) binding.optionView).setOnClickListener(this);
                                                                int defaultSoundResId = NotificationHelper.defaultSoundResId;
                                                                // Shows the stored bell name, or the fixed default
                                                                // name when none has been stored.
                                                                binding.titleText.setText("清单提醒铃声：" + StudyRoomHelper.getStringSetting("PLAN_REMINDER_BELL_NAME", "下一章钢琴曲"));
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
        // Reached only when some lookup returned null; id still holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stores the value first and shows the enabled notice only when enabled is true. The switch is
     * then moved with suppressRepeatListener raised for that call only. A TabPlanRefreshEvent goes
     * to EventBus.getDefault().e last, after the switch already matches the stored value.
     */
    public static void setAutoUpdateRepeat(PlanSettingsAct act, boolean enabled) {
        StudyRoomHelper.putSettingValue("PLAN_AUTO_UPDATE_REPEAT", enabled);
        if (enabled) {
            CommonUtils.notifySettingEnabled(act);
        }
        act.suppressRepeatListener = true;
        ((SwitchButton) act.binding.switchView).setChecked(enabled);
        act.suppressRepeatListener = false;
        EventBus.getDefault().post(new TabPlanRefreshEvent());
    }

    /**
     * Counterpart of setAutoUpdateRepeat for PLAN_AUTO_MOVE_TO_TODAY. The value is stored, the
     * notice is shown only when enabling, binding.toggleView is moved with suppressMoveListener
     * raised for that one call, and then a TabPlanRefreshEvent is posted.
     */
    public static void setAutoMoveToToday(PlanSettingsAct act, boolean enabled) {
        StudyRoomHelper.putSettingValue("PLAN_AUTO_MOVE_TO_TODAY", enabled);
        if (enabled) {
            CommonUtils.notifySettingEnabled(act);
        }
        act.suppressMoveListener = true;
        ((SwitchButton) act.binding.toggleView).setChecked(enabled);
        // Lowered right after setChecked, so later taps on the switch find the flag false.
        act.suppressMoveListener = false;
        EventBus.getDefault().post(new TabPlanRefreshEvent());
    }

    /**
     * Checks the read and write calendar permissions together in one XXPermissions call.
     */
    public final void updateCalendarTipsVisibility() {
        boolean hasPermission = XXPermissions.isGrantedPermissions(
                this,
                new IPermission[]{PermissionLists.getReadCalendarPermission(),
                        PermissionLists.getWriteCalendarPermission()}
        );
        boolean isUseCal = StudyRoomHelper.getBooleanSetting("PLAN_REMINDER_USE_CAL", false);
        // Tips are shown only when the calendar setting is on and the permission check fails. For
        // example, with the setting on and permission not granted, the tips are visible; with the
        // setting off, they are hidden whatever the permissions.
        if (!hasPermission && isUseCal) {
            ((AutofitTextView) binding.tipsText).setVisibility(View.VISIBLE);
        } else {
            ((AutofitTextView) binding.tipsText).setVisibility(View.GONE);
        }
    }
}
