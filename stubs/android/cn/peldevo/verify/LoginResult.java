package cn.peldevo.verify;

/** Stand-in for the one-tap login SDK's LoginResult (MobTech SecVerify renamed under cn.peldevo, not served): the outcome handed to the login page. */
public class LoginResult {
}
