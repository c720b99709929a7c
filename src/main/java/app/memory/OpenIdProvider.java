/*
 * Implements several unrelated interfaces, and its only instance state is type. getId reads a
 * vendor open device ID from a content provider. It first requires a reflective lookup of the
 * current application and a support check, then caches the value with an expiry in the helper's
 * OaidCache. The BitmapPool methods pool nothing: each get allocates a new bitmap and each put
 * recycles it at once. The class also measures CloseableImage sizes, logs unclosed shared
 * references, maps two settings switches to stored values and formats wheel items.
 */
package app.memory;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import bitmappool.BitmapPool;

import com.fenvevex.event.UpdateLockTypeLabelEvent;
import com.zz.studyroom.utils.AppUtils;

import common.Supplier;

import deviceid.IdProvider;

import org.greenrobot.eventbus.EventBus;

import flyme.FlymeIdHelper;
import flyme.OaidCache;
import flyme.QueryResult;

import com.facebook.imagepipeline.image.CloseableImage;

import java.lang.reflect.Method;

import com.facebook.common.logging.FLog;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.SharedReference;
import reference.LeakHandler;

import reflection.AppContextHolder;

import app.toggle.SwitchListener;

/**
 * Type picks the setting in onSwitchChanged. The two-argument constructor discards its extra argument.
 */
public class OpenIdProvider implements IdProvider, com.bumptech.glide.manager.l, SwitchListener, SizeOf, WheelFormatter, BitmapPool, Supplier, LeakHandler
{

	public static OpenIdProvider instance;
	public static volatile OpenIdProvider sharedInstance;
	public final int type;

	public OpenIdProvider(int type)
	{
		this.type = type;
	}

	public OpenIdProvider(int type, Object extra)
	{
		this.type = type;
	}

	@Override
	public String getId(Context context)
	{
		Cursor cursor = null;
		String oaid = null;
		// A null context returns null before any reflection happens.
		if ( context == null) {
			return null;
		}
		boolean isInit;

		Context context2;
		try {
			// The Method is looked up once and kept in AppContextHolder.currentApplication, so
			// later calls reuse it.
			if (AppContextHolder.currentApplication == null) {
				Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]);
				AppContextHolder.currentApplication = method;
				method.setAccessible(true);
			}
			// The method is invoked statically with a null receiver.
			context2 = (Context) AppContextHolder.currentApplication.invoke((Object) null, new Object[0]);
		} catch (Exception e) {
			Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
			context2 = null;
		}
		// getId returns null when no application could be obtained or when isSupported with false
		// rejects it.
		isInit = (context2 == null) ? true : !FlymeIdHelper.getInstance().isSupported(context2, false);
		if(isInit){
			return null;
		}
		FlymeIdHelper helper = FlymeIdHelper.getInstance();
		Context applicationContext = context.getApplicationContext();
		OaidCache cache = helper.cache;
		// While the cached expiry lies in the future, the cached value is returned with no query.
		// Once it has passed, the provider is queried again.
		if (cache.expiresAt > System.currentTimeMillis()) {
			oaid = cache.value;
		} else if (helper.isSupported(applicationContext, true)) {
			Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
			try {
				// cache.queryArgument is the only selection argument.
				cursor = applicationContext.getContentResolver().query(uri, null, null, new String[]{cache.queryArgument}, null);
				if (cursor != null) {
					QueryResult result = FlymeIdHelper.readResult(cursor);
					oaid = result.value;
					// The value and expiry are cached even when the result code is not 1000, so
					// that result is reused until it expires.
					cache.value = oaid;
					cache.expiresAt = result.expiresAt;
					// Any code other than 1000 resets the helper's support state and checks
					// support again.
					if (result.code != 1000) {
						helper.resetSupport(applicationContext);
						if (!helper.isSupported(applicationContext, false)) {
							boolean supported = helper.isSupported(applicationContext, true);
							"not support, forceQuery isSupported: ".concat(String.valueOf(supported));
						}
					}
				} else if (helper.isSupported(applicationContext, false)) {
					boolean supported = helper.isSupported(applicationContext, true);
					"forceQuery isSupported : ".concat(String.valueOf(supported));
				}
			} catch (Exception e) {
				// Query failures are swallowed, and oaid keeps whatever was assigned before the
				// exception.
				e.getMessage();
			} finally {
				// The cursor is closed on every path, including after an exception.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return oaid;
	}

	@Override
	public Bitmap getBitmap(int width, int height, Bitmap.Config config)
	{
		// Each call allocates a new bitmap; nothing is reused.
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void onLeak(SharedReference data, Throwable stacktrace)
	{
		Object obj = data.get();
		Object
				arrayOfObject[] = {System.identityHashCode(this), System.identityHashCode(data), obj == null ? null : obj.getClass().getName()};
		// %x prints the identity hashes of this handler and of the reference in hex, followed by
		// the referenced object's class name or null.
		FLog.w(CloseableReference.class, "Finalized without closing: %x %x (type = %s)", arrayOfObject);
	}

	@Override
	public Object get()
	{
		// The supplier returns Boolean.TRUE on every call.
		return Boolean.TRUE;
	}

	@Override
	public void h()
	{

	}

	@Override
	public void b() {
	}

	@Override
	public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config)
	{
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public int getSize(Object value) {
		// value must be a CloseableImage; its byte count is the cost charged for it.
		return ((CloseableImage) value).getSizeInBytes();
	}

	@Override
	public void trimMemory(int level) {

	}

	@Override
	public void putBitmap(Bitmap bitmap) {
		// Recycling frees the pixels at once, so a bitmap must not be used after it is put.
		bitmap.recycle();
	}

	@Override
	public void onSwitchChanged(boolean isButtonState)
	{
		switch (this.type) {
			// For example, type 7 stores only the landscape flag. Every other type stores the
			// forbid-to-quit flag and posts a lock-type label update.
			case 7:
				AppUtils.putSettingValue("LOCKING_SCREEN_ORIENTATION_LAND", isButtonState);
				return;
			default:
				AppUtils.putSettingValue("FORBID_TO_QUIT", isButtonState);
				EventBus.getDefault().post(new UpdateLockTypeLabelEvent());
				return;
		}
	}

	@Override
	public String formatItem(Object data)
	{
		int value = (Integer) data;
		// For example, 5 is passed with "0" and 12 with an empty string. Negative values also take
		// the first branch, and null data throws NullPointerException when unboxed.
		if (value <= 9) {
			return android.support.v4.media.StringHelpers.prefixNumber(value, "0");
		}
		return android.support.v4.media.StringHelpers.prefixNumber(value, "");
	}
}
