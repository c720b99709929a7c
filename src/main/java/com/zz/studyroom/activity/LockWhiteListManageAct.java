/*
 * Lets the user browse installed apps by type or keyword while a grid shows the apps already
 * whitelisted. Data moves from installedApps through getAppsByType, which picks by filterType, and
 * then into refreshTypeList. refreshTypeList drops this app's own package into typeApps, while
 * filterApps matches allApps by keyword into filteredApps. appAdapter.items is switched between
 * these lists, and notifyDataSetChanged redraws the view. Both installedApps and allApps must be
 * loaded before the type tabs or the search are used. onCreate checks the views, builds both
 * adapters, loads the whitelist and starts the background task with code 3, which the refresh
 * buttons also rerun.
 */
package com.zz.studyroom.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.calendar.MultiTextWatcher;

import com.google.android.material.internal.FocusLockListAdapter;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.fragment.EditorActionDispatcher;
import com.zz.studyroom.fragment.FragmentBackgroundTask;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import app.binding.CallbackAdapter;

import app.callback.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.viewbinding.ActSettingBinding;

public class LockWhiteListManageAct extends BaseActivity implements View.OnClickListener {
    public ActSettingBinding viewHolder;

    /**
     * Its items field is set to one of the lists of this class, not to a copy, so changing that
     * list and calling notifyDataSetChanged updates the screen.
     */
    public SharedListAdapter appAdapter;
    /**
     * Grid of whitelisted apps, built from addedApps with searchListener.
     */
    public FocusLockListAdapter addedAppAdapter;
    /**
     * Given to appAdapter as its loadState.
     */
    public CallbackAdapter refreshListener;
    public ActionDispatcher searchListener;
    /**
     * Static, so it is shared by all instances of this screen; keys are package names. toAppInfo
     * only reads it, and a missing entry gives the placeholder icon.
     */
    public static final ConcurrentHashMap<String, Drawable> appIconCache = new ConcurrentHashMap<>();
    /**
     * Final and reused: each keyword search clears it and refills it, so the adapter can keep
     * pointing at the same object.
     */
    public final ArrayList<AppInfo> filteredApps = new ArrayList<>();

    /**
     * getAppsByType also accepts 3, while updateTypeTabs highlights the all tab for any value
     * other than 1 or 2.
     */
    public int filterType = 2;//0全部 1系统应用 2第三方应用
    public List<ApplicationInfo> installedApps = new ArrayList<>();
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * The adapter is pointed at this list in onCreate, and refreshTypeList refills it in place.
     */
    public ArrayList<AppInfo> typeApps = new ArrayList<>();//加载出系统等不同类型的应用列表
    public ArrayList<AppInfo> addedApps = new ArrayList<>();//已添加的白名单应用

    /**
     * A blank keyword restores allApps as it is, instead of the type-filtered list.
     */
    public final void filterApps() {
        String keyword = TextHelper.getTrimmedText((EditText) viewHolder.editKeyWord);
        if(StudyRoomHelper.isNullOrBlankText(keyword)){
            appAdapter.items = allApps;
            appAdapter.notifyDataSetChanged();
            return;
        }

        filteredApps.clear();
        // The match is a case-insensitive substring of the label, using the default locale; for
        // example "cam" matches both "Camera" and "WebCam". This app's own package is always left
        // out.
        for(AppInfo app : allApps){
            if (app.getAppLabel().toLowerCase().contains(keyword.toLowerCase())
                    && !app.getPkgName().equals(getPackageName())) {
                filteredApps.add(app);
            }
        }
        appAdapter.items = filteredApps;
        appAdapter.notifyDataSetChanged();
    }

