/*
 * Gathers many unrelated callback interfaces into one class, and each instance only serves the
 * callbacks that match the object it was built with. Each constructor stores a `kind` code and a
 * `target`, and each callback casts `target` to the type it needs before acting on it. If the
 * target is the wrong type for a callback, the cast throws ClassCastException. The companion
 * object caches a reflective lookup of the GhostView class, and its flag keeps that lookup from
 * running more than once.
 */
package app.holders

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import app.calendar.CheckedChangeListener
import app.calendar.PositionFilter
import app.countdown.TickListener
import com.facebook.common.references.ResourceReleaser
import com.facebook.imagepipeline.memory.BitmapCounter
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener
import touch.OnDragEndListener
import com.fenvevex.event.TaskRefreshEvent
import com.fenvevex.event.WeekDragEndEvent
import com.fenvevex.event.EmptyHolder
import com.fenvevex.event.TabPlanRefreshEvent
import com.zz.studyroom.activity.VipChargeActivity
import com.zz.studyroom.bean.Plan
import com.zz.studyroom.dialog.TabTaskAttachPopup
import com.zz.studyroom.rsq.view.WeekItemLayout
import com.zz.studyroom.service.LockingFlipService
import com.zz.studyroom.utils.StudyRoomHelper
import com.zz.studyroom.utils.CommonUtils
import com.zz.studyroom.utils.UiTaskRunnable
import com.zz.studyroom.view.SlidingSegmentedControl
import com.zz.studyroom.view.SmoothCheckBox
import app.ui.RoomRankDialog
import app.ui.TaskDueDateDialog
import app.ui.TaskDelayDialog
import app.ui.NightModeTimeDialog
import app.ui.TimePickerDialog
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Method
import android.graphics.Matrix
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.luck.picture.lib.photoview.PhotoViewAttacher
import java.io.InputStream
import java.util.ArrayDeque

/**
 * Shared callback implementation; [kind] selects which [target] an instance works on.
 */
class CallbackAdapter : OnNumberSelectedListener, CheckedChangeListener, PositionFilter, TickListener, OnDragEndListener, ResourceReleaser<Any>, app.tasks.TaskStateBuilder, app.transition.GhostView, ModelLoaderFactory<GlideUrl, InputStream> {

    /**
     * Only onNumberSelected and the kind-only constructor branch on this value; every other
     * callback ignores it and relies on the type of `target`.
     */
    @JvmField val kind: Int
    /**
     * This is mutable, so the object a callback acts on can be swapped after construction.
     */
    @JvmField var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds kind 0 with the EditText as its target.
     */
    constructor(layout: LinearLayout, content: EditText, thumb: TextView, content3: TextView) {
        this.kind = 0
        this.target = content
    }

    constructor(workDatabase: WorkDatabase) {
        this.kind = 1
        this.target = workDatabase
    }

    /**
     * Builds its own target from the kind. 13 gives a TaskCompletion for setError, 17 an empty
     * ArrayDeque, and 21 a ModelCache of size 500 that build() later wraps. 23 leaves the target
     * null, and every other kind takes the accessibility provider.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            13 -> app.tasks.TaskCompletion()
            17 -> ArrayDeque<Any>()
            21 -> ModelCache<GlideUrl, GlideUrl>(500)
            23 -> null
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AccessibilityNodeProviderCompat().provider
            } else {
                AccessibilityNodeProviderCompat().provider
            }
        }
    }

    /**
     * Routes the picked value by kind, truncating it with toInt, so 2.7 becomes 2. Kinds 5 and 3
     * set the start or end hour and then recompute the used time. Any kind other than 3, 4, 5 or 8
     * is treated as a TaskDelayDialog.
     */
    override fun onNumberSelected(position: Int, value: Number) {
        when (kind) {
            5 -> {
                val dialog = target as TimePickerDialog
                dialog.startHour = value.toInt()
                dialog.updateUsedTime()
            }
            4 -> (target as NightModeTimeDialog).minute = value.toInt()
            3 -> {
                val dialog = target as TimePickerDialog
                dialog.endHour = value.toInt()
                dialog.updateUsedTime()
            }
            8 -> (target as TaskDueDateDialog).days = value.toInt()
            else -> {
                val dialog = target as TaskDelayDialog
                dialog.hours = value.toInt()
                dialog.updateDelayText()
            }
        }
    }

