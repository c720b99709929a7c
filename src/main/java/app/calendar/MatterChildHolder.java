/*
 * Binds one Matter to a card row in an expandable list. initView looks up the row's views once,
 * then bind fills them for each item and ignores data that is not a Matter. The compact date
 * string is parsed, shown in slash form and compared with a new CustomDate to show a day count
 * with a before or after label. The colour strip is set or cleared on every bind.
 */
package app.calendar;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapter.ExpandableRowBinder;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.calendar.CustomDate;

public final class MatterChildHolder extends ExpandableRowBinder {

    public CardView cardView;
    public TextView titleText;
    public TextView dateText;
    public TextView contentText;
    public LinearLayout colorLayout;
    public TextView beforeLaterText;
    public TextView dayNumText;

    @Override
    public final void initView(final View view) {
        cardView = view.findViewById(R.id.cardview_item);
        titleText = view.findViewById(R.id.tv_title);
        dateText = view.findViewById(R.id.tv_date);
        contentText = view.findViewById(R.id.tv_content);
        colorLayout = view.findViewById(R.id.layout_color);
        beforeLaterText = view.findViewById(R.id.tv_before_later);
        dayNumText = view.findViewById(R.id.tv_day_num);
    }

    @Override
    public final void bind(final int position, final Object data) {
        if (data instanceof Matter) {
            final Matter matter = (Matter) data;
            titleText.setText(matter.getTitle());
            contentText.setText(matter.getContent());
            dateText.setText(matter.getDateStr());
            final CustomDate customDate = CustomDate.parseCompact(matter.getDateStr());
            // The raw date string set just above is replaced here by the slash-formatted form of
            // the parsed date.
            dateText.setText(CustomDate.formatSlash(customDate));
            int dayDiff = CustomDate.daysBetween(new CustomDate(), customDate);
            // A negative difference picks the first label and any other value picks the second.
            // The count shows only the magnitude, so -3 and 3 both show 3 followed by the day
            // suffix.
            if (dayDiff < 0) {
                beforeLaterText.setText("已经");
            } else {
                beforeLaterText.setText("还有");
            }
            dayNumText.setText(Math.abs(dayDiff) + "天");
            // Each bind creates a new listener that carries this position and matter.
            // setOnClickListener replaces the previous listener, so a reused card never reports an
            // earlier item.
            final ItemClickListener listener = new ItemClickListener();
            listener.position = position;
            listener.matter = matter;
            this.cardView.setOnClickListener(listener);
            // When the colour is empty, the background is cleared so a reused view shows no colour.
            // Color.parseColor throws IllegalArgumentException on an unparsable string.
            if (!TextUtils.isEmpty(matter.getColor()))
                colorLayout.setBackgroundColor(Color.parseColor(matter.getColor()));
            else
                colorLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_matter_type_child;
    }

}
