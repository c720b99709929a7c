package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.thirdpart.ringPregressLibrary.RingProgress;

/**
 * Views of act_locking (the legacy LockingAct): back, ring, lock time, number, stop and white list.
 */
public final class ActLockingBinding {
    public final RelativeLayout root;
    public final View ivBack, tvStop, tvWhiteList;
    public final RingProgress ringProgress;
    public final TextView tvLockTime, tvNumber;
    /** Another name of tvNumber (the countdown text). */
    public final TextView tvCountdown;

    public ActLockingBinding(RelativeLayout root, ImageView ivBack, RingProgress ringProgress, TextView tvLockTime,
                             TextView tvNumber, TextView tvStop, TextView tvWhiteList) {
        this.root = root;
        this.ivBack = ivBack;
        this.ringProgress = ringProgress;
        this.tvLockTime = tvLockTime;
        this.tvNumber = tvNumber;
        this.tvCountdown = tvNumber;
        this.tvStop = tvStop;
        this.tvWhiteList = tvWhiteList;
    }
}
