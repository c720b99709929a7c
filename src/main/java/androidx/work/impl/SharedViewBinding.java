package androidx.work.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.view.SlidingSegmentedControl;


/**
 * View holder shared by several screens: a to h hold, in layout order, the views each screen
 * reads (the constructor or factory used decides which view sits in which slot).
 */
public final class SharedViewBinding {
    public Object a, b, c, d, e, f, g, h;

    private SharedViewBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /** Task picker sheet. */
    public SharedViewBinding(LinearLayout rootLayout, ImageView ivClose, LinearLayout llCustomQueryBtn, LinearLayout llGroupContainer,
               LinearLayout llLockFilter, LinearLayout llType, RecyclerView rvMain, TextView tvCreateTask,
               TextView tvEmptyGroupTips, TextView tvLockOnlyTips, TextView tvTypeAll, TextView tvTypeLock,
               TextView tvTypeNum, TextView tvUnSelect) {
        this(rootLayout, llGroupContainer, llType, tvEmptyGroupTips, tvLockOnlyTips, tvTypeAll, tvTypeLock, tvTypeNum);
    }

    /** Invite screen. */
    public SharedViewBinding(LinearLayout root, SharedViewHolder shareQqWx, Object shareZhihuTieba, TextView tvCopy,
               TextView tvInviteCode, TextView tvInviteCount, TextView tvLoginTips, TextView tvNeedCount, TextView tvVipTime) {
        this(shareQqWx, shareZhihuTieba, tvCopy, tvInviteCode, tvInviteCount, tvLoginTips, tvNeedCount, tvVipTime);
    }

    /** Post search. */
    public SharedViewBinding(LinearLayout rootLayout, EditText editKeyWord, ImageView ivBack, ImageView ivClear, ImageView ivOption,
               SwipeRefreshLayout layoutRefresh, RecyclerView rvPost, SlidingSegmentedControl segmentScope, TextView tvEmpty) {
        this(editKeyWord, ivBack, ivClear, ivOption, layoutRefresh, rvPost, segmentScope, tvEmpty);
    }

    /** Room sharing. */
    public SharedViewBinding(LinearLayout root, EditText editInvite, ImageView ivBack, SharedViewHolder shareQqWx, Object shareZhihuTieba,
               TextView tvCopy, TextView tvCopyRoomId, TextView tvTitle) {
        this((Object) root, editInvite, ivBack, shareQqWx, shareZhihuTieba, tvCopy, tvCopyRoomId, tvTitle);
    }

    /** Preset focus lengths editor. */
    public SharedViewBinding(LinearLayout root, Button btnConfirm, Button btnDismiss, EditText editTimeA, EditText editTimeB,
               EditText editTimeC, EditText editTimeD, EditText editTimeDefault, SlidingSegmentedControl segmentCountType) {
        this(btnConfirm, btnDismiss, editTimeA, editTimeB, editTimeC, editTimeD, editTimeDefault, segmentCountType);
    }

    /**
     * Post and reply lists: a root, b close button and c layout of the privacy tip, d refresh
     * layout, e page-number button, f list, g current and h total page.
     */
    public static SharedViewBinding inflatePostList(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.frag_bbs_post, null, false);
        return new SharedViewBinding(v, v.findViewById(R.id.iv_close_privacy_tips), v.findViewById(R.id.ll_privacy_tips),
                v.findViewById(R.id.layout_refresh), v.findViewById(R.id.ll_current_page_num), v.findViewById(R.id.rv_main),
                v.findViewById(R.id.tv_current_page), v.findViewById(R.id.tv_total_page));
    }

    /**
     * Tab pages with a "more" button: a root, b more button, c close button, d bar and g title of
     * the trial-VIP offer, e anchor of the more menu, f tab strip, h pager.
     */
    public static SharedViewBinding inflateCommonTab(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.frag_common_tab, null, false);
        return new SharedViewBinding(v, v.findViewById(R.id.fl_more), v.findViewById(R.id.iv_close_trial_vip),
                v.findViewById(R.id.layout_trial_vip), v.findViewById(R.id.view_more_anchor), v.findViewById(R.id.tabStrip),
                v.findViewById(R.id.tv_trial_vip_title), v.findViewById(R.id.vp_info));
    }
}
