package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Dialog with two behaviours fixed at construction by mode; onClick and show both branch on it, so
 * a new mode needs handling in both.
 */
public final class LockTipsDialog extends Dialog implements View.OnClickListener {
    // 0: lock tips layout, 1: dialog with confirm/dismiss buttons
    public final int mode;

    /**
     * Constructor for the dialog with confirm/dismiss buttons
     *
     * @param context    context on which to show
     * @param themeResId theme of the dialog
     */
    public LockTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        // This constructor sets no content view and registers no click listeners; it only selects
        // mode 1.
        mode = 1;
    }

    /**
     * Constructor
     *
     * @param context context on which to show
     * @param message message content to display
     */
    public LockTipsDialog(Context context, String message) {
        super(context, R.style.bgTranslateDialogTheme);
        mode = 0;
        View rootView = getLayoutInflater().inflate(R.layout.dialog_lock_tips, null, false);

        // id is reassigned before each lookup so that, if one fails, the exception below names the
        // first view that is missing.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivClose != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvContent != null) {
                setContentView((LinearLayout) rootView);
                // transparent window background so only the layout shows
                if (getWindow() != null) {
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Either window type needs the overlay permission (SYSTEM_ALERT_WINDOW), or
                    // show() fails when the window is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); // Android 8.0 and above
                    } else {
                        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); // prior Android 8.0
                    }
                }
                setCancelable(true);
                setCanceledOnTouchOutside(true);

                // clickable components
                ivClose.setOnClickListener(this);

                // component data filling
                tvContent.setText(message);
                // Returning here is the only way past the throw below.
                return;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * click listener to the views
     */
    @Override
    public void onClick(View v) {
        // Mode 1 reacts only to btn_confirm and btn_dismiss ids; every other mode reacts only to
        // iv_close.
        switch (mode) {
            case 1 -> {
                int id = v.getId();
                if (id == R.id.btn_confirm) {
                    // jump to VIP Charge interface
                    StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                    dismiss();
                } else if (id == R.id.btn_dismiss) {
                    dismiss();
                }
            }
            default -> {
                if (v.getId() == R.id.iv_close) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Override the show method to let the dialog display on most of the screen
     */
    @Override
    public void show() {
        switch (mode) {
            case 1 -> {
                // super.show() must run first so the window exists before its attributes are read
                // and changed.
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                // 90% of the screen width, e.g. 1080 px gives 972 px.
                params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);

                // according to components
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // the dialog window size reduced 5px on each side as fake padding
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(params);
            }
            default -> {
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9); // 90% of the screen width

                // according to components
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // the dialog window size reduced 5px on each side as fake padding
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(params);
            }
        }
    }
}
