package binding;

import android.widget.TextView;

import app.calendar.PositionFilter;
import app.ui.RoomRankDialog;

/**
 * Kind 6: the recent/today/this-week segment of a room's ranking sheet re-sorts the ranks.
 */
public final class SegmentClickListener implements PositionFilter {
    public final int kind;
    public final Object target;

    public SegmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean matches(int position) {
        RoomRankDialog dialog = (RoomRankDialog) target;
        String[] orders = {"ORDER_RECENT", "ORDER_TODAY", "ORDER_WEEK"};
        String[] titles = {"您最近排名", "您今天排名", "您本周排名"};
        int index = position >= 0 && position < 3 ? position : 2;
        dialog.orderType = orders[index];
        ((TextView) dialog.binding.fourth).setText(titles[index]);
        dialog.updateRanking();
        return true;
    }
}
