/*
 * Holds three untyped slots plus an integer kind tag, and most constructors fill the slots for one
 * role: Glide drawable-to-bytes transcoding, image header probing and decoding from a file
 * descriptor, object pooling, styled attribute lookup, back-event listening, frame callbacks, view
 * model lookup, a work-progress delete, view holders, or a table of positions and periods. Each
 * method casts the slots to the types its role's constructor stored. Calling a method on an object
 * built for another role therefore fails at the cast or acts on the wrong data. toString reads
 * kind to describe kinds 1 and 16.
 */
package app.holders

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.lifecycle.SavedStateAttacher
import androidx.lifecycle.LifecycleViewModelFactory
import androidx.lifecycle.StoredViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelFactory
import androidx.lifecycle.KeyedViewModelStore
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import anim.FrameListener
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import cache.ColorStateListHolder
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.facebook.drawee.view.SimpleDraweeView
import com.zz.studyroom.R
import com.zz.studyroom.view.EditTextWithScrollView
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import frames.ChoreographerCallback
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import imaging.HardwareDecodeFix
import imaging.ImageLoadCallback
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import motion.BackCallbackDelegate
import com.google.android.material.motion.MaterialBackHandler
import motion.ModernBackCallbackDelegate
import com.bumptech.glide.util.pool.FactoryPools.Factory
import pooling.Poolable
import com.bumptech.glide.util.pool.FactoryPools.Resetter
import androidx.core.util.Pools.Pool
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.Preconditions
import views.ViewFinder
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import app.workdata.DatabaseAdapter
import app.workdata.WorkProgressDeleteStatement

/**
 * The slots have no fixed meaning; the constructor decides it. For example, the file-descriptor
 * constructor puts the ArrayPool in first, the parser list in second and the rewinder in third.
 */
class TaggedPayload : ImageLoadCallback, ResourceTranscoder<Drawable, ByteArray>, Pool<Any> {
    /**
     * Role tag set by every constructor; only the values 1 and 16 change what toString prints.
     */
    @JvmField
    var kind = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Stores the three values in order with a tag chosen by the caller; inflateTaskLayout uses it
     * with tag 9.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 1 puts the body in second and the headers in third, which is where toString reads the
     * headers back from.
     */
    constructor(url: String?, headers: Map<*, *>?, body: ByteArray?) {
        kind = 1
        this.first = url
        this.second = body
        this.third = headers
    }

    /**
     * Kind 7 picks the delegate by version: the modern one on API 34 and up, the older one on API
     * 33, and null below that. With null, applyState and removeView do nothing.
     */
    constructor(handler: MaterialBackHandler, view: View) {
        kind = 7
        this.first = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ModernBackCallbackDelegate()
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BackCallbackDelegate()
        else null
        this.second = handler
        this.third = view
    }

    /**
     * Kind 19 passes this to the ChoreographerCallback, so the callback can reach the listener and
     * the choreographer stored beside it.
     */
    constructor(listener: FrameListener) {
        kind = 19
        this.first = listener
        this.second = Choreographer.getInstance()
        this.third = ChoreographerCallback(this)
    }

    /**
     * Uses CreationExtras.Empty as the default extras; getOrCreateViewModel copies these before
     * adding the key.
     */
    constructor(store: KeyedViewModelStore, factory: ViewModelFactory) : this(store, factory, CreationExtras.Empty)

    constructor(store: KeyedViewModelStore, factory: ViewModelFactory, defaultExtras: CreationExtras) {
        kind = 4
        this.first = store
        this.second = factory
        this.third = defaultExtras
    }

    /**
     * Kind 0 keeps the database in first and, in second, the statement that deleteByKey acquires
     * and binds.
     */
    constructor(db: WorkDatabase_Impl) {
        kind = 0
        this.first = db
        DatabaseAdapter(db, 4)
        this.second = WorkProgressDeleteStatement(db, 2)
        this.third = WorkProgressDeleteStatement(db, 3)
    }

    /**
     * Kind 3 pairs a context with a TypedArray: the resolve methods read attributes from second
     * and load resources through first. third stays null until resolveFont needs a TypedValue.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 3
        this.first = context
        this.second = attributes
    }

    /**
     * Kind 15 keeps the context in third rather than first, and a new ColorStateListHolder in
     * second.
     */
    constructor(context: Context) {
        kind = 15
        this.second = ColorStateListHolder()
        this.third = context
    }

