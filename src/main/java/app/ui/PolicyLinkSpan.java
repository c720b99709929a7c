/*
 * Clickable text span used inside the policy dialog to open one of two agreement pages in the
 * in-app web screen. Type 0 opens the privacy agreement, and any other type opens the user
 * agreement. Each click builds a Bundle with the page address under "url" and the screen title
 * under "title".
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.WebAct;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int type;
    public final PolicyDialog dialog;

    public PolicyLinkSpan(PolicyDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // A new Bundle is built on each click, so no extras carry over between clicks.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/#/studyRoomPrivacy");
                bundle.putString("title", "隐私保护协议");
                StudyRoomHelper.startActivityFromContext(dialog.getContext(), WebAct.class, bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/#/studyRoomUserAndroid");
                bundle.putString("title", "用户协议");
                StudyRoomHelper.startActivityFromContext(dialog.getContext(), WebAct.class, bundle);
                break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both branches do the same thing: every span of either type is drawn in the same green
        // and underlined, so links look alike.
        switch (type) {
            case 0: {
                // Colors come from the dialog's context, so the span needs the dialog to have a
                // live context when it is drawn.
                var res = dialog.getContext().getResources();
                int color = res.getColor(R.color.cute_deep_green_66bfa1);
                ds.setColor(color);
                ds.setUnderlineText(true);
                break;
            }
            default: {
                var res = dialog.getContext().getResources();
                int color = res.getColor(R.color.cute_deep_green_66bfa1);
                ds.setColor(color);
                ds.setUnderlineText(true);
                break;
            }
        }
    }
}
