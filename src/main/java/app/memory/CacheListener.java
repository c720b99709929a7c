/*
 * Callback for cache entries that are evicted, added or removed, keyed by Glide Key.
 */
package app.memory;

import com.bumptech.glide.load.Key;

public interface CacheListener
{
	void onEvicted(Key key);

	void onAdded(Key key);

	void onRemoved(Key key);
}
