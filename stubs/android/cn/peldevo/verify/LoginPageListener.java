package cn.peldevo.verify;

import cn.peldevo.verify.ui.TitleStyle;

/** Stand-in for the one-tap login SDK's LoginPageListener (MobTech SecVerify renamed under cn.peldevo, not served): what a login page answers to. */
public interface LoginPageListener {
    void getTitleStyle(TitleStyle titleStyle);

    void cancelLogin();

    void doOtherLogin();

    String getFakeNumber();

    void login();
}
