/*
 * Handles two network replies for the invite screen, chosen by kind. Kind 0 takes the invite count
 * and turns it into a VIP-day total and a remaining count shown in two text views. Any other kind
 * takes a fetched user, stores it on the activity and calls showInviteInfo. Errors show a toast
 * for kind 0 and are only logged for every other kind.
 */
package app.handlers;

import android.widget.TextView;

import com.zz.studyroom.activity.InviteAct;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespInvite;
import com.zz.studyroom.bean.api.RespUser;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class InviteCallback
extends BaseCallback {
    public final InviteAct activity;
    public final int kind;
    
    public InviteCallback(final InviteAct activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            default: {
                TextHelper.logConcat("GetUser--failure:", s);
                break;
            }
            case 0: {
                StudyRoomHelper.showLongToast(this.activity, "\u83b7\u53d6netCountInvite\u6570\u636e\u5931\u8d25\uff1a" + s);
                break;
            }
        }
    }
    
    @Override
    public void onSuccess(final Response response) {
        switch (this.kind) {
            default: {
                CommonUtils.log("GetUser--=" + response.raw().toString());
                // A null body, a failed flag or null data falls through with no change, so
                // activity.user keeps its previous value.
                if (response.body() != null && ((RespUser)response.body()).isSuccess()) {
                    final User data = ((RespUser)response.body()).getData();
                    if (data != null) {
                        activity.user = data;
                        activity.showInviteInfo();
                        break;
                    }
                    break;
                }
                break;
            }
            case 0: {
                final Object body = response.body();
                final InviteAct activity2 = this.activity;
                if (body != null && ((RespInvite)response.body()).isSuccess()) {
                    final int inviteCount = ((RespInvite)response.body()).getData().getInviteCount();
                    // VIP days: 10 per invite, plus bonuses at 3, 6 and 9 invites
                    int n = inviteCount * 10;
                    // The bonuses stack. Two invites give 20 days, six give 60 + 15 + 30 = 105,
                    // and nine give 90 + 15 + 30 + 365 = 500.
                    if (inviteCount >= 3) {
                        n += 15;
                    }
                    if (inviteCount >= 6) {
                        n += 30;
                    }
                    // The 365-day tier is the last one. The second label counts down to it with
                    // max(9 - count, 0), so 4 invites show 5 and 12 invites show 0.
                    if (inviteCount >= 9) {
                        n += 365;
                    }
                    ((TextView)activity2.binding.e).setText("\u60a8\u5df2\u9080\u8bf7" + inviteCount + "\u4f4d\u65b0\u7528\u6237\uff0c\u83b7\u5f97VIP\u5956\u52b1" + n + "\u5929");
                    ((TextView)activity2.binding.g).setText("\u8fd8\u5dee" + Math.max(9 - inviteCount, 0) + "\u4f4d\u5373\u53ef\u83b7\u53d6365\u5929VIP");
                    break;
                }
                // An unsuccessful body shows the server's message in a toast; a null body shows
                // nothing.
                if (response.body() != null) {
                    StudyRoomHelper.showLongToast(activity2, "\u83b7\u53d6netCountInvite\u6570\u636e\u5931\u8d25:" + ((RespInvite)response.body()).getMsg());
                    break;
                }
                break;
            }
        }
    }
}
