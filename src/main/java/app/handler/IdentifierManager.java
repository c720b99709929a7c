/*
 * Combines two roles, chosen by the mode field and by static state. As a singleton, getInstance
 * starts a background HandlerThread and a TaskHandler on it, and checks a system property to see
 * whether identifiers are supported. queryIdentifier then posts a request to that thread and
 * blocks on a shared lock for up to 2 s, until TaskHandler writes queryResult and notifies. As a
 * multipurpose callback object, it creates pooled objects by mode, pads views by window insets,
 * and stores checkbox and switch settings. Its disk-cache hooks store nothing. getInstance must
 * run before queryIdentifier, because workHandler is created there.
 */
package app.handler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import action.Action;
import app.calendar.CheckedChangeListener;
import app.ui.SettingsBottomSheet;
import diskcache.FileCache;
import app.memory.SizeOf;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.util.pool.FactoryPools;
import app.toggle.SwitchListener;

import com.google.android.material.internal.ViewUtils;
import com.fenvevex.event.LockPieSettingsChangeEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.Key;

import dialog.DialogClickListener;

public class IdentifierManager implements Action, SizeOf, CheckedChangeListener, FactoryPools.Factory, SwitchListener, FileCache, ViewUtils.OnApplyWindowInsetsListener
{
  /**
   * Volatile, so a thread that reads a non-null reference during the double-checked setup also
   * sees the fully built object.
   */
  public static volatile IdentifierManager instance;
  public static volatile com.alipay.sdk.m.u0.IdentifierProvider provider;
  public static HandlerThread workThread;
  public static TaskHandler workHandler;
  public static IdentifierHelper helper;
  public static boolean identifierSupported;
  public static IdentifierManager fallback;
  /**
   * Monitor shared with TaskHandler: queryIdentifier waits on it, and the worker thread notifies
   * it after writing queryResult.
   */
  public static final Object lock = new Object();
  public static String oaid;
  /**
   * Hand-off slot that the worker thread writes and queryIdentifier reads, then clears.
   */
  public static String queryResult;
  public static Context appContext;
  /**
   * Fixed per instance: 12 makes create return lists, 13 makes toString return EmptyAction, and
   * the singleton uses 0.
   */
  public final int mode;

  public IdentifierManager(int mode)
  {
    this.mode = mode;
  }

  public static IdentifierManager getInstance(Context context)
  {
    if (instance == null)
    {
      synchronized (IdentifierManager.class)
      {
        appContext = context.getApplicationContext();
        instance = new IdentifierManager(0);
      }
    }

    if (provider == null)
    {
      // The recheck inside the block stops two racing callers from each starting a worker thread
      // and provider.
      synchronized (IdentifierManager.class)
      {
        if (provider != null)
        {
          return instance;
        }
        appContext = context.getApplicationContext();
        workThread = new HandlerThread("SqlWorkThread");
        workThread.start();
        // taskType 0 sends these messages to the content-provider query branch of TaskHandler.
        workHandler = new TaskHandler(workThread.getLooper(), 0);
        provider = new com.alipay.sdk.m.u0.IdentifierProvider(appContext);
        detectSupport();
      }
    }

    return instance;
  }

