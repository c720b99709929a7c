/*
 * Adapts one target object to several callback interfaces; kind picks the behavior only in
 * construct and in the one-argument invoke, and each method casts target to the type it needs. It
 * serves as an object constructor, either through a no-argument constructor or by allocating
 * without one, and also as an SQLite helper factory, insets and screen-state listeners, an
 * accessibility command, an event-listener factory and function objects for character search,
 * indexed predicates and element text.
 */
package app.wrapper

import androidx.core.view.accessibility.AccessibilityViewCommand
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.alipay.sdk.app.H5PayActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.zz.studyroom.service.LockingFlipService
import androidx.core.view.inputmethod.InputContentInfoCompat
import okhttp3.Call
import okhttp3.EventListener
import screen.ScreenStateListener
import app.listeners.MinuteSelectListener
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Kind 4 makes construct call a Constructor, and any other kind allocates a Class. For invoke, 12
 * runs a stored thunk, 13 runs an indexed predicate and any other kind turns an element into text.
 */
class MultiplexAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    SupportSQLiteOpenHelper.Factory,
    ObjectConstructor<Any?>,
    (Any?) -> Any?,
    (Any?, Any?) -> Any?,
    OnApplyWindowInsetsListener,
    ScreenStateListener,
    AccessibilityViewCommand,
    EventListener.Factory {

    /**
     * Wraps a no-argument block as kind 12, so the one-argument invoke ignores its argument and
     * runs the block.
     */
    constructor(block: () -> Any?) : this(12, block)

    override fun onScreenStateChanged(z: Boolean) {
        val s = target as LockingFlipService
        // The screen state is copied into both flags, so turning the screen on also forces a
        // notification.
        s.screenOn = z; s.forceNotify = z
    }

    override fun construct(): Any? {
        val schemaProvider = this.target
        when (this.kind) {
            4 -> {
                val payload = schemaProvider as Constructor<*>
                try {
                    return payload.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            payload
                        ) + "' with no args",
                        e
                    )
                } catch (e2: InvocationTargetException) {
                    // The target exception's cause is attached instead of the wrapper, so the
                    // stack trace points at the failing constructor body.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            payload
                        ) + "' with no args",
                        e2.cause
                    )
                } catch (e3: IllegalAccessException) {
                    val recordSupport = ReflectionHelper::class.java
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e3
                    )
                }
            }

            else -> {
                // Allocation runs no constructor, so fields keep their default values.
                val type = schemaProvider as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * On API 25 or later with flag bit 1 set, permission is requested first and a failure logs and
     * returns false. The returned value is true when performReceiveContent returns null, meaning
     * the view took all the content.
     */
    fun commitContent(inputContentInfo: MinuteSelectListener, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoCompat).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val r1 = (inputContentInfo.impl as InputContentInfoCompat).unwrap() as Parcelable
            // The caller's bundle is copied, not changed, before the content info is added.
            if (opts == null) {
                opts = Bundle()
            } else {
                val bundle = Bundle(opts)
                opts = bundle
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", r1)
        }

        val d = inputContentInfo.impl as InputContentInfoCompat
        val data = ClipData(d.getDescription(), ClipData.Item(d.getContentUri()))
        val clipData: ContentInfoCompat.Builder
        // Below API 31 the clip and source are set again explicitly on the builder.
        if (sdkInt >= 31) {
            clipData = ContentInfoCompat.Builder(data, 2)
        } else {
            val clip = ContentInfoCompat.Builder(data, 2)
            clipData = clip
            clip.setClip(data)
            clip.setSource(2)
        }

        clipData.setLinkUri(d.getLinkUri())
        clipData.setExtras(opts)

        val content: ContentInfoCompat = clipData.build()
        return ViewCompat.performReceiveContent(target as AppCompatEditText, content) == null
    }

    /**
     * Every call gets the same listener instance.
     */
    override fun create(call: Call): EventListener {
        return this.target as EventListener
    }

    override fun perform(arg0: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val j = BottomSheetDragHandleView::class.java
        return (this.target as BottomSheetDragHandleView).performClick()
    }

    /**
     * Top and bottom padding come from the system window insets, and left and right are zeroed.
     * The insets are returned unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val j = H5PayActivity::class.java
        val statusBarSize = insets.systemWindowInsetTop
        val bottom = insets.systemWindowInsetBottom
        (target as View).setPadding(0, statusBarSize, 0, bottom)
        return insets
    }

    /**
     * Keeps the requested name and callback but always turns on the no-backup directory and data
     * loss on recovery, whatever the incoming configuration says.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        val callback = configuration.callback
        builder.callback(callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        val config = builder.build()
        return FrameworkSQLiteOpenHelperFactory().create(config)
    }

    /**
     * Finds the first target character at or after startIndex, case-sensitively, and returns its
     * index with match length 1, or null when none is found. Example: in "a,b" from 0 with a comma
     * as the target, the result is (1, 1).
     */
    override fun invoke(p1: Any?, obj: Any?): Any? {
        val input = p1 as CharSequence
        val startIndex = obj as Int
        val index = input.indexOfAny(target as CharArray, startIndex, false)
        return if (index < 0) null else Pair(index, 1)
    }

    /**
     * Kind 13 splits an indexed value into index and value and requires a Boolean result. Any
     * other kind prints a placeholder when the element is the collection itself, so a collection
     * that contains itself does not recurse.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            12 -> return (target as () -> Any?).invoke()
            13 -> {
                val o = p0 as IndexedValue<*>
                val entry = o.index
                val value = o.value
                return (this.target as (Any?, Any?) -> Any?).invoke(entry, value) as Boolean
            }
            else -> {
                val arg = p0
                if (arg === (target as AbstractCollection<*>)) {
                    return "(this Collection)"
                } else {
                    return arg.toString()
                }
            }
        }
    }
}
