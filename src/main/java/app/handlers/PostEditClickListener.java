/*
 * Click listener for PostEditAct whose behaviour depends on mode. Mode 0 deletes the emoji before
 * the cursor in whichever of the two editors has focus. Any other value empties the
 * POST_TEMP_FOR_EDIT setting and closes the activity.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PostEditClickListener implements View.OnClickListener {
    public final int mode;
    public final PostEditAct postAct;

    public PostEditClickListener(PostEditAct act, int mode) {
        this.mode = mode;
        this.postAct = act;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PostEditAct act = postAct;
                // Each editor is checked on its own; if neither has focus, the click does nothing.
                if (act.binding.bottomEditContent.isFocused()) {
                    PostEditAct.deleteEmojiBeforeCursor(act.binding.bottomEditContent);
                }
                if (act.binding.rightEditNote.isFocused()) {
                    PostEditAct.deleteEmojiBeforeCursor(act.binding.rightEditNote);
                }
                return;

            default:
                StudyRoomHelper.putSettingValue("POST_TEMP_FOR_EDIT", "");
                postAct.finish();
                return;
        }
    }
}