    /**
     * Kind 11 keeps only the content view and the two inputs of the nine views it is given.
     */
    constructor(
        root: ScrollView,
        content: EditTextWithScrollView,
        firstInput: EditText,
        secondInput: EditText,
        container: LinearLayout,
        firstText: TextView,
        secondText: TextView,
        thirdText: TextView,
        fourthText: TextView,
    ) { kind = 11; this.first = content; this.second = firstInput; this.third = secondInput }

    /**
     * Kind 12 keeps the input, the image and the first text view; the root and buttons are not
     * stored.
     */
    constructor(
        root: LinearLayout, firstButton: Button, secondButton: Button,
        input: EditText, image: ImageView, firstText: TextView, secondText: TextView, thirdText: TextView
    ) { kind = 12; this.first = input; this.second = image; this.third = firstText }

    /**
     * Kind 14: third is the backing pool, first is the factory used when the pool is empty, and
     * second is the resetter applied on release. acquire and release rely on this layout.
     */
    constructor(pool: Pool<Any>, factory: Factory<Any>, resetter: Resetter<Any>) {
        kind = 14
        this.third = pool
        this.first = factory
        this.second = resetter
    }

    /**
     * Kind 10 keeps the second inner layout, the avatar and the second text view.
     */
    constructor(
        root: LinearLayout,
        image: ImageView,
        firstLayout: LinearLayout,
        secondLayout: LinearLayout,
        thirdLayout: LinearLayout,
        list: RecyclerView,
        avatar: SimpleDraweeView,
        firstText: TextView,
        secondText: TextView,
    ) { kind = 10; this.first = secondLayout; this.second = avatar; this.third = secondText }

    /**
     * Kind 8 keeps the three text views in order; the root is not stored.
     */
    constructor(root: LinearLayout, firstText: TextView, secondText: TextView, thirdText: TextView) {
        kind = 8
        this.first = firstText; this.second = secondText; this.third = thirdText
    }

    /**
     * Both null checks run before anything is stored, so a null pool or parser list throws before
     * the object is usable. The rewinder lets each header probe read the descriptor from its
     * start.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, pool: ArrayPool?) {
        kind = 2
        Preconditions.checkNotNull(pool, "Argument must not be null")
        this.first = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.second = parsers
        this.third = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Leaves all three slots null, so they must be filled before any method that reads them is
     * called.
     */
    constructor(kind: Int) { this.kind = kind }

    companion object {
        @JvmStatic
        fun inflateTaskLayout(inflater: LayoutInflater): TaggedPayload {
            val root = inflater.inflate(R.layout.act_widget_set_task_one_small, null, false)
            // id is reassigned before each lookup so the error message names the lookup that
            // failed.
            var id = R.id.ll_task
            val llTask = ViewFinder.findById(id, root) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            id = R.id.tv_task
            val tvTask = ViewFinder.findById(id, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return TaggedPayload(root as LinearLayout, llTask, tvTask, 9)
        }

        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            intArray: IntArray,
        ): TaggedPayload = TaggedPayload(context, context.obtainStyledAttributes(set, intArray))

        @JvmStatic
        fun obtainStyledAttributesWithStyle(
            context: Context,
            set: AttributeSet?,
            intArray: IntArray,
            i: Int,
        ): TaggedPayload = TaggedPayload(context, context.obtainStyledAttributes(set, intArray, i, 0))
    }

