package app.wrapper

import accessibility.ViewCommand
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
import androidx.core.view.e
import androidx.core.view.f
import androidx.room.w_2
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder
import androidx.sqlite.db.framework.k_2
import collection.BaseCollection
import collection.IndexedItem
import com.alipay.sdk.app.H5PayActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.internal.a_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.zz.studyroom.service.LockingFlipService
import tencent.open.TencentEntry
import function.BinaryFunction
import function.NullaryFunction
import function.UnaryFunction
import inputcontent.ContentInfoSource
import okhttp3.Call
import okhttp3.EventListener
import reflect.ReflectionUtil
import screen.ScreenStateListener
import app.binding3.MinuteSelectListener
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import textsearch.TextSearch
import tuple.ValuePair
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * The kind and target are fixed at construction, and each interface method casts target to the
 * type it needs. Calling a method that does not fit the target's real type throws
 * ClassCastException.
 */
class MultiplexAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    OpenHelperFactory,
    ObjectConstructor<Any?>,
    UnaryFunction,
    BinaryFunction,
    OnApplyWindowInsetsListener,
    ScreenStateListener,
    ViewCommand,
    EventListener.Factory {

    /**
     * Kind 12 makes invoke(p0) call the wrapped nullary function and ignore its argument.
     */
    constructor(block: NullaryFunction) : this(12, block)

    override fun setLockState(z: Boolean) {
        val s = target as LockingFlipService
        s.firstRun = z; s.skipNextUpdate = z
    }

    override fun construct(): Any? {
        val schemaProvider = this.target
        // Kind 4 holds a no-arg Constructor. Every other kind holds a Class that is allocated
        // without running any constructor.
        when (this.kind) {
            4 -> {
                val payload = schemaProvider as Constructor<*>
                try {
                    return payload.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtil.describeConstructor(
                            payload
                        ) + "' with no args",
                        e
                    )
                } catch (e2: InvocationTargetException) {
                    // The constructor's own exception becomes the cause, not the reflective
                    // wrapper around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtil.describeConstructor(
                            payload
                        ) + "' with no args",
                        e2.cause
                    )
                } catch (e3: IllegalAccessException) {
                    val recordSupport = ReflectionUtil.recordSupport
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e3
                    )
                }
            }

            else -> {
                val type = schemaProvider as Class<*>
                try {
                    // No constructor or field initializer runs here, so fields keep JVM defaults
                    // (null, 0, false).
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

    fun commitContent(inputContentInfo: MinuteSelectListener, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Bit 1 of flags asks for permission on the content first, and only on API 25 and up. If
        // that request fails, the commit is abandoned and returns false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val r1 = (inputContentInfo.impl as ContentInfoSource).getInputContentInfo() as Parcelable
            if (opts == null) {
                opts = Bundle()
            } else {
                // The caller's Bundle is copied so that adding the extra never changes it.
                val bundle = Bundle(opts)
                opts = bundle
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", r1)
        }

        val d = inputContentInfo.impl as ContentInfoSource
        val data = ClipData(d.getDescription(), ClipData.Item(d.getContentUri()))
        val clipData: e
        // Both paths build the content with the same source value 2. They differ only in which
        // builder is used.
        if (sdkInt >= 31) {
            clipData = TencentEntry(data, 2)
        } else {
            val clip = f()
            clipData = clip
            clip.b = data
            clip.c = 2
        }

        clipData.c(d.getLinkUri())
        clipData.setExtras(opts)

        val content: ContentInfoCompat = clipData.a()
        // performReceiveContent returns whatever was not consumed, so null means everything was
        // accepted.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, content) == null
    }

    override fun create(call: Call): EventListener {
        return this.target as EventListener
    }

    override fun perform(arg0: View): Boolean {
        val j = BottomSheetDragHandleView.j
        return (this.target as BottomSheetDragHandleView).c()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val j = H5PayActivity.j
        val statusBarSize = insets.d()
        val bottom = insets.a()
        (target as View).setPadding(0, statusBarSize, 0, bottom)
        // The insets are returned unchanged rather than consumed.
        return insets
    }

    override fun createOpenHelper(configuration: a_2): OpenHelper {
        val context = target as Context
        val builder = Builder(context)
        builder.b = configuration.d as String?
        val callback = configuration.e as w_2
        builder.c = callback
        builder.d = true
        builder.e = true
        val config = builder.a()
        val appContext = config.c as Context
        val firstOption = config.a
        val secondOption = config.b
        val name = config.d as String?
        val openCallback = config.e as w_2
        return k_2(appContext, name, openCallback, firstOption, secondOption)
    }

    override fun invoke(p1: Any?, obj: Any?): Any? {
        val input = p1 as CharSequence
        val startIndex = obj as Int
        // A hit is always one character long, so the pair is (index, 1). It returns null when no
        // listed char occurs at or after startIndex.
        val index = TextSearch.indexOfAny(input, target as CharArray, startIndex, false)
        return if (index < 0) null else ValuePair(index, 1)
    }

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            12 -> return (target as NullaryFunction).invoke()
            13 -> {
                val o = p0 as IndexedItem<*>
                val entry = o.index
                val value = o.value
                return (this.target as BinaryFunction).invoke(entry, value) as Boolean
            }
            else -> {
                val arg = p0
                // The identity check means a collection that contains itself prints a marker
                // instead of recursing.
                if (arg === (target as BaseCollection<*>)) {
                    return "(this Collection)"
                } else {
                    return arg.toString()
                }
            }
        }
    }
}
