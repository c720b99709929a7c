/*
 * Base for the app's activities. On create it tints the status bar with the surface colour and
 * picks light or dark status-bar styling from the system dark-mode setting. For every activity
 * except the excluded subclasses, it also attaches a SmartSwipe sliding-back gesture to the window
 * content. Each resume reapplies the app's theme mode through AppUtils. initTitleBar is a helper
 * for subclasses whose layout has tv_title and iv_back, wiring both to NavClickListener.
 */
package com.zz.studyroom.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.ManageWidgetActivity;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.TaskCreateAct;
import com.zz.studyroom.activity.TaskEditAct;
import com.zz.studyroom.activity.TaskNumStatAct;
import com.zz.studyroom.activity.TestFragmentActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.utils.AppUtils;

import statusbar.StatusBarUtils;

import listener.NavClickListener;

import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;

public class BaseActivity extends AppCompatActivity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_surface_deep));
        // Dark mode here is the system setting, checked once per creation; onResume reapplies the
        // app's own theme mode on every return.
        if (AppUtils.isSystemDarkMode(this)) {
            StatusBarUtils.applyDarkMode(this);
        } else {
            StatusBarUtils.applyLightMode(this);
        }
        // Activities of the listed types, and their subclasses since this uses instanceof, get no
        // sliding-back gesture.
        if (!(this instanceof MainActivity)&&
                !(this instanceof WallpaperSettingActivity)&&
                !(this instanceof LiveWallpaperSettingActivity)&&
                !(this instanceof PostAddAct)&&
                !(this instanceof PostEditAct)&&
                !(this instanceof TaskCreateAct)&&
                !(this instanceof TaskEditAct)&&
                !(this instanceof WidgetPlanSettingsAct)&&
                !(this instanceof WidgetTaskGridSettingsAct)&&
                !(this instanceof ManageWidgetActivity)&&
                !(this instanceof VipChargeActivity)&&
                !(this instanceof TestFragmentActivity)&&
                !(this instanceof TaskNumStatAct)&&
                !(this instanceof LockMoreSettingAct)
        ) {
            // 尝试获取已有的 SmartSwipe 包装器
            SmartSwipeWrapper wrapper = SmartSwipe.peekWrapperFor(this);

            // A wrapper already found by peekWrapperFor is reused, so the activity's content is
            // not wrapped a second time.
            if (wrapper == null) {
                // 在 decorView 的直接子视图中查找包含 content 的视图
                View decorView = getWindow().getDecorView();
                if (decorView instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) decorView;
                    boolean found = false;
                    // Takes the first direct child of the decor view that contains
                    // android.R.id.content, wrapping that child. If none matches, it falls back to
                    // wrapping the content view itself.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        if (child.findViewById(android.R.id.content) != null) {
                            wrapper = SmartSwipe.wrap(child);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        wrapper = SmartSwipe.wrap(decorView.findViewById(android.R.id.content));
                    }
                } else {
                    // 非 ViewGroup 时直接包装 content 视图
                    wrapper = SmartSwipe.wrap(decorView.findViewById(android.R.id.content));
                }
            }

            // Removing all consumers first leaves the sliding-back consumer as the only one on a
            // reused wrapper.
            ActivitySlidingBackConsumer consumer = wrapper.removeAllConsumers().addConsumer(new ActivitySlidingBackConsumer(this));
            // 移动系数限制在 [0, 1] 之间
            consumer.setRelativeMoveFactor(Math.max(0.0F, Math.min(0.0F, 1.0F)));
            // 启用方向标志 1
            consumer.enableDirection(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.applyThemeMode(this);
    }


    /**
     * A null or empty title leaves tv_title untouched and without a listener. iv_back is always
     * wired, so the layout must contain it or findViewById returns null and the call throws.
     */
    public final void initTitleBar(String title) {
        if (!TextUtils.isEmpty(title)) {
            ((TextView) this.findViewById(R.id.tv_title)).setText(title);
            this.findViewById(R.id.tv_title).setOnClickListener(new NavClickListener(this, 0));

        }
        this.findViewById(R.id.iv_back).setOnClickListener(new NavClickListener(this, 1));
    }
}
