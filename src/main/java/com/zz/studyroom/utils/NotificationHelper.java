/*
 * Builds and posts the app's notifications for finished lock timers, plan reminders and task
 * reminders, and opens the system notification settings page. Each show method prepares a title,
 * content and a PendingIntent for a target screen, then hands off to showNotification.
 * showNotification registers the channel on Android 8.0+ and posts through
 * NotificationManagerCompat. The reminder bell comes from a stored setting that is checked to be a
 * raw resource, and it is applied through the PLAN channel or, on older releases, directly on the
 * notification. The notification id doubles as the PendingIntent request code.
 */
package com.zz.studyroom.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockFinishedAct;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;

import java.util.Random;

public abstract class NotificationHelper {

    /**
     * Fallback bell, used when the stored bell setting is missing or does not name a raw resource.
     */
    public static final int defaultSoundResId = R.raw.next_chapter_piano_5se;
    // Read by LockingFlipService and LockFinishedAct; nothing depends on their values.
    public static int notifyId;
    public static int state;

    /**
     * Every channel is created at high importance with lights on; PLAN gets the configurable bell,
     * VIP_CHANNEL_ID and LOCK_FINISHED are silenced, and any other id, such as TASK, keeps the
     * system default sound.
     */
    public static NotificationChannel createChannel(Context context, String channelId, final String channelName) {
        //创建NotificationChannel
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);

