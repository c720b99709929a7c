package app.monthview;

import android.content.Context;
import android.view.LayoutInflater;

import com.zz.studyroom.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide cache of seven week-row views, shared by every month layout.
 */
public final class WeekViewCache {
    public static final WeekViewCache INSTANCE;
    public ArrayList weekViews;
    public int uiModeFlags;
    private WeakReference<Context> contextRef;

    public final List getWeekViews(Context context) {
        // 0x30 is the night-mode mask of uiMode. A change in that flag or in the context makes the
        // views be inflated again.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        // rebuild the cached week views when the night-mode flag or the context changes
        if (this.weekViews == null || this.uiModeFlags != nightMode
                || this.contextRef == null || this.contextRef.get() != context) {
            this.weekViews = new ArrayList();

            for (int i = 0; i < 7; ++i) {
                this.weekViews.add(LayoutInflater.from(context).inflate(R.layout.rsq_item_week_view, null));
            }

            uiModeFlags = nightMode;
            contextRef = new WeakReference<>(context);
        }

        return (List) this.weekViews;
    }

    static {
        WeekViewCache cache = new WeekViewCache();
        // The masked value is never -1, so the first call always inflates the views.
        cache.uiModeFlags = -1;
        INSTANCE = cache;
    }
}
