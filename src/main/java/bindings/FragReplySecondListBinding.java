package bindings;

import android.view.View;

/** Views of frag_reply_second_list that ReplySecondDialog keeps; it fills the fields itself. */
public final class FragReplySecondListBinding {
    public View root, ivHide, layoutListContainer, llCollect, llEditReply, llLike, rvMain, tvEmptySecondReply, tvReplyNum;
}
