/*
 * Serves PostAddAct as both tag listener and success callback. A chosen tag is stored on the
 * activity and shown in gray status text. A success message is handed to uploadImageAt with index
 * 0.
 */
package app.handlers;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.fragment.BbsTagListener;
import com.zz.studyroom.utils.SuccessCallback;

public final class PostTagCallback implements BbsTagListener, SuccessCallback {
    public PostTagCallback(PostAddAct activity) {
        this.activity = activity;
    }

    public final PostAddAct activity;

    @Override
    public void onTagSelected(BBSTag bbsTag) {
        activity.bbsTag = bbsTag;
        activity.binding.statusText.setText(bbsTag.getTagName());
        activity.binding.statusText.setTextColor(activity.getResources().getColor(R.color.gray_757575));
    }

    @Override
    public void onSuccess(String msg) {
        int i = PostAddAct.DEFAULT_FLAG;
        // The message from the success callback is passed unchanged as the second argument.
        activity.uploadImageAt(0, msg);
    }
}
