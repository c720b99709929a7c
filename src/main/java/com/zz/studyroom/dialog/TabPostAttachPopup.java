/*
 * Shows the post tab's attached more-menu from dialog_tab_post_more. Its search and timeline rows
 * each open an activity through one shared click handler, which then closes the popup.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostSearchActivity;
import com.zz.studyroom.activity.PostTimelineActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

public class TabPostAttachPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout searchLayout, timelineLayout;

    public TabPostAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_post_more;
    }

    @Override
    public void onCreate() {
        searchLayout = findViewById(R.id.ll_search);
        timelineLayout = findViewById(R.id.ll_timeline);
        searchLayout.setOnClickListener(this);
        timelineLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Any click reaching this handler ends in dismiss(), even one whose id matches neither
        // row.
        if (v.getId() == R.id.ll_search) {
            StudyRoomHelper.startActivity(getContext(), PostSearchActivity.class,null);
        } else if (v.getId() == R.id.ll_timeline) {
            StudyRoomHelper.startActivity(getContext(), PostTimelineActivity.class,null);
        }
        dismiss();
    }

}