  public static void queryIdentifier(int type)
  {
    synchronized (lock)
    {
      // workHandler is null until getInstance has set it up, so that call must come first.
      Message msg = workHandler.obtainMessage();
      msg.what = 11;
      Bundle b = new Bundle();
      b.putInt("type", type);
      if ((type == 1) || (type == 2)) {
        b.putString("appid", null);
      }
      msg.setData(b);
      // The lock is still held here, so the worker cannot enter its synchronized notify until wait
      // releases the lock, and the notify cannot be lost.
      workHandler.sendMessage(msg);

      // the work thread stores its answer in queryResult and notifies the lock
      long beforeTime = SystemClock.uptimeMillis();
      try
      {
        lock.wait(2000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      long afterTime = SystemClock.uptimeMillis();
      long timer = afterTime - beforeTime;
      // An elapsed time under 2000 ms counts as an answer. For example, a reply after 150 ms gives
      // timer 150, and type 0 then copies queryResult into oaid.
      if (timer < 2000L)
      {
        switch (type)
        {
        case 4:
          queryResult = null;
          break;
        case 0:
          oaid = queryResult;
          queryResult = null;
          break;
        case 1:
          if (queryResult != null)
          {
            queryResult = null;
          }
          else
          {
            Log.e("VMS_IDLG_SDK_Client", "get vaid failed");
          }
          break;
        case 2:
          if (queryResult != null)
          {
            queryResult = null;
          }
          else
          {
            Log.e("VMS_IDLG_SDK_Client", "get aaid failed");
            queryResult = null; 
          }
          break;
        }
      } else {
        Log.d("VMS_IDLG_SDK_Client", "query timeout");
      }
    }
  }

  public static void detectSupport()
  {
    String id = null;
    try {
      try {
        Class cl = Class.forName("android.os.SystemProperties");
        Method get = cl.getMethod("get", new Class[] { String.class, String.class });
        id = (String)get.invoke(cl, new Object[] { "persist.sys.identifierid.supported", "unknown" });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Throwable t)
    {
      // any failure while probing leaves the feature unsupported
    }
    // An unset property returns the default "unknown", and a reflection failure leaves id null;
    // both give false.
    identifierSupported = "1".equals(id);
  }

  @Override
  public void put(Key key, DiskCache.Writer writer)
  {
  }

  @Override
  public File get(Key key)
  {
    return null;
  }

  @Override
  public Object create()
  {
    // Pool factory hook that builds a new object on each call.
    switch (mode)
    {
    case 12:
      return new ArrayList<>();
    default:
      return new DialogClickListener();
    }
  }

  @Override
  public int getSize(Object item)
  {
    // item must be a Resource, or a ClassCastException is thrown.
    return ((Resource) item).getSize();
  }

  public boolean accepts(CharSequence text)
  {
    return false;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding)
  {
    // The fields of padding are updated in place with +=, so the passed object carries the new
    // totals.
    int bottom = padding.bottom;
    padding.bottom = insets.getSystemWindowInsetBottom() + bottom;
    int layoutDirection = view.getLayoutDirection();
    // 1 when the view is laid out right-to-left
    int rtl = 1;
    if (layoutDirection != 1)
    {
      rtl = 0;
    }
    int left = insets.getSystemWindowInsetLeft();
    int right = insets.getSystemWindowInsetRight();
    // In RTL the start side gets the right inset and the end side the left one; otherwise the reverse.
    int start = padding.start += rtl != 0 ? right : left;
    // Example: LTR, left inset 0, right inset 48, start padding 16, end padding 16 gives start 16
    // and end 64.
    int end = padding.end += rtl == 0 ? right : left;
    view.setPaddingRelative(start, padding.top, end, padding.bottom);
    return insets;
  }

  @Override
  public void onCheckedChanged(SmoothCheckBox box, boolean checked)
  {
    // Persists the choice, then posts an event so that subscribers learn the pie setting changed.
    StudyRoomHelper.putSettingValue("IS_PIE_AMPLIFY_LITTLE_SLICE", checked);
    EventBus.getDefault().post(new LockPieSettingsChangeEvent());
  }

  @Override
  public void onSwitchChanged(boolean checked)
  {
    // Only persists the value; unlike onCheckedChanged, it posts no event.
    StudyRoomHelper.putSettingValue("FINISH_REMIND_BELL", checked);
  }

  @Override
  public String toString()
  {
    switch (mode)
    {
    case 13:
      return "EmptyAction";
    default:
      return super.toString();
    }
  }

  /**
   * Fixes mode 11, so create and toString take their default branches.
   */
  public IdentifierManager(SettingsBottomSheet config)
  {
    this.mode = 11;
  }

  public IdentifierManager(int[] values, ValueAnimator animator)
  {
    // Mode 5 also falls to the default branches of create and toString.
    this.mode = 5;
  }
}
