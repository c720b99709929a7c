/*
 * Gathers many unrelated callbacks into one class: each instance stores an integer kind and a
 * target object, and most callback methods cast target to the one type they work on, so an
 * instance only serves callbacks that match the target it was built with. Only onRefresh and
 * format branch on kind. The companion object runs a lazily created logging singleton whose target
 * is a FileTracer with two TraceBuffers and its own HandlerThread. Every message goes to
 * LogcatOutput.logcatTracer, some levels also go to the file tracer, and a one-time SDK header is
 * written before the first message. release() flushes and clears the tracer and stops its thread,
 * then drops the singleton so the next call builds a new one. The other companion helpers read
 * device state and return it as short strings, mostly falling back to an empty or zero value when
 * a read throws.
 */
package app.dispatch

import org.greenrobot.eventbus.EventBus

import app.imagedecode.HeaderReader
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.PanelFeatureState
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ShowKeyboardRunnable
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.text.EmojiProcessCallback
import androidx.emoji2.text.EmojiMatch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.PositionFilter
import com.facebook.imagepipeline.producers.JobScheduler
import com.facebook.imagepipeline.producers.ProducerContext
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.ViewUtils
import com.google.android.material.resources.CancelableFontCallback
import com.haibin.calendarview.BaseWeekView
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.WeekBar
import com.haibin.calendarview.WeekViewPager
import com.suke.widget.SwitchButton
import com.zz.studyroom.activity.VipChargeActivity
import com.zz.studyroom.base.BaseApplication
import com.zz.studyroom.bean.api.RequPostPage
import com.zz.studyroom.bean.api.RequestMsg
import com.zz.studyroom.bean.api.RespPostAndUserList
import com.zz.studyroom.calendar.CustomDate
import com.fenvevex.event.SeekBarTouchEvent
import com.zz.studyroom.fragment.LockBgPicSettingsFragment
import com.zz.studyroom.fragment.LockFragment
import com.zz.studyroom.fragment.LockStatFragment
import com.zz.studyroom.fragment.MottoListRefreshCallback
import com.zz.studyroom.fragment.PlanPriorityFragment
import com.zz.studyroom.fragment.NetPostListFragment
import com.zz.studyroom.fragment.RefreshTask
import com.zz.studyroom.fragment.ReplyListFragment
import com.zz.studyroom.fragment.RoomSearchFragment
import com.zz.studyroom.fragment.TaskFragment
import com.zz.studyroom.fragment.MyReplyFragment
import com.zz.studyroom.utils.ApiHolder
import com.zz.studyroom.utils.BbsApi
import com.zz.studyroom.utils.CommonUtils
import com.zz.studyroom.utils.LockRecordSyncUtil
import com.zz.studyroom.utils.PlanSyncUtil
import com.zz.studyroom.utils.StudyRoomHelper
import com.zz.studyroom.utils.TextHelper
import com.zz.studyroom.view.SwipeRefreshLayoutForSeekbar
import tencent.open.TencentEntry
import dialog.ConfirmListener
import app.ui.DateRangeDialog
import app.ui.NumberChangeListener
import app.toggle.SwitchListener
import app.res.CalendarViewDelegate
import app.ui.TimeRangeListener
import androidx.appcompat.view.menu.MenuPresenter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import org.json.JSONObject
import retrofit2.Call
import app.tracing.LogTracer
import app.tracing.FileTracer
import app.tracing.TracerConfig
import app.tracing.LogConstants
import app.tracing.LogcatOutput
import app.tracing.TraceBuffer

/**
 * The casts of target are unchecked until a callback runs. A holder whose target has the wrong
 * type throws ClassCastException at the first callback that needs that type, not when the holder
 * is built.
 */
class DispatchHolder : HeaderReader, MenuPresenter.Callback, EmojiProcessCallback, com.bumptech.glide.load.data.DataRewinder<Any>, TimeRangeListener, JobScheduler.JobRunnable, ViewUtils.OnApplyWindowInsetsListener, CancelableFontCallback.ApplyFont, MenuBuilder.Callback, SwitchListener, ConfirmListener, SwipeRefreshLayout.OnRefreshListener, NumberChangeListener, PositionFilter, ui.picker.ItemFormatter, SharedCallbackHolder, ViewModelProvider.Factory {

    // Selects which callback behaviour this holder performs
    @JvmField
    val kind: Int

