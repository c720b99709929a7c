/*
 * Both constructors fill the same four untyped slots a to d, and onClick tells the two uses apart
 * only by whether a is an EditText; every cast below depends on which constructor filled the
 * slots.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.Remind;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StringCallback;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Click listener with two uses: the room-password dialog's confirm (hands the typed password to
 * the callback and closes the dialog) and a remind row of SharedListAdapter (opens the post the
 * remind is about, when the post is stored locally).
 */
public final class PasswordOrRemindClickListener implements View.OnClickListener {
    /**
     * Password dialog: a field, b context, c callback, d dialog. Remind row: a adapter, b remind,
     * c reply, d remind user.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public PasswordOrRemindClickListener(EditText editPwd, Context context, StringCallback callback, Dialog dialog) {
        a = editPwd; b = context; c = callback; d = dialog;
    }

    public PasswordOrRemindClickListener(SharedListAdapter adapter, Remind remind, PostReply reply, User remindUser) {
        a = adapter; b = remind; c = reply; d = remindUser;
    }

    @Override
    public void onClick(View v) {
        // An adapter is never an EditText, so this single test separates the dialog from the
        // remind row.
        if (a instanceof EditText) {
            ((StringCallback) c).accept(((EditText) a).getText().toString());
            ((Dialog) d).dismiss();
            return;
        }
        Context context = ((SharedListAdapter) a).context;
        // The post is looked up synchronously in the local database by the remind's post id; a
        // null result makes the click do nothing.
        Post post = AppDatabase.getInstance(context).postDao().findPostByPostID(((Remind) b).getPostID());
        if (post != null) {
            // The stored flag counts as collected only when it is exactly 1: null gives 0, 1 gives
            // 1, 2 gives 0.
            int isCollect = post.getIsCollect() != null && post.getIsCollect() == 1 ? 1 : 0;
            Bundle bundle = new Bundle();
            // The detail screen receives the post paired with the logged-in user under the key
            // POSTANDUSER.
            bundle.putSerializable("POSTANDUSER", new PostAndUser(post, StudyRoomHelper.loadCurrentUser(), 0, isCollect, null));
            StudyRoomHelper.startActivity(context, BBSPostDetailActivity.class, bundle);
        }
    }
}
