/*
 * Serves the post edit screen twice: as a tag listener it stores the chosen tag on the activity
 * and shows its name in gray, and as a success callback it passes the result string to
 * uploadImage.
 */
package app.handlers;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.fragment.BbsTagListener;
import com.zz.studyroom.utils.SuccessCallback;

public final class PostEditTagCallback implements BbsTagListener, SuccessCallback {
    public final PostEditAct postAct;

    public PostEditTagCallback(PostEditAct postEditAct) {
        this.postAct = postEditAct;
    }

    @Override
    public void onTagSelected(BBSTag bbsTag) {
        // The tag is stored before the label changes, so the activity keeps the choice the label
        // shows.
        postAct.tag = bbsTag;
        postAct.binding.statusText.setText(bbsTag.getTagName());
        postAct.binding.statusText.setTextColor(postAct.getResources().getColor(R.color.gray_757575));
    }

    @Override
    public void onSuccess(String result) {
        this.postAct.uploadImage(0, result);
    }
}