    /**
     * Holds the object the active callback works on. For the logging singleton it is the FileTracer
     * tracer, and release() sets it back to null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null. getInstance (kind 0, before initTracer) and SHARED (kind 25) are built
     * this way. Callbacks that cast target to a non-null type fail on such a holder.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The usual way to build a callback holder: kind picks the branch in onRefresh and format, and
     * target is the object the callback acts on.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 7. target becomes a Handler on the main looper. From Android P on it comes from
     * HandlerCompat.createAsync. Below P the three-argument constructor is reached by reflection
     * with true as the boolean, to get the same kind of handler.
     */
    constructor() {
        kind = 7
        val mainLooper = Looper.getMainLooper()
        val handler: Handler
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = androidx.core.os.HandlerCompat.createAsync(mainLooper)
        } else {
            // The constructor is looked up at run time, so a missing or inaccessible constructor
            // shows up as the exceptions caught below. In those cases a plain Handler on the same
            // looper is used instead.
            handler = try {
                val parameterTypes = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                Handler::class.java.getDeclaredConstructor(*parameterTypes)
                    .newInstance(mainLooper, null, java.lang.Boolean.TRUE) as Handler
            } catch (ex: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex)
                Handler(mainLooper)
            } catch (ex: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex)
                Handler(mainLooper)
            } catch (ex: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex)
                Handler(mainLooper)
            } catch (ex: InvocationTargetException) {
                // When the constructor itself throws, the real cause is rethrown: unchecked
                // exceptions and Errors as they are, and checked ones wrapped in a
                // RuntimeException.
                val cause = ex.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
        target = handler
    }

    /**
     * Kind 29. The initializer array is what create() searches, so it must be set before the
     * factory is used.
     */
    constructor(initializers: Array<app.viewmodel.ViewModelInitializer>) {
        kind = 29
        target = initializers
    }

    /**
     * The text buffer is sized from LogConstants.bufferSize. firstBuffer and secondBuffer hold two TraceBuffer instances, and writeBuffer and flushBuffer start out
     * pointing at them.
     */
    fun initTracer() {
        // The character buffer created below uses the same size as the TracerConfig, so both
        // follow LogConstants.bufferSize when the tracer is built.
        val bufferSize = LogConstants.bufferSize
        val config = TracerConfig()
        config.bufferSize = bufferSize
        val tracer = FileTracer()
        tracer.flushPending = false
        tracer.config = config
        tracer.firstBuffer = TraceBuffer()
        tracer.secondBuffer = TraceBuffer()
        tracer.writeBuffer = tracer.firstBuffer
        tracer.flushBuffer = tracer.secondBuffer
        tracer.charBuffer = CharArray(config.bufferSize)
        // The thread is started before any handler exists. HandlerThread.getLooper waits while the
        // thread is alive until its looper is ready.
        val thread = HandlerThread("OpenSDK.Client.File.Tracer", 10)
        tracer.thread = thread
        thread.start()
        // If the thread is not alive or has no looper yet, tracer.handler is simply not set.
        if (thread.isAlive && thread.looper != null) {
            val looper = thread.looper
            // The tracer is passed as the Handler.Callback, so messages sent to this handler are
            // processed by the tracer on the tracer thread, not on the caller's thread.
            tracer.handler = Handler(looper, tracer)
        }
        // log() and release() read the tracer from target, so the singleton holds it here instead
        // of in a separate field.
        target = tracer
    }

    /**
     * Does nothing when target is null. Otherwise it asks the InputMethodManager to hide the
     * keyboard for the window the anchor view is attached to.
     */
    fun hideSoftInput() {
        val anchor = target as View?
        if (anchor != null) {
            (anchor.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(anchor.windowToken, 0)
        }
    }

    /**
     * Works on the CalendarView held in target and its delegate a. The guard returns with no
     * change when the date has the same year and month as delegate.i0 and b's current item differs
     * from m0.
     */
    fun onMonthDateSelected(calendar: app.calendar.CalendarDate, isClick: Boolean) {
        val year = calendar.year()
        val calendarView = target as CalendarView
        val delegate: CalendarViewDelegate = calendarView.a
        if (year == delegate.i0.year() && calendar.month() == delegate.i0.month() && calendarView.b.currentItem != delegate.m0) {
            return
        }
        // v0 is always replaced. u0 changes only in selectMode 0 or on a click, so in other modes
        // a date set from code leaves u0 as it was.
        delegate.v0 = calendar
        if (delegate.selectMode == 0 || isClick) {
            delegate.u0 = calendar
        }
        // Passes the date to c first and only then calls b.A(), which runs after the delegate
        // fields above are updated.
        calendarView.c.z(calendar)
        calendarView.b.A()
        if (calendarView.f != null) {
            val selectMode = delegate.selectMode
        }
    }

    /**
     * Same delegate update as onMonthDateSelected, except u0 is also reassigned when the date
     * already equals u0. There is no early return, so every call moves b to the month of the date.
     */
    fun onWeekDateSelected(calendar: app.calendar.CalendarDate, isClick: Boolean) {
        val calendarView = target as CalendarView
        val delegate: CalendarViewDelegate = calendarView.a
        delegate.v0 = calendar
        if (delegate.selectMode == 0 || isClick || calendar == delegate.u0) {
            delegate.u0 = calendar
        }
        // Example: with the year two past X, v0.month() equal to 3 and Z equal to 1, the position
        // is 3 + 24 − 1 = 26.
        val yearOffset = (calendar.year() - delegate.X) * 12
        val position = delegate.v0.month() + yearOffset - delegate.Z
        val weekPager: WeekViewPager = calendarView.c
        // Outside selectMode 0, each week child whose o does not contain its a.u0 has v set to −1
        // and is redrawn. Children that do contain it are left unchanged.
        if (weekPager.i0.selectMode != 0) {
            for (index in 0 until weekPager.childCount) {
                val child = weekPager.getChildAt(index) as BaseWeekView
                if (!child.o.contains(child.a.u0)) {
                    child.v = -1
                    child.invalidate()
                }
            }
        }
        calendarView.b.setCurrentItem(position, false)
        calendarView.b.A()
        if (calendarView.f != null && (delegate.selectMode == 0 || isClick || delegate.v0 == delegate.u0)) {
            val weekBar: WeekBar = calendarView.f
            val weekStart = delegate.weekStart
        }
    }

    /**
     * Does nothing when target is null. A view that is a text editor (or is in edit mode) takes
     * focus itself. Otherwise the view that already has focus in the window is used, and the
     * content root is the last fallback.
     */
    fun showSoftInput() {
        val anchor = target as View? ?: return
        var view: View?
        if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
            view = anchor.rootView.findFocus()
        } else {
            anchor.requestFocus()
            view = anchor
        }
        if (view == null) {
            view = anchor.rootView.findViewById(android.R.id.content)
        }
        // The keyboard request is only posted when the chosen view has window focus. Posting runs
        // it on a later pass of the view's message queue, not during this call.
        if (view != null && view.hasWindowFocus()) {
            view.post(ShowKeyboardRunnable(0, view))
        }
    }

    /**
     * A submenu is first replaced by its root menu, because panels are matched by the root menu
     * they hold in L.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        var menuBuilder = menu
        val rootMenu = menuBuilder.rootMenu
        val isSubMenu = rootMenu !== menuBuilder
        if (isSubMenu) {
            menuBuilder = rootMenu
        }
        val appCompatDelegateImpl = target as androidx.appcompat.app.PanelDelegateState
        val panels = appCompatDelegateImpl.L
        // A null L counts as zero panels, so the loop and the close calls are skipped. The !!
        // below only runs when L is not null.
        val count = panels?.size ?: 0
        var panel: PanelFeatureState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === menuBuilder) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            // For a submenu, the panel-closed callback gets the root menu and the whole panel is
            // closed whatever closeAll says. For the root menu the caller's closeAll is passed on.
            if (isSubMenu) {
                appCompatDelegateImpl.callOnPanelClosed(panel.featureId, panel, rootMenu)
                appCompatDelegateImpl.closePanel(panel, true)
            } else {
                appCompatDelegateImpl.closePanel(panel, closeAll)
            }
        }
    }

    /**
     * Nothing needs releasing here; rewindAndGet only moves the position of the ByteBuffer in
     * target.
     */
    override fun cleanup() {
    }

    /**
     * target is a TencentEntry whose own target is the LockStatFragment. Outside midnight mode the
     * raw start and end are stored unchanged.
     */
    override fun onTimeRange(start: Long, end: Long) {
        val listener = target as TencentEntry
        (listener.target as LockStatFragment).scopeStart =
            if (!LockStatFragment.isMidnightMode()) start else LockStatFragment.parseDayStart(CommonUtils.formatDate(start))
        val fragment = listener.target as LockStatFragment
        // In midnight mode the end goes through formatDate from end − 1 ms rather than end, then
        // one day (86400000 ms) is added to the parsed value. Both fields are set before
        // applyScopeType("CUSTOM") runs, since it reads them.
        fragment.scopeEnd =
            if (!LockStatFragment.isMidnightMode()) end else LockStatFragment.parseDayStart(CommonUtils.formatDate(end - 1L)) + 86400000L
        LockStatFragment.applyScopeType(fragment, "CUSTOM")
    }

    /**
     * target is the resize-and-rotate job. A null image is passed straight to the consumer with
     * the incoming flags, and no producer events are reported.
     */
    override fun run(encodedImage: com.facebook.imagepipeline.image.EncodedImage?, status: Int) {
        var flags = status
        var extraMap: Map<String, String>? = null
        val producer = target as com.facebook.imagepipeline.producers.ResizeAndRotateJob
        if (encodedImage != null) {
            val transcoderFactory: com.facebook.imagepipeline.transcoder.ImageTranscoderFactory = producer.transcoderFactory
            // Metadata is parsed before the transcoder is chosen because the choice depends on
            // imageFormat. The !! throws when the factory has no transcoder for that format.
            encodedImage.parseMetaData()
            val transcoder: com.facebook.imagepipeline.transcoder.ImageTranscoder = transcoderFactory.createImageTranscoder(encodedImage.imageFormat, producer.resizingEnabled)!!
            val consumer: com.facebook.imagepipeline.producers.Consumer<com.facebook.imagepipeline.image.EncodedImage?> = producer.consumer
            val producerContext: ProducerContext = producer.producerContext
            val baseContext = producerContext
            baseContext.producerListener.onProducerStart(producerContext, "ResizeAndRotateProducer")
            val imageRequest: com.facebook.imagepipeline.request.ImageRequest = baseContext.imageRequest
            val poolHolder = producer.bufferFactory
            val pool = poolHolder
            val outputStream = pool.newOutputStream()
            try {
                val resizeOptions: com.facebook.imagepipeline.common.ResizeOptions? = imageRequest.resizeOptions
                encodedImage.parseMetaData()
                val result: com.facebook.imagepipeline.transcoder.ImageTranscodeResult = transcoder.transcode(encodedImage, outputStream, imageRequest.rotationOptions, resizeOptions, null, null, encodedImage.colorSpace)
                val resultStatus = result.transcodeStatus
                // A transcodeStatus of 2 is turned into an exception. The catch below then reports
                // the failure and still closes the output stream.
                if (resultStatus == 2) {
                    throw RuntimeException("Error while transcoding the image")
                }
                // extraMap is only filled after a successful transcode, so a failure reported
                // before this step passes null extras to the listener.
                extraMap = producer.extraMap(encodedImage, result, transcoder.identifier)
                val reference = com.facebook.common.references.CloseableReference.of(outputStream.toByteBuffer())
                try {
                    val output = com.facebook.imagepipeline.image.EncodedImage(reference)
                    output.imageFormat = com.facebook.imageformat.DefaultImageFormats.JPEG
                    try {
                        output.parseMetaData()
                        baseContext.producerListener.onProducerFinishWithSuccess(producerContext, "ResizeAndRotateProducer", extraMap)
                        // Any status other than 1 adds 0x10 to the flags passed on with the
                        // result. Status 1 keeps the caller's flags as they were.
                        if (resultStatus != 1) {
                            flags = flags or 0x10
                        }
                        // The output image and its byte reference are closed as soon as
                        // onNewResult returns, so a consumer that keeps the result must hold its
                        // own reference.
                        consumer.onNewResult(output, flags)
                    } finally {
                        com.facebook.imagepipeline.image.EncodedImage.closeSafely(output)
                    }
                } finally {
                    com.facebook.common.references.CloseableReference.closeSafely(reference)
                }
            } catch (ex: Exception) {
                baseContext.producerListener.onProducerFinishWithFailure(producerContext, "ResizeAndRotateProducer", ex, extraMap)
                // Errors are always reported to the listener, but the consumer only gets onFailure
                // when the flags mark this as the last result.
                if (com.facebook.imagepipeline.producers.BaseConsumer.isLast(flags)) {
                    consumer.onFailure(ex)
                }
            } finally {
                outputStream.close()
            }
        } else {
            producer.consumer.onNewResult(null, flags)
        }
    }

    /**
     * The holder itself is the result returned to the emoji processor once processing ends.
     */
    override fun getResult(): Any {
        return this
    }

    /**
     * When the span equals the target string, the low two bits of metadata.flags are kept and bit 4 is
     * set (for example 11 becomes 7). It then returns false.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMatch): Boolean {
        // target holds the string to compare against. If it is null, TextUtils.equals never
        // matches a real span, so every call returns true.
        if (TextUtils.equals(sequence.subSequence(start, end), target as String?)) {
            metadata.flags = metadata.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * Big-endian: the first byte read becomes the high byte. For example, bytes 1 then 2 give 1
     * shl 8 or 2 = 258. Kotlin evaluates left to right, which keeps this order.
     */
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // InputStream.read gives 0..255 or −1, so any value returned here is an unsigned byte.
        val read = (target as InputStream).read()
        // End of stream throws app.imagedecode.EndOfFileException instead of returning -1.
        if (read == -1) {
            throw app.imagedecode.EndOfFileException()
        }
        return read.toShort()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        // Every initializer whose modelClass equals the requested class is invoked. A later match
        // replaces an earlier one, so the last matching entry wins. Matching uses equality, so a
        // subclass does not match.
        val initializers = target as Array<app.viewmodel.ViewModelInitializer>
        var viewModel: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as ViewModel
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        return viewModel as T
    }

    /**
     * The change flags compare against the stored values before those values are updated.
     * The bar keeps its inset flags and animators privately, so fitsSystemWindows stands for the flags, the
     * insets are kept in the relative padding, and on a change the view's animations are cancelled and it is laid out again.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat, relativePadding: ViewUtils.RelativePadding): WindowInsetsCompat {
        // If the bar does not fit system windows, the padding is untouched and no relayout
        // happens. The insets are always returned unconsumed.
        val bottomAppBar = target as BottomAppBar
        if (bottomAppBar.fitsSystemWindows) {
            relativePadding.bottom = windowInsetsCompat.systemWindowInsetBottom
        }
        // Example: start is 0 and the left inset is 48, so leftInset is true and start becomes 48.
        // A second call with 48 finds no change and skips the relayout. A change to the bottom
        // inset alone never triggers it.
        val leftInset = bottomAppBar.fitsSystemWindows && relativePadding.start != windowInsetsCompat.systemWindowInsetLeft
        if (bottomAppBar.fitsSystemWindows) {
            relativePadding.start = windowInsetsCompat.systemWindowInsetLeft
        }
        val rightInset = bottomAppBar.fitsSystemWindows && relativePadding.end != windowInsetsCompat.systemWindowInsetRight
        if (bottomAppBar.fitsSystemWindows) {
            relativePadding.end = windowInsetsCompat.systemWindowInsetRight
        }
        if (leftInset || rightInset) {
            val animator = bottomAppBar.animation
            animator?.cancel()
            val animator2 = bottomAppBar.animate()
            animator2?.cancel()
            bottomAppBar.requestLayout()
            bottomAppBar.invalidate()
        }
        return windowInsetsCompat
    }

    override fun rewindAndGet(): Any {
        // Only the position is reset. Limit and contents stay as they are, so the same bytes are
        // read again from the start.
        val byteBuffer = target as ByteBuffer
        (byteBuffer as Buffer).position(0)
        return byteBuffer
    }

    /**
     * The SDK version header is written once, ahead of the first message, but only after
     * tencent.open.DeviceSummary.describe() returns non-empty text. If it is empty, the header is tried again on the next
     * call.
     */
    fun log(level: Int, tag: String?, msg: String?, throwable: Throwable?) {
        // getInstance sets pendingHeader to true when it creates the singleton, so the header is
        // the first thing a new tracer writes.
        if (pendingHeader) {
            val info = tencent.open.DeviceSummary.describe()
            if (!TextUtils.isEmpty(info)) {
                val header = TextHelper.appendText(info, " SDK_VERSION:3.5.17.lite")
                // With no tracer, this returns before the message itself is passed to LogcatOutput.logcatTracer.
                val headerTracer = target as FileTracer?
                if (headerTracer == null) {
                    return
                }
                // The header uses level 32, which passes the file-level mask below, so it reaches
                // both logcat and the file.
                LogcatOutput.logcatTracer.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null)
                headerTracer.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null)
                pendingHeader = false
            }
        }
        // Every message reaches the logcat tracer, whatever its level and whether or not a file
        // tracer exists.
        LogcatOutput.logcatTracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        val bufferSize = LogConstants.bufferSize
        // Only these levels go to the file tracer
        if (level == (0x3c and level)) {
            // Worked values: level 2 gives 0x3c and 2 = 0, so it is skipped; 16 gives 16, so it is
            // written. Levels 1 and 2 stay in logcat only, while 4, 8, 16 and 32 go to the file. A
            // combined value such as 6 gives 4 and is skipped.
            val tracer: LogTracer? = target as FileTracer?
            if (tracer == null) {
                return
            }
            tracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        }
    }

    /**
     * Only the root menu is reported. Feature 108 reaches the window callback when F is true, the
     * callback exists and Q is false. Submenus are never reported here, and the result is always
     * true.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        if (menu === menu.rootMenu) {
            val appCompatDelegateImpl = target as androidx.appcompat.app.PanelDelegateState
            if (appCompatDelegateImpl.F) {
                val callback: Window.Callback? = appCompatDelegateImpl.window.callback
                if (callback != null && !appCompatDelegateImpl.Q) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * The typeface is only set when it differs from the current collapsed one, so repeated font
     * callbacks with the same typeface change nothing.
     */
    override fun apply(typeface: Typeface) {
        val textHelper = target as com.google.android.material.internal.CollapsingTextHelper
        if (textHelper.collapsedTypeface != typeface) {
            textHelper.setCollapsedTypeface(typeface)
        }
    }

    /**
     * Kinds 19 to 23 select the fragment. Any other kind is treated as MyReplyFragment.
     */
    override fun onRefresh() {
        when (kind) {
            19 -> {
                // Without a context no sync can start, so the refresh spinner is stopped at once.
                // Otherwise a RefreshTask that wraps this holder is registered with PlanSyncUtil.
                val pageFragment = target as PlanPriorityFragment
                if (pageFragment.context == null) {
                    pageFragment.binding.layoutRefresh.setRefreshing(false)
                } else {
                    PlanSyncUtil.addCallback(pageFragment.context, RefreshTask(0, this))
                }
            }
            20 -> {
                // Steps in order: redraw the date, reload the selected date's records, request a
                // record sync, post SeekBarTouchEvent(false), and enable motion on the refresh
                // layout again.
                val pageFragment = target as LockFragment
                pageFragment.updateDateDisplay()
                pageFragment.refreshRecords(pageFragment.selectedDate)
                LockRecordSyncUtil.requestSync(pageFragment.context)
                EventBus.getDefault().post(SeekBarTouchEvent(false))
                (pageFragment.binding.refreshLayout as SwipeRefreshLayoutForSeekbar).setMotionDisable(false)
            }
            // true is passed to loadSearchResult, as it is to loadPage and loadReplies below.
            21 -> (target as RoomSearchFragment).loadSearchResult(true)
            22 -> {
                val pageFragment = target as TaskFragment
                pageFragment.refreshAppCache()
                pageFragment.scheduleRefresh()
            }
            23 -> (target as ReplyListFragment).loadPage(true)
            else -> (target as MyReplyFragment).loadReplies(true)
        }
    }

    override fun onSwitchChanged(isChecked: Boolean) {
        // When checked, the setting becomes 1 and the Wi-Fi-only switch is turned off if it was
        // on. When unchecked, the setting becomes 0 only if the Wi-Fi-only switch is also off;
        // otherwise it is left as it was.
        val settingsFragment = target as LockBgPicSettingsFragment
        if (isChecked) {
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE", 1)
            val switchButton = settingsFragment.binding.swNetworkOnlyWifi as SwitchButton
            if (switchButton.isChecked) {
                switchButton.setChecked(false)
            }
        }
        if (!isChecked && !(settingsFragment.binding.swNetworkOnlyWifi as SwitchButton).isChecked) {
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE", 0)
        }
    }

    /**
     * value must be an Int, or the cast throws. Kind 27 asks the LabelProvider in target. Every
     * other kind passes "0" as the prefix for values below 10 (7 gives "07", 12 gives "12").
     * Negative numbers are below 10 and get the prefix as well.
     */
    override fun format(value: Any?): String {
        return when (kind) {
            27 -> {
                val intValue = value as Int
                (target as wheel.LabelProvider).getLabel(intValue)
            }
            else -> {
                val intValue = value as Int
                android.support.v4.media.StringHelpers.prefixNumber(intValue, if (intValue < 10) "0" else "")
            }
        }
    }

    /**
     * Each preset range ends at todayEnd and reaches back a whole number of days: 604800000 ms is
     * 7 × 86400000, 1296000000 is 15 days and 2592000000 is 30 days. The last argument matches
     * that day count.
     */
    override fun matches(position: Int): Boolean {
        val statFragment = target as LockStatFragment
        if (position == 0) {
            val end = LockStatFragment.todayEnd()
            statFragment.loadLineChart(end - 604800000L, end, 7)
        } else if (position == 1) {
            val end = LockStatFragment.todayEnd()
            statFragment.loadLineChart(end - 1296000000L, end, 15)
        } else if (position == 2) {
            val end = LockStatFragment.todayEnd()
            statFragment.loadLineChart(end - 2592000000L, end, 30)
        } else {
            // Any position above 2 opens a date-range dialog that starts from the current
            // CustomDate and passes this holder to its SharedScreenListener.
            DateRangeDialog(
                statFragment.context,
                CustomDate.toDateObject(CustomDate().toString()),
                app.shared.SharedScreenListener(17, this)
            ).show()
        }
        // Always returns false, whichever branch ran.
        return false
    }

    /**
     * Menu items are never handled here, so the menu goes on to its other handlers.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        // Reads until byteCount bytes arrive or the stream ends. Example: 3 bytes left and
        // byteCount 8 returns 3, and the next call throws EndOfFileException.
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (target as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // An exception only happens when end of stream comes before any byte. A byteCount of 0
        // skips the loop and returns 0 without throwing.
        if (total == 0 && lastRead == -1) {
            throw app.imagedecode.EndOfFileException()
        }
        return total
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative count skips nothing and returns 0. The result is the number of bytes actually
        // passed over.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // InputStream.skip may return 0 without having reached the end. Reading one byte tells
            // the two cases apart: end of stream stops the loop, and a byte read counts as one
            // skipped.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    override fun onConfirm() {
        // The application flag is set before the activity starts. BaseApplication.instance must
        // not be null, or !! throws first.
        BaseApplication.instance!!.inVipChargePage = true
        val kVar = target as com.google.android.material.internal.FocusLockListAdapter
        val intent = Intent(kVar.context as Context, VipChargeActivity::class.java)
        // A new-task flag is needed when the context is not an Activity, because starting an
        // activity from any other context requires it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        (kVar.context as Context).startActivity(intent)
    }

    override fun onNumberChanged(number: Int) {
        val postFragment = target as NetPostListFragment
        // Holding the fragment's lock keeps the page fields, label and request for one number
        // together when two changes happen at once.
        synchronized(postFragment) {
            postFragment.netListLastPage = number
            (postFragment.binding.g as TextView).text = "" + number
            val bbsApi: BbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi::class.java)
            val requestParams = RequPostPage()
            // The request asks for 20 posts on page number. A user ID is added only for a
            // logged-in user, and the tag only when postType is TYPE_WITH_TAG_ID and tagId is not
            // 0.
            requestParams.setPageSize(20)
            postFragment.currentPage = number
            requestParams.setPageNum(number)
            if (StudyRoomHelper.isUserLoggedIn()) {
                requestParams.setUserID(StudyRoomHelper.getStringSetting("USER_ID", ""))
            }
            if (postFragment.postType == "TYPE_WITH_TAG_ID" && postFragment.tagId != 0) {
                requestParams.setTagID1(postFragment.tagId)
            }
            val request = RequestMsg()
            request.setData(requestParams)
            val data: String = CommonUtils.toJson(requestParams)
            val call: Call<RespPostAndUserList> = bbsApi.listNoSelfPostsByUser(data, request)
            // Both Retrofit calls are built, but only the one chosen here is enqueued. A Retrofit
            // Call sends nothing until it is executed or enqueued.
            val callWithTags: Call<RespPostAndUserList> =
                if (postFragment.postType == "TYPE_WITH_TAG_ID" && postFragment.tagId != 0) {
                    bbsApi.listPostsByTagId(data, request)
                } else call
            (postFragment.binding.d as SwipeRefreshLayout).setRefreshing(true)
            callWithTags.enqueue(MottoListRefreshCallback(postFragment) as retrofit2.Callback<RespPostAndUserList>)
        }
    }

    companion object {
        /**
         * Volatile, so the double-checked read in getInstance sees a holder that has been fully
         * built.
         */
        @JvmField
        @Volatile
        var singleton: DispatchHolder? = null

        // Set while the SDK version header still has to be written to the trace
        @JvmField
        var pendingHeader = false

        /**
         * A shared holder of kind 25 with no target.
         */
        @JvmField
        val SHARED = DispatchHolder(25)

        /**
         * Level 2 fails the file mask in log, so debug text only reaches logcat. verbose (1)
         * behaves the same way. info (4), warn (8) and error (16) also reach the file tracer.
         */
        @JvmStatic
        fun debug(tag: String?, msg: String?) {
            getInstance().log(2, tag, msg, null)
        }

        @JvmStatic
        fun error(tag: String?, msg: String?) {
            getInstance().log(16, tag, msg, null)
        }

        @JvmStatic
        fun error(tag: String?, msg: String?, throwable: Throwable?) {
            getInstance().log(16, tag, msg, throwable)
        }

        @JvmStatic
        fun getCpuInfo(): String {
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(fileReader)
                val parts = bufferedReader.readLine().split(Regex(":\\s+"), 2)
                if (parts.size <= 1) {
                    return ""
                }
                return parts[1]
            } catch (ex: Throwable) {
                return ""
            } finally {
                try {
                    fileReader?.close()
                } catch (ignored: Throwable) {
                }
                try {
                    bufferedReader?.close()
                } catch (ignored: Throwable) {
                }
            }
        }

        @JvmStatic
        fun getInstance(): DispatchHolder {
            // Double-checked locking: the holder gets its tracer and pendingHeader is set before
            // singleton is assigned, so other threads never see a holder without a tracer.
            if (singleton == null) {
                synchronized(DispatchHolder::class.java) {
                    if (singleton == null) {
                        val created = DispatchHolder(0)
                        created.initTracer()
                        pendingHeader = true
                        singleton = created
                    }
                }
            }
            return singleton!!
        }

        @JvmStatic
        fun info(tag: String?, msg: String?) {
            getInstance().log(4, tag, msg, null)
        }

        @JvmStatic
        fun getLocale(): String {
            val fallback = ""
            var locale: String? = ""
            try {
                locale = Locale.getDefault().toString()
            } catch (ex: Throwable) {
            }
            return locale ?: fallback
        }

        @JvmStatic
        fun getTimeZoneName(): String {
            val fallback = ""
            var name: String? = ""
            try {
                name = TimeZone.getDefault().getDisplayName(false, 0)
            } catch (ex: Throwable) {
            }
            return name ?: fallback
        }

        @JvmStatic
        fun getBootTime(): String {
            var bootTime = ""
            try {
                // Wall-clock time minus time since boot gives the boot instant in ms. It is then
                // rounded down to whole seconds but kept in ms; for example, 12345 becomes 12000.
                val time = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                bootTime = "" + (time - time % 1000L)
            } catch (ex: Throwable) {
            }
            return bootTime
        }

        @JvmStatic
        fun getNetworkType(context: Context): String? {
            if (lacksPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return ""
            }
            var type: String? = null
            try {
                val activeNetworkInfo: NetworkInfo? =
                    (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.type == 1) {
                        type = "WIFI"
                    } else if (activeNetworkInfo.type == 0) {
                        type = when (activeNetworkInfo.subtype) {
                            4, 1, 2, 7, 11 -> "2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                            13 -> "4G"
                            else -> "UNKNOW"
                        }
                    }
                }
            } catch (ex: Throwable) {
            }
            return type
        }

        @JvmStatic
        fun getLockScreenInfo(context: Context): String {
            try {
                if (!(context.getSystemService("keyguard") as KeyguardManager).isKeyguardSecure) {
                    return "0:0"
                }
                val paths = arrayOf(
                    "/data/system/password.key", "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key"
                )
                var lastModified = 0L
                for (index in 0 until 5) {
                    val path = paths[index]
                    var modified = -1L
                    try {
                        modified = File(path).lastModified()
                    } catch (ex: Throwable) {
                    }
                    lastModified = max(modified, lastModified)
                }
                return "1:$lastModified"
            } catch (ex: Throwable) {
                return ""
            }
        }

        @JvmStatic
        fun getBatteryInfo(context: Context): String {
            try {
                val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
                val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    com.luck.picture.lib.loader.ApiLevelHelper.readStickyBroadcast(context, filter)
                } else {
                    context.registerReceiver(null, filter)
                }
                val level = intent!!.getIntExtra("level", -1)
                val status = intent.getIntExtra("status", -1)
                val charging = if (status != 2 && status != 5) 0 else 1
                return StringBuilder().append(if (charging != 0) "1" else "0").append(":").append(level).toString()
            } catch (ex: Throwable) {
                return ""
            }
        }

        /**
         * getInstance() creates a holder if none exists, so calling release() with no singleton
         * still builds a tracer and then tears it down. The order is flush(), then clear(), then quitting
         * the tracer thread, then clearing target.
         */
        @JvmStatic
        fun release() {
            // The holder comes from getInstance inside the class lock, so this cannot run at the
            // same time as the creation step in getInstance.
            synchronized(DispatchHolder::class.java) {
                val holder = getInstance()
                val tracer = holder.target as FileTracer?
                if (tracer != null) {
                    tracer.flush()
                    val fileTracer = holder.target as FileTracer
                    fileTracer.clear()
                    fileTracer.thread.quit()
                    holder.target = null
                }
                // After the singleton is cleared, the next logging call builds a new tracer and
                // writes the SDK header again.
                if (singleton != null) {
                    singleton = null
                }
            }
        }

        @JvmStatic
        fun verbose(tag: String?, msg: String?) {
            getInstance().log(1, tag, msg, null)
        }

        @JvmStatic
        fun warn(tag: String?, msg: String?) {
            getInstance().log(8, tag, msg, null)
        }

        @JvmStatic
        fun lacksPermission(context: Context, permission: String): Boolean {
            return !(context.packageManager.checkPermission(permission, context.packageName) == 0)
        }

        @JvmStatic
        fun getDataFreeSpace(): String {
            var freeBytes = 0L
            try {
                val fs = StatFs(Environment.getDataDirectory().path)
                val blockSize = fs.blockSize.toLong()
                freeBytes = fs.availableBlocks * blockSize
            } catch (ex: Throwable) {
            }
            return TextHelper.appendLong("", freeBytes)
        }

        @JvmStatic
        fun getSdcardFreeSpace(): String {
            var freeBytes = 0L
            try {
                val fs = StatFs("/sdcard")
                freeBytes = fs.blockSize.toLong() * fs.availableBlocks
            } catch (ex: Throwable) {
            }
            return TextHelper.appendLong("", freeBytes)
        }

        @JvmStatic
        fun getAirplaneMode(context: Context): String {
            var mode = 0
            try {
                mode = Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (ex: Throwable) {
            }
            return if (mode == 1) "1" else "0"
        }

        @JvmStatic
        fun getAudioInfo(context: Context): String {
            val info = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                val silent = if (audioManager.ringerMode == 0) 1 else 0
                val callVolume = audioManager.getStreamVolume(0)
                val systemVolume = audioManager.getStreamVolume(1)
                val ringVolume = audioManager.getStreamVolume(2)
                val musicVolume = audioManager.getStreamVolume(3)
                val alarmVolume = audioManager.getStreamVolume(4)
                info.put("ringermode", "" + silent)
                info.put("call", "" + callVolume)
                info.put("system", "" + systemVolume)
                info.put("ring", "" + ringVolume)
                info.put("music", "" + musicVolume)
                info.put("alarm", "" + alarmVolume)
            } catch (ex: Throwable) {
            }
            return info.toString()
        }
    }
}