    /**
     * The label is loaded through PackageManager on every call; the real icon is never loaded
     * here, only the cached one or the ic_other_app placeholder.
     */
    public final AppInfo toAppInfo(ApplicationInfo applicationInfo){
        PackageManager packageManager = getPackageManager();
        AppInfo appInfo = new AppInfo();
        appInfo.setAppLabel(applicationInfo.loadLabel(packageManager).toString());

        Drawable cachedIcon = appIconCache.get(applicationInfo.packageName);
        if (cachedIcon != null) {
            appInfo.setAppIcon(cachedIcon);
        } else {
            appInfo.setAppIcon(getResources().getDrawable(R.drawable.ic_other_app));
        }

        appInfo.setPkgName(applicationInfo.packageName);
        return appInfo;
    }

    /**
     * A new list is built on each call; the local typeApps hides the field of the same name.
     * Values other than 0 to 3 return null.
     */
    public final ArrayList<AppInfo> getAppsByType(int filterType){
        ArrayList<AppInfo> typeApps = new ArrayList<>();
        if( filterType == 0 ){//全部
            typeApps.clear();
            for(var app : installedApps){
                AppInfo appInfo = toAppInfo(app);
                typeApps.add(appInfo);
            }
            return typeApps;
        }else if( filterType == 1 ){//系统应用
            typeApps.clear();
            for(var app : installedApps){
                //系统预制的
                if( (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ){
                    AppInfo appInfo = toAppInfo(app);
                    typeApps.add(appInfo);
                }
            }
            return typeApps;
        }else if( filterType == 2 ){//第三方应用，用户自己安装的
            typeApps.clear();
            for(var app : installedApps){
                // An app with FLAG_SYSTEM clear counts as user-installed; an app with both
                // FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP set is taken by the else branch, so it
                // appears in both the type 1 list and the type 2 list.
                if ( (app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    AppInfo appInfo = toAppInfo(app);
                    typeApps.add(appInfo);
                }else{
                    if ( (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ) {// 系统应用被用户更新了，也属于用户的应用
                        AppInfo appInfo = toAppInfo(app);
                        typeApps.add(appInfo);
                    }
                }
            }
            return typeApps;
        }
        else if( filterType == 3 ){
            typeApps.clear();
            for(var app : installedApps){
                //安装在外部存储的应用
                if( (app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ){
                    AppInfo appInfo = toAppInfo(app);
                    typeApps.add(appInfo);
                }
            }
            return typeApps;
        }
        return null;
    }

    /**
     * All three tabs are first reset to no background and gray text, so only the tab chosen below
     * ends up highlighted.
     */
    public final void updateTypeTabs(){
        ((TextView) viewHolder.tvTypeThirdPart).setBackground(null);
        ((TextView) viewHolder.tvTypeSystem).setBackground(null);
        ((TextView) viewHolder.tvTypeAll).setBackground(null);

        ((TextView) viewHolder.tvTypeThirdPart).setTextColor(getResources().getColor(R.color.gray_757575));
        ((TextView) viewHolder.tvTypeSystem).setTextColor(getResources().getColor(R.color.gray_757575));
        ((TextView) viewHolder.tvTypeAll).setTextColor(getResources().getColor(R.color.gray_757575));
        if(filterType== 2){
            ((TextView) viewHolder.tvTypeThirdPart).setBackground(getResources().getDrawable(R.drawable.shape_conner_solid_white));
            ((TextView) viewHolder.tvTypeThirdPart).setTextColor(getResources().getColor(R.color.drawer_text_color));
        }
        else if(filterType== 1){
            ((TextView) viewHolder.tvTypeSystem).setBackground(getResources().getDrawable(R.drawable.shape_conner_solid_white));
            ((TextView) viewHolder.tvTypeSystem).setTextColor(getResources().getColor(R.color.drawer_text_color));
        }else{
            ((TextView) viewHolder.tvTypeAll).setBackground(getResources().getDrawable(R.drawable.shape_conner_solid_white));
            ((TextView) viewHolder.tvTypeAll).setTextColor(getResources().getColor(R.color.drawer_text_color));
        }
    }

    /**
     * Needs installedApps loaded and appAdapter created. Own-package entries are removed while
     * typeApps is rebuilt, and then the adapter is pointed back at it.
     */
    public final void refreshTypeList(){
        ArrayList<AppInfo> apps = getAppsByType(filterType);
        typeApps.clear();
        for(var app : apps){
            if (!app.getPkgName().equals(getPackageName())) {
                typeApps.add(app);
            }
        }
        appAdapter.items = typeApps;
        appAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the view's window token; any failure is only printed.
     */
    public void hideKeyboard(View view) {
        try {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Focus is cleared and the keyboard hidden before filtering, so the list is not hidden
        // behind the keyboard.
        if(id == R.id.iv_search) {//搜索
            ((EditText) viewHolder.editKeyWord).clearFocus();
            hideKeyboard((EditText) viewHolder.editKeyWord);
            filterApps();
        }else if(id == R.id.ll_go_to_vip) {//去充值会员
            StudyRoomHelper.startActivityFromContext(LockWhiteListManageAct.this, VipChargeActivity.class,null);
        }
        else if(id == R.id.tv_type_third_part) {//用户安装的
            // Each type tab sets filterType, restyles the tabs and rebuilds the list; any keyword
            // in the search box is not reapplied.
            filterType = 2;
            updateTypeTabs();
            refreshTypeList();
        }
        else if(id == R.id.tv_type_system) {//系统
            filterType = 1;
            updateTypeTabs();
            refreshTypeList();
        }else if(id == R.id.tv_type_all) {//全部
            filterType = 0;
            updateTypeTabs();
            refreshTypeList();
        }else if(id == R.id.ll_permission_tips) {//权限指引
            StudyRoomHelper.startActivityFromContext(LockWhiteListManageAct.this,
                    UsagePermissionActivity.class,null);
        }
        else if(id == R.id.iv_refresh || id == R.id.tv_refresh) {//刷新
            ((LinearLayout) viewHolder.layoutLoading).setVisibility(View.VISIBLE);//loading
            new FragmentBackgroundTask(LockWhiteListManageAct.this,3).execute();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_lock_white_list_manage, null, false);
        // viewId is set before each lookup so the exception at the end names the view that was
        // missing; iv_app and pb_loading must exist but are not kept.
        int viewId = R.id.edit_key_word;
        EditText editKeyWord = (EditText) ViewFinder.findChildViewById(viewId, rootView);
        if (editKeyWord != null) {
            viewId = R.id.iv_app;
            if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                viewId = R.id.iv_refresh;
                ImageView ivRefresh = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
                if (ivRefresh != null) {
                    viewId = R.id.iv_search;
                    ImageView ivSearch = (ImageView) ViewFinder.findChildViewById(viewId, rootView);
                    if (ivSearch != null) {
                        viewId = R.id.layout_loading;
                        LinearLayout layoutLoading = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
                        if (layoutLoading != null) {
                            viewId = R.id.ll_go_to_vip;
                            LinearLayout llGoToVip = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
                            if (llGoToVip != null) {
                                viewId = R.id.ll_permission_tips;
                                LinearLayout llPermissionTips = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
                                if (llPermissionTips != null) {
                                    viewId = R.id.pb_loading;
                                    if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                                        viewId = R.id.rv_app_added;
                                        RecyclerView rvAppAdded = (RecyclerView) ViewFinder.findChildViewById(viewId, rootView);
                                        if (rvAppAdded != null) {
                                            viewId = R.id.rv_app_list;
                                            RecyclerView rvAppList = (RecyclerView) ViewFinder.findChildViewById(viewId, rootView);
                                            if (rvAppList != null) {
                                                viewId = R.id.tv_refresh;
                                                TextView tvRefresh = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                                if (tvRefresh != null) {
                                                    viewId = R.id.tv_type_all;
                                                    TextView tvTypeAll = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                                    if (tvTypeAll != null) {
                                                        viewId = R.id.tv_type_system;
                                                        TextView tvTypeSystem = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                                        if (tvTypeSystem != null) {
                                                            viewId = R.id.tv_type_third_part;
                                                            TextView tvTypeThirdPart = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                                            if (tvTypeThirdPart != null) {
                                                                LinearLayout rootLayout = (LinearLayout) rootView;
                                                                viewHolder = new ActSettingBinding(
                                                                        rootLayout, editKeyWord,
                                                                        ivRefresh, ivSearch,
                                                                        layoutLoading, llGoToVip, llPermissionTips,
                                                                        rvAppAdded, rvAppList,
                                                                        tvRefresh, tvTypeAll, tvTypeSystem,
                                                                        tvTypeThirdPart);
                                                                setContentView(rootLayout);

                                                                initTitleBar("添加/删除白名单");

                                                                // The VIP row is hidden for an active VIP, and it
                                                                // gets a click listener only when it is shown.
                                                                if (StudyRoomHelper.isVipActive()) {
                                                                    ((LinearLayout) viewHolder.llGoToVip).setVisibility(View.GONE);
                                                                } else {
                                                                    ((LinearLayout) viewHolder.llGoToVip).setVisibility(View.VISIBLE);
                                                                    ((LinearLayout) viewHolder.llGoToVip).setOnClickListener(this);
                                                                }

                                                                // Both helpers are built from a numeric code and
                                                                // this activity; the adapter and the whitelist grid
                                                                // call back through them.
                                                                refreshListener = new CallbackAdapter(7, LockWhiteListManageAct.this);
                                                                searchListener = new ActionDispatcher(6, LockWhiteListManageAct.this);

                                                                // A fresh list is given to the adapter here, and
                                                                // refreshTypeList later fills this same object.
                                                                typeApps = new ArrayList<>();
                                                                appAdapter = new SharedListAdapter( 7 );
                                                                appAdapter.items = typeApps;
                                                                appAdapter.loadState = refreshListener;
                                                                appAdapter.context = this;
                                                                ((RecyclerView) viewHolder.rvAppList).setAdapter(appAdapter);
                                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                                ((RecyclerView) viewHolder.rvAppList).setLayoutManager(layoutManager);

                                                                // The whitelist is loaded once here and shown in
                                                                // four columns.
                                                                addedApps = StudyRoomHelper.getWhiteListApps(this);
                                                                addedAppAdapter = new FocusLockListAdapter(this, addedApps, searchListener);
                                                                ((RecyclerView) viewHolder.rvAppAdded).setAdapter(addedAppAdapter);
                                                                ((RecyclerView) viewHolder.rvAppAdded).setLayoutManager(new GridLayoutManager(this,4));

                                                                ((EditText) viewHolder.editKeyWord).setOnEditorActionListener( new EditorActionDispatcher( 1, this ) );
                                                                ((EditText) viewHolder.editKeyWord).addTextChangedListener(new MultiTextWatcher( 5, this ));

                                                                ((ImageView) viewHolder.ivSearch).setOnClickListener(this);
                                                                ((TextView) viewHolder.tvTypeThirdPart).setOnClickListener(this);
                                                                ((TextView) viewHolder.tvTypeSystem).setOnClickListener(this);
                                                                ((TextView) viewHolder.tvTypeAll).setOnClickListener(this);
                                                                ((LinearLayout) viewHolder.llPermissionTips).setOnClickListener(this);
                                                                ((ImageView) viewHolder.ivRefresh).setOnClickListener(this);
                                                                ((TextView) viewHolder.tvRefresh).setOnClickListener(this);

                                                                // Unlike the refresh click, the loading layout's
                                                                // visibility is not changed before this first run.
                                                                new FragmentBackgroundTask(LockWhiteListManageAct.this,3).execute();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(rootView.getResources().getResourceName(viewId)));
    }
}
