/*
 * Drives shared behaviour through real screens and the locking service under Robolectric. Each
 * test seeds the settings store, the Room database or the AppServer stub, builds an activity or
 * service, performs one gesture, then advances the main looper's clock and checks views, storage,
 * toasts or the next started intent. Before every test, setUp agrees to the policy and logs in u1
 * against the one class-wide server; tests that must run logged out clear USER_ID afterwards.
 * laidOut and nextStarted are used by most tests, and pickAPicture is used by the two editor
 * tests. The timed tests split a delay into two idle calls so they check the state just before the
 * deadline and again just after it.
 */
package com.zz.studyroom.dispatch;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.PostRepliesJobsTest.storedReply;
import static com.zz.studyroom.activity.PostRepliesJobsTest.syncedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.studyroom.fragment.PlanTabMoreJobsTest;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.activity.LockWhiteListJobsTest;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.activity.LockSettingsJobsTest;
import com.zz.studyroom.activity.PostDetailKindsMoreJobsTest;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.SearchActivity;
import com.zz.studyroom.activity.SearchTagActivity;
import com.zz.studyroom.activity.TabPlanActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ui.PlanAddDialog;

/**
 * Jobs that reach kinds made by shared classes rather than by one screen: the QQ-side TencentEntry,
 * the app-wide image loader, the search screens' keyboard action, the long-press helper, the collection picker,
 * and runnables that other dispatchers post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedKindsJobsTest {
    /**
     * Because the rule is static, one AppServer instance serves every test in this class, while
     * the AppHost rule below is built anew for each test.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();
    /**
     * This one application object is used for intent shadows, permission grants, the cache
     * directory and database access.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This runs before each test, so every test starts logged in as u1 and tests that need a
     * logged-out state must overwrite USER_ID themselves.
     */
    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        server.logIn("u1", "t1", ",\"nickName\":\"甲\",\"vipLevel\":0,\"isPrivacy\":0,\"createTime\":1");
    }

    /**
     * Without a measure and layout pass a RecyclerView has no child views, so
     * findViewHolderForAdapterPosition and getChildAt would return null. The 720 px width at xhdpi
     * is 360 dp, the configured screen width, and the 2560 px height leaves room for every row the
     * tests create.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /**
     * This pops the oldest intent the application was asked to start, so each call consumes one
     * intent, and it returns null when nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Dropping a dragged task stores the order; 3 s later the list is read again from storage (TencentEntry 22 → DispatchRunnable 26). */
    @Test
    public void aDroppedTaskListIsReloadedFromStorageThreeSecondsLater() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", ""); // no sync, which would reload the list too
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskTabJobsTest.task(2, "跑步", 1);
        // The tasks are stored before the tab opens, and the tab then loads them asynchronously,
        // which is why the test waits for both rows.
        TaskFragment frag = TaskTabJobsTest.openTaskTab();
        waitUntil(() -> frag.taskList.size() == 2);
        RecyclerView list = laidOut((RecyclerView) frag.binding.rvMain);
        ItemTouchHelper.Callback drag = AppHost.dragCallback(list);
        // The title at position 0 is captured before the drag so the test can later check that it
        // ended up at position 1.
        String first = ((Task) frag.taskList.get(0)).getTitle();
        // onMove swaps rows 0 and 1 in the adapter, and clearView on the holder now at position 1
        // is the drop that stores the order.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(1));
        // This keeps the instance itself, not its title, because a reload from storage replaces
        // the list's objects, so a change of identity shows that a reload happened.
        Object shown = frag.taskList.get(1);
        // At 2900 ms the same object must still be in place, which proves the reload is not sooner
        // than three seconds.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertSame(shown, frag.taskList.get(1));
        // These 100 ms reach the 3000 ms mark; the reload's result may arrive off the main thread,
        // so waitUntil then polls for the replaced object.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitUntil(() -> frag.taskList.size() == 2 && frag.taskList.get(1) != shown);
        // The reloaded list keeps the dragged order, so the drop must have written it to storage.
        assertEquals(first, ((Task) frag.taskList.get(1)).getTitle());
    }

    /** Without VIP the third white-listed app of the lock window offers VIP; confirming opens the VIP page (AppListClickListener → DispatchHolder 14). */
    @Test
    public void aThirdWhitelistedAppOffersVipAndConfirmingOpensTheVipPage() {
        // All three packages must be installed before the service reads the white-list setting, so
        // that each one can appear as a row.
        LockWhiteListJobsTest.install("com.example.dict", "词典", 0);
        LockWhiteListJobsTest.install("com.example.map", "地图", 0);
        LockWhiteListJobsTest.install("com.example.note", "笔记", 0);
        // The setting holds a JSON array of package names; with three entries, a non-VIP user
        // reaches the limit at the third app.
        StudyRoomHelper.putSettingValue("WHITE_LIST_APP_LIST", "[\"com.example.dict\",\"com.example.map\",\"com.example.note\"]");
        Intent intent = new Intent(app, LockingService.class).putExtra("LOCK_MINUTE", 25).putExtra("COUNT_TYPE", 0);
        // startCommand(0, 1) passes no flags and start id 1, which delivers the intent with its
        // lock minutes and count type.
        LockingService service = Robolectric.buildService(LockingService.class, intent).create().startCommand(0, 1).get();
        // The service posts part of its window setup, so the looper is drained before the
        // white-list button is clicked.
        ShadowLooper.idleMainLooper();
        service.viewBinding.tvWhiteList.performClick();
        // Row index 2 is the third app, counted from zero, in the dialog's list of added apps.
        LockSettingsJobsTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_app_added), 2, 0);
        // The latest dialog is now the VIP offer opened by that row click, not the app list.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_confirm).performClick();
        assertFalse(offer.isShowing());
        assertEquals(VipChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides starting VipChargeActivity, confirming sets the application-wide in-VIP-page
        // flag.
        assertTrue(com.zz.studyroom.base.BaseApplication.getInstance().getInVipChargePage());
    }

    /** Holding the quick-login text for 2 s fills in the test account and submits it (LongPressTouchListener → UiTaskRunnable 0). */
    @Test
    public void holdingQuickLoginFillsInTheTestAccountAndSubmitsIt() {
        StudyRoomHelper.putSettingValue("USER_ID", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View quick = login.findViewById(R.id.tv_quick_login);
        // The same uptime serves as both down time and event time; only ACTION_DOWN is sent, so
        // the press is held and never released.
        long now = SystemClock.uptimeMillis();
        quick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // At 1900 ms the long press has not fired, so the phone field is still empty.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertEquals("", ((EditText) login.findViewById(R.id.edit_input_phone)).getText().toString());
        // The extra 100 ms reaches 2000 ms, and the following idle runs the work that firing
        // posts, such as the submit and its toast.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.edit_input_phone)).getText().toString());
        assertEquals("0000", ((EditText) login.findViewById(R.id.edit_verify_code)).getText().toString());
        // The stub server's answer to the submit surfaces as a toast, so only its prefix is
        // checked.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证失败"));
    }

    /** In the add dialog, 未归类 in the collection picker takes the picked collection off again (ClickDispatcher 8). */
    @Test
    public void unCatalogedInTheCollectionPickerClearsThePickedCollection() {
        // The collection gets id 7; the picker shows it as the first child of its container, which
        // the next steps click.
        PlanTabMoreJobsTest.insertCollection(7, "考研", 0);
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.fl_add).performClick();
        ShadowLooper.idleMainLooper();
        // Opening the add button shows a PlanAddDialog, which the test keeps so it can read its
        // binding after other dialogs have opened on top of it.
        PlanAddDialog dialog = (PlanAddDialog) ShadowDialog.getLatestDialog();
        dialog.binding.tvSelectCollection.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container)).getChildAt(0).performClick();
        assertEquals("考研", dialog.binding.tvSelectCollection.getText().toString());
        dialog.binding.tvSelectCollection.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The un-catalogued row both dismisses the picker and resets the label to the default box.
        picker.findViewById(R.id.ll_un_cataloged).performClick();
        assertFalse(picker.isShowing());
        assertEquals("待办箱", dialog.binding.tvSelectCollection.getText().toString());
        ((EditText) dialog.binding.editTitle).setText("背单词");
        dialog.binding.tvSave.performClick();
        // get(0) relies on the new plan being the only undone one; its collection id being null
        // shows the cleared choice was saved, not just displayed.
        assertEquals(null, AppDatabase.getInstance(app).planDao().getAllUnDonePlan().get(0).getCollectionID());
    }

    /** The keyboard's search key on the post search finds the post, whose picture the app-wide loader shows (EditorActionDispatcher 4, MultiActionHandler 20). */
    @Test
    public void theKeyboardsSearchKeyFindsPostsAndTheirPicturesAreLoaded() throws Exception {
        // imgList is itself a JSON string holding an array, which is why its quotes are escaped
        // twice; the post holds one image path.
        server.post("admin/put/posts", "{\"postID\":\"P1\",\"userID\":\"u1\",\"content\":\"考研数学笔记\",\"tagID1\":0,\"imgList\":\"[\\\"bbs/a.jpg\\\"]\","
                + "\"createTime\":1,\"updateTime\":1,\"lastReplyTime\":1,\"isTop\":0,\"isDeleted\":0,\"isBlock\":0,\"replyNum\":0,\"isCollect\":0}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_text);
        input.setText("数学");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key, with no button involved.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.searchFragment.dataList.size() == 1);
        // The result list is laid out so that row 0 exists and its nine-grid is bound.
        RecyclerView rows = laidOut(search.searchFragment.getView().findViewById(R.id.rv_main));
        NineGridView grid = rows.getChildAt(0).findViewById(R.id.nineGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getChildCount());
        // A drawable on the only grid child means the image loader actually delivered the picture,
        // not just an empty view.
        assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() != null);
    }

    /** The keyboard's search key on the tag search lists the matching tags (EditorActionDispatcher 5). */
    @Test
    public void theKeyboardsSearchKeyFindsTags() throws Exception {
        // The key typed below appears only in tag 5's name, so exactly one row is expected.
        server.post("admin/put/bbsTags", "[{\"tagID\":5,\"tagName\":\"英语\"},{\"tagID\":6,\"tagName\":\"数学\"}]");
        SearchTagActivity search = Robolectric.buildActivity(SearchTagActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_key_word);
        input.setText("英");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results are added as child views of this layout instead of a RecyclerView, so the test
        // counts children.
        ViewGroup found = search.findViewById(R.id.ll_search);
        waitUntil(() -> found.getChildCount() == 1);
        assertEquals("英语", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        found.getChildAt(0).performClick();
        assertEquals(BBSTagActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The user picks a picture in the gallery the screen's add cell opened; it is compressed on its own. */
    private LocalMedia pickAPicture(android.app.Activity screen) throws Exception {
        // Both the newer image permission and the older storage permission are granted so the
        // gallery opens whatever SDK level Robolectric runs.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView photos = laidOut(screen.findViewById(R.id.rv_photo));
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // no tap yet in this process
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device has been up longer than the picker's double-tap guard
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.fiv).performClick(); // the add cell
        // The add cell's tap starts the picker activity; nextStarted also consumes that intent.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        LocalMedia media = PostDetailKindsMoreJobsTest.picture("photo.png");
        PostDetailKindsMoreJobsTest.pickInGallery(media);
        // Compression runs asynchronously and ends by marking the media compressed, which the test
        // polls.
        waitUntil(media::isCompressed);
        File compressed = new File(media.getCompressPath());
        assertTrue(compressed.exists());
        // The file sits directly in the app cache directory, not in a subfolder.
        assertEquals(app.getCacheDir(), compressed.getParentFile());
        return media;
    }

    /** A VIP editing a post picks a picture; it is compressed into the cache for the upload (CompressOrCancelRunnable 5 → CallbackAdapter 14). */
    @Test
    public void aPicturePickedWhileEditingAPostIsCompressed() throws Exception {
        // VIP level 9 is written before the screen is built, because the screen reads it while
        // setting up.
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // The edited post is synced first and handed over in the POST_TAG extra.
        Intent intent = new Intent(app, PostEditAct.class).putExtra("POST_TAG", syncedPost("P3", "原来的"));
        PostEditAct edit = Robolectric.buildActivity(PostEditAct.class, intent).setup().get();
        LocalMedia picked = pickAPicture(edit);
        // assertSame shows the editor keeps the very LocalMedia instance the gallery returned.
        assertSame(picked, ((GridImgBean) edit.selectedImages.get(0)).getLocalMedia());
    }

    /** A VIP editing a reply picks a picture; it is compressed into the cache for the upload (CompressOrCancelRunnable 7 → ActivityCallbackDispatcher 15). */
    @Test
    public void aPicturePickedWhileEditingAReplyIsCompressed() throws Exception {
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // The reply's post is synced first so that the reply it is attached to can be edited.
        syncedPost("P5", "有回复");
        Intent intent = new Intent(app, ReplyEditAct.class).putExtra("REPLY", storedReply("P5", "R1", null, "第1楼", 1));
        ReplyEditAct edit = Robolectric.buildActivity(ReplyEditAct.class, intent).setup().get();
        LocalMedia picked = pickAPicture(edit);
        // The reply editor keeps its pictures in its photo adapter, unlike the post editor's
        // selectedImages list.
        assertSame(picked, ((GridImgBean) edit.photoAdapter.items.get(0)).getLocalMedia());
    }
}
