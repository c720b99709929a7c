/*
 * Holds static helpers, exposed to Java through @JvmStatic, alongside five abstract hooks that
 * subclasses implement. The statistics helpers take a nullable PayStatisticsContext and pass text
 * to its logger. Stashing sends the statistic either to a task handed to TaskExecutor.a or
 * straight to PayStatisticStore, and both statistic entry points are marked @Synchronized. The
 * other helpers each stand alone: an IV builder, an RC4 routine that keeps its box and indices on
 * a UrlConnectionHttpStack object, a Room trigger-name builder, numeric clamps and an HTTP/1.x
 * status-line parser.
 */
package app.util

import android.content.Context
import android.os.Environment
import androidx.media.StatisticStashRunnable
import okhttp3.internal.http.StatusLine
import com.alipay.sdk.m.q.a as TaskExecutor
import app.report.PayStatisticsContext
import queue.QueueNode
import queue.FutureState
import queue.HeadNode
import com.alipay.sdk.m.o.b as AppState
import com.alipay.sdk.m.y.g as AlipayLog
import com.google.android.material.datepicker.UrlConnectionHttpStack
import com.zz.studyroom.utils.TextHelper
import okhttp3.Protocol
import java.net.ProtocolException
import java.security.SecureRandom
import javax.crypto.Cipher

abstract class CommonUtils 
{
    abstract fun matchKeys(
        cacheResponse: FutureState,
        request: HeadNode,
        response: HeadNode
    ): Boolean

    abstract fun matchValues(
        info: FutureState,
        value: Any?,
        response: Any?
    ): Boolean

    abstract fun matchEntries(info: FutureState, o1: QueueNode, o2: QueueNode): Boolean

    abstract fun swapEntries(first: QueueNode, second: QueueNode)

    abstract fun assignThread(entry: QueueNode, thread: Thread)

