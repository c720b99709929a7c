/*
 * Binds WidgetListFragment's matterList to list rows that show each matter's title and a day count
 * in the matter's own color. Rows are recycled through a WidgetViewHolder stored as the row view's
 * tag. The title color and text sizes come from stored widget settings read on every bind.
 */
package com.zz.studyroom.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class WidgetMatterListAdapter extends BaseAdapter {
    /**
     * Overwritten on every getView call, so it holds only the views of the row bound last.
     */
    public WidgetViewHolder holder = new WidgetViewHolder();
    public final WidgetListFragment parent;

    public WidgetMatterListAdapter(WidgetListFragment parent) {
        this.parent = parent;
    }

    @Override
    public int getCount() {
        return parent.matterList.size();
    }

    @Override
    public Object getItem(int position) {
        return parent.matterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WidgetListFragment fragment = this.parent;
        if (convertView == null) {
            // New rows get a fresh holder saved as the view's tag; recycled rows reuse the holder
            // from their tag.
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.widget_lv_item, null);
            holder = new WidgetViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.dayNumView = (TextView) convertView.findViewById(R.id.tv_day_num);
            holder.dayFormatView = (TextView) convertView.findViewById(R.id.tv_day_format);
            holder.dayPrefixView = (TextView) convertView.findViewById(R.id.tv_day_prefix);
            convertView.setTag(holder);
        } else {
            holder = (WidgetViewHolder) convertView.getTag();
        }
        Matter matter = (Matter) fragment.matterList.get(position);

        if (!TextUtils.isEmpty(matter.getTitle())) {
            holder.titleView.setText(matter.getTitle());
        } else {
            holder.titleView.setText("");
        }
        if (holder != null && holder.titleView != null) {

            // Only the four listed colors change the title color; the default #757575 and any
            // other value leave it as it was.
            String parseToInt = StudyRoomHelper.getStringSetting("WIDGET_MATTER_MIDDLE_TEXT_COLOR", "#757575");

            switch (parseToInt) {
                case "#ffffff":
                    holder.titleView.setTextColor(fragment.getResources().getColor(R.color.white));
                    break;
                case "#999999":
                    holder.titleView.setTextColor(fragment.getResources().getColor(R.color.gray_999999));
                    break;
                case "#666666":
                    holder.titleView.setTextColor(fragment.getResources().getColor(R.color.gray_666666));
                    break;
                case "#2f2f2f":
                    holder.titleView.setTextColor(fragment.getResources().getColor(R.color.dark_2f2f2f));
                    break;
            }
        }

        CustomDate customDate = CustomDate.parseCompact(matter.getDateStr());
        // A negative count such as -3 sets the prefix text and shows 3; a zero or positive count
        // shows the number with an empty prefix.
        int i = CustomDate.daysBetween(new CustomDate(), customDate);
        if (i < 0) {
            holder.dayPrefixView.setText("已经");
        } else {
            holder.dayPrefixView.setText("");
        }

        holder.dayNumView.setText(Math.abs(i) + "");
        // The matter's color string is parsed with Color.parseColor and applied to the number,
        // prefix and format text.
        holder.dayNumView.setTextColor(Color.parseColor(matter.getColor()));
        holder.dayPrefixView.setTextColor(Color.parseColor(matter.getColor()));
        holder.dayFormatView.setTextColor(Color.parseColor(matter.getColor()));

        // The font scale setting is in tenths, and the default 10 keeps the base sizes; 12 gives
        // an 18.72 title, a 21.6 number and 10.8 for the prefix and format text.
        int textScale = StudyRoomHelper.getIntSetting("WIDGET_MATTER_FONT_SCALE", 10);
        float bottomScale = 9F * (float) textScale / 10F;
        holder.titleView.setTextSize(15.6F * (float) textScale / 10F);
        holder.dayNumView.setTextSize(18.0F * (float) textScale / 10F);
        holder.dayPrefixView.setTextSize(bottomScale);
        holder.dayFormatView.setTextSize(bottomScale);
        return convertView;
    }

}
