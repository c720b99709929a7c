/*
 * Reads and writes wallpaper PNGs under the storage's internal files directory, and decodes them
 * at a power-of-two sample size chosen from the screen size. Each save method writes the same
 * basePhoto.png path that the matching load method reads. The other helpers are independent: a
 * device id from system properties, a reflective call or random bytes; RecyclerView scrollbar
 * offset, range and extent in item or pixel units; in-memory gzip; and removal of a .SystemConfig
 * file on external storage. The instance method runSafely wraps the abstract execute, lets fatal
 * errors through, reports other failures to RxJavaPlugins and rethrows them wrapped in
 * NullPointerException.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import app.cache.CacheUtil
import app.tasks.Task2
import com.snatik.storage.Storage
import com.zz.studyroom.activity.WallpaperOriginalActivity
import com.zz.studyroom.utils.TextHelper
import com.zz.studyroom.utils.UiUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Random
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

abstract class WallpaperUtils {
    abstract fun execute(task: Task2)

    abstract fun filterList(key: String, list: List<Any?>): List<Any?>?

    fun runSafely(task: Task2) {
        try {
            // A NullPointerException from execute passes through unchanged and unwrapped.
            this.execute(task)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // throwIfFatal rethrows fatal JVM errors such as VirtualMachineError at once. Anything
            // else is passed to RxJavaPlugins.onError and then rethrown as a NullPointerException
            // whose cause is the original, so callers must read getCause to find the real failure.
            io.reactivex.exceptions.Exceptions.throwIfFatal(e)
            io.reactivex.plugins.RxJavaPlugins.onError(e)
            throw (NullPointerException("Actually not, but can't throw other exceptions due to RS").also { it.initCause(e) } as Throwable)
        }
    }

    companion object {
        @JvmStatic
        fun loadWallpaperBitmap(
            context: FragmentActivity,
            storage: Storage
        ): Bitmap? {
            // Returns null when the wallpaper directory or its basePhoto.png is missing; otherwise
            // returns the screen-sampled result of decodeSampledBitmap, which can itself be null.
            val wallPaperDirPath = TextHelper.concat(storage.getInternalFilesDirectory(), "/wallpaper")
            if (!storage.isDirectoryExists(wallPaperDirPath)) {
                return null
            }
            val wallPaperPath = TextHelper.concat(wallPaperDirPath, "/basePhoto.png")
            if (!File(wallPaperPath).exists()) {
                return null
            }
            return decodeSampledBitmap(context, File(wallPaperPath))
        }

        @JvmStatic
        fun loadLiveWallpaperBitmap(
            context: Context,
            storage: Storage
        ): Bitmap? {
            // Same lookup as loadWallpaperBitmap, but under "/liveWallpaper", the directory that
            // saveLiveWallpaperBitmap writes to.
            val wallPaperDirPath = TextHelper.concat(storage.getInternalFilesDirectory(), "/liveWallpaper")
            if (!storage.isDirectoryExists(wallPaperDirPath)) {
                return null
            }
            val wallPaperPath = TextHelper.concat(wallPaperDirPath, "/basePhoto.png")
            if (!File(wallPaperPath).exists()) {
                return null
            }
            return decodeSampledBitmap(context, File(wallPaperPath))
        }

        @JvmStatic
        fun loadOriginalWallpaperBitmap(
            context: WallpaperOriginalActivity,
            storage: Storage
        ): Bitmap? {
            val wallPaperDirPath = TextHelper.concat(storage.getInternalFilesDirectory(), "/wallpaper")
            if (!storage.isDirectoryExists(wallPaperDirPath)) {
                return null
            }
            // originalPhoto.png lives in the same "/wallpaper" directory as basePhoto.png.
            val wallPaperPath = TextHelper.concat(wallPaperDirPath, "/originalPhoto.png")
            if (!File(wallPaperPath).exists()) {
                return null
            }
            return decodeSampledBitmap(context, File(wallPaperPath))
        }

        @JvmStatic
        fun decodeSampledBitmap(
            context: Context,
            file: File
        ): Bitmap? {
            try {
                val options = BitmapFactory.Options()
                var sampleSize = 1
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated; the file is opened a second time for the real decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(FileInputStream(file), null, options)
                val screenWidth = UiUtils.getScreenWidth(context)
                val screenHeight = context.resources.displayMetrics.heightPixels
                // Keep doubling while the halved image still covers the screen
                while (options.outWidth / sampleSize / 2 >= screenWidth && options.outHeight / sampleSize / 2 >= screenHeight) {
                    // Both dimensions must pass the test. A 4320x7680 image on a 1080x1920 screen
                    // goes from 1 to 2 (2160 and 3840 still cover it), then to 4 (1080 and 1920
                    // still cover it), and stops because 540 is below 1080, so it decodes at
                    // 1080x1920.
                    sampleSize *= 2
                }
                val newOpts = BitmapFactory.Options()
                // newOpts is a fresh Options, so inJustDecodeBounds is false and this decode
                // returns pixels; decodeStream returns null for data it cannot decode.
                newOpts.inSampleSize = sampleSize
                return BitmapFactory.decodeStream(FileInputStream(file), null, newOpts)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                UiUtils.showMessage(e.message)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                UiUtils.showMessage(e.message)
            }
            return null
        }

        @JvmStatic
        fun saveWallpaperBitmap(
            storage: Storage,
            bitmap: Bitmap
        ) {
            // The wallpaper directory is created on first use; exceptions from Storage are not
            // caught here, unlike in saveLiveWallpaperBitmap.
            val wallPaperDirPath = TextHelper.concat(storage.getInternalFilesDirectory(), "/wallpaper")
            if (!storage.isDirectoryExists(wallPaperDirPath)) {
                storage.createDirectory(wallPaperDirPath)
            }
            val wallFilePath = "$wallPaperDirPath/basePhoto.png"
            storage.createFile(wallFilePath, bitmap)
        }

        @JvmStatic
        fun saveLiveWallpaperBitmap(
            storage: Storage,
            bitmap: Bitmap
        ) {
            try {
                // Any Exception is printed and swallowed, so the caller cannot tell whether the
                // file was written.
                val wallPaperDirPath = storage.getInternalFilesDirectory() + "/liveWallpaper"
                if (!storage.isDirectoryExists(wallPaperDirPath)) {
                    storage.createDirectory(wallPaperDirPath)
                }
                val wallFilePath = "$wallPaperDirPath/basePhoto.png"
                storage.createFile(wallFilePath, bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The four bytes of value, high byte first. */
        private fun intToBytes(value: Int): ByteArray = ByteBuffer.allocate(4).putInt(value).array()

        @JvmStatic
        fun getDeviceUuid(): String? {
            // The lookup order is two system properties, then a reflective call to
            // CloudUUID.getCloudUUID, then a generated value; the first non-empty result is
            // returned.
            var uuid: String? = CacheUtil.getSystemProperty("ro.aliyun.clouduuid")
            if (TextUtils.isEmpty(uuid)) {
                uuid = CacheUtil.getSystemProperty("ro.sys.aliyun.clouduuid")
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = ""
                // getMethod followed by invoke with a null receiver calls a static method. A
                // missing class or method leaves uuid empty, and the exception is discarded.
                try {
                    val cloudUUIDClass = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                    val method = cloudUUIDClass.getMethod("getCloudUUID")
                    uuid = method.invoke(null) as String?
                } catch (e: Exception) {
                }
            }
            if (TextUtils.isEmpty(uuid)) {
                // No cloud id available: build one from time, nano time and two random ints
                val time = System.currentTimeMillis() / 1000L
                // toInt keeps only the low 32 bits of both the seconds value and nanoTime.
                val timeINt = time.toInt()
                val nanoTime = System.nanoTime()
                val nanoTimeInt = nanoTime.toInt()
                val rand1 = Random().nextInt()
                val rand2 = Random().nextInt()
                val b2 = intToBytes(timeINt)
                val b3 = intToBytes(nanoTimeInt)
                val b4 = intToBytes(rand1)
                val b5 = intToBytes(rand2)
                val tmp = ByteArray(16)
                System.arraycopy(b2, 0, tmp, 0, 4)
                System.arraycopy(b3, 0, tmp, 4, 4)
                System.arraycopy(b4, 0, tmp, 8, 4)
                System.arraycopy(b5, 0, tmp, 12, 4)
                // The 16 bytes encode to 24 Base64 characters ending in "=". The value is built
                // anew on each call and not stored here, so repeated fallback calls return
                // different ids.
                return Base64.encodeToString(tmp, Base64.NO_WRAP)
            } else {
                return uuid
            }
        }

        @JvmStatic
        fun requiresRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive: "GET" gives false, while "get", "POST"
            // or "DELETE" give true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun computeScrollOffset(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            // An empty layout or adapter, or a missing edge child, gives 0.
            if (layoutManager.childCount != 0 && state.itemCount != 0) {
                if (startChild != null && endChild != null) {
                    val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                    val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                    // itemsBefore counts the items ahead of the first visible one, or with
                    // reverseLayout the items after the last visible one. With 100 items and
                    // visible positions 10 to 14 it is 100 - 14 - 1 = 85 when reversed, otherwise
                    // 10.
                    val itemsBefore = if (reverseLayout) Math.max(0, state.itemCount - maxPosition - 1) else Math.max(0, minPosition)
                    // Without smooth scrolling the offset is measured in items; with it, in
                    // pixels.
                    if (!smoothScrollbarEnabled) {
                        return itemsBefore
                    } else {
                        // The laid-out pixels are averaged over the visible items and multiplied
                        // by itemsBefore, then the part of the start child scrolled past the
                        // padding is added. Positions 10 to 14 spanning 500 px give 100 px per
                        // item, so 10 * 100 = 1000, and a start child 30 px above the padding adds
                        // 30, returning 1030.
                        val laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
                        val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                        val avgSizePerRow = laidOutArea.toFloat() / itemRange.toFloat()
                        return Math.round(itemsBefore.toFloat() * avgSizePerRow + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(startChild)).toFloat())
                    }
                } else {
                    return 0
                }
            } else {
                return 0
            }
        }

        @JvmStatic
        fun computeScrollRange(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // Same guards as computeScrollOffset. The range is itemCount in items or, when smooth,
            // the average item size times itemCount in pixels; 500 px over 5 visible items with
            // 100 items gives 10000.
            if (layoutManager.childCount != 0 && state.itemCount != 0) {
                if (startChild != null && endChild != null) {
                    return if (!smoothScrollbarEnabled) {
                        state.itemCount
                    } else {
                        val laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
                        val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                        (laidOutArea.toFloat() / itemRange.toFloat() * state.itemCount.toFloat()).toInt()
                    }
                } else {
                    return 0
                }
            } else {
                return 0
            }
        }

        @JvmStatic
        fun computeScrollExtent(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0) {
                if (startChild != null && endChild != null) {
                    return if (!smoothScrollbarEnabled) {
                        // The non-smooth extent counts the visible items inclusively, so positions
                        // 10 to 14 give 5, in the same item units as the offset and range.
                        Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                    } else {
                        val laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
                        // The smooth extent is the visible pixel span, capped at the helper's
                        // totalSpace.
                        Math.min(orientationHelper.totalSpace, laidOutArea)
                    }
                } else {
                    return 0
                }
            } else {
                return 0
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipDecompress(compressedData: ByteArray): ByteArray {
            val inputStream = ByteArrayInputStream(compressedData)
            var gzipInputStream: GZIPInputStream? = null
            var bytesOut: ByteArrayOutputStream? = null
            try {
                // For data that is not gzip, this constructor throws IOException. gzipInputStream
                // and bytesOut are still null at that point, and the !! NullPointerExceptions in
                // finally are swallowed, so the IOException reaches the caller.
                gzipInputStream = GZIPInputStream(inputStream)
                val tempBuffer = ByteArray(4096)
                bytesOut = ByteArrayOutputStream()
                while (true) {
                    // Each pass reads up to 4096 decompressed bytes, until read returns -1 at the
                    // end of the stream.
                    val bytesRead = gzipInputStream.read(tempBuffer, 0, tempBuffer.size)
                    if (bytesRead == -1) {
                        break
                    }
                    bytesOut.write(tempBuffer, 0, bytesRead)
                }
                bytesOut.flush()
                return bytesOut.toByteArray()
            } finally {
                // Each close has its own try, so a failure in one does not stop the others.
                try {
                    bytesOut!!.close()
                } catch (e: Exception) {
                }
                try {
                    gzipInputStream!!.close()
                } catch (e: Exception) {
                }
                try {
                    inputStream.close()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipCompress(data: ByteArray): ByteArray {
            val srcStream = ByteArrayInputStream(data)
            val bos = ByteArrayOutputStream()
            var gos: GZIPOutputStream? = null
            val tempBuffer = ByteArray(4096)
            var len: Int
            try {
                gos = GZIPOutputStream(bos)
                // The input is copied into the gzip stream 4096 bytes at a time.
                while (srcStream.read(tempBuffer).also { len = it } != -1) {
                    gos.write(tempBuffer, 0, len)
                }
                gos.flush()
                // finish writes the remaining deflate data and the gzip trailer into bos; reading
                // bos before this would give truncated gzip output.
                gos.finish()
                return bos.toByteArray()
            } finally {
                try {
                    srcStream.close()
                } catch (e: Exception) {
                }
                try {
                    bos.close()
                } catch (e: Exception) {
                }
                try {
                    // Closing a ByteArrayOutputStream has no effect, so closing gos after bos
                    // loses nothing; the output was already completed by finish.
                    gos?.close()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Clears the system property and deletes its file under ".SystemConfig" on external storage.
         * Returns "" when the file was deleted or the check is skipped, otherwise null.
         */
        @JvmStatic
        fun deleteSystemConfig(key: String): String? {
            try {
                // A failure to clear the property, such as a SecurityException, is ignored, and
                // the file step still runs.
                System.clearProperty(key)
            } catch (e: Throwable) {
            }
            var result: String? = ""
            if (TextUtils.isEmpty("")) {
                // The target path is the external storage root, then ".SystemConfig", then key as
                // given.
                val suffixPath = StringBuilder(".SystemConfig").append(File.separator).append(key).toString()
                try {
                    // Unavailable storage, a missing file or any exception in this block all lead
                    // to the null result.
                    if (CommonUtils.isExternalStorageAvailable()) {
                        val rootDir = Environment.getExternalStorageDirectory().absolutePath
                        val file = File(rootDir, suffixPath)
                        if (file.exists()) {
                            // The Boolean from delete is not checked, so "" is returned whenever
                            // the file existed, even if deleting it failed.
                            file.delete()
                            return result
                        }
                    }
                } catch (e: Exception) {
                }
                result = null
            }
            return result
        }
    }
}
