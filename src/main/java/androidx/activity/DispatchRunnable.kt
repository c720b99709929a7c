/*
 * Runs one of many small jobs on one Runnable, picking the job by the integer kind in run() and
 * applying it to target, which each branch casts to the type it expects; a kind paired with the
 * wrong target fails with ClassCastException. Most branches are one-shot UI or data refreshes.
 * Kinds 2, 8 and 12 keep going: kind 2 re-posts itself each animation frame, kind 8 loops over a
 * task queue and resubmits itself after a failure, and kind 12 submits a new kind-12 runnable when
 * more work is pending. Shared state is read and cleared under the owning object's lock, and the
 * slow work runs outside it.
 */
package androidx.activity

import org.greenrobot.eventbus.EventBus

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.ToolbarActionBarState
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompatImplHolder
import androidx.preference.PreferenceFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar
import com.facebook.imagepipeline.producers.EncodedImageJobScheduler
import com.google.android.material.textfield.TextInputLayout
import com.haibin.calendarview.CalendarView
import com.suke.widget.SwitchButton
import com.zz.studyroom.adapter.TaskRunnable
import com.zz.studyroom.adapter.PlanDragAdapter
import com.zz.studyroom.adapter.TaskActionClickListener
import com.zz.studyroom.adapter.TaskAdapter
import com.zz.studyroom.adapter.TaskClickListener
import com.zz.studyroom.adapter.TaskSquareAdapter
import com.zz.studyroom.bean.Task
import com.zz.studyroom.bean.User
import com.fenvevex.event.TaskRefreshEvent
import com.fenvevex.event.UpdateLockRecordEvent
import com.fenvevex.event.UpdateTaskRecordEvent
import com.zz.studyroom.fragment.CounterFragment
import com.zz.studyroom.fragment.PlanFragment
import com.zz.studyroom.fragment.LockStatFragment
import com.zz.studyroom.fragment.TaskFragment
import com.zz.studyroom.fragment.TaskStatFragment
import com.zz.studyroom.fragment.LockRecordsFragment
import com.zz.studyroom.fragment.WallpaperWeekFragment
import com.zz.studyroom.utils.TaskSyncUtil
import com.zz.studyroom.utils.ThrottledRunnable
import com.zz.studyroom.utils.LockRecordSyncUtil
import com.zz.studyroom.utils.StudyRoomHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level

