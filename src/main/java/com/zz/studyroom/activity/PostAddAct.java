/*
 * Runs the screen for composing a new forum post, with a title field, a content field, an emoji
 * panel holding two sticker grids, and an image grid of up to nine pictures that can be reordered
 * by dragging. Pressing send with no images stores the post in the local database through savePost
 * and closes the screen. When images are selected, sending resets uploadCounter and uploadResults,
 * shows a progress dialog and requests an upload token. uploadImageAt then walks selectedMedia by
 * index and posts a runnable to the UI thread once the index passes the end. onCreate restores the
 * content draft from the "POST_TEMP_FOR_ADD" setting, and savePost clears that setting after
 * inserting.
 */
package com.zz.studyroom.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ImagesUploadedRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallbackAdapter;
import app.viewbinding.EditListBinding;
import app.callback.ActivityCallbackDispatcher;
import app.dispatch.CompositeHandler;
import app.dispatch.PictureUploadHandler;
import app.handlers.PostAddEmojiAdapter;
import app.handlers.PostAddClickListener;
import app.handlers.PostImagePickerCallback;
import app.handlers.PostTagCallback;
import app.handlers.ReorderTouchCallback;
import app.handlers.TempSaveTextWatcher;
import app.ui.MultiModeDialog;
import wheel.EmojiGridTouchListener;
import app.wrapper.MultiplexAdapter;
import app.widget.WidgetHelper;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qiniu.android.storage.UploadOptions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.zz.studyroom.fragment.PlanTagSelectFragment;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.KeyboardListener;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.FullyGridLayoutManager;

import statusbar.StatusBarUtils;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import views.ViewFinder;

import layouts.LayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements OnClickListener so that a single onClick handles send, panel switching, emoji tab
 * switching, back and tag selection, dispatching on the clicked view's ID.
 */
public class PostAddAct extends BaseActivity implements View.OnClickListener {

    public EditListBinding binding;

    public LayoutUtils utilHelper;

    /**
     * Raw list whose entries are cast to GridImgBean in uploadImageAt; onCreate assigns this same
     * list object to imageAdapter.items, so the grid and the upload loop read one shared list.
     */
    public ArrayList selectedMedia = new ArrayList<>();
    public GridImgAdapter imageAdapter;
    public ItemTouchHelper itemTouchHelper;
    public boolean canSend = true;
    public ArrayList defaultEmojis;
    public ArrayList ymtEmojis;

    public boolean isActive = true;
    /**
     * Set to true once a send is accepted, so a second tap on send only shows a toast instead of
     * starting another save or upload.
     */
    public boolean isSending = false;
    /**
     * Passed to ReorderTouchCallback when the drag helper for the image grid is built.
     */
    public static final int DEFAULT_FLAG = 0;
    public PostDao postDao;

    /**
     * Read from the "BBS_TAG" intent extra; when it is null the post is saved without TagID1 and
     * the tag label keeps its layout text.
     */
    public BBSTag bbsTag;

    /**
     * Created only for sends that carry images; onDestroy dismisses it and clears the reference.
     */
    public MultiModeDialog uploadDialog;
    public PostTagCallback uploadListener;

    public final ActivityCallbackDispatcher actionHandler = new ActivityCallbackDispatcher(12, this);


