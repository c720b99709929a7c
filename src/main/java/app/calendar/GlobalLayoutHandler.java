/*
 * Runs one of twelve layout-time jobs on each global layout pass, picked by kind, with target cast
 * to the type that job expects; a mismatch throws ClassCastException. The jobs record a drag
 * view's position, place NavigationView inset scrims, jump the calendar pager, sync tab strips,
 * size and paint a wheel, keep cascading or standard popups tied to their anchor, resize a nested
 * list, move popups when the window's invisible height changes, and size a month view. Kinds 1, 6,
 * 7 and 10 stay registered and repeat on every pass. The other kinds unregister themselves after
 * running once, except that the month-view job stays registered while its decor view is null. Kind
 * 10 reads and writes SoftInputTracker's static fields, so every kind-10 listener shares one
 * last-seen height.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.WheelItemException;

import app.drawable.CommonWheelDrawable;
import app.drawable.HoloWheelDrawable;
import app.drawable.WheelDrawable;
import app.menu.CascadingPopup;
import app.menu.CascadingPopupInfo;
import app.menu.StandardPopup;
import app.monthview.MonthViewConfig;
import app.popupcore.PopupTask;
import app.popupcore.SoftInputListener;
import com.lxj.xpopup.enums.PopupStatus;
import app.popuputil.PopupMetrics;
import app.popuputil.SoftInputTracker;
import app.theme.ColorPalette;
import app.wheel.ScrollState;
import app.wheel.ThemeStyle;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.navigation.NavigationView;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.wx.wheelview.widget.WheelView;
import com.zz.studyroom.calendar.RVLinearLayout;
import com.zz.studyroom.fragment.CalendarFragment;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.utils.MonthViewCalendarUtil;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.DragView;

import java.util.Calendar;

/**
 * callback from ViewTreeObserver.OnGlobalLayoutListener
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The target is held as Object and cast in onGlobalLayout, so whoever creates the listener
     * must pair it with the kind that expects its type.
     */
    public final Object target;
    public final int kind;

    public GlobalLayoutHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                final DragView dragView = (DragView) target;
                // The view's laid-out left and top are stored once, and the listener then removes
                // itself so that later layouts do not overwrite them.
                dragView.realLeft = dragView.getLeft();
                dragView.realTop = dragView.getTop();
                dragView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            case 1:
                final NavigationView navigationView = (NavigationView) target;
                final int[] location = new int[2];
                navigationView.getLocationOnScreen(location);
                // A screen y of 0 means the view starts at the very top of the screen, under the
                // status bar.
                final boolean behindStatusBar = location[1] == 0;
                // The menu presenter (its behind-status-bar flag, header layout, menu view and
                // top inset) is private to NavigationView: the header count, the menu view (its
                // only child) and the root insets stand for them. Equal padding changes nothing.
                final WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(navigationView);
                int headerPaddingTop = navigationView.getHeaderCount() > 0 || !behindStatusBar || rootInsets == null ? 0 : rootInsets.getSystemWindowInsetTop();
                View header = navigationView.getChildAt(0);
                header.setPadding(0, headerPaddingTop, 0, header.getPaddingBottom());
                // The top scrim is drawn only when the view is behind the status bar and top inset
                // scrims are enabled.
                navigationView.setDrawTopInsetForeground(behindStatusBar && navigationView.isTopInsetScrimEnabled());
                final int locationX = location[0];
                // The left scrim is drawn when the view starts at screen x 0 or lies entirely left
                // of the screen. For example, a width of 300 at x -300 gives 300 + -300 = 0.
                navigationView.setDrawLeftInsetForeground(locationX == 0 || navigationView.getWidth() + locationX == 0);
                // walk up the context wrappers to find the hosting activity
                Context context = navigationView.getContext();
                Activity activity = null;
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // If no activity is found, the bottom and right scrim flags keep whatever values
                // they had before.
                if (activity != null) {
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    Rect bounds;
                    // From API 30 the bounds come from the current window metrics. Earlier
                    // versions use the display's real size, which includes the system bars, as a
                    // rectangle anchored at 0,0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        Point size = new Point();
                        display.getRealSize(size);
                        bounds = new Rect();
                        bounds.right = size.x;
                        bounds.bottom = size.y;
                    }
                    // This is true when the view's bottom edge meets the bottom of the bounds. For
                    // example, a bounds height of 2000 and a view height of 1800 match a screen y
                    // of 200.
                    boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
                    // A fully transparent navigation bar colour counts as no bar, so no bottom
                    // scrim is drawn over it.
                    boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.isBottomInsetScrimEnabled());
                    // The right scrim is drawn when the view starts at the right edge or ends
                    // exactly on it. For example, bounds width 1080 and view width 300 match x
                    // 780.
                    navigationView.setDrawRightInsetForeground(bounds.width() == location[0]
                            || bounds.width() - navigationView.getWidth() == location[0]);
                }
                break;
            case 2:
                final CalendarFragment calendarFragment = (CalendarFragment) target;
                // Jumps to page 100 without a scroll animation once the root has been laid out.
                // The listener is removed from rootLayout's observer, so it must be registered
                // there.
                calendarFragment.pager.setCurrentItem(100, false);
                CommonUtils.log("globalListener--outter");
                calendarFragment.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 3:
                final PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) target;
                // The listener is removed before the work is done, so the sync runs only once.
                tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
                // Syncs the strip with the pager's current page and scrolls to that tab with zero
                // offset before the tab styles are reapplied.
                PagerSlidingTabStrip.scrollToChild(tabStrip, tabStrip.currentPosition, 0);
                tabStrip.updateTabStyles();
                break;
            case 4:
                final PagerSlidingTabStripWithScale tabStripWithScale = (PagerSlidingTabStripWithScale) target;
                tabStripWithScale.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tabStripWithScale.currentPosition = tabStripWithScale.pager.getCurrentItem();
                // Follows the same sequence as kind 3, for the scaling variant of the strip.
                PagerSlidingTabStripWithScale.scrollToChild(tabStripWithScale, tabStripWithScale.currentPosition, 0);
                tabStripWithScale.updateTabStyles();
                break;
            case 5:
                final WheelView wheelView = (WheelView) target;
                // The listener is removed before measuring, so a thrown WheelItemException does
                // not recur on later layouts.
                wheelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Measuring happens only when there is a first child to measure and no item height
                // has been set yet. A preset item height skips both the sizing and the background.
                if (wheelView.getChildCount() > 0 && wheelView.itemHeight == 0) {
                    wheelView.itemHeight = wheelView.getChildAt(0).getHeight();
                    if (wheelView.itemHeight == 0) {
                        throw new WheelItemException("wheel item is error.", 0);
                    }
                    // The wheel's height becomes one item height per visible slot; for example,
                    // itemHeight 40 with wheelSize 5 gives 200. The layout params object is
                    // changed in place.
                    wheelView.getLayoutParams().height = wheelView.itemHeight * wheelView.wheelSize;
                    int firstPos = wheelView.getFirstVisiblePosition();
                    int pos = wheelView.getCurrentPosition();
                    // The position passed on is the current position plus half the wheel size,
                    // rounded down. For example, wheelSize 5 and current position 3 give 2 + 3 =
                    // 5, and the half size 2 is also passed.
                    int position = wheelView.wheelSize / 2 + pos;
                    wheelView.refreshVisibleItems(firstPos, position, wheelView.wheelSize / 2);
                    final WheelDrawable drawable;
                    final ThemeStyle style = wheelView.style;
                    final int width = wheelView.getWidth();
                    // This is the same product as the layout height set above, so the drawable
                    // matches the wheel's new height.
                    final int mHeight = wheelView.itemHeight * wheelView.wheelSize;
                    final ScrollState mScrollState = wheelView.scrollState;

                    // The background drawable follows the wheel's style. Common gets top and
                    // bottom shadow gradients and four paints, Holo gets a white background and
                    // one line paint, and any other style gets a plain WheelDrawable.
                    if (style.equals(ThemeStyle.Common)) {
                        final CommonWheelDrawable commonDrawable = new CommonWheelDrawable(width, mHeight, mScrollState);
                        drawable = commonDrawable;
                        // Both gradients share one colour array and differ only in orientation, so
                        // the top and bottom shadows mirror each other.
                        final int[] shadowColors = CommonWheelDrawable.shadowColors;
                        commonDrawable.topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
                        commonDrawable.bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
                        commonDrawable.itemCount = wheelView.wheelSize;
                        commonDrawable.itemHeight = wheelView.itemHeight;
                        commonDrawable.backgroundPaint = new Paint();
                        commonDrawable.backgroundPaint.setColor(ColorPalette.backgroundColor);
                        commonDrawable.centerPaint = new Paint();
                        commonDrawable.centerPaint.setColor(ColorPalette.centerColor);
                        commonDrawable.linePaint = new Paint();
                        commonDrawable.linePaint.setColor(ColorPalette.lineColor);
                        commonDrawable.linePaint.setStrokeWidth(2.0f);
                        commonDrawable.boldLinePaint = new Paint();
                        // The bold line paint strokes at 6, three times the width of the ordinary
                        // line paint.
                        commonDrawable.boldLinePaint.setStrokeWidth(6.0f);
                        commonDrawable.boldLinePaint.setColor(ColorPalette.boldLineColor);
                    } else if (style.equals(ThemeStyle.Holo)) {
                        final HoloWheelDrawable holoDrawable = new HoloWheelDrawable(width, mHeight, mScrollState);
                        drawable = holoDrawable;
                        holoDrawable.itemCount = wheelView.wheelSize;
                        holoDrawable.itemHeight = wheelView.itemHeight;
                        holoDrawable.backgroundPaint = new Paint();
                        holoDrawable.backgroundPaint.setColor(Color.WHITE);
                        holoDrawable.linePaint = new Paint();
                        holoDrawable.linePaint.setStrokeWidth(3.0f);
                        holoDrawable.linePaint.setColor(ColorPalette.holoLineColor);
                    } else {
                        drawable = new WheelDrawable(width, mHeight, mScrollState);
                    }
                    wheelView.setBackground(drawable);
                }
                break;
            case 6:
                final CascadingPopup popupWindow = (CascadingPopup) target;
                // This runs only while the popup is showing with at least one level. Only the
                // first level's modality is checked, and a modal first level leaves everything as
                // it is.
                if (popupWindow.isShowing() && popupWindow.showingMenus.size() > 0) {
                    CascadingPopupInfo level0Holder = popupWindow.showingMenus.get(0);
                    if (!level0Holder.window.isModal()) {
                        // A missing or hidden anchor dismisses every level. Otherwise show() runs on
                        // each shown level.
                        if (popupWindow.shownAnchorView == null || !popupWindow.shownAnchorView.isShown()) {
                            popupWindow.dismiss();
                        } else {
                            for (CascadingPopupInfo holder : popupWindow.showingMenus) {
                                holder.window.show();
                            }
                        }
                    }
                }
                break;
            case 7:
                final StandardPopup popupWindow1 = (StandardPopup) target;
                // A modal popup is neither shown again nor dismissed here.
                if (popupWindow1.isShowing() && !popupWindow1.popup.isModal()) {
                    // A missing or hidden anchor dismisses the popup. Otherwise popup.show() runs.
                    if (popupWindow1.shownAnchorView == null || !popupWindow1.shownAnchorView.isShown()) {
                        popupWindow1.dismiss();
                    } else {
                        popupWindow1.popup.show();
                    }
                }
                break;
            case 8:
                ((View) target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            case 9:
                final RVLinearLayout rvInnerLinear = (RVLinearLayout) target;
                // Adjusts the recycler's height after the first layout, then removes the listener
                // from this layout's observer.
                rvInnerLinear.adjustRecyclerHeight();
                CommonUtils.log("globalListener--inner");

                rvInnerLinear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 10:
                final Window window = (Window) target;
                // The window's current invisible height is compared with the last value seen, and
                // popups are touched only when it changes. Repeated layouts at the same height
                // therefore do nothing.
                int mTranslucentStatusFlag = SoftInputTracker.getInvisibleHeight(window);
                if (SoftInputTracker.lastInvisibleHeight != mTranslucentStatusFlag) {
                    for (SoftInputListener callback : SoftInputTracker.listeners.values()) {
                        BasePopupView popupView = callback.owner.popupView;
                        if (mTranslucentStatusFlag == 0) {
                            // Position popups and attach popups other than part-shadow ones are
                            // not moved. Even so, hasMoveUp is still cleared for them.
                            if (!(popupView instanceof PositionPopupView)) {
                                if (!((popupView instanceof PartShadowPopupView)) &&
                                        popupView instanceof AttachPopupView) {
                                    // attached popups are left where they are
                                } else {
                                    if (popupView instanceof PartShadowPopupView &&
                                            !((PartShadowPopupView) popupView).isShowUp) {
                                        // Part-shadow popups with isShowUp false slide their popup
                                        // implementation view back over 100 ms, and the remaining
                                        // moved popups slide their content view.
                                        popupView.getPopupImplView().animate().translationY(0).setDuration(100).start();
                                    } else {
                                        popupView.getPopupContentView().animate().translationY(0).setDuration(100).start();
                                    }

                                }
                            }
                            popupView.hasMoveUp = false;
                        } else {
                            // Skips popups already flagged hasMoveUp, and full-screen or part-shadow
                            // popups in the Showing state.
                            if (popupView.hasMoveUp || (popupView instanceof FullScreenPopupView && popupView.popupStatus == PopupStatus.Showing)
                                    || (popupView instanceof PartShadowPopupView && popupView.popupStatus == PopupStatus.Showing)) continue;
                            // The height is stored in a shared static before the task is posted,
                            // and the task runs later on the popup's message queue. Setting
                            // hasMoveUp stops the same popup from being moved again until the
                            // height returns to zero.
                            PopupMetrics.softInputHeight = mTranslucentStatusFlag;
                            popupView.post(new PopupTask(popupView, 4));
                            popupView.hasMoveUp = true;
                        }
                    }
                    // The height is recorded only after every listener has been visited, so the
                    // next pass reacts only to a new height.
                    SoftInputTracker.lastInvisibleHeight = mTranslucentStatusFlag;
                }
                break;
            default:
                MonthViewLayout monthViewLayout = (MonthViewLayout) target;
                View mDecorView = monthViewLayout.decorView;
                // Returns without removing the listener, so the job is retried on the next layout.
                if (mDecorView == null) {
                    return;
                }
                monthViewLayout.config = new MonthViewConfig();
                // A new config is built on every run, starting with six rows and -1 for the
                // selected row, column and index.
                monthViewLayout.config.rowCount = 6;
                monthViewLayout.config.selectedRow = -1;
                monthViewLayout.config.selectedColumn = -1;
                monthViewLayout.config.selectedIndex = -1;
                MonthViewConfig config = monthViewLayout.config;
                config.width = mDecorView.getWidth();
                monthViewLayout.config.height = mDecorView.getHeight();
                MonthViewConfig config2 = monthViewLayout.config;
                // Row height is a sixth of the decor height, truncated, so a height of 900 gives
                // 150. It stays a sixth even when five rows are chosen below.
                config2.rowHeight = (int) (config2.height / 6.0f);
                mDecorView.getY();
                MonthViewConfig config3 = monthViewLayout.config;
                MonthViewCalendarUtil.getInstance(monthViewLayout.getContext());
                // a month fits in five rows when its days plus the leading offset take at most 35 cells
                int rows = 6;
                Calendar calendar = monthViewLayout.calendar;
                if (calendar != null) {
                    // This changes the layout's own calendar object to the first of its month, not
                    // a copy.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    int firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the offset counts
                    // the leading cells from Sunday. A 31-day month starting on Friday needs 31 +
                    // 5 = 36 cells and keeps six rows, while a 30-day month starting on Friday
                    // fits in 35 cells and gets five.
                    if (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + firstDayOffset <= 35) {
                        rows = 5;
                    }
                }
                config3.rowCount = rows;
                View top = monthViewLayout.topView;
                MonthViewConfig config4 = monthViewLayout.config;
                // The top view is three row heights tall for five rows and four otherwise, so
                // rowHeight 150 gives 450 or 600, always at the full decor width.
                float topHeight = config4.rowCount == 5 ? (config4.rowHeight * 4) - config4.rowHeight : config4.rowHeight * 4;
                float topWidth = config4.width;
                View anchor = top;
                ViewGroup.LayoutParams lp = anchor.getLayoutParams();
                lp.width = (int) topWidth;
                lp.height = (int) topHeight;
                anchor.setLayoutParams(lp);
                // Removing a listener from an observer that is no longer alive throws, so this
                // check guards the removal. The listener is removed from the decor view's
                // observer, so it must have been added there.
                if (mDecorView.getViewTreeObserver().isAlive()) {
                    mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
        }
    }

}
