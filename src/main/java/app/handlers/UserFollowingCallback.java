/*
 * Updates the follow button on the user page from a follow-status reply. The button is re-enabled
 * on every reply, success or error. On success its label and background are set to either the
 * following state with the gray oval or the follow state with the green oval.
 */
package app.handlers;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.UserFollowActivity;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespUserIsFollowing;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class UserFollowingCallback extends BaseCallback {
    public final UserFollowActivity activity;
    
    public UserFollowingCallback(final UserFollowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(final String s) {
        // Re-enabling comes first, so the button can be tapped again after a failed request.
        this.activity.binding.tvFollowStatus.setEnabled(true);
        StudyRoomHelper.showLongToast(this.activity, s);
    }
    
    @Override
    public void onSuccess(final Response response) {
        activity.binding.tvFollowStatus.setEnabled(true);
        // A null or unsuccessful body leaves the label and background unchanged, though the button
        // is already enabled.
        if (response.body() != null && ((RespUserIsFollowing)response.body()).isSuccess()) {
            // Any count above 0 counts as following; 0 or a negative value shows the follow label.
            if (((RespUserIsFollowing)response.body()).getData().getIsFollowing() > 0) {
                activity.binding.tvFollowStatus.setText("已关注");
                activity.binding.tvFollowStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_oval_gray));
            }
            else {
                activity.binding.tvFollowStatus.setText("关注");
                activity.binding.tvFollowStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_oval_green));
            }
        }
    }
}
