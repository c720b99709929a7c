/*
 * Runs one debounced sync round for one of four sync helpers, chosen by kind: 0 is
 * LockRecordSyncUtil, 1 is PlanSyncUtil, 2 is PostSyncUtil and any other value is TaskSyncUtil.
 * Each branch takes that helper's lock and checks and updates its static pending-task slot,
 * running flag, queued flag and last-sync time. It then hands the work to that helper's executor
 * outside the lock.
 */
package com.zz.studyroom.utils;

import android.content.Context;

import androidx.activity.DispatchRunnable;

public final class ThrottledRunnable implements Runnable {
    public final int kind;

    public final Context context;

    public ThrottledRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (LockRecordSyncUtil.syncLock) {
                    // Only the runnable still stored as the pending task may act. If a newer one
                    // has replaced it, this stale run returns without touching the flags.
                    if (LockRecordSyncUtil.pendingSyncTask != this) {
                        return;
                    }
                    // The slot is cleared before the early returns, so the helper can schedule a
                    // fresh runnable even when this one does nothing.
                    LockRecordSyncUtil.pendingSyncTask = null;
                    // If a round is already running, the queued flag is left set so the request is
                    // not lost. If nothing is queued, there is nothing to do.
                    if (LockRecordSyncUtil.isPulling) {
                        return;
                    }
                    if (!LockRecordSyncUtil.isSyncQueued) {
                        return;
                    }
                    // The running flag, queued reset and timestamp are all set under the lock, so
                    // a concurrent scheduler sees one consistent state before the executor starts.
                    LockRecordSyncUtil.isPulling = true;
                    LockRecordSyncUtil.isSyncQueued = false;
                    LockRecordSyncUtil.lastSyncTime = System.currentTimeMillis();
                }
                LockRecordSyncUtil.syncExecutor.execute(new DispatchRunnable(29, this));
                return;

            case 1:
                synchronized (PlanSyncUtil.LOCK) {
                    if (PlanSyncUtil.scheduledTask != this) {
                        return;
                    }
                    PlanSyncUtil.scheduledTask = null;
                    if (PlanSyncUtil.syncing) {
                        return;
                    }
                    if (!PlanSyncUtil.queued) {
                        return;
                    }
                    PlanSyncUtil.syncing = true;
                    PlanSyncUtil.queued = false;
                    PlanSyncUtil.lastSyncTime = System.currentTimeMillis();
                }
                PlanSyncUtil.SINGLE_EXECUTOR.execute(new UiTaskRunnable(1, this));
                return;


            case 2:
                synchronized (PostSyncUtil.LOCK) {
                    if (PostSyncUtil.pendingRunnable != this) {
                        return;
                    }
                    PostSyncUtil.pendingRunnable = null;
                    // Same guard as the other branches; for this helper the running flag is the
                    // field named enabled.
                    if (PostSyncUtil.enabled) {
                        return;
                    }
                    if (!PostSyncUtil.syncPending) {
                        return;
                    }
                    PostSyncUtil.enabled = true;
                    PostSyncUtil.syncPending = false;
                    PostSyncUtil.lastScheduleTime = System.currentTimeMillis();
                }
                PostSyncUtil.EXECUTOR.execute(new UiTaskRunnable(2, this));
                return;

            default:
                synchronized (TaskSyncUtil.LOCK) {
                    if (TaskSyncUtil.pendingSync != this) {
                        return;
                    }
                    TaskSyncUtil.pendingSync = null;
                    if (TaskSyncUtil.syncing) {
                        return;
                    }
                    if (!TaskSyncUtil.syncQueued) {
                        return;
                    }
                    TaskSyncUtil.syncing = true;
                    TaskSyncUtil.syncQueued = false;
                    TaskSyncUtil.lastSyncTime = System.currentTimeMillis();
                }
                TaskSyncUtil.executor.execute(new UiTaskRunnable(3, this));
                return;
        }
    }
}
