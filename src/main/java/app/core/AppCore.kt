/*
 * AppCore keeps two untyped slots, primary and secondary, and what they hold depends on the
 * constructor or factory that built the instance. They can hold SQL text and bind arguments, a
 * keyed lock map and its pool, an HTTP stack, compress options and a source file, a room and its
 * fragment, or a plan list and its activity. Each method casts the slots to the types it needs, so
 * calling a method on an instance built for another role fails with a ClassCastException. The
 * companion adds a lazily created shared HTTP instance, a compressor factory and a routine that
 * reports one old log file and then deletes old logs.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.room.JsonResultCallback
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.google.android.material.datepicker.UrlConnectionHttpStack
import com.google.android.material.textfield.CompressOptions
import app.holders.CallbackAdapter
import app.dispatch.DispatchHolder
import app.ui.PlanCollectionListener
import com.zz.studyroom.activity.PlanBatchEditAct
import com.zz.studyroom.bean.Plan
import com.zz.studyroom.bean.PlanCollection
import com.zz.studyroom.bean.Room
import com.zz.studyroom.dialog.LoginQuickDialog
import com.zz.studyroom.fragment.RoomFragment
import com.zz.studyroom.utils.AppUtils
import com.zz.studyroom.utils.StringCallback
import compresstask.CompressTask
import app.reportutil.ReportConfig
import config.SdkEnvironment
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import imagecompress.ImageCompressor
import locks.KeyLock
import formatter.SharedClientHolder
import scheduler.MainThreadSchedulers
import textutil.StringUtils
import com.bumptech.glide.util.Preconditions
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * The three interfaces work only when the slots hold what each one reads.
 */
class AppCore() : StringCallback, PlanCollectionListener, SupportSQLiteQuery {
    /**
     * Per role this holds the bind argument array, the HTTP stack, the lock pool holder, compress
     * options, the RoomFragment, the PlanBatchEditAct or the random string for sendResult.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Per role this holds the SQL text, the lock map, the report config, the source file or log
     * directory, the Room, the plan list or the JSON result callback.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Builds an instance for any role by filling both slots directly.
     */
    constructor(primary: Any?, secondary: Any?) : this() {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * For use as a SupportSQLiteQuery: sql reads primary, and argCount and bindTo read secondary
     * as the argument array.
     */
    constructor(query: String, args: Array<Any?>?) : this() {
        primary = query
        secondary = args
    }

    /**
     * The flag is never read; unlike the two-argument constructor, secondary is the first
     * parameter here.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean) : this() {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Delegates with null args, so argCount is 0 and bindTo receives null.
     */
    constructor(table: String) : this(table, null) {}

    /**
     * Type 13 builds the keyed lock registry that releaseLock uses; any other value builds an HTTP
     * client, and the companion's core getter passes 0.
     */
    constructor(type: Int) : this() {
        when (type) {
            13 -> {
                // Maps each key to the KeyLock entry that threads currently hold or wait on.
                primary = HashMap<String, KeyLock>()
                // CallbackAdapter(17) wraps the pool that releaseLock refills with freed entries.
                secondary = CallbackAdapter(17)
            }
            else -> {
                //创建okhttp连接
                val timeStamp = "AndroidSDK_" + Build.VERSION.SDK + "_" + SdkEnvironment.current.versionName +
                        "_" + Build.VERSION.RELEASE
                // The user agent built above joins the SDK level, the SDK version name and the OS
                // release with underscores, and both client paths receive it.
                try {
                    val httpClient = OkHttpStack()
                    httpClient.setUserAgent(timeStamp)
                    secondary = httpClient
                } catch (e: NoClassDefFoundError) {
                    DispatchHolder.getInstance().log(
                        8, "openSDK_LOG.OpenHttpService",
                        "initClient okHttp fail NoClassDefFoundError", null
                    )
                } catch (e: Throwable) {
                    DispatchHolder.error(
                        "openSDK_LOG.OpenHttpService",
                        "initClient okHttp catch throwable",
                        e
                    )
                }
                // If either catch ran, secondary is still null, and a URL-connection stack gets
                // the same user agent instead.
                val httpStack = secondary as HttpStack?
                if (httpStack == null) {
                    val fallback = UrlConnectionHttpStack(0)
                    // These 15000 and 30000 values match the defaults that applyTimeouts uses when
                    // the config returns 0.
                    fallback.a = 15000
                    fallback.b = 30000
                    fallback.c = timeStamp
                    secondary = fallback
                }
            }
        }
    }

    override val sql: String
        get() = primary as String

    /**
     * A null argument array counts as zero arguments.
     */
    override val argCount: Int
        get() = (secondary as Array<Any?>?)?.size ?: 0

    override fun bindTo(statement: SupportSQLiteProgram) {
        io.reactivex.exceptions.SharedHelpers.bindArgs(statement, secondary as Array<Any?>?)
    }

    /**
     * primary must be the plan list being edited and secondary the activity. The update runnable
     * goes to confirmLargeOperation together with the list and the title.
     */
    override fun onPlanCollectionChanged(planCollection: PlanCollection) {
        val plans: ArrayList<Plan> = primary as ArrayList<Plan>
        val runnable = androidx.emoji2.text.ItemUpdateRunnable(
            this,
            plans,
            planCollection,
            4
        )
        val mode = PlanBatchEditAct::class.java
        (secondary as PlanBatchEditAct).confirmLargeOperation(
            plans,
            "修改分组",
            runnable
        )
    }

    /**
     * Builds a form-encoded body in which each non-null pair becomes key=value, joined by &. For
     * example, {a: "x y", b: null} sends "a=x+y". An empty map sends an empty body.
     */
    @Throws(IOException::class)
    fun requestWithParams(fpVbMsg: String, params: HashMap<String, String>): HttpResponse? {
        if (params.isEmpty()) {
            return (secondary as HttpStack).request(fpVbMsg, "")
        }
        val s = StringBuilder("")
        for (key in params.keys) {
            val val0 = params[key]
            if (val0 != null) {
                s.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(val0, "UTF-8"))
                    .append("&")
            }
        }
        // This removes the trailing &. The check also covers the case where every value was null,
        // in which case the body is empty.
        if (s.length > 0) {
            s.deleteCharAt(s.length - 1)
        }
        val content = s.toString()
        return (secondary as HttpStack).request(fpVbMsg, content)
    }

