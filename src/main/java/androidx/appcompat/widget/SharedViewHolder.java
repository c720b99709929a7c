package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;

/**
 * View holder shared by several screens: a to g hold the views each screen reads (the
 * constructor or factory used decides which view sits in which slot; some screens fill the
 * slots themselves after the no-argument constructor).
 */
public final class SharedViewHolder {
    public Object a, b, c, d, e, f, g;
    public View root;
    /** Plan batch edit only (also in g). */
    public Object tvSelectedCount;

    public SharedViewHolder() {
    }

    private SharedViewHolder(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /** Plan batch edit: a, b, d the delete, group and move actions, e the filter row. */
    public SharedViewHolder(FrameLayout root, LinearLayout actionDelete, LinearLayout actionGroup, LinearLayout actionMove,
                LinearLayout filterContainer, RecyclerView recyclerView, TextView tvEmpty, TextView tvSelectedCount) {
        this(actionDelete, actionGroup, tvEmpty, actionMove, filterContainer, recyclerView, tvSelectedCount);
        this.root = root;
        this.tvSelectedCount = tvSelectedCount;
    }

    /** Plan search. */
    public SharedViewHolder(LinearLayout root, EditText editKeyWord, ImageView ivBack, ImageView ivOption,
                SwipeRefreshLayout layoutRefresh, RecyclerView rvMain, TextView tvEmpty, TextView tvOption) {
        this(editKeyWord, ivBack, tvEmpty, ivOption, layoutRefresh, rvMain, tvOption);
        this.root = root;
    }

    /** List widget preview. */
    public SharedViewHolder(ImageView ivContentBg, ImageView ivEnterApp, ImageView ivHeaderBg, ImageView ivMore, ImageView ivRefresh,
                LinearLayout llWidgetHeader, ListView lvWidget) {
        this((Object) ivContentBg, ivEnterApp, ivHeaderBg, ivMore, ivRefresh, llWidgetHeader, lvWidget);
    }

    /**
     * The share panel (view_share_dialog): a root, b and c icon and text of the VIP gift note, d to
     * g the WeChat moments, QQ, WeChat and QQ zone buttons.
     */
    public static SharedViewHolder bindSharePanel(View view) {
        return new SharedViewHolder(view, view.findViewById(R.id.iv_share_vip), view.findViewById(R.id.tv_share_vip),
                view.findViewById(R.id.ll_share_pengyou), view.findViewById(R.id.ll_share_qq),
                view.findViewById(R.id.ll_share_wx), view.findViewById(R.id.ll_share_zone));
    }

    /** The week row (view_week_select): a Friday, b Monday, c Saturday, d Sunday, e Thursday, f Tuesday, g Wednesday. */
    public static SharedViewHolder bindWeekRow(View view) {
        return new SharedViewHolder((View) view.findViewById(R.id.fl_friday), view.findViewById(R.id.fl_monday),
                view.findViewById(R.id.fl_saturday), view.findViewById(R.id.fl_sunday),
                view.findViewById(R.id.fl_thursday), view.findViewById(R.id.fl_tuesday),
                view.findViewById(R.id.fl_wednesday));
    }

    /**
     * Done and abandoned plan lists: a root, b back, c collection name, d option, e collection
     * picker, f refresh layout, g list.
     */
    public static SharedViewHolder inflatePlanIsDoneList(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.act_plan_is_done_list, null, false);
        SharedViewHolder binding = new SharedViewHolder(v, v.findViewById(R.id.iv_back), v.findViewById(R.id.tv_collection_name),
                v.findViewById(R.id.iv_option), v.findViewById(R.id.iv_select_collection),
                v.findViewById(R.id.layout_refresh), v.findViewById(R.id.rv_main));
        binding.root = v;
        return binding;
    }
}
