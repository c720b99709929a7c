/*
 * Edits one plan in a bottom sheet. The constructor binds the layout's views, reloads the plan
 * from the local database by its local ID, snapshots it into originalPlan, and paints every chip
 * (time, minutes, collection, priority, reminder, repeat, project, start date) from the plan's
 * fields. All clicks go through onClick. It either changes the plan directly or opens a child
 * dialog whose callback object holds this dialog and reports back through the refresh and color
 * methods. Title and content edits stay in the text fields until savePlan copies them into the
 * plan. When the dialog stops, savePlan's comparison with the snapshot decides whether an update
 * event is posted and a sync is triggered.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.dialog.PlanPriorityAttachPopup;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.fenvevex.event.UpdatePlanEventForEdit;
import binding.DialogPlanEditBinding;
import org.greenrobot.eventbus.EventBus;
import app.callback.ActionDispatcher;
import app.calendar.MultiTextWatcher;
import androidx.core.content.ContextCompat;
import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.enums.PopupPosition;
import views.ViewFinder;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The dialog is its own View.OnClickListener, so every interactive view registers this instance
 * and a single branch on the view id in onClick dispatches each action.
 */
public final class PlanEditDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * The constructor replaces this with the database copy when one is found; every click handler
     * and refresh method then reads and mutates this same object in place.
     */
    public Plan plan;
    /**
     * Holds the views found in the constructor; it is assigned only after every required view
     * lookup has succeeded.
     */
    public final DialogPlanEditBinding binding;
    /**
     * Callback objects built once in the constructor and reused: dateCallback goes to
     * TimePickerDialog, minuteCallback to MultiModeDialog, collectionCallback to SelectListDialog
     * and priorityCallback to PlanRemindDialog. Repeat, task and priority pickers get fresh
     * listener instances on each click instead.
     */
    public final PlanPageListener minuteCallback;
    public final PlanTimeListener dateCallback;
    public final ActionDispatcher collectionCallback;
    public final PlanEditListener priorityCallback;
    /**
     * A deep copy taken after the reload and before any edit; savePlan compares the live plan with
     * it, so mutating this object would hide changes from onStop.
     */
    public final Plan originalPlan;
    public final PlanDao planDao;

    /**
     * Requires a non-null plan, because its local ID is read right after inflation. Each view
     * lookup is nested inside the previous null check, so the body only runs with a complete
     * layout; otherwise control falls through to the final throw.
     */
    public PlanEditDialog(Context context, int themeResId, Plan plan) {
        super(context, themeResId);
        this.plan = plan;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_plan_edit, null, false);
        // i always holds the id of the view currently being looked up, so when a lookup returns
        // null the throw at the end can name that resource.
        int i = R.id.edit_content;
        EditTextWithScrollView editTextWithScrollView = (EditTextWithScrollView) ViewFinder.findChildView(i, inflate);
        if (editTextWithScrollView != null) {
            i = R.id.edit_title;
            EditText editText = (EditText) ViewFinder.findChildView(i, inflate);
            if (editText != null) {
                i = R.id.expandLayout;
                ExpandableLayout expandableLayout = (ExpandableLayout) ViewFinder.findChildView(i, inflate);
                if (expandableLayout != null) {
                    i = R.id.iv_minute;
                    ImageView imageView = (ImageView) ViewFinder.findChildView(i, inflate);
                    if (imageView != null) {
                        i = R.id.iv_minute_delete;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(i, inflate);
                        if (imageView2 != null) {
                            i = R.id.iv_priority;
                            ImageView imageView3 = (ImageView) ViewFinder.findChildView(i, inflate);
                            if (imageView3 != null) {
                                i = R.id.iv_remind;
                                ImageView imageView4 = (ImageView) ViewFinder.findChildView(i, inflate);
                                if (imageView4 != null) {
                                    i = R.id.iv_repeat;
                                    ImageView imageView5 = (ImageView) ViewFinder.findChildView(i, inflate);
                                    if (imageView5 != null) {
                                        i = R.id.iv_select_collection;
                                        ImageView imageView6 = (ImageView) ViewFinder.findChildView(i, inflate);
                                        if (imageView6 != null) {
                                            i = R.id.iv_task;
                                            ImageView imageView7 = (ImageView) ViewFinder.findChildView(i, inflate);
                                            if (imageView7 != null) {
                                                i = R.id.iv_time;
                                                ImageView imageView8 = (ImageView) ViewFinder.findChildView(i, inflate);
                                                if (imageView8 != null) {
                                                    i = R.id.iv_time_delete;
                                                    ImageView imageView9 = (ImageView) ViewFinder.findChildView(i, inflate);
                                                    if (imageView9 != null) {
                                                        i = R.id.ll_date_select;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(i, inflate);
                                                        if (linearLayout != null) {
                                                            i = R.id.ll_down;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(i, inflate);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.tv_collection_name;
                                                                TextView textView = (TextView) ViewFinder.findChildView(i, inflate);
                                                                if (textView != null) {
                                                                    i = R.id.tv_date_select;
                                                                    TextView textView2 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_date_today;
                                                                        TextView textView3 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tv_date_tomorrow;
                                                                            TextView textView4 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_date_without;
                                                                                TextView textView5 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_delete;
                                                                                    TextView textView6 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.tv_fullscreen;
                                                                                        TextView textView7 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.tv_minute;
                                                                                            TextView textView8 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.tv_more;
                                                                                                TextView textView9 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.tv_priority;
                                                                                                    TextView textView10 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.tv_remind;
                                                                                                        TextView textView11 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                        if (textView11 != null) {
                                                                                                            i = R.id.tv_repeat;
                                                                                                            TextView textView12 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                            if (textView12 != null) {
                                                                                                                i = R.id.tv_task;
                                                                                                                TextView textView13 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                                if (textView13 != null) {
                                                                                                                    i = R.id.tv_time;
                                                                                                                    TextView textView14 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                                    if (textView14 != null) {
                                                                                                                        i = R.id.tv_to_lock;
                                                                                                                        TextView textView15 = (TextView) ViewFinder.findChildView(i, inflate);
                                                                                                                        if (textView15 != null) {
                                                                                                                            // The layout's root view must be a LinearLayout for
                                                                                                                            // this cast; the binding then keeps the root and all
                                                                                                                            // thirty child views together.
                                                                                                                            LinearLayout rootLayout = (LinearLayout) inflate;
                                                                                                                            this.binding = new DialogPlanEditBinding(rootLayout, editTextWithScrollView, editText, expandableLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
                                                                                                                            // The content view is set before any field is
                                                                                                                            // painted, so the text and color changes below apply
                                                                                                                            // to views the dialog already shows.
                                                                                                                            setContentView(rootLayout);
                                                                                                                            this.planDao = AppDatabase.getInstance(getContext()).planDao();
                                                                                                                            // Prefers the stored row over the passed object. If
                                                                                                                            // no row matches the local ID (for example a plan
                                                                                                                            // not yet saved), the argument is kept as it is.
                                                                                                                            Plan findPlanByLocalID = AppDatabase.getInstance(getContext()).planDao().findPlanByLocalID(this.plan.getLocalID());
                                                                                                                            if (findPlanByLocalID != null) {
                                                                                                                                this.plan = findPlanByLocalID;
                                                                                                                            }
                                                                                                                            // The snapshot must come after the reload; if it
                                                                                                                            // were taken before, a plan passed in stale would
                                                                                                                            // count as changed on close even with no user edit.
                                                                                                                            this.originalPlan = (Plan) StudyRoomHelper.deepCopySerializable(this.plan);
                                                                                                                            // A non-empty title is shown with focus and the
                                                                                                                            // cursor placed after its last character. For a
                                                                                                                            // 5-character title, setSelection(5) puts the caret
                                                                                                                            // at the end.
                                                                                                                            if (StudyRoomHelper.hasNonEmptyText(this.plan.getTitle())) {
                                                                                                                                this.binding.editTitle.setText(this.plan.getTitle());
                                                                                                                                this.binding.editTitle.requestFocus();
                                                                                                                                this.binding.editTitle.setSelection(this.plan.getTitle().length());
                                                                                                                            }
                                                                                                                            // Content is only written when present, so the
                                                                                                                            // field's hint stays visible for plans without
                                                                                                                            // content.
                                                                                                                            if (StudyRoomHelper.hasNonEmptyText(this.plan.getContent())) {
                                                                                                                                this.binding.editContent.setText(this.plan.getContent());
                                                                                                                            }
                                                                                                                            // A set lock minute is shown as the number followed
                                                                                                                            // by a unit label, in the active color, with its
                                                                                                                            // delete icon revealed; otherwise the layout's
                                                                                                                            // default label stays.
                                                                                                                            if (this.plan.getLockMinute() != null) {
                                                                                                                                this.binding.tvMinute.setText(this.plan.getLockMinute() + "分钟");
                                                                                                                                setLockMinuteColor(true);
                                                                                                                                this.binding.ivMinuteDelete.setVisibility(View.VISIBLE);
                                                                                                                            }
                                                                                                                            // The time label is the formatted start time alone,
                                                                                                                            // or start, "-" and end when an end time exists. The
                                                                                                                            // delete icon and active color only appear when a
                                                                                                                            // start time is set.
                                                                                                                            if (this.plan.getStartTime() != null) {
                                                                                                                                String str = "";
                                                                                                                                if (this.plan.getStartTime() != null) {
                                                                                                                                    str = CommonUtils.formatTime(this.plan.getStartTime());
                                                                                                                                }
                                                                                                                                if (this.plan.getEndTime() != null) {
                                                                                                                                    str = TextHelper.concatThree(str, "-", CommonUtils.formatTime(this.plan.getEndTime()));
                                                                                                                                }
                                                                                                                                this.binding.tvTime.setText(str);
                                                                                                                                this.binding.ivTimeDelete.setVisibility(View.VISIBLE);
                                                                                                                                setTimeColor(true);
                                                                                                                            }
                                                                                                                            this.binding.ivTime.setOnClickListener(this);
                                                                                                                            this.binding.tvTime.setOnClickListener(this);
                                                                                                                            this.binding.ivTimeDelete.setOnClickListener(this);
                                                                                                                            this.binding.tvMinute.setOnClickListener(this);
                                                                                                                            this.binding.ivMinuteDelete.setOnClickListener(this);
                                                                                                                            // Listener creation needs this dialog to exist, and
                                                                                                                            // it happens before the constructor returns, so no
                                                                                                                            // click can reach onClick while these fields are
                                                                                                                            // still null.
                                                                                                                            this.dateCallback = new PlanTimeListener(this);
                                                                                                                            this.minuteCallback = new PlanPageListener(this);
                                                                                                                            this.collectionCallback = new ActionDispatcher(29, this);
                                                                                                                            // Starts from the default collection label in gray
                                                                                                                            // and only switches to the stored collection's name
                                                                                                                            // when that collection is still usable.
                                                                                                                            this.binding.tvCollectionName.setText("待办箱");
                                                                                                                            setCollectionColor(false);
                                                                                                                            if (this.plan.getCollectionID() != null) {
                                                                                                                                PlanCollection findByCollectionID = AppDatabase.getInstance(getContext()).planCollectionDao().findByCollectionID(this.plan.getCollectionID());
                                                                                                                                // A collection counts as usable only if it is found
                                                                                                                                // and neither its deleted flag nor its closed flag
                                                                                                                                // equals 1. Integer.valueOf(1).equals treats a null
                                                                                                                                // flag as not set rather than failing.
                                                                                                                                if (!(findByCollectionID == null || Integer.valueOf(1).equals(findByCollectionID.getIsDeleted()) || Integer.valueOf(1).equals(findByCollectionID.getIsClosed()))) {
                                                                                                                                    this.binding.tvCollectionName.setText(findByCollectionID.getCollectionName());
                                                                                                                                    setCollectionColor(true);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            this.binding.tvDateToday.setOnClickListener(this);
                                                                                                                            this.binding.tvDateTomorrow.setOnClickListener(this);
                                                                                                                            this.binding.tvDateWithout.setOnClickListener(this);
                                                                                                                            this.binding.llDateSelect.setOnClickListener(this);
                                                                                                                            this.binding.tvCollectionName.setOnClickListener(this);
                                                                                                                            this.binding.ivSelectCollection.setOnClickListener(this);
                                                                                                                            this.binding.tvPriority.setOnClickListener(this);
                                                                                                                            this.binding.ivPriority.setOnClickListener(this);
                                                                                                                            // Each refresh method reads the plan, so it has to
                                                                                                                            // run after the reload above.
                                                                                                                            refreshPriority();
                                                                                                                            // A single watcher instance is attached to both the
                                                                                                                            // title and the content field.
                                                                                                                            MultiTextWatcher multiTextWatcher = new MultiTextWatcher(15, this);
                                                                                                                            this.binding.editTitle.addTextChangedListener(multiTextWatcher);
                                                                                                                            this.binding.editContent.addTextChangedListener(multiTextWatcher);
                                                                                                                            refreshRemind();
                                                                                                                            this.binding.ivRemind.setOnClickListener(this);
                                                                                                                            this.binding.tvRemind.setOnClickListener(this);
                                                                                                                            this.priorityCallback = new PlanEditListener(this);
                                                                                                                            this.binding.ivRepeat.setOnClickListener(this);
                                                                                                                            this.binding.tvRepeat.setOnClickListener(this);
                                                                                                                            refreshRepeat();
                                                                                                                            this.binding.ivTask.setOnClickListener(this);
                                                                                                                            this.binding.tvTask.setOnClickListener(this);
                                                                                                                            refreshTask();
                                                                                                                            this.binding.tvMore.setOnClickListener(this);
                                                                                                                            this.binding.llDown.setOnClickListener(this);
                                                                                                                            this.binding.tvFullscreen.setOnClickListener(this);
                                                                                                                            this.binding.tvToLock.setOnClickListener(this);
                                                                                                                            this.binding.tvDelete.setOnClickListener(this);
                                                                                                                            // The setting defaults to true when absent. In that
                                                                                                                            // case the extra section opens immediately and the
                                                                                                                            // "more" label is hidden, because there is nothing
                                                                                                                            // left to expand.
                                                                                                                            if (StudyRoomHelper.getBooleanSetting("PLAN_EDIT_DIALOG_MORE_EXPAND", true)) {
                                                                                                                                this.binding.expandLayout.setExpanded(true);
                                                                                                                                this.binding.tvMore.setVisibility(View.GONE);
                                                                                                                            }
                                                                                                                            // With a null or blank start date, the "without
                                                                                                                            // date" chip is highlighted and the constructor
                                                                                                                            // returns early, skipping the day-offset lookup that
                                                                                                                            // needs a date.
                                                                                                                            if (StudyRoomHelper.isNullOrBlank(this.plan.getStartDate())) {
                                                                                                                                highlightDateView(this.binding.tvDateWithout);
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // An offset of 0 highlights the today chip and 1 the
                                                                                                                            // tomorrow chip. Any other value, including negative
                                                                                                                            // ones, highlights the custom-date chip and writes
                                                                                                                            // the stored date string on it.
                                                                                                                            int dateOffset = CommonUtils.getDateOffset(this.plan.getStartDate());
                                                                                                                            if (dateOffset == 0) {
                                                                                                                                highlightDateView(this.binding.tvDateToday);
                                                                                                                            } else if (dateOffset == 1) {
                                                                                                                                highlightDateView(this.binding.tvDateTomorrow);
                                                                                                                            } else {
                                                                                                                                highlightDateView(this.binding.tvDateSelect);
                                                                                                                                this.binding.tvDateSelect.setText(this.plan.getStartDate());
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
        // This is reached only when one of the nested lookups returned null; getResourceName(i)
        // turns the last tried id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext until it finds an Activity. It
     * returns null for a null context or when a non-wrapper, non-Activity context ends the chain.
     * A dialog's context is often a theme wrapper, and XPopup below needs the real Activity.
     */
    public static Activity getActivityFromContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (!(context instanceof ContextWrapper)) {
            return null;
        } else {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
    }

    // Copies the edited title and content into the plan; returns whether it now differs from the original.
    public final boolean savePlan() {
        // The title is only overwritten when the trimmed text is non-blank, so clearing the title
        // field keeps the plan's previous title instead of emptying it.
        String trimmedText = TextHelper.getTrimmedText(this.binding.editTitle);
        if (StudyRoomHelper.isNonBlankString(trimmedText)) {
            this.plan.setTitle(trimmedText);
        }
        // Content, unlike the title, is cleared: whitespace-only text such as "   " trims to empty
        // and sets content to null, which lets the comparison below detect a removed note.
        String trim = this.binding.editContent.getText().toString().trim();
        if (StudyRoomHelper.isNonBlankString(trim)) {
            this.plan.setContent(trim);
        } else {
            this.plan.setContent(null);
        }
        // Compares the updated plan with the snapshot from the constructor. Because savePlan is
        // called from onClick and again from onStop, both calls measure the change from the same
        // baseline.
        return CommonUtils.isPlanChanged(this.plan, this.originalPlan);
    }

    /**
     * Puts all four date chips back to the gray rounded look; callers run this before
     * highlightDateView, so only the chosen chip ends up highlighted.
     */
    public final void resetDateButtons() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
        int color = getContext().getResources().getColor(R.color.gray_666666);
        this.binding.tvDateToday.setBackground(drawable);
        this.binding.tvDateToday.setTextColor(color);
        this.binding.tvDateTomorrow.setBackground(drawable);
        this.binding.tvDateTomorrow.setTextColor(color);
        this.binding.tvDateWithout.setBackground(drawable);
        this.binding.tvDateWithout.setTextColor(color);
        // The custom-date chip's background lives on its container layout while its text color is
        // set on the inner label, mirroring the special case in highlightDateView.
        this.binding.llDateSelect.setBackground(drawable);
        this.binding.tvDateSelect.setTextColor(color);
    }

    /**
     * Active means blue text and icon tint, inactive means gray; the label and its icon always get
     * the same color.
     */
    public final void setCollectionColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvCollectionName.setTextColor(color);
        this.binding.ivSelectCollection.setColorFilter(color);
    }

    @Override
    public final void onClick(View view) {
        // The binding and plan are read into locals once; the branches below mutate that plan
        // object directly, so the changes are visible through the field as well.
        DialogPlanEditBinding dialogPlanEditBinding = this.binding;
        Plan plan2 = this.plan;
        int id = view.getId();
        // Closing through onBackPressed dismisses the sheet, which leads to onStop and its save
        // check.
        if (id == R.id.ll_down) {
            onBackPressed();
        } else if (id == R.id.tv_more) {
            // The section toggles at once. The "more" label then fades from full to zero opacity
            // over 360 ms after a 300 ms delay, and the attached listener runs when that animation
            // ends.
            dialogPlanEditBinding.expandLayout.toggle();
            ObjectAnimator duration = ObjectAnimator.ofFloat(dialogPlanEditBinding.tvMore, "alpha", new float[]{
                    1.0f, 0.0f
            }).setDuration(360);
            duration.setStartDelay(300);
            duration.addListener(new androidx.appcompat.widget.MoreLabelFadeListener(9, this));
            duration.start();
        } else if (id == R.id.tv_to_lock) {
            savePlan();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PLAN", plan2);
            StudyRoomHelper.startActivityFromContext(getContext(), LockSettingAct.class, bundle);
            // dismiss triggers onStop, which calls savePlan again and posts the update event if
            // the plan differs from the snapshot.
            dismiss();
        } else if (id == R.id.tv_fullscreen) {
            savePlan();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("PLAN", plan2);
            StudyRoomHelper.startActivityFromContext(getContext(), PlanEditAct.class, bundle2);
            dismiss();
        } else if (id == R.id.tv_delete) {
            ActionClickListener deleteListener = new ActionClickListener(this, 0);
            StudyRoomHelper.showConfirmDialog(getContext(), null, deleteListener, "删除此计划？", plan2.getTitle(), "删除");
        } else if (id == R.id.iv_time || id == R.id.tv_time) {
            Calendar dateObject = StudyRoomHelper.isNullOrBlank(plan2.getStartDate()) ? CommonUtils.getToday() : CustomDate.toDateObject(plan2.getStartDate().replaceAll("-", ""));
            new TimePickerDialog(getContext(), dateObject, plan2, this.dateCallback).show();
        } else if (id == R.id.tv_minute) {
            new MultiModeDialog(getContext(), this.minuteCallback).show();
        } else if (id == R.id.iv_time_delete) {
            plan2.setStartTime(null);
            plan2.setEndTime(null);
            this.binding.tvTime.setText("开始时间");
            setTimeColor(false);
            this.binding.ivTimeDelete.setVisibility(View.GONE);
        } else if (id == R.id.iv_minute_delete) {
            plan2.setLockMinute(null);
            this.binding.tvMinute.setText("所需分钟数");
            setLockMinuteColor(false);
            this.binding.ivMinuteDelete.setVisibility(View.GONE);
        } else if (id == R.id.iv_option) {
            StudyRoomHelper.showSimpleConfirmDialog(getContext(), new ActionClickListener(this, 1), "删除此计划？", "删除");
        } else if (id == R.id.tv_date_today) {
            TextView textView = this.binding.tvDateToday;
            resetDateButtons();
            highlightDateView(textView);
            saveDateSelection(textView);
        } else if (id == R.id.tv_date_tomorrow) {
            TextView textView2 = this.binding.tvDateTomorrow;
            resetDateButtons();
            highlightDateView(textView2);
            saveDateSelection(textView2);
        } else if (id == R.id.tv_date_without) {
            TextView textView3 = this.binding.tvDateWithout;
            resetDateButtons();
            highlightDateView(textView3);
            saveDateSelection(textView3);
            // An undated plan cannot keep reminders. Any existing reminder list is removed, a long
            // toast tells the user, and the reminder chip is repainted in its off state.
            if (StudyRoomHelper.isNonBlankString(plan2.getRemindList())) {
                plan2.setRemindList(null);
                StudyRoomHelper.showLongToast(getContext(), "待定日期的事项不支持定时提醒，已关闭之前设定的提醒");
                refreshRemind();
            }
        } else if (id == R.id.ll_date_select) {
            // Saving with the custom-date chip keeps the plan's current start date. The date sheet
            // opened next starts from today, and its dismiss listener is attached before show so
            // it is in place when the sheet closes.
            TextView textView4 = this.binding.tvDateSelect;
            resetDateButtons();
            highlightDateView(textView4);
            saveDateSelection(textView4);
            Dialog dateSheetDialog = new SelectDateDialog(getContext(), R.style.AppBottomSheetDialogTheme, CommonUtils.getToday());
            dateSheetDialog.setOnDismissListener(new PermissionTipsDismissListener(this, dateSheetDialog, 27));
            dateSheetDialog.show();
        } else if (id == R.id.tv_collection_name || id == R.id.iv_select_collection) {
            // The list picker reports the chosen collection through the shared collectionCallback.
            new SelectListDialog(getContext(), this.collectionCallback).show();
        } else if (id == R.id.iv_priority || id == R.id.tv_priority) {
            // XPopup is built on an Activity, so nothing opens if the context chain has none.
            Activity activityFromContext = getActivityFromContext(getContext());
            if (activityFromContext != null) {
                // The popup is anchored above the priority label, without shadow or blur
                // background, does not request focus, and is destroyed when dismissed. It receives
                // the plan's current priority and a new listener bound to this dialog.
                XPopup.Builder builder = new XPopup.Builder(activityFromContext);
                builder.isDestroyOnDismiss(true);
                builder.atView(this.binding.tvPriority);
                builder.hasShadowBg(Boolean.FALSE);
                builder.popupPosition(PopupPosition.Top);
                builder.isRequestFocus(false);
                builder.hasBlurBg(Boolean.FALSE);
                BasePopupView planPriorityAttachPopup = new PlanPriorityAttachPopup(activityFromContext, plan2.getPriority(), new PlanEditListener(this));
                builder.asCustom(planPriorityAttachPopup);
                planPriorityAttachPopup.show();
            }
        } else if (id == R.id.ll_save) {
            onBackPressed();
        } else if (id == R.id.iv_remind || id == R.id.tv_remind) {
            Calendar timePickCallback;
            if (StudyRoomHelper.isNullOrBlank(plan2.getStartDate())) {
                timePickCallback = CommonUtils.getToday();
            } else {
                timePickCallback = CustomDate.toDateObject(plan2.getStartDate().replaceAll("-", ""));
            }
            new PlanRemindDialog(getContext(), plan2, timePickCallback, this.priorityCallback).show();
        } else if (id == R.id.iv_repeat || id == R.id.tv_repeat) {
            // The repeat and task pickers each get a fresh listener bound to this dialog rather
            // than a reused field.
            new RepeatDialog(getContext(), plan2, new PlanTimeListener(this)).show();
        } else if (id == R.id.iv_task || id == R.id.tv_task) {
            new TaskSelectDialog(getContext(), R.style.AppBottomSheetDialogTheme, false, false, new PlanPageListener(this)).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The window can be null before the dialog is attached, hence the check. When present, the
        // area behind the sheet is dimmed to a quarter of full darkness.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.25f);
        }
    }

    // Persists and broadcasts the plan only when something was edited.
    @Override
    public final void onStop() {
        // super.onStop runs first; the save check follows, so an unchanged plan posts nothing and
        // triggers no sync.
        super.onStop();
        if (savePlan()) {
            // fillTodayStartDate is applied to the plan before the event is built, so subscribers
            // and the sync see the plan after that adjustment.
            StudyRoomHelper.fillTodayStartDate(this.plan);
            EventBus.getDefault().post(new UpdatePlanEventForEdit(this.plan));
            PlanSyncUtil.triggerSync(getContext());
        }
    }

    /**
     * Same active blue or inactive gray rule as the other color setters, applied to the minutes
     * label and its icon.
     */
    public final void setLockMinuteColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvMinute.setTextColor(color);
        this.binding.ivMinute.setColorFilter(color);
    }

    /**
     * Maps a date chip to the start date it stands for: formatted today or tomorrow with dashes,
     * null for the "without date" chip, or the plan's current date for the custom chip. Any other
     * view leaves startDate as null, so the final line would clear the date.
     */
    public final void saveDateSelection(TextView textView) {
        String startDate = null;
        int id = textView.getId();
        if (id == R.id.tv_date_today) {
            startDate = CustomDate.formatDash(CommonUtils.getToday());
        } else if (id == R.id.tv_date_tomorrow) {
            startDate = CustomDate.formatDash(CommonUtils.getTomorrow());
        } else if (id == R.id.tv_date_without) {
            startDate = null;
        } else if (id == R.id.tv_date_select) {
            // The custom chip keeps the date already on the plan and copies it onto its label when
            // non-blank, so a date picked earlier is what remains saved.
            startDate = this.plan.getStartDate();
            if (StudyRoomHelper.isNonBlankString(this.plan.getStartDate())) {
                textView.setText(this.plan.getStartDate());
            }
        }
        this.plan.setStartDate(startDate);
    }

    /**
     * Priority 3 shows the Q1 label in red, 2 the Q2 label, and 1 the Q3 label in blue. Null, 0 or
     * any other value keeps the default label in gray. For example, priority 2 sets the Q2 label
     * and colors text and icon with IU_month_task.
     */
    public final void refreshPriority() {
        Integer priority = this.plan.getPriority();
        String str = "优先级";
        int color = ContextCompat.getColor(getContext(), R.color.gray_999999);
        if (!(priority == null || priority.intValue() == 0)) {
            int intValue = priority.intValue();
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        color = ContextCompat.getColor(getContext(), R.color.gray_999999);
                    } else {
                        str = StudyRoomHelper.getPriorityQ1Label();
                        color = ContextCompat.getColor(getContext(), R.color.red_d66767);
                    }
                } else {
                    str = StudyRoomHelper.getPriorityQ2Label();
                    color = ContextCompat.getColor(getContext(), R.color.IU_month_task);
                }
            } else {
                str = StudyRoomHelper.getPriorityQ3Label();
                color = ContextCompat.getColor(getContext(), R.color.blue_dida);
            }
        }
        // Label, text color and icon tint are set together, so a priority picked later repaints
        // all three when this method runs again.
        this.binding.tvPriority.setText(str);
        this.binding.tvPriority.setTextColor(color);
        this.binding.ivPriority.setColorFilter(color);
    }

    /**
     * Active blue or inactive gray for the reminder label and icon, as chosen by refreshRemind.
     */
    public final void setRemindColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvRemind.setTextColor(color);
        this.binding.ivRemind.setColorFilter(color);
    }

    /**
     * Only checks whether the reminder list text is null or blank; any non-blank value shows the
     * enabled label in blue.
     */
    public final void refreshRemind() {
        if (StudyRoomHelper.isNullOrBlank(this.plan.getRemindList())) {
            this.binding.tvRemind.setText("提醒");
            setRemindColor(false);
            return;
        }
        this.binding.tvRemind.setText("已开启提醒");
        setRemindColor(true);
    }

    /**
     * Active blue or inactive gray for the repeat label and icon.
     */
    public final void setRepeatColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvRepeat.setTextColor(color);
        this.binding.ivRepeat.setColorFilter(color);
    }

    /**
     * Active blue or inactive gray for the project label and icon.
     */
    public final void setTaskColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvTask.setTextColor(color);
        this.binding.ivTask.setColorFilter(color);
    }

    /**
     * With no task ID, the chip shows its default label in gray and no lookup happens.
     */
    public final void refreshTask() {
        if (this.plan.getTaskID() == null) {
            this.binding.tvTask.setText("项目");
            setTaskColor(false);
            return;
        }
        // The task is read from the database by ID. The label and blue color are applied only when
        // the task exists and has a non-blank title; otherwise the chip keeps whatever text and
        // color it already had.
        Task findTaskByID = AppDatabase.getInstance(getContext()).taskDao().findTaskByID(this.plan.getTaskID());
        if (findTaskByID != null && StudyRoomHelper.isNonBlankString(findTaskByID.getTitle())) {
            this.binding.tvTask.setText("项目:" + findTaskByID.getTitle());
            setTaskColor(true);
        }
    }

    /**
     * A null or blank repeat flag shows the default label in gray. Otherwise the rule text
     * produced by describeRepeatRule is shown followed by a suffix label, in blue.
     */
    public final void refreshRepeat() {
        if (StudyRoomHelper.isNullOrBlank(this.plan.getRepeatFlag())) {
            this.binding.tvRepeat.setText("重复");
            setRepeatColor(false);
            return;
        }
        this.binding.tvRepeat.setText(StudyRoomHelper.describeRepeatRule(this.plan.getRepeatFlag()) + "重复");
        setRepeatColor(true);
    }

    /**
     * The highlighted chip gets a light pink rounded background and red text. For the custom-date
     * label, the background goes on its container layout, so the whole chip is highlighted rather
     * than only the text.
     */
    public final void highlightDateView(TextView textView) {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.shape_conner_light_pink_big_radius);
        int color = getContext().getResources().getColor(R.color.red_d66767);
        if (textView == this.binding.tvDateSelect) {
            this.binding.llDateSelect.setBackground(drawable);
        } else {
            textView.setBackground(drawable);
        }
        textView.setTextColor(color);
    }

    /**
     * Active blue or inactive gray for the start-time label and its icon, used by the constructor
     * and the time delete branch.
     */
    public final void setTimeColor(boolean z) {
        int color = ContextCompat.getColor(getContext(), z ? R.color.blue_dida : R.color.gray_999999);
        this.binding.tvTime.setTextColor(color);
        this.binding.ivTime.setColorFilter(color);
    }
}
