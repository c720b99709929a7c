/*
 * Bottom-sheet dialog for choosing the bell played when a lock finishes, plus a VIP charge link.
 * The constructor builds the bell list and marks the stored choice as selected. It then wires the
 * adapter and click handlers, shows a low-volume tip, and registers a content observer on system
 * settings. dismiss unregisters that observer. When the dialog is opened from a non-activity
 * context, its window is switched to an overlay type so it can appear without an activity. The
 * volume tip checks the media stream or the ring stream, depending on the stored bell type.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.FragMatterBinding;
import app.handlers.MultiActionHandler;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

/**
 * 锁定完成铃声弹窗
 */
public final class LockBellDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * View binding inflated in the constructor; its root becomes the content view, and the casts
     * at each use give each child's widget type.
     */
    public final FragMatterBinding binding;

    /**
     * Registered in the constructor on the system settings URI including descendants; dismiss
     * unregisters it.
     */
    public final SettingsObserver volumeObserver;

    /**
     * Assigned only after the first updateVolumeTip call, so logVolumeAndRefresh, which reads this
     * field, must not run earlier in the constructor.
     */
    public final AudioManager audioManager;

    public final MixedListAdapter bellAdapter;

    /**
     * Backing list shared with the adapter; after construction at most one entry is selected, and
     * none if the stored name matches no entry.
     */
    public final ArrayList<LockBell> bells;

    /**
     * 点击开通VIP的事件监听
     */
    public final ActionListener vipListener;

    /**
     * @param context      Activity或者Service的Context
     * @param themeResId   主题
     * @param vipListener  开通VIP单击事件监听
     * @param isFromWindow 是否从非activity-Window展示出来的
     */
    public LockBellDialog(Context context, int themeResId, ActionListener vipListener, boolean isFromWindow) {
        super(context, themeResId);
        // Inflated with the dialog's own inflater before setContentView, because every later view
        // lookup goes through this binding.
        this.binding = FragMatterBinding.inflate(getLayoutInflater());
        this.vipListener = vipListener;
        setContentView((LinearLayout) binding.root);

        // A dialog shown from a Service has no activity window token, so it needs an overlay
        // window type. API 26 and above require TYPE_APPLICATION_OVERLAY, while older releases use
        // TYPE_SYSTEM_ALERT.
        if (isFromWindow && getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                //noinspection deprecation
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        bells = new ArrayList<>();
        // The true passed here is overwritten by the selection loop below, so the stored setting
        // alone decides which entry is selected.
        bells.add(new LockBell("默认", 1, R.raw.dingding, true));
        bells.add(new LockBell("点击提醒", 1, R.raw.app_click_1sec, false));
        bells.add(new LockBell("系统提醒", 1, R.raw.system_alert_1sec, false));
        bells.add(new LockBell("石头掉落", 1, R.raw.stone_falling_1sec, false));
        bells.add(new LockBell("泡泡", 1, R.raw.paopao_1sec, false));
        bells.add(new LockBell("叮~~", 2, R.raw.ding_2sec, false));
        bells.add(new LockBell("明亮钢琴", 2, R.raw.bright_piano_2sec, false));
        bells.add(new LockBell("短信", 2, R.raw.sms_2sec, false));
        bells.add(new LockBell("邮件提醒", 2, R.raw.email_2sec, false));
        bells.add(new LockBell("通知完成", 2, R.raw.notify_finished_2sec, false));
        bells.add(new LockBell("轻巧", 3, R.raw.sms_3sec, false));
        bells.add(new LockBell("计时器", 3, R.raw.time_3sec, false));
        bells.add(new LockBell("可爱卡通", 3, R.raw.cute_3sec, false));
        bells.add(new LockBell("简洁通知", 3, R.raw.notify_3sec, false));
        bells.add(new LockBell("轻快愉悦", 4, R.raw.simple_4sec, false));
        bells.add(new LockBell("管弦乐", 5, R.raw.orchestra_5sec, false));
        bells.add(new LockBell("下一章钢琴曲", 5, R.raw.next_chapter_piano_5se, false));
        bells.add(new LockBell("舒缓钢琴", 7, R.raw.paino_7sec, false));
        bells.add(new LockBell("喜剧电影", 9, R.raw.comedy_movie_9sec, false));
        bells.add(new LockBell("天鹅湖音乐盒", 12, R.raw.swan_lake_12sec, false));

        // Names are the match key. With no stored value the fallback "默认" selects the first entry,
        // while a stored name absent from the list leaves every entry unselected.
        String selectedBellName = StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_NAME", "默认");
        // Each entry is set explicitly, not just the match, which clears the default flag given to
        // the first entry.
        for (int i = 0; i < bells.size(); i++) {
            LockBell lockBell = bells.get(i);
            if (lockBell.getName().equals(selectedBellName)) {
                lockBell.setSelected(true);
            } else {
                lockBell.setSelected(false);
            }
        }

        // The adapter receives the same list instance, so selection changes it makes are visible
        // through bells.
        this.bellAdapter = new MixedListAdapter(getContext(), bells, new MultiActionHandler(21, this));
        ((RecyclerView) binding.bellList).setAdapter(bellAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) binding.bellList).setLayoutManager(layoutManager);
        ((LinearLayout) binding.backButton).setOnClickListener(this);
        // Only the VIP button's visibility depends on VIP state; both VIP click targets get
        // listeners either way.
        boolean isVipNow = StudyRoomHelper.isVipActive();
        if (isVipNow) {
            ((LinearLayout) binding.goToVipButton).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.goToVipButton).setVisibility(View.VISIBLE);
        }
        ((LinearLayout) binding.goToVipButton).setOnClickListener(this);
        ((TextView) binding.vipFlagText).setOnClickListener(this);
        // Works before audioManager is assigned because updateVolumeTip obtains its own
        // AudioManager.
        updateVolumeTip();
        // 注册监听铃声和多媒体音量改变的监听器
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // new Handler() binds to the looper of the thread running the constructor, which is where
        // observer callbacks are delivered.
        volumeObserver = new SettingsObserver(this, new Handler(), 0);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, volumeObserver);
        // Logs both stream volumes and refreshes the tip once more, now that audioManager is set.
        logVolumeAndRefresh();
    }

    @Override
    public final void dismiss() {
        // The observer is unregistered after the base dismissal, on every dismiss path including
        // the back and VIP clicks.
        super.dismiss();
        if (volumeObserver != null) {
            ContentResolver resolver = getContext().getContentResolver();
            resolver.unregisterContentObserver(volumeObserver);
        }
    }

    /**
     * 根据设置的铃声类型是铃音还是多媒体音乐，来显示对应的音量调整提示
     */
    public final void updateVolumeTip() {
        // A stored type of exactly "MUSIC" checks STREAM_MUSIC, and any other value checks
        // STREAM_RING. The tip shows when the chosen stream is at 0 or muted. For example, with
        // type "MUSIC" and media volume 0 the media message appears, whatever the ring volume is.
        Context context = getContext();
        String settingsString = StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_TYPE", "MUSIC");
        if (settingsString.equals("MUSIC")) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentMediaVolume == 0
                    || audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                ((LinearLayout) binding.volumeTipLayout).setVisibility(View.VISIBLE);
                ((AutofitTextView) binding.volumeTipText).setText("当前静音或音量过低，请调整音乐媒体音量");
                ((AutofitTextView) binding.tipHintText).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) binding.tipImage).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) binding.tipImage).setImageURI("http://img.app.example/tips_lock_bell_type.jpg");
            } else {
                ((LinearLayout) binding.volumeTipLayout).setVisibility(View.GONE);
                ((AutofitTextView) binding.tipHintText).setVisibility(View.GONE);
                ((SimpleDraweeView) binding.tipImage).setVisibility(View.GONE);
            }
        } else {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            if (currentRingVolume == 0
                    || audioManager.isStreamMute(AudioManager.STREAM_RING)) {
                ((LinearLayout) binding.volumeTipLayout).setVisibility(View.VISIBLE);
                ((AutofitTextView) binding.volumeTipText).setText("当前静音或音量过低，请调整电话铃声音量");
                ((AutofitTextView) binding.tipHintText).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) binding.tipImage).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) binding.tipImage).setImageURI("http://img.app.example/tips_lock_bell_type.jpg");
            } else {
                ((LinearLayout) binding.volumeTipLayout).setVisibility(View.GONE);
                ((AutofitTextView) binding.tipHintText).setVisibility(View.GONE);
                ((SimpleDraweeView) binding.tipImage).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 跳转到VIP开通页面
     */
    public final void openVipCharge() {
        // The application-wide flag is set before the activity starts.
        BaseApplication.getInstance().setInVipChargePage(true);
        Intent intent = new Intent(getContext(), VipChargeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when getContext() is not an Activity, as happens when
        // the dialog is opened from a Service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 打印当前铃声和媒体音量，并刷新音量提示
     */
    public final void logVolumeAndRefresh() {
        CommonUtils.logMessage("铃声音量: " + audioManager.getStreamVolume(AudioManager.STREAM_RING)
                + ", 媒体音量: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        updateVolumeTip();
    }

    @Override
    public final void onClick(View v) {
        // The back view dismisses; the VIP button and the VIP flag text share one path.
        int viewId = v.getId();
        if (viewId == R.id.ll_back) {
            dismiss();
        } else if (viewId == R.id.ll_go_to_vip || viewId == R.id.tv_vip_flag) {
            // Order: start the charge page, close the dialog, then notify the caller through
            // onSecondary.
            openVipCharge();
            dismiss();
            vipListener.onSecondary();
        }
    }

    @Override
    public final void onStart() {
        // Dimming is added after the base onStart; 0.3 darkens the content behind the sheet
        // lightly.
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setDimAmount(0.3f);
        }
    }
}
