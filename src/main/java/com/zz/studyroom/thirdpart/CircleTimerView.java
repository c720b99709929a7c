/*
 * Draws a round dial for choosing a duration of up to 60 minutes, and lets the user set it by
 * dragging a knob around the ring. Two fields carry the value: radian, from 0 to 2π, and
 * currentTime in seconds, from 0 to 3600. setCurrentTime, a drag and a state restore each set both
 * fields, and onDraw reads them to color the ticks, place the knob and print minutes and seconds.
 * onMeasure fills centerX, centerY and radius, which both drawing and hit-testing depend on. Saved
 * state holds only radian, and the seconds are rebuilt from it.
 */
package com.zz.studyroom.thirdpart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.media.ImageSaveHandler;

import java.util.Timer;

import widget.CircleTimerListener;

/**
 * The dimension fields below call getContext() in their initializers. This works because Java runs
 * field initializers only after the View super constructor has returned, so the context is already
 * attached.
 */
public class CircleTimerView extends View {
    private static final String TAG = "CircleTimerView";

    /**
     * 刻度间的间距
     */
    public final float tickGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getContext().getResources().getDisplayMetrics());

    /**
     * 数文字间的间距
     */
    public final float textGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getContext().getResources().getDisplayMetrics());

    /**
     * 刻度数字的尺寸
     */
    public final float smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getContext().getResources().getDisplayMetrics());

    /**
     * 普通刻度线的长度
     */
    public final float majorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getContext().getResources().getDisplayMetrics());

    /**
     * 每 15 分钟处刻度线的长度
     */
    public final float minorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, getContext().getResources().getDisplayMetrics());

    /**
     * 刻度线的宽度
     */
    public final float thinStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getContext().getResources().getDisplayMetrics());

    /**
     * 外圈按钮的半径
     */
    public final float knobRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getContext().getResources().getDisplayMetrics());

    /**
     * 外圈刻度环的宽度
     */
    public final float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getContext().getResources().getDisplayMetrics());

    /**
     * 主要时间文字的尺寸
     */
    public final float largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getContext().getResources().getDisplayMetrics());

    /**
     * 提示文字的大小
     */
    public final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, getContext().getResources().getDisplayMetrics());

    /**
     * 内部时间和提示文字之间的距离
     */
    public final float hintGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getContext().getResources().getDisplayMetrics());

    /**
     * 最外圈刻度环的颜色
     */
    public final int ringColor = 0xFFE9E2D9;

    /**
     * 外圈按钮的颜色
     */
    public final int knobColor = 0xFFFFFFFF;

    /**
     * 未经过的刻度记号的颜色
     */
    public final int unpassedTickColor = 0xFFE9E2D9;

    /**
     * 经过时刻度记号的颜色
     */
    public final int passedTickColor = 0xFF68C5D7;

    /**
     * 数字文字的颜色
     */
    public final int numberColor = 0x99866A60;

    /**
     * 时间的颜色
     */
    public final int timeColor = 0xFFFA7777;

    /**
     * 提示信息的颜色
     */
    public final int hintColor = 0x99000000;

    /**
     * 计时器
     */
    public final Timer timer = new Timer();

    /**
     * 外圈刻度环的画笔
     */
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 外圈按钮的画笔
     */
    public final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 经过时刻度记号的画笔
     */
    public final Paint passedTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 未经过时刻度记号的画笔
     */
    public final Paint unpassedTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 数字画笔
     */
    public final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 时间画笔
     */
    public final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 提示信息画笔
     */
    public final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 冒号画笔
     */
    public final Paint colonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 弧度
     */
    public float radian;
    /**
     * 当前 手指触摸点与View中心的弧度
     */
    public float touchAngle;

    /**
     * 控件中心坐标
     */
    public float centerX, centerY;

    /**
     * Radius of the ring's stroke centerline, set in onMeasure from the width only. Ticks, numbers
     * and the knob are all placed inward from it.
     */
    public float radius; // 圆形半径

    /**
     * 标志手指是否在控制角度的圆球上
     */
    public boolean dragging = false;

    /**
     * 当前时间（秒）
     */
    public int currentTime;

    /**
     * 提示文字
     * 在时间文字的下方
     */
    public String hintText;

    /**
     * 初始化画笔和提示文字
     */
    private void initialize() {
        Log.d(TAG, "initialize");

        // 外圈刻度环 画笔属性
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        // 定时按钮 画笔属性
        knobPaint.setColor(knobColor);
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        // 未经过的刻度记号的画笔属性
        unpassedTickPaint.setColor(unpassedTickColor);
        unpassedTickPaint.setStrokeWidth(thinStrokeWidth);
        // 经过的刻度记号的画笔属性
        passedTickPaint.setColor(passedTickColor);
        passedTickPaint.setStrokeWidth(thinStrokeWidth);

        // 数字画笔属性
        numberPaint.setColor(numberColor);
        numberPaint.setTextSize(smallTextSize);
        numberPaint.setTextAlign(Paint.Align.CENTER);

        // 时间画笔属性
        timePaint.setColor(timeColor);
        timePaint.setTextSize(largeTextSize);
        timePaint.setTextAlign(Paint.Align.CENTER);

        // 提示画笔属性
        hintPaint.setColor(hintColor);
        hintPaint.setTextSize(textSize);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        // 冒号画笔属性
        colonPaint.setColor(0x80FA7777);
        // The colon uses a translucent copy of the time color at the same size, so it shows over
        // the space left between minutes and seconds.
        colonPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setTextSize(largeTextSize);
        // 初始化提示文字
        hintText = "时间设置";
    }

    /**
     * 在 onTouchEvent 方法中调用
     *
     * @return 触摸点相对圆心的弧度（从正上方顺时针计算）
     */
    public final float angleAt(float touchX, float touchY) {
        // Screen y grows downward, so centerY - touchY is positive above the center, and atan
        // gives -π/2..π/2. The branches add π for the lower half and 2π for the upper-left
        // quarter, so the result runs from 0 to 2π clockwise from twelve o'clock. Example: a touch
        // 10 px right of and 10 px below the center gives atan(10 / -10) = -π/4, plus π = 3π/4,
        // which is 135°.
        float angle = (float) Math.atan((touchX - centerX) / (centerY - touchY));
        if ((touchX > centerX && touchY > centerY) || (touchX < centerX && touchY > centerY))
            angle = (float) (angle + Math.PI);
        else if (touchX < centerX && touchY < centerY)
            angle = (float) (angle + Math.PI * 2);
        return angle;
    }

    /**
     * @param paint 画笔
     * @return 画笔所绘制的字符串域的高度
     */
    public static float textHeight(Paint paint) {
        // Measures only the digit "1", giving one fixed height that callers halve to center text
        // vertically, because drawText positions text by its baseline.
        Rect rect = new Rect();
        paint.getTextBounds("1", 0, 1, rect);
        return rect.height();
    }

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ImageSaveHandler(10, this);
        // Runs after super, so the paints and hint text are set before the first draw.
        initialize();
    }

    /**
     * @return 当前时间（秒）
     */
    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * 设置当前时间
     *
     * @param currentTime 时间（秒），范围 0 到 3600
     */
    public void setCurrentTime(int currentTime) {
        // Values outside 0..3600 are ignored, and no redraw happens. Example: 900 s is 15 minutes,
        // so radian = 15 × 2π / 60 = π/2 and the knob sits at three o'clock; 3600 gives 2π, a full
        // turn.
        if (currentTime >= 0 && currentTime <= 3600)
            this.currentTime = currentTime;
        else
            return;
        /*
        弧度 = 分钟数 * 2π / 60
         */
        radian = (float) (currentTime / 60f * 2f * Math.PI / 60);

        invalidate(); // 缺少这个是不会重新绘制倒计时提示
    }

    /**
     * 设置提示文字
     *
     * @param hintText 提示文字，在主要时间文字的下方
     */
    public void setHintText(String hintText) {
        // A null argument keeps the previous text, but the view is still invalidated.
        if (hintText != null)
            this.hintText = hintText;
        invalidate(); // 需要重新绘制
    }

    public void setHintText(int resId) {
        // Only positive ids are looked up; 0 or a negative id leaves the text unchanged.
        if (resId > 0)
            setHintText(getResources().getString(resId));
    }

    public void setCircleTimerListener(CircleTimerListener circleTimerListener) {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        Log.d(TAG, "onDraw");

        // 最外层刻度的圆
        canvas.drawCircle(centerX, centerY, radius, ringPaint);

        float text;
        canvas.save(); // 保存当前图层
        // 120 ticks at 3° each give one tick per 30 seconds. Every tick is drawn at twelve o'clock
        // on a canvas rotated about the center, and the inner save/restore undoes each rotation
        // before the next tick.
        for (int i = 0; i < 120; i++) {
            canvas.save();
            // 刻度盘上的刻度记号，每个刻度旋转 3 度
            canvas.rotate(3 * i, centerX, centerY);
            // 已经过的刻度使用 passedTickPaint
            if (i % 30 == 0) { // 每 15 分钟一条长刻度
                // The four ticks at i = 0, 30, 60 and 90 (0°, 90°, 180°, 270°) use the longer
                // minorTickLength. A tick counts as passed when its angle is at or below the knob
                // angle. At radian π/2, ticks 0 to 30 are passed, and tick 0 is passed even at
                // zero.
                if (3 * i <= Math.toDegrees(radian))
                    canvas.drawLine(centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap,
                            centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + minorTickLength,
                            passedTickPaint);
                else
                    canvas.drawLine(centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap,
                            centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + minorTickLength,
                            unpassedTickPaint);
            } else {
                if (3 * i <= Math.toDegrees(radian))
                    canvas.drawLine(centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap,
                            centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + majorTickLength,
                            passedTickPaint);
                else
                    canvas.drawLine(centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap,
                            centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + majorTickLength,
                            unpassedTickPaint);
            }
            canvas.restore();
        }
        canvas.restore();

        // 刻度盘上的数字
        text = numberPaint.measureText("15"); // 测量文字宽度
        // The width of "15" is reused as the half-width offset for both side labels. All labels
        // sit textGap inside the long ticks. The top label adds the digit height because y is a
        // baseline, the bottom label subtracts only the gap, and the side labels are centered on
        // centerY.
        canvas.drawText("60", centerX,
                (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + minorTickLength + textGap + textHeight(numberPaint), numberPaint);
        canvas.drawText("15", (centerX + radius - strokeWidth / 2 - tickGap - minorTickLength) - text / 2 - textGap,
                (centerY + textHeight(numberPaint) / 2), numberPaint);
        canvas.drawText("30", centerX,
                (getMeasuredHeight() / 2 + radius) - strokeWidth / 2 - tickGap - minorTickLength - textGap, numberPaint);
        canvas.drawText("45", (centerX - radius) + strokeWidth / 2 + tickGap + minorTickLength + textGap + text / 2,
                (centerY + textHeight(numberPaint) / 2), numberPaint);

        canvas.save();  // 可拖动的圆球
        canvas.rotate((float) (Math.toDegrees(radian)), centerX, centerY);
        // The knob is drawn at twelve o'clock, midway along the ordinary ticks, on a canvas
        // rotated by radian in degrees. onTouchEvent rebuilds the same center with sin and cos for
        // hit-testing, so the two distance formulas must change together.
        canvas.drawCircle(centerX, (getMeasuredHeight() / 2 - radius) + strokeWidth / 2 + tickGap + majorTickLength / 2,
                knobRadius, knobPaint);
        canvas.restore();

        // 时间显示部分
        canvas.save(); // 保存图层
        // Minutes and seconds are zero-padded to two digits and joined by a space. For example,
        // 905 s gives "15 05" and 3600 gives "60 00". The colon is then drawn centered at the same
        // point, where it lands over the space.
        canvas.drawText((currentTime / 60 >= 10 ? currentTime / 60 : "0" + (currentTime / 60)) + " " +
                (currentTime % 60 >= 10 ? currentTime % 60 : "0" + (currentTime % 60)), centerX, centerY + textHeight(timePaint) / 2, timePaint);
        canvas.drawText(":", centerX, centerY + textHeight(timePaint) / 2, colonPaint);
        canvas.restore();

        // 提示文字
        canvas.save();
        // The hint baseline sits hintGap below the time baseline, plus half the hint digit height.
        canvas.drawText(hintText, centerX, centerY + textHeight(timePaint) / 2 + hintGap + textHeight(hintPaint) / 2, hintPaint);
        canvas.restore();

        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 改变控件大小处理
        Log.d(TAG, "onMeasure");

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 改变控件大小处理
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The center is half of each measure spec size, taken whatever the spec mode.
        centerX = widthSize / 2;
        centerY = heightSize / 2;
        // 圆球超出刻度环外侧时缩小半径，保证圆球完整显示
        if (majorTickLength / 2 + tickGap + strokeWidth >= knobRadius) {
            radius = widthSize / 2 - strokeWidth / 2;
            Log.d(TAG, "No exceed");
        } else {
            // With the default sizes, 7 + 5 + 1 = 13 dp is less than the 15 dp knob radius, so
            // this branch runs. It sets radius = width/2 - 2.5 dp, which puts the knob center 12.5
            // dp inside the ring and its outer edge exactly at width/2.
            radius = widthSize / 2 - (knobRadius - tickGap - majorTickLength / 2 - strokeWidth / 2);
            Log.d(TAG, "Exceed");
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 触摸事件
     *
     * @param event 触摸事件
     * @return 始终为 true
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 判断是否按在了圆球上，不然无法移动进行时间移动
                // 求出圆球中心的坐标，以及触摸点到它的距离
                float touchX = event.getX();
                float touchY = event.getY();
                // Angles run clockwise from twelve o'clock, so sin gives the x offset and cos
                // gives the upward offset. The distance from the center is the same one onDraw
                // uses for the knob.
                float knobX = (float) (Math.sin(radian) * (radius - strokeWidth / 2 - tickGap - majorTickLength / 2) + centerX);
                float knobY = (float) (centerY - Math.cos(radian) * (radius - strokeWidth / 2 - tickGap - majorTickLength / 2));
                double distance = Math.sqrt((touchY - knobY) * (touchY - knobY) + (touchX - knobX) * (touchX - knobX));
                // A drag starts only when the press lands within knobRadius of the knob center and
                // the view is enabled. touchAngle stores the finger angle as the reference for the
                // first move.
                if (distance < knobRadius) {
                    if (isEnabled()) {
                        dragging = true;
                        touchAngle = angleAt(event.getX(), event.getY());
                        Log.d(TAG, "In circle button");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && isEnabled()) {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && isEnabled()) { // 滑动的角度计算
                    float tempTouchAngle = angleAt(event.getX(), event.getY());
                    // Crossing twelve o'clock makes angleAt jump between near 2π and near 0.
                    // Shifting the previous angle by 2π keeps the step small. Example: previous
                    // 350°, new 10° turns the previous angle into -10°, so the knob moves 20°
                    // clockwise instead of 340° back.
                    if (touchAngle > Math.toRadians(270) && tempTouchAngle < Math.toRadians(90))
                        touchAngle = (float) (touchAngle - 2 * Math.PI);
                    else if (touchAngle < Math.toRadians(90) && tempTouchAngle > Math.toRadians(270))
                        touchAngle = (float) (touchAngle + 2 * Math.PI);
                    // The change in finger angle is added to radian, instead of copying the finger
                    // angle, so grabbing the knob off-center does not make it jump.
                    radian = tempTouchAngle - touchAngle + radian;
                    touchAngle = tempTouchAngle;
                    // Clamping to 0..2π stops the knob at 0 and 60 minutes instead of letting it
                    // wrap past twelve o'clock.
                    if (radian > Math.PI * 2)
                        radian = (float) (Math.PI * 2);
                    else if (radian < 0)
                        radian = 0;
                    // Seconds = radian × 60/(2π) minutes × 60, truncated; for example, radian π
                    // gives 1800.
                    currentTime = (int) (radian * (60 / (2 * Math.PI)) * 60);
                    invalidate();
                }
                break;
        }
        // Returning true for every event, not just for presses on the knob, keeps this view
        // receiving the rest of each gesture.
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Log.d(TAG, "onSaveInstanceState");

        // The parent state is nested under its own key so the restore can hand it back unchanged.
        // Only radian is stored, not the seconds or the hint text.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_status", super.onSaveInstanceState());
        bundle.putFloat("status_radian", radian); // 保存当前弧度
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Log.d(TAG, "onRestoreInstanceState");

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("instance_status"));
            radian = bundle.getFloat("status_radian");
            // The seconds are rebuilt from radian with the same formula a drag uses.
            currentTime = (int) (radian * (60 / (2 * Math.PI)) * 60);
            return;
        }
        // Any state that is not a Bundle goes to the parent as is.
        super.onRestoreInstanceState(state);
    }
}
