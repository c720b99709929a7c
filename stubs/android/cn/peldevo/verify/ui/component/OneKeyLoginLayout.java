package cn.peldevo.verify.ui.component;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peldevo.verify.LoginPageListener;

/**
 * Stand-in for the one-tap login SDK's OneKeyLoginLayout (MobTech SecVerify renamed under cn.peldevo,
 * not served): the masked number, the operator, the agreement checkbox and the login button.
 */
public class OneKeyLoginLayout extends LinearLayout {
    /** Lifecycle hooks of the layout's login adapter. */
    public interface LoginAdapter {
        void onResume();

        void onDestroy();
    }

    private final TextView number;
    private final CheckBox checkbox;

    public OneKeyLoginLayout(Activity activity, String operator, String fakeNum, LoginPageListener listener) {
        super(activity);
        setOrientation(VERTICAL);
        number = new TextView(activity);
        number.setText(fakeNum);
        addView(number);
        TextView operatorView = new TextView(activity);
        operatorView.setText(operator);
        addView(operatorView);
        checkbox = new CheckBox(activity);
        addView(checkbox);
        Button login = new Button(activity);
        login.setText("一键登录");
        login.setOnClickListener(v -> {
            if (checkbox.isChecked()) listener.login();
        });
        addView(login);
    }

    public void setFakeNum(String fakeNum) {
        number.setText(fakeNum);
    }

    public boolean getCheckboxState() {
        return checkbox.isChecked();
    }

    public void resetCheckboxState(boolean checked) {
        checkbox.setChecked(checked);
    }

    /** No adapter here: the page has nothing to resume or release. */
    public LoginAdapter getLoginAdapter() {
        return null;
    }
}
