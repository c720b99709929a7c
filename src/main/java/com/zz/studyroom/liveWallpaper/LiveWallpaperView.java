/*
 * Renders a countdown wallpaper frame from a background picture and up to three countdown widgets:
 * digits, a five-ring display and four circular bars. These sit in an inflated layout that is
 * drawn into a bitmap rather than shown on screen. The constructor reads each widget's saved JSON
 * settings or builds defaults, then positions the widget and fills in its values.
 * updateCachedFrame re-reads the background settings, refreshes all three widgets from the current
 * clock and renders the layout at screen size into cachedFrame. drawCachedFrame scales that bitmap
 * over a surface's whole canvas, so nothing appears until updateCachedFrame has produced a frame.
 */
package com.zz.studyroom.liveWallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import countdown.WallpaperConfigBuilder;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.snatik.storage.Storage;
import com.zz.studyroom.R;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.DragView;

import com.haibin.calendarview.Calendar;

import ring.RingItem;

import androidx.core.content.res.ResourcesCompat;

import app.util.WallpaperUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

import countdown.CountdownNumberConfig;
import countdown.CountdownRingConfig;
import countdown.FourCircleConfig;
import countdown.FourCircleConfigBuilder;
import countdown.NumberConfigBuilder;
import countdown.WallpaperConfig;

import progress.CountdownProgressFormatter;

import wallpaper.week.WallpaperWeekData;

