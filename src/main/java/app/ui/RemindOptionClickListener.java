/*
 * Toggles a reminder option on tap, using the option text's current color as its only selection
 * state. drawer_text_color means unselected, so the tap turns the text white on a pink oval; any
 * other color turns it back. The tapped view must be a FrameLayout whose first child is the
 * TextView. The mode chosen at construction decides only how deselection looks.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zz.studyroom.R;

public final class RemindOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PlanRemindDialog host;

    public RemindOptionClickListener(PlanRemindDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 restores a gray oval when deselecting; every other mode clears the background
        // instead.
        switch (mode) {
            case 0:
                TextView remindOption = (TextView) ((FrameLayout) view).getChildAt(0);
                Resources resources = host.getContext().getResources();
                if (remindOption.getCurrentTextColor() == resources.getColor(R.color.drawer_text_color)) {
                    remindOption.setTextColor(resources.getColor(R.color.white));
                    remindOption.setBackground(resources.getDrawable(R.drawable.shape_oval_pink));
                } else {
                    remindOption.setTextColor(resources.getColor(R.color.drawer_text_color));
                    remindOption.setBackground(resources.getDrawable(R.drawable.shape_oval_gray));
                    return;
                }

                break;
            default:
                TextView optionText = (TextView) ((FrameLayout) view).getChildAt(0);
                Resources res = host.getContext().getResources();
                if (optionText.getCurrentTextColor() == res.getColor(R.color.drawer_text_color)) {
                    optionText.setTextColor(res.getColor(R.color.white));
                    optionText.setBackground(res.getDrawable(R.drawable.shape_oval_pink));
                } else {
                    optionText.setTextColor(res.getColor(R.color.drawer_text_color));
                    optionText.setBackground(null);
                    return;
                }
        }
    }
}