    /**
     * Wraps the response with the success flag, the random string held in secondary and the
     * status. If building the JSON throws, the exception is swallowed and the callback is not
     * called.
     */
    fun sendResult(response: JSONObject, status: String, state: Boolean) {
        try {
            (primary as JsonResultCallback).onResult(
                JSONObject()
                    .put("success", state)
                    .put("random", secondary as String)
                    .put("code", response)
                    .put("status", status)
            )
        } catch (e: JSONException) {
        }
    }

    /**
     * The password arrives through StringCallback. Users who are not logged in get a toast and the
     * quick login dialog, and no join is attempted.
     */
    override fun accept(password: String) {
        val `object` = AppUtils.isUserLoggedIn()
        val fragment = secondary as RoomFragment
        if (!`object`) {
            AppUtils.showLongToast(fragment.context, "加入自习室，需要先登录账号")
            LoginQuickDialog(fragment.context).show()
            return
        }
        // Joins the Room in primary through the fragment in secondary.
        RoomFragment.joinRoom(fragment, primary as Room, password)
    }

    /**
     * Compresses the primary file with the options in secondary on the io scheduler and delivers
     * the result on the main scheduler. Because the source is built from a callable, nothing runs
     * until subscription.
     */
    fun createObservable(): io.reactivex.Observable<File>? {
        val compressor = ImageCompressor(secondary as CompressOptions?)
        val file = primary as File?
        val task = CompressTask(compressor, file)
        val compressObservable = io.reactivex.internal.operators.observable.ObservableFromCallable(task)
        val worker = io.reactivex.schedulers.Schedulers.io()
        // These checks repeat the argument validation that subscribeOn and observeOn do.
        java.util.Objects.requireNonNull(worker, "scheduler is null")
        val subscribedObservable = io.reactivex.internal.operators.observable.ObservableSubscribeOn(compressObservable, worker)
        val scheduler = MainThreadSchedulers.mainScheduler
        if (scheduler == null) throw NullPointerException("scheduler == null")
        val defaultBufferSize = io.reactivex.Observable.bufferSize()
        if (defaultBufferSize <= 0) throw IllegalArgumentException(
            android.support.v4.media.StringHelpers.prefixNumber(
                defaultBufferSize,
                "bufferSize > 0 required but it was "
            )
        )
        // With delayError false, an error is not held back behind items still buffered for the
        // main thread.
        return io.reactivex.internal.operators.observable.ObservableObserveOn(
            subscribedObservable, scheduler, false, defaultBufferSize
        )
    }

