/*
 * Holds a request configuration and a data callback, and keeps an inherited request field in step
 * with a uri. The constructor resets the inherited fields to null or false before storing its two
 * arguments. `applyUri` rebuilds the request from a non-null uri or clears it for null.
 */
package app.time;

import android.content.Context;
import android.net.Uri;

import l6.f;
import sb.RoomListBinding;

public final class UriRequestSource extends f {
    public final l7.f requestConfig;
    public final RoomListBinding dataCallback;

    public UriRequestSource(Context context, RoomListBinding dataCallback, l7.f requestConfig) {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = false;
        this.e_3 = null;

        this.requestConfig = requestConfig;
        this.dataCallback = dataCallback;
    }

    // Builds the request for the given uri, or clears it when the uri is null.
    public final void applyUri(Uri uri) {
        if (uri == null) {
            this.b = null;
        } else {
            u7.e builder = u7.e.c(uri);
            builder.d = k7.d_2.c;
            // The built request replaces any earlier one.
            this.b = builder.a();
        }
    }
}
