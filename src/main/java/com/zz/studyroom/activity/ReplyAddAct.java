/*
 * Composes a reply with text, emoji tokens and up to nine images, aimed at a post (TYPE_POST), a
 * reply (TYPE_REPLY) or a reply to a reply (TYPE_SECOND_REPLY). onCreate turns away users who are
 * not logged in, builds the view binding by hand, loads the target post and reply from the intent
 * extras and the local database, and wires the photo and emoji panels. On send, onClick checks the
 * text and the isSending flag. With no images it calls saveReply at once; otherwise it shows a
 * progress dialog, resets uploadCounter and uploadedUrls, and requests an upload token, and
 * uploadImage walks selectedImages by index. saveReply writes a PostReply row locally, posts
 * AddReplyEvent and PushToServerEvent, clears the saved draft and finishes.
 */
package com.zz.studyroom.activity;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ImagesUploadedRunnable;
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
import com.qiniu.android.storage.UploadOptions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.AddReplyEvent;
import com.fenvevex.event.PushToServerEvent;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.view.FullyGridLayoutManager;

import statusbar.StatusBarUtils;

import app.handlers.ReplyAddEmojiAdapter;
import app.handlers.ReorderTouchCallback;
import app.handlers.ReplyImageSelectCallback;
import app.handlers.ReplyPictureResultCallback;
import app.handlers.TempSaveTextWatcher;

import app.memory.ConsumerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import databinding.ActReplyAddBinding;

import app.ui.MultiModeDialog;

import org.greenrobot.eventbus.EventBus;

import app.wrapper.MultiplexAdapter;
import app.dispatch.CompositeHandler;
import app.dispatch.PictureUploadHandler;
import androidx.core.content.ContextCompat;
import touch.EmojiTouchListener;
import views.ViewFinder;

