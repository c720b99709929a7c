package app.memory;

import java.util.Objects;

import com.bumptech.glide.load.Key;

import eventbus.RefreshListener;

import reference.BitmapRef;

public final class KeyedEntry
{
	public final Key key;
	public final BitmapRef dataSource;
	public int refCount;
	public boolean retained;
	public final RefreshListener callback;

	public KeyedEntry(Key key, BitmapRef dataSource, RefreshListener callback, int size)
	{

		this.key = Objects.requireNonNull(key);
		// Keeps a clone of the reference. requireNonNull throws if cloneOrNull yields null.
		this.dataSource = Objects.requireNonNull(BitmapRef.cloneOrNull(dataSource));
		this.refCount = 0;
		this.retained = false;
		this.callback = callback;
	}
}
