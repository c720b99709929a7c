/*
 * Tests that pictures can be picked and reordered in the photo grids of new and edited posts and
 * replies, and that a picked avatar is compressed, uploaded and saved. picture writes a real 40x30
 * PNG into the app's files directory and wraps it in a LocalMedia. pickInGallery passes the
 * pictures to the result listener that the app set on the picture selector. pickTwo and
 * dragFirstOntoSecond work a grid through its add cell and synthetic touch events, and shown reads
 * back which picture sits at a position. setUp logs in u1, sets the policy and VIP settings,
 * grants image-reading permissions and resets the gallery's double-tap guard before each test.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.CommunityJobsTest.laidOut;
import static com.zz.studyroom.activity.PostRepliesJobsTest.firstFloor;
import static com.zz.studyroom.activity.PostRepliesJobsTest.openDetail;
import static com.zz.studyroom.activity.PostRepliesJobsTest.storedReply;
import static com.zz.studyroom.activity.PostRepliesJobsTest.syncedPost;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Pictures of posts, replies and the avatar: picking, reordering and uploading them. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailKindsMoreJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        server.logIn("u1", "t1", ",\"nickName\":\"甲\"");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // Both the newer READ_MEDIA_IMAGES and the older READ_EXTERNAL_STORAGE are granted, which
        // covers either one the app checks at the SDK level Robolectric runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        // the gallery's double-tap guard keeps the last tap's time process-wide; each test is a device started afresh
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device has been up longer than that guard
    }

    /**
     * Creates a picture file named name in the files directory and returns it as a LocalMedia.
     * Reusing a name overwrites the earlier file.
     */
    public static LocalMedia picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real PNG is written so that code which decodes or compresses the file finds an
            // image in it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath()); // what the crop engine hands back
        media.setMimeType("image/png");
        return media;
    }

    /** The user picks the pictures in the gallery the app opened. */
    public static void pickInGallery(LocalMedia... media) {
        // The listener is read from the shared selector config, so a grid's add cell or the avatar
        // row must have opened the gallery first. List.of gives an immutable list, and copying it
        // into an ArrayList hands the listener a list it can change.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // One second of fake time lets the app's handling of the picked pictures run on the main
        // looper.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the add cell of a picture grid and picks two pictures, a.png and b.png. */
    static RecyclerView pickTwo(Activity screen) throws Exception {
        RecyclerView grid = laidOut(screen.getWindow().getDecorView(), R.id.rv_photo);
        // The add cell is the grid's last child, after any pictures already shown.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        pickInGallery(picture("a.png"), picture("b.png"));
        // The grid is looked up and laid out again so that its children include the two new
        // pictures.
        return laidOut(screen.getWindow().getDecorView(), R.id.rv_photo);
    }

    /** Long-presses the first picture of a grid and drags it onto the second. */
    static void dragFirstOntoSecond(RecyclerView grid) {
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        // The finger ends a quarter cell past the second cell's centre. For example, with
        // 100-pixel cells at 0 and 100, x is 50 and to is 50 + 100 + 25 = 175, while the second
        // cell's middle is at 150.
        float to = x + second.getLeft() - first.getLeft() + first.getWidth() / 4f; // past the second's middle
        long down = SystemClock.uptimeMillis();
        // The down event comes before the long click so the grid has a touch in progress when the
        // drag starts.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        first.performLongClick();
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, step evenly from x to to. Step 5 of the example above is at
            // 112.5.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x + (to - x) * i / 10, y, 0));
        }
        // The finger lifts at the end point 240 ms after the down event, and the looper is then
        // idled so the drop settles.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, to, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static String shown(ArrayList<GridImgBean> items, int index) {
        GridImgBean bean = items.get(index);
        // A picked local picture is reported by its file name, and a stored one by its URL string.
        return bean.getLocalMedia() != null ? new File(bean.getLocalMedia().getPath()).getName() : bean.getUrlStr();
    }

    // MultiplexAdapter kind 8: the pictures of a new post are reordered by a long press and a drag.
    @Test
    public void thePicturesOfANewPostAreReorderedByDragging() throws Exception {
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        dragFirstOntoSecond(pickTwo(add));
        // After the drag, the picture picked second, b.png, comes first.
        assertEquals("b.png", shown(add.imageAdapter.items, 0));
        assertEquals("a.png", shown(add.imageAdapter.items, 1));
    }

    // ReorderTouchCallback: once dropped, the dragged picture is back at its own size and full opacity.
    @Test
    public void aDroppedPictureIsBackAtItsOwnSize() throws Exception {
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        RecyclerView grid = pickTwo(add);
        // The canvas is off screen and the size of the grid. Drawing into it runs the grid's
        // per-frame drawing, including any drag decoration.
        Canvas screen = new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888));
        View first = grid.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        first.performLongClick();
        for (int i = 1; i <= 5; i++) { // the screen is drawn at each frame of the drag and of the settle after the drop
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x + 10 * i, y, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            grid.draw(screen);
        }
        // The drop is 50 pixels to the right of where the drag began.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + 50, y, 0));
        // Thirty frames of 16 ms give about 480 ms for the settle after the drop to be drawn.
        for (int i = 0; i < 30; i++) {
            grid.draw(screen);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Scale and alpha must both be back at exactly 1 within 0.001.
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertEquals(1f, first.getAlpha(), 0.001f);
    }

    // MultiplexAdapter kind 10: the same for a new reply.
    @Test
    public void thePicturesOfANewReplyAreReorderedByDragging() throws Exception {
        BBSPostDetailActivity detail = openDetail(syncedPost("P1", "求回复"));
        detail.findViewById(R.id.ll_edit_reply).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReplyAddAct add = Robolectric.buildActivity(ReplyAddAct.class, next).setup().get();
        // The photo switch shows the reply's photo grid, which pickTwo then fills.
        add.findViewById(R.id.ll_switch_photo).performClick();
        dragFirstOntoSecond(pickTwo(add));
        assertEquals("b.png", shown(add.photoAdapter.items, 0));
    }

    // MultiplexAdapter kind 9: the stored pictures of a post being edited are reordered by dragging.
    @Test
    public void thePicturesOfAnEditedPostAreReorderedByDragging() {
        Post post = syncedPost("P2", "带图");
        // Image lists are stored as JSON arrays of URL strings, and this post is given two of
        // them.
        post.setImgList("[\"img/a.png\",\"img/b.png\"]");
        // The change is written to the local database so the post list and the edit screen read
        // the pictures.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao().updatePost(post);
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        com.zz.studyroom.fragment.PostListFragment list = (com.zz.studyroom.fragment.PostListFragment) CommunityJobsTest.fragmentOf(tab, com.zz.studyroom.fragment.PostListFragment.class);
        list.loadPosts(true); // what pulling the list down does
        // P2 is the only post, so child 0 is its row, and fl_more opens that row's popup.
        laidOut(list.getView(), R.id.rv_main).getChildAt(0).findViewById(R.id.fl_more).performClick();
        PostWriteJobsTest.popupRow(R.id.ll_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PostEditAct edit = Robolectric.buildActivity(PostEditAct.class, next).setup().get();
        dragFirstOntoSecond(laidOut(edit.getWindow().getDecorView(), R.id.rv_photo));
        assertEquals("img/b.png", shown(edit.imageAdapter.items, 0));
    }

    // MultiplexAdapter kind 11: the stored pictures of a reply being edited are reordered by dragging.
    @Test
    public void thePicturesOfAnEditedReplyAreReorderedByDragging() {
        Post post = syncedPost("P3", "改评论");
        PostReply reply = storedReply("P3", "R30", null, "带图的评论", 30);
        // The reply's two stored pictures are written to its row in the same way as the post's
        // above.
        reply.setImgList("[\"img/c.png\",\"img/d.png\"]");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postReplyDao().update(reply);
        BBSPostDetailActivity detail = openDetail(post);
        ((View) firstFloor(detail).getParent()).findViewById(R.id.iv_more).performClick();
        PostWriteJobsTest.popupRow(R.id.ll_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReplyEditAct edit = Robolectric.buildActivity(ReplyEditAct.class, next).setup().get();
        dragFirstOntoSecond(laidOut(edit.getWindow().getDecorView(), R.id.rv_photo));
        assertEquals("img/d.png", shown(edit.photoAdapter.items, 0));
    }

    // ActivityCallbackDispatcher kind 20, ActionDispatcher kind 14, ImageCompressor kind 7, CallbackAdapter kind 20:
    // a picked avatar is compressed, uploaded to the image host and its key kept as the user's photo.
    @Test
    public void aPickedAvatarIsCompressedUploadedAndKept() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.ll_user_photo).performClick();
        // The try block closes the image host once the upload has been waited for.
        try (AutoCloseable imageHost = server.imageHost()) {
            pickInGallery(picture("me.png"));
            // An empty USER_PHOTO means nothing has been saved yet, so the wait ends once a key is
            // stored.
            waitUntil(() -> !StudyRoomHelper.getStringSetting("USER_PHOTO", "").isEmpty());
        }
        // The key of the first upload the server recorded must equal the saved photo setting.
        String uploaded = com.google.gson.JsonParser.parseString(server.post("admin/get/uploads", "{}"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("key").getAsString();
        assertEquals(uploaded, StudyRoomHelper.getStringSetting("USER_PHOTO", ""));
        // A single avatar change raises the modify count from 0 to 1.
        assertEquals(1, StudyRoomHelper.getIntSetting("USER_PHOTO_MODIFY_COUNT", 0));
    }
}