public class LiveWallpaperView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Reused across refreshes: updateRingCountdown clears it and refills it with one item per unit
     * label before handing it to the ring view.
     */
    public final ArrayList<RingItem> ringItems = new ArrayList<>();
    /**
     * Read by position in updateRingCountdown, where index 0 is days, 1 weeks, 2 hours, 3 minutes
     * and 4 seconds, so reordering changes which value each ring shows.
     */
    public final String[] unitLabels = {"Days","Weeks","Hours","Min","Sec"};
    /**
     * Paint passed to drawBitmap when the cached frame is copied onto the surface.
     */
    public final Paint strokePaint = new Paint();
    public final Paint textPaint;
    /**
     * Last rendered frame. It stays null until updateCachedFrame gets a bitmap, and
     * drawCachedFrame draws nothing while it is null or recycled.
     */
    public Bitmap cachedFrame;
    /**
     * Inflated without a parent and never attached to a window; getLiveWallpaper only measures it
     * and draws it into a bitmap.
     */
    public final View rootView;
    public final ImageView wallpaperImage;
    public final View fillColorView;

    //倒计时
    public final DragView numberDragView;
    public final TextView daysNumberText;
    public final TextView hoursNumberText;
    public final TextView minNumberText;
    public final TextView secNumberText;
    public final TextView daysUnitText;
    public final TextView hoursUnitText;
    public final TextView minUnitText;
    public final TextView secUnitText;
    public final AutofitTextView eventNumberText;

    //环形倒计时
    public final RingProgress ringProgress;
    public final DragView ringDragView;
    public final AutofitTextView eventRingText;

    //四条计时器
    public final CircleProgressBar daysProgress;
    public final CircleProgressBar hoursProgress;
    public final CircleProgressBar minProgress;
    public final CircleProgressBar secProgress;
    public final DragView fourCircleDragView;
    public final AutofitTextView eventFourCircleText;

    /**
     * Not final because getInitWallpaper replaces it with the latest saved background settings on
     * every render.
     */
    public WallpaperConfig wallpaperConfig;
    /**
     * The three widget configs are read only once, here in the constructor, and later renders
     * reuse them. Widget settings saved afterwards therefore reach the wallpaper only through a
     * new view instance.
     */
    public final CountdownNumberConfig numberConfig;
    public final CountdownRingConfig ringConfig;
    public final FourCircleConfig fourCircleConfig;

    /**
     * Each of the three widget blocks below follows the same steps: load saved JSON or build
     * defaults, apply margins, fill in values, then hide the widget if it is not shown.
     */
    public LiveWallpaperView(Context context) {
        super(context);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE); // 设置绘制模式为描边
        strokePaint.setStrokeWidth(5f);          // 设置描边宽度

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.primary));
        textPaint.setTextSize(CommonUtils.dpToPx(22, getContext()));
        // The FrameLayout.LayoutParams casts below require each drag view to sit directly in a
        // FrameLayout in this layout; any other parent throws ClassCastException.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.act_live_wallpaper_setting, null);

        fillColorView = rootView.findViewById(R.id.wallpaper_fill_color);
        wallpaperImage = rootView.findViewById(R.id.iv_wallpaper);
        //数字倒计时
        numberDragView = rootView.findViewById(R.id.dv_countdown_number);
        daysNumberText = rootView.findViewById(R.id.tv_days_countdown_number);
        daysUnitText = rootView.findViewById(R.id.tv_unit_days_countdown_number);
        hoursNumberText = rootView.findViewById(R.id.tv_hours_countdown_number);
        hoursUnitText = rootView.findViewById(R.id.tv_unit_hours_countdown_number);
        minNumberText = rootView.findViewById(R.id.tv_min_countdown_number);
        minUnitText = rootView.findViewById(R.id.tv_unit_min_countdown_number);
        secNumberText = rootView.findViewById(R.id.tv_sec_countdown_number);
        secUnitText = rootView.findViewById(R.id.tv_unit_sec_countdown_number);
        eventNumberText = rootView.findViewById(R.id.tv_event_countdown_number);
        // One display font is shared by every digit and unit text of the number widget; the ring
        // and four-bar widgets keep their layout fonts.
        Typeface numberTypeFace = ResourcesCompat.getFont(getContext(), R.font.number_display);
        daysNumberText.setTypeface(numberTypeFace);
        daysUnitText.setTypeface(numberTypeFace);
        hoursNumberText.setTypeface(numberTypeFace);
        hoursUnitText.setTypeface(numberTypeFace);
        minNumberText.setTypeface(numberTypeFace);
        minUnitText.setTypeface(numberTypeFace);
        secNumberText.setTypeface(numberTypeFace);
        secUnitText.setTypeface(numberTypeFace);

        //环形倒计时
        ringProgress = rootView.findViewById(R.id.lv_ringp);
        ringDragView = rootView.findViewById(R.id.dv_countdown_ring);
        eventRingText = rootView.findViewById(R.id.tv_event_ring);

        //四条计时器
        daysProgress = rootView.findViewById(R.id.line_progress_days);
        hoursProgress = rootView.findViewById(R.id.line_progress_hours);
        minProgress = rootView.findViewById(R.id.line_progress_min);
        secProgress = rootView.findViewById(R.id.line_progress_sec);
        fourCircleDragView = rootView.findViewById(R.id.dv_countdown_four_circle);
        eventFourCircleText = rootView.findViewById(R.id.tv_event_four_circle);

        // Hides the bottom bar and the per-widget delete and edit controls so they do not appear
        // in rendered frames.
        rootView.findViewById(R.id.ll_bottom).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.ll_delete_countdown_number).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.ll_delete_countdown_ring).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.ll_delete_countdown_four_circle).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.iv_edit_countdown_number).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.iv_edit_countdown_ring).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.iv_edit_countdown_four_circle).setVisibility(INVISIBLE);

        // Loads the background settings and picture into the layout before the widgets are
        // configured.
        getInitWallpaper();

        //初始化数字倒计时
        String gaokao = StudyRoomHelper.getString("GAOKAO_DATE", "20210607");
        String defaultEvent = "高考";
        String defaultUnitColor = "#cd3d3d";
        String defaultNumberColor = "#333333";
        String defaultEventColor = "#cd3d3d";
        // These two sizes double as default offsets. Every default widget sits 24 dp from the
        // left, with tops at 50 dp for the digits, 150 dp for the ring and 400 dp for the four
        // bars, which stacks the widgets down the screen.
        int numberUnitSize = CommonUtils.dpToPx(24, getContext());
        int numberSize = CommonUtils.dpToPx(50, getContext());

        String numberConfigStr = StudyRoomHelper.getString("LIVE_WALLPAPER_COUNT_DOWN_NUMBER", "");
        // A saved JSON string takes precedence; only an empty or missing preference falls back to
        // the built defaults. Colors from either source must be strings that Color.parseColor
        // accepts, such as #RRGGBB, or the constructor throws.
        if (!TextUtils.isEmpty(numberConfigStr)) {
            numberConfig = TextHelper.fromJson(CountdownNumberConfig.class, numberConfigStr);
        } else {
            NumberConfigBuilder builder = new NumberConfigBuilder();
            builder.left = numberUnitSize;
            builder.top = numberSize;
            builder.date = gaokao;
            builder.daysColor = defaultUnitColor;
            builder.eventName = defaultEvent;
            builder.hmsColor = defaultNumberColor;
            builder.eventColor = defaultEventColor;
            builder.show = true;
            numberConfig = new CountdownNumberConfig(builder);
        }
        //初始化位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)numberDragView.getLayoutParams();
        layoutParams.topMargin = numberConfig.getTop();
        layoutParams.leftMargin = numberConfig.getLeft();
        numberDragView.setLayoutParams(layoutParams);

        // Values are filled before visibility is decided, so a hidden widget still holds current
        // text.
        updateNumberCountdown();

        // GONE keeps a widget whose config says not to show it out of the rendered bitmap
        // entirely.
        if (!numberConfig.isShow()) {
            numberDragView.setVisibility(GONE);
        }


        //初始化环形倒计时
        String configStr = StudyRoomHelper.getString("LIVE_WALLPAPER_COUNT_DOWN_RING", "");
        if (!TextUtils.isEmpty(configStr)) {
            ringConfig = TextHelper.fromJson(CountdownRingConfig.class, configStr);
        } else {
            // The ring default is built from a week-data object whose fields mirror the other
            // builders; the default event color also serves as its text color.
            WallpaperWeekData builder = new WallpaperWeekData();
            builder.left = numberUnitSize;
            builder.top = numberSize *3;
            builder.date = gaokao;
            builder.event = defaultEvent;
            builder.textColor = defaultEventColor;
            builder.isVisible = true;
            ringConfig = new CountdownRingConfig(builder);
        }

        //初始化位置
        FrameLayout.LayoutParams r_layoutParams = (FrameLayout.LayoutParams)ringDragView.getLayoutParams();
        r_layoutParams.topMargin = ringConfig.getTop();
        r_layoutParams.leftMargin = ringConfig.getLeft();
        ringDragView.setLayoutParams(r_layoutParams);

        updateRingCountdown();

        if (!ringConfig.isShow()) {
            ringDragView.setVisibility(GONE);
        }

        //配置四条进度条
        String fourleStr = StudyRoomHelper.getString("LIVE_WALLPAPER_COUNT_DOWN_FOUR_CIRCLE", "");
        if (!TextUtils.isEmpty(fourleStr)) {
            fourCircleConfig = TextHelper.fromJson(FourCircleConfig.class, fourleStr);
        } else {
            FourCircleConfigBuilder builder = new FourCircleConfigBuilder();
            builder.left = numberUnitSize;
            builder.top = numberSize*8;
            builder.date = gaokao;
            builder.eventName = defaultEvent;
            builder.eventColor = defaultEventColor;
            builder.daysStartColor  = "#0E67C3";
            builder.hmsStartColor  = "#A62D3B";
            builder.daysEndColor =  "#F4D03F";
            builder.hmsEndColor =  "#16A085";
            builder.show = true;
            fourCircleConfig = new FourCircleConfig(builder);
        }

        // Each bar's text takes its end color. The days bar has its own start and end pair, while
        // the hour, minute and second bars share the hms pair. These colors are set only here,
        // never on later refreshes.
        daysProgress.setProgressStartColor(Color.parseColor(fourCircleConfig.getDaysStartColor()));
        daysProgress.setProgressEndColor(Color.parseColor(fourCircleConfig.getDaysEndColor()));
        daysProgress.setProgressTextColor(Color.parseColor(fourCircleConfig.getDaysEndColor()));
        hoursProgress.setProgressStartColor(Color.parseColor(fourCircleConfig.getHmsStartColor()));
        hoursProgress.setProgressEndColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        hoursProgress.setProgressTextColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        minProgress.setProgressStartColor(Color.parseColor(fourCircleConfig.getHmsStartColor()));
        minProgress.setProgressEndColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        minProgress.setProgressTextColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        secProgress.setProgressStartColor(Color.parseColor(fourCircleConfig.getHmsStartColor()));
        secProgress.setProgressEndColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        secProgress.setProgressTextColor(Color.parseColor(fourCircleConfig.getHmsEndColor()));
        // A null event name leaves the layout's own text in place, while the color is still
        // applied.
        if (fourCircleConfig.getEventName() != null) {
            eventFourCircleText.setText(fourCircleConfig.getEventName());
        }
        eventFourCircleText.setTextColor(Color.parseColor(fourCircleConfig.getEventColor()));

        //初始化位置
        FrameLayout.LayoutParams fc_layoutParams = (FrameLayout.LayoutParams)fourCircleDragView.getLayoutParams();
        fc_layoutParams.topMargin = fourCircleConfig.getTop();
        fc_layoutParams.leftMargin = fourCircleConfig.getLeft();
        fourCircleDragView.setLayoutParams(fc_layoutParams);

        updateFourCircleProgress();

        if (!fourCircleConfig.isShow()) {
            fourCircleDragView.setVisibility(GONE);
        }


    }

    /**
     * Fills wallpaperConfig, applies its scale type and fill color, then loads the background
     * picture from app storage. If that yields no bitmap, it falls back to the current system
     * wallpaper.
     */
    private void getInitWallpaper() {
        String photoConfig = StudyRoomHelper.getString("LIVE_WALLPAPER_BASE_PHOTO", "");
        if (!TextUtils.isEmpty(photoConfig)) {
            wallpaperConfig = TextHelper.fromJson(WallpaperConfig.class, photoConfig);
        } else {
            WallpaperConfigBuilder builder = new WallpaperConfigBuilder();
            builder.fitXY = true;
            builder.fillColor="#ffffff";
            wallpaperConfig = new WallpaperConfig(builder);
        }

        // FIT_XY stretches the picture over the whole view; FIT_CENTER keeps its aspect ratio and
        // may leave uncovered bands.
        if (wallpaperConfig.isFitXY()) {
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        fillColorView.setBackgroundColor(Color.parseColor(wallpaperConfig.getFillColor()));
        Storage storage = new Storage(getContext());
        Bitmap bitmap = null;
        // A load failure is reported by a toast and treated like a missing picture, so control
        // falls through to the system wallpaper.
        try {
            bitmap = WallpaperUtils.loadLiveWallpaperBitmap(getContext(), storage);
        } catch (Exception exception) {
            exception.printStackTrace();
            StudyRoomHelper.showToast(getContext(), "图片获取失败:" + exception.getMessage());
        }
        if (bitmap != null) {
            wallpaperImage.setImageBitmap(bitmap);
        } else {
            // Failures in reading, showing or saving the system wallpaper only show a toast and
            // are not rethrown.
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                Drawable drawable = wallpaperManager.getDrawable();
                wallpaperImage.setImageDrawable(drawable);
                // Stores a bitmap copy of the system wallpaper through the same storage helper
                // pair used to load the picture above.
                WallpaperUtils.saveLiveWallpaperBitmap(storage, StudyRoomHelper.drawableToBitmap(drawable));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.showToast("载入壁纸失败");
            }
        }
    }

    /**
     * Builds one frame: reloads the background, reapplies the stored widget positions, refreshes
     * all three widgets from the current time, then renders rootView at the screen width and the
     * display height in pixels.
     */
    private Bitmap getLiveWallpaper() {
        Bitmap bitmap;
        getInitWallpaper();
        //初始化位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)numberDragView.getLayoutParams();
        layoutParams.topMargin = numberConfig.getTop();
        layoutParams.leftMargin = numberConfig.getLeft();
        numberDragView.setLayoutParams(layoutParams);
        //初始化位置
        FrameLayout.LayoutParams r_layoutParams = (FrameLayout.LayoutParams)ringDragView.getLayoutParams();
        r_layoutParams.topMargin = ringConfig.getTop();
        r_layoutParams.leftMargin = ringConfig.getLeft();
        ringDragView.setLayoutParams(r_layoutParams);
        //初始化位置
        FrameLayout.LayoutParams fc_layoutParams = (FrameLayout.LayoutParams)fourCircleDragView.getLayoutParams();
        fc_layoutParams.topMargin = fourCircleConfig.getTop();
        fc_layoutParams.leftMargin = fourCircleConfig.getLeft();
        fourCircleDragView.setLayoutParams(fc_layoutParams);

        updateNumberCountdown();
        updateFourCircleProgress();
        updateRingCountdown();
        //生成
        int width = CommonUtils.getScreenWidth(getContext());
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        // drawCachedFrame later stretches this bitmap to the canvas, so a size difference from the
        // surface distorts the frame rather than cropping it.
        Bitmap resiBitmap = StudyRoomHelper.viewToBitmap(rootView, width, height);
        bitmap = resiBitmap;
        return bitmap;

    }

    /**
     * Returns without drawing when there is no usable frame. lockCanvas can return null when the
     * surface is not ready, and then nothing is drawn and nothing needs unlocking; otherwise each
     * lock is paired with unlockCanvasAndPost.
     */
    public final void drawCachedFrame(SurfaceHolder holder) {
        if (cachedFrame == null || cachedFrame.isRecycled()) {
            return;
        }

        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {

            // The destination rect covers the whole canvas and the null source rect takes the
            // whole bitmap, so the frame fills the surface without keeping its aspect ratio.
            Rect rect = new Rect();
            rect.top = 0;
            rect.left = 0;

            rect.bottom = canvas.getHeight();
            rect.right = canvas.getWidth();

            // 绘制缓存的图像
            canvas.drawBitmap(cachedFrame, null, rect, strokePaint);
            // 提交并解锁
            holder.unlockCanvasAndPost(canvas);

        }
    }
    /**
     * A null render keeps the previous frame. When a new bitmap arrives, the old one is replaced,
     * not recycled.
     */
    public final void updateCachedFrame() {
        Bitmap nextFrame = getLiveWallpaper();
        if(nextFrame==null){
            return ;
        }
        cachedFrame = nextFrame;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // 在创建 Surface 时绘制缓存内容
        holder.removeCallback(this);
        drawCachedFrame(holder);

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Redraws the same cached bitmap scaled to the new size; no new frame is rendered here.
        drawCachedFrame(holder);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Sets the four bars from the current clock. Days use subDays over 366 as a percentage, hours
     * use what is left of today's 24, and minutes and seconds use what is left of 60. Example at
     * 14:25:40 with 100 days to go: days (100/366)*100 = 27; hours 23-14 = 9, giving 37; minutes
     * 59-25 = 34, giving 56; seconds 59-40 = 19, giving 31. A target date already passed makes
     * subDays negative, and the days bar then gets a negative progress.
     */
    public final void updateFourCircleProgress() {
        String selectDate = fourCircleConfig.getDate();
        Calendar selectDateDate = CustomDate.toDateObject(selectDate);
        Calendar today = CommonUtils.today();
        int subDays = today.differ(selectDateDate);
        // The sign is flipped so the count runs down toward the target date; the other two update
        // methods repeat this step.
        subDays = -subDays;//倒数
        Date date =  new Date();
        // Formats in the device time zone with a 24-hour clock, so the split yields hours, minutes
        // and seconds at indices 0, 1 and 2.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timestr=sdf.format(date);
        String[] timeArr = timestr.split(":");
        int percentDays = (int) ((subDays / 366.0f) * 100);
        daysProgress.setProgress(percentDays);
        // Each bar's formatter receives the remaining count for that unit together with its own
        // fixed second argument.
        daysProgress.setProgressFormatter(new CountdownProgressFormatter(subDays, 8));
        percentDays = (int) (((23 -Integer.valueOf(timeArr[0])) / 24.0f) * 100);
        hoursProgress.setProgress(percentDays);
        hoursProgress.setProgressFormatter(new CountdownProgressFormatter(23 -Integer.valueOf(timeArr[0]), 9));
        percentDays = (int) (((59 -Integer.valueOf(timeArr[1])) / 60.0f) * 100);
        minProgress.setProgress(percentDays);
        minProgress.setProgressFormatter(new CountdownProgressFormatter(59 -Integer.valueOf(timeArr[1]), 10));
        percentDays = (int) (((59 -Integer.valueOf(timeArr[2])) / 60.0f) * 100);
        secProgress.setProgress(percentDays);
        secProgress.setProgressFormatter(new CountdownProgressFormatter(59 -Integer.valueOf(timeArr[2]), 11));
    }

    /**
     * Fills the digit widget. The hour, minute and second digits count down to the end of today,
     * so the day figure is subDays-1. For example, a target three days ahead at 22:00:00 shows 2
     * days, 1 h, 59 min, 59 s. Colors are reparsed from the config on every call.
     */
    public final void updateNumberCountdown() {
        String selectDate = numberConfig.getDate();
        Calendar selectDateDate = CustomDate.toDateObject(selectDate);
        Calendar today = CommonUtils.today();
        int subDays = today.differ(selectDateDate);
        subDays = -subDays;//倒数
        Date date =  new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timestr=sdf.format(date);
        String[] timeArr = timestr.split(":");

        daysNumberText.setText(subDays-1 + "");
        TextHelper.setNumberText(23 -Integer.valueOf(timeArr[0]), hoursNumberText, "");
        TextHelper.setNumberText(59 -Integer.valueOf(timeArr[1]), minNumberText, "");
        TextHelper.setNumberText(59 -Integer.valueOf(timeArr[2]), secNumberText, "");
        //配置文案
        if (numberConfig.getEventName() != null) {
            eventNumberText.setText(numberConfig.getEventName());
        }
        eventNumberText.setTextColor(Color.parseColor(numberConfig.getEventColor()));
        daysNumberText.setTextColor(Color.parseColor(numberConfig.getDaysColor()));
        daysUnitText.setTextColor(Color.parseColor(numberConfig.getDaysColor()));
        hoursNumberText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
        hoursUnitText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
        minNumberText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
        minUnitText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
        secNumberText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
        secUnitText.setTextColor(Color.parseColor(numberConfig.getHmsColor()));
    }

    /**
     * Rebuilds the five ring items from the current clock, one per unit label, then passes them to
     * the ring view and applies the event name and color.
     */
    public final void updateRingCountdown() {
        ringItems.clear();
        String selectDate = ringConfig.getDate();
        Calendar selectDateDate = CustomDate.toDateObject(selectDate);
        Calendar today = CommonUtils.today();
        int subDays = today.differ(selectDateDate);
        subDays = -subDays;//倒数
        Date date =  new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timestr=sdf.format(date);
        String[] timeArr = timestr.split(":");
        for (int i = 0; i < unitLabels.length; i++) {
            RingItem item = new RingItem();
            item.label = unitLabels[i];
            // 颜色配置
            if (i == 0) {
                item.color = Color.rgb(235, 79, 56); // 鲜红色
                item.bgColor = Color.argb(100, 235, 79, 56);
                // Days ring: subDays over 366 as a percentage, raised to 1 when it truncates to 0
                // so the ring is never empty. For example, 2 days gives (2/366)*100 = 0.5, which
                // truncates to 0 and is shown as 1. Its value uses subDays-1, like the digit
                // widget.
                float rate = subDays / 366f;
                float rateP = rate *100;
                item.progress = (int) rateP;
                if (item.progress == 0) {
                    item.progress = 1;
                }
                item.value = (subDays-1) + "";
            }
            if (i == 1) {
                item.color = Color.rgb(17, 205, 110); // 草绿色
                item.bgColor = Color.argb(100, 17, 205, 110);
                // The weeks ring divides by 365 and shows whole weeks as its value: 100 days gives
                // progress 27 and value 100/7 = 14.
                float rate = subDays / 365f;
                float rateP = rate *100;
                item.progress = (int) rateP;
                if (item.progress == 0) {
                    item.progress = 1;
                }
                item.value =  TextHelper.formatNumber(subDays / 7, "");
            }
            if (i == 2) {
                item.color = Color.rgb(234, 128, 16); // 橙色
                item.bgColor = Color.argb(100, 234, 128, 16);
                // The hour, minute and second rings have no minimum, so they can reach 0; at
                // 23:59:59 all three are 0.
                float rate = (23 -Integer.valueOf(timeArr[0])) / 24f;
                float rateP = rate *100;
                item.progress = (int) rateP;
                item.value = TextHelper.formatNumber(23 -Integer.valueOf(timeArr[0]), "");
            }
            if (i == 3) {
                item.color = Color.rgb(86, 171, 228); // 天蓝色
                item.bgColor = Color.argb(100, 86, 171, 228);
                float rate = (59 -Integer.valueOf(timeArr[1])) / 60f;
                float rateP = rate *100;
                item.progress = (int) rateP;
                item.value = TextHelper.formatNumber(59 -Integer.valueOf(timeArr[1]), "");
            }
            if (i == 4) {
                item.color = Color.rgb(157, 85, 184); // 紫色
                item.bgColor = Color.argb(100, 157, 85, 184);
                float rate = (59 -Integer.valueOf(timeArr[2])) / 60f;
                float rateP = rate *100;
                item.progress = (int) rateP;
                item.value = TextHelper.formatNumber(59 -Integer.valueOf(timeArr[2]), "");
            }
            ringItems.add(item);
        }
        // The list is cleared and refilled before each call, so the ring view always receives
        // exactly five items.
        ringProgress.setData(ringItems,0);
        if (ringConfig.getEventName() != null) {
            eventRingText.setText(ringConfig.getEventName());
        }
        // Throws if the saved event color is not a string that Color.parseColor understands.
        eventRingText.setTextColor(Color.parseColor(ringConfig.getEventColor()));
    }

}
