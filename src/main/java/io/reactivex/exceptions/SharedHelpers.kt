/*
 * Groups unrelated helpers that Java calls through @JvmStatic: SQLite argument binding, multipart
 * form parts, dp-to-pixel rounding, finding a zip's central directory, resource and caller names
 * for log text, themed drawable loading and a reflective emoji set lookup. The only shared state
 * is themedDrawablesSupported. loadDrawable clears it once a themed lookup hits
 * NoClassDefFoundError, and later calls then go straight to the ResourcesCompat path. loadDrawable
 * is the one helper that calls another, getThemedDrawable. getResourceName, getViewName and
 * getEmojiConsistencySet turn lookup failures into fixed strings or empty sets, while bindArgs,
 * createFormData, findCentralDirectory and getMotionName can throw.
 */
package io.reactivex.exceptions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.compat.util.AppUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.sqlite.db.SupportSQLiteProgram
import app.text.QuotedStrings
import com.zz.studyroom.utils.LongPair
import com.zz.studyroom.utils.TextHelper
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Collections
import java.util.zip.ZipException

class SharedHelpers(@JvmField val a: Int, @JvmField val b: Any) {

    companion object {
        /**
         * Volatile, so a false written by one thread's loadDrawable is seen by the others. It
         * starts true, and nothing here sets it back.
         */
        @Volatile
        @JvmField
        var themedDrawablesSupported: Boolean = true

        @JvmStatic
        fun bindArgs(stmt: SupportSQLiteProgram, vals: Array<Any?>?) {
            // A null array binds nothing and leaves the statement as it was.
            if (vals == null) {
                return
            }
            // SQLite parameters are 1-based, so the counter is bumped before each bind: the first
            // value goes to index 1, the third to index 3.
            var i7 = 0
            for (value in vals) {
                i7++
                if (value == null) {
                    stmt.bindNull(i7)
                } else if (value is ByteArray) {
                    stmt.bindBlob(i7, value)
                } else if (value is Float) {
                    // Float has no bind of its own and is widened to double.
                    stmt.bindDouble(i7, value.toDouble())
                } else if (value is Double) {
                    stmt.bindDouble(i7, value)
                } else if (value is Long) {
                    stmt.bindLong(i7, value)
                } else if (value is Int) {
                    // Int, Short and Byte are all widened to a 64-bit integer bind.
                    stmt.bindLong(i7, value.toLong())
                } else if (value is Short) {
                    stmt.bindLong(i7, value.toLong())
                } else if (value is Byte) {
                    stmt.bindLong(i7, value.toLong())
                } else if (value is String) {
                    stmt.bindString(i7, value)
                } else {
                    // Anything outside the listed types, such as a Char or a Date, reaches this
                    // throw, whose message gives its 1-based index. Values before it are already
                    // bound.
                    if (value !is Boolean) {
                        throw IllegalArgumentException(
                            "Cannot bind $value at index $i7 Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                    // Booleans are stored as integers, true as 1 and false as 0.
                    stmt.bindLong(i7, if (value) 1L else 0L)
                }
            }
        }

        @JvmStatic
        fun createFormData(name: String, fileName: String?, body: RequestBody): MultipartBody.Part {
            // Without a file name only the name part is written. With one, "; filename=" and the
            // quoted file name follow the quoted name.
            val builder = TextHelper.newBuilder("form-data; name=")
            QuotedStrings.appendQuoted(builder, name)
            if (fileName != null) {
                builder.append("; filename=")
                QuotedStrings.appendQuoted(builder, fileName)
            }
            val disposition = builder.toString()
            val headersBuilder = Headers.Builder()
            // addUnsafeNonAscii accepts non-ASCII characters in the value, which a plain add would
            // reject, so file names in other scripts pass through.
            headersBuilder.addUnsafeNonAscii("Content-Disposition", disposition)
            val headers = headersBuilder.build()
            if (headers["Content-Type"] != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers["Content-Length"] != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }
            return MultipartBody.Part.create(headers, body)
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val metrics = context.resources.displayMetrics
            // Adding 0.5 rounds to the nearest pixel rather than truncating, e.g. 3dp at density
            // 1.5 gives 4.5 + 0.5, which becomes 5 px.
            return (dp * metrics.density + 0.5f).toInt()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findCentralDirectory(file: RandomAccessFile): LongPair {
            val length = file.length()
            // The end-of-central-directory record is at least 22 bytes, so shorter files cannot be
            // zips.
            val begin = length - 22
            if (begin < 0) {
                throw ZipException("File too short to be a zip file: " + file.length())
            }
            // The record may be followed by a comment of up to 65535 bytes. The backward
            // byte-by-byte scan therefore stops about 65558 bytes from the end, but never before
            // offset 0. For a 100-byte file it checks offsets 78 down to 0.
            val offset = length - 65558
            val newOffset = if (offset >= 0) offset else 0L

            // The scan starts at the last offset where a 22-byte record fits and moves toward the
            // start, so the match nearest the end of the file is used.
            var fileOffset = begin
            // End of central directory signature, read as little-endian
            val target = Integer.reverseBytes(101010256)
            do {
                file.seek(fileOffset)
                // readInt reads big-endian, which is why the target above is byte-reversed.
                if (file.readInt() == target) {
                    // These skip four 2-byte fields: the disk numbers and the two entry counts.
                    // After them come the central directory size and offset.
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    // first receives the central directory size and second its offset.
                    val res = LongPair()
                    // Both values are stored little-endian and are masked to read as unsigned
                    // 32-bit numbers.
                    res.first = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    res.second = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    return res
                }
                fileOffset -= 1
            } while (fileOffset >= newOffset)

            // Reached when no offset between newOffset and begin holds the signature, for example
            // in a truncated or non-zip file.
            throw ZipException("End Of Central Directory signature not found")
        }

        @JvmStatic
        fun findTextView(view: View?): TextView? {
            // Follows only the first child at each level, so a TextView under a later child is not
            // found. An empty group gives null because getChildAt(0) returns null there.
            return when (view) {
                is TextView -> view
                is ViewGroup -> findTextView(view.getChildAt(0))
                else -> null
            }
        }

        @JvmStatic
        fun loadDrawable(someContext: Context, otherContext: Context, resourceId: Int, theme: Resources.Theme?): Drawable? {
            try {
                // Once the flag is false, the themed path is skipped entirely and the lookup goes
                // straight to ResourcesCompat below.
                if (themedDrawablesSupported) {
                    return getThemedDrawable(otherContext, resourceId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // Turns the themed path off for every later call in the process; this call then
                // continues to the fallback below.
                themedDrawablesSupported = false
            } catch (e: IllegalStateException) {
                // When both contexts share a package the failure is rethrown. For another
                // package's context the drawable is loaded with no theme.
                if (someContext.packageName == otherContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(otherContext, resourceId)
            } catch (e: Resources.NotFoundException) {
                // fall back to the plain resources lookup below
            }
            // With no theme given, otherContext's own theme is used.
            val chosenTheme = theme ?: otherContext.theme
            return ResourcesCompat.getDrawable(otherContext.resources, resourceId, chosenTheme)
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                val emojiClass = Class.forName("android.text.EmojiConsistency")
                val method = emojiClass.getMethod("getEmojiConsistencySet")
                // A null result, any element that is not an IntArray, or any failure such as the
                // class not existing gives an empty set instead of an exception.
                val res = method.invoke(null) ?: return Collections.emptySet<Any>()
                val resultSet = res as Set<*>
                for (elem in resultSet) {
                    if (elem !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                resultSet
            } catch (e: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun callerLocationAndMethod(): String {
            // Index 1 is the frame of whoever called this method.
            val methodElem = Throwable().stackTrace[1]
            return ".(" + methodElem.fileName + ":" + methodElem.lineNumber + ") " + methodElem.methodName + "()"
        }

        @JvmStatic
        fun callerLocation(): String {
            // Uses the same frame as callerLocationAndMethod but omits the method name, giving for
            // example .(Main.kt:42).
            val methodElem = Throwable().stackTrace[1]
            return "." + "(${methodElem.fileName}:${methodElem.lineNumber})"
        }

        @JvmStatic
        fun getResourceName(resId: Int, context: Context): String {
            return try {
                // -1 is named UNKNOWN without a lookup. Any other id whose lookup throws is passed
                // to StringHelpers.prefixNumber with "?" as its second argument.
                if (resId != -1) {
                    context.resources.getResourceEntryName(resId)
                } else {
                    "UNKNOWN"
                }
            } catch (e: Exception) {
                android.support.v4.media.StringHelpers.prefixNumber(resId, "?")
            }
        }

        @JvmStatic
        fun getViewName(view: View): String {
            return try {
                // Any exception, such as for a view whose id has no entry name, yields UNKNOWN.
                view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        @JvmStatic
        fun getMotionName(resourceId: Int, motionLayout: MotionLayout): String {
            // Unlike getViewName, a failed name lookup here is not caught.
            return if (resourceId == -1) "UNDEFINED" else motionLayout.context.resources.getResourceEntryName(resourceId)
        }

        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.size == 0
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            // When a theme is given, the context is wrapped so the drawable resolves with that
            // theme and its resources' configuration.
            var finalContext = context
            if (theme != null) {
                val wrapper = ContextThemeWrapper(context, theme)
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                finalContext = wrapper
            }
            return AppUtils.getDrawable(finalContext, id)
        }
    }
}