    /**
     * Every close path runs through this override, including the login redirect in onCreate, so
     * all of them use the fade transition.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Builds a Post from the current field values and stores it. A blank title is never set, which
     * leaves the Post's default title in place, and an empty image selection stores a null image
     * list instead of empty JSON.
     */
    public final synchronized void savePost() {
        Post sourcePost = new Post();
        String title = binding.rightEditNote.getText().toString();
        if (StudyRoomHelper.isNonBlankString(title)) {
            sourcePost.setTitle(title);
        }
        sourcePost.setContent(binding.bottomEditContent.getText().toString());
        String myUserId = StudyRoomHelper.getStringSetting("USER_ID", "");
        sourcePost.setUserID(myUserId);

        if (!selectedMedia.isEmpty()) {
            String imgList = GridImgUtil.toUrlJson(selectedMedia);
            sourcePost.setImgList(imgList);
        } else {
            sourcePost.setImgList(null);
        }

        if (bbsTag != null)
            sourcePost.setTagID1(bbsTag.getTagID());

        // The same timestamp is used for creation and last reply, so a new post counts as just
        // active; every counter and flag starts at 0 except NeedUpdate, which is 1.
        Long localTime = CommonUtils.currentTimeMillis();
        sourcePost.setCreateTime(localTime);
        sourcePost.setLastReplyTime(localTime);
        sourcePost.setIsBlock(0);
        sourcePost.setIsDeleted(0);
        sourcePost.setIsCollect(0);
        sourcePost.setCountReplyFirst(0);
        sourcePost.setReplyNum(0);
        sourcePost.setIsTop(0);
        sourcePost.setTopOrder(0);
        sourcePost.setNeedUpdate(1);

        // The widget refresh and both EventBus events are sent only after insertPost returns, so
        // their listeners run after the insert call.
        postDao.insertPost(sourcePost);
        WidgetHelper.notifyPostListWidget(this);
        EventBus.getDefault().post(new PostRefreshEvent());
        EventBus.getDefault().post(new PushToServerEvent());

        // Clearing the draft means the next time the screen opens it does not restore text that
        // has already been posted.
        StudyRoomHelper.putSettingValue("POST_TEMP_FOR_ADD", "");

        StudyRoomHelper.showLongToast(this, "保存成功");
    }

    /**
     * Inserts into whichever of the two fields has focus; if neither has focus, the emoji is
     * dropped.
     */
    public static void insertEmoji(PostAddAct act, Emoji emoji) {
        if (act.binding.rightEditNote.isFocused()) {
            act.insertEmojiText(act.binding.rightEditNote, emoji);
        }
        if (act.binding.bottomEditContent.isFocused()) {
            act.insertEmojiText(act.binding.bottomEditContent, emoji);
        }
    }

