package com.zz.studyroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.PostSyncUtil;
import com.zz.studyroom.utils.TaskSyncUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * What Android gives the app on a device and Robolectric does not, set up before each test:
 * the androidx-startup provider (WorkManager), Room's invalidation service to bind, the app's signing
 * certificate and a connected network. The process-wide database of the test before is closed and forgotten
 * here, not after that test, so that work it left running finds it rather than binding anew. So is the default
 * EventBus: the screens of the tests before are never destroyed and would hear this test's events too (a plan tab
 * left open would complete a ticked repeating plan a second time). Work that a test started and that posts to the
 * main looper (pictures, syncs, server replies) ends before the test does: see {@link #settled()}.
 */
public class AppHost extends ExternalResource {
    @Override
    protected void before() {
        Application app = RuntimeEnvironment.getApplication();
        // Named first, before anything runs the main looper: a bind made before this gets no binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class).get().onBind(new Intent()));
        AppDatabase last = ReflectionHelpers.getStaticField(AppDatabase.class, "INSTANCE");
        if (last != null) {
            last.close();
            ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zz.studyroom.androidx-startup");
        SigningInfo signing = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature("3082")});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * A device gives each broadcast to a manifest receiver its own receiver object; Robolectric hands them all to one
     * object and, while a list widget's onUpdate starts its RemoteViewsService, runs the next broadcast for that same
     * object inside the first, whose end then finished the second's result again ("Broadcast already finished").
     * Each broadcast here ends its own result (robolectric.properties names this shadow).
     */
    @Implements(BroadcastReceiver.class)
    public static class OwnBroadcastResult extends ShadowBroadcastReceiver {
        @RealObject private BroadcastReceiver receiver;
        private final Deque<BroadcastReceiver.PendingResult> running = new ArrayDeque<>();

        @Override
        public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
            running.push(receiver.getPendingResult());
            try {
                super.onReceive(context, intent, abort);
            } finally {
                running.pop();
                if (!running.isEmpty()) {
                    receiver.setPendingResult(running.peek());
                }
            }
        }
    }

    @Override
    protected void after() {
        waitUntil(() -> settled() && quietFor(50) && settled());
    }

    /** Threads whose work the app hands on to the main looper: image loaders, the emoji font loader. */
    private static final String[] POSTING_WORKERS = {"glide-", "Fresco", "EmojiCompat"};

    /**
     * Whether no work is left that posts to the main looper, and the looper is idle. Robolectric runs the main looper
     * while setting up the next test, before that test's application exists: what a late worker posts there fails
     * that test ("currentActivityThread() is null"). Such work is a sync (as it ends it posts its refresh events and
     * widget broadcast; its flags are read under its lock), a call to the test server (Retrofit hands the reply to
     * the main thread; OkHttp names the thread after the call while it runs) and a busy image or font loader. They are
     * asked before the looper, so that what they posted is seen there; asked twice, so that work one loader hands on
     * to another is not missed.
     */
    private static boolean settled() {
        return noSyncRunning() && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http://127.0.0.1")
                || (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED) && Arrays.stream(POSTING_WORKERS).anyMatch(t.getName()::startsWith))
                && ShadowLooper.shadowMainLooper().isIdle();
    }

    private static boolean noSyncRunning() {
        synchronized (LockRecordSyncUtil.syncLock) {
            if (LockRecordSyncUtil.isPulling) return false;
        }
        synchronized (PlanSyncUtil.LOCK) {
            if (PlanSyncUtil.syncing) return false;
        }
        synchronized (PostSyncUtil.LOCK) {
            if (PostSyncUtil.enabled) return false;
        }
        synchronized (TaskSyncUtil.LOCK) {
            return !TaskSyncUtil.syncing;
        }
    }

    private static boolean quietFor(long millis) {
        try { Thread.sleep(millis); } catch (InterruptedException e) { throw new AssertionError(e); }
        return true;
    }

    /**
     * The user drags a pull-to-refresh layout down and lets go. Robolectric plays the spinner's move into place but
     * never calls the spinner view's onAnimationEnd, on which the layout calls its refresh listener (Android makes
     * that call on the animation's last drawn frame), so it is made here.
     */
    public static void pullDown(SwipeRefreshLayout refresh) {
        if (refresh.getWidth() == 0) {
            refresh.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            refresh.layout(0, 0, 720, 1280);
        }
        long down = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, 700, 0)); // held still: no fling
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, 700, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the spinner's move into place
        ReflectionHelpers.callInstanceMethod(View.class, ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
    }

    /** The callback through which a list's ItemTouchHelper moves and drops its rows. */
    public static ItemTouchHelper.Callback dragCallback(RecyclerView list) {
        ItemTouchHelper.Callback drag = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) drag = ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
        }
        return drag;
    }

    /**
     * The moment the given time before now, but not before today began: a record that started then and ends now lies
     * within today, which the day's timeline, totals and ranks count, at whatever hour the suite runs (just after
     * midnight it would have started yesterday). A record's minutes are its own field, not taken from these times.
     */
    public static long earlierToday(long millisBefore) {
        return Math.max(System.currentTimeMillis() - millisBefore, com.zz.studyroom.utils.CommonUtils.getTodayStartMillis());
    }

    /** Runs the main looper until the condition holds, up to 15 s: server replies come on other threads, slower on a busy machine. */
    public static void waitUntil(BooleanSupplier done) {
        boolean held = done.getAsBoolean(); // asked once a round: a condition that held may not hold when asked again
        for (int i = 0; i < 750 && !held; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }
}
