package app.holders

import app.imagedecode.DecodedResource
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.WorkRunToken
import com.facebook.soloader.SoSource
import com.qiniu.android.storage.UploadOptions
import com.facebook.common.internal.Preconditions
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.zz.studyroom.adapter.PostDetailAdapter
import com.zz.studyroom.utils.ImageUtils
import com.zz.studyroom.utils.SuccessCallback
import com.zz.studyroom.view.SmoothCheckBox
import app.callback.ActionDispatcher
import java.io.File
import java.io.IOException
import app.workdata.DatabaseAdapter
import app.workdata.WorkGenerationalId

/**
 * The meaning and runtime type of first and second depend on type; each method casts them to what
 * its own role stores, so calling a method meant for another role throws ClassCastException.
 */
class MultiTypeHolder : app.nativelib.RecoveryStrategy, app.calendar.PositionFilter, SuccessCallback, com.facebook.common.references.ResourceReleaser<Any> {

    // Selects which of the roles this instance plays
    val type: Int

    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor(pool: Context?, pooledByteStreams: app.nativelib.BaseApkPathHistory) {
        type = 14
        first = pool
        second = pooledByteStreams
    }

    constructor(database: WorkDatabase_Impl) {
        type = 0
        first = database
        second = DatabaseAdapter(database, 3)
    }

    constructor(scrollView: ScrollView, view: Button, etAddInput: Button) {
        type = 11
        first = scrollView
        second = etAddInput
    }

    constructor(startPos: Int, endPos: Any?, mKlass: Any?, isValid: Boolean) {
        type = startPos
        second = mKlass
        first = endPos
    }

    constructor(startPos: Int, isValid: Boolean) {
        type = startPos
    }

    constructor(layout: LinearLayout, editText: EditText, view: View, startPos: Int) {
        type = startPos
        first = editText
        second = view
    }

    constructor(text: Any?, data: Any?, startPos: Int) {
        type = startPos
        this.first = text
        this.second = data
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Role 5 keeps an ordered list of names plus a name-to-list map, used by getOrAddList
            // and findAssignable.
            5 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }

            // Role 15 keeps a sentinel node with no key plus a key-to-node map; the sentinel
            // starts and ends the circular list walked by put2, poll, removeLeastRecent and
            // toString.
            15 -> {
                first = pool.LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }

