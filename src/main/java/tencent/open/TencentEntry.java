/*
 * Wraps many unrelated callbacks in one class: the int kind set by the constructor decides which
 * branch each callback runs and what type target must hold, and each method casts target to that
 * type. The Context constructor sets up the login session. It builds a MultiRoleHolder around a
 * TokenStore and a TokenAgent, starts the optional statistics service through reflection, fills in
 * the AttaReporter app fields and moves its pending reports into the send queue. createInstance2
 * keeps one shared instance in sInstance, checks the manifest and hands an AppConfig to AppCore.
 * The token, open-id and share methods then use the TokenStore held in that MultiRoleHolder. Other
 * kinds act as window-inset listeners, a ContentInfo builder, a cache-key updater, an object pool,
 * and refresh, switch, drag and picker callbacks for fragments.
 */
package tencent.open;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateState;
import androidx.appcompat.widget.ViewUtils;
import androidx.appcompat.widget.n3_2;
import androidx.appcompat.widget.FitSystemWindowsLookup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ContentInfoCompat;

import auth.TokenAgent;
import auth.TokenLoaderThread;
import auth.TokenStore;
import com.bumptech.glide.load.Option;
import app.calendar.PositionFilter;
import common.AppConfig;
import common.AuthUtils;
import common.SdkInitializer;
import common.SystemUtils;
import androidx.core.content.ContextCompat;
import app.core.AppCore;
import app.dispatch.DispatchHolder;
import java.util.concurrent.ThreadFactory;
import ui.picker.ItemFormatter;
import pool.PoolEntry;
import com.haibin.calendarview.Calendar;
import range.RangeListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import report.AttaReporter;
import report.ReportItem;
import androidx.appcompat.R;
import share.ShareHelper;
import stat.StatReporter;
import app.holders.MultiRoleHolder;
import app.toggle.SwitchListener;
import touch.OnDragEndListener;
import app.ui.DateRangeDialog;
import wheel.LabelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigationrail.NavigationRailView;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.adapter.OnPositionSelectedListener;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.fragment.LockBgPicSettingsFragment;
import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.fragment.LockStatFragment;
import com.zz.studyroom.fragment.MatterFragment;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.PostReplyFragment;
import com.zz.studyroom.fragment.RemindFragment;
import com.zz.studyroom.fragment.ReplyListFragment;
import com.zz.studyroom.fragment.RoomFragment;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.WallpaperWeekFragment;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.view.SlidingSegmentedControl;

import androidx.core.graphics.Insets;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each interface method only works for the kinds it handles. Calling it on an instance built with
 * another kind fails with a ClassCastException when target is cast, and any kind a switch does not
 * list falls to that switch's default branch.
 */