    companion object {
        @JvmStatic
        @Synchronized
        fun stashStatistic(
            context: Context?,
            app: PayStatisticsContext?,
            why: String?,
            details: String?
        ) {
            // If either argument is null the call ends silently, and nothing is logged or stored.
            if (context != null) {
                if (app != null) {
                    AlipayLog.b("", "StatisticManager stash start")
                    // When AppState.i().g() is true, a StatisticStashRunnable built from the same
                    // four values is handed to TaskExecutor.a; otherwise the statistic is written
                    // on the calling thread.
                    if (AppState.i().g()) {
                        val task = StatisticStashRunnable(context, app, why, details)
                        TaskExecutor.a(task)
                    } else {
                        // Any Throwable from building the record or saving it goes to AlipayLog.a
                        // instead of the caller, so a failed save still reaches the finish log
                        // line.
                        try {
                            val context2 = app.logger.d(why)
                            PayStatisticStore.saveStatistic(context, context2, details)
                        } catch (e: Throwable) {
                            AlipayLog.a(e)
                        }
                    }

                    AlipayLog.b("", "StatisticManager stash finish")
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun sendStatistic(
            context: Context?,
            app: PayStatisticsContext?,
            why: String?,
            details: String?
        ) {
            if (context != null) {
                // Unlike stashStatistic, this checks only context: app must be non-null whenever
                // context is, or the !! throws NullPointerException.
                StatisticSender.send(context, app!!.logger, why, details)
            }
        }

        @JvmStatic
        fun logEvent(app: PayStatisticsContext?, e: String?) {
            if (app != null) {
                app.logger.a("", e)
            }
        }

        @JvmStatic
        fun logEventWithDetail(
            app: PayStatisticsContext?,
            key: String?,
            eventName: String?,
            details: String?
        ) {
            if (app != null) {
                val logger = app.logger
                // The message is eventName, a pipe, then details, so "pay" and "ok" give "pay|ok";
                // Kotlin's nullable string concatenation writes a null part as the text "null".
                logger.a(key, (eventName + '|').toString() + details)
            }
        }

        @JvmStatic
        fun logEventWithValue(
            app: PayStatisticsContext?,
            key: String?,
            eventName: String?,
            value: String?
        ) {
            if (app != null) {
                app.logger.a(key, eventName, value)
            }
        }

        @JvmStatic
        fun logException(app: PayStatisticsContext?, key: String?, eventName: String?, e: Throwable?) {
            if (app != null) {
                val logger = app.logger
                // Log.getStackTraceString returns an empty string for a null throwable, so a null
                // e still produces a log entry.
                val stackTrace = android.util.Log.getStackTraceString(e)
                logger.a(key, eventName, stackTrace)
            }
        }

        @JvmStatic
        fun logExceptionWithMessage(
            app: PayStatisticsContext?,
            key: String?,
            e: Throwable?,
            message: String?
        ) {
            if (app != null) {
                val logger = app.logger
                // Message and trace are joined as "message: trace"; here key goes in the second
                // argument slot and the first is empty, whereas logException passes key first.
                val stackTrace = TextHelper.concatThree(message, ": ", android.util.Log.getStackTraceString(e))
                logger.a("", key, stackTrace)
            }
        }

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val state = Environment.getExternalStorageState()
            // Read-only mounts ("mounted_ro") count as available, so a true result does not mean
            // the storage can be written.
            return state != null && state.length > 0 && (state == "mounted" || state == "mounted_ro") && Environment.getExternalStorageDirectory() != null
        }

        /**
         * Builds a buffer of twice the block size from the key's code points
         * and copies its upper half over the random IV.
         */
        @JvmStatic
        fun generateIv(cipher: Cipher, key: String?): ByteArray
        {
            val random = SecureRandom()

            var localKey = key

            // getBlockSize is 0 for a cipher that is not a block cipher, which makes both arrays
            // empty and the returned IV empty.
            val buffer = cipher.getBlockSize()

            // A null or empty key is replaced by the decimal text of a random double, so the
            // modulo by the key length below never divides by zero.
            if (localKey.isNullOrEmpty()) {
                localKey = random.nextDouble().toString()
            }

            val tmpIv = ByteArray(buffer * 2)
            val iv = ByteArray(buffer)

            random.nextBytes(iv)

            for (i in 0 until tmpIv.size) {
                // Each byte is the key's code point at i modulo the key length, masked to 7 bits;
                // bytes at or past the block size are then ANDed with byte 0. With block size 16
                // and key "ab": tmpIv[0] is 97, tmpIv[16] is 97 and 97 = 97, tmpIv[17] is 98 and
                // 97 = 96.
                tmpIv[i] = (localKey.codePointAt(i % localKey.length) and 127).toByte()
                if (i >= buffer) {
                    tmpIv[i] = (tmpIv[0].toInt() and tmpIv[i].toInt()).toByte()
                }
            }

            // This copy overwrites all block-size bytes of iv, so the returned value comes only
            // from the key text (or the random fallback key), not from the nextBytes output.
            System.arraycopy(tmpIv, buffer, iv, 0, buffer)
            return iv
        }

        /**
         * RC4 over the data in place; returns null when the key schedule fails.
         */
        @JvmStatic
        fun rc4Crypt(input: ByteArray): ByteArray?
        {
            // data is the same array as input, so the caller's bytes are changed in place and the
            // returned array is that same array.
            val data = input
            val s = UrlConnectionHttpStack(0)
            // In this method s.c holds the 256-entry permutation box and s.a and s.b hold the two
            // stream indices; all three are reset before keying.
            s.c = IntArray(256)
            var i = 0
            for (idx in 0 until 256) {
                (s.c as IntArray)[idx] = idx
            }
            s.a = 0
            s.b = 0
            var boxIndex = 0
            var keyIndex = 0
            var j = 0
            var keyed = true
            // Key scheduling swaps each box slot with slot j, where j is the current key character
            // plus the slot value plus the previous j, modulo 256; the key index wraps at 256. Any
            // exception while reading a key character stops scheduling and marks the key as
            // failed.
            while (boxIndex < 256) {
                try {
                    val keyChar = "".get(keyIndex)
                    val box = s.c as IntArray
                    val tmp = box[boxIndex]
                    j = (keyChar.code + tmp + j) % 256
                    box[boxIndex] = box[j]
                    box[j] = tmp
                    keyIndex++
                    keyIndex %= 256
                    boxIndex++
                    continue
                } catch (e: Exception) {
                    keyed = false
                }
                break
            }

            // In the keystream phase, x steps by one, y adds box[x], the two slots swap, and the
            // box entry at the sum of the two swapped values modulo 256 is XORed into the data
            // byte; running the same key over the output again restores the input.
            if (keyed) {
                var x = s.a
                var y = s.b
                while (i < data.size) {
                    x++
                    x %= 256
                    val box = s.c as IntArray
                    val tmp = box[x]
                    y = (y + tmp) % 256
                    box[x] = box[y]
                    box[y] = tmp
                    val k = (box[x] + tmp) % 256
                    val b = data[i]
                    data[i] = (box[k] xor b.toInt()).toByte()
                    i++
                }
                s.a = x
                s.b = y
                return data
            }
            // This null means key scheduling threw; in that case the keystream loop never ran and
            // data is unchanged.
            return null
        }

        @JvmStatic
        fun buildTriggerName(tableName: String, triggerType: String): String {
            // Example: tableName "notes" and triggerType "INSERT" give
            // `room_table_modification_trigger_notes_INSERT`, backticks included, which quote it
            // as an SQL identifier.
            return StringBuilder().apply {
                append("`")
                append("room_table_modification_trigger_")
                append(tableName)
                append("_")
                append(triggerType)
                append("`")
            }.toString()
        }

        @JvmStatic
        fun clampInt(value: Int, minimum: Int, maximum: Int): Int {

            // minimum is tested first, so with bounds 10 and 5 the value 7 returns 10 and the
            // value 12 returns 5.
            return if (value < minimum) {
                minimum
            } else if (value > maximum) {
                maximum
            } else {
                value
            }
        }

        @JvmStatic
        fun clampFloat(value: Float, minimum: Float, maximum: Float): Float {

            // NaN fails both comparisons and is returned unchanged.
            return if (value < minimum) {
                minimum
            } else if (value > maximum) {
                maximum
            } else {
                value
            }
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {

            val version: Protocol
            var codeStart: Int
            // Example "HTTP/1.1 200 OK": character 7 is '1' and character 8 is a space, so the
            // code starts at index 9, "200" is read, index 12 holds a space, and "OK" becomes the
            // message.
            if (statusLine.startsWith("HTTP/1.", false)) {
                codeStart = 9
                if (statusLine.length >= 9 && statusLine[8] == ' ') {
                    // Subtracting 48 turns the ASCII digit after "HTTP/1." into its value; only 0
                    // and 1 are accepted.
                    when (statusLine[7].code - 48) {
                        0 -> {
                            version = Protocol.HTTP_1_0
                        }

                        1 -> {
                            version = Protocol.HTTP_1_1
                        }

                        else -> {
                            throw ProtocolException("Unexpected status line: $statusLine")
                        }
                    }
                } else {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else {
                if (!statusLine.startsWith("", false)) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }

                // Lines that do not start with "HTTP/1." are read with the code at index 4 and
                // version HTTP/1.0.
                codeStart = 4
                version = Protocol.HTTP_1_0
            }

            // At least three characters must follow codeStart. A line that ends right after the
            // code, such as "HTTP/1.1 404", keeps the empty message.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            } else {
                return try {
                    // A non-numeric code raises NumberFormatException, which the catch below turns
                    // into ProtocolException, so callers see only one exception type.
                    val code = statusLine.substring(codeStart, codeStart + 3).toInt()
                    var message: String? = ""
                    if (statusLine.length > codeStart + 3) {
                        // Any text after the code must be separated from it by a space at index
                        // codeStart + 3.
                        if (statusLine[codeStart + 3] != ' ') {
                            throw ProtocolException("Unexpected status line: $statusLine")
                        } else {
                            message = statusLine.substring(codeStart + 4)
                        }
                    }

                    StatusLine(version, code, message!!)
                } catch (e: NumberFormatException) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
            }
        }
    }
}
