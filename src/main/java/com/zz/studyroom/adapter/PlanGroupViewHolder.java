/*
 * Caches, by ID lookup in its constructor, the views of a plan group header row, so binding code
 * can set the group name, the selection and expand icons, and the selected and total counts
 * without searching the layout again. The inflated layout must contain every ID; a missing one
 * leaves its final field null.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;

public final class PlanGroupViewHolder extends SelectableBaseViewHolder {
  public final LinearLayout itemLayout;
  public final ImageView selectedIcon;
  public final ImageView expandIcon;
  public final TextView groupNameText;
  public final TextView selectedCountText;
  public final TextView totalCountText;

  public PlanGroupViewHolder(View view) {
    super(view);
    itemLayout = (LinearLayout) view.findViewById(R.id.layout_item);
    selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
    expandIcon = (ImageView) view.findViewById(R.id.iv_expand);
    groupNameText = (TextView) view.findViewById(R.id.tv_group_name);
    selectedCountText = (TextView) view.findViewById(R.id.tv_selected_count);
    totalCountText = (TextView) view.findViewById(R.id.tv_total_count);
  }
}
