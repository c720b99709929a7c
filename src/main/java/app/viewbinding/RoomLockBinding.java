/*
 * Inflates the frag_room_lock layout and collects the views it needs into one object of public
 * final fields that screens can read without further lookups. The static inflate method finds each
 * child by id inside the inflated root. It stops at the first one that is absent and throws with
 * that id's resource name; otherwise it passes every view to the first constructor. Two more
 * constructors fill the same fields from differently typed widgets, so several fields are declared
 * as View or ViewGroup and their runtime class depends on which constructor built the object. No
 * field is reassigned after construction.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.github.mikephil.charting.charts.PieChart;
import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import com.zz.studyroom.R;
import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.view.SlidingSegmentedControl;
import com.zz.studyroom.view.SwipeRefreshLayoutForSeekbar;

import me.grantland.widget.AutofitTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Field types follow one rule: a field typed LinearLayout or TextView receives that type from all
 * three constructors. A field typed View, ViewGroup or Object receives a different widget class
 * from at least one constructor, so a caller that does not know which constructor built the object
 * must check the runtime class before casting it.
 */
public final class RoomLockBinding {
  /**
   * An ImageView when built through inflate or the first constructor; the other two constructors
   * store a LinearLayout here, and the same split holds for vipTipsCloseIcon and vipTipsRightIcon.
   */
  public final View vipTipsIcon;

  /**
   * ImageView from the first constructor, ColorCircleView from the second, EditText from the
   * third.
   */
  public final View closeEditTimeTipsIcon;

  public final View vipTipsCloseIcon;

  public final View vipTipsRightIcon;

  /**
   * Declared as ViewGroup because it receives a RelativeLayout from the first constructor and a
   * LinearLayout from the other two.
   */
  public final ViewGroup recommendVipLayout;

  /**
   * SwipeRefreshLayoutForSeekbar from the first constructor, ExpandableLayout from the second and
   * LinearLayout from the third, so only ViewGroup methods apply without a type check.
   */
  public final ViewGroup refreshLayout;

  public final View legendsLayout;

  /**
   * Holds a PieChart only when built through inflate or the first constructor; the second stores
   * an ImageView and the third a LinearLayout, so chart calls need a type check first.
   */
  public final View pieChart;

  /**
   * IndicatorSeekBar from the first constructor, ImageView from the second, LinearLayout from the
   * third.
   */
  public final View seekBar;

  public final View timeCText;

  public final View timingText;

  public final View toLockText;

  /**
   * SlidingSegmentedControl from the first and third constructors, ImageView from the second.
   */
  public final View segmentControl;

  public final View vipTipsText;

  /**
   * The inflated root in the first two constructors; the third sets it from its layout argument
   * instead.
   */
  public final LinearLayout rootLayout;

  /**
   * ExpandableLayout only through the first constructor; the other two supply a ColorCircleView.
   */
  public final View expandableLayout;

  public final View pieFrame;

  public final View permissionTipsLayout;

  public final LinearLayout editTimeTipsLayout;

  public final LinearLayout shareStatLayout;

  public final LinearLayout forbidQuitLayout;

  public final LinearLayout lockMinuteLayout;

  public final LinearLayout todayLayout;

  public final TextView dateLockHourText;

  public final TextView dateLockHourUnitText;

  public final TextView dateLockLabelText;

  /**
   * TextView from the first and third constructors, RecyclerView from the second.
   */
  public final View dateLockMinuteText;

  /**
   * The second constructor stores an AppCompatSeekBar here, as it does for lockMinuteText and
   * midnightModeTipsText; the others store a TextView.
   */
  public final View forbidQuitText;

  public final View lockMinuteText;

  public final View midnightModeTipsText;

  /**
   * SwitchButton from the second constructor, TextView from the other two.
   */
  public final View timeAText;

  /**
   * Typed Object because the second constructor stores a SharedViewHolder here. Code reading it cannot assume
   * it is a View.
   */
  public final Object timeBText;

