/*
 * Holds the four views of the lock-screen background collection layout in final fields and gives
 * back the LinearLayout root as the binding's root view. The constructor stores each argument as
 * given, with no null check, so a missing view shows up later as a null field.
 */
package screenbindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of act_lock_bg_collect_list (LockBgCollectListAct); the screen looks the views up itself.
 */
public final class ActLockBgCollectListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivUploadLockBg;
    public final RecyclerView rvCollectList;
    public final TextView tvUploadLockBg;

    public ActLockBgCollectListBinding(LinearLayout rootView, ImageView ivUploadLockBg, RecyclerView rvCollectList,
                                       TextView tvUploadLockBg) {
        this.rootView = rootView;
        this.ivUploadLockBg = ivUploadLockBg;
        this.rvCollectList = rvCollectList;
        this.tvUploadLockBg = tvUploadLockBg;
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout the constructor received, so whatever attaches this
        // binding's content uses that exact view.
        return rootView;
    }
}
