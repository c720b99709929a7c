/*
 * Inflates the flip-clock room-locking window layout and collects its views into one object of
 * final fields. The static inflate method looks up each required child by resource ID in a fixed
 * order, stops at the first lookup that yields null, and throws an exception naming that ID; only
 * when all lookups succeed does it call the constructor. The inflated top view is cast to
 * RelativeLayout and stored as both root and rootLayout. Callers therefore get either a complete
 * binding or an exception, never a partly filled one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.view.flip.FlipClockView;

import views.ViewFinder;

/**
 * The constructor does no checks, so non-null fields are guaranteed only for instances built
 * through inflate.
 */
public final class RoomLockingBinding {
    /**
     * Flip clock views for hours, minutes and seconds; hourLayout and minLayout are the
     * FrameLayouts found by the separate layout_hour and layout_min IDs.
     */
    public final FlipClockView hourFlip;
    public final FlipClockView minFlip;
    public final FlipClockView secFlip;
    /**
     * When built by inflate, root and rootLayout hold the same inflated view, so either refers to
     * the whole hierarchy.
     */
    public final RelativeLayout root;
    public final TextView bgText;
    public final FrameLayout hourLayout;
    public final RelativeLayout rootLayout;
    public final LinearLayout containerLayout;
    public final TextView showMatterText;
    public final TextView lockTimeText;
    public final TextView matterDaysText;
    public final TextView matterTitleText;
    public final FrameLayout maskLayout;
    public final FrameLayout minLayout;
    /**
     * Text views for the window's controls such as pause/resume, restart, stop, strict stop,
     * settings, white list and home screen; inflate requires each of them to be present.
     */
    public final TextView pauseResumeText;
    public final TextView restartText;
    public final TextView screenOrientationText;
    public final TextView settingsText;
    public final TextView stopText;
    public final TextView stopStrictText;
    /**
     * strictBottomLayout and strictTipsText come from ll_strict_bottom and tv_strict_tips and,
     * like every other field, must be found for inflate to succeed.
     */
    public final LinearLayout strictBottomLayout;
    public final TextView strictTipsText;
    public final TextView toHomeScreenText;
    public final TextView whiteListText;

