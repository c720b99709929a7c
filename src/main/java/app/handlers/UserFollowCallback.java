/*
 * Handles replies to the user-follow screen's network requests, with the mode picking how the
 * reply body is read. In mode 0 a successful follow or unfollow flips the follow button and
 * changes the shown follower count by one. In any other mode a successful reply holding a user
 * replaces the activity's user and redraws the user info. Failures are logged only in the
 * user-info mode.
 */
package app.handlers;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.UserFollowActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespUser;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

/**
 * Callback for the user follow screen.
 * mode 0 = follow/unfollow result, any other mode = user info result.
 */
public final class UserFollowCallback extends BaseCallback {
    /**
     * Must match the request: mode 0 casts the body to RespBaseBean, and any other mode casts it
     * to RespUser.
     */
    public final int mode;
    public final UserFollowActivity activity;

    public UserFollowCallback(UserFollowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        switch (mode) {
            case 0:
                if (response.body() != null && ((RespBaseBean) response.body()).isSuccess()) {
                    // The button's current label decides the direction. A label of "关注" with 10
                    // followers becomes "已关注" with 11, and any other label goes back to "关注" with
                    // one less.
                    if (activity.binding.tvFollowStatus.getText().toString().equals("关注")) {
                        activity.binding.tvFollowStatus.setText("已关注");
                        activity.binding.tvFollowStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_oval_gray));
                        // The count is kept on the user object and the label is redrawn from it,
                        // so both stay the same.
                        activity.user.setBeFollowedNum(activity.user.getBeFollowedNum() + 1);
                        activity.binding.tvBeFollowedNum.setText(activity.user.getBeFollowedNum() + "");
                    } else {
                        activity.binding.tvFollowStatus.setText("关注");
                        activity.binding.tvFollowStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_oval_green));
                        activity.user.setBeFollowedNum(activity.user.getBeFollowedNum() - 1);
                        activity.binding.tvBeFollowedNum.setText(activity.user.getBeFollowedNum() + "");
                    }
                }
                break;
            default:
                if (response.body() != null && ((RespUser) response.body()).isSuccess()) {
                    User _user = ((RespUser) response.body()).getData();
                    // A successful reply with no user keeps the old user and does not redraw.
                    if (_user != null) {
                        activity.user = _user;
                        activity.showUserInfo();
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // In mode 0 a failed follow request is not logged and leaves the button and count as they
        // were.
        if (mode != 0) {
            TextHelper.logConcat("GetUser--failure:", errorMessage);
        }
    }
}