    public static void openPhotoPicker(PostAddAct mainActivity) {
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        mWindowAnimationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);
        // Passes the images that are already chosen as preselected data, so the gallery opens with
        // the current selection checked; the limit of 9 matches the grid adapter's maxCount.
        ArrayList selectedLocalMedia = GridImgUtil.extractLocalMedia(mainActivity.selectedMedia);
        PictureSelector.create(mainActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9)
                .setImageSpanCount(3)
                .setSelectedData(selectedLocalMedia)
                .forResult(new PostImagePickerCallback(mainActivity));
    }

    // Removes a whole "[name]" emoji token when the cursor sits right after one, else a single char
    public static void deleteEmojiBackward(EditText editText) {
        int selectionStart = editText.getSelectionStart();
        // A cursor at position 0, or a missing selection (-1), means there is nothing to the left
        // to delete.
        if (selectionStart <= 0) return;

        if (editText.getText().toString().charAt(selectionStart - 1) == ']') {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) return;

            String leftText = text.substring(0, selectionStart);

            int lastIndex = leftText.lastIndexOf("[");
            // A token is removed whole only if it spans at most 6 characters, brackets included.
            // For text "a[ok]" with the cursor at 5, lastIndex is 1 and "[ok]" has length 4, so
            // all of it is deleted. For "[smile]" the length is 7, so only the closing ']' is
            // removed by the fallback below.
            if (lastIndex != -1 && leftText.subSequence(lastIndex, selectionStart).length() <= 6) {
                editText.getText().delete(lastIndex, selectionStart);
                return;
            }
        }

        // Fallback for plain characters and for brackets that fail the token check: deletes the
        // one character before the cursor.
        editText.getText().delete(selectionStart - 1, selectionStart);
    }


    @Override
    public final void onBackPressed() {
        // Back does not close the screen directly; it shows an exit-edit dialog whose button
        // handler is PostAddClickListener in mode 1.
        StudyRoomHelper.showExitEditDialog(this, new PostAddClickListener(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_send) {
            // Only the trimmed content is checked; an empty title does not block sending.
            String content = binding.bottomEditContent.getText().toString().trim();
            boolean noContent = StudyRoomHelper.isNullOrBlank(content);
            if (noContent) {
                StudyRoomHelper.showShortToast(this, "内容不能为空~");
                return;
            }
            if (isSending) {
                StudyRoomHelper.showShortToast(this, "发送中~");
                return;
            }
            // The flag is set before either branch below, so a save with no images and an image
            // upload are both guarded against a repeated tap.
            isSending = true;
            binding.progress.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(this, R.color.primary),
                            PorterDuff.Mode.MULTIPLY);
            binding.progress.setVisibility(View.VISIBLE);

            if (!selectedMedia.isEmpty()) {
                uploadDialog = new MultiModeDialog(this, "上传图片", "", true);
                uploadDialog.show();
                // The counter and the result map are reset before the token request, so results
                // from an earlier send attempt cannot mix with this one.
                uploadCounter.set(0);
                uploadResults.clear();
                ImageUtils.requestQiniuToken(this, new PostTagCallback(this));
            } else {
                // savePost runs before finish, so the insert, events and toast all happen while
                // the activity is still open.
                savePost();
                finish();
            }


        } else if (v.getId() == R.id.ll_switch_photo) {
            // The photo panel and the emoji body are mutually exclusive; hiding the keyboard keeps
            // the soft keyboard from covering the panel that was just shown.
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(binding.bottomEditContent);
        } else if (v.getId() == R.id.ll_switch_emoji) {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.leftPanel.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(binding.bottomEditContent);
        } else if (v.getId() == R.id.rl_default_emoji) {
            // Switches between the two emoji grids; only one is visible at a time.
            binding.primaryList.setVisibility(View.VISIBLE);
            binding.tertiaryList.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_ymt_emoji) {
            binding.primaryList.setVisibility(View.GONE);
            binding.tertiaryList.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_tag || v.getId() == R.id.tv_tag) {
            PlanTagSelectFragment bottomSheet = new PlanTagSelectFragment();
            // The bottom sheet reports the chosen tag through uploadListener, which is the
            // PostTagCallback created in onCreate.
            bottomSheet.tagHolder = uploadListener;
            bottomSheet.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Builds the exception thrown by onCreate when the layout lacks a view, naming the missing
     * resource in the message.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is not logged in is sent to the login screen before the layout is inflated,
        // so binding stays null for this instance.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showLongToast(this, "请先登录账号");
            StudyRoomHelper.startActivityWithBundle(this, LoginActivity.class, null);
            this.finish();
            return;
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bbsTag = (BBSTag) bundle.getSerializable("BBS_TAG");
        }

        // Look up every view of the layout; the first missing one aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.act_post_add, null, false);
        EditText firstEdit = (EditText) ViewFinder.findChildViewById(R.id.edit_content, root);
        if (firstEdit == null) throw missingView(root, R.id.edit_content);
        EditText secondEdit = (EditText) ViewFinder.findChildViewById(R.id.edit_title, root);
        if (secondEdit == null) throw missingView(root, R.id.edit_title);
        ImageView closeImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, root);
        if (closeImage == null) throw missingView(root, R.id.iv_back);
        ImageView addImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_delete_emoji, root);
        if (addImage == null) throw missingView(root, R.id.iv_delete_emoji);
        ImageView tagImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_tag, root);
        if (tagImage == null) throw missingView(root, R.id.iv_tag);
        // ll_middle, ll_top and rl_emoji_bottom are only checked for presence; they are not passed
        // into the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_middle, root) == null)
            throw missingView(root, R.id.ll_middle);
        LinearLayout leftPanel = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_photo, root);
        if (leftPanel == null) throw missingView(root, R.id.ll_photo);
        LinearLayout rightPanel = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_send, root);
        if (rightPanel == null) throw missingView(root, R.id.ll_send);
        LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_switch_emoji, root);
        if (bottomPanel == null) throw missingView(root, R.id.ll_switch_emoji);
        LinearLayout footerPanel = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_switch_photo, root);
        if (footerPanel == null) throw missingView(root, R.id.ll_switch_photo);
        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.ll_top, root) == null)
            throw missingView(root, R.id.ll_top);
        ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, root);
        if (progress == null) throw missingView(root, R.id.pb_loading);
        RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_default_emoji, root);
        if (headerLayout == null) throw missingView(root, R.id.rl_default_emoji);
        RelativeLayout bodyLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_emoji, root);
        if (bodyLayout == null) throw missingView(root, R.id.rl_emoji);
        if ((LinearLayout) ViewFinder.findChildViewById(R.id.rl_emoji_bottom, root) == null)
            throw missingView(root, R.id.rl_emoji_bottom);
        RelativeLayout emptyLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_ymt_emoji, root);
        if (emptyLayout == null) throw missingView(root, R.id.rl_ymt_emoji);
        RecyclerView primaryList = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_emoji, root);
        if (primaryList == null) throw missingView(root, R.id.rv_emoji);
        RecyclerView secondaryList = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_photo, root);
        if (secondaryList == null) throw missingView(root, R.id.rv_photo);
        RecyclerView tertiaryList = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_ymt_emoji, root);
        if (tertiaryList == null) throw missingView(root, R.id.rv_ymt_emoji);
        TextView statusText = (TextView) ViewFinder.findChildViewById(R.id.tv_tag, root);
        if (statusText == null) throw missingView(root, R.id.tv_tag);

        binding = new EditListBinding((RelativeLayout) root, firstEdit, secondEdit, closeImage, addImage,
                tagImage, footerPanel, bottomPanel, leftPanel, rightPanel, progress, bodyLayout,
                emptyLayout, headerLayout, primaryList, secondaryList, tertiaryList, statusText);
        setContentView(root);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_surface_deep));
        // In system dark mode the light-status-bar variant is applied; otherwise the dark variant
        // is used, over the same background colour.
        if (StudyRoomHelper.isSystemDarkMode(this))
            StatusBarUtils.setLightStatusBar(this);
        else {
            StatusBarUtils.setDarkStatusBar(this);
        }


        binding.topImage.setOnClickListener(this);

        // Focus starts on the content field, so emoji taps insert there until the user moves
        // focus.
        binding.bottomEditContent.requestFocus();


        binding.rightPanel.setOnClickListener(this);

        binding.bottomPanel.setOnClickListener(this);

        binding.headerLayout.setOnClickListener(this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager();
        binding.secondaryList.setLayoutManager(manager);
        int spacing = CommonUtils.dpToPx(8, this);
        // Spacing decoration for a 4-column grid with 8 dp gaps, converted to pixels for this
        // screen's density.
        binding.secondaryList.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        imageAdapter = new GridImgAdapter(this, actionHandler);
        imageAdapter.items = selectedMedia;
        // The cap of 9 matches setMaxSelectNum(9) in openPhotoPicker.
        imageAdapter.maxCount = 9;
        binding.secondaryList.setAdapter(imageAdapter);
        imageAdapter.itemListener = new PostImagePickerCallback(this);
        imageAdapter.host = new MultiplexAdapter(8, this);


        utilHelper = new LayoutUtils();
        // Attaches drag handling to the image grid; the callback receives the activity along with
        // DEFAULT_FLAG.
        ReorderTouchCallback callback = new ReorderTouchCallback(this, DEFAULT_FLAG);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.secondaryList);

        defaultEmojis = StudyRoomHelper.loadStickerDrawables(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        binding.primaryList.setLayoutManager(gridLayoutManager);
        // Both emoji grids use 7 columns and the same adapter class; the second argument picks the
        // set, 0 for defaultEmojis and 1 for ymtEmojis.
        PostAddEmojiAdapter adapter = new PostAddEmojiAdapter(this, 0);
        binding.primaryList.setAdapter(adapter);

        ymtEmojis = StudyRoomHelper.loadEmojiDrawables(this);
        GridLayoutManager gridLayoutManagerYmt = new GridLayoutManager(this, 7);
        binding.tertiaryList.setLayoutManager(gridLayoutManagerYmt);
        PostAddEmojiAdapter adapterYmt = new PostAddEmojiAdapter(this, 1);
        binding.tertiaryList.setAdapter(adapterYmt);

        // A single listener instance is shared by both emoji grids.
        EmojiGridTouchListener touchListener = new EmojiGridTouchListener(1);
        binding.primaryList.setOnTouchListener(touchListener);
        binding.tertiaryList.setOnTouchListener(touchListener);

        binding.containerLayout.setOnClickListener(this);
        binding.emptyLayout.setOnClickListener(this);

        binding.leftImage.setOnClickListener(new PostAddClickListener(this, 0));

        // Two text watchers are attached to the content field, with modes 0 and 1; the second is
        // added only after postDao is ready.
        binding.bottomEditContent.addTextChangedListener(new TempSaveTextWatcher(0));
        binding.rightImage.setOnClickListener(this);

        binding.statusText.setOnClickListener(this);

        uploadListener = new PostTagCallback(this);
        if (bbsTag != null) {
            binding.statusText.setText(bbsTag.getTagName());
            binding.statusText.setTextColor(getResources().getColor(R.color.gray_757575));
        }

        postDao = AppDatabase.getInstance(this).postDao();

        binding.bottomEditContent.addTextChangedListener(new TempSaveTextWatcher(1));
        String postTempStr = StudyRoomHelper.getStringSetting("POST_TEMP_FOR_ADD", "");
        // A non-blank draft is restored into the content field, and its bracket tokens are then
        // rendered as emoji images.
        if (StudyRoomHelper.isNonBlankString(postTempStr)) {
            binding.bottomEditContent.setText(postTempStr);
            StudyRoomHelper.applyEmojiToEditText(this, binding.bottomEditContent);
        }

        // Keyboard visibility changes are forwarded through a CallbackAdapter bound to this
        // activity.
        KeyboardListener.register(this, new CallbackAdapter(12, this));
    }


    public final void insertEmojiText(EditText editText, Emoji emoji) {
        int cursorPosition = editText.getSelectionStart();

        // The token is inserted at the selection start, and then the whole field is re-rendered so
        // the new "[name]" shows as an image.
        editText.getText().insert(cursorPosition, "[" + emoji.getName() + "]");
        StudyRoomHelper.applyEmojiToEditText(this, editText);
    }


    /**
     * Both are reset in onClick right before each upload run starts.
     */
    public final AtomicInteger uploadCounter = new AtomicInteger();
    public final HashMap uploadResults = new HashMap<>();

    // Uploads the compressed images one after another, starting at index
    public final void uploadImageAt(int index, String token) {
        // Reaching the end finishes the loop, including when the list is empty, by posting the
        // completion runnable to the UI thread, because upload callbacks may not arrive on it.
        if (index >= selectedMedia.size()) {
            runOnUiThread(new ImagesUploadedRunnable(15, this));
            return;
        }

        GridImgBean item = (GridImgBean) selectedMedia.get(index);
        LocalMedia media = item.getLocalMedia();
        // An entry with no media or no compressed path is skipped by recursing to the next index,
        // so only compressed files are uploaded.
        if (media == null || !StudyRoomHelper.isNonBlankString(media.getCompressPath())) {
            uploadImageAt(index + 1, token);
            return;
        }

        File file = new File(media.getCompressPath());

        // The result handler carries the index and the token; the progress handler given to
        // UploadOptions also carries the index.
        PictureUploadHandler callback = new PictureUploadHandler(this, index, token, 4);
        UploadOptions options = new UploadOptions(null, null, false, new CompositeHandler(index, 7, this), null);

        // A fresh storage key is generated for each image file.
        String key = ImageUtils.generateImageName();
        ImageUtils.createUploadManager().put(file, key, token, callback, options);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog when the activity is destroyed keeps its window from outliving the
        // activity.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

}
