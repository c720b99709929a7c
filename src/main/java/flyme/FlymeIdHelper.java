package flyme;

import android.content.Context;
import android.database.Cursor;

/**
 * The Flyme (Meizu) open id helper: whether the system id provider is present, and the cached
 * answer of its query.
 */
public final class FlymeIdHelper {
    private static final FlymeIdHelper INSTANCE = new FlymeIdHelper();
    public final OaidCache cache = new OaidCache();
    private Boolean supported;

    public static FlymeIdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the provider up once; force looks again.
     */
    public boolean isSupported(Context context, boolean force) {
        if (supported == null || force) {
            supported = context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        }
        return supported;
    }

    public void resetSupport(Context context) {
        supported = null;
    }

    /**
     * Reads the first row's code, value and expired columns.
     */
    public static QueryResult readResult(Cursor cursor) {
        QueryResult result = new QueryResult();
        if (cursor.moveToFirst()) {
            int code = cursor.getColumnIndex("code");
            int value = cursor.getColumnIndex("value");
            int expired = cursor.getColumnIndex("expired");
            if (code >= 0) result.code = cursor.getInt(code);
            if (value >= 0) result.value = cursor.getString(value);
            if (expired >= 0) result.expiresAt = cursor.getLong(expired);
        }
        return result;
    }
}
