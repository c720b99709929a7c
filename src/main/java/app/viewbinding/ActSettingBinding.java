/*
 * Holds the views of two screens in untyped Object fields, each screen filled by its own
 * constructor. The first constructor takes the app list screen's views and also finds three
 * empty-state views under root. The second takes the setting screen's rows. Either way, the other
 * screen's fields stay null, so a caller reads only what its constructor set and casts it back to
 * the real view class.
 */
package app.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder R8 shared between screens; each caller casts the fields its own layout fills.
 * act_lock_white_list_manage (LockWhiteListManageAct): search, refresh, loading, VIP and
 * permission rows, the added and the installed app lists and the app type tabs.
 */
public final class ActSettingBinding {
    /**
     * All fields are typed Object, so every read needs a cast. A wrong cast fails at run time with
     * ClassCastException, not at compile time.
     */
    public Object root, editKeyWord, ivRefresh, ivSearch, layoutLoading, llGoToVip, llPermissionTips, rvAppAdded,
            rvAppList, tvRefresh, tvTypeAll, tvTypeSystem, tvTypeThirdPart;

    /**
     * Unlike the other arguments, which are stored unchecked, root is dereferenced in this
     * constructor for the empty-state lookup. It must therefore not be null, or construction
     * throws NullPointerException.
     */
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
        // The list's empty state, which FragmentBackgroundTask shows when no apps were found.
        this.layoutEmpty = root.findViewById(com.zz.studyroom.R.id.layout_empty);
        // findViewById searches root and its descendants and returns null when the id is absent.
        // These empty-state fields are therefore null if the inflated layout lacks the id.
        this.ivEmpty = root.findViewById(com.zz.studyroom.R.id.iv_empty);
        this.tvEmpty = root.findViewById(com.zz.studyroom.R.id.tv_empty);
    }

    /**
     * Only the first constructor writes these three; after the second constructor they remain
     * null.
     */
    public Object layoutEmpty, ivEmpty, tvEmpty;

    /** act_setting (SettingAct): the setting rows and the login rows. */
    public Object layoutDeleteDatabase, layoutDeleteUser, layoutLoginType, layoutPrivacyPolicy, layoutSdkInfo,
            layoutTarget, layoutUserId, layoutUserInfoCollect, layoutUserPolicy, rlLogout, tvLoginType, tvUserId;

    /**
     * Sets root and the setting rows only. Every app-list field and the three empty-state fields
     * stay null here, and none of the arguments is checked.
     */
    public ActSettingBinding(LinearLayout root, RelativeLayout layoutDeleteDatabase, RelativeLayout layoutDeleteUser,
                             RelativeLayout layoutLoginType, RelativeLayout layoutPrivacyPolicy, RelativeLayout layoutSdkInfo,
                             RelativeLayout layoutTarget, RelativeLayout layoutUserId, RelativeLayout layoutUserInfoCollect,
                             RelativeLayout layoutUserPolicy, RelativeLayout rlLogout, TextView tvLoginType, TextView tvUserId) {
        this.root = root;
        this.layoutDeleteDatabase = layoutDeleteDatabase;
        this.layoutDeleteUser = layoutDeleteUser;
        this.layoutLoginType = layoutLoginType;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutSdkInfo = layoutSdkInfo;
        this.layoutTarget = layoutTarget;
        this.layoutUserId = layoutUserId;
        this.layoutUserInfoCollect = layoutUserInfoCollect;
        this.layoutUserPolicy = layoutUserPolicy;
        this.rlLogout = rlLogout;
        this.tvLoginType = tvLoginType;
        this.tvUserId = tvUserId;
    }
}
