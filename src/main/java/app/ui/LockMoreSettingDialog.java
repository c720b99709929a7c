/*
 * Builds a bottom sheet of lock-mode settings: two switches backed by stored settings, a row of
 * white-listed app icons, and entries that open the white list, dial, lock-time and more-settings
 * screens. The constructor inflates the layout, looks up each required view in turn and either
 * wires them into an ActTaskGroupEditBinding or throws. While the sheet is started it is
 * registered on the default EventBus, and each LockMoreDialogUpdateEvent rebuilds the icon row on
 * the main thread through refreshWhiteList.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.ActTaskGroupEditBinding;
import app.listeners.MinuteSelectListener;
import app.memory.OpenIdProvider;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockWhiteListAct;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.dialog.LockDialDialog;
import com.zz.studyroom.dialog.LockTimeEditDialog;
import com.fenvevex.event.LockMoreDialogUpdateEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import views.ViewFinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LockMoreSettingDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * Holds the looked-up views; refreshWhiteList reads llWhiteApp and tvWhiteList from it, so it
     * must be built before the first refresh.
     */
    public final ActTaskGroupEditBinding binding;

    public LockMoreSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_lock_more_settings, null, false);
        // id always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that first missing view.
        int id = R.id.layout_bg;
        LinearLayout layoutBg = (LinearLayout) ViewFinder.find(id, rootView);
        if (layoutBg != null) {
            id = R.id.layout_edit_time;
            LinearLayout layoutEditTime = (LinearLayout) ViewFinder.find(id, rootView);
            if (layoutEditTime != null) {
                id = R.id.layout_setting;
                LinearLayout layoutSetting = (LinearLayout) ViewFinder.find(id, rootView);
                if (layoutSetting != null) {
                    id = R.id.layout_white_list;
                    LinearLayout layoutWhiteList = (LinearLayout) ViewFinder.find(id, rootView);
                    if (layoutWhiteList != null) {
                        id = R.id.ll_white_app;
                        LinearLayout llWhiteApp = (LinearLayout) ViewFinder.find(id, rootView);
                        if (llWhiteApp != null) {
                            id = R.id.sw_no_lock;
                            SwitchButton swNoLock = (SwitchButton) ViewFinder.find(id, rootView);
                            if (swNoLock != null) {
                                id = R.id.sw_quit;
                                SwitchButton swQuit = (SwitchButton) ViewFinder.find(id, rootView);
                                if (swQuit != null) {
                                    id = R.id.tv_bg;
                                    TextView tvBg = (TextView) ViewFinder.find(id, rootView);
                                    if (tvBg != null) {
                                        id = R.id.tv_white_list;
                                        TextView tvWhiteList = (TextView) ViewFinder.find(id, rootView);
                                        if (tvWhiteList != null) {
                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                            this.binding = new ActTaskGroupEditBinding(rootLayout, layoutBg, layoutEditTime,
                                                    layoutSetting, layoutWhiteList, llWhiteApp, swNoLock, swQuit, tvWhiteList);
                                            setContentView(rootLayout);
                                            // Each switch gets its stored state before its
                                            // listener is attached, so loading the saved value
                                            // does not fire the listener.
                                            swQuit.setChecked(StudyRoomHelper.getBooleanSetting("FORBID_TO_QUIT", false));
                                            swQuit.setOnCheckedChangeListener(new OpenIdProvider(10));
                                            swNoLock.setChecked(StudyRoomHelper.getBooleanSetting("NO_LOCK", false));
                                            swNoLock.setOnCheckedChangeListener(new MinuteSelectListener(2, this));
                                            layoutWhiteList.setOnClickListener(this);
                                            layoutBg.setOnClickListener(this);
                                            layoutEditTime.setOnClickListener(this);
                                            layoutSetting.setOnClickListener(this);
                                            // The icon row is filled once here; later rebuilds
                                            // come through the event subscription.
                                            refreshWhiteList();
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
        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // 刷新白名单列表
    public void refreshWhiteList() {
        ((LinearLayout) binding.llWhiteApp).removeAllViews();
        // The row was emptied just above, so repeated refreshes do not stack duplicate icons; each
        // app then adds one icon-only item in list order.
        ArrayList<AppInfo> apps = StudyRoomHelper.getWhiteListApps(getContext());
        for (AppInfo app : apps) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_app_info_only_icon, null);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageDrawable(app.getAppIcon());
            ((LinearLayout) binding.llWhiteApp).addView(item);
        }
        // With no white-listed apps the title carries a hint to tap it to add apps; otherwise the
        // plain title is shown.
        if (apps.isEmpty()) {
            ((TextView) binding.tvWhiteList).setText("白名单应用管理（点此添加App）");
        } else {
            ((TextView) binding.tvWhiteList).setText("白名单应用管理");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockMoreDialogUpdateEvent(LockMoreDialogUpdateEvent event) {
        // Any exception from the rebuild is printed and dropped so event delivery carries on,
        // which can leave the row only partly rebuilt.
        try {
            refreshWhiteList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four entry rows are wired to this listener; the two switches use their own
        // listeners.
        int id = v.getId();
        if (id == R.id.layout_white_list) {
            StudyRoomHelper.startActivityFromContext(getContext(), LockWhiteListAct.class, null);
        } else if (id == R.id.layout_bg) {
            new LockDialDialog(getContext()).show();
        } else if (id == R.id.layout_edit_time) {
            new LockTimeEditDialog(getContext()).show();
        } else if (id == R.id.layout_setting) {
            StudyRoomHelper.startActivityFromContext(getContext(), LockMoreSettingAct.class, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window behind is dimmed by 0.3.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3F);
        }
        // Registering here and unregistering in onStop keeps the pair balanced; EventBus throws if
        // the same subscriber is registered twice while still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onStop no update events reach the sheet until it starts again.
        EventBus.getDefault().unregister(this);
    }
}