    /**
     * Kind is not checked: first must be a BitmapPool, second a BitmapBytesTranscoder and third a
     * GifDrawableBytesTranscoder. A bitmap drawable's bitmap is rewrapped as a pooled
     * BitmapResource and encoded, and a GIF resource is passed through as it is. Any other
     * drawable, or null, yields null.
     */
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = resource.get() as Drawable?
        return when {
            drawable is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                val wrapped = BitmapResource.obtain(bitmap, first as BitmapPool)
                (second as BitmapBytesTranscoder).transcode(wrapped!!, options)
            }
            drawable is GifDrawable -> (third as GifDrawableBytesTranscoder).transcode(resource as Resource<GifDrawable>, options)
            else -> null
        }
    }

    /**
     * Prefers AppCompatResources for a resource reference. It falls back to the TypedArray's own
     * value when the attribute is absent, when its resource ID is 0 (such as an inline color), or
     * when AppCompat returns null.
     */
    fun resolveColorStateList(i: Int): ColorStateList? {
        val arr = second as TypedArray
        if (arr.hasValue(i)) {
            val resId = arr.getResourceId(i, 0)
            if (resId != 0) {
                val base = first as Context
                val holder = AppCompatResources.getColorStateList(base, resId)
                if (holder != null) return holder
            }
        }
        return arr.getColorStateList(i)
    }

    /**
     * Same lookup order as resolveColorStateList, except that a non-zero resource ID returns
     * AppCompat's result as is, even if that is null, with no TypedArray fallback.
     */
    fun resolveDrawable(i: Int): Drawable? {
        val arr = second as TypedArray
        if (arr.hasValue(i)) {
            val resId = arr.getResourceId(i, 0)
            if (resId != 0) {
                val base = first as Context
                return AppCompatResources.getDrawable(base, resId)
            }
        }
        return arr.getDrawable(i)
    }

    /**
     * Unlike resolveDrawable, this returns null instead of the TypedArray value when the attribute
     * is missing or is not a resource reference. The lookup is synchronized on the shared
     * AppCompatDrawableManager instance.
     */
    fun resolveCachedDrawable(i: Int): Drawable? {
        val arr = second as TypedArray
        if (arr.hasValue(i)) {
            val resId = arr.getResourceId(i, 0)
            if (resId != 0) {
                val loader = AppCompatDrawableManager.get()
                val base = first as Context
                synchronized(loader) {
                    return loader.getDrawable(base, resId)
                }
            }
        }
        return null
    }

    /**
     * Returns null when the attribute holds no resource ID or the context is restricted. The
     * TypedValue in third is created on first use and reused by later calls. style and callback go
     * straight to ResourcesCompat.getFont.
     */
    fun resolveFont(i: Int, style: Int, callback: ResourcesCompat.FontCallback?): Typeface? {
        val arr = second as TypedArray
        val resId = arr.getResourceId(i, 0)
        if (resId == 0) return null
        var tv = third as TypedValue?
        if (tv == null) {
            tv = TypedValue()
            third = tv
        }
        val base = first as Context
        if (!base.isRestricted) {
            return ResourcesCompat.getFont(base, resId, tv, style, callback)
        }
        return null
    }

    /**
     * Hands the TypedArray back to the system; the resolve methods all read second, so none may be
     * called afterwards.
     */
    fun recycleAttributes() {
        val arr = second as TypedArray
        arr.recycle()
    }

    /**
     * Takes an item from the pool in third, or creates one with the factory in first when the pool
     * returns null. A creation is logged at verbose level (2) if the FactoryPools tag allows it.
     * Poolable items are marked not released, which release later flips back.
     */
    override fun acquire(): Any? {
        val item: Any? = (third as Pool<Any>).acquire() ?: run {
            val created = (first as Factory<Any>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
            created
        }
        if (item is Poolable) {
            item.verifier().released = false
        }
        return item
    }

    override fun stopGrowingBuffers() {
    }

    /**
     * Counterpart of applyState: stops back-event listening on the stored view, and does nothing
     * when there is no delegate.
     */
    fun removeView() {
        val delegate = first as BackCallbackDelegate?
        delegate?.stopListening(third as View)
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val rewinder = third as ParcelFileDescriptorRewinder
        val pool = first as ArrayPool
        val list = second as ArrayList<*>
        val size = list.size
        for (i in 0 until size) {
            val header = list[i] as ImageHeaderParser
            var s: RecyclableBufferedInputStream? = null
            try {
                s = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                val type = header.getOrientation(s, pool)
                if (type != -1) return type
            } finally {
                s?.release()
                rewinder.rewindAndGet()
            }
        }
        return -1
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val rewinder = third as ParcelFileDescriptorRewinder
        val pool = first as ArrayPool
        val list2 = second as ArrayList<*>
        val size = list2.size
        for (i in 0 until size) {
            val header = list2[i] as ImageHeaderParser
            var s: RecyclableBufferedInputStream? = null
            try {
                s = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                val t = header.getType(s)
                if (t != ImageHeaderParser.ImageType.UNKNOWN) return t
            } finally {
                s?.release()
                rewinder.rewindAndGet()
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @Throws(IOException::class)
    override fun hasAlpha(): Boolean {
        val rewinder = third as ParcelFileDescriptorRewinder
        val pool = first as ArrayPool
        val list = second as ArrayList<*>
        val size = list.size
        for (i in 0 until size) {
            val header = list[i] as ImageHeaderParser
            var s: RecyclableBufferedInputStream? = null
            try {
                s = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                val hasAlpha = header.getType(s).hasAlpha()
                if (hasAlpha) return true
            } finally {
                s?.release()
                rewinder.rewindAndGet()
            }
        }
        return false
    }

    /**
     * Decodes straight from the rewound descriptor, except on exactly API 34 when a hardware
     * bitmap is requested and HardwareDecodeFix.isSupported accepts this holder.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val pfd = third as ParcelFileDescriptorRewinder
        val fd = pfd.rewindAndGet().fileDescriptor
        var out: Bitmap? = null
        val useFrameworkPath =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                HardwareDecodeFix.requestsHardware(options) &&
                HardwareDecodeFix.isSupported(this)
        if (useFrameworkPath) {
            Preconditions.checkArgument(
                options.inPreferredConfig == Bitmap.Config.HARDWARE,
                "",
            )
            // Swaps the HARDWARE request for ARGB_8888 so the decode yields a software bitmap.
            // copyToHardware turns that bitmap into the returned copy, and the software bitmap is
            // recycled whether the copy succeeds or throws.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            try {
                out = BitmapFactory.decodeFileDescriptor(fd, null, options)
                if (out == null) {
                    out?.recycle()
                } else {
                    val copy = try {
                        HardwareDecodeFix.copyToHardware(out)
                    } catch (e: Throwable) {
                        out.recycle()
                        throw e
                    }
                    out.recycle()
                    out = copy
                }
            } finally {
                // Puts HARDWARE back so the caller's options object is left as it came in, even
                // when decoding throws.
                options.inPreferredConfig = Bitmap.Config.HARDWARE
            }
        } else {
            out = BitmapFactory.decodeFileDescriptor(fd, null, options)
        }
        return out
    }

    /**
     * Keeps the positions in second sorted and the periods in first aligned with them.
     * binarySearch gives the matching index, or -pos - 1 as the insertion point; both arrays grow
     * by one and their tails shift right. Example: positions [0.0, 1.0] with 0.5 give pos -2 and
     * insertAt 1, so the result is [0.0, 0.5, 1.0]. third becomes a zero-filled array of the new
     * length, discarding its old contents.
     */
    fun insertKnot(position: Double, period: Float) {
        val arr = first as FloatArray
        val n = arr.size + 1
        val times = second as DoubleArray
        val pos = Arrays.binarySearch(times, position)
        val insertAt = if (pos < 0) -pos - 1 else pos
        second = Arrays.copyOf(second as DoubleArray, n)
        first = Arrays.copyOf(first as FloatArray, n)
        third = DoubleArray(n)
        val secondArr = second as DoubleArray
        System.arraycopy(secondArr, insertAt, secondArr, insertAt + 1, n - insertAt - 1)
        System.arraycopy(first as FloatArray, insertAt, first as FloatArray, insertAt + 1, n - insertAt - 1)
        (second as DoubleArray)[insertAt] = position
        (first as FloatArray)[insertAt] = period
    }

    /**
     * Clamps x to [0, 1] and locates it among the sorted positions. An exact hit returns 0.0 for
     * the first knot and 1.0 for any other. Between knots, another - 1 indexes the knot above and
     * another - 2 the knot below. The period is interpolated linearly between them and integrated
     * from the lower knot, then added to third at that knot. Example: positions [0, 1], periods
     * [2, 2], third[0] = 0 and x = 0.5 give idx -2, slope 0 and a result of 1.0.
     */
    fun evaluateSpline(x: Double): Double {
        var d = x
        if (d < 0.0) d = 0.0
        else if (d > 1.0) d = 1.0
        val idx = Arrays.binarySearch(second as DoubleArray, d)
        return if (idx > 0) 1.0
        else if (idx == 0) 0.0
        else {
            val another = -idx
            val y1 = (first as FloatArray)[another - 1]
            val niY1 = (first as FloatArray)[another - 2]
            val x1o = (second as DoubleArray)[another - 1]
            val x2o = (second as DoubleArray)[another - 2]
            val slope = (y1 - niY1) / (x1o - x2o)
            (d * d - x2o * x2o) * slope / 2.0 + ((d - x2o) * (niY1 - slope * x2o) + (third as DoubleArray)[another - 2])
        }
    }

    /**
     * Treats the integrated value as cycles, so r = 0.25 with phase 0 gives sin(π/2) = 1.
     */
    fun evaluateSineWave(time: Double, phase: Double): Double {
        val r = evaluateSpline(time)
        return Math.sin(2.0 * 3.141592653589793 * (r + phase))
    }

    /**
     * Returns the model stored under key if it is an instance of cls. Before that, if the factory
     * is a LifecycleViewModelFactory with a non-null lifecycle, the saved-state handle is
     * attached. Otherwise a new model is created from a copy of the default extras in third, with
     * VIEW_MODEL_KEY set to key.
     */
    fun getOrCreateViewModel(cls: Class<*>, key: String): StoredViewModel {
        val store = first as KeyedViewModelStore
        val data = store.map
        val existing = data[key] as StoredViewModel?
        val factory = second as ViewModelFactory
        if (cls.isInstance(existing)) {
            val requery = factory as? LifecycleViewModelFactory
            if (requery != null) {
                val lifecycle = requery.lifecycle
                if (lifecycle != null) {
                    val registry = requery.savedStateRegistry!!
                    SavedStateAttacher.attachHandleIfNeeded(existing!!, registry, lifecycle)
                }
            }
            return existing!!
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        // Factories that lack the extras-taking create throw AbstractMethodError, so the
        // one-argument create serves as the fallback.
        val newInstance: StoredViewModel = try {
            factory.create(cls, extras)
        } catch (ignored: AbstractMethodError) {
            factory.create(cls)
        }
        // An entry already stored under the key, which was not an instance of cls, is replaced and
        // has clear() called on it.
        val previous = data.put(key, newInstance) as StoredViewModel?
        previous?.clear()
        return newInstance
    }

    /**
     * Marks a Poolable item released and resets it with the resetter in second, then offers it to
     * the pool in third. The return value is whether that pool accepted the item.
     */
    override fun release(item: Any): Boolean {
        if (item is Poolable) {
            item.verifier().released = true
        }
        (second as Resetter<Any>).reset(item)
        return (third as Pool<Any>).release(item)
    }

    /**
     * Forwards back events from the handler to the stored view and passes undo through unchanged;
     * without a delegate nothing happens.
     */
    fun applyState(undo: Boolean) {
        val owner = first as BackCallbackDelegate?
        if (owner != null) {
            owner.startListening(second as MaterialBackHandler, third as View, undo)
        }
    }

    /**
     * Binds s to parameter 1 of the statement in second, or SQL NULL when s is null, and runs the
     * statement in a transaction. The finally block ends the transaction, which rolls back unless
     * setTransactionSuccessful was reached, and then returns the statement for reuse.
     */
    fun deleteByKey(s: String?) {
        val db = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val dao = second as WorkProgressDeleteStatement
        val st = dao.acquire()
        if (s == null) st.bindNull(1) else st.bindString(1, s)
        db.beginTransaction()
        try {
            st.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            dao.release(st)
        }
    }

    /**
     * Kind 1 shows the url and headers but leaves out the body. Kind 16 prints the positions and
     * periods, and every other kind uses the default.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> String.format(
                "<UrlConnectionConfigure url=%s headers=%s>",
                first as String?, third as Map<*, *>?
            )
            16 -> "pos =" + Arrays.toString(second as DoubleArray) +
                " period=" + Arrays.toString(first as FloatArray)
            else -> super.toString()
        }
    }

}