        if (channelId.equals("PLAN")) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri soundUri = getReminderSoundUri(context);
            channel.setSound(soundUri, attributes);
        }
        else if (channelId.equals("VIP_CHANNEL_ID") || channelId.equals("LOCK_FINISHED")) {
            channel.setSound(null, null);
        }

        return channel;
    }

    public static Uri getReminderSoundUri(Context context) {
        int resId = StudyRoomHelper.getIntSetting("PLAN_REMINDER_BELL_RES_ID", defaultSoundResId);
        // A stored id that no longer exists makes getResourceTypeName throw, and one that exists
        // but is, say, a drawable fails the raw check; both cases fall back to the default bell.
        try {
            String rawResourceTypeName =  context.getResources().getResourceTypeName(resId);

            if (!"raw".equals(rawResourceTypeName)) //不是raw资源时使用默认铃声
                resId = defaultSoundResId;
        } catch (Exception e) {
            resId = defaultSoundResId;
        }

        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showNotification(Context context, String title, String content, PendingIntent pendingIntent,
                                        String channelId, String channelName, int notificationId) {
        // A null context posts nothing and raises no error.
        if(context == null)
            return ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取通知管理器对象
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                NotificationChannel channel = createChannel(context, channelId, channelName);
                // The channel is registered before each post, but registering an id that already
                // exists does not change its sound, so the bell read here only takes effect when
                // the channel is first created.
                notificationManager.createNotificationChannel(channel);
            }
        }

        //创建通知对象Builder构造器，设置icon，内容Content，标题title：
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notify_plan)  //设置通知的图标
                .setVibrate(new long[] { 1000, 500, 2000 })  //震动
                .setPriority(NotificationCompat.PRIORITY_MAX) //设置通知的优先级
                .setAutoCancel(true) //点击后自动消失
                .setContentIntent(pendingIntent);

        // Before Android 8.0 there are no channels, so the bell must be set on the notification
        // itself, and only for plan reminders.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O && channelId.equals("PLAN")) {
            //低版本没有渠道，直接给通知设置提醒铃声
            Uri ringtoneUri = getReminderSoundUri(context);
            builder.setSound(ringtoneUri);
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Notification notification = builder.build();
        // Posting with an id that is still shown replaces that notification rather than adding
        // another.
        notificationManagerCompat.notify(notificationId, notification);
    }

    public static void showLockFinishedNotification(Context context, LockRecord lockRecord) {
        if(context == null)
            return ;

        String title = "计时已完成";
        if(!StudyRoomHelper.isNullOrBlank(lockRecord.getTitle()))
            title = lockRecord.getTitle() + " 计时已完成";

        // A count-up record (count type 1) that reached 540 minutes hit the nine-hour cap, so the
        // title reports the cap instead of the record's title.
        if (lockRecord.getCountType().intValue() == 1 && lockRecord.getLockMinute() == 9*60) {//正计时最长只能9小时
            title = "正计时最长只能" + 9*60 + "分钟";
        }

        String content = CommonUtils.formatDateTime(lockRecord.getStartTime())
                + " - " + CommonUtils.formatDateTime(lockRecord.getEndTime())
                + "  " + lockRecord.getLockMinute() + "分钟";

        int flags = StudyRoomHelper.getPendingIntentFlags();

        //点击后的跳转
        Intent intent = new Intent(context, LockFinishedAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOCK_RECORD", lockRecord);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        // A random code from 0 to 99 serves as both request code and notification id, so two
        // finished timers that draw the same number share one notification and the newer replaces
        // the older.
        int notificationCode = new Random().nextInt(100);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, intent, flags);
        showNotification(context, title, content, pendingIntent, "LOCK_FINISHED",
                "计时完成提醒（可开悬浮通知）", notificationCode);
    }

    public static void showPlanNotification(Context context, Plan plan, boolean isClickAlwaysOpenApp) {
        if(context == null)
            return ;

        String title = plan.getTitle();
        if(StudyRoomHelper.isNullOrBlank(title))
            title = "";

        String content = plan.getContent();
        if(StudyRoomHelper.isNullOrBlank(content))
            content = "";

        int flags = StudyRoomHelper.getPendingIntentFlags();

        //点击后的跳转
        Intent intent = new Intent(context, PlanEditAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PLAN", plan);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        // Using the plan's local id keeps one notification and one PendingIntent per plan; a
        // repeat reminder for the same plan replaces the earlier one.
        int notificationCode = plan.getLocalID().intValue();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, intent, flags);

        // With isClickAlwaysOpenApp set, the tap carries a bare Intent with no target instead of
        // the plan editor intent.
        showNotification(context, title, content,
                isClickAlwaysOpenApp ? PendingIntent.getActivity(context, notificationCode, new Intent(), flags) : pendingIntent,
                "PLAN", "清单提醒(点击开启 悬浮/横幅通知、锁屏通知，功能更完善)", notificationCode);
    }

    public static void showTaskNotification(Context context, Task task, boolean isInactive, boolean isClickAlwaysOpenApp) {
        if(context == null)
            return ;

        String title = task.getTitle();
        if(StudyRoomHelper.isNullOrBlank(title))
            title = "";

        String content = task.getContent();
        if(StudyRoomHelper.isNullOrBlank(content))
            content = "";

        // Only the inactivity reminder reads the task's latest check-in from the database, and it
        // does so on the calling thread.
        if (isInactive) {
            //提醒距上次打卡已过多久
            TaskRecord lastTaskRecord =  AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDOrderClickTime(task.getId());
            // Without a previous check-in that has a click time, the plain title and content are
            // kept.
            if (lastTaskRecord != null && lastTaskRecord.getClickTime() != null) {
                // Adds 100*60 to the difference between now and the last click time before
                // formatting; for example, a difference of 3,600,000 gives 3,606,000.
                long batchRefreshLockStateDiffMinute = (CommonUtils.currentTimeMillis() - lastTaskRecord.getClickTime() + 100*60 ) ;
                content =  "距上次已 " + CommonUtils.formatDuration(batchRefreshLockStateDiffMinute);
                title = title + " - 多久未打卡提醒";
            }

        }

        int flags = StudyRoomHelper.getPendingIntentFlags();

        //点击后的跳转
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TASK", task);
        intent.putExtras(bundle);
        // The task's local id keys both the notification and the PendingIntent, so each task has
        // one notification slot.
        int notificationCode = task.getLocalID();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, intent, flags);

        showNotification(context, title, content,
                isClickAlwaysOpenApp ? PendingIntent.getActivity(context, notificationCode, new Intent(), flags) : pendingIntent,
                "TASK", "项目提醒", notificationCode);
    }

    /** 打开本应用的通知设置 */
    public static void openNotificationSettings(Context context) {
        // Both branches open the same settings action; Android 8.0+ names the app with
        // EXTRA_APP_PACKAGE, while older releases get the app_package and app_uid extras.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }
}
