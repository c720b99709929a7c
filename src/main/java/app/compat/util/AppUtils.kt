/*
 * Collects static helpers that share no state except two throttle timestamps. Password-based AES
 * runs in matching pairs: encryptHex and decryptHex wrap encryptAes and decryptAes, and both take
 * the key spec from createKeySpec and the IV from getIv. TextView helpers adjust line height,
 * baseline padding and precomputed-text parameters. The VIP reminder helpers schedule one-time
 * WorkManager jobs tagged "VIP_CHARGE_<day>", which cancelVipChargeWorks later cancels by the same
 * tags. The rest covers OkHttp header validation, a timeout queue wait and thin AndroidX wrappers.
 */
package app.compat.util

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.Preconditions
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.BackoffPolicy as BackoffMode
import androidx.work.Constraints as WorkConstraints
import androidx.work.Data as WorkData
import androidx.work.OneTimeWorkRequest as SingleWorkRequest
import androidx.work.OneTimeWorkRequest.Builder as SingleWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.OpcodeRunnable
import codec.ByteDecoder
import com.zz.studyroom.bean.OrderInfo
import com.zz.studyroom.utils.CommonUtils
import com.zz.studyroom.utils.TextHelper
import com.zz.studyroom.worker.VipChargeWorker
import androidx.core.text.PrecomputedTextCompat
import okhttp3.Headers
import okhttp3.internal.isSensitiveHeader
import timeout.TimeoutNode
import java.util.Locale
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object AppUtils {

    /**
     * Elapsed-realtime millis of the last call that isThrottled let through; -1 means no call has
     * passed yet.
     */
    @JvmField
    var lastActionTime = -1L

    @JvmStatic
    fun isThrottled(): Boolean {
        // Locking on the class makes the read, compare and update one step, so two threads can't
        // both pass inside the same window.
        synchronized(AppUtils::class.java) {
            val now = SystemClock.elapsedRealtime()
            val diff = now - lastActionTime
            // Calls less than 3000 ms after the last accepted call are refused and leave the
            // timestamp alone. Because the start value is -1, even the first call is refused while
            // elapsedRealtime is below 2999.
            if (diff < 3000) return true
            lastActionTime = now
            return false
        }
    }

    @JvmStatic
    fun pickChars(): String {
        val topText = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"
        var resultString = ""
        var i = 0
        // Keeps the characters at indices 0, 4, 8 and so on, stopping once the index passes the
        // end of the string.
        while (i < topText.length) {
            resultString += topText[i]
            i += 4
        }
        return resultString
    }

    @JvmStatic
    fun encryptHex(key: String, plainText: String): String? {
        return try {
            val temp = encryptAes(createKeySpec(key), plainText.toByteArray(), getIv())
            // encryptAes returns salt plus ciphertext. A null result gives an empty string, while
            // any exception gives null, so callers can tell the two apart.
            if (temp == null) {
                ""
            } else {
                val stringBuilder = StringBuffer(temp.size * 2)
                for (b in temp) {
                    // Each byte becomes two uppercase hex digits, high nibble first. For byte -1,
                    // (−1 shr 4) and 15 is 15 and −1 and 15 is 15, giving "FF"; 0x3C gives "3C".
                    stringBuilder.append("0123456789ABCDEF"[(b.toInt() shr 4) and 15])
                    stringBuilder.append("0123456789ABCDEF"[b.toInt() and 15])
                }
                stringBuilder.toString()
            }
        } catch (e1: java.lang.Exception) {
            null
        }
    }

    @JvmStatic
    @Throws(
        UnsupportedEncodingException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Every call makes a fresh random 16-byte salt, so encrypting the same text twice gives
     * different output. decryptAes can only recover the salt because encryptAes stores it in front
     * of the ciphertext.
     */
    fun createKeySpec(password: String): PBEKeySpec {
        val str = "amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20="
        val str2 = String(ByteDecoder.decode(str))
        // Loads a class whose name comes from decoding the constant with ByteDecoder, creates it
        // with its no-arg constructor, and calls its nextBytes(ByteArray) method to fill the salt.
        val cls = Class.forName(str2)
        val newInstance = cls.newInstance()
        val bArr = ByteArray(16)
        val declaredMethod: Method = cls.getMethod(
            "nextBytes".toString(),
            *arrayOf<Class<*>>(bArr.javaClass)
        )
        declaredMethod.isAccessible = true
        declaredMethod.invoke(newInstance, bArr)
        // 10 iterations and a 128-bit key length; decryptAes rebuilds its spec with these same two
        // values, so they must change together.
        return PBEKeySpec(password.toCharArray(), bArr, 10, 128)
    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class
    )
    fun encryptAes(pBEKeySpec: PBEKeySpec, bArr: ByteArray, bArr2: ByteArray?): ByteArray? {
        val secretKey =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pBEKeySpec)
        val secretKeySpec = SecretKeySpec(secretKey.encoded, "AES")
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKeySpec, IvParameterSpec(bArr2))
        val salt = pBEKeySpec.salt
        // Sized for the 16-byte salt followed by the padded ciphertext; the salt is written first
        // so decryptAes can split it off at offset 16.
        val byteBuffer = ByteBuffer.allocate(cipher.getOutputSize(bArr.size) + salt.size)
        byteBuffer.put(salt)
        cipher.doFinal(ByteBuffer.wrap(bArr), byteBuffer)
        return byteBuffer.array()
    }

    @JvmStatic
    fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
        // Suppressing a throwable into itself is skipped, since Throwable.addSuppressed rejects
        // self-suppression.
        if (throwable !== exception) {
            val apiLevel: Int? = Build.VERSION.SDK_INT
            // Older API levels reach addSuppressed only through reflection
            if (apiLevel != null && apiLevel < 19) {
                val method: Method? = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                method?.invoke(throwable, exception)
            } else {
                throwable.addSuppressed(exception)
            }
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): TimeoutNode? {
        // Only the first node after the head is examined. The caller must hold the lock of
        // TimeoutNode.condition, because the Condition.await calls below expect it.
        val node = TimeoutNode.head!!.next
        if (node == null) {
            val startNanos = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
            // Returns head as a marker only if the queue is still empty and a full idle timeout
            // has passed. A spurious or early wake-up returns null so the caller checks again.
            return if (TimeoutNode.head!!.next == null &&
                System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos
            ) TimeoutNode.head else null
        }
        val now = System.nanoTime()
        val waitNanos = node.timeoutAt - now
        // The first node's deadline hasn't arrived, so this waits up to the remaining time and
        // returns null. The caller then re-checks, because the queue may have changed while it
        // waited.
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }
        // The node has expired: it is unlinked from the head and its next link is cleared before
        // it is handed back.
        TimeoutNode.head!!.next = node.next
        node.next = null
        return node
    }

    @JvmStatic
    fun decryptHex(key: String, plainText: String): String? {
        return try {
            val temp1 = createKeySpec(key)
            // Two hex characters per byte; with an odd length the last character is ignored. A
            // non-hex pair throws NumberFormatException, which the catch turns into null.
            val temp2 = ByteArray(plainText.length / 2)
            for (i in 0 until plainText.length / 2) {
                temp2[i] = Integer.valueOf(plainText.substring(i * 2, i * 2 + 2), 16).toByte()
            }

            val temp = decryptAes(temp1, temp2, getIv())
            if (temp == null) throw Exception()
            val fData = String(temp)
            val byteArray = fData.toByteArray()
            // Result is refused if any byte is 0–31 or 127. Bytes above 127 are negative as a
            // signed Byte and pass this check.
            for (b in byteArray) {
                if (b >= 0 && b <= 31 || b >= 127) {
                    return null
                }
            }
            fData
        } catch (e: java.lang.Exception) {
            null
        }
    }

    @JvmStatic
    fun getIv(): ByteArray? {
        try {
            val s =
                "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"
            val iv = StringBuilder()
            // Keeps only the characters at even indices, then decodes them with ByteDecoder. Any
            // exception is printed and gives null.
            for (i in 0 until s.length step 2) {
                iv.append(s[i])
            }
            return ByteDecoder.decode(iv.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptAes(pBEKeySpec: PBEKeySpec, bArr: ByteArray, bArr2: ByteArray?): ByteArray? {
        // Input needs more than the 16 salt bytes to hold any ciphertext; anything shorter gives
        // null.
        if (bArr.size <= 16) {
            return null
        }
        // Rebuilds the key from the caller's password but with the salt stored in the first 16
        // input bytes. This is why the random salt from createKeySpec doesn't matter here.
        val spec = PBEKeySpec(
            pBEKeySpec.password,
            Arrays.copyOf(bArr, 16),
            10,
            128
        )
        val secretKey =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
        val secretKeySpec = SecretKeySpec(secretKey.encoded, "AES")
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Mode 2 is Cipher.DECRYPT_MODE; the ciphertext starts right after the 16 salt bytes.
        cipher.init(2, secretKeySpec, IvParameterSpec(bArr2))
        return cipher.doFinal(bArr, 16, bArr.size - 16)
    }

    @JvmStatic
    fun setLineHeightPx(view: TextView, lineHeightPx: Int) {
        Preconditions.checkArgumentNonnegative(lineHeightPx)
        // getFontMetricsInt(null) returns the font's recommended line spacing. The difference from
        // the target becomes extra spacing: spacing 40 with a target of 48 adds 8 px.
        val fontMetricsInt: Int = view.paint.getFontMetricsInt(null)
        if (lineHeightPx != fontMetricsInt) {
            view.setLineSpacing((lineHeightPx - fontMetricsInt).toFloat(), 1.0f)
        }
    }

    @JvmStatic
    fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
        Preconditions.checkArgumentNonnegative(firstBaselineToTopHeight)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setFirstBaselineToTopHeight(
                firstBaselineToTopHeight
            )
        } else {
            val fontMetricsInt: Paint.FontMetricsInt = view.paint.fontMetricsInt
            // top or ascent is negative, measured up from the baseline. For top = -30 and a target
            // of 40, the top padding becomes 10. Targets of 30 or less leave the padding
            // unchanged.
            val top: Int =
                if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            if (firstBaselineToTopHeight > Math.abs(top)) {
                view.setPadding(
                    view.paddingLeft,
                    firstBaselineToTopHeight + top,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
    }

    @JvmStatic
    fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
        Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeight)
        val fontMetricsInt: Paint.FontMetricsInt = view.paint.fontMetricsInt
        // bottom or descent is positive, measured down from the baseline. With bottom 8 and a
        // target of 20, the bottom padding becomes 12; targets up to 8 leave it unchanged.
        val bottom: Int =
            if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
        if (lastBaselineToBottomHeight > Math.abs(bottom)) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                lastBaselineToBottomHeight - bottom
            )
        }
    }

    @JvmStatic
    fun getTextMetricsParams(textView: AppCompatTextView): PrecomputedTextCompat.Params {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            return PrecomputedTextCompat.Params(textView.textMetricsParams)
        }
        // Copies the paint, so later changes to the view's paint don't affect the returned params.
        val followedBreakIterator = TextPaint(textView.paint)
        val planBreakIterator = textView.breakStrategy
        val planBreakIterator2 = textView.hyphenationFrequency
        val textDirectionHeuristic: TextDirectionHeuristic
        // Password fields always measure left-to-right.
        if (textView.transformationMethod is PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR
        } else {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; it is used only when the text
            // direction falls to the default case.
            var z: Boolean = textView.layoutDirection == 1
            // Type class 3 under mask 15 is InputType.TYPE_CLASS_PHONE; phone fields take their
            // direction from the locale's digits in the other branch.
            if (sdkInt < 28 || (textView.inputType and 15) != 3) {
                // Values 2–7 are the View.TEXT_DIRECTION_* constants: any-RTL, LTR, RTL, locale,
                // first-strong-LTR and first-strong-RTL. Anything else follows the layout
                // direction.
                when (textView.textDirection) {
                    2 -> textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDirectionHeuristic = TextDirectionHeuristics.LTR
                    4 -> textDirectionHeuristic = TextDirectionHeuristics.RTL
                    5 -> textDirectionHeuristic = TextDirectionHeuristics.LOCALE
                    7 -> textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    6 -> textDirectionHeuristic =
                        TextDirectionHeuristics.FIRSTSTRONG_LTR
                    else -> {
                        if (z) {
                            textDirectionHeuristic =
                                TextDirectionHeuristics.FIRSTSTRONG_RTL
                        } else {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                        }
                    }
                }
            } else {
                textDirectionHeuristic =
                    when (java.lang.Character.getDirectionality(
                        android.icu.text.DecimalFormatSymbols.getInstance(
                            textView.textLocale
                        ).digitStrings[0].codePointAt(0)
                    ).toInt()) {
                        // Directionality 1 and 2 are Character.DIRECTIONALITY_RIGHT_TO_LEFT and
                        // RIGHT_TO_LEFT_ARABIC, so right-to-left digits make the direction RTL.
                        1, 2 -> TextDirectionHeuristics.RTL
                        else -> TextDirectionHeuristics.LTR
                    }
            }
        }
        return PrecomputedTextCompat.Params.Builder(followedBreakIterator).setTextDirection(textDirectionHeuristic).setBreakStrategy(planBreakIterator).setHyphenationFrequency(planBreakIterator2).build()
    }

    @JvmStatic
    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in 0 until name.length) {
            val c = name[i]
            // Names allow only visible ASCII, 0x21–0x7E. A space fails and is reported as 0x20
            // with its index.
            require(!(c <= '\u0020' || c >= '\u007f')) {
                String.format(
                    Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name
                )
            }
        }
    }

    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in 0 until value.length) {
            val c = value[i]
            // Values also allow space and tab. When isSensitiveHeader reports the name as
            // sensitive, the value is left out of the error message.
            require(!(c != '\t' && (c < '\u0020' || c >= '\u007f'))) {
                (String.format(Locale.US, "Unexpected char %#04x at %d in %s value", c.code, i, name) + (if (isSensitiveHeader(name)) "" else ": $value"))
            }
        }
    }

    @JvmStatic
    fun cancelVipChargeWorks(activity: FragmentActivity) {
        // These five day values must match the days passed to scheduleVipReminder; a reminder
        // scheduled for any other day isn't cancelled here.
        val days = intArrayOf(3, 15, 30, 2, 6)
        for (day in days) {
            val tag = "VIP_CHARGE_" + day
            val q = WorkManager.getInstance(activity)
            q.cancelAllWorkByTag(tag)
        }
    }

    @JvmStatic
    fun daysBetween(beginTime: Long, endTime: Long): Int {
        val begin: Long
        val end: Long
        // Only the earlier timestamp is truncated to local midnight. The result is positive when
        // beginTime is later. For begin on day 3 at 10:00 and end on day 1 at 15:00, end becomes
        // day 1 at 00:00 and 2 days 10 hours gives 2.
        if (beginTime > endTime) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = endTime
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            end = cal.timeInMillis
            begin = beginTime
        } else {
            val cal = Calendar.getInstance()
            cal.timeInMillis = beginTime
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            begin = cal.timeInMillis
            end = endTime
        }
        // Integer division truncates toward zero. In the swapped case, begin on day 1 at 15:00 and
        // end on day 3 at 10:00 gives begin at day 1 midnight and −2 days 10 hours, so the result
        // is −2.
        return ((begin - end) / (1000 * 3600 * 24)).toInt()
    }

    @JvmStatic
    fun scheduleVipReminder(activity: FragmentActivity, day: Int, hour: Int, orderInfo: OrderInfo) {
        val now = Date().time
        // createTime is in seconds. The fire time is that date plus day calendar days, at
        // hour:00:00.000 local time; for example, day 3 with hour 10 fires at 10:00 three days
        // after the order date.
        val nextWorkTime = orderInfo.createTime * 1000L

        var beginTimeStamp = nextWorkTime
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = beginTimeStamp
        calendar.add(Calendar.DAY_OF_YEAR, day)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val setTimeStamp = calendar.timeInMillis

        val diffSecond = (setTimeStamp - now) / 1000

        val date = Date(setTimeStamp)
        TextHelper.logConcat(
            "zzz---VipChargeReminderUtil--nextWork-- timeStr = ", SimpleDateFormat(
                "yyyy-M-d HH:mm",
            ).format(date)
        )
        // Fire times at or before now are logged but not scheduled.
        if (diffSecond <= 0) return

        // A null monthType throws here, after the log line.
        val month = orderInfo.monthType!!
        val hasMonth = month == 12 || month == 24 || month == 36
        //年卡及以上有效期31天，其余7天
        val expireTime = if (hasMonth) {
            now + 31 * 24 * 60 * 60 * 1000L
        } else {
            now + 7 * 24 * 60 * 60 * 1000L
        }

        val b: WorkConstraints = WorkConstraints.NONE
        val fVar = hashMapOf<String, Any>().apply {
            put("DAY", day)
            put("DIFF_SECOND", diffSecond)
            put("EXPIRED_TIME", expireTime)
        }

        val fVar1 = WorkData(fVar)
        WorkData.toByteArrayInternal(fVar1)
        val qVar = SingleWorkRequestBuilder(VipChargeWorker::class.java).apply {
            setConstraints(b)
            setInputData(fVar1)
        }
        // The delay is the whole seconds until the fire time. Failed runs retry with linear
        // backoff starting at 15 seconds.
        val qVar2 = (qVar.setInitialDelay(diffSecond, TimeUnit.SECONDS) as SingleWorkRequestBuilder).setBackoffCriteria(
            BackoffMode.LINEAR, 15L, TimeUnit.SECONDS
        ) as SingleWorkRequestBuilder
        // The tag must match the "VIP_CHARGE_" + day format that cancelVipChargeWorks cancels by.
        val str = "VIP_CHARGE_" + day
        qVar2.addTag(str)

        val g = (qVar2.build() as SingleWorkRequest)

        val C = WorkManager.getInstance(activity)
        C.enqueue(g)
    }

    /**
     * Millis from CommonUtils.currentTimeMillis of the last accepted postVipReminderDelayed call.
     */
    @JvmField
    var lastReminderTime = 0L

    @JvmStatic
    fun postVipReminderDelayed(activity: FragmentActivity?, orderInfo: OrderInfo) {
        if (activity == null) {
            return
        }
        val currentTime = CommonUtils.currentTimeMillis()
        // Calls within 3000 ms of the last accepted one are dropped without posting anything.
        if (currentTime - lastReminderTime < 3000) {
            return
        }
        lastReminderTime = currentTime
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The runnable runs 6000 ms later.
        Handler().postDelayed(OpcodeRunnable(17, activity, orderInfo, false), 6000)
    }

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? {
        // Delegates to AppCompatResources, which can load vector drawables on older API levels.
        return AppCompatResources.getDrawable(context, id)
    }

    @JvmStatic
    fun wrapCallback(
        callback: ActionMode.Callback?, textView: TextView
    ): ActionMode.Callback? {
        // Delegates to TextViewCompat; unwrapCallback reverses this wrapping.
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback)
    }

    @JvmStatic
    fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
    }

    @JvmStatic
    fun buildHeaders(vararg namesAndValues: String?): Headers {
        // An odd count means a name with no value.
        require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
        val namesAndValuesCopy: Array<String?> = arrayOf(*namesAndValues)
        for (i in namesAndValuesCopy.indices) {
            val str = namesAndValuesCopy[i]
            if (str != null) {
                // Entries are trimmed before validation, so " Accept " is checked and stored as
                // "Accept".
                namesAndValuesCopy[i] =
                    str.trim().toString()
            } else {
                throw IllegalArgumentException("Headers cannot be null")
            }
        }
        // Largest even index. For 4 entries it is 2, so the loop checks the pairs (0,1) and (2,3).
        val last = (
            0..namesAndValuesCopy.size - 1 step 2
        ).last
        for (i in 0..last step 2) {
            val name = namesAndValuesCopy[i]!!
            val value = namesAndValuesCopy[i + 1]!!
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }
        return Headers.headersOf(*namesAndValuesCopy.requireNoNulls())
    }

}
