/*
 * Drives ManageHmsWeekActivity's pager to the weekly wallpaper page (index 1) or the live
 * wallpaper page (index 0), clicks its controls, and checks what ends up in the shadowed
 * WallpaperManager, the settings store, the queue of started activities and the latest dialog or
 * toast. Every test starts from the same home wallpaper bitmap set in setUp. Storage permission is
 * granted or withheld per test, and the CurrentWallpaper shadow enforces it whenever the page
 * reads the current wallpaper. When a page opens a second screen, its queued intent is replayed
 * into Robolectric.buildActivity, and that activity is paused and stopped so it writes its
 * settings before the assertions.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.ManageHmsWeekActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.SelectGaokaoDateDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The two wallpapers: the weekly wallpaper drawn over the current one and set as home or lock
 * wallpaper (the original saved first), and the live wallpaper's settings, all from ManageHmsWeekActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = WallpaperJobsTest.CurrentWallpaper.class)
public class WallpaperJobsTest {
    /**
     * Android hands out the current home wallpaper as a drawable, and only to an app holding the storage
     * permission; Robolectric's shadow only keeps the bitmap.
     */
    @Implements(WallpaperManager.class)
    public static class CurrentWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // The permission check reads from the application, so only a
            // shadowOf(context).grantPermissions call in the test lets this pass. Without it, any
            // read of the current wallpaper throws SecurityException.
            if (!XXPermissions.isGrantedPermissions(RuntimeEnvironment.getApplication(), CommonUtils.getStoragePermissions())) {
                throw new SecurityException("no storage permission");
            }
            // Only the home wallpaper is consulted; whatever the tests put under FLAG_LOCK never
            // comes back from this method.
            Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    @Rule public final AppHost host = new AppHost();
    private Application context;
    /**
     * One fixed instance, so assertNotSame can tell by identity alone whether the home wallpaper
     * was replaced.
     */
    private final Bitmap original = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // The phone's own wallpaper before the app touches it.
        WallpaperManager.getInstance(context).setBitmap(original);
    }

    /**
     * Builds a fresh ManageHmsWeekActivity on each call and switches the pager without smooth
     * scrolling. It then returns the attached fragment by type: index 1 gives
     * WallpaperWeekFragment and any other index gives LiveWallpaperFragment.
     */
    private Fragment openPage(int index) {
        ManageHmsWeekActivity act = Robolectric.buildActivity(ManageHmsWeekActivity.class).setup().get();
        ViewPager pager = act.findViewById(R.id.vp_info);
        pager.setCurrentItem(index, false);
        // Idling runs the pager's pending fragment transaction, so the fragment and its view exist
        // before callers use getView().
        ShadowLooper.idleMainLooper();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Matching by type rather than by position returns the requested page even when the
            // pager keeps its neighbour attached too.
            if (index == 1 ? f instanceof WallpaperWeekFragment : f instanceof LiveWallpaperFragment) return f;
        }
        // Reached when neither page type is attached, which ends the test here instead of with a
        // later ClassCastException.
        throw new AssertionError("page " + index + " not shown");
    }

    // Job 5: the weekly wallpaper page saves the original wallpaper first, then draws the week over it and sets it
    // as the home and the lock wallpaper.
    @Test
    public void weekWallpaperSavesOriginalAndSetsHomeAndLock() {
        // The grant has to come before opening the page, because the original wallpaper is saved
        // as the page opens, as the next two assertions check.
        shadowOf(context).grantPermissions(CommonUtils.getStoragePermissions());
        WallpaperWeekFragment week = (WallpaperWeekFragment) openPage(1);
        // The default of true makes a missing key read as "not yet saved", so false proves the
        // save ran while the page opened.
        assertFalse(StudyRoomHelper.getBooleanSetting("FIRST_SAVE_ORIGINAL_WALLPAPER", true));
        assertTrue(new File(context.getFilesDir(), "wallpaper/originalPhoto.png").exists());

        week.getView().findViewById(R.id.ll_system_wallpaper_update).performClick();
        week.getView().findViewById(R.id.ll_lock_wallpaper_update).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);
        // This passes whenever the shadow holds any Bitmap object other than the one set in setUp.
        assertNotSame(original, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        // The toast is read after both clicks, so it belongs to the lock click, the later of the
        // two.
        assertEquals("已设置锁屏倒计时,请锁屏查看效果", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // Rule: without storage permission the page explains it instead of touching the wallpaper.
    @Test
    public void weekWallpaperWithoutPermissionOnlyExplains() {
        // No permission is granted here, so any read of the current wallpaper would throw in the
        // shadow.
        WallpaperWeekFragment week = (WallpaperWeekFragment) openPage(1);
        Bitmap before = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK);
        week.getView().findViewById(R.id.ll_lock_wallpaper_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionTipsDialog);
        // The lock bitmap may be null if none was ever set; assertEquals still compares correctly
        // and only fails if the click changed it.
        assertEquals(before, shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    // Job 5: opened without storage permission, the page saves the original wallpaper as soon as the user
    // allows it (its tips dialog, then the system's request).
    @Test
    public void weekWallpaperSavesOriginalOnceThePermissionIsGranted() {
        WallpaperWeekFragment week = (WallpaperWeekFragment) openPage(1);
        // Still true because the page opened without permission and could not save the original
        // yet.
        assertTrue(StudyRoomHelper.getBooleanSetting("FIRST_SAVE_ORIGINAL_WALLPAPER", true));
        week.getView().findViewById(R.id.ll_lock_wallpaper_update).performClick();
        // Confirming the tips dialog leads on to the runtime request. Idling lets that request
        // reach the activity before the test reads it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the request instead of showing a system prompt, so the test answers
        // it itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(week.getActivity()).getLastRequestedPermission();
        shadowOf(context).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, so every requested permission is reported as granted.
        int[] allowed = new int[asked.requestedPermissions.length]; // PERMISSION_GRANTED is 0
        // The result is delivered through the activity so the permission library's callback for
        // the fragment runs, as it would after a real prompt.
        week.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
        ShadowLooper.idleMainLooper();
        assertEquals("获取权限成功~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(StudyRoomHelper.getBooleanSetting("FIRST_SAVE_ORIGINAL_WALLPAPER", true));
        assertTrue(new File(context.getFilesDir(), "wallpaper/originalPhoto.png").exists());
    }

    // Job 5: the custom screen hides the line countdown and keeps that when it closes.
    @Test
    public void wallpaperSettingHidesLineCountdown() {
        shadowOf(context).grantPermissions(CommonUtils.getStoragePermissions());
        WallpaperWeekFragment week = (WallpaperWeekFragment) openPage(1);
        week.getView().findViewById(R.id.ll_lock_system_wallpaper_custom).performClick();
        // getNextStartedActivity removes the intent from the queue. That same intent then builds
        // the screen, so its extras carry over.
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(WallpaperSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<WallpaperSettingActivity> controller = Robolectric.buildActivity(WallpaperSettingActivity.class, next).setup();
        controller.get().findViewById(R.id.ll_delete_countdown_line).performClick();
        // The setting is checked only after pause and stop, because closing the screen is what
        // stores it.
        controller.pause().stop();
        // The stored value is JSON text, so a substring match on the serialized field is enough
        // without parsing.
        assertTrue(StudyRoomHelper.getStringSetting("WALLPAPER_WEEK_LINE", "").contains("\"isVisible\":false"));
    }

    // Job 6: the live wallpaper's settings: the number countdown's event name and the GAOKAO date picked in its
    // year dialog are stored; "set" opens the system's live wallpaper chooser for the app's service.
    @Test
    public void liveWallpaperSettingsStoreCountdownAndGaokaoDate() {
        shadowOf(context).grantPermissions(CommonUtils.getStoragePermissions());
        LiveWallpaperFragment live = (LiveWallpaperFragment) openPage(0);
        live.getView().findViewById(R.id.cv_live_wallpaper_set).performClick();
        // This reads the first queued intent, so it must run before the custom card's click queues
        // a second one.
        Intent chooser = shadowOf(context).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        live.getView().findViewById(R.id.cv_live_wallpaper_custom).performClick();
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(LiveWallpaperSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LiveWallpaperSettingActivity> controller = Robolectric.buildActivity(LiveWallpaperSettingActivity.class, next).setup();
        controller.get().findViewById(R.id.iv_edit_countdown_number).performClick();
        // The latest dialog here is the number countdown editor opened by the edit icon.
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.edit_input_event)).setText("高考");
        number.findViewById(R.id.tv_set_event_date).performClick();
        Dialog year = ShadowDialog.getLatestDialog();
        assertTrue(year instanceof SelectGaokaoDateDialog);
        // buttonConfirm shows the year on offer before next year is pressed. If it shows N, the
        // stored date must be N+1 followed by "0607".
        String shown = ((SelectGaokaoDateDialog) year).buttonConfirm.getText().toString();
        year.findViewById(R.id.btn_next_year).performClick();
        year.findViewById(R.id.btn_confirm).performClick();
        assertEquals((Integer.parseInt(shown) + 1) + "0607", StudyRoomHelper.getStringSetting("GAOKAO_DATE", ""));

        // The editor is dismissed first so the screen closes with no dialog still showing.
        number.dismiss();
        controller.pause().stop();
        // The event name typed into the editor is expected inside the stored countdown setting
        // once the screen stops.
        assertTrue(StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_COUNT_DOWN_NUMBER", "").contains("高考"));
    }

    // Rule: without storage permission the live wallpaper's screens stay closed.
    @Test
    public void liveWallpaperWithoutPermissionOpensNothing() {
        LiveWallpaperFragment live = (LiveWallpaperFragment) openPage(0);
        live.getView().findViewById(R.id.cv_live_wallpaper_custom).performClick();
        // Null means the click queued no activity at all.
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
