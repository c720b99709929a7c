/*
 * Collects the login page's options through setters that each store one value and return this, so
 * that a caller can chain the calls. When an option is set twice, the later call replaces the
 * earlier value. Only ten options can be read back, through the getters at the end. They cover the
 * open and close animations, the immersive theme, and closing a dialog by tapping its background.
 * Every other option is stored but never read by this class.
 */
package cn.peldevo.verify.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Stand-in for the one-tap login SDK's PageSettings (MobTech SecVerify renamed under cn.peldevo, not
 * served): the resolved look of the login page that UIThemeFactory builds, one chained setter per
 * option. The SDK's page is never shown here (FlyVerify reports one-tap login unavailable).
 */
public class PageSettings {
    private boolean agreementAlignParentRight;
    private int agreementBaseTextColorId;
    private String agreementCmccText;
    private int agreementColor;
    private String agreementCtccText;
    private String agreementCuccText;
    private boolean agreementGravityLeft;
    private boolean agreementHidden;
    private int agreementOffsetBottomY;
    private int agreementOffsetRightX;
    private int agreementOffsetX;
    private int agreementOffsetY;
    private Drawable agreementPageCloseImg;
    private int agreementPageCloseImgHeight;
    private boolean agreementPageCloseImgHidden;
    private ImageView.ScaleType agreementPageCloseImgScaleType;
    private int agreementPageCloseImgWidth;
    private String agreementPageTitle;
    private boolean agreementPageTitleHidden;
    private boolean agreementPageTitleTextBold;
    private int agreementPageTitleTextColor;
    private int agreementPageTitleTextSize;
    private CharSequence agreementText;
    private String agreementTextAnd1;
    private String agreementTextAnd2;
    private String agreementTextAnd3;
    private boolean agreementTextBold;
    private String agreementTextEnd;
    private int agreementTextSize;
    private String agreementTextStart;
    private boolean agreementTextWithUnderLine;
    private String agreementUncheckHintText;
    private int agreementUncheckHintType;
    private Toast agreementUncheckToast;
    private boolean backgroundClickClose;
    private Drawable backgroundImg;
    private boolean bottomTranslateAnim;
    private boolean checkboxDefaultState;
    private boolean checkboxHidden;
    private Drawable checkboxImg;
    private int checkboxOffsetBottomY;
    private int checkboxOffsetRightX;
    private int checkboxOffsetX;
    private int checkboxOffsetY;
    private float checkboxScaleX;
    private float checkboxScaleY;
    private int cusAgreementColor1;
    private int cusAgreementColor2;
    private int cusAgreementColor3;
    private String cusAgreementName1;
    private String cusAgreementName2;
    private String cusAgreementName3;
    private String cusAgreementPageOneTitle;
    private String cusAgreementPageThreeTitle;
    private String cusAgreementPageTwoTitle;
    private String cusAgreementUrl1;
    private String cusAgreementUrl2;
    private String cusAgreementUrl3;
    private boolean dialogAlignBottom;
    private boolean dialogBackgroundClickClose;
    private int dialogHeight;
    private Drawable dialogMaskBackground;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private boolean dialogTheme;
    private int dialogWidth;
    private boolean fadeAnim;
    private int finishInAnim;
    private int finishOutAnim;
    private boolean fullScreen;
    private boolean hasFinishActivityAnim;
    private boolean hasStartActivityAnim;
    private boolean immersiveStatusTextColorBlack;
    private boolean immersiveTheme;
    private boolean loginBtnAlignParentRight;
    private int loginBtnHeight;
    private boolean loginBtnHidden;
    private Drawable loginBtnImg;
    private int loginBtnOffsetBottomY;
    private int loginBtnOffsetRightX;
    private int loginBtnOffsetX;
    private int loginBtnOffsetY;
    private String loginBtnText;
    private boolean loginBtnTextBold;
    private int loginBtnTextColor;
    private int loginBtnTextSize;
    private int loginBtnWidth;
    private boolean logoAlignParentRight;
    private int logoHeight;
    private boolean logoHidden;
    private Drawable logoImg;
    private int logoOffsetBottomY;
    private int logoOffsetRightX;
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoWidth;
    private Drawable navCloseImg;
    private int navCloseImgHeight;
    private boolean navCloseImgHidden;
    private int navCloseImgOffsetRightX;
    private int navCloseImgOffsetX;
    private int navCloseImgOffsetY;
    private ImageView.ScaleType navCloseImgScaleType;
    private int navCloseImgWidth;
    private int navColor;
    private boolean navHidden;
    private String navText;
    private boolean navTextBold;
    private int navTextColor;
    private int navTextSize;
    private boolean navTransparent;
    private boolean numberAlignParentRight;
    private boolean numberBold;
    private int numberColor;
    private boolean numberHidden;
    private int numberOffsetBottomY;
    private int numberOffsetRightX;
    private int numberOffsetX;
    private int numberOffsetY;
    private int numberSize;
    private boolean rightTranslateAnim;
    private boolean sloganAlignParentRight;
    private boolean sloganHidden;
    private int sloganOffsetBottomY;
    private int sloganOffsetRightX;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private boolean sloganTextBold;
    private int sloganTextColor;
    private int sloganTextSize;
    private int startInAnim;
    private int startOutAnim;
    private boolean switchAccAlignParentRight;
    private int switchAccColor;
    private boolean switchAccHidden;
    private int switchAccOffsetBottomY;
    private int switchAccOffsetRightX;
    private int switchAccOffsetX;
    private int switchAccOffsetY;
    private String switchAccText;
    private boolean switchAccTextBold;
    private int switchAccTextSize;
    private boolean translateAnim;
    private boolean virtualButtonTransparent;
    private boolean zoomAnim;