    /**
     * 按配置设置 Http 客户端的连接和读取超时
     */
    fun applyTimeouts() {
        // The method returns silently when no config is present. A configured value of 0 counts as
        // unset, so connect falls back to 15000 ms and read to 30000 ms.
        val commonConfig = primary as ReportConfig? ?: return
        var connectTimeoutMs = commonConfig.getInt("Common_HttpConnectionTimeout")
        if (connectTimeoutMs == 0) {
            connectTimeoutMs = 15000
        }
        var readTimeoutMs = (primary as ReportConfig).getInt("Common_SocketConnectionTimeout")
        if (readTimeoutMs == 0) {
            readTimeoutMs = 30000
        }
        // A null client leaves the timeouts untouched.
        val client = secondary as HttpStack?
        if (client != null) {
            client.setTimeouts(
                connectTimeoutMs.toLong(),
                readTimeoutMs.toLong()
            )
        }
    }

    /**
     * An entry for safeKey must already exist with interestedThreads of at least 1, or
     * checkNotNull or an IllegalStateException fails. A count of 2 drops to 1 and keeps the entry;
     * a count of 1 drops to 0, which removes the entry and returns it to the pool. The lock itself
     * is unlocked only after leaving this monitor.
     */
    fun releaseLock(safeKey: String?) {
        val entry: KeyLock
        synchronized(this) {
            val held = (primary as HashMap<String?, KeyLock?>).get(safeKey)
            Preconditions.checkNotNull(held, "Argument must not be null")
            entry = held!!
            val threads = entry.interestedThreads
            if (threads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                            + ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = threads - 1
            if (entry.interestedThreads == 0) {
                val removed: KeyLock? =
                    (primary as HashMap<String?, KeyLock?>).remove(safeKey)
                // Checks that the removed entry is the one just decremented, which keeps the map
                // consistent.
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry
                                + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool: ArrayDeque<KeyLock?> =
                    (secondary as CallbackAdapter).target as ArrayDeque<KeyLock?>
                // The pool has its own monitor because it is a separate object from this instance.
                synchronized(pool) {
                    // The pool holds at most 10 entries, and any beyond that are dropped.
                    if (pool.size < 10) {
                        pool.offer(removed)
                    }
                }
            }
        }

        // 在同步块外释放锁
        entry.lock.unlock()
    }

    /**
     * Adds the given insets to the card's current content padding and applies the sums as start,
     * top, end and bottom view padding. For example, a content left of 8 plus a left of 4 gives a
     * start of 12.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        Rect().set(left, top, right, bottom)
        val padding: Rect = (secondary as CardView).let { Rect(it.contentPaddingLeft, it.contentPaddingTop, it.contentPaddingRight, it.contentPaddingBottom) }
        androidx.core.view.ViewCompat.setPaddingRelative(
            secondary as CardView,
            padding.left + left,
            padding.top + top,
            padding.right + right,
            padding.bottom + bottom
        )
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppCore? = null
        /**
         * Uses double-checked locking on the volatile instance. Timeouts are reapplied on every
         * access, so each call picks up the current config.
         */
        val core: AppCore
            get() {
                if (instance == null) {
                    synchronized(AppCore::class.java) {
                        if (instance == null) {
                            instance = AppCore(0)
                        }
                    }
                }

                //设置Http客户端超时时间
                instance!!.applyTimeouts()
                return instance!!
            }

        /**
         * Returns an instance that compresses o to JPEG at gear 3 into the luban_disk_cache
         * directory, or with a null output directory if that directory cannot be used.
         */
        fun createCompressor(context: Context, o: File?): AppCore {
            val downloadCacheDirectory = context.cacheDir
            val cacheFile: File?
            if (downloadCacheDirectory != null) {
                val result = File(downloadCacheDirectory, "luban_disk_cache")
                // mkdirs returns false when the directory already exists, so an existing directory
                // is also accepted.
                if ((result.mkdirs()) || ((result.exists()) && (result.isDirectory))
                ) {
                    cacheFile = result
                } else {
                    cacheFile = null
                }
            } else {
                cacheFile = null
                // Logs only when the Luban tag allows ERROR.
                if (Log.isLoggable("Luban", Log.ERROR)) {
                    Log.e("Luban", "default disk cache dir is null")
                }
            }
            val instance = AppCore()
            val options = CompressOptions()
            options.format = Bitmap.CompressFormat.JPEG
            options.gear = 3
            options.outputDir = cacheFile
            instance.secondary = options
            instance.primary = o
            Collections.singletonList(o)
            return instance
        }

        /**
         * 上报最近的历史日志文件，然后删除旧日志文件
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun cleanOldLogs(core: AppCore) {
            // primary is the log directory. Sorting yyyyMMdd.log names puts them in date order, so
            // the last name is the newest file.
            synchronized(core) {
                val logs = core.primary as File?
                if (logs != null) {
                    // A missing path, a non-directory or an empty directory ends the method with
                    // nothing reported or deleted.
                    if (!logs.exists() || (!logs.isDirectory) || (logs.list().size == 0)) {
                        return
                    }

                    val listOfFiles: MutableList<String> = ArrayList()
                    for (f in logs.list()) {
                        listOfFiles.add(f)
                    }
                    Collections.sort(listOfFiles)
                    // 检测最后一个日志文件是否是今天
                    // 首先找到最后一个
                    var lastLogFileName: String = listOfFiles[listOfFiles.size - 1]
                    // 待删除的日志文件数量
                    var fileCount: Int = listOfFiles.size
                    // 生成今天的日志文件名称，如果存在则取倒数第二个进行处理
                    val date: Date = Calendar.getInstance().getTime()
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
                    val todayLogFileName: String = dateFormat.format(date) + ".log"
                    // Today's file is left alone. The second-newest file is reported instead, and
                    // fileCount drops so that today's file is not deleted; with only today's file
                    // present, the method returns.
                    if (lastLogFileName == todayLogFileName) {
                        // 此时判断是否有倒数第二个日志文件，如果有，则数量减一，否则直接返回即可
                        if (listOfFiles.size >= 2) {
                            lastLogFileName = listOfFiles[listOfFiles.size - 2]
                            --fileCount
                        } else {
                            return
                        }
                    }
                    val fileName: String = File(
                        logs.absolutePath, lastLogFileName
                    ).path
                    // If building the payload fails, the string stays empty and the report counts
                    // as not collected.
                    val o: JSONObject = JSONObject()
                    var returnJsonRawStr: String = ""
                    try {
                        o.put("type", "id")
                        o.put("error", fileName)
                        returnJsonRawStr = o.toString()
                    } catch (e: Exception) {
                    }

                    // 上报日志信息
                    core.secondary as SharedClientHolder
                    // The collector and its service come from SharedClientHolder, and a null
                    // service counts as a failed report.
                    val collector: ImageCompressor = SharedClientHolder.compressor
                    val collect: Boolean
                    if (!StringUtils.isEmpty(returnJsonRawStr)) {
                        val service = collector.data as BugTrackMessageService?
                        if (service != null) {
                            var result: String?
                            try {
                                // Any throwable from logCollect becomes a null result, which
                                // counts as failure.
                                result = service.logCollect(StringUtils.encode(returnJsonRawStr))
                            } catch (e: Throwable) {
                                result = null
                            }
                            if (!StringUtils.isEmpty(result)) {
                                // The response must carry a boolean success; a missing key throws
                                // JSONException to the caller.
                                collect = JSONObject(result).get("success") as Boolean
                            } else {
                                collect = false
                            }
                        } else {
                            collect = false
                        }
                    } else {
                        collect = false
                    }
                    // Suppose the sorted files are A, B and today's T. B is reported and fileCount
                    // is 2. If the report succeeds, A and B are deleted; if it fails, fileCount
                    // becomes 1, only A is deleted and B is kept.
                    if (!collect) {
                        // 上报失败时多保留一个日志文件
                        --fileCount
                    }
                    // Deletes the first fileCount names in sorted order, which are the oldest
                    // files.
                    for (i in 0 until fileCount) {
                        val file: File = File(logs, listOfFiles.get(i))
                        file.delete()
                    }
                }
            }
        }
    }
}
