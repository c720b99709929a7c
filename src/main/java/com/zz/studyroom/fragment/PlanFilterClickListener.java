/*
 * Routes clicks to a PlanPriorityFragment by a fixed action code set at construction, so one
 * listener class serves many views. Codes 0 to 11 call straight into the fragment to open the
 * add-plan sheet for a quadrant, step or toggle the expanded quadrant, or collapse it. Any other
 * code toggles a popup listing plan groups. The popup reads collections and undone plans from
 * PlanDaoHelper, counts plans per group through owner.filterPlansByGroup, and keeps the window in
 * owner.popupWindow, so a second click while it is showing closes it instead of opening another.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ActionClickListener;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.PlanDaoHelper;

import java.util.ArrayList;

/**
 * Holds no state beyond its two final fields, so a separate instance is needed for each action
 * code.
 */
public final class PlanFilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 11 falls through to the group popup.
     */
    public final int action;
    public final PlanPriorityFragment owner;

    public PlanFilterClickListener(PlanPriorityFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 7 both open the sheet with 0. Codes 4 to 7 map to sheets 3, 2, 1, 0, and
        // codes 8 to 11 toggle quadrants 3, 2, 1, 0 in the same descending order.
        switch (action) {
            case 0:
                owner.showAddPlanSheet(0);
                break;
            case 1:
                // Codes 1 and 2 step the expanded quadrant back or forward by one.
                owner.moveExpandedQuadrant(-1);
                break;
            case 2:
                owner.moveExpandedQuadrant(1);
                break;
            case 3:
                // Acts only when a quadrant is expanded, so a click with nothing expanded runs no
                // animation. animateLayoutChange is called first, then expandedPriority is
                // cleared, then applyExpandState applies the null state.
                if (owner.expandedPriority != null) {
                    owner.animateLayoutChange();
                    owner.expandedPriority = null;
                    owner.applyExpandState();
                }
                break;
            case 4:
                owner.showAddPlanSheet(3);
                break;
            case 5:
                owner.showAddPlanSheet(2);
                break;
            case 6:
                owner.showAddPlanSheet(1);
                break;
            case 7:
                owner.showAddPlanSheet(0);
                break;
            case 8:
                owner.toggleExpandedQuadrant(3);
                break;
            case 9:
                owner.toggleExpandedQuadrant(2);
                break;
            case 10:
                owner.toggleExpandedQuadrant(1);
                break;
            case 11:
                owner.toggleExpandedQuadrant(0);
                break;
            default:

                // 计划集合选择
                if (owner.getContext() == null || owner.binding == null) return;
                // 如果弹窗已经显示，则关闭
                if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                    // Clearing the field after dismiss makes the next click build a fresh popup
                    // with current counts.
                    owner.popupWindow.dismiss();
                    owner.popupWindow = null;
                    return;
                }

                // Called on every opening, before the group list is built.
                owner.refreshGroupTitle();

                // The five fixed groups always come first, in this order, ahead of any collection
                // names.
                ArrayList<String> groups = new ArrayList<>();
                groups.add("全部");
                groups.add("今天");
                groups.add("本周");
                groups.add("本月");
                groups.add("待办箱");

                ArrayList<PlanCollection> collections = owner.getContext() == null ? new ArrayList<>() : PlanDaoHelper.getCollectionList(owner.getContext());
                // Collections are sorted with PlanOrderComparator(2) before they are appended, so
                // their order in the popup follows that comparator.
                collections.sort(new com.luck.picture.lib.utils.PlanOrderComparator(2));
                for (PlanCollection col : collections) {
                    String name = col.getCollectionName();
                    // Blank names and names already in the list are skipped. For example, a
                    // collection named 本周 adds no second row, so each row label is unique.
                    if (isNonBlankString(name) && !groups.contains(name)) {
                        groups.add(name);
                    }
                }

                // Undone plans are fetched once and reused to count every group, instead of being
                // queried once per row.
                ArrayList<Plan> allPlans = PlanDaoHelper.getAllUnDoneList(owner.getContext());
                LinearLayout list = new LinearLayout(owner.getContext());
                list.setOrientation(LinearLayout.VERTICAL);

                for (String group : groups) {
                    // The number shown beside each name is the size of the subset that
                    // owner.filterPlansByGroup returns for that group from the undone plans.
                    int count = owner.filterPlansByGroup(group, allPlans).size();
                    LinearLayout row = new LinearLayout(owner.getContext());
                    // Rows are a fixed 40dp high, and the popup height computed below uses the
                    // same 40dp.
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            owner.dpToPx(40)
                    );
                    row.setLayoutParams(rowParams);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(owner.dpToPx(12), 0, owner.dpToPx(12), 0);
                    row.setBackgroundResource(R.drawable.selector_ripple_trans_black);
                    row.setClickable(true);
                    row.setFocusable(true);

                    TextView tv = new TextView(owner.getContext());
                    tv.setText(group);
                    tv.setTextSize(14);
                    tv.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.gray_333333));
                    tv.setSingleLine(true);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    // Long names are capped at 140dp and end in an ellipsis, so the count stays
                    // visible inside the 220dp-wide popup.
                    tv.setMaxWidth(owner.dpToPx(140));
                    row.addView(tv, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    TextView countTv = new TextView(owner.getContext());
                    countTv.setText(String.valueOf(count));
                    countTv.setTextSize(14);
                    countTv.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.gray_999999));
                    countTv.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    countParams.leftMargin = owner.dpToPx(4);
                    row.addView(countTv, countParams);

                    // A zero-width spacer with weight 1 takes the leftover width, which pushes the
                    // check icon to the row's right edge.
                    row.addView(new View(owner.getContext()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

                    // 当前选中的加上对号
                    if (group.equals(owner.selectedGroup)) {
                        ImageView iv = new ImageView(owner.getContext());
                        iv.setImageResource(R.drawable.check_circle);
                        iv.setColorFilter(ContextCompat.getColor(owner.getContext(), R.color.cute_deep_green_66bfa1));
                        row.addView(iv, new LinearLayout.LayoutParams(
                                owner.dpToPx(18),
                                owner.dpToPx(18)
                        ));
                    }

                    // Each row gets its own ActionClickListener carrying the group name and code
                    // 5.
                    row.setOnClickListener(new ActionClickListener(owner, group, 5));
                    list.addView(row);
                }

                ScrollView scrollView = new ScrollView(owner.getContext());
                scrollView.setFillViewport(true);
                scrollView.addView(list, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ));

                GradientDrawable bg = new GradientDrawable();
                bg.setColor(ContextCompat.getColor(owner.getContext(), R.color.priority_matrix_card_bg));
                bg.setCornerRadius(owner.dpToPx(12));
                bg.setStroke(owner.dpToPx(1), ContextCompat.getColor(owner.getContext(), R.color.gray_eeeeee));
                scrollView.setBackground(bg);
                // Clipping to the outline keeps the row ripples inside the 12dp rounded corners of
                // the background drawable.
                scrollView.setClipToOutline(true);

                int maxHeight = owner.dpToPx(320);
                int rowHeight = owner.dpToPx(40);
                int totalHeight = groups.size() * rowHeight;
                // The height is rows times 40dp, capped at 320dp. Five fixed groups plus three
                // collections give 8 rows, which is exactly 320dp. A ninth row would need 360dp,
                // so the height stays at 320dp and the ScrollView scrolls.
                int popupHeight = Math.min(maxHeight, totalHeight);

                // The last argument makes the window focusable, so it takes touch and key input
                // while it is shown.
                owner.popupWindow = new PopupWindow(
                        scrollView,
                        owner.dpToPx(220),
                        popupHeight,
                        true
                );
                // A transparent window background lets only the rounded GradientDrawable show.
                owner.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.popupWindow.setOutsideTouchable(true);
                owner.popupWindow.setElevation(owner.dpToPx(8));
                // Dismissal from any path, such as a tap outside the popup, is reported to
                // PopupDismissListener along with the owner.
                owner.popupWindow.setOnDismissListener(new PopupDismissListener(owner));
                // Drops below the group selector, shifted 12dp left and 4dp up.
                owner.popupWindow.showAsDropDown(owner.binding.layoutPriorityGroupSelect, -owner.dpToPx(12), -owner.dpToPx(4));

                break;
        }
    }
}
