/*
 * Holds two untyped slots, primary and secondary, which different constructors fill for unrelated
 * jobs: a size-bucketed bitmap pool with a membership set, an emoji span collector, a disk-storage
 * file scan, a size lookup, object-constructor selection for deserialization, and Room preference
 * reads and writes. Each method casts primary or secondary to the type its job needs, so a method
 * only works on an instance built by the matching constructor and otherwise fails with
 * ClassCastException. The bitmap pool methods lock the bucket list first and then, separately,
 * this holder while removing from the set. After construction, toString is the only method that
 * branches on kind.
 */
package app.holders;

import app.access.MemberAccessor;
import androidx.collection.ArrayMap;
import app.common.SizeBucketList;
import app.common.BitmapCallback;
import app.common.DefaultCollectionConstructor;
import app.common.SlotArray;
import com.facebook.common.file.FileTreeVisitor;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.facebook.common.logging.FLog;
import app.memory.KeyedEntry;
import app.memory.SizeOf;
import app.pool.LinkedBucket;
import app.reflection.ReflectionSupport;
import app.resource.Releaser;
import app.storage.DiskStorage;
import app.storage.TimedItem;
import app.wrapper.MultiplexAdapter;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.emoji2.text.EmojiProcessCallback;
import androidx.emoji2.text.EmojiMatch;
import androidx.emoji2.text.EmojiTextSpan;
import androidx.emoji2.text.EmojiSpannable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;

import com.google.gson.reflect.TypeToken;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.ReflectionAccessFilterHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;
import app.workdata.EntityInserter;
import app.storage.FileInfo;