            else -> {
                // The plain object is only a lock for the LinkedHashMap keyed by
                // WorkGenerationalId.
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(
        mRoot: LinearLayout,
        mVideoGridView: SmoothCheckBox,
        mPopupImage: LinearLayout,
        mLevelView: LinearLayout,
        mLocationView: LinearLayout,
        mVoice: LinearLayout,
        name: TextView,
        content: TextView,
        itemView: TextView,
    ) {
        type = 10
        first = mVideoGridView
        second = mPopupImage
    }

    fun onDownloadSuccess() {
        com.bumptech.glide.PaySdkLog.info("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess")
        val manager = second as localpay.LocalWebPayManager
        val data = first as localpay.LocalWebPayPackageInfo?
        if (data != null) {
            val expectedSha256 = data.sha256
            com.bumptech.glide.PaySdkLog.info("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:$expectedSha256")
            try {
                // If several zip files are present, the last one listed wins.
                val files = File(manager.downloadDir).listFiles()
                var zipFile: File? = null
                for (i in files.indices) {
                    if (files[i].name.endsWith(".zip")) {
                        zipFile = files[i]
                    }
                }
                val fileSha256 = app.util.FileDigest.sha256Hex(zipFile)
                com.bumptech.glide.PaySdkLog.info("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:$fileSha256")
                if (TextUtils.equals(fileSha256, expectedSha256)) {
                    com.bumptech.glide.PaySdkLog.info("LocalWebPayManager", "unzipAndCheckSHA256 unzip")
                    app.util.ZipUtil.unzip(zipFile!!.absolutePath, manager.downloadDir)
                    val target = File(manager.packageDir)
                    val unpacked = File(manager.downloadDir)
                    // The existing target is removed first so the unpacked directory can be
                    // renamed onto its path.
                    if (target.exists()) {
                        util.FileDeleter.deleteRecursively(manager.packageDir)
                    }
                    com.bumptech.glide.PaySdkLog.info(
                        "LocalWebPayManager",
                        "unzipAndCheckSHA256 resultReNameTo:" + unpacked.renameTo(target)
                    )
                }
            } catch (e: Throwable) {
                com.bumptech.glide.PaySdkLog.error(e)
                payment.PayEventLog.error(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", e)
            }
        }
        (second as localpay.LocalWebPayManager).downloading = false
    }

    override fun matches(offset: Int): Boolean {
        val mHolder = first as PostDetailAdapter
        // Selecting the current index again does nothing and posts no second update.
        if (mHolder.sortType == offset) return true
        mHolder.sortType = offset
        if (mHolder.listener != null) {
            (first as PostDetailAdapter).handler.postDelayed(androidx.emoji2.text.PositionRunnable(offset, 5, this), 200L)
        }
        return true
    }

    override fun release(p0: Any) {
        val mNativeCaller = second as app.memory.ClientCountingCache
        var mInfo: CountingMemoryCache.Entry<Any, Any>? = first as CountingMemoryCache.Entry<Any, Any>
        var req: CloseableReference<*>? = null
        var z = false
        // The count must be positive before the decrement; an entry still flagged or with other
        // clients stays out of the cache.
        synchronized(mNativeCaller) {
            synchronized(mNativeCaller) {
                val c = mInfo!!.clientCount
                Preconditions.checkState(c > 0)
                mInfo!!.clientCount = c - 1
            }
            // An entry that is not flagged and has no remaining clients is handed back to the cache
            synchronized(mNativeCaller) {
                if (!mInfo!!.isOrphan && mInfo!!.clientCount == 0) {
                    mNativeCaller.exclusiveEntries.put(
                        mInfo!!.key,
                        mInfo
                    )
                    z = true
                }
            }
            req = mNativeCaller.referenceToClose(mInfo)
        }
        // Runs outside the lock.
        CloseableReference.closeSafely(req)
        // The callback below runs only for an entry that went back to the cache.
        if (!z) {
            mInfo = null
        }
        if (mInfo != null) {
            val mManagerCallback = mInfo!!.observer
            mManagerCallback?.onExclusivityChanged(mInfo!!.key, true)
        }
        mNativeCaller.maybeUpdateCacheParams()
        mNativeCaller.maybeEvictEntries()
    }

    override fun onSuccess(url: String) {
        val complete = ActionDispatcher(3, this)
        val options = UploadOptions(null, null, false, androidx.appcompat.app.SharedCallback(28, this), null)
        val key = ImageUtils.generateImageName()
        ImageUtils.createUploadManager().put(first as File, key, url, complete, options)
    }

    fun hasContent(): Boolean {
        return (second as Boolean?) != null
    }

    /**
     * Matches on both spec id and generation, so other generations of the same spec do not count.
     */
    fun containsWorkGeneration(id: WorkGenerationalId): Boolean {
        synchronized(first!!) {
            return (second as LinkedHashMap<WorkGenerationalId?, Any>).containsKey(id)
        }
    }

    // Adds a value under the key, linking a new entry in front of the head when the key is new
    fun put2(key: pool.PoolKey, value: Any?) {
        val map = second as Map<pool.PoolKey?, pool.LinkedEntry?>
        var entry = map[key]
        if (entry == null) {
            entry = pool.LinkedEntry(key)
            entry.prev = entry
            val mEnd = first as pool.LinkedEntry
            entry.prev = mEnd.prev
            entry.next = mEnd
            mEnd.prev = entry
            entry.prev.next = entry
            (map as MutableMap<pool.PoolKey?, pool.LinkedEntry?>)[key] = entry
        } else {
            key.offer()
        }
        (entry).values = entry.values ?: ArrayList<Any?>()
        entry.values!!.add(value)
    }

    @Synchronized
    fun enqueue(node: app.shared.LinkedItem?) {

        // first is the head and second the tail; both are null or both are set, which the check
        // below relies on.
        val mTail = second
        if (mTail != null) {
            (mTail as app.shared.LinkedItem).next = node
            second = node
        } else {
            check(first == null) { "Head present, but no tail" }
            first = node
            second = node
        }
        (this as Object).notifyAll()

    }

    // Moves the key's entry right behind the head and takes its last value
    fun poll(key: pool.PoolKey): Any? {
        val mKeys = second as HashMap<pool.PoolKey?, pool.LinkedEntry>
        var entry = mKeys[key]
        if (entry == null) {
            entry = pool.LinkedEntry(key)
            mKeys[key] = entry
        } else {
            key.offer()
        }
        // Unlink from the current place, then relink right after the sentinel, marking the key as
        // most recently used.
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        entry.prev = first as pool.LinkedEntry
        entry.next = (first as pool.LinkedEntry).next
        entry.next.prev = entry
        entry.prev.next = entry

        var value: Any? = null
        val size = if (entry.values != null) entry!!.values!!.size else 0
        if (size > 0) {
            value = entry.values!!.removeAt(size - 1)

        }
        return value;
    }


    @Synchronized
    fun findAssignable(
        holdingClass: Class<*>,
        assignableType: Class<*>
    ): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val holders = first as List<String>
        for (type in holders) {
            val bindings = (second as HashMap<String, List<app.registry.TypeBinding>>)[type]
                ?: continue

            for (binding in bindings) {
                // A binding matches when its first class is a supertype of holdingClass and its
                // second class is a subtype of assignableType. Results follow the name order in
                // first, with each class listed once.
                if (binding.sourceClass.isAssignableFrom(holdingClass) && assignableType.isAssignableFrom(
                        binding.targetClass
                    )
                ) {
                    if (!result.contains(binding.targetClass)) {
                        result.add(binding.targetClass)
                    }
                }
            }
        }
        return result
    }

    // Walks from the tail side and returns the first value found, dropping emptied entries
    fun removeLeastRecent(): Any? {
        val mEndNode = first as pool.LinkedEntry?
        var node = mEndNode!!.prev
        while (node != mEndNode) {
            var value: Any? = null
            val size = if (node.values != null) node.values!!.size else 0
            if (size > 0) {
                value = node.values!!.removeAt(size - 1)
            }
            if (value != null) {
                return value
            }

            node.prev.next = node.next
            node.next.prev = node.prev
            val mCache = second as MutableMap<pool.PoolKey?, pool.LinkedEntry?>
            val key = node.key
            mCache.remove(key)
            key.offer()
            node = node.prev
        }
        return null
    }

    fun remove2(id: WorkGenerationalId): WorkRunToken? {
        synchronized(first!!) {
            return (second as LinkedHashMap<WorkGenerationalId?, WorkRunToken?>).remove(id)
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<WorkRunToken?> {
        synchronized(first!!) {
            // filterKeys builds a separate map, so removing from the live map while iterating is
            // safe. All generations of the spec are removed and returned in insertion order.
            val matchingEntries = (second as LinkedHashMap<WorkGenerationalId?, Any?>).filterKeys { key -> key?.workSpecId == workSpecId }
            matchingEntries.keys.forEach { key -> (second as LinkedHashMap<WorkGenerationalId?, WorkRunToken?>).remove(key) }
            return matchingEntries.values.toList() as List<WorkRunToken?>
        }
    }

    fun getOrCreate(id: WorkGenerationalId): WorkRunToken {
        synchronized(first!!) {
            val tokens = second as LinkedHashMap<WorkGenerationalId, WorkRunToken>
            // The same token is returned for an id until it is removed.
            return tokens.getOrPut(id) { WorkRunToken(id) }
        }
    }


    @Synchronized
    fun removeHead(): app.shared.LinkedItem? {
        val mHead = first as app.shared.LinkedItem?
        if (mHead != null) {
            first = mHead.next
            // Clearing the tail when the queue empties keeps enqueue's head-and-tail check valid.
            if (first == null) {
                second = null
            }
        }

        return mHead
    }

    override fun recover(e: UnsatisfiedLinkError?, sources: Array<SoSource>): Boolean {
        val apkPath = (first as Context).applicationInfo.sourceDir
        // Throws when the base APK is missing; otherwise logs and returns false.
        if (!android.support.v4.media.StringHelpers.D(apkPath)) {
            val builder = android.support.v4.media.StringHelpers.builderOf("Base apk does not exist: ", apkPath, ". ")
            (second as app.nativelib.BaseApkPathHistory).appendTo(builder)
            throw com.facebook.soloader.SoLoaderRecoveryError(builder.toString(), e)
        }
        Log.w("soloader.recovery.CheckBaseApkExists", "Base apk exists: $apkPath")
        return false
    }

    @Synchronized
    fun getOrAddList(s: String): List<Any?> {
        val list = first as ArrayList<String>;
        // The name is recorded once; the stored list itself is returned, so later calls for the
        // same name share one instance.
        if (!list.contains(s)) {
            list.add(s);
        }
        val map = second as HashMap<String, List<Any?>>
        if (map[s] == null) {
            map[s] = ArrayList<Any?>()
        }
        return map[s]!!
    }

    override fun toString(): String {
        when (type) {
            13 -> {
                return StringBuilder().append(first as String).append("(").append((second as String)).append(")").toString()
            }

            15 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                var hasAtLeastOneItem = false
                var node = first as pool.LinkedEntry?
                node = node!!.next
                // Walks forward from the sentinel, printing each key with its value count, such as
                // "GroupedLinkedMap( {k:2} )".
                while (node!= first) {
                    hasAtLeastOneItem = true
                    builder.append('{')
                        .append((node as pool.LinkedEntry).key)
                        .append(':')
                        .append(if ((node as pool.LinkedEntry).values != null) node!!.values!!.size else 0)
                        .append("}, ")
                    node = node.next
                }

                if (hasAtLeastOneItem) {
                    //清除末尾,
                    builder.delete(builder.length - 2, builder.length)
                }

                return builder.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            targetWidth: Int,
            targetHeight: Int,
            decodeFormat: com.bumptech.glide.load.DecodeFormat
        ): DecodedResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(
                source, com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(targetWidth, targetHeight, com.bumptech.glide.load.Options().set(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, decodeFormat))
            )
            // Only animated results are accepted; a still image fails with IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DecodedResource(2, drawable)
        }
    }
}
