/*
 * Holds the views of one post row in a timeline layout. These are the time label, the top line,
 * dot and bottom line that draw the timeline, a type label, title and content text, an image grid
 * and the parent-post text. All are looked up once in the constructor, so binding code only sets
 * their contents.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;
    public final View topLine;
    public final View dot;
    public final View bottomLine;
    public final TextView typeText;
    public final TextView titleText;
    public final TextView contentText;
    public final NineGridView imageGrid;
    public final TextView parentPostText;

    /**
     * Each field is found by id in the inflated row, and an id absent from the layout leaves that
     * field null.
     */
    public PostViewHolder(View view) {
        super(view);
        this.timeText = view.findViewById(R.id.tv_time);
        this.topLine = view.findViewById(R.id.view_line_top);
        this.dot = view.findViewById(R.id.view_timeline_dot);
        this.bottomLine = view.findViewById(R.id.view_line_bottom);

        this.typeText = view.findViewById(R.id.tv_type);

        this.titleText = view.findViewById(R.id.tv_title);
        this.contentText = view.findViewById(R.id.tv_content);
        this.imageGrid = view.findViewById(R.id.nine_grid);
        this.parentPostText = view.findViewById(R.id.tv_parent_post);
    }
}
