/*
 * Edits an existing reply locally: it takes a serialized reply from the launching intent, shows
 * its text, images and two emoji grids, and on send writes the changed reply back to the local
 * database and posts events. onCreate requires a logged-in user, builds the view binding, fills
 * the image grid from the reply's image-list JSON and lets a saved draft for the same reply
 * replace the text. Sending with no images calls submitReply at once. With images, it first
 * requests a Qiniu upload token, and uploadPhoto then walks selectedMedia by index until it passes
 * the end and submits on the UI thread.
 */
package com.zz.studyroom.activity;

import app.dispatch.CompositeHandler;
import app.dispatch.PictureUploadHandler;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.SharedClickListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostSaveTemp;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.view.FullyGridLayoutManager;

import statusbar.StatusBarUtils;

import app.handlers.EmojiAdapter;
import app.handlers.ReorderTouchCallback;
import app.handlers.ReplyImagePicker;
import app.handlers.ReplyPictureSelectCallback;
import app.handlers.TempSaveTextWatcher;

import app.memory.OpenIdProvider;

import app.viewbinding.ScrollEditBinding;

import app.ui.MultiModeDialog;

import org.greenrobot.eventbus.EventBus;

import app.calendar.MultiTextWatcher;

import app.wheel.EmojiGridTouchListener;

import app.wrapper.MultiplexAdapter;


import androidx.core.content.ContextCompat;

import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/*
 回复编辑界面
 */
public class ReplyEditAct extends BaseActivity implements View.OnClickListener {

    /**
     * Wraps the inflated root and the views that onCreate finds, so later code reaches them
     * through named fields rather than by ID.
     */
    public ScrollEditBinding binding;
    public MultiModeDialog loadingDialog;
    /*主数据*/
    public PostReply postReply;//回复详情
    /**图片相关**/
    public ArrayList<GridImgBean> selectedMedia = new ArrayList<>();
    /**
     * Backs the image grid; onCreate gives it selectedMedia as its items, so both refer to the
     * same list.
     */
    public GridImgAdapter photoAdapter;
    public OpenIdProvider imageHelper;
    // 图片拖拽移动
    public ItemTouchHelper itemTouchHelper;
    /**表情相关**/
    public ArrayList<Emoji> defaultEmojis;//默认emoji
    public ArrayList<Emoji> ymtEmojis;//自有emoji
    /**数据库相关**/
    public PostReplyDao postReplyDao;

