/*
 * Fills PlanTagSelectFragment's tag areas from a tag-list reply. Recommended tags are attached as
 * click listeners to the fragment's existing planTagViews slots. Hot and random tags are each
 * inflated as item_bbs_tag rows labeled with the tag name and placed into their containers,
 * replacing earlier rows. Clicks go to RecommendTagClickListener or TagItemClickListener, each
 * built with this callback.
 */
package com.zz.studyroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespTagList;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class RecommendTagCallback extends BaseCallback {
    public final PlanTagSelectFragment fragment;

    public RecommendTagCallback(PlanTagSelectFragment fr) {
        super();
        this.fragment = fr;
    }

    @Override
    public final void onSuccess(Response response) {
        if (response.body() != null && ((RespTagList) response.body()).isSuccess()) {
            RespTagList.Data data = ((RespTagList) response.body()).getData();
            AppUtils.log("getPageRemindByUserID--failure:");
            if (CommonUtils.isNotEmpty(data.getRecommendList())) {
                // The loop still runs past index 4 but does nothing there.
                for (int i = 0; i < data.getRecommendList().size(); i++) {
                    // Only the first five recommended tags have a slot
                    if (i < 5) {
                        // planTagViews must hold at least min(5, recommended count) views, or get
                        // throws IndexOutOfBoundsException.
                        LinearLayout llPlanTag = fragment.planTagViews.get(i);
                        // The listener receives the whole Data and the index i rather than a
                        // single tag.
                        llPlanTag.setOnClickListener(new RecommendTagClickListener(this, data, i));
                    }
                }
            }
            // Each container is cleared only when its list has entries, so an empty hot or random
            // list leaves the earlier views in place.
            if (CommonUtils.isNotEmpty(data.getHotList())) {
                fragment.binding.container.removeAllViews();
                for (BBSTag tag : data.getHotList()) {
                    // Inflated without a parent, so the layout params of the XML root are not
                    // applied to the row.
                    View view = (LinearLayout) fragment.getLayoutInflater().inflate(R.layout.item_bbs_tag, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(tag.getTagName());
                    // Hot tags pass 0 here and random tags pass 1 to the same listener class.
                    view.setOnClickListener(new TagItemClickListener(this, tag, 0));
                    fragment.binding.container.addView(view);
                }
            }
            if (CommonUtils.isNotEmpty(data.getRandomList())) {
                ((LinearLayout) fragment.binding.gridView).removeAllViews();
                for (BBSTag tag : data.getRandomList()) {
                    View view = (LinearLayout) fragment.getLayoutInflater().inflate(R.layout.item_bbs_tag, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(tag.getTagName());
                    view.setOnClickListener(new TagItemClickListener(this, tag, 1));
                    ((LinearLayout) fragment.binding.gridView).addView(view);
                }
            }
        }
    }

    @Override
    public final void onError(String msg) {
        TextHelper.logConcat("getPageRemindByUserID--failure:", msg);
    }
}
