/*
 * Shows a dialog that inserts or updates a MatterBean through MatterBeanDao, using the same layout
 * as AddMatterDialog. The constructor finds its views by ID, fills them from the bean in edit mode
 * and routes clicks to onClick. Confirm copies the form into the bean, writes it synchronously,
 * posts a RefreshEvent on the default EventBus and closes the dialog. No network request or submit
 * guard is involved, and an empty name is saved as an empty string.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.calendar.ChoiceColorView;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.MatterBeanDao;
import com.fenvevex.event.RefreshEvent;
import com.fenvevex.event.MatterRefreshType;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import com.haibin.calendarview.Calendar;
import app.ui.SelectDateDialog;

public final class EditMatterDialog extends Dialog implements View.OnClickListener {

    /**
     * Context for the DAO and for the delete confirmation dialog.
     */
    public final FragmentActivity activity;
    /**
     * True when confirm should insert instead of update; it also skips filling the fields from the
     * bean.
     */
    public final boolean isInsert;
    public final MatterBean matterBean;
    public final EditText nameInput;
    public final EditText contentInput;
    public final TextView cancelView;
    public final TextView confirmView;
    public final TextView dateView;
    public final ChoiceColorView colorView;
    public final TextView deleteView;

    /**
     * Day shown in the date row and passed to the date picker.
     */
    public Calendar date;

    public EditMatterDialog(FragmentActivity activity, MatterBean matterBean, boolean isInsert) {
        super(activity, R.style.MyCommonDialogStyle);
        if (matterBean == null) { // a new matter (CalendarFragment's add button) starts today, as in AddMatterDialog
            matterBean = new MatterBean();
            matterBean.setDateStr(new CustomDate().toString());
        }
        this.activity = activity;
        this.isInsert = isInsert;
        this.matterBean = matterBean;
        date = CustomDate.toDateObject(matterBean.getDateStr());
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_matter, null, false);
        // Each ID must exist in the layout: a null result here fails when its listener or text is
        // set below.
        colorView = dialogView.findViewById(R.id.choiceColorView);
        nameInput = dialogView.findViewById(R.id.edit_input_matter_name);
        contentInput = dialogView.findViewById(R.id.edit_input_matter_content);
        dateView = dialogView.findViewById(R.id.tv_date);
        RelativeLayout dateLayout = dialogView.findViewById(R.id.rl_date);

        deleteView = dialogView.findViewById(R.id.tv_delete);
        cancelView = dialogView.findViewById(R.id.tv_cancel);
        confirmView = dialogView.findViewById(R.id.tv_confirm);
        // Four views send their clicks to this dialog; the date row is reached only through its
        // listener.
        dateLayout.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Shows the stored compact date string in slash form.
        dateView.setText(CustomDate.formatSlash(CustomDate.parseCompact(matterBean.getDateStr())));
        // Position 0 is the default; edit mode replaces it with the stored color's index.
        colorView.setDefaultPosition(0);
        if (!isInsert) {
            nameInput.setText(matterBean.getTitleStr());
            contentInput.setText(matterBean.getContentStr());
            String colorStr = matterBean.getColor();
            int i = 0;
            int selected = 0;
            // Scans ten color hexes, and the last match wins; with no match the selection stays at
            // 0, while colorStr equal to colorHexes[5] selects 5.
            while (i < 10) {
                if (TargetActivity.colorHexes[i].equals(colorStr)) {
                    selected = i;
                }
                i++;
            }
            String[] colorHexes = TargetActivity.colorHexes;
            colorView.setDefaultPosition(selected);
        }
        Calendar calendarDay = date;
        date = calendarDay;
        dateView.setText(CustomDate.formatSlashFromDate(calendarDay));
        // Rewrites the date string in fromDateObject's format, so the value saved on confirm
        // matches date.
        matterBean.setDateStr(CustomDate.fromDateObject(calendarDay));
        setContentView(dialogView);
        // Passing null installs the wrapper that cancels the color view's timers on any dismissal.
        setOnDismissListener(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_date) {
            // The picker opens on the current date, and PermissionTipsDismissListener gets it with
            // code 24 when it closes.
            SelectDateDialog selectCalendarDialog = new SelectDateDialog(this.getContext(), R.style.AppBottomSheetDialogTheme, date);
            selectCalendarDialog.setOnDismissListener(new PermissionTipsDismissListener(this, selectCalendarDialog, 24));
            selectCalendarDialog.show();
        } else if (viewId == R.id.tv_delete) {
            // Delete asks for confirmation first, with ClickDispatcher in mode 0 as the listener.
            ClickDispatcher vipListener = new ClickDispatcher( 0, this);
            AppUtils.showDeleteConfirmDialog(this.activity, vipListener);
        } else if (viewId == R.id.tv_cancel) {
            this.dismiss();
        } else if (viewId == R.id.tv_confirm) {
            // Fields are copied without validation: empty name and content both become empty
            // strings.
            String colorStr = colorView.getSelectedColorStr();
            matterBean.setColor(colorStr);
            matterBean.setTitleStr(!TextUtils.isEmpty(nameInput.getEditableText()) ? nameInput.getEditableText().toString() : "");
            matterBean.setContentStr(TextUtils.isEmpty(contentInput.getEditableText()) ? "" : contentInput.getEditableText().toString());
            // The write runs on the calling thread before the refresh event is posted, so
            // subscribers reload data that already includes it.
            if (isInsert) {
                MatterBeanDao.getInstance(activity).insertMatter(matterBean);
            } else {
                MatterBeanDao.getInstance(activity).updateMatterBean(matterBean);
            }
            EventBus.getDefault().post(new RefreshEvent(MatterRefreshType.refreshMatterRV));
            // Dismissal runs the timer-cancelling wrapper installed through setOnDismissListener.
            this.dismiss();
        }
    }

    // Also stops the color view's running timers
    public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // The timers are cancelled when the dialog is dismissed, before the given listener runs.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                colorView.scrollTimer.cancel();
                colorView.settleTimer.cancel();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
    }
}
