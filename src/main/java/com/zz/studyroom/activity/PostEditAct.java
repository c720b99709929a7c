/*
 * Post editor screen. It loads a post by its local ID and fills the title and content fields,
 * restoring an unsaved content draft when one exists for the same post. The user can add emoji,
 * pick up to nine images and choose a tag. On send, if no image is a local file, the post is saved
 * straight to the local database; otherwise an upload dialog is shown, an upload token is
 * requested, and uploadImage walks selectedImages by index, handing control back to the UI thread
 * once the index passes the end. savePost writes the fields back to the post, marks it for sync,
 * posts refresh events and clears the stored draft. Many listeners and adapters receive this
 * activity together with an integer code, so they all work through its public fields.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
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

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Emoji;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostSaveTemp;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.fenvevex.event.PostUpdateEvent;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.zz.studyroom.fragment.PlanTagSelectFragment;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.KeyboardListener;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.FullyGridLayoutManager;

import statusbar.StatusBarUtils;

import app.handler.IdentifierManager;

import app.callback.ActivityCallbackDispatcher;

import app.handlers.ReorderTouchCallback;
import app.handlers.TempSaveTextWatcher;
import app.handlers.PictureResultListener;
import app.handlers.PostEditClickListener;
import app.handlers.PostEditTagCallback;
import app.handlers.PostEditEmojiAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.viewbinding.EditListBinding;

import app.ui.MultiModeDialog;

import app.wrapper.MultiplexAdapter;
import app.dispatch.CompositeHandler;
import app.dispatch.PictureUploadHandler;
import app.calendar.MultiTextWatcher;
import app.binding.CallbackAdapter;
import app.widget.WidgetHelper;
import app.wheel.EmojiGridTouchListener;
import androidx.core.content.ContextCompat;
import views.ViewFinder;

/**
 * 帖子编辑界面
 */
