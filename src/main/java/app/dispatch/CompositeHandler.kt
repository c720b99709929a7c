/*
 * Bundles several unrelated callbacks into one object whose constructor-chosen mode decides what
 * payload and counter hold, and each interface method casts payload to the type it expects and
 * reads counter as its number. As a frame cache it keeps one cloned bitmap reference with its
 * frame number, and the synchronized frame methods share that pair until releaseBitmap resets it
 * to null and -1. Other modes use the pair as a strategy list with a cursor, a compress format
 * with quality, a buffer pool with buffer size, a path ring with a write count, a state map with a
 * default state id, or a target with a position.
 */
package app.dispatch

import androidx.core.view.accessibility.AccessibilityViewCommand
import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.util.Preconditions
import com.facebook.soloader.SoSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qiniu.android.storage.UpProgressHandler
import com.zz.studyroom.activity.LoginActivity
import com.zz.studyroom.activity.PostAddAct
import com.zz.studyroom.activity.PostEditAct
import com.zz.studyroom.activity.ReplyAddAct
import com.zz.studyroom.activity.ReplyEditAct
import com.zz.studyroom.adapter.RoomListAdapter
import com.zz.studyroom.bean.Room
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale
import com.zz.studyroom.thirdpart.gxz.TabClickListener
import com.zz.studyroom.utils.AppUtils
import com.zz.studyroom.utils.StringCallback
import constraintstate.LayoutState
import constraintstate.LayoutVariant
import androidx.constraintlayout.widget.R
import androidx.core.provider.FontsContractCompat.FontInfo
import com.bumptech.glide.load.resource.bytes.BytesResource
import frames.FrameCache
import com.bumptech.glide.load.Options
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.references.CloseableReference
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.handlers.ProgressRunnable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The constructor picks a mode, and payload and counter change meaning with it. Examples: cached
 * bitmap reference plus its frame number, recovery strategies plus next index, compress format plus
 * quality, buffer pool plus buffer size, state map plus default state id, path ring plus total
 * recordings, fonts plus status.
 */
class CompositeHandler : LinkErrorRecovery, StringCallback, TabClickListener, FrameCache, UpProgressHandler, ResourceTranscoder<Bitmap, ByteArray>, AccessibilityViewCommand {

    /**
     * Fixed at construction. Shown values are 1 for strategies, 4 for the plain tab strip, 6 for
     * JPEG transcoding, 7 to 9 for upload activities, 11 for fonts, 13 for the buffer pool and 14
     * for the parsed state set.
     */
    @JvmField val mode: Int
    @JvmField var payload: Any? = null
    @JvmField var counter: Int = 0

    /**
     * The index becomes counter, for example a tab page, a room position in the adapter, a sheet
     * state or an upload tag.
     */
    constructor(index: Int, mode: Int, target: Any?) {
        this.mode = mode
        this.payload = target
        this.counter = index
    }

    /**
     * The cursor starts at 0 so the first call to recover begins with the first strategy.
     */
    constructor(strategies: Array<LinkErrorRecovery>) {
        mode = 1
        this.payload = strategies
        counter = 0
    }

    /**
     * Mode 6 gives JPEG at quality 100 for transcode, mode 12 leaves payload null and counter 0,
     * and any other mode gets a five-slot ring for recordBasePath.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            6 -> {
                val format = Bitmap.CompressFormat.JPEG
                payload = format
                counter = 100
            }
            12 -> {}
            else -> {
                // Counter counts every recording ever made, so the slot written is counter % 5 and
                // older paths get overwritten.
                payload = arrayOfNulls<String>(5)
                counter = 0
            }
        }
    }

    constructor(c: ByteArrayPool) {
        mode = 13
        Preconditions.checkArgument(true)
        // Both the size borrowed from the pool and the most bytes read per call in copyStream.
        counter = 16384
        this.payload = c
    }

    /**
     * Builds a map of LayoutState by id from a StateSet element; counter ends as the defaultState
     * resource id, or -1 when the attribute is absent.
     */
    constructor(context: Context, parser: XmlResourceParser) {
        mode = 14
        counter = -1
        this.payload = SparseArray<LayoutState>()
        SparseArray<LayoutState>()

        val a: TypedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.StateSet)
        val count = a.indexCount

