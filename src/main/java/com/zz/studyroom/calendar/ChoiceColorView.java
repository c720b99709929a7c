/*
 * Draws a strip of ten colour bars side by side and lets a touch pick one; each bar is a column
 * itemWidth wide, filled from its top down to the bottom of the view. Down and move events turn
 * the touch x into a column in selectAt. That method gives every bar a target top that rises
 * toward the touched column, then starts scrollTimer. Releasing gives the chosen bar a middle
 * target, drops the rest near the bottom and starts settleTimer. computeStep turns each target
 * into a per-tick step, and getSelectedColorStr maps the final index into
 * TargetActivity.colorHexes.
 */
package com.zz.studyroom.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.ColorAnimTimer;

import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.utils.CommonUtils;

import widget.ColorBar;

public class ChoiceColorView extends View {

    /**
     * One bar per column, created in the constructors with its column index; onDraw and both touch
     * paths index into it with 0..itemCount-1.
     */
    public final ColorBar[] items = new ColorBar[10];
    public final ColorAnimTimer settleTimer;
    public final ColorAnimTimer scrollTimer;
    public final int itemCount = 10;
    private final String[] colors = TargetActivity.colorHexes;
    public int itemWidth;
    public int itemHeight;
    public int viewHeight;
    /**
     * Column handled by the latest down or move. It is reset to -1 on release so that the next
     * touch always runs selectAt again, even on the same column.
     */
    public int lastIndex = -1;
    /**
     * Stays true until the first onSizeChanged, so a default position set before layout is applied
     * again once itemHeight is known.
     */
    public boolean pendingLayout = true;
    public int selectedIndex;
    public int defaultPosition = 0;
    public int scrollOffset = 0;
    public final int speedDivisor = 15;

    public ChoiceColorView(Context context) {
        super(context);
        scrollTimer = new ColorAnimTimer(this, 0);
        settleTimer = new ColorAnimTimer(this, 1);
        for (int i = 0; i < itemCount; i++) {
            this.items[i] = new ColorBar(this, i);
        }
        setFocusable(true);
        setClickable(true);
    }

    public ChoiceColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollTimer = new ColorAnimTimer(this, 0);
        settleTimer = new ColorAnimTimer(this, 1);
        for (int i = 0; i < itemCount; i++) {
            this.items[i] = new ColorBar(this, i);
        }
    }

    /**
     * Sets the bar's step toward targetTop to a fifteenth of the remaining distance, rounded
     * toward zero but never below one pixel, with the sign of the direction. A gap of -45 gives
     * -3, a gap of 7 gives 1, and no gap gives 0.
     */
    public void computeStep(ColorBar item) {
        int delta = item.targetTop - item.top;

        if (delta == 0){
            item.step = 0;
        }
        else if (delta < 0 ){
            int step = -delta / speedDivisor;
            if ( step == 0 ) {
                item.step = -1;
            } else {
                item.step = -step;
            }
        }
        else if (delta > 0 ){
            int step = delta / speedDivisor;
            if (step == 0) {
                item.step = 1;
            } else {
                item.step = step;
            }
        }
    }

    public void selectAt(float position) {
        // Integer column from the x position, clamped to 0..9 so that touches past either edge
        // select the end bars.
        int index = (int)position / itemWidth;
        if (index > itemCount -1) {
            index = itemCount -1;
        }
        if (index < 0) {
            index = 0;
        }
        // Moving inside the same column returns here, so targets and timers are reset only when
        // the column changes.
        if (lastIndex == index) {
            return;
        }
        selectedIndex = index;
        this.lastIndex = index;
        scrollTimer.cancel();
        settleTimer.cancel();
        ColorBar[] items = this.items;
        ColorBar item1 = items[index];
        item1.targetTop = itemHeight;
        computeStep(item1);
        // Bars at distance i on either side get target (i+1)*itemHeight, so tops step down away
        // from the selection, and indices outside 0..9 are skipped. With index 3 and itemHeight
        // 30, bars 2 and 4 aim at 60, bar 0 at 120 and bar 9 at 210.
        for(int i = 1; i <= itemCount; i++){
            int anotherInex;
            int lastIndex = itemCount -1;
            if(index - i >= 0){
                anotherInex = index -i;
                ColorBar[] items2 = this.items;
                ColorBar item0 = items2[anotherInex];
                item0.targetTop = (itemHeight * i) + itemHeight;
                computeStep(item0);
            }
            if(index + i <= lastIndex){
                anotherInex = index + i;
                ColorBar item0 = this.items[anotherInex];
                item0.targetTop = (itemHeight * i) + itemHeight;
                computeStep(item0);
            }
        }
        this.scrollOffset = 0;
        scrollTimer.start();
    }

    /**
     * selectedIndex is always 0..9 here, so colorHexes must hold at least ten entries.
     */
    public String getSelectedColorStr(){
        return colors[selectedIndex];
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i = 0; i < items.length; i++) {
            ColorBar item = items[i];
            ChoiceColorView view = item.view;
            int width = view.itemWidth;
            int left = item.index * width;
            // The bar's width is read through its view field, and each rectangle runs from the
            // bar's current top to the full view height.
            canvas.drawRect(new Rect(left, item.top, width + left, view.viewHeight), item.paint);
        }
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        itemWidth = width / itemCount;
        viewHeight = height;
        // itemHeight leaves 20dp spare, so a bar resting at 10*itemHeight still shows a strip
        // about 20dp tall at the bottom.
        itemHeight = (viewHeight - CommonUtils.dp2px(20, getContext())) / itemCount;
        if (pendingLayout) {
            pendingLayout = false;
            setDefaultPosition(defaultPosition);
        }
        else {
            // Later size changes put every bar back at the resting height, the selected one
            // included.
            for(int i = 0; i < itemCount; i++) {
                ColorBar item = items[i];
                if (item != null) {
                    item.top = 10 * itemHeight;
                }
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectAt(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                selectAt(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // Release clears lastIndex, gives the selected bar target 6*itemHeight and every
                // other bar 10*itemHeight, then swaps scrollTimer for settleTimer.
                scrollOffset = 0;
                lastIndex = -1;
                int index = this.selectedIndex;
                ColorBar item1 = this.items[index];
                item1.targetTop = itemHeight * 6;
                computeStep(item1);
                for(int i = 1; i <=itemCount; i++) {
                    int anotherIndex;
                    int lastIndex = itemCount -1;
                    if(index - i >= 0) {
                        anotherIndex = index - i;
                        ColorBar item0 = this.items[anotherIndex];
                        item0.targetTop = itemHeight * 10;
                        computeStep(item0);
                    }
                    if(index + i <= lastIndex) {
                        anotherIndex = index + i;
                        ColorBar item0 = this.items[anotherIndex];
                        item0.targetTop = itemHeight * 10;
                        computeStep(item0);
                    }
                }
                scrollTimer.cancel();
                settleTimer.start();
                break;
        }
        return true;
    }

    /**
     * number must be 0..9 because it indexes items. Tops are set directly without animation.
     * Before layout itemHeight is 0, which is why onSizeChanged applies defaultPosition again.
     */
    public void setDefaultPosition(int number){
        defaultPosition = number;
        selectedIndex = number;
        for(int i = 0; i < itemCount; i++) {
            ColorBar item0 = items[i];
            item0.top = itemHeight * 10;
        }
        ColorBar item1 = items[defaultPosition];
        item1.top = 6 * itemHeight;
        this.invalidate();
    }

}