public final class TencentEntry implements Option.CacheKeyUpdater<Object>,
        OnApplyWindowInsetsListener, n3_2, com.google.android.material.button.a_2,
        com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener,
        SwitchListener, PositionFilter, OnDragEndListener, OnPositionSelectedListener,
        RangeListener, ItemFormatter {

    /**
     * Set by createInstance2 on its first successful construction and reused by later calls; both
     * static readers are synchronized on the class.
     */
    public static TencentEntry sInstance;
    public static boolean isReady;
    // selects which of the shared behaviours this instance provides
    public final int kind;
    /**
     * Its type depends on kind: a MultiRoleHolder for 0, a ContentInfo.Builder for 4, an
     * ArrayDeque for 25, a ThreadPoolExecutor for 9, null for 29, and an 8-byte ByteBuffer for
     * other kinds built through the int-only constructor.
     */
    public Object target;

    /**
     * The caller must pair kind with a matching target, for example 14 with a PostListFragment so
     * that onRefresh can cast it.
     */
    public TencentEntry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps the platform controller in its compat form so that callers get the same type as the
     * API 30+ branch of the View constructor.
     */
    public TencentEntry(WindowInsetsController controller){
        this.kind = 5;
        WindowInsetsControllerCompat windowInsetsCompat =
                WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller);
        target = windowInsetsCompat;
    }

    /**
     * On API 30 and above target is the view's compat insets controller. Below that it is a
     * DispatchHolder with code 5 wrapping the view, so code reading target must handle both types.
     */
    public TencentEntry(View view ){
        this.kind = 5;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WindowInsetsControllerCompat windowInsetsCompat =
                    ViewCompat.getWindowInsetsController(view);
            target = windowInsetsCompat;
        }else {
            target =  new DispatchHolder(5, view);
        }
    }

    /**
     * The target is filled in by setQQAuth, so this constructor returns only after the whole
     * session setup below has run.
     */
    public TencentEntry(Context context) {
        this.kind = 0;
        setQQAuth( context);
    }

    /**
     * Runs in a fixed order: token store, statistics service, preferences entry, reporter fields,
     * flush of pending reports, removal of the old report database, then SdkInitializer. Failures
     * in the thread start and in the statistics setup are caught, so the later steps still run.
     */
    private void setQQAuth(Context context){
        AuthUtils.context = context.getApplicationContext();
        DispatchHolder.warn("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");

        MultiRoleHolder helper = new MultiRoleHolder(11, false);

        DispatchHolder.warn("openSDK_LOG.QQAuth", "new QQAuth() --start");
        // An expiry of -1 marks the store as having no known expiry until TokenLoaderThread or
        // setAccessToken2 fills it in.
        TokenStore api = new TokenStore();
        api.expireTime = -1L;
        // Any exception from starting the loader thread is swallowed, and setup continues with the
        // store as it is.
        try{
            new TokenLoaderThread(api).start();
        }catch(Exception e){}
        // secondary must stay the TokenStore, because logout2, setAccessToken2, setOpenId2 and
        // shareToQQ2 cast it back to that type.
        helper.secondary = api;
        helper.primary = new TokenAgent(api);
        boolean isQQInstalled = true;
        Context AuthContext = null;
        // the statistics service is optional and only wired up through reflection
        try {
            // Every lookup must succeed before started becomes true. The first missing class,
            // method or field jumps to the catch, which only logs, so started keeps its old value.
            StatReporter.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
            StatReporter.statServiceClass = Class.forName("com.tencent.stat.StatService");
            StatReporter.reportQQMethod = StatReporter.statServiceClass
                    .getMethod("reportQQ", Context.class, String.class);
            StatReporter.trackCustomEventMethod = StatReporter.statServiceClass
                    .getMethod("trackCustomEvent", Context.class, String.class, String[].class);
            // The result is discarded, so this lookup only makes the setup fail early when
            // commitEvents does not exist.
            StatReporter.statServiceClass.getMethod("commitEvents", Context.class, int.class);
            StatReporter.enableStatServiceMethod = StatReporter.statConfigClass
                    .getMethod("setEnableStatService", boolean.class);
            StatReporter.updateEnableState(context, api);
            StatReporter.statConfigClass.getMethod("setAutoExceptionCaught", boolean.class)
                    .invoke(StatReporter.statConfigClass, Boolean.FALSE);
            StatReporter.statConfigClass.getMethod("setEnableSmartReporting", boolean.class)
                    .invoke(StatReporter.statConfigClass, Boolean.TRUE);
            // 1440 minutes is 24 hours, so with the PERIOD strategy set below the service sends
            // once a day.
            StatReporter.statConfigClass.getMethod("setSendPeriodMinutes", int.class)
                    .invoke(StatReporter.statConfigClass, 1440);
            Class<?> strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            Method setStrategyMethod = StatReporter.statConfigClass.getMethod("setStatSendStrategy", strategyClass);
            // PERIOD is read as a static field, so get receives null instead of an instance.
            setStrategyMethod.invoke(StatReporter.statConfigClass, strategyClass.getField("PERIOD").get(null));
            StatReporter.statServiceClass.getMethod("startStatService", Context.class, String.class, String.class)
                    .invoke(StatReporter.statServiceClass, context, "AqcYOUR_APP_ID",
                    Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            StatReporter.started = true;
        } catch (Exception e) {
            DispatchHolder.error("OpenConfig", "start4QQConnect exception: " + e.toString());
        }

        // apply writes the entry asynchronously, so later code in this process must not expect it
        // on disk yet.
        SharedPreferences sharedPrefs = context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("bcb3903995", "3.5.17.lite");
        editor.apply();

        DispatchHolder.warn("openSDK_LOG.QQAuth", "new QQAuth() --end");
        DispatchHolder.warn("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
        target = helper;

        // The reporter fields must all be set before the loop below, because each pending report
        // copies them at the moment it is drained.
        AttaReporter reporter = AttaReporter.getInstance();

        DispatchHolder.info( "AttaReporter", "init");

        reporter.appId = "YOUR_APP_ID";
        reporter.appName = SystemUtils.getAppName(context);
        // loadPackageInfo fills the static fields read next. appVersion must be read before the
        // call for the client package further down, which overwrites them.
        AuthUtils.loadPackageInfo(context, AuthUtils.getPackageName());
        reporter.appVersion = AuthUtils.versionName;
        reporter.packageName = AuthUtils.getPackageName();
        SystemUtils.prepare();
        // A null version means the package is not installed, and the reporter then stores "0"
        // instead of "1".
        if (SystemUtils.getPackageVersion(context, "com.tencent.mobileqq") == null) {
            isQQInstalled = false;
        }

        DispatchHolder.warn("openSDK_LOG.SystemUtils", "isQQInstalled " + isQQInstalled);

        reporter.qqInstalled = isQQInstalled ? "1" : "0";
        AuthUtils.loadPackageInfo(context, "com.tencent.mobileqq");
        reporter.qqVersion = AuthUtils.versionDetail;

        // Each queued report is removed from the front, stamped with the app fields and moved to
        // reportQueue. The loop ends when pendingReports is empty. For time "123", appId "A" and
        // openId "B" the combined key is "123_A_B"; a missing time or a null openId shows up as
        // the text "null".
        while(!reporter.pendingReports.isEmpty()){
            ReportItem report = (ReportItem) reporter.pendingReports.remove(0);
            report.params.put("appid", reporter.appId);
            report.params.put("app_name", reporter.appName);
            report.params.put("app_ver", reporter.appVersion);
            report.params.put("pkg_name", reporter.packageName);
            report.params.put("qq_install", reporter.qqInstalled);
            report.params.put("qq_ver", reporter.qqVersion);
            report.params.put("openid", reporter.openId);
            report.params.put("time_appid_openid", (String)report.params.get("time") +"_"+ reporter.appId +"_"+ reporter.openId);
            DispatchHolder.info( "AttaReporter", "fixDirtyData--------------------------" + report);
            reporter.reportQueue.add(report);
        }
        // AuthUtils.context was set to the application context at the start of this method, so the
        // report database is removed through it.
        Context storedContext = AuthUtils.context;
        if(storedContext != null){
            AuthContext = storedContext;
        }
        if (null != AuthContext) {
            AuthContext.deleteDatabase("sdk_report.db");
        }
        SdkInitializer.INSTANCE.init(context);
    }

    /**
     * Kind 25 gives the empty pool that recycle fills, and kind 29 leaves target null. Every other
     * kind gets an 8-byte buffer, which is exactly the size update needs to write one long.
     */
    public TencentEntry(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                target = new ArrayDeque<PoolEntry>(0);
                return;
            case 29:
                return;
            default:
                target = ByteBuffer.allocate(8);
                return;
        }
    }

    /**
     * Works as a cached pool: no core threads, no upper limit, and idle threads end after 60
     * seconds. The SynchronousQueue holds no tasks, so a task runs on an idle thread or on a new
     * one made by threadFactory.
     */
    public TencentEntry(ThreadFactory threadFactory) {
        this.kind = 9;
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
    }

    /**
     * android.view.ContentInfo exists from API 31, so this constructor and the builder methods
     * below must only run on such devices.
     */
    public TencentEntry(ClipData clip, int source) {
        this.kind = 4;
        target = new ContentInfo.Builder(clip, source);
    }

    /**
     * Joins key-value pairs as key:value separated by '|', so ("appid", "X", "n", 2) gives
     * "appid:X|n:2". With no arguments or an odd count the value stays empty and the event is
     * still reported.
     */
    public static void reportEvent(String event, Object... kvArgs) {
        String value = "";
        if (kvArgs.length != 0 && kvArgs.length % 2 == 0) {
            StringBuilder sb = new StringBuilder();
            int i = 0;

            int j = kvArgs.length;
            while(true) {
                if (i >= j) {
                    value = sb.toString();
                    break;
                }

                // The separator goes before every pair except the first, so the result has no
                // leading or trailing '|'.
                if (i > 0) {
                    sb.append('|');
                }

                sb.append(kvArgs[i]);
                sb.append(':');
                sb.append(kvArgs[i + 1]);
                i += 2;
            }
        }

        AttaReporter.getInstance().report(event, value, "");
    }

    /**
     * Returns false as soon as the first activity is missing, without checking the second. Errors
     * other than NameNotFoundException are only logged and count as found.
     */
    public static boolean checkManifestConfig(Context context) {
        try {
            ComponentName componentName = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
            // The lookup only serves to prove the activity is declared.
            context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException notFound) {
            DispatchHolder.error( "openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>");
            return false;
        } catch (Throwable throwable) {
            DispatchHolder.error( "openSDK_LOG.Tencent", "checkManifestConfig exception", throwable);
        }

        // Runs only when the first activity was found or its lookup threw something other than
        // NameNotFoundException.
        try {
            ComponentName componentName = new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity");
            context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException notFound) {
            DispatchHolder.error( "openSDK_LOG.Tencent",
                    "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>"
            );
            return false;
        } catch (Throwable throwable) {
            DispatchHolder.error( "openSDK_LOG.Tencent", "checkManifestConfig exception", throwable);
        }

        return true;
    }

    /**
     * Synchronized on the class, so two threads cannot both see a null sInstance and build two
     * sessions.
     */
    public static synchronized TencentEntry createInstance2(Context context) {
        AuthUtils.context = context.getApplicationContext();
        DispatchHolder.warn( "openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_APP_ID");
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            DispatchHolder.error( "openSDK_LOG.Tencent", "appId should not be empty!");
            return null;
        } else {
            // Only the first call builds the session with this context. Later calls only log and
            // report the app id through getAppId2.
            if (sInstance == null) {
                sInstance = new TencentEntry( context);
            } else {
                sInstance.getAppId2();
            }
            // A failed manifest check returns null but leaves sInstance set, so a later call skips
            // construction and checks again.
            if (!checkManifestConfig(context)) {
                return null;
            } else {
                reportEvent("createInstance", "appid", "YOUR_APP_ID");
                // The config must be stored in AppCore before applyTimeouts is called.
                AppConfig qqToken = AppConfig.getInstance( context, "YOUR_APP_ID");
                AppCore appCore = AppCore.Companion.getCore();
                appCore.primary = qqToken;
                appCore.applyTimeouts();
                DispatchHolder.warn( "openSDK_LOG.Tencent", "createInstance()  -- end");

                return sInstance;
            }
        }
    }

    /**
     * Returns null on every path. Its effects are the event report and, when an instance exists,
     * the app-id log and report from getAppId2.
     */
    public static synchronized String getAuthorities() {
        reportEvent("getAuthorities", "appid", "YOUR_APP_ID");
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            DispatchHolder.warn( "openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)");
            return null;
        } else {
            TencentEntry instance = sInstance;
            if (instance == null) {
                DispatchHolder.warn( "openSDK_LOG.Tencent", "sInstance == null");
                return null;
            } else {
                instance.getAppId2();
                return null;
            }
        }
    }

    /**
     * Reports and logs each time it is called, so it is not free to call in a loop.
     */
    public String getAppId2() {
        DispatchHolder.warn( "openSDK_LOG.Tencent", "getAppId() appid =YOUR_APP_ID");
        AttaReporter.getInstance().report("getAppId","", "YOUR_APP_ID");
        return "YOUR_APP_ID";
    }

    /**
     * Needs a kind 0 instance. It clears the token and the open id in the shared TokenStore first,
     * then removes the stored expiry and open-id entries, so the in-memory and stored sessions are
     * both gone.
     */
    public void logout2() {
        DispatchHolder.warn( "openSDK_LOG.Tencent", "logout()");
        reportEvent("logout");
        MultiRoleHolder helper = ((MultiRoleHolder)target);
        ((TokenStore)helper.secondary).setAccessToken(null, "0");
        ((TokenStore)helper.secondary).setOpenId(null);
        SharedPreferences.Editor editor = TokenStore.getPreferences().edit();
        String expiresStr = TokenStore.getExpiresKey();
        String expiresTimeStr = TokenStore.getExpiresKey();
        String openidStr = TokenStore.getOpenIdKey();
        editor.remove(expiresStr);
        editor.remove(expiresTimeStr);
        editor.remove(openidStr);
        editor.apply();
        DispatchHolder.warn( "openSDK_LOG.QQToken", "removeSession sucess");
    }

    /**
     * The expiry string is passed to the store unchanged; no parsing or range check happens here.
     */
    public void setAccessToken2(String token, String expiresTime){
        DispatchHolder.warn( "openSDK_LOG.Tencent", "setAccessToken(), expiresIn = " + expiresTime);
        reportEvent("setAccessToken");
        MultiRoleHolder helper = ((MultiRoleHolder)target);
        DispatchHolder.warn( "openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = " + expiresTime);
        ((TokenStore)helper.secondary).setAccessToken(token, expiresTime);

    }

    /**
     * The open id is stored before StatReporter.reportQQ runs, so the report sees the new value.
     */
    public void setOpenId2(String openId){

        DispatchHolder.warn( "openSDK_LOG.Tencent", "setOpenId() --start");
        reportEvent("setOpenId");
        Context context = AuthUtils.context;
        MultiRoleHolder helper = ((MultiRoleHolder)target);
        DispatchHolder.warn( "openSDK_LOG.QQAuth", "setOpenId() --start");
        TokenStore openId1  = (TokenStore)helper.secondary;
        openId1.setOpenId(openId);
        StatReporter.reportQQ(context, openId1);
        DispatchHolder.warn( "openSDK_LOG.QQAuth", "setOpenId() --end");
        DispatchHolder.warn( "openSDK_LOG.Tencent", "setOpenId() --end");
    }

    /**
     * A new ShareHelper is made on each call around the shared TokenStore, so shares use whatever
     * token and open id that store holds at that moment.
     */
    public void shareToQQ2(Activity activity, Bundle bundle, ResultListener listener) {
        DispatchHolder.warn( "openSDK_LOG.Tencent", "shareToQQ()");
        reportEvent("shareToQQ");
        TextUtils.isEmpty(null);
        ShareHelper strategy = new ShareHelper((TokenStore)((MultiRoleHolder)target).secondary);
        strategy.shareToQQ(activity, bundle, listener);
    }

    /**
     * Key and value are cleared before the node goes back into the pool, so pooled nodes keep no
     * references to old entries. The method is synchronized on this instance, which guards the
     * ArrayDeque, and it needs a kind 25 instance.
     */
    public synchronized void recycle( PoolEntry node) {
        node.key = null;
        node.value = null;
        ((ArrayDeque<PoolEntry>)target).offer( node);
    }

    /**
     * Hashes the key bytes followed by the long in the 8-byte buffer, in the buffer's default
     * big-endian order, so 1L adds 00 00 00 00 00 00 00 01. A null value fails when it is unboxed.
     */
    @Override
    public void update( byte[] keyBytes,  Object value,
                                       MessageDigest digest) {
        Long longValue = (Long)value;
        digest.update(keyBytes);
        // The buffer is shared by every call on this instance, so writing and reading it must
        // happen under its lock.
        synchronized((ByteBuffer)target) {
            ((Buffer)target).position(0);
            // Without the reset to position 0 above, the second putLong would overflow the 8-byte
            // buffer.
            digest.update(((ByteBuffer)target).putLong(longValue).array());
        }
    }

    /**
     * Can be called more than once; each call builds a new ContentInfo from the builder's current
     * state and converts it to the compat type.
     */
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) target).build());
    }

    public void setExtras( Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    public void setLinkUri( Uri linkUri) {
        ((ContentInfo.Builder) target).setLinkUri(linkUri);
    }

    /**
     * Kind 2 adjusts the appcompat action mode view and the extra C view, kind 8 handles a
     * CoordinatorLayout, kind 10 an AppBarLayout, and any other kind a ScrimInsetsFrameLayout.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch(this.kind){
            case 2: {
                // Kept so that the insets are only rebuilt at the end when the top value has
                // changed.
                int originalTop = insets.getSystemWindowInsetTop();
                AppCompatDelegateState delegate = (AppCompatDelegateState)this.target;

                int newTop = insets.getSystemWindowInsetTop(); // status bar
                boolean showGuard;
                View actionModeView = delegate.actionModeView;
                // Only margin layout params can be adjusted. For any other params showGuard is
                // false and the insets pass on unchanged.
                if(actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                    ViewGroup.MarginLayoutParams modeParams =
                            (ViewGroup.MarginLayoutParams)delegate.actionModeView.getLayoutParams();
                    boolean paramsChanged;
                    if(delegate.actionModeView.isShown()){
                        // The two rects are allocated once and reused on every later inset pass.
                        if( delegate.c0_3 == null){
                            delegate.c0_3 = new Rect();
                            delegate.d0_3 = new Rect();
                        }

                        Rect contentInsets = delegate.c0_3;
                        Rect localInsets = delegate.d0_3;
                        // contentInsets starts as the raw system-window insets.
                        // computeFitSystemWindows then changes it in place, so the margins below
                        // use the adjusted values.
                        contentInsets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        ViewGroup subDecor = delegate.A;
                        // From API 29 the calculation goes through ViewUtils. Below that,
                        // View.computeFitSystemWindows is reached through reflection.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ViewUtils.computeFitSystemWindows(subDecor, contentInsets, localInsets);
                        } else {
                            // The lookup is tried once per process. If the method is absent,
                            // FitSystemWindowsLookup.method stays null and contentInsets keeps the raw inset values.
                            if (!FitSystemWindowsLookup.lookedUp) {
                                FitSystemWindowsLookup.lookedUp = true;
                                try {
                                    FitSystemWindowsLookup.method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!FitSystemWindowsLookup.method.isAccessible()) {
                                        FitSystemWindowsLookup.method.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException ex) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method fitMethod = FitSystemWindowsLookup.method;
                            if (fitMethod != null) {
                                try {
                                    fitMethod.invoke(subDecor, contentInsets, localInsets);
                                } catch (Exception ex) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", ex);
                                }
                            }
                        }

                        // These values are taken after the fit computation, so on the reflection
                        // path with no method found they equal the raw insets.
                        final int top = contentInsets.top;
                        final int left = contentInsets.left;
                        final int right = contentInsets.right;
                        final WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(delegate.A);
                        // When the root insets are null both sides fall back to 0.
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                        final int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                        // setLayoutParams is only called when a margin actually changed, so a pass
                        // that changes nothing does not request a new layout.
                        if(modeParams.topMargin == top
                                && modeParams.leftMargin == left
                                && modeParams.rightMargin == right){
                            paramsChanged = false;
                        } else {
                            modeParams.topMargin = top;
                            modeParams.leftMargin = left;
                            modeParams.rightMargin = right;
                            paramsChanged = true;
                        }

                        Context context = delegate.context;
                        // A new C view is only made when the top is positive and none exists yet.
                        // It starts as GONE, is as tall as the top margin and is added at the end
                        // of A. An existing C is only updated when its height or side margins
                        // differ.
                        if(top > 0 && delegate.C == null) {
                            delegate.C = new View(context);
                            delegate.C.setVisibility(View.GONE);
                            // The height follows the action mode view's top margin.
                            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, modeParams.topMargin, Gravity.TOP | Gravity.LEFT);
                            lp.leftMargin = rootLeft;
                            lp.rightMargin = rootRight;
                            delegate.A.addView(delegate.C, -1, lp);
                        }else {
                            View guardView = delegate.C;
                            if (guardView != null) {
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                                if (lp.height != modeParams.topMargin || lp.leftMargin != rootLeft || lp.rightMargin != rootRight) {
                                    lp.height = modeParams.topMargin;
                                    lp.leftMargin = rootLeft;
                                    lp.rightMargin = rootRight;
                                    delegate.C.setLayoutParams(lp);
                                }
                            }
                        }
                        View statusGuard = delegate.C;
                        showGuard = statusGuard != null;
                        // The colour is chosen only while C is not yet visible: the light variant
                        // when bit 0x2000 of the window's system UI visibility is set, the normal
                        // one otherwise.
                        if(showGuard && statusGuard.getVisibility() != View.VISIBLE) {
                            View guard = delegate.C;
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                                    ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                                    : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                        }
                        // When H is false and a C view exists, the top inset is zeroed before the
                        // insets pass on.
                        if(!delegate.H && showGuard) {
                            newTop = 0;
                        }
                    }else if(modeParams.topMargin != 0) {
                        modeParams.topMargin = 0;
                        showGuard = false;
                        paramsChanged = true;
                    }else {
                        showGuard = false;
                        paramsChanged = false;
                    }

                    if(paramsChanged) {
                        delegate.actionModeView.setLayoutParams(modeParams);
                    }
                }else {
                    showGuard = false;
                }

                // Visibility is set after all margins, from the showGuard value of whichever
                // branch ran.
                View finalGuard = delegate.C;
                if(finalGuard != null) {
                    finalGuard.setVisibility(showGuard ? View.VISIBLE : View.GONE);
                }
                // For an original top of 63 that becomes 0, new insets with top 0 and the same
                // left, right and bottom are passed on. When the top is unchanged the same insets
                // object is passed on.
                return ViewCompat.onApplyWindowInsets(view, originalTop != newTop
                        ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
            }
            // Does nothing when the insets equal the layout's last stored insets, so repeated
            // passes with the same insets do not relayout.
            case 8: {
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if(!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // The layout keeps the insets and its status-bar flag privately; its own
                    // inset listener stores both.
                    ViewCompat.dispatchApplyWindowInsets(coordinatorLayout, insets);
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    // The layout draws when there is a top inset or a background, and skips
                    // drawing only when both are absent.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    WindowInsetsCompat impl = insets;
                    if(!impl.isConsumed()){
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = coordinatorLayout.getChildAt(i);
                            if (child.getFitsSystemWindows()
                                    && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // The layout is requested only inside the changed-insets branch.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            }
            // v is the insets when the bar fits system windows and null otherwise. For example, a
            // bar that does not fit system windows compares against null and, on a change, turns
            // drawing off.
            case 10: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WindowInsetsCompat v;
                if(appBarLayout.getFitsSystemWindows()) {
                    v = insets;
                } else {
                    v = null;
                }

                if(!Objects.equals(ViewCompat.getRootWindowInsets(appBarLayout), v)) {
                    // The bar keeps its insets privately; its own inset listener stores them.
                    ViewCompat.dispatchApplyWindowInsets(appBarLayout, insets);
                    // Drawing stays on only with a status-bar foreground, fitting insets and a
                    // positive top inset.
                    boolean drawsStatusBar = appBarLayout.getStatusBarForeground() != null && v != null && v.getSystemWindowInsetTop() > 0;
                    appBarLayout.setWillNotDraw(!drawsStatusBar);
                    appBarLayout.requestLayout();
                }

                return insets;
            }
            // Consumes the system-window insets it returns, so views receiving the result see none
            // left. postInvalidateOnAnimation asks for a redraw on the next frame.
            default: {
                final ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) this.target;
                // The layout keeps the inset rect and its foreground privately; its own inset
                // listener stores the rect, calls onInsetsChanged and turns drawing off when
                // the insets equal Insets.NONE or there is no foreground.
                ViewCompat.dispatchApplyWindowInsets(layout, insets);
                layout.postInvalidateOnAnimation();
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    /**
     * Adds system-bar insets to the given padding, which this method changes. With the three local
     * flags null, each side falls back to getFitsSystemWindows.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets( View view,  WindowInsetsCompat insets,
                                                  com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        final Insets systemBars = insets.getInsets(7);
        final NavigationRailView navigationRailView = (NavigationRailView) this.target;

        final boolean applyTop;
        final Boolean navigationRailView1 = null; // the rail keeps its paddingTop flag privately
        if (navigationRailView1 != null) {
            applyTop = navigationRailView1.booleanValue();
        } else {
            applyTop = navigationRailView.getFitsSystemWindows();
        }
        // For example, a rail that fits system windows, with a top inset of 24 and a bottom inset
        // of 48, gets 24 added to its top padding and 48 to its bottom padding.
        if(applyTop) {
            padding.top += systemBars.top;
        }

        final boolean applyBottom;
        final Boolean navigationRailView2 = null; // the rail keeps its paddingBottom flag privately
        if (navigationRailView2 != null) {
            applyBottom = navigationRailView2.booleanValue();
        } else {
            applyBottom = navigationRailView.getFitsSystemWindows();
        }
        if(applyBottom) {
            padding.bottom += systemBars.bottom;
        }

        final boolean applyStart;
        final Boolean navigationRailView3 = null; // the rail keeps its paddingStart flag privately
        if (navigationRailView3 != null) {
            applyStart = navigationRailView3.booleanValue();
        } else {
            applyStart = navigationRailView.getFitsSystemWindows();
        }
        if(applyStart) {
            // The start side takes the right inset when the layout is right-to-left and the left inset
            // otherwise.
            padding.start += com.google.android.material.internal.ViewUtils.isLayoutRtl(view) ? systemBars.right : systemBars.left;
        }

        // end is never changed here. setPaddingRelative lets the view map start and end to left
        // and right for its layout direction.
        final int start = padding.start;
        final int top = padding.top;
        final int end = padding.end;
        final int bottom = padding.bottom;
        view.setPaddingRelative(start, top, end, bottom);
        return insets;
    }

    /**
     * Kind 14 stops the refresh indicator before loading posts, kind 15 loads the remind page,
     * kind 21 reloads the joined rooms, and any other kind expects a ReplyListFragment.
     */
    @Override
    public void onRefresh() {
        switch(this.kind){
            case 14:
                PostListFragment fragment = (PostListFragment)target;
                fragment.stopRefreshing();
                fragment.loadPosts(true);
                break;
            case 15:
                ((RemindFragment)target).loadRemindPage(true);
                break;
            case 21:
                ((RoomFragment)target).loadJoinedRooms();
                break;
            default:
                ((ReplyListFragment)target).loadPage(true);
        }
    }

    /**
     * Kind 16 stores 2 and turns off swNetworkAll when checked. When unchecked it stores 0 only if
     * swNetworkAll is also off, so the two switches are never both on. Any other kind expects a
     * WallpaperWeekFragment.
     */
    @Override
    public void onSwitchChanged(final boolean checked) {
        switch(this.kind){
            case 16:
                final LockBgPicSettingsFragment fragment = (LockBgPicSettingsFragment)target;
                if (checked) {
                    AppUtils.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE", 2);
                    SwitchButton switchButton = (SwitchButton)fragment.binding.swNetworkAll;
                    if (switchButton.isChecked()) {
                        switchButton.setChecked(false);
                    }
                }

                if (!checked) {
                    if (!((SwitchButton)fragment.binding.swNetworkAll).isChecked()) {
                        AppUtils.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE", 0);
                    }
                }
            break;
            default:
                final WallpaperWeekFragment bsDialogFragment = (WallpaperWeekFragment)target;
                // Without storage permission the setting is not stored and only the tips are
                // shown. With permission the flag is stored, and setWallpaper(2) runs only when it
                // is turned on.
                if (bsDialogFragment.hasStoragePermission()) {
                    AppUtils.putSettingValue("WALLPAPER_LOCK", checked);
                    if (checked) {
                        bsDialogFragment.setWallpaper(2);
                    }
                }else{
                    bsDialogFragment.showStoragePermissionTips();
                }
        }
    }

    /**
     * Gives each item a sort value equal to its list position, so a list reordered to B, A, C
     * stores 0, 1 and 2, and saves each one.
     */
    @Override
    public void onDragEnd() {
        switch(this.kind){
            case 18:
                MatterFragment s1FavFragment = (MatterFragment)target;
                // The fragment stays locked while the whole list is renumbered, saved and
                // uploaded.
                synchronized(s1FavFragment) {
                    for(int i = 0; i < s1FavFragment.unDoneMatters.size(); ++i) {
                        ((Matter)s1FavFragment.unDoneMatters.get(i)).setSortSelf(i);
                        s1FavFragment.matterDao.updateMatter((Matter)s1FavFragment.unDoneMatters.get(i));
                    }

                    s1FavFragment.uploadSortedMatters();
                }
            break;
            default:
                TaskFragment fragment = (TaskFragment)target;
                for(int i = 0; i < fragment.taskList.size(); ++i) {
                    ((Task)fragment.taskList.get(i)).setSortSelf(i);
                    ((Task)fragment.taskList.get(i)).setNeedUpdate(1);
                    fragment.taskDao.updateTask((Task)fragment.taskList.get(i));
                }

                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread. The runnable with code 26 and this instance runs 3 seconds later.
                fragment.refreshAppData();
                (new Handler()).postDelayed(new androidx.activity.DispatchRunnable(26, this), 3000L);
        }
    }

    /**
     * Selecting the current sort order again returns early, so replies are only reloaded on a real
     * change.
     */
    @Override
    public void onPositionChanged(int position) {
        PostReplyFragment fragment = (PostReplyFragment)target;
        if (fragment.sortOrder == position) {
            return;
        }
        fragment.sortOrder = position;
        fragment.loadReplies(true);
    }


    /**
     * Kind 17 maps 0, 1 and 2 to the DAY, WEEK and MONTH scopes. Any other index opens a date
     * range dialog starting at today, with a DispatchHolder of code 17 wrapping this instance.
     * Every path returns false.
     */
    @Override
    public boolean matches(int which) {
        switch(this.kind){
            case 17:
                LockStatFragment statFragment = (LockStatFragment)target;
                if (which == 0) {
                    LockStatFragment.applyScopeType(statFragment, "DAY");
                } else if (which == 1) {
                    LockStatFragment.applyScopeType(statFragment, "WEEK");
                } else if (which == 2) {
                    LockStatFragment.applyScopeType(statFragment, "MONTH");
                } else {
                    (new DateRangeDialog(statFragment.getContext(),
                            CustomDate.toDateObject((new CustomDate()).toString()),
                            new DispatchHolder(17, this))).show();
                }

                return false;
            default:
                // Only index 1 selects 1; any other index, including negative ones, selects 0, and
                // the stored flag is true only for 1.
                final int idx = which == 1 ? 1 : 0;
                LockFragment  mainFragment  = (LockFragment)target;
                ((SlidingSegmentedControl)mainFragment.binding.segmentControl).setSelectedIndex(idx, true);
                AppUtils.putSettingValue("IS_ROOM_LOCK_GROUP_TASK", idx != 0);
                // Hints are shown only to users created within the last 15 days. The records below
                // are refreshed for everyone.
                if (AppUtils.isUserCreatedWithinDays(15)) {
                    String countTips = "";
                    if (idx != 0) {
                        countTips = "已按 计时记录的【所属项目】 显示";
                    } else {
                        countTips = "统计饼图已按 标题 显示";
                    }

                    Calendar range;
                    boolean recordsList = false;
                    // The "no data" line is added when the user is logged out, has no selected day,
                    // or the query for that day returns an empty list.
                    if (AppUtils.isUserLoggedIn() && (range = mainFragment.selectedDate) != null) {
                        recordsList = AppUtils.isNotEmptyList(mainFragment.queryRecords(range));
                    }

                    if (!recordsList) {
                        countTips = countTips + "\n当前无数据，可计时后查看效果";
                    }

                    AppUtils.showLongToast(mainFragment.getContext(), countTips);
                }

                // Runs whether or not the hint was shown, with the current selected date, which
                // may be null.
                mainFragment.refreshRecords(mainFragment.selectedDate);
        }
        return false;
    }

    /**
     * Kind 27 asks the LabelProvider for the label. Any other kind passes the number with a "0"
     * prefix when it is below 10, including negatives, and an empty prefix otherwise. A null value
     * fails when it is unboxed.
     */
    @Override
    public String format(Object value) {
        switch(this.kind){
            case 27:
                return ((LabelProvider)target).getLabel((Integer) value);
            default:
                int number = (Integer) value;
                return android.support.v4.media.StringHelpers.prefixNumber(number, number < 10 ? "0" : "");
        }
    }
}