public class ReplyAddAct extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public ActReplyAddBinding binding;
    public PostAndUser postAndUser;
    public ReplyAndUser replyAndUser;
    public String type;
    public PostReplyDao postReplyDao;
    public GridImgAdapter photoAdapter;
    /**
     * The same list instance is assigned to photoAdapter.items in onCreate, so the grid,
     * uploadImage and saveReply all read one list. Its entries are cast to GridImgBean, and their
     * order decides both the upload order and the order of the saved image list.
     */
    public ArrayList selectedImages = new ArrayList();
    public ArrayList defaultEmojis;
    public ArrayList ymtEmojis;
    public ItemTouchHelper itemTouchHelper;
    public ConsumerAdapter spacingDecoration;

    public boolean photoPanelShown = true;
    public boolean emojiPanelShown = true;

    /**
     * Set in onClick before a save or upload starts, so a second tap on send shows a toast instead
     * of starting another one.
     */
    public boolean isSending = false;

    public MultiModeDialog progressDialog;

    /**
     * Does nothing unless the text field has focus. Otherwise it inserts a bracketed name token at
     * the selection start: with text "hi", the cursor at 2 and an emoji named "smile", the text
     * becomes "hi[smile]". applyEmojiToEditText then runs over the field.
     */
    public static void insertEmoji(ReplyAddAct activity, Emoji emoji) {
        if (activity.binding.editContent.isFocused()) {
            // 获取光标位置
            EditTextWithScrollView etContent = activity.binding.editContent;
            int start = etContent.getSelectionStart();
            etContent.getText().insert(start, "[" + emoji.getName() + "]"); // 在光标位置插入
            AppUtils.applyEmojiToEditText(activity, etContent);
        }
    }

    /**
     * Passes the current selection through setSelectedData so the picker opens with it
     * pre-checked. The limit of 9 matches photoAdapter.maxCount, GIFs are excluded, and the result
     * goes to ReplyPictureResultCallback.
     */
    public static void openPhotoPicker(ReplyAddAct activity) {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);

        ArrayList localMediaList = GridImgUtil.extractLocalMedia(activity.selectedImages);

        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9)
                .setImageSpanCount(3)
                .setSelectedData(localMediaList)
                .forResult(new ReplyPictureResultCallback(activity));
    }

    /**
     * These fields are final, so the constructor creates them. onClick resets uploadCounter and
     * uploadedUrls before each image batch, so counts and URLs from an earlier attempt are not
     * carried over.
     */
    public final ReplyImageSelectCallback uploadCallback;
    public final AtomicInteger uploadCounter;
    public final HashMap uploadedUrls;

    public ReplyAddAct() {
        // This instance is handed to the GridImgAdapter in onCreate.
        this.uploadCallback = new ReplyImageSelectCallback(this);
        this.uploadCounter = new AtomicInteger();
        this.uploadedUrls = new HashMap();
    }

    // Looks up a child view and fails the same way generated view bindings do when it is absent
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Back, send, the two panel switches and the two emoji
        // tabs all share this listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else {
            if (id == R.id.ll_send) {
                // The trimmed copy is only used for the emptiness check, so a message of spaces is
                // rejected. saveReply reads the field again without trimming.
                String inputText = binding.editContent.getText().toString().trim();
                if (AppUtils.isNullOrBlank(inputText)) {
                    AppUtils.showShortToast(this, "内容不能为空~");
                    return;
                }
                // The emptiness check comes first, so an empty message never sets isSending.
                if (isSending) {
                    AppUtils.showShortToast(this, "发送中~");
                    return;
                }
                isSending = true;
                // Tints the indeterminate spinner with the primary color before showing it.
                binding.pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.MULTIPLY);
                binding.pbLoading.setVisibility(View.VISIBLE);
                // Without images no dialog is shown and no token is requested; the reply is saved
                // straight away.
                if (selectedImages.isEmpty()) {
                    saveReply(type);
                    return;
                }
                String title = "上传图片";
                String message = "开始上传...";
                boolean cancelable = true;
                progressDialog = new MultiModeDialog(this, title, message, cancelable);
                progressDialog.show();

                // Resets the batch state before the token request that starts the uploads.
                uploadCounter.set(0);
                uploadedUrls.clear();
                ImageUtils.requestQiniuToken(this, new ReplyImageSelectCallback(this));
            } else if (id == R.id.ll_switch_photo) {
                // Shows the photo panel, hides the emoji panel and closes the keyboard. The emoji
                // branch below does the reverse.
                binding.llPhoto.setVisibility(View.VISIBLE);
                binding.rlEmoji.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(binding.editContent);
            } else if (id == R.id.ll_switch_emoji) {
                binding.llPhoto.setVisibility(View.GONE);
                binding.rlEmoji.setVisibility(View.VISIBLE);
                CommonUtils.hideKeyboard(binding.editContent);
            } else if (id == R.id.rl_default_emoji) {
                // Switches between the two emoji grids; only one is visible at a time.
                binding.rvEmoji.setVisibility(View.VISIBLE);
                binding.rvYmtEmoji.setVisibility(View.GONE);
            } else if (id == R.id.rl_ymt_emoji) {
                binding.rvEmoji.setVisibility(View.GONE);
                binding.rvYmtEmoji.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login check runs before any layout work. The return stops the rest of onCreate from
        // running after finish.
        if (!AppUtils.isUserLoggedIn()) {
            AppUtils.showLongToast(this, "请先登录账号");
            Bundle bundle = null;
            AppUtils.startActivityWithBundle(
                    this,
                    LoginActivity.class,
                    bundle
            );
            finish();
            return;
        }
        Window window = getWindow();
        // ADJUST_RESIZE shrinks the layout above the keyboard, and STATE_VISIBLE opens the
        // keyboard when the screen appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        int color = ContextCompat.getColor(this, R.color.bg_surface_deep);
        window.setNavigationBarColor(color);
        window.getDecorView().setBackgroundColor(color);
        // setNavigationBarContrastEnforced only exists from API 29 (Q), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        // Every lookup goes through requireView, so a layout missing any of these ids fails here
        // with the resource name. Lookups whose result is discarded only check that the view
        // exists.
        View root = getLayoutInflater().inflate(R.layout.act_reply_add, null, false);
        EditTextWithScrollView editContent = requireView(root, R.id.edit_content);
        ImageView ivBack = requireView(root, R.id.iv_back);
        ImageView ivDeleteEmoji = requireView(root, R.id.iv_delete_emoji);
        requireView(root, R.id.ll_middle);
        LinearLayout llPhoto = requireView(root, R.id.ll_photo);
        LinearLayout llSend = requireView(root, R.id.ll_send);
        LinearLayout llSwitchEmoji = requireView(root, R.id.ll_switch_emoji);
        LinearLayout llSwitchPhoto = requireView(root, R.id.ll_switch_photo);
        requireView(root, R.id.ll_top);
        ProgressBar pbLoading = requireView(root, R.id.pb_loading);
        RelativeLayout rlDefaultEmoji = requireView(root, R.id.rl_default_emoji);
        RelativeLayout rlEmoji = requireView(root, R.id.rl_emoji);
        requireView(root, R.id.rl_emoji_bottom);
        requireView(root, R.id.rl_vip_emoji);
        RelativeLayout rlYmtEmoji = requireView(root, R.id.rl_ymt_emoji);
        RecyclerView rvEmoji = requireView(root, R.id.rv_emoji);
        RecyclerView rvPhoto = requireView(root, R.id.rv_photo);
        RecyclerView rvYmtEmoji = requireView(root, R.id.rv_ymt_emoji);
        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        binding = new ActReplyAddBinding((RelativeLayout) root, editContent, ivBack, ivDeleteEmoji,
                llPhoto, llSend, llSwitchEmoji, llSwitchPhoto, pbLoading,
                rlDefaultEmoji, rlEmoji, rlYmtEmoji, rvEmoji, rvPhoto, rvYmtEmoji);
        setContentView(root);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_surface_deep));
        if (AppUtils.isSystemDarkMode(this)) {
            StatusBarUtils.setDarkMode(this);
        } else {
            StatusBarUtils.setLightMode(this);
        }

        postReplyDao = AppDatabase.getInstance(this).postReplyDao();

        // When there are no extras, type, postAndUser and replyAndUser stay null and none of the
        // checks below run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("TYPE");
            if (type.equals("TYPE_POST")) {
                postAndUser = (PostAndUser) extras.getSerializable("POST_AND_USER");
            }
            if (type.equals("TYPE_REPLY")) {
                postAndUser = (PostAndUser) extras.getSerializable("POST_AND_USER");
                replyAndUser = (ReplyAndUser) extras.getSerializable("REPLY_AND_USER");
                // Replaces the serialized reply with the row currently stored under its local ID,
                // so saveReply reads that row's IDs.
                PostReply reply = postReplyDao.findByLocalID(replyAndUser.getReply().getLocalID());
                replyAndUser.setReply(reply);
            }
            if (type.equals("TYPE_SECOND_REPLY")) {
                postAndUser = (PostAndUser) extras.getSerializable("POST_AND_USER");
                replyAndUser = (ReplyAndUser) extras.getSerializable("REPLY_AND_USER");
                PostReply reply = postReplyDao.findByLocalID(replyAndUser.getReply().getLocalID());
                replyAndUser.setReply(reply);
            }
            // A server post ID is required because saveReply copies it into the new reply. A saved
            // post with a blank ID is reloaded from the database by local ID; if the ID is still
            // blank, the screen closes.
            if (postAndUser != null && postAndUser.getPost() != null) {
                Post post = postAndUser.getPost();
                if (AppUtils.isPostSaved(this, post)) {
                    if (AppUtils.isNullOrBlank(post.getPostID())) {
                        Post savedPost = AppDatabase.getInstance(this).postDao().findPostByLocalID(post.getLocalID());
                        postAndUser.setPost(savedPost);
                    }
                    if (AppUtils.isNullOrBlank(postAndUser.getPost().getPostID())) {
                        AppUtils.showLongToast(this, "缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                        // finish does not return, so onCreate keeps wiring views before the
                        // activity closes.
                        finish();
                    }
                } else {
                    AppUtils.showLongToast(this, "缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                    // For a post that is not saved, a push to the server is requested only when
                    // the network is validated; the screen closes either way.
                    if (AppUtils.isNetworkValidated(this)) {
                        EventBus.getDefault().post(new PushToServerEvent());
                    }
                    finish();
                }
            } else {
                AppUtils.showLongToast(this, "缺少Post，请返回上级页面下拉刷新后，重新进入此页面");
                finish();
            }
        }
        binding.ivBack.setOnClickListener(this);
        binding.llSend.setOnClickListener(this);
        binding.llSwitchEmoji.setOnClickListener(this);
        binding.llSwitchPhoto.setOnClickListener(this);

        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager();
        binding.rvPhoto.setLayoutManager(gridLayoutManager);
        int spacing = CommonUtils.dpToPx(8, this);
        // Four columns with 8 dp gaps and no outer edge spacing.
        binding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));

        photoAdapter = new GridImgAdapter(this, uploadCallback);
        photoAdapter.items = selectedImages;
        // Matches the picker's limit of 9 in openPhotoPicker.
        photoAdapter.maxCount = 9;
        binding.rvPhoto.setAdapter(photoAdapter);

        photoAdapter.itemListener = new ReplyPictureResultCallback(this);

        photoAdapter.host = new MultiplexAdapter(10, this);

        spacingDecoration = new ConsumerAdapter(8);

        ReorderTouchCallback reorderTouchCallback = new ReorderTouchCallback(this, 2);
        // Attached to the photo grid. Reordering items here changes the order in which uploadImage
        // sends them and the order saveReply stores.
        itemTouchHelper = new ItemTouchHelper(reorderTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvPhoto);

        defaultEmojis = AppUtils.getDefaultEmojis(this);
        // Both emoji grids use seven columns. Their adapters differ only by the second argument, 0
        // or 1.
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(this, 7));
        binding.rvEmoji.setAdapter(new ReplyAddEmojiAdapter(this, 0));
        ymtEmojis = AppUtils.getYmtEmojis(this);
        binding.rvYmtEmoji.setLayoutManager(new GridLayoutManager(this, 7));
        binding.rvYmtEmoji.setAdapter(new ReplyAddEmojiAdapter(this, 1));

        EmojiTouchListener touchListener = new EmojiTouchListener(3);
        binding.rvEmoji.setOnTouchListener(touchListener);
        binding.rvYmtEmoji.setOnTouchListener(touchListener);

        binding.rlDefaultEmoji.setOnClickListener(this);
        binding.rlYmtEmoji.setOnClickListener(this);

        binding.ivDeleteEmoji.setOnClickListener(new SharedClickListener(19, this));

        binding.editContent.addTextChangedListener(new TempSaveTextWatcher(3));

        binding.editContent.addTextChangedListener(new TempSaveTextWatcher(4));

        // Restores the draft saved under POST_TEMP_FOR_ADD and runs the emoji pass over it.
        // saveReply clears this key after a successful save.
        String tempContent = AppUtils.getSettingValue("POST_TEMP_FOR_ADD", "");
        if (AppUtils.isNonBlankString(tempContent)) {
            binding.editContent.setText(tempContent);
            AppUtils.applyEmojiToEditText(this, binding.editContent);
        }
        // Gives the field focus at once; insertEmoji does nothing without it.
        binding.editContent.requestFocus();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed, and drops the
        // reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Uploads images one index at a time. An entry with no compressed path is skipped by recursing
     * to the next index, so recursion goes at most as deep as the list, which the picker caps at
     * 9. Once the index passes the end, the ImagesUploadedRunnable task runs on the UI thread.
     */
    public final void uploadImage(int position, String token) {
        // Past the last index, which includes an empty list at position 0, the completion task is
        // posted to the UI thread.
        if (position >= selectedImages.size()) {
            runOnUiThread(new ImagesUploadedRunnable(17, this));
            return;
        }

        GridImgBean imgBean = (GridImgBean) selectedImages.get(position);
        LocalMedia localMedia = imgBean.getLocalMedia();
        if (localMedia != null && AppUtils.isNonBlankString(localMedia.getCompressPath())) {
            File imageFile = new File(localMedia.getCompressPath());

            // This handler is given the position and the token, and put receives it as the
            // completion handler for this file.
            PictureUploadHandler stateChangeHandler = new PictureUploadHandler(this, position, token, 6);

            boolean checkCrc = false;
            // CRC checking is off. The CompositeHandler also receives the position.
            UploadOptions uploadOptions = new UploadOptions(null, null, checkCrc, new CompositeHandler(position, 9, this), null);

            // Each image gets a freshly generated key, so two uploads do not share a name.
            String imgKey = ImageUtils.generateImageName();
            ImageUtils.createUploadManager().put(imageFile, imgKey, token, stateChangeHandler, uploadOptions);
            return;
        }
        // An entry with no LocalMedia or a blank compressed path is skipped. For example, if index
        // 1 lacks a path, uploadImage(1) calls uploadImage(2) directly.
        uploadImage(position + 1, token);
    }

    /**
     * synchronized keeps two calls on this activity from building and inserting rows at the same
     * time.
     */
    public final synchronized void saveReply(String type) {
        PostReply reply = new PostReply();
        reply.setPostID(postAndUser.getPost().getPostID());
        reply.setContent(binding.editContent.getText().toString());
        // Sets the thread links. Replying to reply A (ID 10) gives first=10 and parent=10.
        // Replying to reply B (ID 20, first 10) gives first=10 and parent=20. TYPE_POST, or any
        // other type, sets no links.
        switch (type) {
            case "TYPE_POST": {
                break;
            }
            case "TYPE_REPLY": {
                reply.setFirstReplyID(replyAndUser.getReply().getReplyID());
                reply.setParentID(replyAndUser.getReply().getReplyID());
                reply.setParentUserID(replyAndUser.getUser().getUserID());
                break;
            }
            case "TYPE_SECOND_REPLY": {
                reply.setFirstReplyID(replyAndUser.getReply().getFirstReplyID());
                reply.setParentID(replyAndUser.getReply().getReplyID());
                reply.setParentUserID(replyAndUser.getUser().getUserID());
                break;
            }
        }
        reply.setUserID(AppUtils.getUserId());
        // The image list is stored as JSON built from selectedImages, or null when there are none.
        if (!selectedImages.isEmpty()) {
            String urls = GridImgUtil.toUrlJson(selectedImages);
            reply.setImgList(urls);
        } else {
            reply.setImgList(null);
        }
        // A new reply starts unblocked, not deleted, with zero replies and needUpdate set to 1.
        reply.setIsBlock(0);
        reply.setIsDeleted(0);
        reply.setReplyNum(0);
        reply.setNeedUpdate(1);
        Long currentTime = CommonUtils.currentTimeMillis();
        reply.setCreateTime(currentTime);
        // insert returns the new row's local ID, which is set on the reply so the event below
        // carries it.
        long localId = postReplyDao.insert(reply);
        reply.setLocalID(localId);
        // This local variable shadows the field of the same name, so the parent user must be read
        // through this.replyAndUser.
        SecondReplyAndUser replyAndUser = new SecondReplyAndUser();
        replyAndUser.setReply(reply);
        replyAndUser.setUser(AppUtils.getCurrentUser());
        if (type.equals("TYPE_SECOND_REPLY")) {
            replyAndUser.setParentUser(this.replyAndUser.getUser());
        }
        String message = "回复成功";
        AppUtils.showShortToast(this, message);
        // The post's reply count is always refreshed. Both reply types also refresh the count of
        // the first-level reply in their thread.
        AppUtils.updatePostReplyNum(this, reply.getPostID());
        if (type.equals("TYPE_REPLY")) {
            AppUtils.updateReplyFirstReplyNum(this, reply.getFirstReplyID());
        } else if (type.equals("TYPE_SECOND_REPLY")) {
            AppUtils.updateReplyFirstReplyNum(this, reply.getFirstReplyID());
        }
        // Listeners receive the reply type and the new row, then a push to the server is
        // requested. Only after that are the draft cleared and the screen closed.
        EventBus.getDefault().post(new AddReplyEvent(type, replyAndUser));
        EventBus.getDefault().post(new PushToServerEvent());
        AppUtils.putSettingValue("POST_TEMP_FOR_ADD", "");
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
