/*
 * On a click, takes the recommended tag at the stored index from data, hands it to the tag holder
 * of the callback's fragment, then dismisses that fragment. An index outside the recommend list
 * throws.
 */
package com.zz.studyroom.fragment;

import android.view.View;

import com.zz.studyroom.bean.api.RespTagList;

public final class RecommendTagClickListener implements View.OnClickListener{

    public final RespTagList.Data data;
    public final int index;
    public final RecommendTagCallback dialog;

    public RecommendTagClickListener(RecommendTagCallback d,RespTagList.Data data, int i){
        dialog = d;
        this.data = data;
        index = i;
    }

    @Override
    public void onClick(View v) {
        PlanTagSelectFragment fragment  = dialog.fragment;
        fragment.tagHolder.onTagSelected(data.getRecommendList().get(index));
        fragment.dismiss();
    }
}