  /**
   * Stores every argument in one field each, with tvTimeB going into the Object-typed timeBText.
   * Inflate calls this only after every lookup has returned non-null, so an object built through
   * that path has no null fields.
   */
  public RoomLockBinding(LinearLayout rootView, ExpandableLayout expandLayout, FrameLayout flPie,
      ImageView ivCloseEditTimeTips, ImageView ivVipTips, ImageView ivVipTipsToClose,
      ImageView ivVipTipsToRight, LinearLayout layoutEditTimeTips, RelativeLayout layoutPermissionTips,
      RelativeLayout layoutRecommendGetVip, SwipeRefreshLayoutForSeekbar layoutRefresh,
      LinearLayout layoutToShareStat, LinearLayout llForbidQuit, FlowLayout llLegends,
      LinearLayout llLockMinute, LinearLayout llToday, PieChart mpPieChart, IndicatorSeekBar seekbar,
      SlidingSegmentedControl segmentGroupMode, TextView tvDateLockHour, TextView tvDateLockHourUnit,
      TextView tvDateLockLabel, TextView tvDateLockMinute, TextView tvForbidQuit,
      TextView tvLockMinute, TextView tvMidnightModeTips, TextView tvTimeA, TextView tvTimeB,
      TextView tvTimeC, TextView tvTimeTiming, TextView tvToLock, TextView tvVipTips) {
    this.rootLayout = rootView;
    this.expandableLayout = expandLayout;
    this.pieFrame = flPie;
    this.closeEditTimeTipsIcon = ivCloseEditTimeTips;
    this.vipTipsIcon = ivVipTips;
    this.vipTipsCloseIcon = ivVipTipsToClose;
    this.vipTipsRightIcon = ivVipTipsToRight;
    this.editTimeTipsLayout = layoutEditTimeTips;
    this.permissionTipsLayout = layoutPermissionTips;
    this.recommendVipLayout = layoutRecommendGetVip;
    this.refreshLayout = layoutRefresh;
    this.shareStatLayout = layoutToShareStat;
    this.forbidQuitLayout = llForbidQuit;
    this.legendsLayout = llLegends;
    this.lockMinuteLayout = llLockMinute;
    this.todayLayout = llToday;
    this.pieChart = mpPieChart;
    this.seekBar = seekbar;
    this.segmentControl = segmentGroupMode;
    this.dateLockHourText = tvDateLockHour;
    this.dateLockHourUnitText = tvDateLockHourUnit;
    this.dateLockLabelText = tvDateLockLabel;
    this.dateLockMinuteText = tvDateLockMinute;
    this.forbidQuitText = tvForbidQuit;
    this.lockMinuteText = tvLockMinute;
    this.midnightModeTipsText = tvMidnightModeTips;
    this.timeAText = tvTimeA;
    this.timeBText = tvTimeB;
    this.timeCText = tvTimeC;
    this.timingText = tvTimeTiming;
    this.toLockText = tvToLock;
    this.vipTipsText = tvVipTips;
  }

  /**
   * Returns a binding whose fields point into a freshly inflated frag_room_lock tree. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException
   * before any lookup runs. A view that is present but of another class than its cast expects
   * raises ClassCastException instead of the missing-view exception below.
   */
  public static RoomLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching it, leaving attachment to the explicit addView below; with a null parent
    // the root gets no parent-derived layout params.
    View rootView = inflater.inflate(R.layout.frag_room_lock, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return so control
    // reaches the throw with id still set to the lookup that failed. Lookups run in a fixed order,
    // so when several views are missing only the first one in this sequence is reported.
    missingId: {
      id = R.id.expandLayout;
      // A null result from ViewFinder counts as a missing view; the cast runs before the check, so
      // a view found under this id with a different class fails with ClassCastException here.
      ExpandableLayout expandLayout = (ExpandableLayout) ViewFinder.findChildViewById(id, rootView);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fl_pie;
      FrameLayout flPie = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flPie == null) {
        break missingId;
      }

      id = R.id.iv_close_edit_time_tips;
      ImageView ivCloseEditTimeTips = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCloseEditTimeTips == null) {
        break missingId;
      }

