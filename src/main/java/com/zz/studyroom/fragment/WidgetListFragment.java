/*
 * Drives the settings screen for an app widget that lists plan items: it builds an in-app preview
 * of the widget, fills the preview's ListView and an expandable RecyclerView from the MatterDao,
 * and lets the user change header and content colour and transparency, icon and text colour, font
 * scale and theme. Each change is saved through StudyRoomHelper settings, applied to the preview
 * again by one of the refresh methods, and sent out to placed widgets with
 * WidgetHelper.notifyAllWidgets. Colour picks and plan changes arrive as EventBus events on the
 * main thread, so the fragment registers in onCreate and unregisters in onDestroy. onCreateView
 * has to run before anything else, because every refresh method, onClick and both subscribers go
 * through the binding it creates.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ListOrderComparator;

import com.zz.studyroom.base.BaseFragment;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.lxj.easyadapter.ItemClickDispatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.bean.MatterExpandBean;
import com.zz.studyroom.bean.WidgetTheme;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.WidgetPlanIconColorPopup;
import com.zz.studyroom.dialog.WidgetPlanMiddleTextColorPopup;
import com.fenvevex.event.ColorSelectedEvent;
import com.fenvevex.event.MatterRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.ColorCircleView;

import app.viewbinding.RoomLockBinding;

import app.listeners.AddMatterDialog;

import expandable.ExpandableItem;

import holder.KindListener;
import handlers.CheckedListener;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;


import tencent.open.TencentEntry;

import views.ViewFinder;

import app.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for its own views through a single onClick method, so every clickable control
 * wired in onCreateView routes back here and is told apart only by its resource id.
 */