public final class MultiRoleHolder implements BitmapCallback, EmojiProcessCallback, SizeOf, FileTreeVisitor {
    /**
     * Chooses what the int constructor creates and whether toString delegates to a map in primary;
     * other constructors store it as given or hard-code it.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 13 sets up pool state, a set of pooled bitmaps in primary and a bucket list in
     * secondary; any other kind gets an empty AtomicReference and ArrayMap, which no method of
     * this class reads.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch(kind) {
            case 13:
                primary = new HashSet<>();
                secondary = new SizeBucketList(16);
                break;
            default:
                primary = new AtomicReference<>();
                secondary = new ArrayMap<>();
                break;
        }
    }

    /**
     * primary keeps the database that getLongValue and insertPreference use, and secondary keeps
     * an EntityInserter bound to that same database.
     */
    public MultiRoleHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new EntityInserter(database, 1);
    }

    public MultiRoleHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the three-argument constructor with the argument order changed; marker only selects
     * this overload and is not stored.
     */
    public MultiRoleHolder(int kind, Object secondary, Object primary, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Leaves both slots null, which handleEmoji needs so that it creates its span target on the
     * first match.
     */
    public MultiRoleHolder(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * visitFile asks the storage in secondary about each file and adds matching ones to the list
     * in primary.
     */
    public MultiRoleHolder(DiskStorage diskStorage) {
        this.kind = 12;
        this.secondary = diskStorage;
        this.primary = new ArrayList<TimedItem>();
    }

    /**
     * The first button is not stored; only the scroll view and the second button are kept.
     */
    public MultiRoleHolder(ScrollView scrollView, Button button, Button secondButton) {
        this.kind = 10;
        this.primary = scrollView;
        this.secondary = secondButton;
    }

    /**
     * The layout argument is not stored.
     */
    public MultiRoleHolder(LinearLayout layout, View view, ViewGroup group, int kind) {
        this.kind = kind;
        this.primary = view;
        this.secondary = group;
    }

    /**
     * Returns null when the class is neither an interface nor abstract, and newDefaultConstructor
     * wraps any non-null message in a throwing constructor. Interfaces are tested first because
     * their modifiers also carry the abstract bit.
     */
    public static String checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(type.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + type.getName() + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        } else {
            return null;
        }
    }

    /**
     * Null is rejected silently, while recycled and immutable bitmaps are rejected with a warning,
     * so only a live mutable bitmap passes.
     */
    public static boolean canReuse(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        } else {
            String msg;
            if (bitmap.isRecycled()) {
                msg = "Cannot reuse a recycled bitmap: %s";
            } else {
                if (bitmap.isMutable()) {
                    return true;
                }
                msg = "Cannot reuse an immutable bitmap: %s";
            }

            // msg is a format string whose %s is filled by the bitmap.
            FLog.w("BitmapPoolBackend", msg, bitmap);
            return false;
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap, Releaser releaser) {
        // secondary is the stream whose stored exception reports a failed decode.
        IOException error = ((ExceptionPassthroughInputStream) this.secondary).getException();
        if (error != null) {
            // The decoded bitmap is released before rethrowing so the failure doesn't leak it; a
            // null bitmap has nothing to release.
            if (bitmap != null) {
                releaser.release(bitmap);
            }
            // sneakyThrow raises the IOException unchecked because onBitmap declares no checked
            // exceptions; the call never returns, and the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(error);
        }
    }

    /**
     * Directories need no work; only files are collected.
     */
    @Override
    public void preVisitDirectory(File directory) {
    }

    @Override
    public void postVisitDirectory(File directory) {
    }

    @Override
    public void visitFile(File file) {
        // Files for which storage returns no info are skipped, and of the rest only those typed
        // ".cnt" are added with their resource id.
        FileInfo info = DiskStorage.getFileInfo((DiskStorage) this.secondary, file);
        if (info != null && (String) info.type == ".cnt") {
            ((ArrayList) this.primary).add(new TimedItem(file, (String) info.resourceId));
        }
    }

    @Override
    public int getSize(Object value) {
        // Resolves the entry's data source and passes its current content to the SizeOf held in
        // primary.
        KeyedEntry entry = (KeyedEntry) value;
        Object content = entry.dataSource.get();
        return ((SizeOf) this.primary).getSize(content);
    }

    @Override
    public Object getResult() {
        // Yields the spannable that handleEmoji built, carrying one EmojiTextSpan per match it
        // accepted.
        return (EmojiSpannable) this.primary;
    }

    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, EmojiMatch ticker) {
        // A match whose flags include the value 4 gets no span; the method returns true in both
        // cases.
        if ((ticker.flags & 4) > 0) {
            return true;
        }
        // The span target is created on the first match, reusing text if it is Spannable and
        // copying it otherwise. getResult returns null until then.
        if (primary == null) {
            primary = new EmojiSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }

        // The exclusive-exclusive flag keeps text inserted right at either edge out of the emoji
        // span.
        EmojiTextSpan span = new EmojiTextSpan(ticker);
        ((EmojiSpannable) primary).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    public void resetCount() {
        // Resets count to the full slot length under the array's own lock, so no thread holding
        // that lock sees a half-done reset.
        SlotArray slots = (SlotArray) this.primary;
        synchronized(slots) {
            slots.count = slots.slots.length;
        }
    }

    /**
     * Takes the first bitmap in the bucket for exactly this size and moves that bucket to the list
     * head; pollBitmap evicts from the tail, so recently requested sizes go last. Example: buckets
     * 1024 and 4096 with 4096 at the tail; getBitmap(4096) moves it to the head and the next
     * pollBitmap draws from 1024.
     */
    public Bitmap getBitmap(int size) {
        SizeBucketList buckets = (SizeBucketList) this.secondary;
        Bitmap bitmap;
        Object value;
        synchronized(buckets) {
            // Buckets are found by exact size in the SparseArray; no nearby size is tried.
            LinkedBucket bucket = (LinkedBucket) ((SparseArray) buckets.map).get(size);
            bitmap = null;
            if (bucket == null) {
                value = null;
            } else {
                // An empty bucket gives null here, so no bitmap is returned, yet the bucket still
                // moves to the head.
                value = bucket.values.pollFirst();
                // Move the bucket to the head of the list.
                if (buckets.head != bucket) {
                    buckets.unlink(bucket);
                    LinkedBucket head = buckets.head;
                    // After unlinking, a null head means the bucket was the only one, so it
                    // becomes both head and tail.
                    if (head == null) {
                        buckets.head = bucket;
                        buckets.tail = bucket;
                    } else {
                        bucket.next = head;
                        head.prev = bucket;
                        buckets.head = bucket;
                    }
                }
            }
        }

        // The set is guarded by this holder's lock, taken only after the bucket lock is released,
        // so the two locks are never held together here.
        if (value != null) {
            synchronized(this) {
                ((HashSet) this.primary).remove(value);
            }
        }

        Bitmap candidate = (Bitmap) value;
        // A bitmap that fails canReuse has already left both the bucket and the set, so it is
        // dropped rather than kept in the pool.
        if (candidate != null && canReuse(candidate)) {
            // Clears every pixel to transparent so the caller never sees the previous image.
            candidate.eraseColor(0);
            bitmap = candidate;
        }

        return bitmap;
    }

    /**
     * Tries, in order, an enum set or map constructor, the class's own no-args constructor, a
     * default collection or map, and then an error or the final reflective fallback. primary must
     * be the instance creator map and secondary the list of access filters.
     */
    public ObjectConstructor newDefaultConstructor(TypeToken token, boolean allowUnsafe) {
        Type type = token.getType();
        Class rawType = token.getRawType();
        Map instanceCreators = (Map) this.primary;
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }
        DefaultCollectionConstructor collectionConstructor = null;
        com.google.gson.internal.EnumCollectionConstructor enumConstructor;
        // EnumSet and EnumMap are handled before anything else because they need the enum type
        // taken from the full type.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumConstructor = new com.google.gson.internal.EnumCollectionConstructor(0, type);
        } else if (rawType == EnumMap.class) {
            enumConstructor = new com.google.gson.internal.EnumCollectionConstructor(1, type);
        } else {
            enumConstructor = null;
        }
        if (enumConstructor != null) {
            return enumConstructor;
        }
        // The filter result is computed once and used both for the constructor path and for the
        // final fallback.
        ReflectionAccessFilter.FilterResult filterResult = ReflectionAccessFilterHelper.getFilterResult((List) this.secondary, rawType);
        ObjectConstructor defaultConstructor;
        // Breaking out of noDefaultConstructor falls through to set defaultConstructor to null,
        // while breaking out of resolved keeps the constructor already chosen; abstract classes
        // skip the lookup.
        resolved: {
            noDefaultConstructor: {
                if (!Modifier.isAbstract(rawType.getModifiers())) {
                    Constructor declaredConstructor;
                    try {
                        declaredConstructor = rawType.getDeclaredConstructor();
                    } catch (NoSuchMethodException e) {
                        break noDefaultConstructor;
                    }
                    ReflectionAccessFilter.FilterResult allow = ReflectionAccessFilter.FilterResult.ALLOW;
                    // The constructor is refused when the filter isn't ALLOW and either it is not
                    // already accessible, or the filter blocks all and the constructor isn't
                    // public.
                    if (filterResult != allow && (!ReflectionAccessFilterHelper.canAccess(declaredConstructor, null)
                            || filterResult == ReflectionAccessFilter.FilterResult.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.getModifiers()))) {
                        String message = "Unable to invoke no-args constructor of " + rawType
                                + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.";
                        defaultConstructor = new com.google.gson.internal.ThrowingObjectConstructor(message, 1);
                        break resolved;
                    }
                    // setAccessible is attempted only under ALLOW; other results that passed the
                    // check above use the constructor as it is.
                    if (filterResult == allow) {
                        MemberAccessor accessor = ReflectionSupport.accessor;
                        String failure;
                        try {
                            declaredConstructor.setAccessible(true);
                            failure = null;
                        } catch (Exception e) {
                            failure = "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e.getMessage() + ReflectionSupport.accessHint(e);
                        }
                        // A failure to make it accessible becomes a throwing constructor carrying
                        // the exception message and the access hint.
                        if (failure != null) {
                            defaultConstructor = new com.google.gson.internal.ThrowingObjectConstructor(failure, 2);
                            break resolved;
                        }
                    }
                    defaultConstructor = new MultiplexAdapter(4, declaredConstructor);
                    break resolved;
                }
            }
            defaultConstructor = null;
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        chosen: {
            // Each test asks whether the declared type can hold the candidate class, so Set takes
            // LinkedHashSet, while SortedSet fails the first two and takes TreeSet; a type no
            // candidate fits gets none.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (rawType.isAssignableFrom(ArrayList.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(16);
                } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(17);
                } else if (rawType.isAssignableFrom(TreeSet.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(18);
                } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(19);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                // Only maps keyed by String may use the internal map type.
                notStringKeyed: {
                    // A raw or unparameterized map also gets this type; only a parameterized type
                    // with no arguments or a non-String key breaks out, so Map<Integer, V> goes on
                    // to LinkedHashMap.
                    if (rawType.isAssignableFrom(LinkedTreeMap.class)) {
                        if (type instanceof ParameterizedType) {
                            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            if (typeArguments.length == 0
                                    || $Gson$Types.getRawType(typeArguments[0]) != String.class) {
                                break notStringKeyed;
                            }
                        }
                        collectionConstructor = new DefaultCollectionConstructor(11);
                        break chosen;
                    }
                }
                // SortedMap fits only TreeMap, ConcurrentMap first fits ConcurrentHashMap, and
                // ConcurrentNavigableMap fits only ConcurrentSkipListMap.
                if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(12);
                } else if (rawType.isAssignableFrom(TreeMap.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(13);
                } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(14);
                } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                    collectionConstructor = new DefaultCollectionConstructor(15);
                }
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor;
        }
        // Reached only when no constructor or collection default applies; interfaces and abstract
        // classes get the message explaining why.
        String message = checkInstantiable(rawType);
        if (message != null) {
            return new com.google.gson.internal.ThrowingObjectConstructor(message, 0);
        }
        // allowUnsafe is checked before the filter, so a caller that disallows it gets this
        // message even when the filter would also refuse.
        if (!allowUnsafe) {
            String unsupported = "Unable to create instance of " + rawType
                    + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new com.google.gson.internal.ThrowingObjectConstructor(unsupported, 3);
        }
        if (filterResult != ReflectionAccessFilter.FilterResult.ALLOW) {
            String denied = "Unable to create instance of " + rawType
                    + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.";
            return new com.google.gson.internal.ThrowingObjectConstructor(denied, 4);
        }
        // Only when unsafe allocation is allowed and the filter is ALLOW does the reflective
        // fallback get built from the raw class.
        return new MultiplexAdapter(5, rawType);
    }

    public Long getLongValue(String key) {
        // The statement comes from Room's pool with one bound parameter and must be released
        // afterwards, which the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(1, key);
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        Long result = null;
        Cursor cursor = database.query(statement, null);

        try {
            // Null results both when no row has this key and when the row's long_value is SQL
            // NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            // The cursor is closed and the statement released on every path, including when
            // reading throws.
            cursor.close();
            statement.release();
        }
    }

    public void insertPreference(Preference preference) {
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // from insert rolls the write back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            ((EntityInserter) this.secondary).insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public Object pollBitmap() {
        // Takes the last bitmap of the tail bucket, which holds the least recently requested size.
        // If that bucket was already empty, null is returned even when other buckets hold bitmaps,
        // and the empty bucket is dropped so a later call reaches the next one.
        SizeBucketList buckets = (SizeBucketList) this.secondary;
        Object value;
        synchronized(buckets) {
            LinkedBucket tail = buckets.tail;
            if (tail == null) {
                value = null;
            } else {
                value = tail.values.pollLast();
                if (tail.values.isEmpty()) {
                    // Removing the emptied bucket from both the list and the size map keeps
                    // getBitmap from finding a stale entry.
                    buckets.unlink(tail);
                    ((SparseArray) buckets.map).remove(tail.key);
                }
            }
        }

        // As in getBitmap, the set lock is taken only after the bucket lock is released.
        if (value != null) {
            synchronized(this) {
                ((HashSet) this.primary).remove(value);
            }
        }

        return value;
    }

    @Override
    public String toString() {
        // Kind 3 prints the map in primary; every other kind uses Object's identity string.
        switch(this.kind) {
            case 3:
                return ((Map) primary).toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
