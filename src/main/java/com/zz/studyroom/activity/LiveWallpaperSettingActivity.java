/*
 * Lets the user lay out a live-wallpaper preview: a background image with three draggable
 * countdown widgets (number, ring and four-circle) on top of it. onCreate loads each widget's
 * config and the photo config from JSON settings, or builds defaults. It then places each DragView
 * by the stored left/top margins and draws the widget through its update method. Edit icons open
 * bottom-sheet dialogs that are handed the activity's own config objects, and colour picks return
 * through onColorSelected, keyed by picker id 1–10. onStop copies the current DragView positions
 * back into the configs and writes all four configs as JSON under the same keys onCreate reads, so
 * the layout survives a restart.
 */
package com.zz.studyroom.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import countdown.WallpaperConfigBuilder;

import app.callback.ActionDispatcher;
import app.calendar.GlobalLayoutHandler;
import app.calendar.MultiTextWatcher;
import app.handlers.SettingsDismissListener;
import app.handlers.WallpaperHandler;
import com.haibin.calendarview.Calendar;
import app.util.WallpaperUtils;
import androidx.core.content.res.ResourcesCompat;
import wallpaper.week.WallpaperWeekData;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.snatik.storage.Storage;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.RefreshLiveWallpaperEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.DragView;

import ring.RingItem;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.ThreadMode;

import countdown.CountdownNumberConfig;
import countdown.CountdownRingConfig;
import countdown.FourCircleConfig;
import countdown.FourCircleConfigBuilder;
import countdown.NumberConfigBuilder;
import countdown.WallpaperConfig;

import wallpaperdialog.FourCircleSettingDialog;
import wallpaperdialog.NumberSettingDialog;
import wallpaperdialog.RingSettingDialog;

import progress.CountdownProgressFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for every control wired in onCreate and as the
 * ColorPickerDialogListener, so colour picks arrive here identified by dialog id.
 */
public class LiveWallpaperSettingActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {

    /**
     * Ring widget view; updateRingCountdown refills it with the contents of itemLists.
     */
    public RingProgress ringProgress;
    /**
     * Reused for every ring refresh: updateRingCountdown clears it, adds exactly five RingItems in
     * textHolders order, then passes it to ringProgress.
     */
    public final ArrayList<RingItem> itemLists = new ArrayList<>();
    public ImageView wallpaperView;
    public LinearLayout photoSettingLayout;
    /**
     * Movable containers for the three widgets; their getRealLeft/getRealTop values become each
     * config's left/top, and onCreate sets their FrameLayout margins from those stored values.
     */
    public DragView numberDrag, ringDrag, fourCircleDrag;
    /**
     * Bars of the four-circle widget; the days bar takes the days gradient colours, while the
     * hours, minutes and seconds bars all share the hms gradient colours.
     */
    public CircleProgressBar daysLineProgress, hoursLineProgress, minLineProgress, secLineProgress;
    /**
     * Created and sent message 0 at the end of onCreate; onDestroy drops everything still queued
     * on it.
     */
    public WallpaperHandler handler;
    /**
     * Widget configs held as shared mutable objects: the edit dialogs receive these same
     * references, refreshUI may replace them, and onStop serializes whatever they hold at that
     * moment.
     */
    public CountdownNumberConfig numberCountdown;
    /**
     * Most recently opened dialog of each kind, or null until one is opened; onColorSelected uses
     * these to update swatches while the dialog is showing.
     */
    public FourCircleSettingDialog fourCircleDialog;
    public CountdownRingConfig ringCountdown;
    public FourCircleConfig fourCircleCountdown;
    public NumberSettingDialog numberDialog;
    public RingSettingDialog ringDialog;
    public LinearLayout firstTipsLayout;
    /**
     * Plain view behind the photo whose background is the fill colour from basePhoto; case 10 of
     * onColorSelected recolours it.
     */
    public View fillColorView;
    public static final int DEFAULT_CODE = 0;
    public TextView daysNumber, daysNumberUnit, hoursNumber, hoursNumberUnit, minNumber, minNumberUnit, secNumber, secNumberUnit;
    public AutofitTextView eventTextNumber, eventTextRing, eventTextFourCircle;
    /**
     * Ring labels; the loop index in updateRingCountdown picks colour, progress and value per
     * label, so order here must match those index branches (0 days, 1 weeks, 2 hours, 3 minutes, 4
     * seconds).
     */
    public final String[] textHolders = {"Days", "Weeks", "Hours", "Min", "Sec"};
    /**
     * Background photo config (fit mode and fill colour); created in onCreate, changed by the fit
     * and fill-colour controls, saved in onStop under LIVE_WALLPAPER_BASE_PHOTO.
     */
    public WallpaperConfig basePhoto;


