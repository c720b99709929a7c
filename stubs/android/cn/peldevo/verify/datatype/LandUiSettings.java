package cn.peldevo.verify.datatype;

/**
 * Stand-in for the one-tap login SDK's LandUiSettings (MobTech SecVerify renamed under cn.peldevo, not
 * served): the options for the landscape login page, the same options as UiSettings.
 */
public class LandUiSettings extends UiSettings {
}
