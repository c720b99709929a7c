package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: the policy dialog, every tab, and sign-in from the
 * Mine tab. On each screen every control that is shown has a size, lies on the screen (or in a list or scroller that
 * brings it there), and a touch on its middle reaches it rather than a view lying over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Test
    public void everyControlOnTheWayInIsSizedOnScreenAndTouchable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PolicyDialog);
        checkControls("policy dialog", policy.getWindow().getDecorView());
        touch(policy.findViewById(R.id.ll_is_agree_policy));
        touch(policy.findViewById(R.id.btn_confirm));
        assertTrue(StudyRoomHelper.getBooleanSetting("IS_AGREE_POLICY", false));

        ViewPager pager = main.findViewById(R.id.vp_main);
        for (int i = 0; i < main.bottomTabs.getChildCount(); i++) {
            touch(main.bottomTabs.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            checkControls("tab " + i, main.getWindow().getDecorView());
        }

        touch(main.findViewById(R.id.layout_phone_login));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginQuickDialog && login.isShowing());
        checkControls("sign-in dialog", login.getWindow().getDecorView());
        touch(login.findViewById(R.id.tv_agree));
        touch(login.findViewById(R.id.ll_sms_login));
        Intent next = ShellJobsTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        checkControls("sign-in", signIn.getWindow().getDecorView());
    }

    /** A finger down and up on the middle of the view, given to its window as Android gives it. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static void checkControls(String screen, View view) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            String name = screen + ": " + (view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Rect shown = new Rect();
            boolean onScreen = view.getGlobalVisibleRect(shown) && shown.contains(shown.centerX(), shown.centerY())
                    && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight();
            assertTrue(name + " is off the screen", onScreen || scrolled(view));
            if (onScreen) assertTrue(name + " is not reached by a touch", reachedByTouch(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkControls(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether a touch on the view's middle clicks it, or a control inside it (a group whose rows are its whole area). */
    static boolean reachedByTouch(View view) {
        Map<View, View.OnClickListener> own = new HashMap<>();
        collectListeners(view, own);
        boolean[] reached = {false};
        own.keySet().forEach(v -> v.setOnClickListener(clicked -> reached[0] = true));
        touch(view);
        own.forEach(View::setOnClickListener);
        return reached[0];
    }

    static void collectListeners(View view, Map<View, View.OnClickListener> own) {
        if (view.hasOnClickListeners()) {
            own.put(view, ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(View.class, view, "getListenerInfo"), "mOnClickListener"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectListeners(((ViewGroup) view).getChildAt(i), own);
        }
    }

    /** In a list, pager, drawer or scroller, which brings the view on the screen when the user moves it. */
    static boolean scrolled(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof RecyclerView
                    || p instanceof AbsListView || p instanceof ViewPager || p instanceof DrawerLayout) return true;
        }
        return false;
    }
}
