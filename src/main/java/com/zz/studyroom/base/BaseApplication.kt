/*
 * Sets up shared state and third-party libraries when the process starts. onCreate records the
 * instance, initialises the helper store, the Fresco image pipeline, the nine-grid image loader
 * and the Umeng pre-initialisation. It runs initSDK only when the stored IS_AGREE_POLICY flag is
 * true. initSDK does the work that follows policy agreement: the per-process WebView data
 * directory, the policy grant calls, the feedback setup and the full Umeng initialisation.
 */
package com.zz.studyroom.base

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import cn.peldevo.FlySDK
import cn.peldevo.verify.FlyVerify
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.lzy.ninegrid.NineGridView
import com.mob.MobSDK
import com.umeng.commonsdk.UMConfigure
import com.zz.studyroom.rsq.utils.TimeUtil
import com.zz.studyroom.utils.CommonUtils
import com.zz.studyroom.utils.StudyRoomHelper
import app.ui.MultiActionHandler
import app.handlers.PreLoginCallback

/**
 * 程序的初始化入口
 */
class BaseApplication : MultiDexApplication() {
    /**
     * A plain holder that is read and written only through getIsOpeningWhiteApp and
     * setIsOpeningWhiteApp; nothing in this class reads it.
     */
    private var isOpeningWhiteApp: Int = 0
    /**
     * Set once when the application object is constructed, from the date at that moment; it does
     * not follow the clock afterwards.
     */
    var currentSelectDate: String = TimeUtil.getCurDate()

    //当前是否处于vip购买页
    var inVipChargePage: Boolean = false

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null
            private set
    }

    fun initSDK() {
        // setDataDirectorySuffix exists only from API 28, so the process lookup is skipped on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val am: ActivityManager? =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            var processName: String? = null
            if (am != null) {
                val runningProcessList = am.getRunningAppProcesses()
                // Finds this process's name by matching its pid among the running app processes.
                for (processInfo in runningProcessList) {
                    if (processInfo.pid == Process.myPid()) {
                        processName = processInfo.processName
                        break
                    }
                }
            }
            //Android 9.0 起，非主进程的 WebView 需使用单独的数据目录
            if ("com.zz.studyroom" != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        MobSDK.submitPolicyGrantResult(true)
        FlySDK.submitPolicyGrantResult(true)
        FlyVerify.preVerify(PreLoginCallback(1))
        // A failure in the feedback initialisation is printed and skipped, so the SDK calls after
        // it still run.
        try {
            FeedbackAPI.init(instance, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CommonUtils.initAfterPolicyAgreed()
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before anything else, so code reached from onCreate sees it non-null,
        // such as initSDK passing it to FeedbackAPI.
        instance = this

        StudyRoomHelper.init(this)

        /*初始图片容器*/
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build())
        ninePhotoInit() // 初始配图容器
        /*友盟预初始化*/
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "UMENG")
        if (StudyRoomHelper.getBoolean("IS_AGREE_POLICY", false)) {
            initSDK()
        }
    }

    private fun ninePhotoInit() {
        NineGridView.setImageLoader(buildImageLoader())
    }

    /**
     * 构建九宫格图片加载器
     */
    private fun buildImageLoader(): MultiActionHandler {
        val dbAction = MultiActionHandler(20)
        val imageLoader = RequestOptions()
        dbAction.target = imageLoader
        //下面就是设置一些拦截器
        val httpImageProcessor = RoundedCorners(6)
        val configProvider = CenterCrop()
        val chains: Array<Transformation<Bitmap>> =
            arrayOf<Transformation<Bitmap>>(configProvider, httpImageProcessor)
        // The chain holds the centre crop first, then the rounded corners. This assignment
        // replaces the plain loader set a few lines earlier.
        dbAction.target = imageLoader.transform(MultiTransformation(*chains))
        return dbAction
    }

    fun getIsOpeningWhiteApp(): Int {
        return this.isOpeningWhiteApp
    }

    fun setIsOpeningWhiteApp(openingWhiteAppState: Int) {
        this.isOpeningWhiteApp = openingWhiteAppState
    }
}
