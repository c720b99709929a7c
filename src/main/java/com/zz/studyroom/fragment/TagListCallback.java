/*
 * Rebuilds the rows in the fragment's subtitleView from a tag-list reply. Each tag is inflated as
 * an item_bbs_tag view that shows its name and gets an ItemClickDispatcher with code 7. Every
 * success-path outcome empties the container first: a null body, an unsuccessful body or an empty
 * list all leave it blank. A network error only logs.
 */
package com.zz.studyroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespTagList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class TagListCallback extends BaseCallback {
    public final PlanTagSelectFragment fragment;

    public TagListCallback(PlanTagSelectFragment fr) {
        super();
        this.fragment = fr;
    }

    @Override
    public final void onSuccess(Response response) {
        if (response.body() != null && ((RespTagList) response.body()).isSuccess()) {
            RespTagList.Data data = ((RespTagList) response.body()).getData();
            if (CommonUtils.isNotEmpty(data.getTagList())) {
                ((LinearLayout) fragment.binding.subtitleView).removeAllViews();
                for (BBSTag tag : data.getTagList()) {
                    View view = (LinearLayout) fragment.getLayoutInflater().inflate(R.layout.item_bbs_tag, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(tag.getTagName());
                    // Each row gets its own dispatcher instance carrying this callback, its tag
                    // and the fixed code 7.
                    view.setOnClickListener(new com.lxj.easyadapter.ItemClickDispatcher(this, tag, 7));
                    ((LinearLayout) fragment.binding.subtitleView).addView(view);
                }
            } else {
                ((LinearLayout) fragment.binding.subtitleView).removeAllViews();
            }
        } else {
            ((LinearLayout) fragment.binding.subtitleView).removeAllViews();
        }
    }

    @Override
    public final void onError(String msg) {
        // On error the existing rows stay as they were.
        TextHelper.logConcat("getPageRemindByUserID--failure:", msg);
    }
}
