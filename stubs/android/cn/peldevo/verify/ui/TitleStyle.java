package cn.peldevo.verify.ui;

/** Stand-in for the one-tap login SDK's TitleStyle (MobTech SecVerify renamed under cn.peldevo, not served): the title bar look a page may set. */
public class TitleStyle {
}
