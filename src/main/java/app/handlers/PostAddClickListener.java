/*
 * Routes two buttons of the post-composing screen by kind: kind 0 acts as a backspace for emoji
 * input in whichever of the two text fields holds focus, and any other kind overwrites the saved
 * draft setting with an empty string and closes the screen.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PostAddClickListener implements View.OnClickListener {
    public final int kind;
    public final PostAddAct activity;

    public PostAddClickListener(PostAddAct activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PostAddAct postAddAct = this.activity;
                // Only a focused field loses a character, so a tap while neither field has focus
                // does nothing.
                if (postAddAct.binding.bottomEditContent.isFocused()) {
                    PostAddAct.deleteEmojiBackward(postAddAct.binding.bottomEditContent);
                }
                if (postAddAct.binding.rightEditNote.isFocused()) {
                    PostAddAct.deleteEmojiBackward(postAddAct.binding.rightEditNote);
                    return;
                }
                return;
            default:
                StudyRoomHelper.putSettingValue("POST_TEMP_FOR_ADD", "");
                this.activity.finish();
                return;
        }
    }
}