    /**
     * Zooming in only happens while the scale is below the maximum, but zooming out (factor < 1)
     * is always applied. For example, with scale 3 and maximum 3, a factor of 1.2 is skipped while
     * 0.8 is applied. The scale is applied to a copy of the supplementary matrix, around the focus
     * point.
     */
    fun applyZoom(scaleFactor: Float, focusX: Float, focusY: Float) {
        val layout = target as PhotoViewAttacher
        if (layout.scale < layout.maximumScale || scaleFactor < 1.0f) {
            val m = Matrix().also { layout.getSuppMatrix(it) }; m.postScale(scaleFactor, scaleFactor, focusX, focusY)
            layout.setDisplayMatrix(m)
        }
    }

    /**
     * Pairs the holder's two parts into one TaskState, casting each part to its expected type.
     */
    override fun buildTaskState(): Any {
        val holder = target as app.tasks.TaskStateParts
        return app.tasks.TaskState(holder.firstPart as app.tasks.FirstStatePart, holder.secondPart as app.tasks.SecondStatePart)
    }

    /**
     * The factory argument is not used. Every loader built from this adapter shares the same
     * ModelCache target.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return HttpGlideUrlLoader(target as ModelCache<GlideUrl, GlideUrl>)
    }

    /**
     * Always returns null, so no virtual header node is exposed.
     */
    fun createHeaderHolder(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Reports that the service finished before stopping the lock.
     */
    override fun teardown() {
        val service = target as LockingFlipService
        LockingFlipService.notifyFinished(service)
        service.stopLocking()
    }

    override fun addGhostView(viewGroup: ViewGroup, view: View) {
    }

    override fun setVisibility(visibility: Int) {
        (target as View).visibility = visibility
    }

    fun onPerformAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Holding the layout's monitor keeps two drag ends from rewriting the same plan list at the
     * same time. Plans get sort values in list order, spaced by 1000, so the third plan gets 3000.
     * Each plan is flagged for update and saved. The refresh events are posted only for a
     * logged-in user, but WeekDragEndEvent is always posted.
     */
    override fun onDragEnd() {
        val layout = target as WeekItemLayout
        synchronized(layout) {
            if (StudyRoomHelper.isUserLoggedIn()) {
                val plans = layout.plans
                var i = 0
                val size = plans.size
                while (i < size) {
                    val plan = plans[i] as Plan
                    plan.setSortInDate((i + 1) * 1000)
                    plan.setNeedUpdate(1)
                    layout.planDao.updatePlan(plan)
                    i++
                }
                EventBus.getDefault().post(EmptyHolder())
                EventBus.getDefault().post(TabPlanRefreshEvent())
            }
        }
        EventBus.getDefault().post(WeekDragEndEvent())
    }

    /**
     * Turns the remaining time into elapsed whole seconds using Long division. For example, millis
     * 32,310,000 gives 90 seconds, shown as 1 minute 30 seconds. The flip digits, timer text and
     * notification are only refreshed while the overlay is visible.
     */
    override fun onTimeTick(millis: Long) {
        val service = target as LockingFlipService
        service.remainMillis = millis
        // Seconds passed since the 9-hour (32400000 ms) start value.
        val elapsedSeconds = ((32400000L - millis) / 1000L).toFloat()
        if (service.binding.root.visibility == View.VISIBLE) {
            val hourMinute = CommonUtils.toHourMinute(Math.floor((elapsedSeconds / 60.0f).toDouble()).toInt())
            val hours = hourMinute.hour
            val minutes = hourMinute.minute
            val seconds = (elapsedSeconds % 60.0f).toInt()
            service.binding.secFlip.setClockTime("%02d".format(seconds))
            // The minute and hour flips are redrawn only when their text changes, which avoids
            // restarting their animation on every tick.
            if (service.binding.minFlip.textView.text.toString() != "%02d".format(minutes)) {
                service.binding.minFlip.setClockTime("%02d".format(minutes))
            }
            if (service.binding.hourFlip.textView.text.toString() != "%02d".format(hours)) {
                service.binding.hourFlip.setClockTime("%02d".format(hours))
            }
            LockingFlipService.updateTimerText(service, minutes, seconds)
            service.refreshCountdownDay()
            LockingFlipService.refreshNotification(service, false, minutes, seconds)
        }
        // Saves the record once per whole minute of elapsed time. The `> 1` check skips the start
        // at zero. The float comparison is exact here because elapsedSeconds always holds a whole
        // number.
        if (elapsedSeconds > 1.0f && (elapsedSeconds % 60.0f) == 0.0f) {
            service.finalizeRecord(service.currentRecord)
            service.lockRecordDao.update(service.currentRecord)
        }
    }

    /**
     * The setting is saved when matchesVip(3) holds, when the box is being unchecked, or when VIP
     * is active. Otherwise the popup's context shows the member-only toast and opens the charge
     * screen, and the setting stays unchanged.
     */
    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
        if (StudyRoomHelper.matchesVip(3) || !isChecked || StudyRoomHelper.isVipActive()) {
            StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_WEEK_VIEW", isChecked)
            EventBus.getDefault().post(TaskRefreshEvent())
        } else {
            val popup = target as TabTaskAttachPopup
            StudyRoomHelper.showLongToast(
                popup.context,
                "会员独享功能\n平均1.3元/月，支持永久买断"
            )
            StudyRoomHelper.startActivityFromContext(popup.context, VipChargeActivity::class.java, null)
        }
    }