/**
 * Runnable whose work is chosen by [kind]; [target] is the object the work runs on.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    // Runs queued tasks until the queue is empty; on failure the runner is rescheduled.
    private fun drainQueue() {
        // Serves kind 8. The loop has no exit of its own: it returns only when nextTask() yields
        // null. nextTask() is read while holding the runner's monitor, so two threads draining the
        // same runner never take the same task.
        while (true) {
            val runner = target as app.taskrunner.TaskRunner
            val task: app.taskrunner.QueuedTask = synchronized(runner) { runner.nextTask() } ?: return
            val queue = task.queue!!
            val currentRunner = target as app.taskrunner.TaskRunner
            val loggable = app.taskrunner.TaskRunner.logger.isLoggable(Level.FINE)
            // startNanos is read only when loggable is true, so the -1 set in the else branch
            // never reaches a duration.
            val startNanos: Long
            if (loggable) {
                queue.taskRunner.backend
                startNanos = System.nanoTime()
                app.taskrunner.TaskLog.log(task, queue, "starting")
            } else {
                startNanos = -1L
            }
            // If a task throws, this same runnable is handed to the backend executor before the
            // throwable is rethrown. Another thread then keeps draining the queue while this
            // thread unwinds. The finally block still logs the failed run's duration.
            try {
                app.taskrunner.TaskRunner.runTask(currentRunner, task)
            } catch (th: Throwable) {
                try {
                    (currentRunner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw th
                } finally {
                    if (loggable) {
                        queue.taskRunner.backend
                        app.taskrunner.TaskLog.log(task, queue, "failed a run in " + app.taskrunner.TaskLog.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            // This point is reached only after runTask returns normally; a thrown task leaves the
            // loop through the rethrow above.
            if (loggable) {
                queue.taskRunner.backend
                app.taskrunner.TaskLog.log(task, queue, "finished run in " + app.taskrunner.TaskLog.formatDuration(System.nanoTime() - startNanos))
            }
        }
    }

    /**
     * Serves kind 12. It takes the stored image and status under the scheduler's monitor and
     * clears them, along with queued, so a result stored after this point is kept for the next run
     * rather than overwritten. Delivery then happens outside the lock.
     */
    private fun flushPending() {
        val consumer = target as EncodedImageJobScheduler
        val reference: com.facebook.imagepipeline.image.EncodedImage?
        val status: Int
        synchronized(consumer) {
            reference = consumer.encodedImage
            status = consumer.status
            consumer.encodedImage = null
            consumer.queued = false
        }
        // An invalid reference, such as one already cleared by an earlier run, skips delivery
        // entirely. Reference and status were copied together, so they always belong to the same
        // stored result.
        if (com.facebook.imagepipeline.image.EncodedImage.isValid(reference)) {
            try {
                // closeSafely in the finally block releases the image even when deliver throws.
                EncodedImageJobScheduler.deliver(consumer, reference, status)
            } finally {
                com.facebook.imagepipeline.image.EncodedImage.closeSafely(reference)
            }
        }
        val scheduler = target as EncodedImageJobScheduler
        val rescheduled: Boolean
        // Clearing running and asking requeueIfPending whether to reschedule happen under one lock, so
        // a result stored in between cannot be skipped. The new run is submitted outside the lock.
        synchronized(scheduler) {
            scheduler.running = false
            rescheduled = scheduler.requeueIfPending()
        }
        // The follow-up job is a new kind-12 DispatchRunnable, so the same flush-and-check cycle
        // repeats until requeueIfPending returns false.
        if (rescheduled) {
            (scheduler.executors.executor as ExecutorService).execute(DispatchRunnable(12, scheduler))
        }
    }

    /**
     * Reads the ids of rows flagged invalidated = 1 from room_table_modification_log and returns
     * them as a set, so duplicate ids collapse to one entry. Kind 6 calls it inside a write
     * transaction, which ties the read and the cleanup update to the same commit.
     */
    fun queryInvalidatedTables(): Set<Int> {
        val tracker = target as androidx.room.InvalidationLogTracker
        val invalidatedTableIds = buildSet {
            // The first column of each row is read as the table id; a query with no matching rows
            // yields an empty set.
            tracker.database.query(androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was found. A null cleanupStatement
        // makes checkNotNull throw IllegalStateException, which kind 6 catches, logs and turns
        // into an empty set.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull((target as androidx.room.InvalidationLogTracker).cleanupStatement)
            val statement = (target as androidx.room.InvalidationLogTracker).cleanupStatement
            requireNotNull(statement)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    /**
     * Dispatches on kind; kinds above 28, and any other value not listed, fall to the else branch,
     * which casts target to ThrottledRunnable.
     */
    override fun run() {
        when (this.kind) {
            // Kind 0 calls onBackPressed and swallows only two failures, each matched by its exact
            // message text.
            0 -> {
                try {
                    (this.target as ComponentActivity).onBackPressed()
                } catch (th: IllegalStateException) {
                    // An IllegalStateException with any other message, or with a null message, is
                    // rethrown.
                    if (!TextUtils.equals(th.message, "Can not perform this action after onSaveInstanceState")) {
                        throw th
                    }
                } catch (th: NullPointerException) {
                    if (!TextUtils.equals(
                            th.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw th
                    }
                }
            }
            // Kind 1 rebuilds the panel menu from scratch through the window callback.
            1 -> {
                val actionBar = this.target as ToolbarActionBarState
                val callback = actionBar.windowCallback
                val menu: Menu = actionBar.getMenu()
                val menuBuilder: MenuBuilder? =
                    if (menu is MenuBuilder) menu else null
                // Item-change dispatch is paused while the menu is cleared and refilled. The
                // finally block resumes it even if a callback throws. When the menu is not a
                // MenuBuilder, both calls are skipped.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // Because of short-circuiting, onPreparePanel is called only after
                    // onCreatePanelMenu returns true. If either call returns false, the menu is
                    // left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }
            // Kind 2 does nothing once animating is false. Because it re-posts itself only in the
            // else branch below, setting animating to false ends the frame loop.
            2 -> {
                val helper = this.target as androidx.core.widget.ListAutoScroller
                if (helper.animating) {
                    val scroller = helper.ramp
                    // The first frame after a start sets the start time and the last-frame time to
                    // now and clears stopTime, so the first delta is measured from this frame.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.lastFrameTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling stops once the ramp-down that began at stopTime has lasted longer than rampDownDuration
                    // ms, or when canTargetScroll() reports nothing left to scroll.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.canTargetScroll()) {
                        helper.animating = false
                    } else {
                        val targetView = helper.target
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val eventTime = SystemClock.uptimeMillis()
                            // The cancel event is sent only once per scroll, so the target view drops its ongoing touch handling.
                            val cancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // The needsReset path sets lastFrameTime before this check, so the
                        // exception is thrown only if scrolling reaches here without that first
                        // reset.
                        if (scroller.lastFrameTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(now)
                        // elapsed is measured from the previous frame, and lastFrameTime is
                        // advanced straight away, so each frame's delta covers only its own
                        // interval.
                        val elapsed = now - scroller.lastFrameTime
                        scroller.lastFrameTime = now
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1, and peaks at 1 when v =
                        // 0.5. For example, elapsed 16 ms, v = 0.5 and velocity = 2 give a delta of 16 *
                        // 1 * 2 = 32.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()
                        helper.list.scrollListBy(delta)
                        ViewCompatImplHolder.impl
                        // The runnable re-posts itself every animation frame while animating stays true.
                        targetView.postOnAnimation(this)
                    }
                }
            }
            // Kind 3 swaps pendingData for NOT_SET under dataLock and then applies the old value
            // outside the lock. A value posted after the swap stays pending for a later run.
            3 -> {
                val liveData = this.target as androidx.lifecycle.PendingValueLiveData
                val pendingValue: Any?
                synchronized(liveData.dataLock) {
                    pendingValue = liveData.pendingData
                    liveData.pendingData = androidx.lifecycle.PendingValueLiveData.NOT_SET
                }
                liveData.applyPendingValue(pendingValue)
            }
            // Kind 4 removes the connection entry keyed by the callbacks' messenger binder; if no
            // such key exists, nothing changes.
            4 -> {
                val callbacks = this.target as androidx.media.BrowserDisconnect
                callbacks.service.connections.remove(callbacks.callbacks.messenger.getBinder())
            }
            // Kind 5 reports the preference list itself as an available focusable view.
            5 -> {
                val list: ViewGroup = (this.target as PreferenceFragment).listView
                list.focusableViewAvailable(list)
            }
            // Kind 6 refreshes invalidated tables and notifies observers.
            6 -> {
                val tracker = this.target as androidx.room.InvalidationLogTracker
                // closeLock is held while the database is read and cleaned up. The finally block
                // releases it on every path, including the early return below.
                val closeLock: Lock = tracker.closeLock()
                closeLock.lock()
                var invalidatedTableIds: Set<Int>
                try {
                    // compareAndSet consumes the pending request, so only one run handles each
                    // request. When the database is closed, no refresh is pending, or a
                    // transaction is already open, the run returns without notifying anyone.
                    if (tracker.isDatabaseOpen() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.inTransaction()) {
                        val database = (tracker.database.openHelper as androidx.sqlite.db.SupportSQLiteOpenHelper).writableDatabase
                        // setTransactionSuccessful is reached only if querying and cleanup both
                        // succeed; otherwise endTransaction rolls the work back.
                        database.beginTransactionNonExclusive()
                        try {
                            invalidatedTableIds = queryInvalidatedTables()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // Either caught exception leaves an empty set, so no observer is notified on
                    // that run.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } catch (e2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    invalidatedTableIds = emptySet()
                } finally {
                    closeLock.unlock()
                }
                // Observers are notified after closeLock is released but while observerEntries is
                // locked. Every wrapper receives the same set of ids.
                if (!invalidatedTableIds.isEmpty()) {
                    val observerTracker = this.target as androidx.room.InvalidationLogTracker
                    synchronized(observerTracker.observerEntries) {
                        val iterator = observerTracker.observerEntries.iterator() as MutableIterator<*>
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as androidx.room.InvalidationObserverWrapper).notifyInvalidated(invalidatedTableIds)
                        }
                    }
                }
            }
            // Kind 7 sets the pager's scroll state to 0 and then repopulates its pages.
            7 -> {
                val pager = this.target as ViewPager
                androidx.viewpager.widget.ViewPagerAccess.setScrollState(pager, 0)
                androidx.viewpager.widget.ViewPagerAccess.populate(pager)
            }
            8 -> drainQueue()
            // Kind 9 re-applies the bar's current text position priority to itself.
            9 -> (this.target as TextRoundCornerProgressBar).let { it.setTextPositionPriority(it.textPositionPriority) }
            // Kind 10 sets progress and secondary progress to their own current values, so the bar
            // redraws without changing either number.
            10 -> {
                val progressBar = this.target as BaseRoundCornerProgressBar
                progressBar.setProgress(progressBar.progress)
                progressBar.setSecondaryProgress(progressBar.secondaryProgress)
            }
            // Kind 11 registers the request manager as a listener on its own lifecycle.
            11 -> {
                val requestManager = this.target as com.bumptech.glide.LifecycleRequestManager
                requestManager.lifecycle.addListener(requestManager)
            }
            12 -> flushPending()
            // Kind 13 throws NullPointerException if the end icon view is missing. After the
            // click, jumpDrawablesToCurrentState skips the drawable transition, so the icon shows
            // its end state at once.
            13 -> {
                val endIcon: View = (this.target as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
                endIcon.performClick()
                endIcon.jumpDrawablesToCurrentState()
            }
            // Kind 14 prepares the pie for drawing. A missing config leaves prepared false and
            // skips all setup. Otherwise the code builds the animators and an entry for each pair
            // in the config, then tracks the widest entry. The final call runs only when
            // preparation succeeded.
            14 -> {
                val renderer = this.target as com.razerdp.widget.animatedpieview.render.g_2
                var prepared = true
                val config = renderer.b.getConfig()
                renderer.h = config
                if (config == null) {
                    Log.e(renderer.a, "onPrepare: config is null,abort draw because of preparing failed")
                    prepared = false
                } else {
                    val state = com.razerdp.widget.animatedpieview.render.b_2.DRAW
                    if (state != com.razerdp.widget.animatedpieview.render.b_2.TOUCH || !renderer.m) {
                        renderer.i = state
                    }
                    val painter = renderer.p
                    val owner = painter.o
                    // Centre coordinates are half the width and height of a rectangle, for example
                    // 300 by 200 giving 150 and 100.
                    painter.a = owner.c.b.width() / 2.0f
                    painter.b = owner.c.b.height() / 2.0f
                    painter.l = Paint(Paint.ANTI_ALIAS_FLAG)
                    // The show animator runs from 0 to 1 over 500 ms and the hide animator from 1
                    // to 0 over 800 ms. Both use a decelerate interpolator, with listeners told
                    // apart by the second argument, 0 or 1.
                    val showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    painter.e = showAnimator
                    showAnimator.setDuration(500L)
                    painter.e.setInterpolator(DecelerateInterpolator())
                    painter.e.addUpdateListener(com.razerdp.widget.animatedpieview.render.e(painter, 0))
                    val hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    painter.h = hideAnimator
                    hideAnimator.setDuration(800L)
                    painter.h.setInterpolator(DecelerateInterpolator())
                    painter.h.addUpdateListener(com.razerdp.widget.animatedpieview.render.e(painter, 1))
                    val openAnimation = com.razerdp.widget.animatedpieview.render.d_2(renderer)
                    renderer.r = openAnimation
                    openAnimation.setInterpolator(renderer.h.i)
                    renderer.r.setDuration(renderer.h.b)
                    renderer.r.setAnimationListener(app.pie.PieSweepEndListener(2, renderer))
                    // total adds the absolute value of each entry, so an entry of -5 counts as 5.
                    // Each new entry is linked both ways to the entry before it, in list order.
                    var total = 0.0
                    var previous: com.razerdp.widget.animatedpieview.render.h_2? = null
                    for (pair in renderer.h.j as ArrayList<Pair<*, *>>) {
                        total += Math.abs((pair.first as com.razerdp.widget.animatedpieview.data.SimplePieInfo).value)
                        val pieView = com.razerdp.widget.animatedpieview.render.h_2(pair.first as com.razerdp.widget.animatedpieview.data.SimplePieInfo)
                        pieView.w(pair.second as Boolean)
                        if (previous != null) {
                            previous.z(pieView)
                            pieView.A(previous)
                        }
                        renderer.e.add(pieView)
                        previous = pieView
                    }
                    // angle starts at -90 and is threaded through every entry in list order, with
                    // each call's result becoming the next entry's input.
                    var angle = -90.0f
                    for (pieView in renderer.e as List<com.razerdp.widget.animatedpieview.render.h_2>) {
                        pieView.v(renderer.h)
                        angle = pieView.a(angle, total, renderer.h)
                        val text = pieView.f()
                        val textSize = renderer.h.d.toInt()
                        val textMeasurer = renderer.c
                        val textWidth = textMeasurer.a(textSize, text).width()
                        val text2 = pieView.f()
                        val bitmap: Bitmap? = pieView.i(textWidth, textMeasurer.a(renderer.h.d.toInt(), text2).height())
                        val padding: Int
                        val bitmapWidth: Int
                        // A null bitmap counts as zero padding and zero width, so only the text
                        // width is used.
                        if (bitmap != null) {
                            padding = if (pieView.p() != null) pieView.p().c else 0
                            bitmapWidth = bitmap.width
                            bitmap.height
                        } else {
                            padding = 0
                            bitmapWidth = 0
                        }
                        // For example, padding 4, a bitmap 20 wide and text 30 wide give 4 * 2 +
                        // 20 + 30 = 58. The largest such value across all entries is kept.
                        val selectLength = padding * 2 + bitmapWidth + textWidth
                        renderer.l = Math.max(renderer.l, selectLength)
                    }
                }
                renderer.d = prepared
                if ((this.target as com.razerdp.widget.animatedpieview.render.g_2).d) {
                    (this.target as com.razerdp.widget.animatedpieview.render.g_2).d()
                }
            }
            // Kind 15 rebinds only the item at the adapter's current drag position.
            15 -> {
                val adapter = this.target as PlanDragAdapter
                adapter.notifyItemChanged(adapter.dragPosition)
            }
            // Kind 16 moves the expanded state to the clicked task. It finds the index of the task
            // expanded until now, records the new selected id, refreshes both items, and schedules
            // a delayed follow-up.
            16 -> {
                val clickRunnable = this.target as TaskRunnable
                val listener = clickRunnable.owner as TaskActionClickListener
                // Position of the item expanded so far, or -1.
                var previousIndex = -1
                // The search runs only when an id is already selected. It stops at the first task
                // whose id matches, so previousIndex is -1 when nothing matches.
                if (listener.adapter.selectedTaskId != null) {
                    var index = 0
                    while (index < listener.adapter.tasks.size) {
                        val current = listener.adapter
                        if (current.selectedTaskId == TaskAdapter.getTaskId(current, current.tasks[index] as Task)) {
                            previousIndex = index
                            break
                        }
                        index++
                    }
                }
                val task = clickRunnable.item as Task
                val adapter = listener.adapter
                adapter.selectedTaskId = TaskAdapter.getTaskId(adapter, task)
                // When the holder's view is still attached to a RecyclerView, the items get
                // partial updates with the EXPAND and UPDATE_DATA payloads. When it is detached,
                // they are fully rebound instead.
                if ((listener.holder.itemView.parent as RecyclerView?) != null) {
                    if (previousIndex != -1) {
                        listener.adapter.notifyItemChanged(previousIndex, "EXPAND")
                    }
                    listener.adapter.notifyItemChanged(listener.position, "EXPAND")
                    listener.adapter.notifyItemChanged(listener.position, "UPDATE_DATA")
                } else {
                    if (previousIndex != -1) {
                        listener.adapter.notifyItemChanged(previousIndex)
                    }
                    listener.adapter.notifyItemChanged(listener.position)
                }
                EventBus.getDefault().post(UpdateTaskRecordEvent())
                val pendingAdapter = listener.adapter
                val pending = pendingAdapter.scheduler
                // Any runnable scheduled by an earlier click is removed before the new one is
                // stored, so only the newest is pending. It fires 3600 ms later.
                if (pending != null) {
                    pendingAdapter.handler.removeCallbacks(pending)
                }
                val targetAdapter = listener.adapter
                val collapse = androidx.work.impl.OpcodeRunnable(this, targetAdapter.selectedTaskId, 4)
                targetAdapter.scheduler = collapse
                targetAdapter.handler.postDelayed(collapse, 3600L)
            }
            // Kind 17 refreshes the listener's item with the EXPAND and UPDATE_DATA payloads,
            // posts UpdateTaskRecordEvent, and then posts a further runnable 3000 ms later.
            17 -> {
                val collapse = this.target as androidx.work.impl.OpcodeRunnable
                val listener = collapse.second as TaskActionClickListener
                listener.adapter.notifyItemChanged(listener.position, "EXPAND")
                val sameListener = collapse.second as TaskActionClickListener
                sameListener.adapter.notifyItemChanged(sameListener.position, "UPDATE_DATA")
                EventBus.getDefault().post(UpdateTaskRecordEvent())
                (collapse.second as TaskActionClickListener).adapter.handler.postDelayed(androidx.emoji2.text.ListRefreshRunnable(3), 3000L)
            }
            // Kind 18 follows the same steps as kind 16 for TaskClickListener. It uses expandedId
            // and getTaskKey, and builds the delayed runnable with 6.
            18 -> {
                val clickRunnable = this.target as TaskRunnable
                val listener = clickRunnable.owner as TaskClickListener
                // Position of the item expanded so far, or -1.
                var previousIndex = -1
                if (listener.listAdapter.expandedId != null) {
                    var index = 0
                    while (index < listener.listAdapter.tasks.size) {
                        val current = listener.listAdapter
                        if (current.expandedId == TaskSquareAdapter.getTaskKey(current.tasks[index])) {
                            previousIndex = index
                            break
                        }
                        index++
                    }
                }
                val task = clickRunnable.item as Task
                val adapter = listener.listAdapter
                adapter.expandedId = TaskSquareAdapter.getTaskKey(task)
                if ((listener.holder.itemView.parent as RecyclerView?) != null) {
                    if (previousIndex != -1) {
                        listener.listAdapter.notifyItemChanged(previousIndex, "EXPAND")
                    }
                    listener.listAdapter.notifyItemChanged(listener.position, "EXPAND")
                    listener.listAdapter.notifyItemChanged(listener.position, "UPDATE_DATA")
                } else {
                    if (previousIndex != -1) {
                        listener.listAdapter.notifyItemChanged(previousIndex)
                    }
                    listener.listAdapter.notifyItemChanged(listener.position)
                }
                EventBus.getDefault().post(UpdateTaskRecordEvent())
                val pendingAdapter = listener.listAdapter
                val pending = pendingAdapter.scheduler
                if (pending != null) {
                    pendingAdapter.handler.removeCallbacks(pending)
                }
                val targetAdapter = listener.listAdapter
                val collapse = androidx.work.impl.OpcodeRunnable(this, targetAdapter.expandedId, 6)
                targetAdapter.scheduler = collapse
                targetAdapter.handler.postDelayed(collapse, 3600L)
            }
            // Kind 19 mirrors kind 17 for TaskClickListener, posting its follow-up with 4 after
            // 3000 ms.
            19 -> {
                val collapse = this.target as androidx.work.impl.OpcodeRunnable
                val listener = collapse.second as TaskClickListener
                listener.listAdapter.notifyItemChanged(listener.position, "EXPAND")
                val sameListener = collapse.second as TaskClickListener
                sameListener.listAdapter.notifyItemChanged(sameListener.position, "UPDATE_DATA")
                EventBus.getDefault().post(UpdateTaskRecordEvent())
                (collapse.second as TaskClickListener).listAdapter.handler.postDelayed(androidx.emoji2.text.ListRefreshRunnable(4), 3000L)
            }
            // Kind 20 counts down by one and shows the new value; for example, 3 becomes 2. When
            // count is 1, nothing changes.
            20 -> {
                val fragment = this.target as CounterFragment
                val count = fragment.count
                if (count != 1) {
                    fragment.count = count - 1
                    CounterFragment.showCount(fragment, count - 1)
                }
            }
            // Kind 21 builds a User holding the current user id, then refreshes both the day and
            // the month views for the calendar's selected date.
            21 -> {
                val user = User()
                user.setUserID(StudyRoomHelper.getUserId())
                val fragment = this.target as LockRecordsFragment
                fragment.user = user
                fragment.refreshDay((fragment.binding.calendarView as CalendarView).selectedCalendar)
                fragment.refreshMonth((fragment.binding.calendarView as CalendarView).selectedCalendar)
            }
            22 -> (this.target as LockStatFragment).refreshStats()
            // Kind 23 reaches the PlanFragment through the SharedScreenListener's target and
            // refreshes only the plan list.
            23 -> {
                val fragment = (this.target as app.shared.SharedScreenListener).target as PlanFragment
                fragment.refreshPlanList((fragment.binding.calendarView as CalendarView).selectedCalendar)
            }
            24 -> {
                val fragment = this.target as PlanFragment
                fragment.refreshPlanList((fragment.binding.calendarView as CalendarView).selectedCalendar)
                fragment.refreshMonthStats((fragment.binding.calendarView as CalendarView).selectedCalendar)
            }
            // Kind 25 schedules a sync only while the fragment has a context, and passes the
            // application context rather than the fragment's own.
            25 -> {
                val context = (this.target as TaskFragment).context
                if (context != null) {
                    TaskSyncUtil.scheduleSync(context.applicationContext)
                }
            }
            // Kind 26 reaches the TaskFragment through the target of the TencentEntry it was
            // given.
            26 -> ((this.target as tencent.open.TencentEntry).target as TaskFragment).reloadTasks()
            // Kind 27 reloads tasks before refreshing the login views.
            27 -> {
                val fragment = this.target as TaskStatFragment
                fragment.loadTasks()
                fragment.refreshLoginViews()
            }
            // Kind 28 sets both switches from stored flags that default to false, and applies
            // wallpaper 1 or 2 only for a flag that is true.
            28 -> {
                val wallpaperWeekFragment = this.target as WallpaperWeekFragment
                val w = StudyRoomHelper.getBoolean("WALLPAPER_SYSTEM", false)
                (wallpaperWeekFragment.wallpaperBinding.systemWallpaperSwitch as SwitchButton).setChecked(w)
                if (w) {
                    wallpaperWeekFragment.setWallpaper(1)
                }
                val w2 = StudyRoomHelper.getBoolean("WALLPAPER_LOCK", false)
                (wallpaperWeekFragment.wallpaperBinding.lockWallpaperSwitch as SwitchButton).setChecked(w2)
                if (w2) {
                    wallpaperWeekFragment.setWallpaper(2)
                }
            }
            else -> {
                // Any other kind syncs all lock records and posts two refresh events.
                val context = (this.target as ThrottledRunnable).context
                try {
                    LockRecordSyncUtil.syncAll(context)
                    EventBus.getDefault().post(UpdateLockRecordEvent())
                    EventBus.getDefault().post(TaskRefreshEvent())
                } finally {
                    // Start another sync if one was requested while this one ran.
                    val rerun: Boolean
                    // isPulling is cleared and isSyncQueued is read under the same lock. This
                    // happens in finally, so it runs even when syncAll throws, and the new request
                    // is made outside the lock.
                    synchronized(LockRecordSyncUtil.syncLock) {
                        LockRecordSyncUtil.isPulling = false
                        rerun = LockRecordSyncUtil.isSyncQueued
                    }
                    if (rerun) {
                        LockRecordSyncUtil.requestSync(context)
                    }
                }
            }
        }
    }
}