    /**
     * Assigns each argument to its field unchecked; the argument order is the one inflate uses,
     * with maskLayout second and the TextViews last, so a new view must go in the same position
     * both here and in the inflate call.
     */
    public RoomLockingBinding(final RelativeLayout root, final FrameLayout maskLayout, final FlipClockView hourFlip, final FlipClockView minFlip, final FlipClockView secFlip, final FrameLayout hourLayout, final FrameLayout minLayout, final RelativeLayout rootLayout, final LinearLayout containerLayout, final LinearLayout strictBottomLayout, final TextView bgText, final TextView showMatterText, final TextView lockTimeText, final TextView matterDaysText, final TextView matterTitleText, final TextView pauseResumeText, final TextView restartText, final TextView screenOrientationText, final TextView settingsText, final TextView stopText, final TextView stopStrictText, final TextView strictTipsText, final TextView toHomeScreenText, final TextView whiteListText) {
        this.root = root;
        this.maskLayout = maskLayout;
        this.hourFlip = hourFlip;
        this.minFlip = minFlip;
        this.secFlip = secFlip;
        this.hourLayout = hourLayout;
        this.minLayout = minLayout;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.strictBottomLayout = strictBottomLayout;
        this.bgText = bgText;
        this.showMatterText = showMatterText;
        this.lockTimeText = lockTimeText;
        this.matterDaysText = matterDaysText;
        this.matterTitleText = matterTitleText;
        this.pauseResumeText = pauseResumeText;
        this.restartText = restartText;
        this.screenOrientationText = screenOrientationText;
        this.settingsText = settingsText;
        this.stopText = stopText;
        this.stopStrictText = stopStrictText;
        this.strictTipsText = strictTipsText;
        this.toHomeScreenText = toHomeScreenText;
        this.whiteListText = whiteListText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned hierarchy is detached
     * and the caller decides where to attach it; the root's XML layout parameters are not resolved
     * against any parent at this point.
     */
    public static RoomLockingBinding inflate(final LayoutInflater inflater) {
        final View v = inflater.inflate(R.layout.window_room_locking_flip, null, false);
        // The id variable is reassigned just before every lookup, so when a lookup fails it still
        // holds that lookup's ID and the final throw reports the right view.
        int id = R.id.fl_mask;
        // Each cast assumes the XML declares that exact view type; a different type raises
        // ClassCastException here rather than the descriptive exception below.
        final FrameLayout maskLayout = (FrameLayout) ViewFinder.findView(id, v);
        if (maskLayout != null) {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this order is reported.
            id = R.id.flip_hour;
            final FlipClockView hourFlip = (FlipClockView) ViewFinder.findView(id, v);
            if (hourFlip != null) {
                id = R.id.flip_min;
                final FlipClockView minFlip = (FlipClockView) ViewFinder.findView(id, v);
                if (minFlip != null) {
                    id = R.id.flip_sec;
                    final FlipClockView secFlip = (FlipClockView) ViewFinder.findView(id, v);
                    if (secFlip != null) {
                        id = R.id.layout_hour;
                        final FrameLayout hourLayout = (FrameLayout) ViewFinder.findView(id, v);
                        if (hourLayout != null) {
                            id = R.id.layout_min;
                            final FrameLayout minLayout = (FrameLayout) ViewFinder.findView(id, v);
                            if (minLayout != null) {
                                // The top view is cast without a lookup because inflate returns
                                // the hierarchy's root; if the layout's root is not a
                                // RelativeLayout this cast fails.
                                final RelativeLayout root = (RelativeLayout) v;
                                id = R.id.ll_container;
                                final LinearLayout containerLayout = (LinearLayout) ViewFinder.findView(id, v);
                                if (containerLayout != null) {
                                    id = R.id.ll_strict_bottom;
                                    final LinearLayout strictBottomLayout = (LinearLayout) ViewFinder.findView(id, v);
                                    if (strictBottomLayout != null) {
                                        id = R.id.sv_bg;
                                        // The background image view must be present for binding to
                                        // succeed, although it is not passed to the constructor
                                        // and has no field.
                                        final SimpleDraweeView ivBg = (SimpleDraweeView) ViewFinder.findView(id, v);
                                        if (ivBg != null) {
                                            id = R.id.tv_bg;
                                            final TextView bgText = (TextView) ViewFinder.findView(id, v);
                                            if (bgText != null) {
                                                id = R.id.tv_is_show_matter;
                                                final TextView showMatterText = (TextView) ViewFinder.findView(id, v);
                                                if (showMatterText != null) {
                                                    id = R.id.tv_lock_time;
                                                    final TextView lockTimeText = (TextView) ViewFinder.findView(id, v);
                                                    if (lockTimeText != null) {
                                                        id = R.id.tv_matter_days;
                                                        final TextView matterDaysText = (TextView) ViewFinder.findView(id, v);
                                                        if (matterDaysText != null) {
                                                            id = R.id.tv_matter_title;
                                                            final TextView matterTitleText = (TextView) ViewFinder.findView(id, v);
                                                            if (matterTitleText != null) {
                                                                id = R.id.tv_pause_resume;
                                                                final TextView pauseResumeText = (TextView) ViewFinder.findView(id, v);
                                                                if (pauseResumeText != null) {
                                                                    id = R.id.tv_restart;
                                                                    final TextView restartText = (TextView) ViewFinder.findView(id, v);
                                                                    if (restartText != null) {
                                                                        id = R.id.tv_screen_orientation;
                                                                        final TextView screenOrientationText = (TextView) ViewFinder.findView(id, v);
                                                                        if (screenOrientationText != null) {
                                                                            id = R.id.tv_settings;
                                                                            final TextView settingsText = (TextView) ViewFinder.findView(id, v);
                                                                            if (settingsText != null) {
                                                                                id = R.id.tv_stop;
                                                                                final TextView stopText = (TextView) ViewFinder.findView(id, v);
                                                                                if (stopText != null) {
                                                                                    id = R.id.tv_stop_strict;
                                                                                    final TextView stopStrictText = (TextView) ViewFinder.findView(id, v);
                                                                                    if (stopStrictText != null) {
                                                                                        id = R.id.tv_strict_tips;
                                                                                        final TextView strictTipsText = (TextView) ViewFinder.findView(id, v);
                                                                                        if (strictTipsText != null) {
                                                                                            id = R.id.tv_to_home_screen;
                                                                                            final TextView toHomeScreenText = (TextView) ViewFinder.findView(id, v);
                                                                                            if (toHomeScreenText != null) {
                                                                                                id = R.id.tv_white_list;
                                                                                                final TextView whiteListText = (TextView) ViewFinder.findView(id, v);
                                                                                                if (whiteListText != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null; root is passed twice, filling
                                                                                                    // both root and rootLayout.
                                                                                                    return new RoomLockingBinding(root, maskLayout, hourFlip, minFlip, secFlip, hourLayout, minLayout, root, containerLayout, strictBottomLayout, bgText, showMatterText, lockTimeText, matterDaysText, matterTitleText, pauseResumeText, restartText, screenOrientationText, settingsText, stopText, stopStrictText, strictTipsText, toHomeScreenText, whiteListText);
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
        // Reached from any null lookup, since every failing branch falls through to here. Example:
        // if every view through tv_settings is found but tv_stop is missing, id was last set to
        // R.id.tv_stop, so the message ends with that resource's full name from getResourceName,
        // in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

}