        for (i in 0 until count) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.StateSet_defaultState) {
                counter = a.getResourceId(attr, counter)
            }
        }
        // The styled attributes are recycled before the parser is advanced.
        a.recycle()

        try {
            var type = parser.eventType
            var stateSet: LayoutState? = null

            // Walks events until the closing StateSet tag or the document end. A Variant joins the
            // most recent State, so a Variant seen before any State is dropped.
            while (true) {
                when (type) {
                    XmlPullParser.START_TAG -> {
                        // Type is reused here as a local tag code; the parser.next() at the bottom
                        // of the loop overwrites it, so the code never leaks into the event
                        // switch.
                        when (parser.name) {
                            "StateSet" -> type = 1
                            "State" -> type = 2
                            "Variant" -> type = 3
                            "LayoutDescription" -> type = 0
                            else -> type = -1
                        }
                        when (type) {
                            1 -> {} // Handle StateSet
                            2 -> { // Handle State
                                // States are keyed by their own id, so a later State with the same
                                // id replaces the earlier one.
                                val q = LayoutState(context, parser)
                                stateSet = q
                                (this.payload as SparseArray<LayoutState>).put(q.id, q)
                            }
                            3 -> { // Handle Variant
                                val variant = LayoutVariant(context, parser)
                                if (stateSet != null) {
                                    stateSet.variants.add(variant)
                                }
                            }
                        }
                    }
                    // Returning here leaves the parser on the closing StateSet tag for the caller.
                    XmlPullParser.END_TAG -> if ("StateSet" == parser.name) {
                        return
                    }
                    XmlPullParser.START_DOCUMENT -> {
                        parser.name
                    }
                    XmlPullParser.END_DOCUMENT -> return
                }
                type = parser.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    constructor(status: Int, fonts: Array<FontInfo>) {
        mode = 11
        this.counter = status
        this.payload = fonts
    }

    override fun onTabReselected() {
        when (mode) {
            4 -> {
                val attrs = PagerSlidingTabStrip.ATTRS
                payload as PagerSlidingTabStrip
            }
            else -> {
                val attrs = PagerSlidingTabStripWithScale.ATTRS
                payload as PagerSlidingTabStripWithScale
            }
        }
    }

    /**
     * Returns a clone, so the caller owns a reference it must close while the cache keeps its own.
     */
    @Synchronized
    override fun getLastFrame(): CloseableReference<Bitmap>? {
        return CloseableReference.cloneOrNull(this.payload as CloseableReference<Bitmap>?)
    }

    /**
     * Counter is this tab's page: the pager moves to it, the strip records it as current and
     * scrolls it into view with offset 0. The scaled strip also clears its pageScrolling flag
     * first.
     */
    override fun onTabSelected() {
        when (mode) {
            4 -> {
                val strip = payload as PagerSlidingTabStrip
                val pager: ViewPager = strip.pager
                val smooth = strip.smoothScroll
                val page = counter
                pager.setCurrentItem(page, smooth)
                strip.currentPosition = page
                PagerSlidingTabStrip.scrollToChild(strip, page, 0)
            }
            else -> {
                val strip = payload as PagerSlidingTabStripWithScale
                strip.pageScrolling = false
                val pager: ViewPager = strip.pager
                val smooth = strip.smoothScroll
                val page = counter
                pager.setCurrentItem(page, smooth)
                strip.currentPosition = page
                PagerSlidingTabStripWithScale.scrollToChild(strip, page, 0)
            }
        }
    }

    @Synchronized
    override fun clear() {
        this.releaseBitmap()
    }

    /**
     * Sets the bottom sheet state stored in counter and always reports the command as handled.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (payload as BottomSheetBehavior<*>).setState(counter)
        return true
    }

    /**
     * A frame showing the same bitmap keeps the old reference and old frame number. Otherwise the
     * old reference is closed before a clone of the new one is stored, so the cache never holds
     * two.
     */
    @Synchronized
    override fun onFrameRendered(page: Int, bitmapReference: CloseableReference<Bitmap>) {
        val currentRef = this.payload as CloseableReference<Bitmap>?
        if (currentRef == null || bitmapReference.get() != currentRef.get() as Bitmap?) {
            CloseableReference.closeSafely(this.payload as CloseableReference<Bitmap>?)
            this.payload = CloseableReference.cloneOrNull(bitmapReference)
            counter = page
        }
    }

    /**
     * The clone is taken before the finally block releases the cache's own reference, so
     * afterwards the caller holds the only one and the cache is empty with frame -1.
     */
    @Synchronized
    override fun takeLastFrame(): CloseableReference<Bitmap>? {
        try {
            return CloseableReference.cloneOrNull(this.payload as CloseableReference<Bitmap>?)
        } finally {
            this.releaseBitmap()
        }
    }

    /**
     * Only the frame number stored in counter hits; after a release counter is -1, so no
     * non-negative frame matches.
     */
    @Synchronized
    override fun getCachedFrame(frameNumber: Int): CloseableReference<Bitmap>? {
        return if (counter == frameNumber) {
            CloseableReference.cloneOrNull(payload as CloseableReference<Bitmap>?)
        } else {
            null
        }
    }

    /**
     * A user who is not logged in gets a toast and the login screen, and no join request is sent;
     * otherwise counter picks the room and size is passed on to the join request.
     */
    override fun accept(size: String) {
        val loggedIn = AppUtils.isUserLoggedIn()
        val adapter = payload as RoomListAdapter
        if (!loggedIn) {
            AppUtils.showLongToast(adapter.activity, "加入自习室，需要先登录账号")
            AppUtils.startActivityFromContext(adapter.activity, LoginActivity::class.java, null)
            return
        }

        val room = adapter.rooms[counter] as Room
        RoomListAdapter.sendJoinRequest(adapter, room, size)
    }

    /**
     * Counter is a cursor kept across calls and advanced before each attempt, so a strategy is
     * tried at most once overall. Example: at counter 2, strategies 2, 3, 4 and 5 are tried in
     * turn and false comes back once counter reaches 6.
     */
    override fun recover(unsatisfiedLinkError: UnsatisfiedLinkError, sources: Array<SoSource>): Boolean {
        while (true) {
            val nextIndex = counter
            val array = payload as Array<LinkErrorRecovery>
            if (nextIndex < 6) {
                counter = nextIndex + 1
                if (array[nextIndex].recover(unsatisfiedLinkError, sources)) {
                    return true
                }
            } else {
                return false
            }
        }
    }

    /**
     * Compresses with payload as format and counter as quality, recycles the source resource once
     * its bytes are written, and wraps the bytes.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val outputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(payload as Bitmap.CompressFormat, counter, outputStream)
        resource.recycle()
        return BytesResource(outputStream.toByteArray())
    }

    /**
     * True only when the number matches and the stored reference is still valid.
     */
    @Synchronized
    override fun contains(frameNumber: Int): Boolean {
        return frameNumber == counter && CloseableReference.isValid(this.payload as CloseableReference<Bitmap>?)
    }

    /**
     * Prepared frames are not cached; only rendered frames replace the stored one.
     */
    override fun onFramePrepared(frameNumber: Int, bitmapReference: CloseableReference<Bitmap>) {
    }

    /**
     * Closes the cached reference and marks the cache empty, with frame -1 matching no real frame
     * number.
     */
    @Synchronized
    fun releaseBitmap() {
        CloseableReference.closeSafely(this.payload as CloseableReference<Bitmap>?)
        this.payload = null
        counter = -1
    }

    /**
     * Borrows a buffer of counter bytes and copies until read returns -1; the buffer goes back to
     * the pool even when a read or write throws. Neither stream is closed.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val cache: ByteArrayPool = payload as ByteArrayPool
        val bufferSize = counter
        val buffer = cache.get(bufferSize)
        try {
            while (true) {
                val read = input.read(buffer, 0, bufferSize)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
        } finally {
            cache.release(buffer)
        }
    }

    /**
     * A path already in the ring returns false without logging. A new path is logged together with
     * the earlier ones before it is stored, so the listing excludes it. Example: with counter 5
     * and five slots, the sixth path overwrites slot 0.
     */
    @Synchronized
    fun recordBasePath(path: String): Boolean {
        val recordedPaths = payload as Array<String?>
        for (recordedPath in recordedPaths) {
            if (path == recordedPath) {
                return false
            }
        }

        val builder = StringBuilder("Recording new base apk path: ")
        builder.append(path).append("\n")
        describeRecordedPaths(builder)
        Log.w("SoLoader", builder.toString())

        val paths = payload as Array<String?>
        val index = counter
        paths[index % paths.size] = path
        counter = index + 1
        return true
    }

    @Synchronized
    fun describeRecordedPaths(builder: StringBuilder) {
        builder.append("Previously recorded ").append(counter).append(" base apk paths.")
        if (counter > 0) {
            builder.append(" Most recent ones:")
        }

        val paths = payload as Array<String?>
        for (i in paths.indices) {
            val index = counter - i - 1
            if (index >= 0) {
                val path = paths[index % paths.size]
                builder.append("\n")
                    .append(path)
                    .append(" (")
                    .append(if (File(path).exists()) "exists" else "does not exist")
                    .append(")")
            }
        }
    }

    /**
     * The fraction is scaled and truncated to a whole percent, so 0.425 becomes 42. It is posted
     * to the UI thread with counter and a fixed code from 0 to 3 naming the activity kind.
     */
    override fun progress(size: String?, percent: Double) {
        when (mode) {
            7 -> (payload as PostAddAct).runOnUiThread(ProgressRunnable(this, counter, (percent * 100.0).toInt(), 0))
            8 -> (payload as PostEditAct).runOnUiThread(ProgressRunnable(this, counter, (percent * 100.0).toInt(), 1))
            9 -> (payload as ReplyAddAct).runOnUiThread(ProgressRunnable(this, counter, (percent * 100.0).toInt(), 2))
            else -> (payload as ReplyEditAct).runOnUiThread(ProgressRunnable(this, counter, (percent * 100.0).toInt(), 3))
        }
    }

    // Returns the constraint set id of the first variant matching an unset size, or the state's own one.
    fun findMatchIndex(id: Int): Int {
        // The same value is passed as both dimensions to each variant's match.
        val notFound = -1
        val dimension = -1f
        val map = payload as SparseArray<LayoutState>
        var match = 0

        // An id of -1 uses the first state in the map. Here no matching variant yields -1, while
        // for a given id the state's own constraint set id is the fallback, and an unknown id
        // yields -1.
        if (-1 == id) {
            val state: LayoutState? = if (id == -1) map.valueAt(0) else map.get(-1)
            if (state != null) {
                while (true) {
                    val variants = state.variants
                    if (match >= variants.size) {
                        match = -1
                        break
                    }
                    if (variants[match].match(dimension, dimension)) {
                        break
                    }
                    match++
                }
                if (-1 == match) {
                    return notFound
                }
                return if (match == -1) state.constraintSetId else state.variants[match].constraintSetId
            }
        } else {
            val state: LayoutState? = map.get(id)
            if (state != null) {
                while (true) {
                    val variants = state.variants
                    if (match < variants.size) {
                        if (!variants[match].match(dimension, dimension)) {
                            match++
                            continue
                        }
                    } else {
                        match = -1
                    }
                    return if (match == -1) state.constraintSetId else state.variants[match].constraintSetId
                }
            }
        }
        return notFound
    }
}
