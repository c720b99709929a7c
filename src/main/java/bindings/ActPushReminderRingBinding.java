/*
 * Keeps the six views of the push reminder screen in final fields that the constructor sets once.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zz.studyroom.view.BannerView;

/** Views of act_push_reminder_ring: the banner and the four buttons. */
public final class ActPushReminderRingBinding {
    public final LinearLayout root;
    /**
     * These five are declared View although passed as BannerView and Button, so a cast is needed
     * for their own methods.
     */
    public final View bannerView;
    public final View btnTestPlanPush;
    public final View btnTestTaskPush;
    public final View btnToNotify;
    public final View btnToSetting;

    /**
     * The four Button arguments are positional, so swapping two still compiles and binds the wrong
     * button.
     */
    public ActPushReminderRingBinding(LinearLayout root, BannerView bannerView, Button btnTestPlanPush, Button btnTestTaskPush,
                             Button btnToNotify, Button btnToSetting, int kind) {
        this.root = root;
        this.bannerView = bannerView;
        this.btnTestPlanPush = btnTestPlanPush;
        this.btnTestTaskPush = btnTestTaskPush;
        this.btnToNotify = btnToNotify;
        this.btnToSetting = btnToSetting;
    }
}
