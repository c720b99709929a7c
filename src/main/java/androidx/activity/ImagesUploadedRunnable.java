package androidx.activity;

import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;

/**
 * Runs on the UI thread once every picked image of a post or reply is uploaded: saves what the
 * screen (kind) is writing, and closes the screen.
 */
public final class ImagesUploadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImagesUploadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((PostAddAct) target).savePost();
                ((PostAddAct) target).finish(); // as the send without pictures does; onDestroy closes the upload dialog
                break;
            case 16:
                ((PostEditAct) target).savePost();
                ((PostEditAct) target).finish();
                break;
            case 17: {
                ReplyAddAct act = (ReplyAddAct) target;
                act.saveReply(act.type);
                break;
            }
            default:
                break;
        }
    }
}
