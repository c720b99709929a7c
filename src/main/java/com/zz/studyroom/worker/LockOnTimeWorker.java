/*
 * A WorkManager task that opens the main activity with two integer extras, both set to 1, when the
 * helper allows a launch from the background. It returns success whether or not the activity was
 * started.
 */
package com.zz.studyroom.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.utils.StudyRoomHelper;


public class LockOnTimeWorker extends Worker {

    public LockOnTimeWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        if (StudyRoomHelper.canLaunchFromBackground()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // The application context has no activity task of its own, so the launch needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // Both keys go into one Bundle attached to the intent, so the started activity finds
            // them together in its extras.
            bundle.putInt("WIDGET_BUNDLE_LOCK_GRID", 1);
            bundle.putInt("LOCK_GRID_BTN_INDEX", 1);
            intent.putExtras(bundle);

            getApplicationContext().startActivity(intent);
        }

        return Result.success();
    }
}
