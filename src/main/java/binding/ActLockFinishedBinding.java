/*
 * Binds the lock-finished screen's views for the ViewBinding interface: the constructor copies
 * each reference into a final field and getRoot hands back the root layout. Because the fields are
 * final they cannot be repointed after construction, so a changed layout needs a new binding.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of act_lock_finished (LockFinishedAct); the screen looks the views up itself.
 * editText is the title input (editTitle).
 */
public final class ActLockFinishedBinding implements ViewBinding {
    /**
     * The value getRoot returns.
     */
    public final LinearLayout rootView;
    public final EditText editText;
    public final ImageView closeTipsImageView;
    public final RelativeLayout createContainer;
    public final LinearLayout lessThanOneMinuteTipsView, tipsContainer, goodCommentContainer, permissionPromptView,
            upForeverVipContainer, goToVipContainer, taskSelectContainer;
    /**
     * Texts for this lock's minutes and for today's and the week's totals, with each of those two
     * periods split into an hour text and a minute text.
     */
    public final TextView selTaskName, thisLockMinuteTextView, todayLockHourTextView, todayLockMinuteTextView,
            weekLockHourTextView, weekLockMinuteTextView;

    /**
     * Parameters follow the field order, apart from editTitle, which fills editText.
     */
    public ActLockFinishedBinding(LinearLayout rootView, EditText editTitle, ImageView closeTipsImageView,
                                  RelativeLayout createContainer, LinearLayout lessThanOneMinuteTipsView,
                                  LinearLayout tipsContainer, LinearLayout goodCommentContainer,
                                  LinearLayout permissionPromptView, LinearLayout upForeverVipContainer,
                                  LinearLayout goToVipContainer, LinearLayout taskSelectContainer, TextView selTaskName,
                                  TextView thisLockMinuteTextView, TextView todayLockHourTextView,
                                  TextView todayLockMinuteTextView, TextView weekLockHourTextView,
                                  TextView weekLockMinuteTextView) {
        this.rootView = rootView;
        // No field is called editTitle; code must use editText to reach the title input.
        this.editText = editTitle;
        this.closeTipsImageView = closeTipsImageView;
        this.createContainer = createContainer;
        this.lessThanOneMinuteTipsView = lessThanOneMinuteTipsView;
        this.tipsContainer = tipsContainer;
        this.goodCommentContainer = goodCommentContainer;
        this.permissionPromptView = permissionPromptView;
        this.upForeverVipContainer = upForeverVipContainer;
        this.goToVipContainer = goToVipContainer;
        this.taskSelectContainer = taskSelectContainer;
        this.selTaskName = selTaskName;
        this.thisLockMinuteTextView = thisLockMinuteTextView;
        this.todayLockHourTextView = todayLockHourTextView;
        this.todayLockMinuteTextView = todayLockMinuteTextView;
        this.weekLockHourTextView = weekLockHourTextView;
        this.weekLockMinuteTextView = weekLockMinuteTextView;
    }

    /**
     * Returns rootView widened to View, the same instance given to the constructor.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