      id = R.id.iv_vip_tips;
      ImageView ivVipTips = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivVipTips == null) {
        break missingId;
      }

      id = R.id.iv_vip_tips_to_close;
      ImageView ivVipTipsToClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivVipTipsToClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_tips_to_right;
      ImageView ivVipTipsToRight = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivVipTipsToRight == null) {
        break missingId;
      }

      id = R.id.layout_edit_time_tips;
      LinearLayout layoutEditTimeTips = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutEditTimeTips == null) {
        break missingId;
      }

      id = R.id.layout_permission_tips;
      RelativeLayout layoutPermissionTips = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutPermissionTips == null) {
        break missingId;
      }

      id = R.id.layout_recommend_get_vip;
      RelativeLayout layoutRecommendGetVip = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutRecommendGetVip == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayoutForSeekbar layoutRefresh =
          (SwipeRefreshLayoutForSeekbar) ViewFinder.findChildViewById(id, rootView);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_to_share_stat;
      LinearLayout layoutToShareStat = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutToShareStat == null) {
        break missingId;
      }

      id = R.id.ll_forbid_quit;
      LinearLayout llForbidQuit = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llForbidQuit == null) {
        break missingId;
      }

      id = R.id.ll_legends;
      FlowLayout llLegends = (FlowLayout) ViewFinder.findChildViewById(id, rootView);
      if (llLegends == null) {
        break missingId;
      }

      id = R.id.ll_lock_minute;
      LinearLayout llLockMinute = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llLockMinute == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.mp_pie_chart;
      PieChart mpPieChart = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (mpPieChart == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = (IndicatorSeekBar) ViewFinder.findChildViewById(id, rootView);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.segment_group_mode;
      SlidingSegmentedControl segmentGroupMode =
          (SlidingSegmentedControl) ViewFinder.findChildViewById(id, rootView);
      if (segmentGroupMode == null) {
        break missingId;
      }

      id = R.id.tv_date_lock_hour;
      TextView tvDateLockHour = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDateLockHour == null) {
        break missingId;
      }

      id = R.id.tv_date_lock_hour_unit;
      TextView tvDateLockHourUnit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDateLockHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_lock_label;
      TextView tvDateLockLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDateLockLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_lock_minute;
      TextView tvDateLockMinute = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDateLockMinute == null) {
        break missingId;
      }

      id = R.id.tv_forbid_quit;
      TextView tvForbidQuit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvForbidQuit == null) {
        break missingId;
      }

      id = R.id.tv_lock_minute;
      TextView tvLockMinute = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvLockMinute == null) {
        break missingId;
      }

      id = R.id.tv_midnight_mode_tips;
      TextView tvMidnightModeTips = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMidnightModeTips == null) {
        break missingId;
      }

      id = R.id.tv_time_a;
      TextView tvTimeA = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTimeA == null) {
        break missingId;
      }

      id = R.id.tv_time_b;
      TextView tvTimeB = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTimeB == null) {
        break missingId;
      }

      id = R.id.tv_time_c;
      TextView tvTimeC = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTimeC == null) {
        break missingId;
      }

      id = R.id.tv_time_timing;
      TextView tvTimeTiming = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTimeTiming == null) {
        break missingId;
      }

      id = R.id.tv_to_lock;
      TextView tvToLock = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvToLock == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvVipTips == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The root is cast to LinearLayout, so a
      // layout whose top element is another class fails here with ClassCastException.
      return new RoomLockBinding((LinearLayout) rootView, expandLayout, flPie, ivCloseEditTimeTips,
          ivVipTips, ivVipTipsToClose, ivVipTipsToRight, layoutEditTimeTips, layoutPermissionTips,
          layoutRecommendGetVip, layoutRefresh, layoutToShareStat, llForbidQuit, llLegends,
          llLockMinute, llToday, mpPieChart, seekbar, segmentGroupMode, tvDateLockHour,
          tvDateLockHourUnit, tvDateLockLabel, tvDateLockMinute, tvForbidQuit, tvLockMinute,
          tvMidnightModeTips, tvTimeA, tvTimeB, tvTimeC, tvTimeTiming, tvToLock, tvVipTips);
    }
    // Converts the last attempted id to its full resource name, of the form package:id/entry, for
    // example ending in :id/fl_pie when the fl_pie lookup fails, so the message names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // When attachToParent was true, the root has already been added to parent and stays attached
    // after this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills the same fields from a different widget set: ColorCircleViews, ImageViews, a
   * RecyclerView, AppCompatSeekBars and a SwitchButton go into fields whose names refer to other
   * widgets, and includedLayout goes into timeBText.
   */
  public RoomLockBinding(LinearLayout rootView, ColorCircleView colorCircleView,
      ColorCircleView colorCircleView1, ColorCircleView colorCircleView2,
      ColorCircleView colorCircleView3, ExpandableLayout expandLayout, ImageView imageView,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout layout,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, LinearLayout layout8,
      LinearLayout layout9, RecyclerView recyclerView, AppCompatSeekBar seekBar1,
      AppCompatSeekBar seekBar2, AppCompatSeekBar seekBar3, SwitchButton switchButton,
      TextView textView, TextView textView1, TextView textView2, SharedViewHolder includedLayout) {
    this.rootLayout = rootView;
    // Each ColorCircleView lands in a View-typed field, which is what lets these assignments
    // compile alongside the first constructor's ExpandableLayout, FrameLayout and ImageView
    // arguments.
    this.expandableLayout = colorCircleView;
    this.pieFrame = colorCircleView1;
    this.closeEditTimeTipsIcon = colorCircleView2;
    this.permissionTipsLayout = colorCircleView3;
    this.refreshLayout = expandLayout;
    this.legendsLayout = imageView;
    this.pieChart = imageView1;
    this.seekBar = imageView2;
    this.timeCText = imageView3;
    this.timingText = imageView4;
    this.toLockText = imageView5;
    this.segmentControl = imageView6;
    this.vipTipsText = imageView7;
    this.editTimeTipsLayout = layout;
    this.shareStatLayout = layout1;
    this.forbidQuitLayout = layout3;
    this.lockMinuteLayout = layout4;
    this.todayLayout = layout5;
    this.vipTipsIcon = layout6;
    this.vipTipsCloseIcon = layout7;
    this.vipTipsRightIcon = layout8;
    this.recommendVipLayout = layout9;
    this.dateLockMinuteText = recyclerView;
    this.forbidQuitText = seekBar1;
    this.lockMinuteText = seekBar2;
    this.midnightModeTipsText = seekBar3;
    this.timeAText = switchButton;
    this.dateLockHourText = textView;
    this.dateLockHourUnitText = textView1;
    this.dateLockLabelText = textView2;
    this.timeBText = includedLayout;
  }

  /**
   * Fills the fields from a third widget set made mostly of LinearLayouts and TextViews. An
   * EditText goes into pieFrame and another into closeEditTimeTipsIcon, a ProgressBar into
   * toLockText and an AutofitTextView into vipTipsText.
   */
  public RoomLockBinding(LinearLayout rootView, ColorCircleView colorCircleView, EditText editText,
      EditText editText1, RelativeLayout relativeLayout, LinearLayout layout, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5,
      LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9,
      LinearLayout layout10, LinearLayout layout11, LinearLayout layout12, LinearLayout layout13,
      LinearLayout layout14, LinearLayout layout15, ProgressBar progressBar,
      SlidingSegmentedControl segmentedControl, AutofitTextView autofitTextView, TextView textView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
    this.expandableLayout = colorCircleView;
    this.pieFrame = editText;
    this.closeEditTimeTipsIcon = editText1;
    this.permissionTipsLayout = relativeLayout;
    // rootLayout is set from the layout argument here, so it refers to that view rather than to
    // rootView.
    this.rootLayout = layout;
    this.editTimeTipsLayout = layout1;
    this.shareStatLayout = layout2;
    this.forbidQuitLayout = layout3;
    this.lockMinuteLayout = layout4;
    this.todayLayout = layout5;
    this.vipTipsIcon = layout6;
    this.vipTipsCloseIcon = layout7;
    this.vipTipsRightIcon = layout8;
    this.recommendVipLayout = layout9;
    this.refreshLayout = layout10;
    this.legendsLayout = layout11;
    this.pieChart = layout12;
    this.seekBar = layout13;
    this.timeCText = layout14;
    this.timingText = layout15;
    this.toLockText = progressBar;
    this.segmentControl = segmentedControl;
    this.vipTipsText = autofitTextView;
    this.dateLockHourText = textView;
    this.dateLockHourUnitText = textView1;
    this.dateLockLabelText = textView2;
    this.dateLockMinuteText = textView3;
    this.forbidQuitText = textView4;
    this.lockMinuteText = textView5;
    this.midnightModeTipsText = textView6;
    this.timeAText = textView7;
    // timeBText holds a TextView from this constructor and the first, so only objects built by the
    // second carry a SharedViewHolder in it.
    this.timeBText = textView8;
  }
}
