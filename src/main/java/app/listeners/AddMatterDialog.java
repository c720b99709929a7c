/*
 * Builds a modal dialog that creates or edits a Matter. In add mode the Matter is new and dated
 * from a fresh CustomDate; in edit mode it is loaded from MatterDao by ID. The constructor
 * inflates the layout, checks that each required view exists, wraps the views in a
 * StudyRoomBinding, fills the fields and routes clicks to onClick. Confirm copies the fields into
 * the Matter and sends it through MatterApi: addMatter in add mode, and updateMatter through
 * submit in edit mode. The submitting flag is set under the dialog's monitor before a request is
 * enqueued, which blocks further requests until hideLoading clears it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.calendar.ChoiceColorView;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.MatterApi;

import com.haibin.calendarview.Calendar;
import app.ui.SelectDateDialog;
import app.viewbinding.StudyRoomBinding;
import views.ViewFinder;

public final class AddMatterDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    public final Matter matter;
    /**
     * True for a new matter: the move button is hidden and confirm sends addMatter instead of
     * updateMatter.
     */
    public final boolean isAdd;
    /**
     * Used only in the constructor, to load the matter being edited.
     */
    public final MatterDao matterDao;
    /**
     * Set while a request is in flight, so confirm and move refuse to send another; only
     * hideLoading resets it.
     */
    public boolean submitting = false;
    /**
     * Day shown in the date row and handed to the date picker, parsed from the matter's date
     * string.
     */
    public Calendar date;
    public final StudyRoomBinding binding;

    /**
     * mID is read only when isAdd is false and must name a stored matter: a null result from
     * findMatterByID fails at getDateStr.
     */
    public AddMatterDialog(Context context, Integer mID, boolean isAdd) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        matterDao = AppDatabase.getInstance(context).matterDao();
        this.isAdd = isAdd;
        if (isAdd) {
            matter = new Matter();
            // The new matter gets its date string from a fresh CustomDate, so toDateObject and
            // parseCompact below have a value to parse.
            matter.setDateStr(new CustomDate().toString());
            date = CustomDate.toDateObject(matter.getDateStr());
        } else {
            // The lookup runs synchronously, on whatever thread builds the dialog.
            matter = matterDao.findMatterByID(mID);
            date = CustomDate.toDateObject(matter.getDateStr());
        }
        View dialog_v = this.getLayoutInflater().inflate(R.layout.dialog_add_matter, null, false);
        // Look up every view of the layout; a missing one ends in the exception below
        int id = R.id.choiceColorView;
        ChoiceColorView colorView = (ChoiceColorView) ViewFinder.findChildViewById(id, dialog_v);
        if(colorView!=null){
            id = R.id.edit_input_matter_content;
            EditText contentInput = (EditText) ViewFinder.findChildViewById(id, dialog_v);
            if(contentInput!=null){
                id = R.id.edit_input_matter_name;
                EditText nameInput = (EditText) ViewFinder.findChildViewById(id, dialog_v);
                if(nameInput!=null){
                    id = R.id.iv_date;
                    ImageView iconDate = (ImageView) ViewFinder.findChildViewById(id, dialog_v);
                    if(iconDate!=null){
                        id = R.id.layout_input_matter_content;
                        TextInputLayout contentLayout = (TextInputLayout) ViewFinder.findChildViewById(id, dialog_v);
                        if(contentLayout!=null){
                            id = R.id.layout_input_matter_name;
                            TextInputLayout nameLayout = (TextInputLayout) ViewFinder.findChildViewById(id, dialog_v);
                            if(nameLayout!=null){
                                id = R.id.pb_loading;
                                ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(id, dialog_v);
                                if(pbLoading!=null){
                                    id = R.id.rl_date;
                                    RelativeLayout layoutDate = (RelativeLayout) ViewFinder.findChildViewById(id, dialog_v);
                                    if(layoutDate!=null){
                                        id = R.id.tv_cancel;
                                        TextView tvCancel = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                        if(tvCancel!=null){
                                            id = R.id.tv_confirm;
                                            TextView tvConfirm = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                            if(tvConfirm!=null){
                                                id = R.id.tv_date;
                                                TextView tvDate = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                                if(tvDate!=null){
                                                    id = R.id.tv_date_tips;
                                                    TextView tvDateTips = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                                    if(tvDateTips!=null){
                                                        id = R.id.tv_delete;
                                                        TextView tvDelete = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                                        if(tvDelete!=null){
                                                            id = R.id.tv_loading;
                                                            TextView tvLoading = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                                            if(tvLoading!=null){
                                                                id = R.id.tv_move;
                                                                TextView tvMove = (TextView) ViewFinder.findChildViewById(id, dialog_v);
                                                                if(tvMove!=null){
                                                                    LinearLayout rootView = (LinearLayout)dialog_v;
                                                                    // The binding receives twelve of the checked views;
                                                                    // the icon, the two text input layouts and the date
                                                                    // tips view only have to exist.
                                                                    binding = new StudyRoomBinding(rootView,colorView,contentInput,nameInput,pbLoading,layoutDate,tvCancel,tvConfirm,tvDate,tvDelete,tvLoading,tvMove);
                                                                    // Five views send their clicks to this dialog, and
                                                                    // onClick tells them apart by view ID.
                                                                    setContentView(rootView);
                                                                    ((RelativeLayout) binding.cardThree).setOnClickListener(this);
                                                                    ((TextView) binding.rowThree).setOnClickListener(this);
                                                                    ((TextView) binding.rowFive).setOnClickListener(this);
                                                                    ((TextView) binding.cardFour).setOnClickListener(this);
                                                                    ((TextView) binding.rowOne).setOnClickListener(this);
                                                                    ((ProgressBar) binding.cardTwo).getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.gray_cccccc), PorterDuff.Mode.MULTIPLY);
                                                                    ((ProgressBar) binding.cardTwo).setVisibility(View.GONE);
                                                                    ((TextView) binding.rowFour).setVisibility(View.GONE);
                                                                    // A new matter has no stored state to move, so the
                                                                    // move button is hidden; in edit mode its label
                                                                    // names the opposite archive state, and isDone 1
                                                                    // offers the unarchived one.
                                                                    if(isAdd){
                                                                        ((TextView) binding.rowFive).setVisibility(View.GONE);
                                                                    } else {
                                                                        if(matter.getIsDone()==1){
                                                                            ((TextView) binding.rowFive).setText("移动到『未归档』");
                                                                        } else {
                                                                            ((TextView) binding.rowFive).setText("移动到『已归档』");
                                                                        }
                                                                    }
                                                                    CustomDate date = CustomDate.parseCompact(matter.getDateStr());
                                                                    ((TextView) binding.rowTwo).setText(CustomDate.formatSlash(date));
                                                                    ((ChoiceColorView) binding.headerView).setDefaultPosition(0);
                                                                    if(!isAdd) {
                                                                        ((EditText) binding.cardOne).setText(matter.getTitle());
                                                                        ((EditText) binding.scrollContainer).setText(matter.getContent());
                                                                        String hex = matter.getColor();
                                                                        int idx = 0;
                                                                        // Scans the first ten color hexes, and the last
                                                                        // match wins; a stored color with no match keeps
                                                                        // index 0, while a color equal to colorHexes[3]
                                                                        // selects position 3. colorHexes needs at least ten
                                                                        // entries.
                                                                        for (int i = 0; i < 10; ++ i) {
                                                                            if (TargetActivity.colorHexes[i].equals(hex)) {
                                                                                idx = i;
                                                                            }
                                                                        }
                                                                        String[] colorHexes = TargetActivity.colorHexes;
                                                                        ((ChoiceColorView) binding.headerView).setDefaultPosition(idx);
                                                                    }
                                                                    Calendar calendarDay = this.date;
                                                                    this.date = calendarDay;
                                                                    String dateNow = CustomDate.formatSlashFromDate(calendarDay);
                                                                    ((TextView) binding.rowTwo).setText(dateNow);
                                                                    // Rewrites the date string in fromDateObject's
                                                                    // format, so the value sent on submit matches the
                                                                    // Calendar held in date.
                                                                    matter.setDateStr(CustomDate.fromDateObject(calendarDay));
                                                                    // Passing null still installs the timer-cancelling
                                                                    // wrapper, so the color view's timers stop on any
                                                                    // dismissal even if no caller sets a listener.
                                                                    setOnDismissListener(null);
                                                                    this.setCancelable(true);
                                                                    this.setCanceledOnTouchOutside(true);
                                                                    // Only the path where every view was found returns;
                                                                    // any null lookup reaches the throw below.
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

        // Resolves the missing view's ID to its resource name for the exception message.
        String resourceName = dialog_v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show() {
        // The attributes are changed after super.show, when the window is showing, and are applied
        // with setAttributes at the end.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        // Width is 90% of the screen width, truncated: a 1080-pixel-wide screen gives 972.
        lp.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.90d);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Leaves a 5-pixel horizontal inset inside the window and no vertical padding.
        getWindow().getDecorView().setPadding(5, 0, 5, 0);

        getWindow().setAttributes(lp);
    }

    /**
     * Copies the form into matter just before each request, so the request carries the latest
     * edits.
     */
    public final void fillMatter() {
        // The title is copied as typed; confirm and move have already rejected blank titles.
        matter.setTitle(((EditText) binding.cardOne).getEditableText().toString());
        // TextUtils.isEmpty is true for null or zero-length text, so an empty content field is
        // stored as an empty string.
        if (!TextUtils.isEmpty(((EditText) binding.scrollContainer).getEditableText())) {
            matter.setContent(((EditText) binding.scrollContainer).getEditableText().toString());
        } else {
            matter.setContent("");
        }
        // The color is stored as the color string of the view's current selection.
        matter.setColor(((ChoiceColorView) binding.headerView).getSelectedColorStr());
    }

    // Also stops the color view's running timers
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The timers are cancelled when the dialog is dismissed, before the given listener runs.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((ChoiceColorView) binding.headerView).scrollTimer.cancel();
                ((ChoiceColorView) binding.headerView).settleTimer.cancel();
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The bottom-sheet picker opens on the current date, and PermissionTipsDismissListener
        // receives it with code 25 when it closes.
        if (viewId == R.id.rl_date) {
            // The picker opens on the current date. PermissionTipsDismissListener receives the picker when
            // it is dismissed.
            SelectDateDialog selectCalendarDialog = new SelectDateDialog(this.getContext(), R.style.AppBottomSheetDialogTheme, date);
            selectCalendarDialog.setOnDismissListener(new PermissionTipsDismissListener(this, selectCalendarDialog, 25));
            selectCalendarDialog.show();
        } else if (viewId == R.id.tv_delete) {
            // Delete first asks for confirmation; ClickDispatcher with mode 1 is passed as the
            // listener, and EditMatterDialog passes mode 0.
            ClickDispatcher vipListener = new ClickDispatcher(1, this);
            AppUtils.showDeleteConfirmDialog(context, vipListener);
        } else if (viewId == R.id.tv_cancel) {
            // Dismissing runs the wrapper, which cancels the color view's timers.
            this.dismiss();
        } else if (viewId == R.id.tv_confirm) {
            // A blank name stops both the add and the update path with a toast.
            if (AppUtils.isNullOrBlank(((EditText) binding.cardOne).getEditableText().toString())) {
                AppUtils.showShortToast(getContext(), "请输入事件名");
            } else {
                if (isAdd) {
                    // Locks the same monitor as the synchronized submit, so the check and set of
                    // submitting cannot interleave with a concurrent submit.
                    synchronized (this) {
                        if (submitting) {
                            AppUtils.showShortToast(getContext(), "正在提交...");
                        } else {
                            submitting = true;
                            ((ProgressBar) binding.cardTwo).setVisibility(View.VISIBLE);
                            ((TextView) binding.rowFour).setVisibility(View.VISIBLE);
                            fillMatter();
                            MatterApi matterApi = ApiHolder.apiFactory.retrofit.create(MatterApi.class);
                            // userID is set before buildSign, so the signature covers the matter
                            // with all of its final fields.
                            matter.setUserID(AppUtils.getUserID());
                            RequestMsg requestMsg = new RequestMsg();
                            requestMsg.setData(matter);
                            // The callback gets code 0 for an add; submit passes 1 for an update.
                            matterApi.addMatter(CommonUtils.buildSign(matter), requestMsg).enqueue(new MatterSaveCallback(this, 0));
                        }
                    }
                } else {
                    submit();
                }
            }
        } else if (viewId == R.id.tv_move) {
            // Unreachable in practice for new matters, since the button is hidden; if it is
            // triggered anyway, it only closes the dialog.
            if (isAdd) {
                this.dismiss();
            } else {
                if (AppUtils.isNullOrBlank(((EditText) binding.cardOne).getEditableText().toString())) {
                    AppUtils.showShortToast(getContext(), "请输入事件名");
                } else if (submitting) {
                    AppUtils.showShortToast(getContext(), "正在提交...");
                } else {
                    // Flips isDone: 1 becomes 0, and any other value becomes 1.
                    if (matter.getIsDone() == 1) {
                        matter.setIsDone(0);
                    } else {
                        matter.setIsDone(1);
                    }
                    submit();
                }
            }
        }
    }

    /**
     * Sends the edited matter with updateMatter; the synchronized method and the submitting check
     * keep one update in flight per dialog.
     */
    public final synchronized void submit() {
        if (submitting) {
            AppUtils.showShortToast(getContext(), "正在提交...");
        } else {
            submitting = true;
            ((ProgressBar) binding.cardTwo).setVisibility(View.VISIBLE);
            ((TextView) binding.rowFour).setVisibility(View.VISIBLE);
            fillMatter();
            MatterApi matterApi = ApiHolder.apiFactory.retrofit.create(MatterApi.class);
            matter.setUserID(AppUtils.getUserID());
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(matter);
            matterApi.updateMatter(CommonUtils.buildSign(matter), requestMsg).enqueue(new MatterSaveCallback(this, 1));
        }
    }

    /**
     * Resets submitting so that a later confirm or move can send again, and hides the spinner and
     * its label.
     */
    public static void hideLoading(AddMatterDialog dialog) {
        dialog.submitting = false;
        ((ProgressBar) dialog.binding.cardTwo).setVisibility(View.GONE);
        ((TextView) dialog.binding.rowFour).setVisibility(View.GONE);
    }
}
