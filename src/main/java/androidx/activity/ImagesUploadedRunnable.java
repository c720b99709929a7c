package androidx.activity;

import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;

/**
 * Runs on the UI thread once every picked image of a post or reply is uploaded: saves what the
 * screen (kind) is writing, and closes the screen.
 */
public final class ImagesUploadedRunnable implements Runnable {
    public final int a;
    public final Object b;

    public ImagesUploadedRunnable(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
        switch (a) {
            case 15:
                ((PostAddAct) b).savePost();
                ((PostAddAct) b).finish(); // as the send without pictures does; onDestroy closes the upload dialog
                break;
            case 16:
                ((PostEditAct) b).savePost();
                ((PostEditAct) b).finish();
                break;
            case 17: {
                ReplyAddAct act = (ReplyAddAct) b;
                act.saveReply(act.type);
                break;
            }
            default:
                break;
        }
    }
}
