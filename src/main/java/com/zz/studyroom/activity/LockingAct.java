/*
 * Builds the lock screen: it inflates the layout, checks that each required view is present, and
 * wraps them in a binding before showing it. The lock length in minutes comes from the launching
 * intent and drives both the big countdown text and the start-to-end time line. One ring item is
 * handed to the ring view, and a countdown timer is started with a handler tied to this activity
 * as its tick listener. The back icon, stop and white-list views all send their clicks to onClick.
 */
package com.zz.studyroom.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TextHelper;

import views.ViewFinder;

import ring.RingItem;

import statusbar.StatusBarUtils;

import androidx.core.content.res.ResourcesCompat;

import app.handlers.MultiActionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import timer.CountdownTimer;

import binding.ActLockingBinding;

/**
 * description 锁屏界面
 */
public class LockingAct extends BaseActivity implements View.OnClickListener {

    /**
     * Lock length in minutes: stays 0 when the intent carries no extras, and becomes 5 when extras
     * exist but lack LOCK_MINUTE.
     */
    public int lockMinutes;
    public ActLockingBinding binding;
    /**
     * Raw list passed to the ring view; after onCreate it holds the single ring item added there.
     */
    public final ArrayList ringDataList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        if (AppUtils.isSystemDarkMode(this)) {
            StatusBarUtils.setDarkStatusBarText(this);
        } else {
            StatusBarUtils.setLightStatusBarText(this);
        }
        View root = getLayoutInflater().inflate(R.layout.act_locking, null, false);
        int viewId;
        ImageView ivBack;
        RingProgress ringProgress;
        TextView tvLockTime;
        TextView tvNumber;
        TextView tvStop;
        TextView tvWhiteList;
        // 查找布局中的控件，缺少任意一个即抛出异常
        if ((FrameLayout) ViewFinder.findChildViewById(viewId = R.id.fl_ring, root) == null
                || (ivBack = (ImageView) ViewFinder.findChildViewById(viewId = R.id.ic_back, root)) == null
                || (ringProgress = (RingProgress) ViewFinder.findChildViewById(viewId = R.id.lv_ringp, root)) == null
                || (tvLockTime = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_lock_time, root)) == null
                || (tvNumber = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_number, root)) == null
                || (tvStop = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_stop, root)) == null
                || (tvWhiteList = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_white_list, root)) == null) {
            // Each lookup assigns viewId before it is tested, so the message names the first view
            // that came back null; fl_ring is checked for presence but not kept.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new ActLockingBinding(rootLayout, ivBack, ringProgress, tvLockTime, tvNumber, tvStop, tvWhiteList);
        setContentView(rootLayout);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            lockMinutes = bundle.getInt("LOCK_MINUTE", 5);
        }
        ((ImageView) binding.ivBack).setOnClickListener(this);
        ((TextView) binding.tvStop).setOnClickListener(this);
        ((TextView) binding.tvWhiteList).setOnClickListener(this);
        RingItem ringItem = new RingItem();
        ringItem.label = "";
        ringItem.subLabel = "";
        ringItem.color = Color.rgb(250, 119, 119);
        // Background colour uses alpha 80 of 255, so the ring's track is drawn partly transparent,
        // unlike the fully opaque foreground colour above.
        ringItem.bgColor = Color.argb(80, 240, 151, 147);

        ringItem.progress = 100;
        ringDataList.add(ringItem);

        binding.ringProgress.setData(ringDataList, 0);

        // 直接设置字体
        Typeface numberTypeface = ResourcesCompat.getFont(this, R.font.number_display);
        binding.tvNumber.setTypeface(numberTypeface);
        String minutes = String.valueOf(lockMinutes);
        // Pads single-digit values so the minutes always show two digits, e.g. 7 becomes "07:00"
        // while 25 stays "25:00".
        if (lockMinutes < 10) {
            minutes = TextHelper.concat("0", minutes);
        }
        binding.tvNumber.setText(minutes + ":00");
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
        String starttime = df.format(date);
        // End time is start plus lockMinutes converted to milliseconds; with 25 minutes starting
        // at 14:50 the label reads 14:50 - 15:15, and since HH:mm drops the date, 23:50 plus 25
        // minutes shows 00:15.
        long endTimeMillis = date.getTime() + lockMinutes * 60 * 1000;
        Date endDate = new Date(endTimeMillis);
        String endtime = df.format(endDate);
        binding.tvLockTime.setText("锁机时间 " + starttime + " - " + endtime);
        // The tick listener is attached before start, so it is already in place when the timer
        // begins running.
        CountdownTimer countDownTimer = new CountdownTimer(10000L);
        countDownTimer.tickListener = new MultiActionHandler(1, this);
        countDownTimer.start();
    }


    @Override
    public void onClick(View v) {
        // Only ic_back has a branch. Every other clicked view falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            default:
        }
    }


}
