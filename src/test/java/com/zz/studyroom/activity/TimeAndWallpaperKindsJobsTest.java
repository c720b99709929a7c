/*
 * Covers the wheel time pickers, the live and week wallpaper settings screens, the week wallpaper
 * page and the photo viewer under Robolectric. A shared AppServer supplies the help page's
 * content, and a shadow class supplies the current wallpaper. Each test starts from the screen
 * where the user would start: it clicks a view, reads the intent Robolectric recorded instead of
 * launching, and builds the next activity from it by hand. Before every test, the system wallpaper
 * is set to a blank 360 by 640 bitmap so later assertions can tell by identity whether a screen
 * replaced it. Helpers turn a wheel by one row, pick a gallery picture, drag countdown widgets
 * with synthetic touches, and check saved files and margins.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.LiveWallpaperFragment;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.fragment.WallpaperJobsTest;
import com.zz.studyroom.fragment.WallpaperWeekFragment;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.DragView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The time pickers, the two wallpaper screens, the week wallpaper page and the photo viewer:
 * each job started where the user starts it, reaching the dispatcher kinds named per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = WallpaperJobsTest.CurrentWallpaper.class)
public class TimeAndWallpaperKindsJobsTest {
    /**
     * A class rule, so one server serves all tests. Only the photo viewer test seeds it, with a
     * help page.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();
    private Application context;
    /**
     * JUnit makes a new instance per test, so each test gets its own bitmap, sized like the 360 by
     * 640 dp screen. Tests compare wallpapers against it by reference.
     */
    private final Bitmap original = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Set before each test so the renewal test can check, by object identity, that the page
        // replaced this bitmap.
        WallpaperManager.getInstance(context).setBitmap(original); // the phone's own wallpaper
    }

    private static Intent nextStarted() {
        // Reads from the application's shadow, so it sees a start made by any activity. Each call
        // takes the oldest recorded intent off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user drags the wheel up by one row: its next number. */
    private static void turnOneUp(Dialog dialog, int wheelId) {
        NumberPicker wheel = ((NumberWheelLayout) dialog.findViewById(wheelId)).getWheelView();
        // Scrolling by minus one row height moves the wheel to the next value, for example hour 8
        // to 9. mSelectorElementHeight is NumberPicker's private row height and is read by
        // reflection.
        wheel.scrollBy(0, -(int) ReflectionHelpers.getField(wheel, "mSelectorElementHeight"));
    }

    // Lock record time sheet (TimePickerDialog mode 0): start hour ActionDispatcher 22, start minute
    // app.handlers.MultiActionHandler 22, end hour holders.CallbackAdapter 3, end minute MinuteSelectListener 3.
    @Test
    public void aRecordsTimeIsPickedOnTheFourWheels() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        TabLockActivity tab = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LockRecordsFragment timeline = null;
        // The tab's first fragment hosts the records page as a child fragment. The loop keeps the
        // last LockRecordsFragment it finds.
        for (Fragment f : tab.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof LockRecordsFragment) timeline = (LockRecordsFragment) f;
        }
        timeline.getView().findViewById(R.id.iv_add).performClick();
        LockRecordAddAct add = Robolectric.buildActivity(LockRecordAddAct.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tv_date_tomorrow).performClick();
        add.findViewById(R.id.tv_time).performClick();
        // Idling lets the time sheet show before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        turnOneUp(sheet, R.id.wheel_start_hour);   // 08:00 -> 09:00
        turnOneUp(sheet, R.id.wheel_start_minute); // -> 09:01
        turnOneUp(sheet, R.id.wheel_end_hour);     // 08:30 -> 09:30
        turnOneUp(sheet, R.id.wheel_end_minute);   // -> 09:31
        // Before confirming, the sheet's used-time label already shows 30 minutes: 09:01 to 09:31.
        assertEquals("所用时间：30分钟", ((TextView) sheet.findViewById(R.id.tv_minute_used)).getText().toString());
        sheet.findViewById(R.id.tv_confirm).performClick();
        // Confirming writes the picked range into the add screen's time field.
        assertEquals("09:01 - 09:31", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
    }

    // New plan's time sheet (TimePickerDialog mode 1): start hour holders.CallbackAdapter 5, start minute
    // MinuteSelectListener 5, end hour app.ui.MultiActionHandler 1; the plan is stored with the picked range.
    @Test
    public void aNewPlansRangeIsPickedOnTheWheels() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.fl_add).performClick();
        app.ui.PlanAddDialog add = (app.ui.PlanAddDialog) ShadowDialog.getLatestDialog();
        add.binding.tvDateTomorrow.performClick();
        add.binding.tvTime.performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SwitchButton) picker.findViewById(R.id.sw_able_set_finish_time)).toggle(false);
        turnOneUp(picker, R.id.wheel_start_hour);   // 08:00 -> 09:00
        turnOneUp(picker, R.id.wheel_start_minute); // -> 09:01
        turnOneUp(picker, R.id.wheel_end_hour);     // 08:30 -> 09:30
        // From 09:01 to 09:30 is 29 minutes.
        assertEquals("所用时间：29分钟", ((TextView) picker.findViewById(R.id.tv_minute_used)).getText().toString());
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("09:01 - 09:30", ((TextView) add.binding.tvTime).getText().toString());
        ((EditText) add.binding.editTitle).setText("晨读");
        add.binding.tvSave.performClick();
        // Takes the first undone plan, which is the only one this test creates.
        Plan plan = AppDatabase.getInstance(context).planDao().getAllUnDonePlan().get(0);
        // The stored start and end differ by 29 × 60,000 = 1,740,000 ms.
        assertEquals(29 * 60000L, plan.getEndTime() - plan.getStartTime());
    }

    // Night mode's end time: the minute wheel (holders.CallbackAdapter 4) sets the minute stored with it.
    @Test
    public void theNightScheduleEndsOnThePickedMinute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_night_mode).performClick();
        NightModeSettingAct night = Robolectric.buildActivity(NightModeSettingAct.class, nextStarted()).setup().get();
        ((ViewGroup) ((ViewGroup) night.findViewById(R.id.segment_theme_mode)).getChildAt(1)).getChildAt(2).performClick();
        night.findViewById(R.id.layout_end_hour).performClick();
        ShadowLooper.idleMainLooper();
        Dialog time = ShadowDialog.getLatestDialog();
        // With the minute wheel turned once, the end time moves from 07:00 to 07:01.
        turnOneUp(time, R.id.wheel_minute); // 07:00 -> 07:01
        time.findViewById(R.id.tv_confirm).performClick();
        // The end is stored as a minute of the day: 7 × 60 + 1 = 421.
        assertEquals(7 * 60 + 1, StudyRoomHelper.getIntSetting("APP_THEME_NIGHT_END_MINUTE_OF_DAY", -1));
        // The start is still 22:00, and the end is shown as falling on the next day.
        assertEquals("深色模式时间：22:00 - 次日 07:01", ((TextView) night.findViewById(R.id.tv_schedule_summary)).getText().toString());
    }

    /** ManageHmsWeekActivity's page: 0 the live wallpaper, 1 the week wallpaper. */
    private Fragment wallpaperPage(int index) {
        // Both the helper's storage permissions and the two image-reading permissions named here
        // are granted before the activity is built.
        shadowOf(context).grantPermissions(CommonUtils.getStoragePermissions());
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        ManageHmsWeekActivity act = Robolectric.buildActivity(ManageHmsWeekActivity.class).setup().get();
        ((ViewPager) act.findViewById(R.id.vp_info)).setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Index 1 selects WallpaperWeekFragment, and any other index selects
            // LiveWallpaperFragment.
            if (index == 1 ? f instanceof WallpaperWeekFragment : f instanceof LiveWallpaperFragment) return f;
        }
        throw new AssertionError("page " + index + " not shown");
    }

    private <T extends android.app.Activity> ActivityController<T> openCustom(int page, int cardId, Class<T> type) {
        // Clicks the card on the chosen page, checks that the recorded intent targets the expected
        // activity, and returns the controller already set up so a test can later pause and stop
        // it.
        wallpaperPage(page).getView().findViewById(cardId).performClick();
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The user picks a 40x30 picture in the gallery the screen opened. */
    private void pickPicture(android.app.Activity screen) throws Exception {
        pickPicture(screen, PostDetailKindsMoreJobsTest.picture("picked.png"));
    }

    private void pickPicture(android.app.Activity screen, com.luck.picture.lib.entity.LocalMedia picture) {
        // the picker's double-tap guard: the device has been up longer, and a pick in an earlier test is no double tap
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // One second of looper time passes before the tap, keeping it clear of the reset click
        // time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.ll_pick_photo).performClick();
        // The tap must start the picture selector activity. pickInGallery then hands the picture
        // back to the screen.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        PostDetailKindsMoreJobsTest.pickInGallery(picture);
    }

    /** On a recent platform the gallery hands back a content reference as the path, and the file as the real path. */
    private static com.luck.picture.lib.entity.LocalMedia pictureByContentReference() throws Exception {
        com.luck.picture.lib.entity.LocalMedia picture = PostDetailKindsMoreJobsTest.picture("picked.png");
        // Only the path is replaced. The real path still points at the file made by picture(), so
        // the screens can succeed only by reading the real path.
        picture.setPath("content://media/external/images/media/21");
        return picture;
    }

    private static void assertSavedPicture(File file) {
        // decodeFile gives null for a missing or unreadable file, so a bad save fails here. A good
        // save must be 40 by 30 pixels.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    // The live wallpaper's own picture (ActionDispatcher 2): shown behind the countdowns and saved for the wallpaper service.
    @Test
    public void theLiveWallpapersPictureIsShownAndSaved() throws Exception {
        LiveWallpaperSettingActivity live = openCustom(0, R.id.cv_live_wallpaper_custom, LiveWallpaperSettingActivity.class).get();
        pickPicture(live);
        // An intrinsic width of 40 shows the picked picture, not the previous one, is what the
        // screen displays.
        assertEquals(40, live.wallpaperView.getDrawable().getIntrinsicWidth());
        assertSavedPicture(new File(context.getFilesDir(), "liveWallpaper/basePhoto.png"));
    }

    // The week wallpaper's own picture (binding.CallbackAdapter 21).
    @Test
    public void theWeekWallpapersPictureIsShownAndSaved() throws Exception {
        WallpaperSettingActivity week = openCustom(1, R.id.ll_lock_system_wallpaper_custom, WallpaperSettingActivity.class).get();
        pickPicture(week);
        assertEquals(40, week.wallpaperImage.getDrawable().getIntrinsicWidth());
        assertSavedPicture(new File(context.getFilesDir(), "wallpaper/basePhoto.png"));
    }

    // The same two pictures picked on a recent platform, where the path is a content reference (CallbackAdapter 21,
    // ActionDispatcher 2): they are read from the real path, shown and saved.
    @Test
    public void aPicturePickedByContentReferenceIsShownAndSavedOnBothWallpapers() throws Exception {
        // Both screens are tried in one test, one after the other. Each openCustom consumes its
        // own recorded intent before the next pick.
        LiveWallpaperSettingActivity live = openCustom(0, R.id.cv_live_wallpaper_custom, LiveWallpaperSettingActivity.class).get();
        pickPicture(live, pictureByContentReference());
        assertEquals(40, live.wallpaperView.getDrawable().getIntrinsicWidth());
        assertSavedPicture(new File(context.getFilesDir(), "liveWallpaper/basePhoto.png"));

        WallpaperSettingActivity week = openCustom(1, R.id.ll_lock_system_wallpaper_custom, WallpaperSettingActivity.class).get();
        pickPicture(week, pictureByContentReference());
        assertEquals(40, week.wallpaperImage.getDrawable().getIntrinsicWidth());
        assertSavedPicture(new File(context.getFilesDir(), "wallpaper/basePhoto.png"));
    }

    /** The user drags a countdown widget by (dx, dy). */
    private static void drag(DragView widget, int dx, int dy) {
        // Down at (100, 100), then a move and an up by (dx, dy), 50 ms apart, all sharing the down
        // time t and meta state 0.
        long t = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        // For example, with topMargin 200 and dy 60 the real top must be 260, while the margin
        // itself stays at 200 until the widget is placed.
        assertEquals(((FrameLayout.LayoutParams) widget.getLayoutParams()).topMargin + dy, widget.getRealTop()); // moved, not yet placed
    }

    private static void assertPlacedAt(View widget, int left, int top) {
        // Placement is checked on the layout margins against the real position captured right
        // after the drag.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) widget.getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }

    // The live wallpaper's four-circle countdown: named in its sheet (MultiTextWatcher 19); closing the sheet
    // keeps the widget where it was dragged (SettingsDismissListener 0); both are stored when the screen closes.
    @Test
    public void theFourCircleCountdownIsNamedAndStaysWhereDragged() {
        ActivityController<LiveWallpaperSettingActivity> controller = openCustom(0, R.id.cv_live_wallpaper_custom, LiveWallpaperSettingActivity.class);
        LiveWallpaperSettingActivity live = controller.get();
        drag(live.fourCircleDrag, 30, 60);
        // The dragged position is captured before the sheet opens. The sheet closing must not move
        // the widget back.
        int left = live.fourCircleDrag.getRealLeft(), top = live.fourCircleDrag.getRealTop();
        live.findViewById(R.id.iv_edit_countdown_four_circle).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edit_input_event)).setText("考研");
        // Dismissing fires the sheet's dismiss listener. Idling lets its posted work run before
        // the margins are read.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();
        assertPlacedAt(live.fourCircleDrag, left, top);
        // Pausing and stopping the screen stores its state. The stored JSON must carry both the
        // typed event name and the dragged top.
        controller.pause().stop();
        String stored = StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_COUNT_DOWN_FOUR_CIRCLE", "");
        assertTrue(stored, stored.contains("\"eventName\":\"考研\"") && stored.contains("\"top\":" + top));
    }

    // The week wallpaper's line countdown: closing its sheet keeps it where it was dragged (SettingsDismissListener 1).
    @Test
    public void theLineCountdownStaysWhereDraggedAfterItsSheet() {
        ActivityController<WallpaperSettingActivity> controller = openCustom(1, R.id.ll_lock_system_wallpaper_custom, WallpaperSettingActivity.class);
        WallpaperSettingActivity week = controller.get();
        drag(week.lineCountdownView, 20, 80);
        // Same check as the four-circle test, for the week screen's line countdown and its own
        // setting key.
        int left = week.lineCountdownView.getRealLeft(), top = week.lineCountdownView.getRealTop();
        week.findViewById(R.id.iv_edit_countdown_line).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertPlacedAt(week.lineCountdownView, left, top);
        controller.pause().stop();
        assertTrue(StudyRoomHelper.getStringSetting("WALLPAPER_WEEK_LINE", "").contains("\"top\":" + top));
    }

    // Opening the week wallpaper page renews the wallpapers the user chose to keep current (DispatchRunnable 28).
    @Test
    public void theWeekWallpaperPageRenewsTheChosenWallpapers() throws Exception {
        // Both wallpapers are set to be renewed when the page opens.
        StudyRoomHelper.putSettingValue("WALLPAPER_SYSTEM", true);
        StudyRoomHelper.putSettingValue("WALLPAPER_LOCK", true);
        wallpaperPage(1);
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);
        // The lock bitmap is taken before any renewal has run.
        Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
        // Right after the page opens, the system wallpaper is still the one from setUp, so the
        // renewal must be delayed rather than immediate.
        assertSame(original, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Two seconds of looper time let the delayed renewal run. After that, both wallpapers must
        // be different objects from before.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotSame(original, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotSame(lock, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    // The photo viewer counts the page turned to (PageChangeDispatcher 6): a help page's second image opens it
    // on "2/2", turning back shows "1/2".
    @Test
    public void thePhotoViewerCountsThePageShown() throws Exception {
        // The content holds two image entries, each led by the #CAL_IMG marker. The page turns
        // each into an image view.
        server.post("admin/put/pages", "{\"pageStrID\":\"widgetAdd\",\"title\":\"添加小部件\","
                + "\"content\":\"#CAL_IMG&http://img.example/a.png#CAL_IMG&http://img.example/b.png\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_tips_add_widget).performClick();
        PageActivity page = Robolectric.buildActivity(PageActivity.class, nextStarted()).setup().get();
        PageFragment fragment = (PageFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Polls up to 750 rounds with a 20 ms real sleep each, about 15 s, until the page has
        // found both image URLs.
        for (int i = 0; i < 750 && fragment.imageUrls.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The last child of the content layout is the second image. Tapping it opens the viewer at
        // that picture.
        fragment.contentLayout.getChildAt(fragment.contentLayout.getChildCount() - 1).performClick();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, nextStarted()).setup().get();
        TextView counter = photo.findViewById(R.id.tv_current_position);
        assertEquals("2/2", counter.getText().toString());
        ((ViewPager) photo.findViewById(R.id.vp_photoview)).setCurrentItem(0); // the user swipes back
        assertEquals("1/2", counter.getText().toString());
    }
}
