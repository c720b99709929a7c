/*
 * A WorkManager task that opens the widget-refresh activity in a new task when the helper allows a
 * launch from the background. It reports success either way, so WorkManager never retries it.
 */
package com.zz.studyroom.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.activity.WidgetRefreshAct;
import com.zz.studyroom.utils.StudyRoomHelper;


public class AlwaysWorker extends Worker {

    public final Context context;

    public AlwaysWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @Override
    public final Result doWork() {
        if (!StudyRoomHelper.canLaunchFromBackground()) {
            return Result.success();
        }

        Intent intent = new Intent(context, WidgetRefreshAct.class);
        // The new-task flag is needed because the activity is started from the worker's context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        return Result.success();
    }
}
