/*
 * Shows a centered dialog for editing the number stored under "TASK_FRAG_RECENT_VIEW_NUM". The
 * constructor requires the number field and save button and wraps them with the root in an
 * ActionDispatcher. It then fills the field with the stored value, gives it focus and posts a
 * delayed task. Save accepts only whole numbers from 3 to 15. An accepted number is stored, a
 * TaskRefreshEvent is posted and the dialog closes; any other input shows a toast and leaves the
 * dialog open.
 */
package com.zz.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import views.ViewFinder;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.R;
import com.fenvevex.event.TaskRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import app.callback.ActionDispatcher;

import org.greenrobot.eventbus.EventBus;

public class TaskRecentViewEditDialog extends Dialog implements View.OnClickListener {
    /**
     * Built from the root, the number field and the save button. onClick reads the field back
     * through its target.
     */
    public final ActionDispatcher views;

    public TaskRecentViewEditDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_recent_stat_editl, null, false);
        int id;
        id = R.id.edit_num;
        EditText editNum = (EditText) ViewFinder.findChildViewById(id, root);
        if (editNum != null) {
            id = R.id.tv_save;
            TextView tvSave = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSave != null) {
                FrameLayout rootLayout = (FrameLayout) root;
                ActionDispatcher rootBinding = new ActionDispatcher(rootLayout, editNum, tvSave);
                this.views = rootBinding;
                setContentView(rootLayout);
                if (getWindow() != null) {
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                tvSave.setOnClickListener(this);
                editNum.addTextChangedListener(new MultiTextWatcher(0, editNum));
                // When no value is stored, the field starts at 10.
                editNum.setText("" + StudyRoomHelper.getIntSetting("TASK_FRAG_RECENT_VIEW_NUM", 10));
                editNum.requestFocus();
                // The UiTaskRunnable is queued on the field's view to run 260 ms later, after the
                // field has requested focus.
                editNum.postDelayed(new UiTaskRunnable(29, this), 260);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // The text is trimmed before parsing. An empty or non-numeric entry lands in the catch
            // and shows the minimum-value toast.
            String trim = ((EditText)this.views.target).getText().toString().trim();
            int numeric;
            try {
                numeric = Integer.parseInt(trim);
            } catch (NumberFormatException e) {
                StudyRoomHelper.showShortToast(getContext(), "最小数值为3");
                return;
            }
            // For example, "20" gets the maximum toast, "2" gets the minimum toast and "8" is
            // saved. Both bounds, 3 and 15, are accepted.
            if (numeric > 15) {
                StudyRoomHelper.showShortToast(getContext(), "最大数值为15");
            } else {
                if (numeric < 3) {
                    StudyRoomHelper.showShortToast(getContext(), "最小数值为3");
                } else {
                    StudyRoomHelper.putSettingValue("TASK_FRAG_RECENT_VIEW_NUM", numeric);
                    EventBus.getDefault().post(new TaskRefreshEvent());
                    this.dismiss();
                }
            }
        }
    }

    /**
     * The width is resized after super.show() to 90% of the screen, with height wrapping the
     * content and 5 pixels of side padding.
     */
    @Override public final void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.90);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5,0,5,0);
        getWindow().setAttributes(params);
    }
}
