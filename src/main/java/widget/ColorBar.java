package widget;

import android.graphics.Color;
import android.graphics.Paint;

import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.calendar.ChoiceColorView;

/**
 * One of ChoiceColorView's ten colour columns: drawn from top down to the view's bottom in the
 * colour TargetActivity.colorHexes[index]; targetTop and step drive its animation.
 */
public final class ColorBar {
    public final ChoiceColorView view;
    public final int index;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int top;
    public int targetTop;
    public int step;

    public ColorBar(ChoiceColorView view, int index) {
        this.view = view;
        this.index = index;
        paint.setColor(Color.parseColor(TargetActivity.colorHexes[index]));
    }
}
