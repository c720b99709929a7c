/*
 * Bottom sheet that lists the plan reminder bell sounds and warns when the device would not play
 * them audibly. The constructor builds a fixed list of LockBell entries, marks the one whose name
 * matches the stored setting, and binds them to a MixedListAdapter whose row actions go to an
 * ActionDispatcher. Between onStart and onStop a ContentObserver on system settings is registered.
 * refreshVolumeWarning shows or hides the warning views from the AudioManager's ringer mode and
 * notification stream state.
 */
package app.ui;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.FragMatterBinding;
import app.callback.ActionDispatcher;
import app.handlers.MultiActionHandler;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class PlanReminderBellDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final ArrayList<LockBell> bells = new ArrayList<>();
    public final MixedListAdapter bellAdapter;
    public final FragMatterBinding binding;
    public final AudioManager audioManager;
    public final MultiActionHandler planCallback;
    /**
     * Built with a main-looper Handler, so its change callbacks arrive on the UI thread.
     */
    public final SettingsObserver volumeObserver;
    /**
     * True only between a registration in onStart and the matching unregistration in onStop.
     */
    public boolean observing;

    public PlanReminderBellDialog(PlanSettingsAct planSettingsAct, MultiActionHandler multiActionHandler) {
        super(planSettingsAct, R.style.AppBottomSheetDialogTheme);
        FragMatterBinding viewHolder = FragMatterBinding.inflate(getLayoutInflater());
        this.binding = viewHolder;
        this.planCallback = multiActionHandler;
        // A null AudioManager is treated by refreshVolumeWarning as no warning.
        this.audioManager = (AudioManager) planSettingsAct.getSystemService("audio");
        this.volumeObserver = new SettingsObserver(this, new Handler(Looper.getMainLooper()), 1);
        setContentView((LinearLayout) viewHolder.root);
        ((LinearLayout) viewHolder.backLayout).setOnClickListener(this);
        ((LinearLayout) viewHolder.hiddenLayout).setVisibility(View.GONE);
        ((TextView) viewHolder.hintText).setVisibility(View.GONE);
        ((LinearLayout) viewHolder.volumeWarningLayout).setVisibility(View.GONE);
        ((AutofitTextView) viewHolder.volumeTipText).setVisibility(View.GONE);
        // Starts hidden with the other warning views and is shown only together with the volume
        // warning.
        SimpleDraweeView tipsImage = (SimpleDraweeView) viewHolder.tipsImage;
        tipsImage.setVisibility(View.GONE);
        tipsImage.setImageURI("http://images.example/tips_lock_bell_type.jpg");
        // Nineteen bells with distinct names, so at most one can equal the stored name and be
        // marked selected; a stored name matching none leaves every row unselected.
        addBell("点击提醒", 1, R.raw.app_click_1sec);
        addBell("系统提醒", 1, R.raw.system_alert_1sec);
        addBell("石头掉落", 1, R.raw.stone_falling_1sec);
        addBell("泡泡", 1, R.raw.paopao_1sec);
        addBell("叮~~", 2, R.raw.ding_2sec);
        addBell("明亮钢琴", 2, R.raw.bright_piano_2sec);
        addBell("短信", 2, R.raw.sms_2sec);
        addBell("邮件提醒", 2, R.raw.email_2sec);
        addBell("通知完成", 2, R.raw.notify_finished_2sec);
        addBell("轻巧", 3, R.raw.sms_3sec);
        addBell("计时器", 3, R.raw.time_3sec);
        addBell("可爱卡通", 3, R.raw.cute_3sec);
        addBell("简洁通知", 3, R.raw.notify_3sec);
        addBell("轻快愉悦", 4, R.raw.simple_4sec);
        addBell("管弦乐", 5, R.raw.orchestra_5sec);
        addBell("下一章钢琴曲", 5, R.raw.next_chapter_piano_5se);
        addBell("舒缓钢琴", 7, R.raw.paino_7sec);
        addBell("喜剧电影", 9, R.raw.comedy_movie_9sec);
        addBell("天鹅湖音乐盒", 12, R.raw.swan_lake_12sec);
        // Built after all addBell calls so the list it receives is complete.
        this.bellAdapter = new MixedListAdapter(getContext(), this.bells, new ActionDispatcher(28, this));
        RecyclerView bellList = (RecyclerView) viewHolder.bellList;
        bellList.setLayoutManager(new LinearLayoutManager(getContext()));
        bellList.setAdapter(this.bellAdapter);
    }

    /**
     * Appends a LockBell with the given name, second argument and raw resource id, flagged
     * selected when the name exactly equals the PLAN_REMINDER_BELL_NAME setting. With no stored
     * value, the default equals the name of the bell added at 下一章钢琴曲. The setting is read again on
     * each call.
     */
    public final void addBell(String str, int i, int i2) {
        int defaultSoundResId = NotificationHelper.defaultSoundResId;
        boolean equals = str.equals(StudyRoomHelper.getStringSetting("PLAN_REMINDER_BELL_NAME", "下一章钢琴曲"));
        LockBell lockBell = new LockBell(str, i, i2, equals);
        this.bells.add(lockBell);
    }

    /**
     * Vibrate or silent mode shows the warning even when the notification volume is above
     * zero.
     */
    public final void refreshVolumeWarning() {
        // The condition groups as null || (normal && volume != 0 && not muted). For example, a
        // normal ringer with notification volume 0 shows the warning, and so does a muted stream
        // at any volume.
        FragMatterBinding viewHolder = this.binding;
        // 响铃模式为正常且通知音量不为0、未静音时隐藏提示
        if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0 && !audioManager.isStreamMute(AudioManager.STREAM_NOTIFICATION)) {
            ((LinearLayout) viewHolder.volumeWarningLayout).setVisibility(View.GONE);
            ((AutofitTextView) viewHolder.volumeTipText).setVisibility(View.GONE);
            ((SimpleDraweeView) viewHolder.tipsImage).setVisibility(View.GONE);
        } else {
            ((AutofitTextView) viewHolder.warningText).setText("当前静音或通知音量为0，请调高通知/铃声音量");
            ((LinearLayout) viewHolder.volumeWarningLayout).setVisibility(View.VISIBLE);
            ((AutofitTextView) viewHolder.volumeTipText).setVisibility(View.VISIBLE);
            ((SimpleDraweeView) viewHolder.tipsImage).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the back row is handled; dismissing stops the dialog, which runs onStop and
        // unregisters the observer.
        if (view.getId() == R.id.ll_back) {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guard stops a repeated onStart from registering the observer twice. Passing true
        // also reports changes under descendant URIs of Settings.System.
        if (!this.observing) {
            getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);
            this.observing = true;
        }
        // Refreshed on every start so the warning reflects volume changes made while the sheet was
        // stopped.
        refreshVolumeWarning();
    }

    @Override
    public final void onStop() {
        if (this.observing) {
            getContext().getContentResolver().unregisterContentObserver(this.volumeObserver);
            this.observing = false;
        }
        super.onStop();
    }
}