    public PageSettings setAgreementAlignParentRight(boolean value) { agreementAlignParentRight = value; return this; }
    public PageSettings setAgreementBaseTextColorId(int value) { agreementBaseTextColorId = value; return this; }
    public PageSettings setAgreementCmccText(String value) { agreementCmccText = value; return this; }
    public PageSettings setAgreementColor(int value) { agreementColor = value; return this; }
    public PageSettings setAgreementCtccText(String value) { agreementCtccText = value; return this; }
    public PageSettings setAgreementCuccText(String value) { agreementCuccText = value; return this; }
    public PageSettings setAgreementGravityLeft(boolean value) { agreementGravityLeft = value; return this; }
    public PageSettings setAgreementHidden(boolean value) { agreementHidden = value; return this; }
    public PageSettings setAgreementOffsetBottomY(int value) { agreementOffsetBottomY = value; return this; }
    public PageSettings setAgreementOffsetRightX(int value) { agreementOffsetRightX = value; return this; }
    public PageSettings setAgreementOffsetX(int value) { agreementOffsetX = value; return this; }
    public PageSettings setAgreementOffsetY(int value) { agreementOffsetY = value; return this; }
    public PageSettings setAgreementPageCloseImg(Drawable value) { agreementPageCloseImg = value; return this; }
    public PageSettings setAgreementPageCloseImgHeight(int value) { agreementPageCloseImgHeight = value; return this; }
    public PageSettings setAgreementPageCloseImgHidden(boolean value) { agreementPageCloseImgHidden = value; return this; }
    public PageSettings setAgreementPageCloseImgScaleType(ImageView.ScaleType value) { agreementPageCloseImgScaleType = value; return this; }
    public PageSettings setAgreementPageCloseImgWidth(int value) { agreementPageCloseImgWidth = value; return this; }
    public PageSettings setAgreementPageTitle(String value) { agreementPageTitle = value; return this; }
    public PageSettings setAgreementPageTitleHidden(boolean value) { agreementPageTitleHidden = value; return this; }
    public PageSettings setAgreementPageTitleTextBold(boolean value) { agreementPageTitleTextBold = value; return this; }
    public PageSettings setAgreementPageTitleTextColor(int value) { agreementPageTitleTextColor = value; return this; }
    public PageSettings setAgreementPageTitleTextSize(int value) { agreementPageTitleTextSize = value; return this; }
    public PageSettings setAgreementText(CharSequence value) { agreementText = value; return this; }
    public PageSettings setAgreementTextAnd1(String value) { agreementTextAnd1 = value; return this; }
    public PageSettings setAgreementTextAnd2(String value) { agreementTextAnd2 = value; return this; }
    public PageSettings setAgreementTextAnd3(String value) { agreementTextAnd3 = value; return this; }
    public PageSettings setAgreementTextBold(boolean value) { agreementTextBold = value; return this; }
    public PageSettings setAgreementTextEnd(String value) { agreementTextEnd = value; return this; }
    public PageSettings setAgreementTextSize(int value) { agreementTextSize = value; return this; }
    public PageSettings setAgreementTextStart(String value) { agreementTextStart = value; return this; }
    public PageSettings setAgreementTextWithUnderLine(boolean value) { agreementTextWithUnderLine = value; return this; }
    public PageSettings setAgreementUncheckHintText(String value) { agreementUncheckHintText = value; return this; }
    public PageSettings setAgreementUncheckHintType(int value) { agreementUncheckHintType = value; return this; }
    public PageSettings setAgreementUncheckToast(Toast value) { agreementUncheckToast = value; return this; }
    public PageSettings setBackgroundClickClose(boolean value) { backgroundClickClose = value; return this; }
    public PageSettings setBackgroundImg(Drawable value) { backgroundImg = value; return this; }
    public PageSettings setBottomTranslateAnim(boolean value) { bottomTranslateAnim = value; return this; }
    public PageSettings setCheckboxDefaultState(boolean value) { checkboxDefaultState = value; return this; }
    public PageSettings setCheckboxHidden(boolean value) { checkboxHidden = value; return this; }
    public PageSettings setCheckboxImg(Drawable value) { checkboxImg = value; return this; }
    public PageSettings setCheckboxOffsetBottomY(int value) { checkboxOffsetBottomY = value; return this; }
    public PageSettings setCheckboxOffsetRightX(int value) { checkboxOffsetRightX = value; return this; }
    public PageSettings setCheckboxOffsetX(int value) { checkboxOffsetX = value; return this; }
    public PageSettings setCheckboxOffsetY(int value) { checkboxOffsetY = value; return this; }
    public PageSettings setCheckboxScaleX(float value) { checkboxScaleX = value; return this; }
    public PageSettings setCheckboxScaleY(float value) { checkboxScaleY = value; return this; }
    public PageSettings setCusAgreementColor1(int value) { cusAgreementColor1 = value; return this; }
    public PageSettings setCusAgreementColor2(int value) { cusAgreementColor2 = value; return this; }
    public PageSettings setCusAgreementColor3(int value) { cusAgreementColor3 = value; return this; }
    public PageSettings setCusAgreementName1(String value) { cusAgreementName1 = value; return this; }
    public PageSettings setCusAgreementName2(String value) { cusAgreementName2 = value; return this; }
    public PageSettings setCusAgreementName3(String value) { cusAgreementName3 = value; return this; }
    public PageSettings setCusAgreementPageOneTitle(String value) { cusAgreementPageOneTitle = value; return this; }
    public PageSettings setCusAgreementPageThreeTitle(String value) { cusAgreementPageThreeTitle = value; return this; }
    public PageSettings setCusAgreementPageTwoTitle(String value) { cusAgreementPageTwoTitle = value; return this; }
    public PageSettings setCusAgreementUrl1(String value) { cusAgreementUrl1 = value; return this; }
    public PageSettings setCusAgreementUrl2(String value) { cusAgreementUrl2 = value; return this; }
    public PageSettings setCusAgreementUrl3(String value) { cusAgreementUrl3 = value; return this; }
    public PageSettings setDialogAlignBottom(boolean value) { dialogAlignBottom = value; return this; }
    public PageSettings setDialogBackgroundClickClose(boolean value) { dialogBackgroundClickClose = value; return this; }
    public PageSettings setDialogHeight(int value) { dialogHeight = value; return this; }
    public PageSettings setDialogMaskBackground(Drawable value) { dialogMaskBackground = value; return this; }
    public PageSettings setDialogOffsetX(int value) { dialogOffsetX = value; return this; }
    public PageSettings setDialogOffsetY(int value) { dialogOffsetY = value; return this; }
    public PageSettings setDialogTheme(boolean value) { dialogTheme = value; return this; }
    public PageSettings setDialogWidth(int value) { dialogWidth = value; return this; }
    public PageSettings setFadeAnim(boolean value) { fadeAnim = value; return this; }
    public PageSettings setFinishInAnim(int value) { finishInAnim = value; return this; }
    public PageSettings setFinishOutAnim(int value) { finishOutAnim = value; return this; }
    public PageSettings setFullScreen(boolean value) { fullScreen = value; return this; }
    public PageSettings setHasFinishActivityAnim(boolean value) { hasFinishActivityAnim = value; return this; }
    public PageSettings setHasStartActivityAnim(boolean value) { hasStartActivityAnim = value; return this; }
    public PageSettings setImmersiveStatusTextColorBlack(boolean value) { immersiveStatusTextColorBlack = value; return this; }
    public PageSettings setImmersiveTheme(boolean value) { immersiveTheme = value; return this; }
    public PageSettings setLoginBtnAlignParentRight(boolean value) { loginBtnAlignParentRight = value; return this; }
    public PageSettings setLoginBtnHeight(int value) { loginBtnHeight = value; return this; }
    public PageSettings setLoginBtnHidden(boolean value) { loginBtnHidden = value; return this; }
    public PageSettings setLoginBtnImg(Drawable value) { loginBtnImg = value; return this; }
    public PageSettings setLoginBtnOffsetBottomY(int value) { loginBtnOffsetBottomY = value; return this; }
    public PageSettings setLoginBtnOffsetRightX(int value) { loginBtnOffsetRightX = value; return this; }
    public PageSettings setLoginBtnOffsetX(int value) { loginBtnOffsetX = value; return this; }
    public PageSettings setLoginBtnOffsetY(int value) { loginBtnOffsetY = value; return this; }
    public PageSettings setLoginBtnText(String value) { loginBtnText = value; return this; }
    public PageSettings setLoginBtnTextBold(boolean value) { loginBtnTextBold = value; return this; }
    public PageSettings setLoginBtnTextColor(int value) { loginBtnTextColor = value; return this; }
    public PageSettings setLoginBtnTextSize(int value) { loginBtnTextSize = value; return this; }
    public PageSettings setLoginBtnWidth(int value) { loginBtnWidth = value; return this; }
    public PageSettings setLogoAlignParentRight(boolean value) { logoAlignParentRight = value; return this; }
    public PageSettings setLogoHeight(int value) { logoHeight = value; return this; }
    public PageSettings setLogoHidden(boolean value) { logoHidden = value; return this; }
    public PageSettings setLogoImg(Drawable value) { logoImg = value; return this; }
    public PageSettings setLogoOffsetBottomY(int value) { logoOffsetBottomY = value; return this; }
    public PageSettings setLogoOffsetRightX(int value) { logoOffsetRightX = value; return this; }
    public PageSettings setLogoOffsetX(int value) { logoOffsetX = value; return this; }
    public PageSettings setLogoOffsetY(int value) { logoOffsetY = value; return this; }
    public PageSettings setLogoWidth(int value) { logoWidth = value; return this; }
    public PageSettings setNavCloseImg(Drawable value) { navCloseImg = value; return this; }
    public PageSettings setNavCloseImgHeight(int value) { navCloseImgHeight = value; return this; }
    public PageSettings setNavCloseImgHidden(boolean value) { navCloseImgHidden = value; return this; }
    public PageSettings setNavCloseImgOffsetRightX(int value) { navCloseImgOffsetRightX = value; return this; }
    public PageSettings setNavCloseImgOffsetX(int value) { navCloseImgOffsetX = value; return this; }
    public PageSettings setNavCloseImgOffsetY(int value) { navCloseImgOffsetY = value; return this; }
    public PageSettings setNavCloseImgScaleType(ImageView.ScaleType value) { navCloseImgScaleType = value; return this; }
    public PageSettings setNavCloseImgWidth(int value) { navCloseImgWidth = value; return this; }
    public PageSettings setNavColor(int value) { navColor = value; return this; }
    public PageSettings setNavHidden(boolean value) { navHidden = value; return this; }
    public PageSettings setNavText(String value) { navText = value; return this; }
    public PageSettings setNavTextBold(boolean value) { navTextBold = value; return this; }
    public PageSettings setNavTextColor(int value) { navTextColor = value; return this; }
    public PageSettings setNavTextSize(int value) { navTextSize = value; return this; }
    public PageSettings setNavTransparent(boolean value) { navTransparent = value; return this; }
    public PageSettings setNumberAlignParentRight(boolean value) { numberAlignParentRight = value; return this; }
    public PageSettings setNumberBold(boolean value) { numberBold = value; return this; }
    public PageSettings setNumberColor(int value) { numberColor = value; return this; }
    public PageSettings setNumberHidden(boolean value) { numberHidden = value; return this; }
    public PageSettings setNumberOffsetBottomY(int value) { numberOffsetBottomY = value; return this; }
    public PageSettings setNumberOffsetRightX(int value) { numberOffsetRightX = value; return this; }
    public PageSettings setNumberOffsetX(int value) { numberOffsetX = value; return this; }
    public PageSettings setNumberOffsetY(int value) { numberOffsetY = value; return this; }
    public PageSettings setNumberSize(int value) { numberSize = value; return this; }
    public PageSettings setRightTranslateAnim(boolean value) { rightTranslateAnim = value; return this; }
    public PageSettings setSloganAlignParentRight(boolean value) { sloganAlignParentRight = value; return this; }
    public PageSettings setSloganHidden(boolean value) { sloganHidden = value; return this; }
    public PageSettings setSloganOffsetBottomY(int value) { sloganOffsetBottomY = value; return this; }
    public PageSettings setSloganOffsetRightX(int value) { sloganOffsetRightX = value; return this; }
    public PageSettings setSloganOffsetX(int value) { sloganOffsetX = value; return this; }
    public PageSettings setSloganOffsetY(int value) { sloganOffsetY = value; return this; }
    public PageSettings setSloganTextBold(boolean value) { sloganTextBold = value; return this; }
    public PageSettings setSloganTextColor(int value) { sloganTextColor = value; return this; }
    public PageSettings setSloganTextSize(int value) { sloganTextSize = value; return this; }
    public PageSettings setStartInAnim(int value) { startInAnim = value; return this; }
    public PageSettings setStartOutAnim(int value) { startOutAnim = value; return this; }
    public PageSettings setSwitchAccAlignParentRight(boolean value) { switchAccAlignParentRight = value; return this; }
    public PageSettings setSwitchAccColor(int value) { switchAccColor = value; return this; }
    public PageSettings setSwitchAccHidden(boolean value) { switchAccHidden = value; return this; }
    public PageSettings setSwitchAccOffsetBottomY(int value) { switchAccOffsetBottomY = value; return this; }
    public PageSettings setSwitchAccOffsetRightX(int value) { switchAccOffsetRightX = value; return this; }
    public PageSettings setSwitchAccOffsetX(int value) { switchAccOffsetX = value; return this; }
    public PageSettings setSwitchAccOffsetY(int value) { switchAccOffsetY = value; return this; }
    public PageSettings setSwitchAccText(String value) { switchAccText = value; return this; }
    public PageSettings setSwitchAccTextBold(boolean value) { switchAccTextBold = value; return this; }
    public PageSettings setSwitchAccTextSize(int value) { switchAccTextSize = value; return this; }
    public PageSettings setTranslateAnim(boolean value) { translateAnim = value; return this; }
    public PageSettings setVirtualButtonTransparent(boolean value) { virtualButtonTransparent = value; return this; }
    public PageSettings setZoomAnim(boolean value) { zoomAnim = value; return this; }

    public boolean hasFinishActivityAnim() { return hasFinishActivityAnim; }
    public int getFinishInAnim() { return finishInAnim; }
    public int getFinishOutAnim() { return finishOutAnim; }
    public boolean isBottomTranslateAnim() { return bottomTranslateAnim; }
    public boolean isDialogBackgroundClickClose() { return dialogBackgroundClickClose; }
    public boolean isFadeAnim() { return fadeAnim; }
    public boolean isImmersiveTheme() { return immersiveTheme; }
    public boolean isRightTranslateAnim() { return rightTranslateAnim; }
    public boolean isTranslateAnim() { return translateAnim; }
    public boolean isZoomAnim() { return zoomAnim; }
}