    /**
     * A task can be completed only once, and a second call throws. Under the lock it marks the
     * task complete, stores the error, wakes the waiters, and then runs the continuations while
     * still holding the lock.
     */
    fun setError(error: Exception?) {
        val task = target as app.tasks.TaskCompletion
        val exception = error
        synchronized(task.lock) {
            if (task.complete) {
                throw IllegalStateException("Cannot set the error on a completed task.")
            } else {
                task.complete = true
                task.error = exception
                // Wakes threads waiting on task.lock. This must run while holding that lock.
                (task.lock as java.lang.Object).notifyAll()
                task.runContinuations()
            }
        }
    }

    /**
     * The finally block makes sure the bitmap is recycled even if decreasing the counter throws.
     */
    override fun release(value: Any) {
        val bitmap = value as Bitmap
        try {
            (target as BitmapCounter).decrease(bitmap)
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Always returns null, so no item node is created for any focus value.
     */
    fun createItemHolder(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Position 0 selects recent order, 1 selects today, and any other position selects this week;
     * each also relabels the rank caption.
     */
    override fun matches(position: Int): Boolean {
        val dialog = target as RoomRankDialog
        when (position) {
            0 -> {
                dialog.orderType = "ORDER_RECENT"
                (dialog.binding.fourth as TextView).text = "您最近排名"
            }
            1 -> {
                dialog.orderType = "ORDER_TODAY"
                (dialog.binding.fourth as TextView).text = "您今天排名"
            }
            else -> {
                dialog.orderType = "ORDER_WEEK"
                (dialog.binding.fourth as TextView).text = "您本周排名"
            }
        }

        // Debounces the refresh by cancelling any pending refresh and posting a new one after 190
        // ms, so rapid tab switching leads to only one refresh. It always returns true.
        val previous = dialog.refreshTask
        val binding = dialog.binding
        if (previous != null) {
            (binding.second as SlidingSegmentedControl).removeCallbacks(previous)
        }
        val runnable = UiTaskRunnable(27, dialog)
        dialog.refreshTask = runnable
        (binding.second as SlidingSegmentedControl).postDelayed(runnable, 190L)
        return true
    }

    companion object {
        /**
         * Each cached value has a matching flag that records whether the lookup was attempted, so
         * even a failed lookup is not repeated.
         */
        @JvmField var ghostViewClass: Class<*>? = null
        @JvmField var ghostViewClassLoaded = false
        @JvmField var ghostViewAddMethod: Method? = null
        @JvmField var ghostViewAddLoaded = false
        @JvmField var ghostViewRemoveMethod: Method? = null
        @JvmField var ghostViewRemoveLoaded = false

        @JvmStatic
        fun loadGhostViewClass() {
            if (ghostViewClassLoaded) return
            try {
                ghostViewClass = Class.forName("android.view.GhostView")
            } catch (e: ClassNotFoundException) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
            }
            // This is set even when the lookup fails, so later calls return early and
            // ghostViewClass stays null.
            ghostViewClassLoaded = true
        }
    }
}
