/*
 * Keeps fourteen views of the user edit screen in final fields under names that differ from the
 * layout ids. Each constructor parameter carries its id-style name and is stored in a renamed
 * field, for example atvAccount in accountText and llName in nicknameRow. No view is looked up
 * here; the caller supplies them all.
 */
package app.viewbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.grantland.widget.AutofitTextView;

/** View binding of act_user_edit (UserEditActivity). */
public final class ActUserEditBinding {
    public final LinearLayout rootLayout;
    public final AutofitTextView accountText;
    public final AutofitTextView nicknameText;
    public final LinearLayout accountRow;
    public final LinearLayout loginTypeRow;
    public final LinearLayout nicknameRow;
    public final LinearLayout passwordRow;
    public final LinearLayout userIdRow;
    public final LinearLayout photoRow;
    public final SimpleDraweeView photoView;
    public final TextView loginTypeText;
    public final TextView logoutText;
    public final TextView userDeleteText;
    public final TextView userIdText;

    /**
     * Binding is by position only. Two AutofitTextViews, six LinearLayouts and four TextViews each
     * form a run of one type, so a swap within a run compiles but binds the wrong view. Trace a
     * view by field name, not parameter name: llName feeds nicknameRow and llUserPhoto feeds
     * photoRow.
     */
    public ActUserEditBinding(LinearLayout rootLayout, AutofitTextView atvAccount, AutofitTextView atvNickname,
                              LinearLayout llAccount, LinearLayout llLoginType, LinearLayout llName,
                              LinearLayout llPassword, LinearLayout llUserId, LinearLayout llUserPhoto,
                              SimpleDraweeView svUserPhoto, TextView tvLoginType, TextView tvLogout,
                              TextView tvUserDelete, TextView tvUserId) {
        this.rootLayout = rootLayout;
        this.accountText = atvAccount;
        this.nicknameText = atvNickname;
        this.accountRow = llAccount;
        this.loginTypeRow = llLoginType;
        this.nicknameRow = llName;
        this.passwordRow = llPassword;
        this.userIdRow = llUserId;
        this.photoRow = llUserPhoto;
        this.photoView = svUserPhoto;
        this.loginTypeText = tvLoginType;
        this.logoutText = tvLogout;
        this.userDeleteText = tvUserDelete;
        this.userIdText = tvUserId;
    }
}
