package com.zz.studyroom.adapter;

import android.view.View;

/** Top info row of the post list (view_post_top_info). */
public final class ViewHolderD extends BaseHolderC {
    public ViewHolderD(View view) {
        super(view);
    }
}
