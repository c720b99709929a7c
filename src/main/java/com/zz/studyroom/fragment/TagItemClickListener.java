/*
 * On a click, passes the stored tag to the tag holder of the callback's fragment and then
 * dismisses that fragment. The 0 branch and the default branch run the same steps, so every kind
 * value ends the same way, with the selection reported before dismiss() runs.
 */
package com.zz.studyroom.fragment;

import android.view.View;

import com.zz.studyroom.bean.BBSTag;

public final class TagItemClickListener  implements View.OnClickListener{

    public final BBSTag tag;
    public final RecommendTagCallback dialog;
    public final int kind;

    public TagItemClickListener(RecommendTagCallback d, BBSTag tag,int kind){
        this.kind = kind;
        dialog = d;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            default: {
                PlanTagSelectFragment t = dialog.fragment;
                t.tagHolder.onTagSelected(tag);
                t.dismiss();
                return;
            }
            case 0: {
                PlanTagSelectFragment t = dialog.fragment;
                t.tagHolder.onTagSelected(tag);
                t.dismiss();
                return;
            }
        }
    }
}
