/*
 * Lets the user invite others to a study room by copying the room ID or an editable invite text,
 * or by handing that text to other apps. onCreate marks the window secure, looks up each required
 * view and the two included share panels, and builds the binding. It then reads the Room from the
 * "ROOM" extra and fills the invite field with a fixed sentence ending in the room ID. onClick
 * routes every button. Most branches first copy the invite text through copyInviteText, then try
 * to open a target package, show a hint, or pass the text to a generic share. The two direct-share
 * branches send an explicit ACTION_SEND to a fixed component instead. Every branch except back
 * ends by logging an analytics event through MobclickAgent.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SharedViewHolder;
import androidx.work.impl.SharedViewBinding;

import views.ViewFinder;

import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import statusbar.StatusBarUtils;

import panels.ViewShareZhihuTiebaBinding;

public class ShareRoomActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Filled once in onCreate from the root, the invite field, the back button, both share panels,
     * the two copy buttons and the title; the click handlers read the invite text through it.
     */
    public SharedViewBinding binding;
    /**
     * Taken from the "ROOM" extra; its room ID is copied on request and built into the invite
     * text.
     */
    public Room room;

    /**
     * Copies whatever the invite field holds right now, including user edits, as plain text; any
     * exception from the clipboard service is caught and shown as a copy-failed toast instead of
     * propagating.
     */
    public final void copyInviteText() {
        try {
            String content = ((EditText) binding.b).getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) ShareRoomActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the fixed "Label"; what gets pasted is the text alone.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content));
            AppUtils.showLongToast(ShareRoomActivity.this, "已复制邀请语");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showLongToast(ShareRoomActivity.this, "复制失败");
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_copy_room_id) {
            try {
                ClipboardManager clipboardManager = (ClipboardManager) ShareRoomActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The empty-string concatenation turns the room ID into text for the clip, and the
                // toast repeats the same ID.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", "" + room.getRoomID()));
                AppUtils.showLongToast(ShareRoomActivity.this, "已复制自习室号 " + room.getRoomID());
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(ShareRoomActivity.this, "复制失败");
            }
            // Logged even when the copy failed, because it sits outside the try.
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_COPY");
        } else if (id == R.id.tv_copy) {
            copyInviteText();
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_COPY");
        } else if (id == R.id.ll_share_zhihu) {
            // From here on most branches copy the invite text first, so the user can paste it once
            // the other app is open.
            copyInviteText();
            AppUtils.openAppIfInstalled(ShareRoomActivity.this,"com.zhihu.android");
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_ZHIHU");
        } else if (id == R.id.ll_share_tieba) {
            copyInviteText();
            // Launches the first package directly when it is installed; otherwise a second package
            // name is handed to openAppIfInstalled.
            if (AppUtils.isPackageInstalled(ShareRoomActivity.this,"com.baidu.tieba")) {
                AppUtils.launchAppByPackage(ShareRoomActivity.this,"com.baidu.tieba");
            } else {
                AppUtils.openAppIfInstalled(ShareRoomActivity.this,"com.baidu.tieba_mini");
            }
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_TIEBA");
        } else if (id == R.id.ll_share_xiaohongshu) {
            copyInviteText();
            AppUtils.openAppIfInstalled(ShareRoomActivity.this,"com.xingin.xhs");
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_TIEBA");
        } else if (id == R.id.ll_share_douban) {
            copyInviteText();
            AppUtils.openAppIfInstalled(ShareRoomActivity.this,"com.douban.frodo");
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_TIEBA");
        } else if (id == R.id.ll_share_other_app) {
            copyInviteText();
            String content = ((EditText) binding.b).getText().toString();
            // The text is both on the clipboard, from the copy just above, and passed to
            // CommonUtils.shareText with a fixed title.
            CommonUtils.shareText(ShareRoomActivity.this, "分享邀请加入自习室", content);
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_OTHER_APP");
        } else if (id == R.id.ll_share_wx) {
            // This branch does not copy to the clipboard; the text goes only into the explicit
            // intent, which is why the failure toast asks the user to copy and paste by hand.
            String shareContent = ((EditText) binding.b).getText().toString();
            try {
                if (AppUtils.hasInstalledPackage(ShareRoomActivity.this, "com.tencent.mm")) {
                    Intent intent = new Intent();
                    // An explicit component skips the system chooser; if that activity cannot be
                    // started, startActivity throws and the catch shows the fallback toast.
                    intent.setComponent(new  ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    // The description extra repeats the text, or holds an empty string when the
                    // field is empty.
                    intent.putExtra("Kdescription", TextUtils.isEmpty(shareContent) ? "" : shareContent);
                    // FLAG_ACTIVITY_NEW_TASK starts the target activity in a new task rather than
                    // on top of this activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShareRoomActivity.this, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                AppUtils.showLongToast(ShareRoomActivity.this, "分享失败，请复制邀请语，打开微信粘贴");
            }
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_WX");
        } else if (id == R.id.ll_share_pengyou) {
            // No intent is sent here: the text is copied and a toast tells the user to open the
            // target and paste manually; the next branch works the same way.
            copyInviteText();
            AppUtils.showLongToast(ShareRoomActivity.this, "请复制后，手动打开朋友圈分享");
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_PENGYOU");
        } else if (id == R.id.ll_share_zone) {
            copyInviteText();
            AppUtils.showLongToast(ShareRoomActivity.this, "请复制后，手动打开QQ空间分享");
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_ZONE");
        } else if (id == R.id.ll_share_qq) {
            // Same pattern as the earlier direct branch, but this intent also sets the plain-text
            // MIME type and a subject before targeting a fixed component.
            String shareContent = ((EditText) binding.b).getText().toString();
            try {
                if (AppUtils.hasInstalledPackage(ShareRoomActivity.this, "com.tencent.mobileqq")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(comp);
                    startActivity(intent);
                } else {
                    AppUtils.showLongToast(ShareRoomActivity.this, "您需要安装QQ客户端");
                }
            } catch (Exception e) {
                AppUtils.showLongToast(ShareRoomActivity.this, "分享失败，请复制邀请语，打开QQ粘贴");

            }
            MobclickAgent.onEvent(ShareRoomActivity.this, "ROOM_SHARE_TO_QQ");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings and blanks
        // it in the recent-apps preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.act_share_room, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int viewId = R.id.edit_invite;
        EditText editInvite = (EditText) ViewFinder.findChildView(viewId, view);
        if (editInvite != null) {
            viewId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildView(viewId, view);
            if (ivBack != null) {
                viewId = R.id.layout_share_qq_wx;
                View layoutShareQqWx = ViewFinder.findChildView(viewId, view);
                if (layoutShareQqWx != null) {
                    // The included panel is bound from its own root, so its inner views are looked
                    // up inside it rather than here; the second panel below is handled the same
                    // way.
                    SharedViewHolder shareQqWx = SharedViewHolder.bindSharePanel(layoutShareQqWx);
                    viewId = R.id.layout_share_zhihu_tieba;
                    View layoutShareZhihuTieba = ViewFinder.findChildView(viewId, view);
                    if (layoutShareZhihuTieba != null) {
                        ViewShareZhihuTiebaBinding shareZhihuTieba = ViewShareZhihuTiebaBinding.bind(layoutShareZhihuTieba);
                        viewId = R.id.tv_copy;
                        TextView tvCopy = (TextView) ViewFinder.findChildView(viewId, view);
                        if (tvCopy != null) {
                            viewId = R.id.tv_copy_room_id;
                            TextView tvCopyRoomId = (TextView) ViewFinder.findChildView(viewId, view);
                            if (tvCopyRoomId != null) {
                                viewId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewFinder.findChildView(viewId, view);
                                if (tvTitle != null) {
                                    // Reached only when all seven lookups returned non-null views.
                                    binding = new SharedViewBinding((LinearLayout) view, editInvite, ivBack, shareQqWx,
                                            shareZhihuTieba, tvCopy, tvCopyRoomId, tvTitle);
                                    // Extras may be absent, in which case room keeps its null
                                    // value.
                                    Bundle bundle = getIntent().getExtras();
                                    if (bundle != null) {
                                        room = (Room) bundle.getSerializable("ROOM");
                                    }
                                    // After the root is shown, every option in both panels and the
                                    // two copy buttons get this activity as click listener, and
                                    // the invite field is prefilled with the room ID.
                                    setContentView((LinearLayout) binding.a);
                                    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                                    StatusBarUtils.setLightMode(ShareRoomActivity.this);
                                    ((ImageView) binding.c).setOnClickListener(this);
                                    ((TextView) binding.h).setText("邀请加入自习室");
                                    ((TextView) binding.g).setOnClickListener(this);
                                    ((TextView) binding.f).setOnClickListener(this);
                                    ((ViewShareZhihuTiebaBinding) binding.e).thirdOption.setOnClickListener(this);
                                    ((ViewShareZhihuTiebaBinding) binding.e).fifthOption.setOnClickListener(this);
                                    ((ViewShareZhihuTiebaBinding) binding.e).fourthOption.setOnClickListener(this);
                                    ((ViewShareZhihuTiebaBinding) binding.e).firstOption.setOnClickListener(this);
                                    ((ViewShareZhihuTiebaBinding) binding.e).secondOption.setOnClickListener(this);
                                    ((LinearLayout) ((SharedViewHolder) binding.d).d).setOnClickListener(this);
                                    ((LinearLayout) ((SharedViewHolder) binding.d).e).setOnClickListener(this);
                                    ((LinearLayout) ((SharedViewHolder) binding.d).f).setOnClickListener(this);
                                    ((LinearLayout) ((SharedViewHolder) binding.d).g).setOnClickListener(this);
                                    ((TextView) ((SharedViewHolder) binding.d).c).setText("邀请好友");
                                    ((EditText) binding.b).setText("在清单自习室App搜下自习室号加入，这是我的自习室号：" + room.getRoomID());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the ID of the first lookup that returned null, and the exception
        // reports it by resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