    /**
     * ready, autoFocus and DEFAULT_INDEX are not read anywhere in this class.
     */
    public boolean ready = true;
    public static final int DEFAULT_INDEX = 0;
    public boolean autoFocus = true;
    /**
     * Set when a send starts so that a second tap on send is refused while the first is still
     * running.
     */
    public boolean sending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The login check runs after super.onCreate, so a guest is sent to the login screen and
        // this screen finishes before any layout is built.
        super.onCreate(savedInstanceState);

        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showLongToast(this,"请先登录账号");
            StudyRoomHelper.startActivityWithBundle(ReplyEditAct.this, LoginActivity.class, null);
            finish();
            return;
        }
        // Opens the keyboard when the screen appears and resizes the window, so the bottom panels
        // stay above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        int bgColor = ContextCompat.getColor(this, R.color.bg_surface_deep);
        getWindow().setNavigationBarColor(bgColor);
        getWindow().getDecorView().setBackgroundColor(bgColor);
        // Contrast enforcement only exists from API 29 (Q), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // 查找布局中的控件，缺少任一控件则抛出异常
        View root = getLayoutInflater().inflate(R.layout.act_reply_edit, null, false);
        // Each lookup goes through requireView, so a layout missing any of these IDs fails here
        // with the resource name instead of failing later on a null view.
        EditTextWithScrollView editContent = requireView(root, R.id.edit_content);
        ImageView backImage = requireView(root, R.id.iv_back);
        ImageView deleteEmojiImage = requireView(root, R.id.iv_delete_emoji);
        requireView(root, R.id.ll_middle);
        LinearLayout photoLayout = requireView(root, R.id.ll_photo);
        LinearLayout sendLayout = requireView(root, R.id.ll_send);
        LinearLayout switchEmojiLayout = requireView(root, R.id.ll_switch_emoji);
        LinearLayout switchPhotoLayout = requireView(root, R.id.ll_switch_photo);
        requireView(root, R.id.ll_top);
        ProgressBar loadingBar = requireView(root, R.id.pb_loading);
        RelativeLayout defaultEmojiLayout = requireView(root, R.id.rl_default_emoji);
        RelativeLayout emojiLayout = requireView(root, R.id.rl_emoji);
        requireView(root, R.id.rl_emoji_bottom);
        RelativeLayout ymtEmojiLayout = requireView(root, R.id.rl_ymt_emoji);
        RecyclerView emojiList = requireView(root, R.id.rv_emoji);
        RecyclerView photoList = requireView(root, R.id.rv_photo);
        RecyclerView ymtEmojiList = requireView(root, R.id.rv_ymt_emoji);
        // The cast assumes the root of act_reply_edit is a RelativeLayout.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new ScrollEditBinding(rootLayout, editContent, deleteEmojiImage, backImage,
                photoLayout, sendLayout, switchEmojiLayout, switchPhotoLayout, loadingBar,
                defaultEmojiLayout, emojiLayout, ymtEmojiLayout, emojiList, photoList, ymtEmojiList);
        setContentView(rootLayout);
        //进场动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        //设置主题
        StatusBarUtils.setStatusBarColor(ReplyEditAct.this, getResources().getColor(R.color.bg_surface_deep));
        if(StudyRoomHelper.isSystemDarkMode(this)){
            StatusBarUtils.setLightStatusBar(this);
        } else{
            StatusBarUtils.setDarkStatusBar(this);
        }

        //【数据库相关】
        postReplyDao = AppDatabase.getInstance(ReplyEditAct.this).postReplyDao();

        //【原始数据】
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The reply arrives as a Serializable extra under the key "REPLY".
            postReply = (PostReply) bundle.getSerializable("REPLY");
            if (null != postReply) {
                // A reply without a PostID cannot be tied to its post, so the user is told to
                // reload and the screen is finished.
                if (StudyRoomHelper.isNullOrBlank(postReply.getPostID())) {
                    StudyRoomHelper.showLongToast(this, "该评论数据异常，缺少PostID，请重新加载");
                    finish();
                }
            }
        }

        // 【点击事件】
        binding.topImage.setOnClickListener(this);
        binding.secondPanel.setOnClickListener(this);
        binding.thirdPanel.setOnClickListener(this);
        binding.fourthPanel.setOnClickListener(this);

        // 【图片九宫格】
        selectedMedia = GridImgUtil.fromUrlJson(postReply.getImgList());
        // The image grid uses 4 columns with 8 dp between them; the decoration's column count must
        // match the layout manager's.
        FullyGridLayoutManager manager = new FullyGridLayoutManager();
        binding.secondaryList.setLayoutManager(manager);
        int count = 4;
        int spacing = CommonUtils.dpToPx(8, ReplyEditAct.this);//列间距
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(count, spacing, false);
        binding.secondaryList.addItemDecoration(decoration);
        // uploadCallback is a field initialised when the instance is constructed, so it already
        // exists when the adapter receives it here.
        GridImgAdapter imgAdapter = new GridImgAdapter(ReplyEditAct.this, uploadCallback);
        this.photoAdapter = imgAdapter;
        imgAdapter.items = selectedMedia;
        // Caps the grid at 9 images; openPhotoPicker uses the same 9 to limit how many more can be
        // picked.
        imgAdapter.maxCount = 9;
        binding.secondaryList.setAdapter(imgAdapter);
        imgAdapter.itemListener = new ReplyPictureSelectCallback(ReplyEditAct.this);
        imgAdapter.host = new MultiplexAdapter(11, this);
        imageHelper = new OpenIdProvider(8);
        // Attaching the touch helper to the image list lets the user reorder images by dragging.
        ReorderTouchCallback tmp = new ReorderTouchCallback(ReplyEditAct.this, 3);
        itemTouchHelper = new ItemTouchHelper(tmp);
        itemTouchHelper.attachToRecyclerView(binding.secondaryList);

        // 【emoji】
        defaultEmojis = StudyRoomHelper.loadStickerDrawables(ReplyEditAct.this);
        // Both emoji grids use 7 columns; the second adapter argument, 0 or 1, picks the default
        // set or the app's own set.
        binding.primaryList.setLayoutManager(new GridLayoutManager(ReplyEditAct.this,7));
        binding.primaryList.setAdapter(new EmojiAdapter(ReplyEditAct.this, 0));
        // 自有emoji
        ymtEmojis = StudyRoomHelper.loadEmojiDrawables(ReplyEditAct.this);
        binding.tertiaryList.setLayoutManager(new GridLayoutManager(ReplyEditAct.this,7));
        binding.tertiaryList.setAdapter(new EmojiAdapter(ReplyEditAct.this, 1));
        // 给两个emoji列表添加触摸监听事件
        EmojiGridTouchListener touchListener = new EmojiGridTouchListener(4);
        // One touch listener instance is shared by both emoji grids.
        binding.primaryList.setOnTouchListener(touchListener);
        binding.tertiaryList.setOnTouchListener(touchListener);

        binding.headerLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.bottomImage.setOnClickListener(new SharedClickListener(20, this));

        // This watcher is added before the reply text is set, so it also sees that first setText;
        // the watcher added on the next lines only sees later changes, including a restored draft.
        binding.editor.addTextChangedListener(new TempSaveTextWatcher(5));
        // Text is only set when the stored content is non-blank, and emoji codes in it are then
        // turned into images in the editor.
        if (StudyRoomHelper.isNonBlankString(postReply.getContent())) {
            binding.editor.setText(postReply.getContent());
            StudyRoomHelper.applyEmojiToEditText(ReplyEditAct.this, binding.editor);
        }
        // Unlike the watcher above, this one is added after the initial setText, so it does not
        // fire for the reply's original content.
        binding.editor.addTextChangedListener(new MultiTextWatcher(10, this));

        // 【草稿】
        String editTemp = StudyRoomHelper.getStringSetting("REPLY_TEMP_FOR_EDIT", "");
        // A draft is restored only if its post local ID equals this reply's local ID. For example,
        // a draft saved for local ID 12 is ignored when editing reply 12's neighbour 13.
        if(StudyRoomHelper.isNonBlankString(editTemp)){
            PostSaveTemp postSaveTemp = TextHelper.fromJson(PostSaveTemp.class, editTemp);
            if(postSaveTemp.getPostLocalID() == postReply.getLocalID()){
                binding.editor.setText(postSaveTemp.getContent());
                StudyRoomHelper.applyEmojiToEditText(ReplyEditAct.this, binding.editor);
            }
        }

        // Focus is needed by insertEmoji, which only inserts when the editor is focused.
        binding.editor.requestFocus();
    }

    /**
     * Looks up a child view by ID and casts it to the caller's expected type; a wrong type shows
     * up as a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    public void onClick(View v) {

        // Back goes through onBackPressed, so any back handling in the base activity also applies.
        if(v.getId() == R.id.iv_back){
            onBackPressed();
        }else if(v.getId() == R.id.ll_send) {

            // The emptiness check uses trimmed text, so a reply of only spaces is rejected.
            // submitReply saves the untrimmed text.
            String reply = binding.editor.getText().toString().trim();
            if(StudyRoomHelper.isNullOrBlank(reply)){
                StudyRoomHelper.showShortToast(this, "内容不能为空~");
                return;
            }

            // This guard is checked before the flag is set, so only the first tap starts a send.
            if(sending){
                StudyRoomHelper.showShortToast(this, "发送中~");
                return;
            }
            sending = true;
            // Tints the progress spinner with the primary colour before showing it.
            binding.progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(ReplyEditAct.this, R.color.primary), PorterDuff.Mode.MULTIPLY);
            binding.progress.setVisibility(View.VISIBLE);

            //无图的情况
            if (selectedMedia.size() == 0) {
                // With no images there is nothing to upload, so the reply is saved straight away.
                submitReply();
                return;
            }

            //有图片的话，弹出提示，然后去上传图片
            loadingDialog = new MultiModeDialog(ReplyEditAct.this, "上传图片", "", true);
            loadingDialog.show();
            // The counter and path map are cleared before each upload round, so results from an
            // earlier attempt are not mixed in.
            this.uploadedCount.set(0);
            this.uploadedPaths.clear();
            ImageUtils.requestQiniuToken(ReplyEditAct.this, new ReplyImagePicker(this));

        } else if (v.getId() == R.id.ll_switch_photo) {
            // The photo and emoji switches each show one panel, hide the other and hide the
            // keyboard, so the chosen panel is not covered.
            binding.firstPanel.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(binding.editor);
        } else if (v.getId() == R.id.ll_switch_emoji) {
            binding.firstPanel.setVisibility(View.GONE);
            binding.bodyLayout.setVisibility(View.VISIBLE);
            CommonUtils.hideKeyboard(binding.editor);
        } else if (v.getId() == R.id.rl_default_emoji) {
            // These two branches switch which emoji grid is visible; only one of the two grids is
            // shown at a time.
            binding.primaryList.setVisibility(View.VISIBLE);
            binding.tertiaryList.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_ymt_emoji) {
            binding.primaryList.setVisibility(View.GONE);
            binding.tertiaryList.setVisibility(View.VISIBLE);
        }
    }

    //图片上传
    public final ReplyImagePicker uploadCallback = new ReplyImagePicker(this);

    /**
     * Shared between upload callbacks, which can run off the main thread; the counter is atomic
     * and the map is keyed by image index.
     */
    public final AtomicInteger uploadedCount = new AtomicInteger();
    public final HashMap<Integer, String> uploadedPaths = new HashMap<>();
    /**
     * Uploads the image at idx with the given token. Each call handles one index and moves forward
     * by recursion or through the completion handler, so the images go out one at a time in grid
     * order.
     */
    public final void uploadPhoto(int idx, String token) {
        //如果上传到最后一张了，就开始提交回复
        if (idx >= selectedMedia.size()) {
            // Going past the last index ends the chain; submitting is posted to the UI thread
            // because this call can come from an upload callback thread.
            runOnUiThread(() -> {
                submitReply();
            });
            return;
        }

        //压缩图片上传
        GridImgBean gridImgBean = selectedMedia.get(idx);
        // Images with no LocalMedia or no compressed path, such as ones loaded from the reply's
        // existing URLs, are skipped by moving straight to the next index. With three images where
        // only index 1 is new, indexes 0 and 2 are skipped.
        LocalMedia localMedia = gridImgBean.getLocalMedia();
        if (null == localMedia || !StudyRoomHelper.isNonBlankString(localMedia.getCompressPath())) {
            uploadPhoto(idx + 1, token);
            return;
        }
        // index is a final copy of idx, so the handlers built below capture the position of this
        // image.
        final File imgFile = new File(localMedia.getCompressPath());
        final int index = idx;
        UpCompletionHandler completionHandler = new PictureUploadHandler(this, index, token, 7);
        UploadOptions options = new UploadOptions(null, null, false, new CompositeHandler(index, 10, this), null);
        // Each upload gets a new object key from generateImageName; the same token is reused for
        // every image in the round.
        String desKey = ImageUtils.generateImageName();
        // The upload is asynchronous, so this method returns before the file is sent.
        ImageUtils.createUploadManager().put(imgFile, desKey, token, completionHandler, options);

    }

    /**
     * Synchronized so that calls coming from different threads do not write the reply at the same
     * time. It copies the editor text and images into postReply, stores it and closes the screen.
     */
    public final synchronized void submitReply(){

        //【富文本内容】
        String content = binding.editor.getText().toString();

        //【内容】
        postReply.setContent(content);

        //【图片】
        if (!selectedMedia.isEmpty()) {
            // The image list is stored as JSON built from selectedMedia; an empty selection stores
            // null instead of an empty JSON array.
            String list = GridImgUtil.toUrlJson(selectedMedia);
            postReply.setImgList(list);
        }else{
            postReply.setImgList(null);
        }

        // Marks the row as changed locally, so a later server push can pick it up.
        postReply.setNeedUpdate(1);

        //写入数据库
        postReplyDao.update(postReply);

        // The database write happens first, so listeners for these events read the updated row.
        // Three events go out: a post refresh, the edited reply itself, and a request to push
        // changes to the server.
        EventBus.getDefault().post(new PostRefreshEvent());

        EventBus.getDefault().post(new ReplyUpdateEvent(postReply));

        EventBus.getDefault().post(new PushToServerEvent());

        // 清空草稿
        StudyRoomHelper.putSettingValue("REPLY_TEMP_FOR_EDIT", "");

        //退出编辑回复
        finish();
        // The draft is cleared before finishing, so the saved reply is not later overwritten by
        // old draft text. The same fade animation is used when entering and when leaving.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * 从相册选择图片
     */
    public static void openPhotoPicker(ReplyEditAct act) {
        // Opens the image picker with slide-up and slide-down animations, and routes the result to
        // a ReplyPictureSelectCallback for the same activity.
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);
        // The picker only allows as many new images as fit under the cap of 9. For example, with 4
        // images already in the grid, at most 5 more can be chosen.
        PictureSelector.create(act)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9 - act.selectedMedia.size())
                .setImageSpanCount(3)
                .forResult(new ReplyPictureSelectCallback(act));
    }

    /**
     * Dismisses the upload dialog if it is still showing, so the destroyed activity's window does
     * not stay attached.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Inserts an emoji code at the cursor, but only while the editor has focus; otherwise the tap
     * does nothing.
     */
    public static void insertEmoji(ReplyEditAct act, Emoji emoji) {
        if (act.binding.editor.isFocused()) {
            EditTextWithScrollView editText = act.binding.editor;
            // getSelectionStart gives the cursor position, or the start of any selected text; the
            // selection itself is kept, not replaced.
            int start = editText.getSelectionStart();
            // Emoji are stored in the text as their name in square brackets. For example, an emoji
            // named "smile" becomes "[smile]".
            String content = "[" + emoji.getName() + "]";
            Editable editable = editText.getText();
            // After inserting, emoji codes are turned into images again across the whole editor,
            // so the new code is shown as a picture.
            editable.insert(start, content);
            //加完了把表情应用到输入框
            StudyRoomHelper.applyEmojiToEditText(act, editText);
        }
    }
}
