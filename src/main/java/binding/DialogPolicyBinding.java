package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zz.studyroom.view.SmoothCheckBox;

/** Views of dialog_policy: confirm and visitor buttons, the tick box, its row and the policy text. */
public final class DialogPolicyBinding {
    public final ScrollView root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    public DialogPolicyBinding(ScrollView root, Button first, Button second, SmoothCheckBox third, LinearLayout fourth, TextView fifth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
