/*
 * Implements many unrelated library and app callbacks, and each method handles its own interface
 * with no instance state other than type. It writes GIF source bytes to disk for Glide and builds
 * framework SQLite helpers. It reads an open device ID over a bound binder, closes Closeable
 * instances, clears pooled lists and creates SHA-256 digests. It also points media retrievers and
 * extractors at file descriptors, turns two settings switches into stored values plus EventBus
 * posts, and builds DecodedImageCacheKey and Url keys from image requests.
 */
package app.memory;

import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.Key;
import cache.Url;

import app.calendar.CheckedChangeListener;

import util.callback.ResultConsumer;

import com.fenvevex.event.MatterRefreshType;
import com.fenvevex.event.RefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.view.SmoothCheckBox;

import com.facebook.common.internal.Closeables;

import deviceid.IdProvider;

import com.bumptech.glide.load.engine.Resource;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import imagerequest.ImageRequest;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import keygen.Digest;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import load.MediaInitializer;

import oaid.BinderServiceConnection;

import com.bumptech.glide.util.pool.FactoryPools;

import postprocess.Postprocessor;

import com.facebook.common.references.ResourceReleaser;

import app.toggle.SwitchListener;


import com.bumptech.glide.util.ByteBufferUtil;

/**
 * One class serves many interfaces. Only toString and onSwitchChanged read type; every other method
 * ignores it.
 */
public final class ConsumerAdapter
		implements IdProvider, ResourceEncoder, SupportSQLiteOpenHelper.Factory, com.bumptech.glide.manager.ActivityFrameWaiter, MediaInitializer, SwitchListener,
				CheckedChangeListener, FactoryPools.Resetter, ResultConsumer, FactoryPools.Factory, ResourceReleaser
{
	public static ConsumerAdapter instance;
	public final int type;

	public ConsumerAdapter(int type)
	{
		this.type = type;
	}

	@Override
	public boolean encode(Object resource, File file, Options options)
	{
		// The resource must be a Glide Resource wrapping a GifDrawable; anything else throws
		// ClassCastException instead of returning false.
		GifDrawable gifDrawable = (GifDrawable) ((Resource) resource).get();
		try
		{
			ByteBuffer data = gifDrawable.getBuffer();
			// The read-only view has its own position and limit, so writing it to the file leaves
			// the drawable's buffer position untouched.
			ByteBufferUtil.toFile(data.asReadOnlyBuffer(), file);
			return true;
		}
		catch (IOException e)
		{
			// Level 5 is Log.WARN, so the failure is logged only when that level is enabled for
			// the tag; false reports the failure to the caller.
			if (Log.isLoggable("GifEncoder", 5)) Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			return false;
		}
	}

	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration)
	{
		// Every Configuration field is passed straight through, and the callback is cast to
		// SupportSQLiteOpenHelper.Callback.
		return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, (SupportSQLiteOpenHelper.Callback) configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
	}

	@Override
	public void registerSelf(FragmentActivity activity)
	{
	}

	@Override
	public void release(Object instance)
	{
		Closeable closeable = (Closeable) instance;
		try
		{
			// Passing true makes Closeables.close swallow the IOException; the catch is still
			// needed because the method declares it.
			Closeables.close(closeable, true);
		}
		catch (IOException e)
		{
			// a failed close is ignored
		}
	}

	@Override
	public String getId(Context context)
	{
		// If bindService returns false, the method returns null and never calls unbindService.
		BinderServiceConnection serviceConn = new BinderServiceConnection(0);
		Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
		intent.setPackage("com.huawei.hwid");

		if (context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE))
		{
			String oaid;
			try
			{
				IBinder iBinder = serviceConn.getBinder();
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					// The interface token has to match the remote service descriptor.
					// readException rethrows any exception the remote side reported, which the
					// outer catch turns into a null result.
					data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
					iBinder.transact(1, data, reply, 0);
					reply.readException();
					oaid = reply.readString();
				}
				finally
				{
					// Both parcels go back to the pool even when transact or a read throws.
					reply.recycle();
					data.recycle();
				}
			}
			catch (Exception e)
			{
				return null;
			}
			finally
			{
				// Unbinding runs on both the success path and the exception path before the method
				// returns.
				context.unbindService(serviceConn);
			}
			return oaid;
		}
		return null;
	}

	@Override
	public void accept(Object holder)
	{
	}

	/**
	 * The pooled model must be a List; it is emptied so the next user receives it with no
	 * elements.
	 */
	@Override
	public void reset(Object model)
	{
		((List) model).clear();
	}

	@Override
	public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked)
	{
		// The setting is stored before the events are posted, so subscribers that read it see the
		// new value.
		AppUtils.putSettingValue("LOCK_RECORD_MIDNIGHT_MODE", isChecked);
		EventBus.getDefault().post(new UpdateLockRecordEvent());
		EventBus.getDefault().post(new TaskRefreshEvent());
	}

	@Override
	public Object create()
	{
		try
		{
			// Every Java platform must provide SHA-256, so the checked exception is only wrapped
			// so that create() needs no throws clause.
			return new Digest(MessageDigest.getInstance("SHA-256"));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public EncodeStrategy getEncodeStrategy(Options options)
	{
		// SOURCE matches encode, which writes the raw GIF bytes rather than a transformed result.
		return EncodeStrategy.SOURCE;
	}

	@Override
	public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object data)
	{
		// data must be a ParcelFileDescriptor; the retriever reads from its descriptor.
		mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
	}

	@Override
	public String toString()
	{
		switch (this.type) {
			// For example, new ConsumerAdapter(13).toString() gives "EmptyConsumer", and any other
			// type falls back to Object's default text.
			case 13:
				return "EmptyConsumer";
			default:
				return super.toString();
		}
	}

	@Override
	public void onSwitchChanged(boolean isChecked)
	{
		switch (this.type) {
			// For example, type 7 stores only the keep-screen-on flag. Every other type, 13
			// included, stores the widget flag and posts a matter-list refresh.
			case 7:
				AppUtils.putSettingValue("LOCKING_KEEP_SCREEN_ON", isChecked);
				return;
			default:
				AppUtils.putSettingValue("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", isChecked);
				EventBus.getDefault().post(new RefreshEvent(MatterRefreshType.refreshMatterRV));
				return;
		}
	}

	public DecodedImageCacheKey newDataSource(ImageRequest request, Object model)
	{
		// The two nulls mean the key carries no postprocessor key or name.
		DecodedImageCacheKey httpDataSource = new DecodedImageCacheKey(request.uri.toString(), request.rotationOptions, request.decodeOptions, null, null);
		httpDataSource.model = model;
		return httpDataSource;
	}

	public Url uriToKey(Uri uri) {
		return new Url(uri.toString());
	}

	public DecodedImageCacheKey buildDataSource(ImageRequest request, Object model) {

		Key key = null;
		String str = null;
		Postprocessor postprocessor = request.postprocessor;
		// Without a postprocessor, key and str stay null and the result equals newDataSource's.
		// With one, its cache key and the Postprocessor class name become part of the key.
		if (postprocessor != null) {
			key = postprocessor.getCacheKey();
			str = Postprocessor.class.getName();
		}
		DecodedImageCacheKey httpDataSource = new DecodedImageCacheKey(request.uri.toString(), request.rotationOptions, request.decodeOptions, key, str);
		httpDataSource.model = model;
		return httpDataSource;
	}

	@Override
	public void initializeExtractor(MediaExtractor mediaExtractor, Object data) throws IOException {
		// As in initializeRetriever, data must be a ParcelFileDescriptor.
		mediaExtractor.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
	}
}
