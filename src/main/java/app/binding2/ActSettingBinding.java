package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder R8 shared between screens; each caller casts the fields its own layout fills.
 * act_lock_white_list_manage (LockWhiteListManageAct): search, refresh, loading, VIP and
 * permission rows, the added and the installed app lists and the app type tabs.
 */
public final class ActSettingBinding {
    public Object root, editKeyWord, ivRefresh, ivSearch, layoutLoading, llGoToVip, llPermissionTips, rvAppAdded,
            rvAppList, tvRefresh, tvTypeAll, tvTypeSystem, tvTypeThirdPart;

    public ActSettingBinding(LinearLayout root, EditText editKeyWord, ImageView ivRefresh, ImageView ivSearch,
                             LinearLayout layoutLoading, LinearLayout llGoToVip, LinearLayout llPermissionTips,
                             RecyclerView rvAppAdded, RecyclerView rvAppList, TextView tvRefresh, TextView tvTypeAll,
                             TextView tvTypeSystem, TextView tvTypeThirdPart) {
        this.root = root;
        this.editKeyWord = editKeyWord;
        this.ivRefresh = ivRefresh;
        this.ivSearch = ivSearch;
        this.layoutLoading = layoutLoading;
        this.llGoToVip = llGoToVip;
        this.llPermissionTips = llPermissionTips;
        this.rvAppAdded = rvAppAdded;
        this.rvAppList = rvAppList;
        this.tvRefresh = tvRefresh;
        this.tvTypeAll = tvTypeAll;
        this.tvTypeSystem = tvTypeSystem;
        this.tvTypeThirdPart = tvTypeThirdPart;
    }
}