public class WidgetListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView and read by every refresh method, onClick and both EventBus
     * subscribers; it is null until onCreateView has run, so none of those may be called earlier.
     * Each use below casts a binding field to a concrete view class, and that cast has to agree
     * with the view the constructor call in onCreateView passed in that slot, or a
     * ClassCastException is thrown at the point of use.
     */
    public RoomLockBinding binding;
    /**
     * Backing list for the expandable RecyclerView. refreshExpandableList clears and refills this
     * same list object on every call and hands it to the new adapter, so after a rebuild it holds
     * the not-done section bean, then the done section bean, with the child items of each expanded
     * section inserted directly after that section.
     */
    public final ArrayList<Object> expandableItems = new ArrayList<>();
    /**
     * Fetched in onCreate from the AppDatabase singleton, so it is ready before onCreateView and
     * before any EventBus event can reach the subscribers. Every list refresh queries it again
     * instead of caching earlier results, and each query runs synchronously on the thread that
     * called the refresh.
     */
    public MatterDao matterDao;

    /**
     * Rebuilt by refreshMatterList on each call: not-done plans first, then done plans when the
     * done-items setting is on. It is a raw List, so its element type is whatever the DAO queries
     * return.
     */
    public List matterList;

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass call comes first, as the fragment lifecycle requires, before getActivity
        // is used to reach the database.
        super.onCreate(bundle);
        this.matterDao = AppDatabase.getInstance(getActivity()).matterDao();
        EventBus.getDefault().register(this);
    }

    /**
     * Teardown counterpart of onCreate: after unregistering, the default EventBus no longer holds
     * a reference to this fragment and stops delivering MatterRefreshEvent and ColorSelectedEvent
     * to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, the first one missing
     * ends the method with a NullPointerException that names its resource, and once all are found
     * RoomLockBinding is constructed, listeners are wired, the stored settings are loaded into the
     * preview and the theme strip is filled.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with the fragment's own getLayoutInflater and a null parent, so the layout_
        // attributes on the layout's root are not resolved against any container here; the
        // fragment host attaches the returned view itself.
        View rootView = getLayoutInflater().inflate(R.layout.frag_widget_list, null, false);
        // i always holds the id of the view most recently looked up. When a lookup returns null,
        // control skips every inner block and reaches the throw at the end of the method, which
        // turns i into a resource name for the message. For example, if color_view_header is
        // missing, i was last set to R.id.color_view_header and the exception names that view.
        int i = R.id.color_view_content;
        ColorCircleView colorViewContent = (ColorCircleView) ViewFinder.findView(i, rootView);
        // Each nested check guards one lookup; the nesting order is the lookup order, so the
        // exception always reports the first missing view in this sequence, even when several are
        // absent.
        if (colorViewContent != null) {
            i = R.id.color_view_header;
            ColorCircleView colorViewHeader = (ColorCircleView) ViewFinder.findView(i, rootView);
            if (colorViewHeader != null) {
                i = R.id.color_view_icon;
                ColorCircleView colorViewIcon = (ColorCircleView) ViewFinder.findView(i, rootView);
                if (colorViewIcon != null) {
                    i = R.id.color_view_middle_text;
                    ColorCircleView colorViewMiddleText = (ColorCircleView) ViewFinder.findView(i, rootView);
                    if (colorViewMiddleText != null) {
                        i = R.id.expandLayout;
                        ExpandableLayout expandLayout = (ExpandableLayout) ViewFinder.findView(i, rootView);
                        if (expandLayout != null) {
                            i = R.id.fl_widget;
                            // fl_widget is looked up only to require that it exists; its reference
                            // is not kept and is not passed to the binding.
                            if (((FrameLayout) ViewFinder.findView(i, rootView)) != null) {
                                i = R.id.iv_add_content_alpha;
                                ImageView ivAddContentAlpha = (ImageView) ViewFinder.findView(i, rootView);
                                if (ivAddContentAlpha != null) {
                                    i = R.id.iv_add_font_size;
                                    ImageView ivAddFontSize = (ImageView) ViewFinder.findView(i, rootView);
                                    if (ivAddFontSize != null) {
                                        i = R.id.iv_add_header_alpha;
                                        ImageView ivAddHeaderAlpha = (ImageView) ViewFinder.findView(i, rootView);
                                        if (ivAddHeaderAlpha != null) {
                                            i = R.id.iv_close_tips;
                                            ImageView ivCloseTips = (ImageView) ViewFinder.findView(i, rootView);
                                            if (ivCloseTips != null) {
                                                i = R.id.iv_minus_content_alpha;
                                                ImageView ivMinusContentAlpha = (ImageView) ViewFinder.findView(i, rootView);
                                                if (ivMinusContentAlpha != null) {
                                                    i = R.id.iv_minus_font_size;
                                                    ImageView ivMinusFontSize = (ImageView) ViewFinder.findView(i, rootView);
                                                    if (ivMinusFontSize != null) {
                                                        i = R.id.iv_minus_header_alpha;
                                                        ImageView ivMinusHeaderAlpha = (ImageView) ViewFinder.findView(i, rootView);
                                                        if (ivMinusHeaderAlpha != null) {
                                                            i = R.id.iv_wallpaper;
                                                            ImageView ivWallpaper = (ImageView) ViewFinder.findView(i, rootView);
                                                            if (ivWallpaper != null) {
                                                                i = R.id.ll_add_matter;
                                                                LinearLayout llAddMatter = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                if (llAddMatter != null) {
                                                                    i = R.id.ll_icon_color;
                                                                    LinearLayout llIconColor = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                    if (llIconColor != null) {
                                                                        i = R.id.ll_more_settings;
                                                                        LinearLayout llMoreSettings = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                        if (llMoreSettings != null) {
                                                                            i = R.id.ll_permission;
                                                                            LinearLayout llPermission = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                            if (llPermission != null) {
                                                                                i = R.id.ll_permission_auto_start;
                                                                                LinearLayout llPermissionAutoStart = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                if (llPermissionAutoStart != null) {
                                                                                    i = R.id.ll_select_content_bg;
                                                                                    LinearLayout llSelectContentBg = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                    if (llSelectContentBg != null) {
                                                                                        i = R.id.ll_select_header_bg;
                                                                                        LinearLayout llSelectHeaderBg = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                        if (llSelectHeaderBg != null) {
                                                                                            i = R.id.ll_text_middle_color;
                                                                                            LinearLayout llTextMiddleColor = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                            if (llTextMiddleColor != null) {
                                                                                                i = R.id.ll_theme;
                                                                                                LinearLayout llTheme = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                                if (llTheme != null) {
                                                                                                    i = R.id.ll_tips;
                                                                                                    LinearLayout llTips = (LinearLayout) ViewFinder.findView(i, rootView);
                                                                                                    if (llTips != null) {
                                                                                                        i = R.id.ll_today_date;
                                                                                                        // ll_today_date is checked the same way as
                                                                                                        // fl_widget: a missing view throws, but the found
                                                                                                        // view is not kept.
                                                                                                        if (((LinearLayout) ViewFinder.findView(i, rootView)) != null) {
                                                                                                            i = R.id.rv_event;
                                                                                                            RecyclerView rvEvent = (RecyclerView) ViewFinder.findView(i, rootView);
                                                                                                            if (rvEvent != null) {
                                                                                                                i = R.id.seekbar_content_alpha;
                                                                                                                AppCompatSeekBar seekbarContentAlpha = (AppCompatSeekBar) ViewFinder.findView(i, rootView);
                                                                                                                if (seekbarContentAlpha != null) {
                                                                                                                    i = R.id.seekbar__font_size;
                                                                                                                    AppCompatSeekBar seekbarFontSize = (AppCompatSeekBar) ViewFinder.findView(i, rootView);
                                                                                                                    if (seekbarFontSize != null) {
                                                                                                                        i = R.id.seekbar_header_bg;
                                                                                                                        AppCompatSeekBar seekbarHeaderBg = (AppCompatSeekBar) ViewFinder.findView(i, rootView);
                                                                                                                        if (seekbarHeaderBg != null) {
                                                                                                                            i = R.id.switch_button;
                                                                                                                            SwitchButton switchButton = (SwitchButton) ViewFinder.findView(i, rootView);
                                                                                                                            if (switchButton != null) {
                                                                                                                                i = R.id.tv_content_alpha;
                                                                                                                                TextView tvContentAlpha = (TextView) ViewFinder.findView(i, rootView);
                                                                                                                                if (tvContentAlpha != null) {
                                                                                                                                    i = R.id.tv_font_size;
                                                                                                                                    TextView tvFontSize = (TextView) ViewFinder.findView(i, rootView);
                                                                                                                                    if (tvFontSize != null) {
                                                                                                                                        i = R.id.tv_header_alpha;
                                                                                                                                        TextView tvHeaderAlpha = (TextView) ViewFinder.findView(i, rootView);
                                                                                                                                        if (tvHeaderAlpha != null) {
                                                                                                                                            i = R.id.widget;
                                                                                                                                            // The views below are searched inside this widget
                                                                                                                                            // preview subtree rather than the whole root, and a
                                                                                                                                            // missing one is reported through childId and this
                                                                                                                                            // view's resources instead of through i. Because i
                                                                                                                                            // stays at R.id.widget, a failure among these inner
                                                                                                                                            // checks throws from the inner throw and never
                                                                                                                                            // reaches the outer one.
                                                                                                                                            View widgetView = ViewFinder.findView(i, rootView);
                                                                                                                                            if (widgetView != null) {
                                                                                                                                                // childId plays the role of i for the preview's
                                                                                                                                                // children; fl_content, like fl_widget, is checked
                                                                                                                                                // for presence only, while the seven views after it
                                                                                                                                                // are kept and later wrapped in one
                                                                                                                                                // SharedViewHolder.
                                                                                                                                                int childId = R.id.fl_content;
                                                                                                                                                if (((FrameLayout) ViewFinder.findView(childId, widgetView)) != null) {
                                                                                                                                                    childId = R.id.iv_content_bg;
                                                                                                                                                    ImageView ivContentBg = (ImageView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                    if (ivContentBg != null) {
                                                                                                                                                        childId = R.id.iv_enter_app;
                                                                                                                                                        ImageView ivEnterApp = (ImageView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                        if (ivEnterApp != null) {
                                                                                                                                                            childId = R.id.iv_header_bg;
                                                                                                                                                            ImageView ivHeaderBg = (ImageView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                            if (ivHeaderBg != null) {
                                                                                                                                                                childId = R.id.iv_more;
                                                                                                                                                                ImageView ivMore = (ImageView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                                if (ivMore != null) {
                                                                                                                                                                    childId = R.id.iv_refresh;
                                                                                                                                                                    ImageView ivRefresh = (ImageView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                                    if (ivRefresh != null) {
                                                                                                                                                                        childId = R.id.ll_widget_header;
                                                                                                                                                                        LinearLayout llWidgetHeader = (LinearLayout) ViewFinder.findView(childId, widgetView);
                                                                                                                                                                        if (llWidgetHeader != null) {
                                                                                                                                                                            childId = R.id.lv_widget;
                                                                                                                                                                            ListView lvWidget = (ListView) ViewFinder.findView(childId, widgetView);
                                                                                                                                                                            if (lvWidget != null) {
                                                                                                                                                                                // The root is cast to LinearLayout, so the root
                                                                                                                                                                                // element of frag_widget_list must be a LinearLayout
                                                                                                                                                                                // or this throws ClassCastException. The seven views
                                                                                                                                                                                // found under the widget preview are wrapped in one
                                                                                                                                                                                // SharedViewHolder and passed last.
                                                                                                                                                                                RoomLockBinding newBinding = new RoomLockBinding((LinearLayout) rootView, colorViewContent, colorViewHeader, colorViewIcon, colorViewMiddleText, expandLayout, ivAddContentAlpha, ivAddFontSize, ivAddHeaderAlpha, ivCloseTips, ivMinusContentAlpha, ivMinusFontSize, ivMinusHeaderAlpha, ivWallpaper, llAddMatter, llIconColor, llMoreSettings, llPermission, llPermissionAutoStart, llSelectContentBg, llSelectHeaderBg, llTextMiddleColor, llTheme, llTips, rvEvent, seekbarContentAlpha, seekbarFontSize, seekbarHeaderBg, switchButton, tvContentAlpha, tvFontSize, tvHeaderAlpha, new SharedViewHolder(ivContentBg, ivEnterApp, ivHeaderBg, ivMore, ivRefresh, llWidgetHeader, lvWidget));
                                                                                                                                                                                // Stored before any listener or refresh call below,
                                                                                                                                                                                // because all of them read this.binding rather than
                                                                                                                                                                                // the local variables found above.
                                                                                                                                                                                this.binding = newBinding;
                                                                                                                                                                                llMoreSettings.setOnClickListener(this);
                                                                                                                                                                                // The saved flag for showing done items in the list
                                                                                                                                                                                // widget, default true, seeds the switch held in
                                                                                                                                                                                // timeAText before its change listener is attached,
                                                                                                                                                                                // so this first setChecked cannot fire that
                                                                                                                                                                                // listener. refreshMatterList reads the same key
                                                                                                                                                                                // with the same default, so the switch and the
                                                                                                                                                                                // preview list start out agreeing.
                                                                                                                                                                                boolean booleanSetting = StudyRoomHelper.getBooleanSetting("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", true);
                                                                                                                                                                                ((SwitchButton) this.binding.timeAText).setChecked(booleanSetting);
                                                                                                                                                                                ((SwitchButton) this.binding.timeAText).setOnCheckedChangeListener(new CheckedListener(5));
                                                                                                                                                                                // Like the other views registered with this fragment
                                                                                                                                                                                // below, clicks here go to onClick, which matches
                                                                                                                                                                                // them by view.getId(); an id with no branch there
                                                                                                                                                                                // does nothing.
                                                                                                                                                                                this.binding.editTimeTipsLayout.setOnClickListener(this);
                                                                                                                                                                                // Fills the preview ListView first; it is
                                                                                                                                                                                // independent of the RecyclerView configured next,
                                                                                                                                                                                // and the two are built from separate DAO queries.
                                                                                                                                                                                refreshMatterList();
                                                                                                                                                                                ((RecyclerView) this.binding.dateLockMinuteText).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                                                                                                                                                                // The RecyclerView has just been given a vertical
                                                                                                                                                                                // LinearLayoutManager, without which it lays out no
                                                                                                                                                                                // items. Passing false starts both sections
                                                                                                                                                                                // collapsed, whereas the MatterRefreshEvent path
                                                                                                                                                                                // passes true.
                                                                                                                                                                                refreshExpandableList(false);
                                                                                                                                                                                // These five calls push the stored header, content,
                                                                                                                                                                                // icon, text colour and font-scale settings into the
                                                                                                                                                                                // preview and the setting controls, each ending with
                                                                                                                                                                                // WidgetHelper.notifyAllWidgets.
                                                                                                                                                                                // refreshMiddleTextColor and refreshFontScale each
                                                                                                                                                                                // call refreshMatterList again, so during view
                                                                                                                                                                                // creation the preview ListView receives a fresh
                                                                                                                                                                                // adapter three times in total.
                                                                                                                                                                                refreshHeaderStyle();
                                                                                                                                                                                refreshContentStyle();
                                                                                                                                                                                refreshIconColor();
                                                                                                                                                                                refreshMiddleTextColor();
                                                                                                                                                                                refreshFontScale();
                                                                                                                                                                                ((LinearLayout) ((SharedViewHolder) this.binding.timeBText).f).setOnClickListener(this);
                                                                                                                                                                                ((LinearLayout) this.binding.vipTipsIcon).setOnClickListener(this);
                                                                                                                                                                                ((ColorCircleView) this.binding.pieFrame).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.seekBar).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.segmentControl).setOnClickListener(this);
                                                                                                                                                                                ((AppCompatSeekBar) this.binding.midnightModeTipsText).setOnSeekBarChangeListener(new DisplaySeekBarListener(this, 1));
                                                                                                                                                                                // Each DisplaySeekBarListener is built with this
                                                                                                                                                                                // fragment and an integer. The seek bars held in
                                                                                                                                                                                // midnightModeTipsText, forbidQuitText and
                                                                                                                                                                                // lockMinuteText are the ones onClick and the
                                                                                                                                                                                // refresh methods treat as header alpha, content
                                                                                                                                                                                // alpha and font size, and they get the integers 1,
                                                                                                                                                                                // 2 and 0 respectively.
                                                                                                                                                                                this.binding.todayLayout.setOnClickListener(this);
                                                                                                                                                                                ((ColorCircleView) this.binding.expandableLayout).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.legendsLayout).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.timingText).setOnClickListener(this);
                                                                                                                                                                                ((AppCompatSeekBar) this.binding.forbidQuitText).setOnSeekBarChangeListener(new DisplaySeekBarListener(this, 2));
                                                                                                                                                                                ((ImageView) this.binding.pieChart).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.toLockText).setOnClickListener(this);
                                                                                                                                                                                ((AppCompatSeekBar) this.binding.lockMinuteText).setOnSeekBarChangeListener(new DisplaySeekBarListener(this, 0));
                                                                                                                                                                                this.binding.shareStatLayout.setOnClickListener(this);
                                                                                                                                                                                ((ColorCircleView) this.binding.closeEditTimeTipsIcon).setOnClickListener(this);
                                                                                                                                                                                ((LinearLayout) this.binding.vipTipsCloseIcon).setOnClickListener(this);
                                                                                                                                                                                ((ColorCircleView) this.binding.permissionTipsLayout).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) ((SharedViewHolder) this.binding.timeBText).d).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) ((SharedViewHolder) this.binding.timeBText).e).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) ((SharedViewHolder) this.binding.timeBText).b).setOnClickListener(this);
                                                                                                                                                                                // Runs on every view creation, after the click
                                                                                                                                                                                // listeners above are set. When the media-image
                                                                                                                                                                                // permission is missing, a PermissionTipsDialog
                                                                                                                                                                                // opens straight away over this screen; otherwise
                                                                                                                                                                                // the current wallpaper is loaded into the preview.
                                                                                                                                                                                checkWallpaperPermission();
                                                                                                                                                                                ((LinearLayout) this.binding.recommendVipLayout).setOnClickListener(this);
                                                                                                                                                                                ((ImageView) this.binding.timeCText).setOnClickListener(this);
                                                                                                                                                                                // The listener is attached after
                                                                                                                                                                                // checkWallpaperPermission may already have hidden
                                                                                                                                                                                // this view; a view that is GONE receives no clicks,
                                                                                                                                                                                // so the listener only matters while the permission
                                                                                                                                                                                // is missing.
                                                                                                                                                                                this.binding.forbidQuitLayout.setOnClickListener(this);
                                                                                                                                                                                // The add-widget tip starts visible and is hidden
                                                                                                                                                                                // only after the user closes it: the iv_close_tips
                                                                                                                                                                                // branch of onClick stores false under this key, so
                                                                                                                                                                                // on every later view creation this check keeps the
                                                                                                                                                                                // tip hidden.
                                                                                                                                                                                if (!StudyRoomHelper.getBooleanSetting("WIDGET_MATTER_LIST_ADD_TIPS_IS_SHOW", true)) {
                                                                                                                                                                                    ((LinearLayout) this.binding.recommendVipLayout).setVisibility(View.GONE);
                                                                                                                                                                                }
                                                                                                                                                                                // Defaults to false, so the auto-start tip is shown
                                                                                                                                                                                // until the ll_permission_auto_start branch of
                                                                                                                                                                                // onClick stores true under this key.
                                                                                                                                                                                boolean hasShowTipsWidgetMatterAutoStart = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TIPS_WIDGET_MATTER_AUTO_START", false);

                                                                                                                                                                                // The click listener is attached only on the visible
                                                                                                                                                                                // branch; once the flag is true the tip is GONE and
                                                                                                                                                                                // gets no listener.
                                                                                                                                                                                if (!hasShowTipsWidgetMatterAutoStart) {
                                                                                                                                                                                    this.binding.lockMinuteLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                                    this.binding.lockMinuteLayout.setOnClickListener(this);
                                                                                                                                                                                } else {
                                                                                                                                                                                    this.binding.lockMinuteLayout.setVisibility(View.GONE);
                                                                                                                                                                                }


                                                                                                                                                                                ((LinearLayout) this.binding.vipTipsRightIcon).removeAllViews();
                                                                                                                                                                                // Theme presets are built in code on each view
                                                                                                                                                                                // creation: two fixed presets, twenty generated ones
                                                                                                                                                                                // for ids 2001 to 2020, then six more fixed presets,
                                                                                                                                                                                // 28 in all, shown in that order. The container held
                                                                                                                                                                                // in vipTipsRightIcon was emptied just above of
                                                                                                                                                                                // whatever children it was inflated with, so it ends
                                                                                                                                                                                // up holding exactly one item view per preset.
                                                                                                                                                                                ArrayList arrayList = new ArrayList();
                                                                                                                                                                                // Every preset sets the same nine fields. Header and
                                                                                                                                                                                // content alpha are percentages from 0 to 100,
                                                                                                                                                                                // turned into 0 to 255 image alpha by
                                                                                                                                                                                // applyAlphaAndColor when the preset is drawn, so 75
                                                                                                                                                                                // becomes 191.
                                                                                                                                                                                WidgetTheme widgetTheme1 = new WidgetTheme();
                                                                                                                                                                                widgetTheme1.setHeaderColor("#ffffff");
                                                                                                                                                                                widgetTheme1.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme1.setContentColor("#ffffff");
                                                                                                                                                                                widgetTheme1.setContentAlpha(75);
                                                                                                                                                                                widgetTheme1.setIconColor("#757575");
                                                                                                                                                                                widgetTheme1.setBottomShortCutColor("#757575");
                                                                                                                                                                                widgetTheme1.setMiddleTextColor("#2f2f2f");
                                                                                                                                                                                widgetTheme1.setTimeColor("#617fde");
                                                                                                                                                                                widgetTheme1.setThemeName("默认白");
                                                                                                                                                                                arrayList.add(widgetTheme1);
                                                                                                                                                                                WidgetTheme widgetTheme2 = new WidgetTheme();
                                                                                                                                                                                widgetTheme2.setHeaderColor("#2f2f2f");
                                                                                                                                                                                widgetTheme2.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme2.setContentColor("#2f2f2f");
                                                                                                                                                                                widgetTheme2.setContentAlpha(75);
                                                                                                                                                                                widgetTheme2.setIconColor("#ffffff");
                                                                                                                                                                                widgetTheme2.setBottomShortCutColor("#ffffff");
                                                                                                                                                                                widgetTheme2.setMiddleTextColor("#ffffff");
                                                                                                                                                                                widgetTheme2.setTimeColor("#617fde");
                                                                                                                                                                                widgetTheme2.setThemeName("默认黑");
                                                                                                                                                                                arrayList.add(widgetTheme2);
                                                                                                                                                                                // themeId only drives the switch and the contrast
                                                                                                                                                                                // check below; it is not stored on the theme. The
                                                                                                                                                                                // loop covers 2001 through 2020 inclusive, breaks
                                                                                                                                                                                // when themeId reaches 2021, and adds one theme per
                                                                                                                                                                                // pass, twenty in total.
                                                                                                                                                                                int themeId = 2001;
                                                                                                                                                                                while (true) {
                                                                                                                                                                                    // str is reset on each pass before the switch
                                                                                                                                                                                    // overwrites it for the current id, so one pass's
                                                                                                                                                                                    // colour never leaks into the next. Whatever str
                                                                                                                                                                                    // ends up as becomes the header colour, the bottom
                                                                                                                                                                                    // shortcut colour and the time colour of that theme.
                                                                                                                                                                                    String str = "#617fde";
                                                                                                                                                                                    if (themeId > 2020) {
                                                                                                                                                                                        break;
                                                                                                                                                                                    }
                                                                                                                                                                                    WidgetTheme widgetTheme3 = new WidgetTheme();
                                                                                                                                                                                    // Each case sets only the theme name and the accent
                                                                                                                                                                                    // colour in str; all other fields are filled in
                                                                                                                                                                                    // uniformly after the switch.
                                                                                                                                                                                    switch (themeId) {
                                                                                                                                                                                        case 2001:
                                                                                                                                                                                            widgetTheme3.setThemeName("桃红玫瑰");
                                                                                                                                                                                            str = "#C74375";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2002:
                                                                                                                                                                                            widgetTheme3.setThemeName("正红");
                                                                                                                                                                                            str = "#b6122b";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2003:
                                                                                                                                                                                            widgetTheme3.setThemeName("水色天空");
                                                                                                                                                                                            str = "#75c9c9";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2004:
                                                                                                                                                                                            widgetTheme3.setThemeName("虎皮百合");
                                                                                                                                                                                            str = "#e05035";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2005:
                                                                                                                                                                                            widgetTheme3.setThemeName("蓝色绿松石");
                                                                                                                                                                                            str = "#47aeaa";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2006:
                                                                                                                                                                                            widgetTheme3.setThemeName("沙色");
                                                                                                                                                                                            str = "#dccbbb";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2007:
                                                                                                                                                                                            widgetTheme3.setThemeName("辣椒红");
                                                                                                                                                                                            str = "#981028";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2008:
                                                                                                                                                                                            widgetTheme3.setThemeName("蓝色鸢尾花");
                                                                                                                                                                                            str = "#4e54a0";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2009:
                                                                                                                                                                                            widgetTheme3.setThemeName("含羞草黄");
                                                                                                                                                                                            str = "#ebbb3f";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2010:
                                                                                                                                                                                            widgetTheme3.setThemeName("绿松石");
                                                                                                                                                                                            str = "#37b6a1";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2011:
                                                                                                                                                                                            widgetTheme3.setThemeName("忍冬红");
                                                                                                                                                                                            str = "#e56284";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2012:
                                                                                                                                                                                            widgetTheme3.setThemeName("探戈橘");
                                                                                                                                                                                            str = "#da340e";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2013:
                                                                                                                                                                                            widgetTheme3.setThemeName("翡翠绿");
                                                                                                                                                                                            str = "#3f9976";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2014:
                                                                                                                                                                                            widgetTheme3.setThemeName("兰花紫");
                                                                                                                                                                                            str = "#bc96c7";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2015:
                                                                                                                                                                                            widgetTheme3.setThemeName("玛萨拉酒红");
                                                                                                                                                                                            str = "#8a3b3e";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2016:
                                                                                                                                                                                            widgetTheme3.setThemeName("静谧蓝");
                                                                                                                                                                                            str = "#a1aeda";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2017:
                                                                                                                                                                                            widgetTheme3.setThemeName("草木绿");
                                                                                                                                                                                            str = "#8bb14c";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2018:
                                                                                                                                                                                            widgetTheme3.setThemeName("紫外光");
                                                                                                                                                                                            str = "#72529b";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2019:
                                                                                                                                                                                            widgetTheme3.setThemeName("活珊瑚橘");
                                                                                                                                                                                            str = "#fc6d61";
                                                                                                                                                                                            break;
                                                                                                                                                                                        case 2020:
                                                                                                                                                                                            widgetTheme3.setThemeName("粉晶");
                                                                                                                                                                                            str = "#e8cfd2";
                                                                                                                                                                                            break;
                                                                                                                                                                                    }
                                                                                                                                                                                    // Generated presets share one pattern: the accent as
                                                                                                                                                                                    // header colour at 75, content at 75, icon #ffffff,
                                                                                                                                                                                    // and by default #ffffff content with #2f2f2f middle
                                                                                                                                                                                    // text.
                                                                                                                                                                                    widgetTheme3.setHeaderColor(str);
                                                                                                                                                                                    widgetTheme3.setHeaderAlpha(75);
                                                                                                                                                                                    widgetTheme3.setContentColor("#ffffff");
                                                                                                                                                                                    widgetTheme3.setContentAlpha(75);
                                                                                                                                                                                    widgetTheme3.setIconColor("#ffffff");
                                                                                                                                                                                    widgetTheme3.setBottomShortCutColor(str);
                                                                                                                                                                                    widgetTheme3.setMiddleTextColor("#2f2f2f");
                                                                                                                                                                                    widgetTheme3.setTimeColor(str);
                                                                                                                                                                                    // For the nine listed ids the content and text
                                                                                                                                                                                    // colours are swapped to #2f2f2f content with
                                                                                                                                                                                    // #ffffff text. For example, themeId 2003 takes str
                                                                                                                                                                                    // #75c9c9 and ends with content #2f2f2f and middle
                                                                                                                                                                                    // text #ffffff, while 2004 keeps content #ffffff and
                                                                                                                                                                                    // text #2f2f2f. This override has to come after the
                                                                                                                                                                                    // uniform setters above, or those setters would
                                                                                                                                                                                    // overwrite it.
                                                                                                                                                                                    if (themeId == 2003 || themeId == 2006 || themeId == 2009 || themeId == 2011 || themeId == 2014 || themeId == 2016 || themeId == 2017 || themeId == 2019 || themeId == 2020) {
                                                                                                                                                                                        widgetTheme3.setContentColor("#2f2f2f");
                                                                                                                                                                                        widgetTheme3.setMiddleTextColor("#ffffff");
                                                                                                                                                                                    }

                                                                                                                                                                                    // The theme is added before themeId is incremented,
                                                                                                                                                                                    // so each id from 2001 to 2020 yields exactly one
                                                                                                                                                                                    // list entry.
                                                                                                                                                                                    arrayList.add(widgetTheme3);
                                                                                                                                                                                    themeId++;
                                                                                                                                                                                }
                                                                                                                                                                                // The remaining six presets set every field
                                                                                                                                                                                // explicitly instead of following the generated
                                                                                                                                                                                // pattern; two of them use 81 for both alphas, which
                                                                                                                                                                                // applyAlphaAndColor turns into 81 * 255 = 20655,
                                                                                                                                                                                // divided by 100 to give 206.
                                                                                                                                                                                WidgetTheme widgetTheme4 = new WidgetTheme();
                                                                                                                                                                                widgetTheme4.setHeaderColor("#a41f4c");
                                                                                                                                                                                widgetTheme4.setHeaderAlpha(81);
                                                                                                                                                                                widgetTheme4.setContentColor("#0251a0");
                                                                                                                                                                                widgetTheme4.setContentAlpha(81);
                                                                                                                                                                                widgetTheme4.setIconColor("#dfb406");
                                                                                                                                                                                widgetTheme4.setBottomShortCutColor("#dfb406");
                                                                                                                                                                                widgetTheme4.setMiddleTextColor("#ffffff");
                                                                                                                                                                                widgetTheme4.setTimeColor("#dfb406");
                                                                                                                                                                                widgetTheme4.setThemeName("巴萨红蓝");
                                                                                                                                                                                arrayList.add(widgetTheme4);
                                                                                                                                                                                WidgetTheme widgetTheme5 = new WidgetTheme();
                                                                                                                                                                                widgetTheme5.setHeaderColor("#552583");
                                                                                                                                                                                widgetTheme5.setHeaderAlpha(81);
                                                                                                                                                                                widgetTheme5.setContentColor("#2f2f2f");
                                                                                                                                                                                widgetTheme5.setContentAlpha(81);
                                                                                                                                                                                widgetTheme5.setIconColor("#fdb927");
                                                                                                                                                                                widgetTheme5.setBottomShortCutColor("#fdb927");
                                                                                                                                                                                widgetTheme5.setMiddleTextColor("#ffffff");
                                                                                                                                                                                widgetTheme5.setTimeColor("#fdb927");
                                                                                                                                                                                widgetTheme5.setThemeName("紫金湖人");
                                                                                                                                                                                arrayList.add(widgetTheme5);
                                                                                                                                                                                WidgetTheme widgetTheme6 = new WidgetTheme();
                                                                                                                                                                                widgetTheme6.setHeaderColor("#1966b6");
                                                                                                                                                                                widgetTheme6.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme6.setContentColor("#ffffff");
                                                                                                                                                                                widgetTheme6.setContentAlpha(75);
                                                                                                                                                                                widgetTheme6.setIconColor("#fbc115");
                                                                                                                                                                                widgetTheme6.setBottomShortCutColor("#1966b6");
                                                                                                                                                                                widgetTheme6.setMiddleTextColor("#2f2f2f");
                                                                                                                                                                                widgetTheme6.setTimeColor("#1966b6");
                                                                                                                                                                                widgetTheme6.setThemeName("金州勇士");
                                                                                                                                                                                arrayList.add(widgetTheme6);
                                                                                                                                                                                WidgetTheme widgetTheme7 = new WidgetTheme();
                                                                                                                                                                                widgetTheme7.setHeaderColor("#fb7299");
                                                                                                                                                                                widgetTheme7.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme7.setContentColor("#2f2f2f");
                                                                                                                                                                                widgetTheme7.setContentAlpha(75);
                                                                                                                                                                                widgetTheme7.setIconColor("#ffffff");
                                                                                                                                                                                widgetTheme7.setBottomShortCutColor("#fb7299");
                                                                                                                                                                                widgetTheme7.setMiddleTextColor("#ffffff");
                                                                                                                                                                                widgetTheme7.setTimeColor("#fb7299");
                                                                                                                                                                                widgetTheme7.setThemeName("哔哩粉");
                                                                                                                                                                                arrayList.add(widgetTheme7);
                                                                                                                                                                                WidgetTheme widgetTheme8 = new WidgetTheme();
                                                                                                                                                                                widgetTheme8.setHeaderColor("#2196f3");
                                                                                                                                                                                widgetTheme8.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme8.setContentColor("#ffffff");
                                                                                                                                                                                widgetTheme8.setContentAlpha(75);
                                                                                                                                                                                widgetTheme8.setIconColor("#ffffff");
                                                                                                                                                                                widgetTheme8.setBottomShortCutColor("#2196f3");
                                                                                                                                                                                widgetTheme8.setMiddleTextColor("#2f2f2f");
                                                                                                                                                                                widgetTheme8.setTimeColor("#2196f3");
                                                                                                                                                                                widgetTheme8.setThemeName("知乎蓝");
                                                                                                                                                                                arrayList.add(widgetTheme8);
                                                                                                                                                                                WidgetTheme widgetTheme9 = new WidgetTheme();
                                                                                                                                                                                widgetTheme9.setHeaderColor("#0f9d58");
                                                                                                                                                                                widgetTheme9.setHeaderAlpha(75);
                                                                                                                                                                                widgetTheme9.setContentColor("#ffffff");
                                                                                                                                                                                widgetTheme9.setContentAlpha(75);
                                                                                                                                                                                widgetTheme9.setIconColor("#ffffff");
                                                                                                                                                                                widgetTheme9.setBottomShortCutColor("#0f9d58");
                                                                                                                                                                                widgetTheme9.setMiddleTextColor("#2f2f2f");
                                                                                                                                                                                widgetTheme9.setTimeColor("#0f9d58");
                                                                                                                                                                                widgetTheme9.setThemeName("酷安绿");
                                                                                                                                                                                arrayList.add(widgetTheme9);
                                                                                                                                                                                // Each preset becomes its own inflated
                                                                                                                                                                                // item_widget_theme view, appended to the theme
                                                                                                                                                                                // container in list order. The item reuses the ids
                                                                                                                                                                                // iv_header_bg, iv_content_bg and iv_refresh, but
                                                                                                                                                                                // they are found with findViewById on the item view,
                                                                                                                                                                                // so they resolve within that item and never to the
                                                                                                                                                                                // preview's views of the same names.
                                                                                                                                                                                Iterator it = arrayList.iterator();
                                                                                                                                                                                while (it.hasNext()) {

                                                                                                                                                                                    WidgetTheme widgetTheme10 = (WidgetTheme) it.next();
                                                                                                                                                                                    // Inflated with a null parent and then added with
                                                                                                                                                                                    // addView, so the item gets the container's default
                                                                                                                                                                                    // layout params rather than the layout_ values
                                                                                                                                                                                    // written on the item layout's root.
                                                                                                                                                                                    View themeItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_widget_theme, (ViewGroup) null, false);
                                                                                                                                                                                    ((LinearLayout) this.binding.vipTipsRightIcon).addView(themeItemView);
                                                                                                                                                                                    ImageView themeHeaderBg = (ImageView) themeItemView.findViewById(R.id.iv_header_bg);
                                                                                                                                                                                    ImageView themeContentBg = (ImageView) themeItemView.findViewById(R.id.iv_content_bg);
                                                                                                                                                                                    ImageView themeRefreshIcon = (ImageView) themeItemView.findViewById(R.id.iv_refresh);
                                                                                                                                                                                    // Header and content backgrounds take the preset's
                                                                                                                                                                                    // percentage alphas, e.g. 75 becomes image alpha 191
                                                                                                                                                                                    // in each.
                                                                                                                                                                                    applyAlphaAndColor(themeHeaderBg, widgetTheme10.getHeaderAlpha(), widgetTheme10.getHeaderColor());
                                                                                                                                                                                    applyAlphaAndColor(themeContentBg, widgetTheme10.getContentAlpha(), widgetTheme10.getContentColor());
                                                                                                                                                                                    // The refresh icon is tinted with the preset's icon
                                                                                                                                                                                    // colour at 100 percent, which applyAlphaAndColor
                                                                                                                                                                                    // maps to the full image alpha of 255.
                                                                                                                                                                                    applyAlphaAndColor(themeRefreshIcon, 100, widgetTheme10.getIconColor());
                                                                                                                                                                                    TextView themeNameText = (TextView) themeItemView.findViewById(R.id.tv_theme_name);
                                                                                                                                                                                    // The name text uses the preset's middle text
                                                                                                                                                                                    // colour. Color.parseColor throws
                                                                                                                                                                                    // IllegalArgumentException for a string it cannot
                                                                                                                                                                                    // parse, so every colour field used here has to be a
                                                                                                                                                                                    // # hex string of six or eight digits.
                                                                                                                                                                                    themeNameText.setTextColor(Color.parseColor(widgetTheme10.getMiddleTextColor()));
                                                                                                                                                                                    themeNameText.setText(widgetTheme10.getThemeName());
                                                                                                                                                                                    // Each item view gets its own ItemClickDispatcher
                                                                                                                                                                                    // carrying this fragment, that item's preset and the
                                                                                                                                                                                    // integer 11, so every listener holds the preset it
                                                                                                                                                                                    // was created for.
                                                                                                                                                                                    themeItemView.setOnClickListener(new ItemClickDispatcher(this, widgetTheme10, 11));

                                                                                                                                                                                }

                                                                                                                                                                                // Returned only on the path where every required
                                                                                                                                                                                // view was found; any missing view ends the method
                                                                                                                                                                                // in one of the two throws instead.
                                                                                                                                                                                return this.binding.rootLayout;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Reached when one of the widget preview's children
                                                                                                                                                // is missing; childId holds the id that failed, and
                                                                                                                                                // its resource name goes into the message.
                                                                                                                                                String resourceName = widgetView.getResources().getResourceName(childId);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup directly under the root failed; i holds the id of the first
        // missing view, whose resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Used both by the preview refreshers and by the theme strip. i is a percentage from 0 to 100
     * and str a colour string in the form Color.parseColor accepts.
     */
    public static void applyAlphaAndColor(ImageView imageView, int i, String str) {
        // The alpha is computed in int arithmetic: 75 gives 75 * 255 = 19125, divided by 100 to
        // 191 with the fraction dropped, so Math.floor already receives a whole number. 100 maps
        // to 255 and 0 maps to 0.
        imageView.setImageAlpha((int) Math.floor((i * 255) / 100));
        // setColorFilter with a single colour tints the image in SRC_ATOP mode, so the drawable
        // keeps its own shape and transparency and only takes on the colour.
        imageView.setColorFilter(Color.parseColor(str));
    }

    /**
     * Rebuilds matterList from two queries and sets a new WidgetMatterListAdapter on the preview
     * ListView reached through timeBText. It is called from onCreateView, refreshFontScale,
     * refreshMiddleTextColor and refreshMatterRV, so font and text colour changes reach the
     * preview through a full rebuild of the list.
     */
    public void refreshMatterList() {
        // Not-done plans come first. The list returned by the DAO is sorted and then extended in
        // place, so it has to be mutable, or Collections.sort or addAll throws
        // UnsupportedOperationException.
        matterList = matterDao.getAllUnDonePlan();
        Collections.sort(matterList, new ListOrderComparator(16));

        // When the setting is true, done plans are appended after all not-done ones: with 3 open
        // and 2 done plans the list has 5 entries, the open ones at indexes 0 to 2. When it is
        // false, only the 3 open plans remain. The same key backs the switch wired in
        // onCreateView.
        boolean isShowDoneEventInListWidget = StudyRoomHelper.getBooleanSetting("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", true);
        if (isShowDoneEventInListWidget) {
            List list = matterDao.getAllDonePlan();
            // 已完成，排序
            Collections.sort(list, new ListOrderComparator(17));
            // The done plans come from a separate query and are sorted on their own before being
            // added, so sorting never mixes them with the not-done plans.
            matterList.addAll(list);
        }
        // A new adapter is created on every call instead of updating an existing one; it is handed
        // the fragment itself, and setAdapter replaces whatever adapter the ListView held before.
        WidgetMatterListAdapter widgetMatterListAdapter = new WidgetMatterListAdapter(this);
        ((ListView) ((SharedViewHolder) binding.timeBText).g).setAdapter(widgetMatterListAdapter);
    }

    /**
     * Rebuilds the expandable RecyclerView from scratch. z sets the starting expanded state of
     * both sections, but buildMatterExpandBean collapses any section that has no items regardless
     * of z. onCreateView passes false and refreshMatterRV passes true.
     */
    public void refreshExpandableList(boolean z) {
        // 准备数据源
        expandableItems.clear();
        // 第一个部分：预期日事项
        MatterExpandBean matterExpandBean = buildMatterExpandBean(false, z);
        // The not-done section is added first and the done section second, so the not-done section
        // always appears above the done one.
        expandableItems.add(matterExpandBean);
        // 第二个部分：已完成日事项
        MatterExpandBean doneMatterExpandBean = buildMatterExpandBean(true, z);
        expandableItems.add(doneMatterExpandBean);


        // 创建适配器并关联数据源
        ExpandableMatterAdapter adapter = new ExpandableMatterAdapter();
        // The drag callback object is constructed with 29 and given a new, empty SparseArray as
        // its target, so nothing recorded in it survives from one rebuild to the next.
        TencentEntry dragListener = new TencentEntry(29);
        dragListener.target = new SparseArray<>();
        adapter.dragCallback = dragListener;

        // adapter.items is assigned the same list object as expandableItems, not a copy, so the
        // child rows inserted below show up in the adapter as well. The ArrayMap is filled in a
        // first pass and the list changed only in a second pass, because inserting while the
        // for-each loop is still iterating expandableItems would throw
        // ConcurrentModificationException.
        if (expandableItems != null) {
            adapter.items = expandableItems;
            // collect the children of every expanded parent, then insert them right after it
            SimpleArrayMap childrenByParent = new ArrayMap();
            // Only ExpandableItem entries that report isExpanded and have at least one child are
            // collected; collapsed or childless sections contribute nothing, so with no expanded
            // section the list stays at its two section entries.
            for (Object item : expandableItems) {
                if (item instanceof ExpandableItem) {
                    ExpandableItem parentItem = (ExpandableItem) item;
                    if (parentItem.isExpanded()) {
                        List childItemList = parentItem.getChildItemList();
                        if (childItemList != null && !childItemList.isEmpty()) {
                            childrenByParent.put(item, childItemList);
                        }
                    }
                }
            }
            // SimpleArrayMap keeps keys ordered by hash code, so keyAt does not follow insertion
            // order and the done section may be handled first. Recomputing indexOf for every
            // parent gives the same result either way.
            int parentCount = childrenByParent.size();
            if (parentCount != 0) {
                for (int index = 0; index < parentCount; index++) {
                    Object parent = childrenByParent.keyAt(index);
                    List children = (List) childrenByParent.valueAt(index);
                    // Example: sections U and D with 3 and 2 children. U's children go in at index
                    // 1, giving U,u1,u2,u3,D; D is then found at 4 and its children go in at 5,
                    // seven rows in all. Handling D first gives U,D,d1,d2, then U's children at 1,
                    // the same seven rows.
                    expandableItems.addAll(expandableItems.indexOf(parent) + 1, children);
                }
            }
            // recyclerViews is given a new, empty list on every rebuild, after the item list has
            // reached its final shape.
            adapter.recyclerViews = new ArrayList<>();
        }

        // The expand listener is a KindListener built with 5. setAdapter then swaps in the new
        // adapter, so expansion state comes only from z and the per-section empty check, never
        // from the previous adapter.
        adapter.expandListener = new KindListener(5);
        // 设置Recycler View的适配器
        ((RecyclerView) binding.dateLockMinuteText).setAdapter(adapter);
    }

    /**
     * Queries plans of one status, sorts them, and wraps them in a section bean. isDone picks the
     * done or the not-done query, and mIsExpanded becomes the bean's mExpanded. Example:
     * refreshMatterRV passes true, but with zero done plans the done section still comes back
     * collapsed.
     */
    public MatterExpandBean buildMatterExpandBean(boolean isDone, boolean mIsExpanded) {

        ArrayList matterList;

        if (isDone) {
            // The DAO result is cast to ArrayList, so the query has to return an ArrayList, or a
            // ClassCastException is thrown here; the list is then sorted in place.
            matterList = (ArrayList) matterDao.getAllDonePlan();
            Collections.sort(matterList, new ListOrderComparator(16));
        } else {
            matterList = (ArrayList) matterDao.getAllUnDonePlan();
            Collections.sort(matterList, new ListOrderComparator(17));
        }
        // The bean receives the sorted list itself, and mExpanded is written directly as a field
        // afterwards, so the empty-list check below can still override it.
        MatterExpandBean matterExpandBean = new MatterExpandBean();
        matterExpandBean.setMatterList(matterList);
        matterExpandBean.mExpanded = mIsExpanded;
        if (matterList.size() == 0) {
            // 数据为空的时候自动关闭
            matterExpandBean.mExpanded = false;
        }
        // The returned bean always carries a list, possibly empty, and an expanded flag that is
        // false whenever that list is empty.
        return matterExpandBean;
    }

    /**
     * One dispatcher for every view given this fragment as its listener, matched on view.getId()
     * in an if-else chain, so at most one branch runs per click and ids with no branch do nothing.
     * Several branches accept both a settings row and its colour circle, so either of the two
     * opens the same picker.
     */
    @Override
    public void onClick(View view) {
        // Only the clicked view's id is used; the view object itself is not inspected further.
        int id2 = view.getId();
        // The ll_more_settings row, wired at the top of onCreateView, toggles the ExpandableLayout
        // held in refreshLayout between expanded and collapsed.
        if (id2 == R.id.ll_more_settings) {
            ((ExpandableLayout) binding.refreshLayout).toggle();
        } else if (id2 == R.id.ll_add_matter) {
            // Opens AddMatterDialog with a null second argument and true. This branch reloads
            // nothing itself; the lists here are rebuilt only by the refresh methods, such as
            // refreshMatterRV when a MatterRefreshEvent is delivered.
            new AddMatterDialog(getActivity(), null, true).show();
        } else if (id2 == R.id.ll_tips || id2 == R.id.ll_widget_add_tips) {
            // The tip rows open PageActivity with a bundle whose PAGE_STR_ID string differs per
            // row: widgetAddForPlan here, widgetSpaceForPlan in the ll_widget_space_tips branch.
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "widgetAddForPlan");
            StudyRoomHelper.startActivityWithBundle(getActivity(), PageActivity.class, bundle);
        } else if (id2 == R.id.iv_close_tips) {
            // false is stored before hiding the view, so the choice outlasts this screen:
            // onCreateView reads this key and keeps the tip hidden on later visits. The long toast
            // tells the user where the tip can be found again.
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_LIST_ADD_TIPS_IS_SHOW", Boolean.FALSE);
            ((LinearLayout) this.binding.recommendVipLayout).setVisibility(View.GONE);
            StudyRoomHelper.showLongToast(getActivity(), "已隐藏，可在页面底部《常见问题》再次查看");
        } else if (id2 == R.id.ll_widget_space_tips) {
            // 小组件壁纸问题
            Bundle bundle2 = TextHelper.createStringBundle("PAGE_STR_ID", "widgetSpaceForPlan");
            // Same PageActivity launch as the add-widget tip, with a different PAGE_STR_ID value.
            StudyRoomHelper.startActivityWithBundle(getActivity(), PageActivity.class, bundle2);
        } else if (id2 == R.id.ll_widget_unable_update_tips) {
            // 小组件无法更新
            StudyRoomHelper.startActivityWithBundle(getActivity(), SettingTipsActivity.class, null);
        } else if (id2 == R.id.ll_permission) {
            // Runs the permission check again on demand; while the permission is still missing
            // this opens the PermissionTipsDialog once more.
            checkWallpaperPermission();
        } else if (id2 == R.id.ll_widget_header
                || id2 == R.id.ll_select_header_bg
                || id2 == R.id.color_view_header) {
            // 标题栏背景
            String imageColor = StudyRoomHelper.getStringSetting("WIDGET_MATTER_HEADER_COLOR", "#ffffff");
            // Opens the colour picker seeded with the stored header colour, default #ffffff, and
            // tagged with dialog id 101. The pick is not read in this branch; onColorSelected
            // saves a colour for id 101 under the header colour key, so this id and the case there
            // must stay in step.
            ColorPickerDialog.Builder colorPickRequest = ColorPickerDialog.newBuilder();
            colorPickRequest.setDialogId(101);
            colorPickRequest.setColor(Color.parseColor(imageColor));
            colorPickRequest.show(getActivity());
        } else if (id2 == R.id.iv_minus_header_alpha) {
            // Steps the header alpha down by one, clamped at 0: progress 0 gives -1, which is
            // raised back to 0, so the stored value stays within 0 to 100.
            int progress = ((AppCompatSeekBar) binding.midnightModeTipsText).getProgress() - 1;
            if (progress < 0) {
                progress = 0;
            }
            ((AppCompatSeekBar) binding.midnightModeTipsText).setProgress(progress);
            binding.dateLockLabelText.setText(progress + "");
            // The new value goes into the seek bar, the label and the setting first;
            // refreshHeaderStyle then reads the setting back and applies it to the preview and to
            // all widgets.
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_HEADER_ALPHA", progress);
            refreshHeaderStyle();
        } else if (id2 == R.id.iv_add_header_alpha) {
            // Steps up by one, clamped at 100: progress 100 gives 101, which is held at 100.
            int progress2 = ((AppCompatSeekBar) binding.midnightModeTipsText).getProgress() + 1;
            if (progress2 > 100) {
                progress2 = 100;
            }
            ((AppCompatSeekBar) binding.midnightModeTipsText).setProgress(progress2);
            binding.dateLockLabelText.setText(progress2 + "");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_HEADER_ALPHA", progress2);
            refreshHeaderStyle();
        } else if (id2 == R.id.iv_minus_font_size) {
            // Font scale uses a narrower range than the alphas: steps of one, clamped to 6 at the
            // bottom and 13 at the top. For example, 6 minus one gives 5, which is raised back to
            // 6. The default read in refreshFontScale, 10, lies inside this range.
            int progress3 = ((AppCompatSeekBar) binding.lockMinuteText).getProgress() - 1;
            if (progress3 < 6) {
                progress3 = 6;
            }
            ((AppCompatSeekBar) binding.lockMinuteText).setProgress(progress3);
            binding.dateLockHourUnitText.setText(progress3 + "");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_FONT_SCALE", progress3);
            refreshFontScale();
        } else if (id2 == R.id.iv_add_font_size) {
            // Example: 13 plus one gives 14, which is held at 13.
            int progress4 = ((AppCompatSeekBar) binding.lockMinuteText).getProgress() + 1;
            if (progress4 > 13) {
                progress4 = 13;
            }
            ((AppCompatSeekBar) binding.lockMinuteText).setProgress(progress4);
            binding.dateLockHourUnitText.setText(progress4 + "");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_FONT_SCALE", progress4);
            // After saving, refreshFontScale also rebuilds the preview list, so every step of this
            // button recreates the list adapter.
            refreshFontScale();
        } else if (id2 == R.id.ll_select_content_bg || id2 == R.id.color_view_content) {
            // Content colour picker, seeded with the stored content colour and tagged 102; case
            // 102 in onColorSelected saves the result under WIDGET_MATTER_CONTENT_COLOR and calls
            // refreshContentStyle.
            String contentImageColor = StudyRoomHelper.getStringSetting("WIDGET_MATTER_CONTENT_COLOR", "#ffffff");
            ColorPickerDialog.Builder colorPickRequest2 = ColorPickerDialog.newBuilder();
            colorPickRequest2.setDialogId(102);
            colorPickRequest2.setColor(Color.parseColor(contentImageColor));
            colorPickRequest2.show(getActivity());
        } else if (id2 == R.id.iv_minus_content_alpha) {
            // Same minus step with a floor of 0 as the header alpha, applied to the content seek
            // bar held in forbidQuitText, the label held in dateLockHourText and the content alpha
            // key.
            int progress5 = ((AppCompatSeekBar) binding.forbidQuitText).getProgress() - 1;
            if (progress5 < 0) {
                progress5 = 0;
            }
            ((AppCompatSeekBar) binding.forbidQuitText).setProgress(progress5);
            binding.dateLockHourText.setText(progress5 + "");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_ALPHA", progress5);
            refreshContentStyle();
        } else if (id2 == R.id.iv_add_content_alpha) {
            // Content alpha plus one, held at 100: progress 100 stays 100.
            int progress6 = ((AppCompatSeekBar) binding.forbidQuitText).getProgress() + 1;
            if (progress6 > 100) {
                progress6 = 100;
            }
            ((AppCompatSeekBar) binding.forbidQuitText).setProgress(progress6);
            binding.dateLockHourText.setText(progress6 + "");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_ALPHA", progress6);
            refreshContentStyle();
        } else if (id2 == R.id.color_view_icon
                || id2 == R.id.ll_icon_color
                || id2 == R.id.tv_collection_name
                || id2 == R.id.iv_select_collection
                || id2 == R.id.iv_add
                || id2 == R.id.iv_refresh
                || id2 == R.id.iv_enter_app) {
            // 图标颜色
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            // Seven ids lead here, so any registered view with one of them, including ids also
            // used in the preview, opens the icon colour popup. The popup is anchored at the icon
            // colour circle held in closeEditTimeTipsIcon, shows a shadow behind it and has drag
            // disabled.
            builder.hasShadowBg(true);
            builder.atView((ColorCircleView) this.binding.closeEditTimeTipsIcon);
            builder.enableDrag(Boolean.FALSE);
            // The popup is given the setting key WIDGET_MATTER_ICON_COLOR, the same key
            // refreshIconColor reads and case 103 in onColorSelected writes.
            BasePopupView planNameColorPopup = new WidgetPlanIconColorPopup(getActivity(), "WIDGET_MATTER_ICON_COLOR");
            builder.asCustom(planNameColorPopup);
            // dismissWith receives a DisplayActionRunnable built with this fragment and 1, while
            // the text colour branch below passes 0; show is called only after the builder options
            // and this runnable are in place.
            planNameColorPopup.dismissWith(new DisplayActionRunnable(this, 1));
            planNameColorPopup.show();
        } else if (id2 == R.id.color_view_middle_text || id2 == R.id.ll_text_middle_color) {
            // 文字颜色
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.hasShadowBg(true);
            builder.atView((ColorCircleView) this.binding.permissionTipsLayout);
            builder.enableDrag(Boolean.FALSE);
            // Text colour popup, anchored at the circle held in permissionTipsLayout and given
            // WIDGET_MATTER_MIDDLE_TEXT_COLOR, the key refreshMiddleTextColor reads.
            BasePopupView planNameColorPopup = new WidgetPlanMiddleTextColorPopup(getActivity(), "WIDGET_MATTER_MIDDLE_TEXT_COLOR");
            builder.asCustom(planNameColorPopup);
            planNameColorPopup.dismissWith(new DisplayActionRunnable(this, 0));
            planNameColorPopup.show();
        } else if (id2 == R.id.ll_permission_auto_start) {
            // true is stored first, so onCreateView hides the auto-start tip from now on; then a
            // long toast is shown and SettingTipsActivity opens, the same screen the
            // ll_widget_unable_update_tips branch opens.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TIPS_WIDGET_MATTER_AUTO_START", Boolean.TRUE);
            StudyRoomHelper.showLongToast(getActivity(), "同样可在右边页面【横幅】的最底部【常见问题】(小部件点击没反应/数据不更新？)点击进入");
            StudyRoomHelper.startActivityWithBundle(getActivity(), SettingTipsActivity.class, null);
        }

    }

    /**
     * Reads the stored header colour and alpha, defaults #ffffff and 75, and applies them to the
     * preview image reached through timeBText, the header colour circle held in pieFrame, the
     * label held in dateLockLabelText and the seek bar. Called from onCreateView, both header
     * alpha buttons and case 101 in onColorSelected.
     */
    public void refreshHeaderStyle() {
        String headerColor = StudyRoomHelper.getStringSetting("WIDGET_MATTER_HEADER_COLOR", "#ffffff");
        int imageAlpha = StudyRoomHelper.getIntSetting("WIDGET_MATTER_HEADER_ALPHA", 75);
        // With the default alpha of 75 the preview image gets image alpha 191.
        applyAlphaAndColor((ImageView) ((SharedViewHolder) this.binding.timeBText).c, imageAlpha, headerColor);
        ((ColorCircleView) binding.pieFrame).setSolidColorStr(headerColor);
        TextHelper.setTextWithPrefix(imageAlpha, binding.dateLockLabelText, "");
        ((AppCompatSeekBar) binding.midnightModeTipsText).setProgress(imageAlpha);
        // setProgress above calls the seek bar's change listener, with fromUser false, whenever
        // the value actually changes; all placed widgets are then asked to update with the new
        // header style.
        WidgetHelper.notifyAllWidgets(getActivity());
    }

    /**
     * Same steps as refreshHeaderStyle for the content area: colour and alpha, defaults #ffffff
     * and 75, go to the preview image reached through timeBText, the circle held in
     * expandableLayout, the label held in dateLockHourText and the seek bar held in
     * forbidQuitText.
     */
    public void refreshContentStyle() {
        String stringSetting2 = StudyRoomHelper.getStringSetting("WIDGET_MATTER_CONTENT_COLOR", "#ffffff");
        int imageAlpha2 = StudyRoomHelper.getIntSetting("WIDGET_MATTER_CONTENT_ALPHA", 75);
        applyAlphaAndColor((ImageView) ((SharedViewHolder) this.binding.timeBText).a, imageAlpha2, stringSetting2);
        ((ColorCircleView) binding.expandableLayout).setSolidColorStr(stringSetting2);
        TextHelper.setTextWithPrefix(imageAlpha2, binding.dateLockHourText, "");
        ((AppCompatSeekBar) binding.forbidQuitText).setProgress(imageAlpha2);
        WidgetHelper.notifyAllWidgets(getActivity());
    }

    /**
     * Pushes the stored font scale into its label and seek bar, then rebuilds the preview list
     * with refreshMatterList before asking all widgets to update.
     */
    public void refreshFontScale() {

        // Default 10, inside the 6 to 13 range the onClick buttons keep; a value saved outside
        // that range is shown as it is.
        int fontScale = StudyRoomHelper.getIntSetting("WIDGET_MATTER_FONT_SCALE", 10);
        TextHelper.setTextWithPrefix(fontScale, binding.dateLockHourUnitText, "");
        ((AppCompatSeekBar) binding.lockMinuteText).setProgress(fontScale);
        refreshMatterList();
        WidgetHelper.notifyAllWidgets(getActivity());

    }

    /**
     * Applies the stored icon colour, default #757575, to three preview images reached through
     * timeBText and to the circle held in closeEditTimeTipsIcon, then asks all widgets to update.
     * Also reached from case 103 in onColorSelected.
     */
    public void refreshIconColor() {

        String iconColor = StudyRoomHelper.getStringSetting("WIDGET_MATTER_ICON_COLOR", "#757575");
        // Icons are always drawn at 100 percent, which applyAlphaAndColor turns into image alpha
        // 255.
        applyAlphaAndColor((ImageView) ((SharedViewHolder) this.binding.timeBText).d, 100, iconColor);
        applyAlphaAndColor((ImageView) ((SharedViewHolder) this.binding.timeBText).e, 100, iconColor);
        applyAlphaAndColor((ImageView) ((SharedViewHolder) this.binding.timeBText).b, 100, iconColor);
        ((ColorCircleView) binding.closeEditTimeTipsIcon).setSolidColorStr(iconColor);
        WidgetHelper.notifyAllWidgets(getActivity());

    }


    /**
     * Called for each posted MatterRefreshEvent; EventBus's MAIN mode delivers it on the main
     * thread, which the view updates below need. It dereferences binding, so the view has to exist
     * when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMatterRV(MatterRefreshEvent event) {
        // Passing true opens both sections, except a section with no plans, which
        // buildMatterExpandBean keeps collapsed.
        refreshExpandableList(true);
        refreshMatterList();
        // getContext is used here where the other refresh methods pass getActivity; while the
        // fragment is attached both give the host's context.
        WidgetHelper.notifyAllWidgets(getContext());
    }

    /**
     * Rebuilds the preview list and sets the circle held in permissionTipsLayout to the stored
     * text colour, default #757575. Apart from that circle, the only preview change made here is
     * the list rebuild from refreshMatterList.
     */
    public void refreshMiddleTextColor() {

        String planMiddleTextColor = StudyRoomHelper.getStringSetting("WIDGET_MATTER_MIDDLE_TEXT_COLOR", "#757575");
        refreshMatterList();
        ((ColorCircleView) binding.permissionTipsLayout).setSolidColorStr(planMiddleTextColor);
        WidgetHelper.notifyAllWidgets(getActivity());

    }


    /**
     * Chooses between showing the wallpaper and asking for access. The check uses XXPermissions
     * with the read-media-images permission from PermissionLists; called from onCreateView and
     * from the ll_permission branch of onClick.
     */
    public void checkWallpaperPermission() {
        boolean permission = XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getReadMediaImagesPermission());

        if (permission) {
            loadWallpaperPreview();
            // With the permission granted, the wallpaper is loaded first and the view held in
            // forbidQuitLayout is then hidden.
            binding.forbidQuitLayout.setVisibility(View.GONE);
        } else {
            // Without the permission, a PermissionTipsDialog styled with AppBottomSheetDialogTheme
            // explains that the wallpaper preview needs storage access; a
            // PermissionTipsDismissListener built with this fragment, the dialog and 3 is attached
            // before the dialog is shown.
            PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(getActivity(), R.style.AppBottomSheetDialogTheme, "开启桌面壁纸预览，需要访问存储权限");
            permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 3));
            permissionTipsDialog.show();
        }


    }


    /**
     * Reads the current wallpaper through WallpaperManager and sets it on the image view held in
     * vipTipsText. A null drawable clears that image view.
     */
    public void loadWallpaperPreview() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
            Drawable drawable = wallpaperManager.getDrawable();
            ((ImageView) binding.vipTipsText).setImageDrawable(drawable);
        } catch (Exception e) {
            // Any exception, such as a SecurityException when access to the wallpaper is refused,
            // is caught, printed and reported with a toast, and the image view keeps whatever it
            // showed before.
            e.printStackTrace();
            CommonUtils.showToast("载入壁纸失败");
        }
    }


    /**
     * Saves a colour picked in a dialog and refreshes the matching part of the preview; the dialog
     * id chooses the setting key and refresh method, and any id other than 101, 102 or 103 is
     * ignored. Delivered on the main thread, and it dereferences binding through the refresh
     * methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColorSelected(ColorSelectedEvent event) {
        int dialogId = event.getDialogId();

        // toHexString treats the int as unsigned: opaque white, -1, gives ffffffff and is stored
        // as #ffffffff. Any opaque colour yields eight digits in AARRGGBB order, which
        // Color.parseColor reads back in the refresh methods.
        String hexColor = "#" + Integer.toHexString(event.getColor());

        switch (dialogId) {
            case 101:
                // Case 101 matches the dialog id set by the header picker in onClick; the value is
                // saved before refreshHeaderStyle reads it back.
                StudyRoomHelper.putSettingValue("WIDGET_MATTER_HEADER_COLOR", hexColor);
                refreshHeaderStyle();
                break;
            case 102:
                // Case 102 matches the content picker's dialog id in onClick.
                StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_COLOR", hexColor);
                refreshContentStyle();
                break;
            case 103:
                // Case 103 writes the same key that the icon colour popup in onClick is given, and
                // refreshIconColor then applies it to the preview.
                StudyRoomHelper.putSettingValue("WIDGET_MATTER_ICON_COLOR", hexColor);
                refreshIconColor();
                break;
        }

    }



}
