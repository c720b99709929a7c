/*
 * Holds one cache entry: its key, its own clone of the value reference, a reference count starting
 * at zero, a retained flag, and an optional state observer.
 */
package app.memory;

import java.util.Objects;

import com.bumptech.glide.load.Key;

import com.facebook.imagepipeline.cache.CountingMemoryCache.EntryStateObserver;

import com.facebook.common.references.CloseableReference;

public final class KeyedEntry
{
	public final Key key;
	public final CloseableReference dataSource;
	public int refCount;
	public boolean retained;
	public final EntryStateObserver callback;

	public KeyedEntry(Key key, CloseableReference dataSource, EntryStateObserver callback, int size)
	{

		this.key = Objects.requireNonNull(key);
		// cloneOrNull gives the entry a reference of its own, and requireNonNull throws when the
		// source reference is null or can no longer be cloned.
		this.dataSource = Objects.requireNonNull(CloseableReference.cloneOrNull(dataSource));
		this.refCount = 0;
		this.retained = false;
		this.callback = callback;
	}
}
