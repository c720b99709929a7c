package app.ui;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

import com.zz.studyroom.base.BaseBottomSheetDialog;

/**
 * Reacts to content changes by mode: 0 and 1 refresh a lock bell dialog's volume display, and 2
 * requeries a cursor adapter (appcompat's search suggestions adapter, also a click listener). The target must be the type its mode casts to.
 */
public final class SettingsObserver extends ContentObserver {
    public final int mode;
    public final View.OnClickListener target;

    public SettingsObserver(BaseBottomSheetDialog dialog, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = (View.OnClickListener) dialog;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                super.onChange(selfChange);
                ((LockBellDialog) this.target).logVolumeAndRefresh();
                return;
            case 1:
                super.onChange(selfChange);
                ((PlanReminderBellDialog) this.target).refreshVolumeWarning();
                return;
            default:
                // requery the adapter's cursor when auto-requery is on
                CursorAdapter adapter = (CursorAdapter) (Object) this.target;
                // An absent or closed cursor is skipped.
                if (adapter.getCursor() != null) {
                    Cursor cursor = adapter.getCursor();
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.requery();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SettingsObserver(CursorAdapter adapter) {
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one.
        super(new Handler());
        this.mode = 2;
        this.target = (View.OnClickListener) (Object) adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Only mode 2 also receives changes that this observer caused itself.
        switch (this.mode) {
            case 2:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }
}
