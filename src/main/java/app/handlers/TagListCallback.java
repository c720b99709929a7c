/*
 * Fills the tag search screen from a tag list reply. On success with a non-empty list, it clears
 * llSearch and inflates one item_bbs_tag row per tag, showing the tag's name and routing clicks
 * through ItemClickDispatcher with code 13. A null body, an unsuccessful reply or an empty list
 * clears llSearch instead. Errors are only logged.
 */
package app.handlers;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SearchTagActivity;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespTagList;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class TagListCallback extends BaseCallback {
    public final SearchTagActivity activity;

    public TagListCallback(SearchTagActivity searchTagActivity) {
        this.activity = searchTagActivity;
    }

    @Override
    public void onError(String msg) {
        TextHelper.logConcat("getPageRemindByUserID--failure:", msg);
    }

    @Override
    public void onSuccess(Response response) {
        if (!(response.body() == null || !((RespTagList) response.body()).isSuccess())) {
            RespTagList.Data data = ((RespTagList) response.body()).getData();
            if (StudyRoomHelper.isNotEmptyList(data.getTagList())) {

                ((LinearLayout) this.activity.castBinding.llSearch).removeAllViews();
                for (BBSTag tag : data.getTagList()) {

                    // Inflating with a null parent drops the row root's layout params, so addView
                    // below gives it default LinearLayout params.
                    LinearLayout linearLayout = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.item_bbs_tag, null);
                    ((TextView) linearLayout.findViewById(R.id.tv_name)).setText(tag.getTagName());
                    linearLayout.setOnClickListener(new com.lxj.easyadapter.ItemClickDispatcher(this, tag, 13));

                    ((LinearLayout) this.activity.castBinding.llSearch).addView(linearLayout);
                }

                // Returning here skips the removeAllViews below, which would otherwise wipe the
                // rows just added.
                return;
            }
        }
        ((LinearLayout) this.activity.castBinding.llSearch).removeAllViews();
    }
}