public class PostEditAct extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate only when every required view is found; if any is missing it stays null
     * and onCreate throws.
     */
    public EditListBinding binding;
    /**
     * Starts as the serialized copy from the intent, then is replaced by the database row with the
     * same local ID; savePost mutates this object and writes it back.
     */
    public Post post;

    //当前选择的标签
    public BBSTag tag;

    public GridImgAdapter imageAdapter;
    /**
     * The same list object is handed to imageAdapter.items in onCreate, so the adapter, savePost
     * and uploadImage all see the same entries in the same order.
     */
    public ArrayList<GridImgBean> selectedImages = new ArrayList<>(); // 已选择的图片列表
    public boolean firstLoad = true;
    public ItemTouchHelper itemTouchHelper;
    public boolean ready = true;

    public ArrayList defaultEmojis;
    public ArrayList ymtEmojis;

    public IdentifierManager identifierManager;

    /**
     * Set when send starts, so a second tap only shows a toast instead of starting a second save
     * or upload.
     */
    public boolean isSaving = false;

    /**
     * Kept in a field so onDestroy can dismiss it if the activity goes away during an upload.
     */
    public MultiModeDialog uploadDialog;

    public PostDao postDao;

    /**
     * The same callback object is given to the tag picker as its holder in onClick.
     */
    public PostEditTagCallback uploadCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login check runs before any view or post loading; without a user the screen opens
        // login and finishes at once, and the overridden finish still plays the fade animation.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showLongToast(PostEditAct.this, "请先登录账号");
            StudyRoomHelper.startActivityWithBundle(PostEditAct.this, LoginActivity.class, null);
            finish();
            return;
        }

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        if (b != null) {
            post = (Post) b.getSerializable("POST_TAG");
        }

        // 查找布局中的各个控件,缺少任何一个都视为布局错误
        View view = getLayoutInflater().inflate(R.layout.act_post_edit, null, false);
        // Each lookup stores its ID in missingId before searching. If a lookup returns null and
        // breaks out of the labeled block, missingId names exactly the view that was missing and
        // binding is left null. Three of the views are only checked for presence and are not
        // passed to the binding.
        int missingId;
        bind:
        {
            missingId = R.id.edit_content;
            EditText editContent = (EditText) ViewFinder.findChildView(missingId, view);
            if (editContent == null) {
                break bind;
            }
            missingId = R.id.edit_title;
            EditText editTitle = (EditText) ViewFinder.findChildView(missingId, view);
            if (editTitle == null) {
                break bind;
            }
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildView(missingId, view);
            if (ivBack == null) {
                break bind;
            }
            missingId = R.id.iv_delete_emoji;
            ImageView ivDeleteEmoji = (ImageView) ViewFinder.findChildView(missingId, view);
            if (ivDeleteEmoji == null) {
                break bind;
            }
            missingId = R.id.iv_tag;
            ImageView ivTag = (ImageView) ViewFinder.findChildView(missingId, view);
            if (ivTag == null) {
                break bind;
            }
            missingId = R.id.ll_middle;
            if ((LinearLayout) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.ll_photo;
            LinearLayout llPhoto = (LinearLayout) ViewFinder.findChildView(missingId, view);
            if (llPhoto == null) {
                break bind;
            }
            missingId = R.id.ll_send;
            LinearLayout llSend = (LinearLayout) ViewFinder.findChildView(missingId, view);
            if (llSend == null) {
                break bind;
            }
            missingId = R.id.ll_switch_emoji;
            LinearLayout llSwitchEmoji = (LinearLayout) ViewFinder.findChildView(missingId, view);
            if (llSwitchEmoji == null) {
                break bind;
            }
            missingId = R.id.ll_switch_photo;
            LinearLayout llSwitchPhoto = (LinearLayout) ViewFinder.findChildView(missingId, view);
            if (llSwitchPhoto == null) {
                break bind;
            }
            missingId = R.id.ll_top;
            if ((RelativeLayout) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildView(missingId, view);
            if (pbLoading == null) {
                break bind;
            }
            missingId = R.id.rl_default_emoji;
            RelativeLayout rlDefaultEmoji = (RelativeLayout) ViewFinder.findChildView(missingId, view);
            if (rlDefaultEmoji == null) {
                break bind;
            }
            missingId = R.id.rl_emoji;
            RelativeLayout rlEmoji = (RelativeLayout) ViewFinder.findChildView(missingId, view);
            if (rlEmoji == null) {
                break bind;
            }
            missingId = R.id.rl_emoji_bottom;
            if ((LinearLayout) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.rl_ymt_emoji;
            RelativeLayout rlYmtEmoji = (RelativeLayout) ViewFinder.findChildView(missingId, view);
            if (rlYmtEmoji == null) {
                break bind;
            }
            missingId = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) ViewFinder.findChildView(missingId, view);
            if (rvEmoji == null) {
                break bind;
            }
            missingId = R.id.rv_photo;
            RecyclerView rvPhoto = (RecyclerView) ViewFinder.findChildView(missingId, view);
            if (rvPhoto == null) {
                break bind;
            }
            missingId = R.id.rv_ymt_emoji;
            RecyclerView rvYmtEmoji = (RecyclerView) ViewFinder.findChildView(missingId, view);
            if (rvYmtEmoji == null) {
                break bind;
            }
            missingId = R.id.tv_tag;
            TextView tvTag = (TextView) ViewFinder.findChildView(missingId, view);
            if (tvTag == null) {
                break bind;
            }
            binding = new EditListBinding((RelativeLayout) view, editContent, editTitle, ivBack, ivDeleteEmoji,
                    ivTag, llSwitchPhoto, llSwitchEmoji, llPhoto, llSend, pbLoading, rlEmoji, rlYmtEmoji,
                    rlDefaultEmoji, rvEmoji, rvPhoto, rvYmtEmoji, tvTag);
        }
        if (binding == null) {
            // For example, if ll_send is absent, the earlier checks pass, missingId holds
            // R.id.ll_send, and the message ends with that view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The status bar background is set first; the icon theme then follows the system dark-mode
        // setting.
        StatusBarUtils.setStatusBarColor(PostEditAct.this, getResources().getColor(R.color.bg_surface_deep));
        if (StudyRoomHelper.isSystemDarkMode(PostEditAct.this)) {
            StatusBarUtils.applyDarkTheme(PostEditAct.this);
        } else {
            StatusBarUtils.applyLightTheme(PostEditAct.this);
        }


        binding.topImage.setOnClickListener(this);

        //默认聚焦内容输入框
        binding.bottomEditContent.requestFocus();

        binding.rightPanel.setOnClickListener(this);
        binding.bottomPanel.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);

        // 从帖子的图片列表解析已有图片
        selectedImages = GridImgUtil.fromUrlJson(post.getImgList());
        // 设置 RecyclerView 的布局管理器和 Adapter

        FullyGridLayoutManager manager = new FullyGridLayoutManager();
        binding.secondaryList.setLayoutManager(manager);
        // Spacing decoration for four columns with an 8dp gap converted to pixels for this screen.
        binding.secondaryList.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtils.dp2px(8, PostEditAct.this), false));

        imageAdapter = new GridImgAdapter(PostEditAct.this, actionDispatcher);
        imageAdapter.items = selectedImages;
        // Nine matches the cap used by openImagePicker, which only lets the user add the remaining
        // free slots.
        imageAdapter.maxCount = 9;
        binding.secondaryList.setAdapter(imageAdapter);

        imageAdapter.itemListener = new PictureResultListener(PostEditAct.this);
        imageAdapter.host = new MultiplexAdapter(9, PostEditAct.this);

        identifierManager = new IdentifierManager(8);
        // ItemTouchHelper adds drag and swipe handling to the image grid; the order left in
        // selectedImages is what savePost serialises.
        itemTouchHelper = new ItemTouchHelper(new ReorderTouchCallback(PostEditAct.this, 1));
        itemTouchHelper.attachToRecyclerView(binding.secondaryList);
        defaultEmojis = StudyRoomHelper.loadStickerDrawables(PostEditAct.this);

        // Two emoji sets are shown in two seven-column grids that share one touch listener; the
        // rl_default_emoji and rl_ymt_emoji branches in onClick switch which of the two grids is
        // visible.
        binding.primaryList.setLayoutManager(new GridLayoutManager(PostEditAct.this, 7));
        PostEditEmojiAdapter emojiAdapter = new PostEditEmojiAdapter(this, 0);
        binding.primaryList.setAdapter(emojiAdapter);
        ymtEmojis = StudyRoomHelper.loadEmojiDrawables(PostEditAct.this);

        binding.tertiaryList.setLayoutManager(new GridLayoutManager(PostEditAct.this, 7));
        PostEditEmojiAdapter emojiAdapter2 = new PostEditEmojiAdapter(this, 1);
        binding.tertiaryList.setAdapter(emojiAdapter2);

        EmojiGridTouchListener t = new EmojiGridTouchListener(2);
        binding.primaryList.setOnTouchListener(t);
        binding.tertiaryList.setOnTouchListener(t);

        binding.containerLayout.setOnClickListener(this);
        binding.emptyLayout.setOnClickListener(this);

        binding.leftImage.setOnClickListener(new PostEditClickListener(this, 0));

        // The content field gets this watcher here and a second one further down, so both receive
        // every later change to the content, including the draft restore.
        binding.bottomEditContent.addTextChangedListener(new TempSaveTextWatcher(2));

        binding.rightImage.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);


        uploadCallback = new PostEditTagCallback(this);
        //如果已经选择过标签
        if (tag != null) {
            binding.statusText.setText(tag.getTagName());
            binding.statusText.setTextColor(getResources().getColor(R.color.gray_757575));
        }

        postDao = AppDatabase.getInstance(PostEditAct.this).postDao();
        // Reloads the post from the database by local ID, so the fields below show the stored row
        // rather than the intent copy.
        post = postDao.findPostByLocalID(post.getLocalID());

        // A blank title or content leaves its field empty; otherwise "[name]" markup in the text
        // is rendered as emoji by applyEmojiToEditText.
        if (StudyRoomHelper.isNonBlankString(post.getTitle())) {
            binding.rightEditNote.setText(post.getTitle());
            StudyRoomHelper.applyEmojiToEditText(PostEditAct.this, binding.rightEditNote);
        }

        if (StudyRoomHelper.isNonBlankString(post.getContent())) {
            binding.bottomEditContent.setText(post.getContent());
            StudyRoomHelper.applyEmojiToEditText(PostEditAct.this, binding.bottomEditContent);
        }

        MultiTextWatcher watcher = new MultiTextWatcher(8, PostEditAct.this);
        binding.bottomEditContent.addTextChangedListener(watcher);

        // A saved draft applies only when its postLocalID equals this post's; it then replaces the
        // database content. Both content watchers are already attached, so they also see this
        // setText.
        String tempJson = StudyRoomHelper.getStringSetting("POST_TEMP_FOR_EDIT", "");
        if (StudyRoomHelper.isNonBlankString(tempJson)) {
            PostSaveTemp temp = TextHelper.fromJson(PostSaveTemp.class, tempJson);
            if (temp.getPostLocalID() == post.getLocalID()) {
                binding.bottomEditContent.setText(temp.getContent());
                StudyRoomHelper.applyEmojiToEditText(PostEditAct.this, binding.bottomEditContent);
            }
        }

        KeyboardListener.register(this, new CallbackAdapter(14, this));
    }

    public static final int INITIAL_VALUE = 0;


    /**
     * 保存帖子到本地数据库
     */
    public final synchronized void savePost() {
        // Synchronized, so two saves cannot interleave their writes to post. A blank title is
        // stored as null rather than as whitespace.
        String title = binding.rightEditNote.getText().toString();
        if (StudyRoomHelper.isNonBlankString(title)) {
            post.setTitle(title);
        } else {
            post.setTitle(null);
        }
        String content = binding.bottomEditContent.getText().toString();
        post.setContent(content);
        // An empty image list is stored as null rather than as serialized empty JSON.
        if (!selectedImages.isEmpty()) {
            String urls = GridImgUtil.toUrlJson(selectedImages);
            post.setImgList(urls);
        } else {
            post.setImgList(null);
        }
        // The tag only overrides tagID1 when one was chosen in this session; otherwise the stored
        // tag is kept.
        if (tag != null) {
            post.setTagID1(tag.getTagID());
        }
        // The post is flagged for sync before the update, so the stored row already carries the
        // flag when the push event is posted.
        post.setNeedUpdate(1);
        postDao.updatePost(post);

        WidgetHelper.notifyPostListWidget(this);
        EventBus.getDefault().post(new PostRefreshEvent());
        EventBus.getDefault().post(new PostUpdateEvent());
        EventBus.getDefault().post(new PushToServerEvent());
        // Clearing the draft after a successful save stops the next open of this post from
        // overwriting the saved content with stale draft text.
        StudyRoomHelper.putSettingValue("POST_TEMP_FOR_EDIT", "");
        StudyRoomHelper.showLongToast(PostEditAct.this, "保存成功");
    }

    @Override
    public final void onBackPressed() {
        // Back does not leave directly; it shows a confirm dialog whose choice is handled by
        // PostEditClickListener with code 1.
        StudyRoomHelper.showExitEditDialog(this, new PostEditClickListener(this, 1));
    }


    /**
     * Inserts "[name]" at the selection start without replacing any selected range, then
     * re-renders the field. For example, name "smile" at cursor 3 in "abcdef" gives
     * "abc[smile]def".
     */
    public final void insertEmoji(EditText edit, Emoji emojiText) {
        // 获取当前光标位置
        int cursorPosition = edit.getSelectionStart();
        Editable editable = edit.getText();
        editable.insert(cursorPosition, "[" + emojiText.getName() + "]");
        StudyRoomHelper.applyEmojiToEditText(PostEditAct.this, edit);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_send) {
            // Content is trimmed before the check, so whitespace-only content is refused; the
            // title may be empty.
            if (StudyRoomHelper.isNullOrBlank(binding.bottomEditContent.getText().toString().trim())) {
                //内容为空时提示并返回
                StudyRoomHelper.showShortToast(PostEditAct.this, "内容不能为空~");
                return;
            }
            if (isSaving) {
                StudyRoomHelper.showShortToast(PostEditAct.this, "保存中~");
                return;
            }
            isSaving = true;
            binding.progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.MULTIPLY);
            binding.progress.setVisibility(View.VISIBLE);

            // Only images that still count as local media need an upload; with none, the save is
            // synchronous and the screen closes at once.
            if (GridImgUtil.countLocalMedia(selectedImages) ==0) {
                //没有本地图片需要上传时直接保存
                savePost();
                finish();
            } else {

                //有本地图片时弹窗并上传所有图片
                uploadDialog = new MultiModeDialog(PostEditAct.this, "上传图片", "", true);
                uploadDialog.show();
                // The counter and URL map are reset before each batch, so results from an earlier
                // attempt cannot be mixed into this one.
                uploadCounter.set(0);
                uploadedUrls.clear();
                // The token arrives asynchronously through PostEditTagCallback; uploading cannot
                // start before a token exists.
                ImageUtils.requestQiniuToken(PostEditAct.this, new PostEditTagCallback(PostEditAct.this));
            }
        } else if (viewId == R.id.ll_switch_photo) {
            //切换到图片面板
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(binding.bottomEditContent);
        } else if (viewId == R.id.ll_switch_emoji) {
            binding.leftPanel.setVisibility(View.GONE);
            binding.bodyLayout.setVisibility(View.VISIBLE);
            CommonUtils.hideKeyboard(binding.bottomEditContent);
        } else if (viewId == R.id.rl_default_emoji) {
            binding.primaryList.setVisibility(View.VISIBLE);
            binding.tertiaryList.setVisibility(View.GONE);
        } else if (viewId == R.id.rl_ymt_emoji) {
            binding.primaryList.setVisibility(View.GONE);
            binding.tertiaryList.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_tag || viewId == R.id.tv_tag) {
            // Tag picker dialog; the chosen tag comes back through uploadCallback.
            PlanTagSelectFragment f = new PlanTagSelectFragment();
            f.tagHolder = uploadCallback;
            f.show(getSupportFragmentManager(), "");
        }

    }


    @Override
    public final void finish() {
        super.finish();
        // Applies the fade transition on every exit path, including the early finish when the user
        // is not logged in.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }



    /**
     * Passed to the image adapter in onCreate, so it is created during field initialisation,
     * before onCreate runs.
     */
    public final ActivityCallbackDispatcher actionDispatcher = new ActivityCallbackDispatcher(14, PostEditAct.this);

    //计数url上传线程的相应次数
    public final AtomicInteger uploadCounter = new AtomicInteger();
    /**
     * Filled during an upload batch and cleared before each new one.
     */
    public final HashMap uploadedUrls = new HashMap<>();

    /**
     * Walks selectedImages from index. Entries with no LocalMedia or a blank compress path are
     * skipped by recursing with index + 1. For example, with three entries where only index 2 is
     * local, a call with index 0 recurses twice and uploads entry 2. A single call starts at most
     * one upload.
     */
    public final void uploadImage(int index, String token) {
        if (index >= selectedImages.size()) {
            //所有图片处理完毕后回到主线程
            runOnUiThread(new ImagesUploadedRunnable(16, PostEditAct.this));
            return;
        }

        LocalMedia m = selectedImages.get(index).getLocalMedia();
        if (m == null || !StudyRoomHelper.isNonBlankString(m.getCompressPath())) {
            uploadImage(index + 1, token);
            return;
        }
        File file = new File(m.getCompressPath());

        PictureUploadHandler saver = new PictureUploadHandler(PostEditAct.this, index, token, 5);
        // Qiniu UploadOptions: no extra params, no mime type, CRC check off, CompositeHandler as
        // this index's progress handler, and no cancellation signal.
        UploadOptions options = new UploadOptions(null, null, false, new CompositeHandler(index, 8, PostEditAct.this), null);
        // Each upload gets a freshly generated key; the completion handler receives the index and
        // token.
        String key = ImageUtils.generateImageName();
        UploadManager uploadManager = ImageUtils.createUploadManager();
        uploadManager.put(file, key, token, saver, options);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog window from outliving its activity.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }


    /**
     * Opens the gallery for images only, with multiple selection in three columns. The cap is nine
     * minus the current count, e.g. four already chosen allows five more. Results go to
     * PictureResultListener.
     */
    public static void openImagePicker(PostEditAct activity) {
        PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
        pictureWindowAnimationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        pictureWindowAnimationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);

        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setImageSpanCount(3)
                .setMaxSelectNum(9 - activity.selectedImages.size())
                .forResult(new PictureResultListener(activity));
    }


    public static void insertEmojiIntoFocused(PostEditAct activity, Emoji emoji) {
        // Each field is checked on its own, so the emoji goes into whichever of the two currently
        // holds focus.
        if (activity.binding.rightEditNote.isFocused()) {
            activity.insertEmoji(activity.binding.rightEditNote, emoji);
        }
        if (activity.binding.bottomEditContent.isFocused()) {
            activity.insertEmoji(activity.binding.bottomEditContent, emoji);
        }
    }

    // 删除光标前的一个字符,若光标前是不超过6个字符的"[...]"表情则整体删除
    public static void deleteEmojiBeforeCursor(EditText editText) {
        // With the cursor at the very start there is nothing before it to delete.
        int cursorPosition = editText.getSelectionStart();
        if (cursorPosition <= 0) return;
        String str = editText.getText().toString();
        char c = str.charAt(cursorPosition - 1);
        // Any character other than ']' is deleted singly.
        if (c != ']') {
            editText.getEditableText().delete(cursorPosition - 1, cursorPosition);
            return;
        }

        String fullText = editText.getText().toString();
        if (TextUtils.isEmpty(fullText)) return;
        String textBeforeCursor = fullText.substring(0, cursorPosition);
        int startIndex = textBeforeCursor.lastIndexOf("[");
        if (startIndex != -1) {
            CharSequence charSequence = textBeforeCursor.subSequence(startIndex, cursorPosition);
            // The length counts both brackets, so at most four characters between them. For
            // example, "hi[abc]" with the cursor at 7 finds '[' at 2, length 5, and deletes
            // "[abc]", leaving "hi". "[abcdefg]" is too long, so only ']' is removed.
            if (charSequence.length() <= 6) {
                editText.getEditableText().delete(startIndex, cursorPosition);
                return;
            }
        }
        // Fallback when no '[' precedes the cursor or the bracketed span is longer than six
        // characters.
        editText.getEditableText().delete(cursorPosition - 1, cursorPosition);

    }
}
