/*
 * Holds fifteen views of the reply screen in final fields that the constructor fills once, in
 * parameter order. The binding never looks up views itself, so the caller must pass each view in
 * the declared order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.view.EditTextWithScrollView;

/** Views of act_reply_add that ReplyAddAct keeps, named after their ids. */
public final class ActReplyAddBinding {
    /**
     * root has the same type as rlDefaultEmoji, rlEmoji and rlYmtEmoji. A swap among these four
     * compiles without error.
     */
    public final RelativeLayout root;
    public final EditTextWithScrollView editContent;
    public final ImageView ivBack, ivDeleteEmoji;
    public final LinearLayout llPhoto, llSend, llSwitchEmoji, llSwitchPhoto;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlDefaultEmoji, rlEmoji, rlYmtEmoji;
    public final RecyclerView rvEmoji, rvPhoto, rvYmtEmoji;

    /**
     * Several parameters share a type: four RelativeLayouts, four LinearLayouts, two ImageViews
     * and three RecyclerViews. Swapping two of the same type compiles but binds the wrong views,
     * so the order must match the field names.
     */
    public ActReplyAddBinding(RelativeLayout root, EditTextWithScrollView editContent, ImageView ivBack, ImageView ivDeleteEmoji,
                              LinearLayout llPhoto, LinearLayout llSend, LinearLayout llSwitchEmoji, LinearLayout llSwitchPhoto,
                              ProgressBar pbLoading, RelativeLayout rlDefaultEmoji, RelativeLayout rlEmoji, RelativeLayout rlYmtEmoji,
                              RecyclerView rvEmoji, RecyclerView rvPhoto, RecyclerView rvYmtEmoji) {
        // Assignments mirror the parameter list one for one, with no null checks, so a null
        // argument leaves its field null.
        this.root = root;
        this.editContent = editContent;
        this.ivBack = ivBack;
        this.ivDeleteEmoji = ivDeleteEmoji;
        this.llPhoto = llPhoto;
        this.llSend = llSend;
        this.llSwitchEmoji = llSwitchEmoji;
        this.llSwitchPhoto = llSwitchPhoto;
        this.pbLoading = pbLoading;
        this.rlDefaultEmoji = rlDefaultEmoji;
        this.rlEmoji = rlEmoji;
        this.rlYmtEmoji = rlYmtEmoji;
        this.rvEmoji = rvEmoji;
        this.rvPhoto = rvPhoto;
        this.rvYmtEmoji = rvYmtEmoji;
    }
}
