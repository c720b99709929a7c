/*
 * Runs one of two jobs, chosen by kind. Kinds 0 to 3 show an upload progress message on a dialog
 * of the activity held in a CompositeHandler payload. Any other kind refills a BitmapCache: each
 * visible frame in the window that has no entry gets drawn through cache.put. Entries for frames
 * outside the visible set are reused before new bitmaps are created. It then sets middleIndex and
 * clears loading.
 */
package app.handlers

import android.graphics.Bitmap
import app.dispatch.CompositeHandler
import app.frames.BitmapCache
import app.frames.CacheEntry
import com.zz.studyroom.activity.PostAddAct
import com.zz.studyroom.activity.PostEditAct
import com.zz.studyroom.activity.ReplyAddAct
import com.zz.studyroom.activity.ReplyEditAct
import java.util.ArrayDeque

class ProgressRunnable(
    val target: Any,
    val index: Int,
    val progress: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val act = (target as CompositeHandler).payload as PostAddAct
                // The message is only updated when the dialog exists and is already showing. The
                // image number shown is index + 1, so index 0 with progress 40 reads as the first
                // image at 40%.
                act.uploadDialog?.takeIf { it.isShowing }?.show("正在上传第 ${index + 1} 张图片: $progress%")
            }
            1 -> {
                val act = (target as CompositeHandler).payload as PostEditAct
                act.uploadDialog?.takeIf { it.isShowing }?.show("正在上传第 ${index + 1} 张图片: $progress%")
            }
            2 -> {
                val act = (target as CompositeHandler).payload as ReplyAddAct
                act.progressDialog?.takeIf { it.isShowing }?.show("正在上传第 ${index + 1} 张图片: $progress%")
            }
            3 -> {
                val act = (target as CompositeHandler).payload as ReplyEditAct
                act.loadingDialog?.takeIf { it.isShowing }?.show("正在上传第 ${index + 1} 张图片: $progress%")
            }
            else -> {
                // In this mode index and progress hold the bitmap width and height.
                val cache = target as BitmapCache
                outer@ while (true) {
                    var baseVal = cache.baseIndex
                    val startBase = baseVal
                    // A negative base such as -1 is clamped to 0, so the window starts at frame
                    // offset 0.
                    if (baseVal < 0) {
                        baseVal = 0
                    }
                    // Each of the capacity offsets from the base is mapped through the formatter.
                    val targetIndexes = (0 until cache.capacity).map { cache.formatter.toFrameIndex(baseVal + it) }
                    val visibleIndexes = targetIndexes.filter { it in cache.visibleSet }
                    val visibleSetInt = visibleIndexes.toSet()
                    val cacheKeys = cache.entries.keys
                    // Entries whose keys are not visible can be reused, taken in queue order.
                    val recycledCandidates = ArrayDeque<Int>(cacheKeys - visibleSetInt)

                    for (idx in visibleIndexes) {
                        if (cache.entries[idx] != null) continue
                        // Start over when the current frame left the visible window meanwhile.
                        val currentIndex = cache.baseIndex
                        // Restarts the whole pass when baseIndex moved away from its start value,
                        // is not -1, and is not visible.
                        if (currentIndex != startBase && currentIndex != -1 && currentIndex !in visibleSetInt) continue@outer

                        // Uses -1 when no candidate remains, so a new bitmap is created unless an
                        // entry is keyed -1.
                        val reuseId = recycledCandidates.pollFirst() ?: -1
                        var entry = cache.entries[reuseId]
                        // The new bitmap is sized index by progress (width by height), wrapped in
                        // a fresh entry, and a clone is drawn into.
                        val bitmap = entry?.holder?.cloneOrNull() ?: run {
                            val newBitmap = cache.provider.createBitmap(index, progress, Bitmap.Config.ARGB_8888)
                            entry = CacheEntry(newBitmap)
                            newBitmap.clone()
                        }
                        // The entry is marked busy while cache.put draws into it. It is then moved
                        // from its old key to idx.
                        entry!!.busy = true
                        bitmap.use { cache.put(idx, it) }
                        cache.entries.remove(reuseId)
                        entry!!.busy = false
                        cache.entries[idx] = entry!!
                    }

                    cache.middleIndex = if (visibleIndexes.isEmpty()) {
                        (cache.capacity * 0.5f).toInt()
                    } else {
                        // For example, 5 visible frames give pos 2, and 1 frame gives pos 0.
                        val pos = (visibleIndexes.size * 0.5f).toInt().coerceIn(0, visibleIndexes.size - 1)
                        visibleIndexes[pos]
                    }
                    cache.loading = false
                    break
                }
            }
        }
    }
}
