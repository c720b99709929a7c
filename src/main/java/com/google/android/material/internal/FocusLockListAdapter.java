/*
 * Binds one of three row layouts chosen by kind. Kind 1 rows show a collected background image and
 * hand click and long click to listeners that get the adapter, position and row. Kind 0 and kind 2
 * rows show an app icon, taken from the AppInfo or else from LockWhiteListManageAct's icon cache.
 * Kind 0 makes the whole row clickable, while kind 2 adds the app label and a remove button. Each
 * public constructor fixes the kind, so the element type of items must match it: AppInfo for kinds
 * 0 and 2, LockBgCollect for kind 1.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.adapter.AppListClickListener;
import com.zz.studyroom.adapter.LockBgClickListener;
import com.zz.studyroom.adapter.LockBgLongClickListener;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.utils.ImageUtils;

import java.util.ArrayList;

/**
 * No Material class: R8 left the app's small list adapter of the focus lock under this name. It
 * shows white-listed apps as icons in the lock window's app panel (kind 0), the user's collected
 * lock backgrounds (kind 1) and the apps already on the white list (kind 2).
 */
public final class FocusLockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only through the constructors and read on every create and bind to pick the layout and
     * the binding branch.
     */
    public final int kind;
    /**
     * Public and not final, so the list can be swapped after construction; getItemCount and
     * onBindViewHolder read it on each call.
     */
    public ArrayList items;
    public boolean selectMode;
    public final Object context;
    public final Object callback;

    /**
     * Kind 0 accepts any Context as the owner.
     */
    public FocusLockListAdapter(Context context, ArrayList apps, Object callback) {
        this(0, context, apps, callback);
    }

    public FocusLockListAdapter(LockBgCollectListAct act, ArrayList<LockBgCollect> collects) {
        // Kind 1 keeps no callback, so callback stays null for background lists.
        this(1, act, collects, null);
    }

    public FocusLockListAdapter(LockWhiteListManageAct act, ArrayList<AppInfo> apps, Object callback) {
        this(2, act, apps, callback);
    }

    /**
     * Every public constructor funnels here; nothing checks that the list's elements fit the kind.
     */
    private FocusLockListAdapter(int kind, Context context, ArrayList items, Object callback) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any kind other than 0 or 1 gets the has-added layout, so kind 2 lands here.
        int layout = kind == 0 ? R.layout.item_app_info_only_icon : kind == 1 ? R.layout.item_lock_bg_collect : R.layout.item_app_info_has_added;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; views are
        // found by id on each bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        if (kind == 1) {
            LockBgCollect collect = (LockBgCollect) items.get(position);
            ((SimpleDraweeView) item.findViewById(R.id.sv_bg)).setImageURI(ImageUtils.getFullImageUrl(collect.getUrl()));
            // The position is captured when the row is bound, so the listeners see the index from
            // that bind.
            item.setOnClickListener(new LockBgClickListener(this, position, item));
            item.setOnLongClickListener(new LockBgLongClickListener(this, position, item));
            return;
        }
        AppInfo app = (AppInfo) items.get(position);
        ImageView icon = item.findViewById(R.id.iv_icon);
        // If neither the AppInfo nor the cache has an icon, the ImageView keeps whatever drawable
        // a recycled row left in it.
        if (app.getAppIcon() != null) {
            icon.setImageDrawable(app.getAppIcon());
        } else if (LockWhiteListManageAct.appIconCache.get(app.getPkgName()) != null) {
            icon.setImageDrawable(LockWhiteListManageAct.appIconCache.get(app.getPkgName()));
        }
        if (kind == 0) {
            // The last argument is 0 for a whole-row click here and 1 for the remove button below.
            item.setOnClickListener(new AppListClickListener(this, position, 0));
            return;
        }
        ((TextView) item.findViewById(R.id.tv_app_label)).setText(app.getAppLabel());
        // Only kind 2 reaches this point, since kind 1 and kind 0 both return earlier.
        item.findViewById(R.id.tv_remove).setOnClickListener(new AppListClickListener(this, position, 1));
    }
}
