/*
 * Wraps the views of the lock overlay window in final fields and exposes its root through the
 * ViewBinding interface, so code written against that interface can accept this object. The
 * constructor only stores the twenty-six references it receives. getRoot returns the same rootView
 * on every call.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;

/**
 * View binding of window_room_locking, the lock window LockingService lays over the screen. The
 * service looks every view up itself and passes them in, in the layout's id order.
 */
public final class LockingBinding implements ViewBinding {
    /**
     * The view that getRoot returns, and the only field the interface exposes.
     */
    public final RelativeLayout rootView;
    public final FrameLayout flRing, flToHomeScreen;
    public final ImageView ivForbidToQuitTipsClose, ivMusicChange, ivMusicPlayStop, ivPauseTipsClose;
    public final LinearLayout layoutForbidToQuitTips, layoutPauseTips;
    public final RingProgress ringProgress;
    /**
     * Two Fresco drawee image views, one for the background and one named as its blurred form;
     * they are separate views and are set independently.
     */
    public final SimpleDraweeView svBg, svBgBlur;
    /**
     * Several texts come in pairs of a plain and a Land version: tvLockTime and tvLockTimeLand,
     * tvStop and tvStopLand, tvTopPkgLog and tvTopPkgLogLand. Updating one member of a pair leaves
     * the other unchanged.
     */
    public final TextView tvBg, tvLockTime, tvLockTimeLand, tvNumber, tvResume, tvScreenOrientation, tvSettings,
            tvSongName, tvStop, tvStopLand, tvStrictTips, tvTopPkgLog, tvTopPkgLogLand, tvWhiteList;

    /**
     * Parameters follow the field order, and fourteen TextViews come in a row at the end, so an
     * argument in the wrong position still compiles. Keep this list, the fields and every call
     * aligned.
     */
    public LockingBinding(RelativeLayout rootView, FrameLayout flRing, FrameLayout flToHomeScreen,
                          ImageView ivForbidToQuitTipsClose, ImageView ivMusicChange, ImageView ivMusicPlayStop,
                          ImageView ivPauseTipsClose, LinearLayout layoutForbidToQuitTips, LinearLayout layoutPauseTips,
                          RingProgress ringProgress, SimpleDraweeView svBg, SimpleDraweeView svBgBlur, TextView tvBg,
                          TextView tvLockTime, TextView tvLockTimeLand, TextView tvNumber, TextView tvResume,
                          TextView tvScreenOrientation, TextView tvSettings, TextView tvSongName, TextView tvStop,
                          TextView tvStopLand, TextView tvStrictTips, TextView tvTopPkgLog, TextView tvTopPkgLogLand,
                          TextView tvWhiteList) {
        this.rootView = rootView;
        this.flRing = flRing;
        this.flToHomeScreen = flToHomeScreen;
        this.ivForbidToQuitTipsClose = ivForbidToQuitTipsClose;
        this.ivMusicChange = ivMusicChange;
        this.ivMusicPlayStop = ivMusicPlayStop;
        this.ivPauseTipsClose = ivPauseTipsClose;
        this.layoutForbidToQuitTips = layoutForbidToQuitTips;
        this.layoutPauseTips = layoutPauseTips;
        this.ringProgress = ringProgress;
        this.svBg = svBg;
        this.svBgBlur = svBgBlur;
        this.tvBg = tvBg;
        this.tvLockTime = tvLockTime;
        this.tvLockTimeLand = tvLockTimeLand;
        this.tvNumber = tvNumber;
        this.tvResume = tvResume;
        this.tvScreenOrientation = tvScreenOrientation;
        this.tvSettings = tvSettings;
        this.tvSongName = tvSongName;
        this.tvStop = tvStop;
        this.tvStopLand = tvStopLand;
        this.tvStrictTips = tvStrictTips;
        this.tvTopPkgLog = tvTopPkgLog;
        this.tvTopPkgLogLand = tvTopPkgLogLand;
        this.tvWhiteList = tvWhiteList;
    }

    /**
     * Implements ViewBinding.getRoot by returning the stored root; no lookup or inflation happens
     * here.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
