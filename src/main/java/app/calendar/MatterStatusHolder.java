/*
 * Binds a group header row in the expandable matter list. Position 0 gets one status text and the
 * going icon, and any other position gets another text and the accepted icon. The expand arrow
 * follows the bound bean's expanded flag, and row clicks go to a shared listener that holds this
 * holder.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ExpandableRowBinder;
import com.zz.studyroom.bean.MatterExpandBean;

import com.zz.studyroom.R;
import com.zz.studyroom.fragment.ExpandableMatterAdapter;
import com.zz.studyroom.view.ExpandIconView;

public final class MatterStatusHolder extends ExpandableRowBinder {

    public ExpandIconView expandIcon;
    public TextView statusText;
    public ImageView statusIcon;
    public int position;
    public MatterExpandBean matter;
    public ExpandableMatterAdapter fragment;

    @Override
    public final void initView(final View view) {
        expandIcon = view.findViewById(R.id.expand_icon_matter);
        statusText = view.findViewById(R.id.tv_event_status);
        statusIcon = view.findViewById(R.id.iv_event_status);

        // Clicks on the whole row go to a shared listener given kind 2 and this holder, from which
        // it can read the position and matter set in bind.
        view.setOnClickListener(new androidx.appcompat.app.SharedClickListener(2, this));
    }

    @Override
    public final void bind(final int position, final Object data) {
        this.position = position;
        if (data instanceof MatterExpandBean) {
            // Data that is not a MatterExpandBean keeps the previously bound bean. If none was
            // ever bound, matter is null and the exception below is caught and printed, leaving
            // the arrow as it was.
            this.matter = (MatterExpandBean) data;
        }

        if (position == 0) {
            statusText.setText("未归档");
            statusIcon.setImageResource(R.drawable.ic_event_going);
        } else {
            statusText.setText("已归档");
            statusIcon.setImageResource(R.drawable.ic_event_accepted);
        }
        try {
            if (matter.isExpanded()) {
                // State 0 is used for an expanded bean and state 1 otherwise, with animation in
                // both cases.
                expandIcon.setState(0, true);
            } else {
                expandIcon.setState(1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_matter_status;
    }
}