    /**
     * Dispatches one synthetic ACTION_UP at coordinates (0, 0) with downTime now and eventTime 100
     * ms later; onCreate sends one to each drag view before its saved margins are applied.
     */
    public static void simulateTouch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP,
                0, 0, 0
        ));
    }

    /**
     * Required by ColorPickerDialogListener; closing a picker needs no action here because all
     * state changes happen in onColorSelected.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * Takes a pick from any ColorPickerDialog and writes it into the widget config selected by
     * pickerId: 1–3 number widget, 4 ring, 5–9 four-circle, 10 background fill. It then mirrors
     * the value into whichever setting dialog is currently showing so its swatches match.
     */
    @Override
    public final void onColorSelected(int pickerId, int color) {
        // toHexString gives the ARGB digits without padding, e.g. opaque red 0xFFFF0000 becomes
        // "#ffff0000", an #AARRGGBB string that Color.parseColor accepts when the views are
        // recoloured.
        String colorString = "#" + Integer.toHexString(color);
        // Only the four-circle cases and the fill case redraw at once; number and ring colours
        // reach the preview the next time updateNumberCountdown or updateRingCountdown reads the
        // config.
        switch (pickerId) {
            case 1:
                numberCountdown.setEventColor(colorString);
                break;
            case 2:
                numberCountdown.setDaysColor(colorString);
                break;
            case 3:
                numberCountdown.setHmsColor(colorString);
                break;
            case 4:
                ringCountdown.setEventColor(colorString);
                break;
            case 5:
                fourCircleCountdown.setEventColor(colorString);
                updateFourCircleColors();
                break;
            case 6:
                fourCircleCountdown.setDaysStartColor(colorString);
                updateFourCircleColors();
                break;
            case 7:
                fourCircleCountdown.setDaysEndColor(colorString);
                updateFourCircleColors();
                break;
            case 8:
                fourCircleCountdown.setHmsStartColor(colorString);
                updateFourCircleColors();
                break;
            case 9:
                fourCircleCountdown.setHmsEndColor(colorString);
                updateFourCircleColors();
                break;
            case 10:
                // The fill colour is stored in basePhoto so onStop persists it, and applied to
                // fillColorView immediately for the preview.
                basePhoto.setFillColor(colorString);
                fillColorView.setBackgroundColor(Color.parseColor(colorString));
                break;
            default:
        }

        // When the dialog was opened its config was set to this.numberCountdown, so unless
        // refreshUI has since swapped the activity field the setter repeats the same value; the
        // point of this branch is refreshing the dialog's colour swatch.
        if (numberDialog != null && numberDialog.isShowing()) {
            CountdownNumberConfig numberCountdown = numberDialog.config;
            switch (pickerId) {
                case 1:
                    numberCountdown.setEventColor(colorString);
                    numberDialog.eventColorView.setSolidColorStr(colorString);
                    break;
                case 2:
                    numberCountdown.setDaysColor(colorString);
                    numberDialog.daysColorView.setSolidColorStr(colorString);
                    break;
                case 3:
                    numberCountdown.setHmsColor(colorString);
                    numberDialog.hmsColorView.setSolidColorStr(colorString);
                    break;
                default:
            }
        }
        // The ring dialog has a single event colour swatch, so only picker id 4 applies to it.
        if (ringDialog != null && ringDialog.isShowing()) {
            switch (pickerId) {
                case 4:
                    ringDialog.config.setEventColor(colorString);
                    ringDialog.eventColorView.setSolidColorStr(colorString);
                    break;
                default:
            }
        }
        // Same mirroring for the four-circle dialog, covering ids 5–9.
        if (fourCircleDialog != null && fourCircleDialog.isShowing()) {
            FourCircleConfig fourCircleCountdown = fourCircleDialog.config;
            switch (pickerId) {
                case 5:
                    fourCircleCountdown.setEventColor(colorString);
                    fourCircleDialog.eventColorView.setSolidColorStr(colorString);
                    break;
                case 6:
                    fourCircleCountdown.setDaysStartColor(colorString);
                    fourCircleDialog.daysStartColorView.setSolidColorStr(colorString);
                    break;
                case 7:
                    fourCircleCountdown.setDaysEndColor(colorString);
                    fourCircleDialog.daysEndColorView.setSolidColorStr(colorString);
                    break;
                case 8:
                    fourCircleCountdown.setHmsStartColor(colorString);
                    fourCircleDialog.hmsStartColorView.setSolidColorStr(colorString);
                    break;
                case 9:
                    fourCircleCountdown.setHmsEndColor(colorString);
                    fourCircleDialog.hmsEndColorView.setSolidColorStr(colorString);
                    break;
                default:
            }
            // Run for any pick while this dialog is showing, even ids it does not own, so its
            // preview bars reflect the current gradient colours.
            fourCircleDialog.refreshProgressColors();
        }
    }

    /**
     * Called while a setting dialog is being opened, not when it closes: it snapshots the three
     * drag views' current positions into their configs at that moment and returns the listener
     * (code 0, this activity) to attach as the dialog's dismiss handler.
     */
    public final SettingsDismissListener createDismissCallback() {
        numberCountdown.setLeft(numberDrag.getRealLeft());
        numberCountdown.setTop(numberDrag.getRealTop());
        ringCountdown.setLeft(ringDrag.getRealLeft());
        ringCountdown.setTop(ringDrag.getRealTop());
        fourCircleCountdown.setLeft(fourCircleDrag.getRealLeft());
        fourCircleCountdown.setTop(fourCircleDrag.getRealTop());
        return new SettingsDismissListener(0, this);
    }

    /**
     * Opens the image gallery for a single non-GIF image in a three-column grid with
     * slide-up/slide-down window animations; the chosen result is delivered to an ActionDispatcher
     * built with code 2 and this activity.
     */
    public final void openPhotoPicker() {
        PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
        pictureWindowAnimationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        pictureWindowAnimationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(false)
                .setImageSpanCount(3)
                .forResult(new ActionDispatcher(2, this));
    }

    /**
     * Fills the four bars from the current clock and the config date, then applies event text and
     * colour. Example at 14:25:10 with 183 days left: days 183/366*100 = 50, hours 23-14 = 9 → 37,
     * minutes 59-25 = 34 → 56, seconds 59-10 = 49 → 81.
     */
    public final void updateFourCircleCountdown() {
        Calendar aday = CustomDate.toDateObject(fourCircleCountdown.getDate());

        // The negated result of today's differ against the target date is taken as the remaining
        // day count; the same expression is used by all three widgets, so they stay consistent.
        final int daysLeft = -CommonUtils.getToday().differ(aday);
        final Date currentDate = new Date();
        // Formats the device's current local time as hour:minute:second and splits it, so
        // times[0..2] are always two-digit hour (00–23), minute and second strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String timeString = simpleDateFormat.format(currentDate);
        String[] times = timeString.split(":");

        // Scales remaining days against 366 so a full leap year reads 100; counts above 366 give
        // values over 100 and negative counts give negative values, passed to the bar as is.
        daysLineProgress.setProgress((int) (daysLeft / 366.0f * 100));
        daysLineProgress.setProgressFormatter(new CountdownProgressFormatter(daysLeft, 3));
        // Hours, minutes and seconds count down to 23:59:59 today: at 14:25:10 they are 9, 34 and
        // 49, which add back up to 23:59:59.
        final int hoursLeft = 23 - Integer.valueOf(times[0]);
        hoursLineProgress.setProgress((int) (hoursLeft / 24.0f * 100));
        hoursLineProgress.setProgressFormatter(new CountdownProgressFormatter(hoursLeft, 4));
        final int minLeft = 59 - Integer.valueOf(times[1]);
        minLineProgress.setProgress((int) (minLeft / 60.0f * 100));
        minLineProgress.setProgressFormatter(new CountdownProgressFormatter(minLeft, 5));
        final int secLeft = 59 - Integer.valueOf(times[2]);
        secLineProgress.setProgress((int) (secLeft / 60.0f * 100));
        secLineProgress.setProgressFormatter(new CountdownProgressFormatter(secLeft, 6));

        // A null event name leaves the previous text in place, but the event colour is applied
        // regardless, so getEventColor must hold a string Color.parseColor can read or it throws
        // IllegalArgumentException.
        if (fourCircleCountdown.getEventName() != null) {
            eventTextFourCircle.setText(fourCircleCountdown.getEventName());
        }
        eventTextFourCircle.setTextColor(Color.parseColor(fourCircleCountdown.getEventColor()));
    }

    /**
     * Writes the number widget's day, hour, minute and second texts from the config date and the
     * current clock, then applies the event and unit colours from the config.
     */
    public final void updateNumberCountdown() {
        Calendar aday = CustomDate.toDateObject(numberCountdown.getDate());
        final int daysLeft = -CommonUtils.getToday().differ(aday);
        final Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String timeString = simpleDateFormat.format(currentDate);
        String[] times = timeString.split(":");

        // Shows one day fewer than daysLeft because the hour, minute and second fields already
        // cover the rest of today; with daysLeft 10 at 14:25:10 the widget reads 9 days 9:34:49.
        daysNumber.setText(daysLeft - 1 + "");
        final int hoursLeft = 23 - Integer.valueOf(times[0]);
        TextHelper.setTextWithPrefix(hoursLeft, hoursNumber, "");

        final int minLeft = 59 - Integer.valueOf(times[1]);
        TextHelper.setTextWithPrefix(minLeft, minNumber, "");

        final int secLeft = 59 - Integer.valueOf(times[2]);
        TextHelper.setTextWithPrefix(secLeft, secNumber, "");

        if (numberCountdown.getEventName() != null) {
            eventTextNumber.setText(numberCountdown.getEventName());
        }
        eventTextNumber.setTextColor(Color.parseColor(numberCountdown.getEventColor()));

        // Each day count and its unit share the days colour, and the three time fields and their
        // units share the hms colour.
        daysNumber.setTextColor(Color.parseColor(numberCountdown.getDaysColor()));
        daysNumberUnit.setTextColor(Color.parseColor(numberCountdown.getDaysColor()));
        hoursNumber.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
        hoursNumberUnit.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
        minNumber.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
        minNumberUnit.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
        secNumber.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
        secNumberUnit.setTextColor(Color.parseColor(numberCountdown.getHmsColor()));
    }

    /**
     * Rebuilds the ring widget's five items from the config date and the current clock, passes
     * them to ringProgress, then sets the event text and colour.
     */
    public final void updateRingCountdown() {
        // Without clearing, every call would append another five items to the list handed to the
        // ring view.
        itemLists.clear();
        Calendar aday = CustomDate.toDateObject(ringCountdown.getDate());
        final int daysLeft = -CommonUtils.getToday().differ(aday);
        final Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String timeString = simpleDateFormat.format(currentDate);
        String[] times = timeString.split(":");
        // One RingItem per label; exactly one index branch below fills each item's colours,
        // progress and value, and bgColor is the same RGB as color at alpha 100 out of 255.
        for (int i = 0; i < textHolders.length; i++) {
            RingItem item = new RingItem();
            item.label = textHolders[i];

            if (i == 0) {
                item.color = Color.rgb(235, 79, 56);
                item.bgColor = Color.argb(100, 235, 79, 56);
                // Progress for days is scaled against 366 and bumped from 0 to 1, so a near date
                // still shows a sliver of ring, e.g. 3 days gives 0 and is shown as 1; the value
                // shown is daysLeft - 1 as in the number widget.
                item.progress = (int) (daysLeft / 366.0f * 100);
                if (item.progress == 0) {
                    item.progress = 1;
                }
                item.value = (daysLeft - 1) + "";
            }
            if (i == 1) {
                item.color = Color.rgb(17, 205, 110);
                item.bgColor = Color.argb(100, 17, 205, 110);
                // The weeks ring scales daysLeft against 365 (also floored at 1) and shows whole
                // weeks by integer division: 20 days gives progress 5 and value 2.
                item.progress = (int) (daysLeft / 365.0f * 100);
                if (item.progress == 0) {
                    item.progress = 1;
                }
                item.value = TextHelper.concatIntString(daysLeft / 7, "");
            }
            if (i == 2) {
                item.color = Color.rgb(234, 128, 16);
                item.bgColor = Color.argb(100, 234, 128, 16);
                // Hour, minute and second rings use the same countdown to 23:59:59 as the other
                // widgets but are not floored, so at 23:59:59 all three show progress 0.
                final int hoursLeft = 23 - Integer.valueOf(times[0]);
                item.progress = (int) (hoursLeft / 24.0f * 100);
                item.value = TextHelper.concatIntString(hoursLeft, "");
            }
            if (i == 3) {
                item.color = Color.rgb(86, 171, 228);
                item.bgColor = Color.argb(100, 86, 171, 228);
                final int minLeft = 59 - Integer.valueOf(times[1]);
                item.progress = (int) (minLeft / 60.0f * 100);
                item.value = TextHelper.concatIntString(minLeft, "");
            }
            if (i == 4) {
                item.color = Color.rgb(157, 85, 184);
                item.bgColor = Color.argb(100, 157, 85, 184);
                final int secLeft = 59 - Integer.valueOf(times[2]);
                item.progress = (int) (secLeft / 60.0f * 100);
                item.value = TextHelper.concatIntString(secLeft, "");
            }
            itemLists.add(item);
        }
        // Hands the rebuilt list to the ring view with 0 as the second argument.
        ringProgress.setData(itemLists, 0);
        if (ringCountdown.getEventName() != null) {
            eventTextRing.setText(ringCountdown.getEventName());
        }
        eventTextRing.setTextColor(Color.parseColor(ringCountdown.getEventColor()));
    }

    /**
     * Applies the configured gradients to the four bars, using each end colour for the bar's text
     * as well, then refreshes the event text and colour; called on start and after every
     * four-circle colour pick.
     */
    public final void updateFourCircleColors() {
        daysLineProgress.setProgressStartColor(Color.parseColor(fourCircleCountdown.getDaysStartColor()));
        daysLineProgress.setProgressEndColor(Color.parseColor(fourCircleCountdown.getDaysEndColor()));
        daysLineProgress.setProgressTextColor(Color.parseColor(fourCircleCountdown.getDaysEndColor()));
        hoursLineProgress.setProgressStartColor(Color.parseColor(fourCircleCountdown.getHmsStartColor()));
        hoursLineProgress.setProgressEndColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));
        hoursLineProgress.setProgressTextColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));
        minLineProgress.setProgressStartColor(Color.parseColor(fourCircleCountdown.getHmsStartColor()));
        minLineProgress.setProgressEndColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));
        minLineProgress.setProgressTextColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));
        secLineProgress.setProgressStartColor(Color.parseColor(fourCircleCountdown.getHmsStartColor()));
        secLineProgress.setProgressEndColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));
        secLineProgress.setProgressTextColor(Color.parseColor(fourCircleCountdown.getHmsEndColor()));

        if (fourCircleCountdown.getEventName() != null) {
            eventTextFourCircle.setText(fourCircleCountdown.getEventName());
        }
        eventTextFourCircle.setTextColor(Color.parseColor(fourCircleCountdown.getEventColor()));
    }

    /**
     * Dispatches by view id among the controls wired in onCreate; ids with no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.iv_first_tips_close) {
            // Persists that the first-use tip was dismissed; onCreate reads the same key to keep
            // the tip hidden on later starts.
            StudyRoomHelper.putSettingValue("HMS_SETTING_FIRST_TIPS", true);
            firstTipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.ll_select_photo_tips) {
            // Both help links open PageActivity and differ only in the PAGE_STR_ID string placed
            // in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "selectPhotoTips");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (id == R.id.ll_tips) {
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "hmsEditTips");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (id == R.id.ll_base_photo) {
            // The base-photo button toggles the settings panel; the empty area around it and each
            // action inside it only close it.
            if (photoSettingLayout.getVisibility() == View.VISIBLE) {
                photoSettingLayout.setVisibility(View.GONE);
            } else {
                photoSettingLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.base_photo_setting_empty_view) {
            photoSettingLayout.setVisibility(View.GONE);
        } else if (id == R.id.ll_pick_photo) {
            // Opens the picker only when media-image read permission is already granted; otherwise
            // a tips dialog is shown, and its dismiss listener, built with code 5, decides what
            // follows.
            if (XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())) {
                openPhotoPicker();
                photoSettingLayout.setVisibility(View.GONE);
            } else {
                PermissionTipsDialog dialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "选择图片，需要访问存储/相机权限");
                dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 5));
                dialog.show();
            }
        } else if (id == R.id.ll_photo_fit_center) {
            // The chosen scale type is shown at once and recorded in basePhoto; onCreate applies
            // the same choice from the saved config on the next start.
            wallpaperView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoSettingLayout.setVisibility(View.GONE);
            basePhoto.setFitXY(false);
        } else if (id == R.id.ll_photo_fill_color) {
            ColorPickerDialog.Builder colorRequest = ColorPickerDialog.newBuilder();
            // Must match case 10 in onColorSelected, which writes the picked colour back as the fill
            // colour.
            colorRequest.setDialogId(10);
            // The picker opens on the current fill colour, so basePhoto's fill colour must be
            // parseable.
            colorRequest.setColor(Color.parseColor(basePhoto.getFillColor()));
            colorRequest.show(this);
        } else if (id == R.id.ll_photo_fit_xy) {
            wallpaperView.setScaleType(ImageView.ScaleType.FIT_XY);
            photoSettingLayout.setVisibility(View.GONE);
            basePhoto.setFitXY(true);
        } else if (id == R.id.iv_edit_countdown_number) {
            // Builds the number dialog by hand: the config and callback are set first, then the
            // layout, then each child is looked up and wired with the dialog as its click
            // listener.
            NumberSettingDialog dialog = new NumberSettingDialog(this, R.style.AppBottomSheetDialogTheme);
            CountdownNumberConfig numberCountdown = this.numberCountdown;
            dialog.config = numberCountdown;
            dialog.callback = this;
            // setContentView has to come before the findViewById calls below, because they look up
            // views inside this layout.
            dialog.setContentView(R.layout.dialog_wallpaper_number_setting);
            dialog.eventInput = dialog.findViewById(R.id.edit_input_event);
            dialog.eventInput.setOnClickListener(dialog);
            dialog.showDateText = dialog.findViewById(R.id.tv_show_event_date);
            dialog.showDateText.setOnClickListener(dialog);
            dialog.setDateText = dialog.findViewById(R.id.tv_set_event_date);
            dialog.setDateText.setOnClickListener(dialog);
            dialog.eventColorView = dialog.findViewById(R.id.color_view_event_select);
            dialog.eventColorView.setOnClickListener(dialog);
            dialog.eventColorView.setSelected(true);
            dialog.findViewById(R.id.iv_event_color).setOnClickListener(dialog);
            dialog.daysColorView = dialog.findViewById(R.id.color_view_days_select);
            dialog.daysColorView.setOnClickListener(dialog);
            dialog.daysColorView.setSelected(true);
            dialog.findViewById(R.id.iv_days_color).setOnClickListener(dialog);
            dialog.hmsColorView = dialog.findViewById(R.id.color_view_hms_select);
            dialog.hmsColorView.setOnClickListener(dialog);
            dialog.hmsColorView.setSelected(true);
            dialog.findViewById(R.id.iv_hms_color).setOnClickListener(dialog);

            // Event-name edits go through a MultiTextWatcher built with code 20; the ring and
            // four-circle dialogs use 21 and 19.
            final MultiTextWatcher textWatcher = new MultiTextWatcher(20, dialog);
            dialog.eventInput.addTextChangedListener(textWatcher);
            // Pre-fills the saved event name; when it is empty the hint explains that an empty
            // name is not displayed.
            if (numberCountdown != null && numberCountdown.getEventName() != null) {
                dialog.eventInput.setText(numberCountdown.getEventName());
                if (numberCountdown.getEventName().length() == 0) {
                    dialog.eventInput.setHint("输入事件名(为空则不显示)");
                }
            }

            // Swatches start from the config's current colours; the null check above does not
            // cover these lines, so the config must already exist.
            dialog.eventColorView.setSolidColorStr(numberCountdown.getEventColor());
            dialog.daysColorView.setSolidColorStr(numberCountdown.getDaysColor());
            dialog.hmsColorView.setSolidColorStr(numberCountdown.getHmsColor());
            dialog.setEventDate(CustomDate.toDateObject(numberCountdown.getDate()));

            // The field is set before show so onColorSelected can reach this dialog's swatches
            // while it is open, and the dismiss listener also records widget positions at this
            // point.
            this.numberDialog = dialog;
            numberDialog.setOnDismissListener(createDismissCallback());
            // A zero dim amount keeps the wallpaper preview behind the bottom sheet at full
            // brightness while settings change.
            numberDialog.getWindow().setDimAmount(0);
            numberDialog.show();
        } else if (id == R.id.iv_edit_countdown_ring) {
            // Same construction as the number dialog, with a single event colour swatch and
            // watcher code 21.
            RingSettingDialog dialog = new RingSettingDialog(this, R.style.AppBottomSheetDialogTheme);
            CountdownRingConfig ringCountdown = this.ringCountdown;
            dialog.config = ringCountdown;
            dialog.callback = this;
            dialog.setContentView(R.layout.dialog_wallpaper_ring_setting);
            dialog.eventInput = dialog.findViewById(R.id.edit_input_event);
            dialog.eventInput.setOnClickListener(dialog);
            dialog.showDateText = dialog.findViewById(R.id.tv_show_event_date);
            dialog.showDateText.setOnClickListener(dialog);
            dialog.setDateText = dialog.findViewById(R.id.tv_set_event_date);
            dialog.setDateText.setOnClickListener(dialog);
            dialog.eventColorView = dialog.findViewById(R.id.color_view_event_select);
            dialog.eventColorView.setOnClickListener(dialog);
            dialog.eventColorView.setSelected(true);
            dialog.findViewById(R.id.iv_event_color).setOnClickListener(dialog);
            final MultiTextWatcher textWatcher = new MultiTextWatcher(21, dialog);
            dialog.eventInput.addTextChangedListener(textWatcher);
            if (ringCountdown != null && ringCountdown.getEventName() != null) {
                dialog.eventInput.setText(ringCountdown.getEventName());
                if (ringCountdown.getEventName().length() == 0) {
                    dialog.eventInput.setHint("输入事件名(为空则不显示)");
                }
            }

            dialog.eventColorView.setSolidColorStr(ringCountdown.getEventColor());
            dialog.setEventDate(CustomDate.toDateObject(ringCountdown.getDate()));

            this.ringDialog = dialog;
            ringDialog.setOnDismissListener(createDismissCallback());
            ringDialog.getWindow().setDimAmount(0);
            ringDialog.show();
        } else if (id == R.id.iv_edit_countdown_four_circle) {
            // Same construction with five swatches (event, days start/end, hms start/end) and two
            // preview bars, with watcher code 19.
            FourCircleSettingDialog dialog = new FourCircleSettingDialog(this, R.style.AppBottomSheetDialogTheme);
            FourCircleConfig fourCircleCountdown = this.fourCircleCountdown;
            dialog.config = fourCircleCountdown;
            dialog.callback = this;
            dialog.setContentView(R.layout.dialog_wallpaper_four_circle_setting);
            dialog.eventInput = dialog.findViewById(R.id.edit_input_event);
            dialog.eventInput.setOnClickListener(dialog);
            dialog.showDateText = dialog.findViewById(R.id.tv_show_event_date);
            dialog.showDateText.setOnClickListener(dialog);
            dialog.setDateText = dialog.findViewById(R.id.tv_set_event_date);
            dialog.setDateText.setOnClickListener(dialog);
            dialog.eventColorView = dialog.findViewById(R.id.color_view_event_select);
            dialog.eventColorView.setOnClickListener(dialog);
            dialog.findViewById(R.id.iv_event_color).setOnClickListener(dialog);
            dialog.daysStartColorView = dialog.findViewById(R.id.color_view_days_start_select);
            dialog.daysStartColorView.setOnClickListener(dialog);
            dialog.findViewById(R.id.iv_days_start_color).setOnClickListener(dialog);
            dialog.daysProgressBar = dialog.findViewById(R.id.line_progress_days);
            dialog.daysEndColorView = dialog.findViewById(R.id.color_view_days_end_select);
            dialog.daysEndColorView.setOnClickListener(dialog);
            dialog.findViewById(R.id.iv_days_end_color).setOnClickListener(dialog);
            dialog.hmsStartColorView = dialog.findViewById(R.id.color_view_hms_select_start);
            dialog.hmsStartColorView.setOnClickListener(dialog);
            dialog.findViewById(R.id.iv_hms_color_start).setOnClickListener(dialog);
            dialog.hmsProgressBar = dialog.findViewById(R.id.line_progress_hms);
            dialog.hmsEndColorView = dialog.findViewById(R.id.color_view_hms_end_select);
            dialog.hmsEndColorView.setOnClickListener(dialog);
            dialog.findViewById(R.id.iv_hms_color_end).setOnClickListener(dialog);
            final MultiTextWatcher textWatcher = new MultiTextWatcher(19, dialog);
            dialog.eventInput.addTextChangedListener(textWatcher);
            if (fourCircleCountdown != null && fourCircleCountdown.getEventName() != null) {
                dialog.eventInput.setText(fourCircleCountdown.getEventName());
                if (fourCircleCountdown.getEventName().length() == 0) {
                    dialog.eventInput.setHint("输入事件名(为空则不显示)");
                }
            }
            dialog.eventColorView.setSolidColorStr(fourCircleCountdown.getEventColor());
            dialog.daysStartColorView.setSolidColorStr(fourCircleCountdown.getDaysStartColor());
            dialog.daysEndColorView.setSolidColorStr(fourCircleCountdown.getDaysEndColor());
            dialog.hmsStartColorView.setSolidColorStr(fourCircleCountdown.getHmsStartColor());
            dialog.hmsEndColorView.setSolidColorStr(fourCircleCountdown.getHmsEndColor());
            // Both preview bars are filled to 100 so the whole gradient is visible, then
            // refreshProgressColors applies the configured colours to them.
            dialog.daysProgressBar.setProgress(100);
            dialog.hmsProgressBar.setProgress(100);
            dialog.refreshProgressColors();

            dialog.setEventDate(CustomDate.toDateObject(fourCircleCountdown.getDate()));
            this.fourCircleDialog = dialog;
            fourCircleDialog.setOnDismissListener(createDismissCallback());
            fourCircleDialog.getWindow().setDimAmount(0);
            fourCircleDialog.show();
        } else if (id == R.id.ll_delete_countdown_number) {
            // Deleting only hides the widget and clears its show flag; its config stays, the
            // show-all control brings it back, and onStop saves the flag.
            numberCountdown.setShow(false);
            numberDrag.setVisibility(View.GONE);
        } else if (id == R.id.ll_delete_countdown_ring) {
            ringCountdown.setShow(false);
            ringDrag.setVisibility(View.GONE);
        } else if (id == R.id.ll_delete_countdown_four_circle) {
            fourCircleCountdown.setShow(false);
            fourCircleDrag.setVisibility(View.GONE);
        } else if (id == R.id.ll_show_all) {
            numberCountdown.setShow(true);
            ringCountdown.setShow(true);
            fourCircleCountdown.setShow(true);
            numberDrag.setVisibility(View.VISIBLE);
            ringDrag.setVisibility(View.VISIBLE);
            fourCircleDrag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up a full-screen immersive window, wires every control, loads the background photo and
     * the three widget configs (saved or default), positions and draws each widget, then starts
     * the handler and a global-layout listener on the decor view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The window feature has to be requested before setContentView; any exception is only
            // logged, so the screen still opens without the feature.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration lets refreshUI receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_live_wallpaper_setting);
        Window window = getWindow();
        // Hides the status and navigation bars with sticky immersive mode so the preview fills the
        // whole screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        fillColorView = findViewById(R.id.wallpaper_fill_color);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        LinearLayout backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        findViewById(R.id.ll_tips).setOnClickListener(this);
        LinearLayout showAllLayout = findViewById(R.id.ll_show_all);
        showAllLayout.setOnClickListener(this);
        LinearLayout editBacImgLayout = findViewById(R.id.ll_base_photo);
        editBacImgLayout.setOnClickListener(this);
        photoSettingLayout = findViewById(R.id.ll_base_photo_setting);
        findViewById(R.id.base_photo_setting_empty_view).setOnClickListener(this);
        findViewById(R.id.ll_pick_photo).setOnClickListener(this);
        findViewById(R.id.ll_photo_fit_center).setOnClickListener(this);
        findViewById(R.id.ll_photo_fill_color).setOnClickListener(this);
        findViewById(R.id.ll_photo_fit_xy).setOnClickListener(this);

        numberDrag = findViewById(R.id.dv_countdown_number);
        ringDrag = findViewById(R.id.dv_countdown_ring);
        fourCircleDrag = findViewById(R.id.dv_countdown_four_circle);
        // Each drag view receives one synthetic up event before its saved margins are applied
        // further down.
        simulateTouch(numberDrag);
        simulateTouch(ringDrag);
        simulateTouch(fourCircleDrag);

        daysNumber = findViewById(R.id.tv_days_countdown_number);
        daysNumberUnit = findViewById(R.id.tv_unit_days_countdown_number);
        hoursNumber = findViewById(R.id.tv_hours_countdown_number);
        hoursNumberUnit = findViewById(R.id.tv_unit_hours_countdown_number);
        minNumber = findViewById(R.id.tv_min_countdown_number);
        minNumberUnit = findViewById(R.id.tv_unit_min_countdown_number);
        secNumber = findViewById(R.id.tv_sec_countdown_number);
        secNumberUnit = findViewById(R.id.tv_unit_sec_countdown_number);
        eventTextNumber = findViewById(R.id.tv_event_countdown_number);
        // The digit font is applied to the number widget's values and units only; the event text
        // keeps its own font.
        Typeface typeFace = ResourcesCompat.getFont(this, R.font.number_display);
        daysNumber.setTypeface(typeFace);
        daysNumberUnit.setTypeface(typeFace);
        hoursNumber.setTypeface(typeFace);
        hoursNumberUnit.setTypeface(typeFace);
        minNumber.setTypeface(typeFace);
        minNumberUnit.setTypeface(typeFace);
        secNumber.setTypeface(typeFace);
        secNumberUnit.setTypeface(typeFace);

        findViewById(R.id.ll_delete_countdown_number).setOnClickListener(this);
        findViewById(R.id.iv_edit_countdown_number).setOnClickListener(this);

        ringProgress = findViewById(R.id.lv_ringp);
        findViewById(R.id.ll_delete_countdown_ring).setOnClickListener(this);
        findViewById(R.id.iv_edit_countdown_ring).setOnClickListener(this);
        eventTextRing = findViewById(R.id.tv_event_ring);

        daysLineProgress = findViewById(R.id.line_progress_days);
        hoursLineProgress = findViewById(R.id.line_progress_hours);
        minLineProgress = findViewById(R.id.line_progress_min);
        secLineProgress = findViewById(R.id.line_progress_sec);
        eventTextFourCircle = findViewById(R.id.tv_event_four_circle);
        findViewById(R.id.ll_delete_countdown_four_circle).setOnClickListener(this);
        findViewById(R.id.iv_edit_countdown_four_circle).setOnClickListener(this);

        firstTipsLayout = findViewById(R.id.ll_first_tips);
        findViewById(R.id.iv_first_tips_close).setOnClickListener(this);
        // The first-use tip is shown until its close button stores the flag as true.
        if (StudyRoomHelper.getBooleanSetting("HMS_SETTING_FIRST_TIPS", false)) {
            firstTipsLayout.setVisibility(View.GONE);
        } else {
            firstTipsLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ll_select_photo_tips).setOnClickListener(this);

        // With no saved JSON the background defaults to stretching the image (fitXY) over a white
        // fill colour.
        String strBasePhoto = StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_BASE_PHOTO", "");
        if (!TextUtils.isEmpty(strBasePhoto)) {
            basePhoto = TextHelper.fromJson(WallpaperConfig.class, strBasePhoto);
        } else {
            WallpaperConfigBuilder build1 = new WallpaperConfigBuilder();
            build1.fitXY = true;
            build1.fillColor = "#ffffff";
            basePhoto = new WallpaperConfig(build1);
        }
        if (basePhoto.isFitXY()) {
            wallpaperView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            wallpaperView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        fillColorView.setBackgroundColor(Color.parseColor(basePhoto.getFillColor()));
        // Tries the saved wallpaper bitmap first; a load failure is logged and reported in a
        // toast, and the system wallpaper is then used instead.
        Storage simpleStorage = new Storage(getApplicationContext());
        Bitmap bmp = null;
        try {
            bmp = WallpaperUtils.loadLiveWallpaperBitmap(this, simpleStorage);
        } catch (Exception e1) {
            e1.printStackTrace();
            StudyRoomHelper.showShortToast(this, "图片获取失败:" + e1.getMessage());
        }
        if (bmp != null) {
            wallpaperView.setImageBitmap(bmp);
        } else {
            //未取到已保存的图片时使用系统壁纸
            try {
                // The system wallpaper drawable is shown and also converted to a bitmap and
                // written through saveLiveWallpaperBitmap; any failure here only logs and shows a
                // toast.
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                Drawable drawable = myWallpaperManager.getDrawable();
                wallpaperView.setImageDrawable(drawable);

                Bitmap bm = StudyRoomHelper.drawableToBitmap(drawable);
                WallpaperUtils.saveLiveWallpaperBitmap(simpleStorage, bm);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast("载入壁纸失败");
            }
        }
        // A date setting serves as the event date for every widget that has no saved config.
        String gkTime = StudyRoomHelper.getStringSetting("GAOKAO_DATE", "20210607");
        // Default placement stacks the widgets 24 dp from the left at tops of 50 dp (number), 150
        // dp (ring) and 400 dp (four-circle), converted to pixels by dpToPx.
        int defaultSmallWallpaperSize = CommonUtils.dpToPx(24, this);
        int defaultLargeWallpaperSize = CommonUtils.dpToPx(50, this);
        // Saved JSON replaces all defaults; otherwise the number widget gets the default date,
        // event name, colours and show = true.
        String strNumberJson = StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_COUNT_DOWN_NUMBER", "");
        if (!TextUtils.isEmpty(strNumberJson)) {
            numberCountdown = TextHelper.fromJson(CountdownNumberConfig.class, strNumberJson);
        } else {
            NumberConfigBuilder numberBuilder = new NumberConfigBuilder();
            numberBuilder.left = defaultSmallWallpaperSize;
            numberBuilder.top = defaultLargeWallpaperSize;
            numberBuilder.date = gkTime;
            numberBuilder.daysColor = "#cd3d3d";
            numberBuilder.eventName = "高考";
            numberBuilder.eventColor = "#333333";
            numberBuilder.hmsColor = "#cd3d3d";
            numberBuilder.show = true;
            numberCountdown = new CountdownNumberConfig(numberBuilder);
        }
        // The cast requires the drag view's parent to be a FrameLayout; the saved left/top become
        // its margins so it reappears where onStop last recorded it.
        FrameLayout.LayoutParams numberDragLayout = (FrameLayout.LayoutParams) numberDrag.getLayoutParams();
        numberDragLayout.topMargin = numberCountdown.getTop();
        numberDragLayout.leftMargin = numberCountdown.getLeft();
        numberDrag.setLayoutParams(numberDragLayout);
        // The widget is drawn before any hiding, so a hidden widget still holds current text when
        // show-all reveals it.
        updateNumberCountdown();
        if (!numberCountdown.isShow()) {
            numberDrag.setVisibility(View.GONE);
        }

        String strRingJson = StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_COUNT_DOWN_RING", "");
        if (!TextUtils.isEmpty(strRingJson)) {
            ringCountdown = TextHelper.fromJson(CountdownRingConfig.class, strRingJson);
        } else {
            // The ring default is built through WallpaperWeekData, whose fields (event, textColor,
            // isVisible) feed the CountdownRingConfig constructor.
            WallpaperWeekData ringBuilder = new WallpaperWeekData();
            ringBuilder.left = defaultSmallWallpaperSize;
            ringBuilder.top = defaultLargeWallpaperSize * 3;
            ringBuilder.date = gkTime;
            ringBuilder.event = "高考";
            ringBuilder.textColor = "#cd3d3d";
            ringBuilder.isVisible = true;
            ringCountdown = new CountdownRingConfig(ringBuilder);
        }
        FrameLayout.LayoutParams ringDragLayout = (FrameLayout.LayoutParams) ringDrag.getLayoutParams();
        ringDragLayout.topMargin = ringCountdown.getTop();
        ringDragLayout.leftMargin = ringCountdown.getLeft();
        ringDrag.setLayoutParams(ringDragLayout);
        updateRingCountdown();
        if (!ringCountdown.isShow()) {
            ringDrag.setVisibility(View.GONE);
        }

        String strFourCircleJson = StudyRoomHelper.getStringSetting("LIVE_WALLPAPER_COUNT_DOWN_FOUR_CIRCLE", "");
        if (!TextUtils.isEmpty(strFourCircleJson)) {
            fourCircleCountdown = TextHelper.fromJson(FourCircleConfig.class, strFourCircleJson);
        } else {
            FourCircleConfigBuilder fourCircleBuilder = new FourCircleConfigBuilder();
            fourCircleBuilder.left = defaultSmallWallpaperSize;
            fourCircleBuilder.top = defaultLargeWallpaperSize * 8;
            fourCircleBuilder.date = gkTime;
            fourCircleBuilder.eventName = "高考";
            fourCircleBuilder.eventColor = "#cd3d3d";
            fourCircleBuilder.daysStartColor = "#0E67C3";
            fourCircleBuilder.hmsStartColor = "#A62D3B";
            fourCircleBuilder.daysEndColor = "#F4D03F";
            fourCircleBuilder.hmsEndColor = "#16A085";
            fourCircleBuilder.show = true;
            fourCircleCountdown = new FourCircleConfig(fourCircleBuilder);
        }
        // Gradient colours are applied before the first countdown refresh, which then sets
        // progress, text and event colour.
        updateFourCircleColors();
        FrameLayout.LayoutParams fourCircleDragLayout = (FrameLayout.LayoutParams) fourCircleDrag.getLayoutParams();
        fourCircleDragLayout.topMargin = fourCircleCountdown.getTop();
        fourCircleDragLayout.leftMargin = fourCircleCountdown.getLeft();
        fourCircleDrag.setLayoutParams(fourCircleDragLayout);
        updateFourCircleCountdown();
        if (!fourCircleCountdown.isShow()) {
            fourCircleDrag.setVisibility(View.GONE);
        }
        // Started only after every config exists, since the handler receives this activity.
        handler = new WallpaperHandler(this, this);
        handler.sendEmptyMessage(0);
        View rootView = getWindow().getDecorView();
        // Adds a GlobalLayoutHandler (code 8) as a global-layout listener on the decor view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(8, rootView));
    }

    /**
     * Removing all handler callbacks and messages stops queued work from running against a
     * destroyed activity; unregistering ends EventBus delivery to refreshUI.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the drag positions into each config and writes all configs as JSON to the same keys
     * onCreate reads; each config is skipped if null, and positions are only copied for configs
     * that exist.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (numberCountdown != null) {
            numberCountdown.setLeft(numberDrag.getRealLeft());
            numberCountdown.setTop(numberDrag.getRealTop());
            StudyRoomHelper.putSettingValue("LIVE_WALLPAPER_COUNT_DOWN_NUMBER", new Gson().toJson(numberCountdown));
        }
        if (ringCountdown != null) {
            ringCountdown.setLeft(ringDrag.getRealLeft());
            ringCountdown.setTop(ringDrag.getRealTop());
            StudyRoomHelper.putSettingValue("LIVE_WALLPAPER_COUNT_DOWN_RING", new Gson().toJson(ringCountdown));
        }
        if (fourCircleCountdown != null) {
            fourCircleCountdown.setLeft(fourCircleDrag.getRealLeft());
            fourCircleCountdown.setTop(fourCircleDrag.getRealTop());
            StudyRoomHelper.putSettingValue("LIVE_WALLPAPER_COUNT_DOWN_FOUR_CIRCLE", new Gson().toJson(fourCircleCountdown));
        }
        if (basePhoto != null) {
            StudyRoomHelper.putSettingValue("LIVE_WALLPAPER_BASE_PHOTO", new Gson().toJson(basePhoto));
        }
    }

    /**
     * Runs on the main thread and replaces each widget config for which the event carries a
     * non-null bean. It neither redraws nor repositions the widgets, and a dialog opened earlier
     * keeps its old config object. The new objects are what onStop later saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshLiveWallpaperEvent mEvent) {

        if (mEvent.getNumberBean() != null) {
            this.numberCountdown = mEvent.getNumberBean();
        }
        if (mEvent.getRingBean() != null) {
            this.ringCountdown = mEvent.getRingBean();
        }
        if (mEvent.getFourCircleBean() != null) {
            this.fourCircleCountdown = mEvent.getFourCircleBean();
        }
    }
}
