package com.zz.studyroom.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.activity.WidgetRefreshAct;
import com.zz.studyroom.utils.StudyRoomHelper;

import d2.m_2;
import d2.n_2;

public class AlwaysWorker extends Worker {

    public final Context context;

    public AlwaysWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @Override
    public final m_2 g() {
        if (!StudyRoomHelper.canLaunchFromBackground()) {
            return n_2.a();
        }

        Intent intent = new Intent(context, WidgetRefreshAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        return n_2.a();
    }
}
