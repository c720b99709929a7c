/*
 * UiSettings declares a private field and a getter for each option, but no constructor that takes
 * values, no setter and no builder, so nothing in this class ever assigns a field. Every getter
 * therefore returns its type's default: 0 for the int ids, sizes and offsets, 0.0f for the two
 * checkbox scales, false for every flag, and null for the strings, drawables, the two scale types
 * and the toast. LandUiSettings adds nothing of its own, so a page that reads its options from
 * either class gets only these defaults.
 */
package cn.peldevo.verify.datatype;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Stand-in for the one-tap login SDK's UiSettings (MobTech SecVerify renamed under cn.peldevo, not served): the
 * options an app gives for the portrait login page; unset options read as 0, false or null.
 */
public class UiSettings {
    private int agreementBaseTextColorIdValue;
    private int agreementCmccTextValue;
    private String agreementCmccTextStringValue;
    private int agreementColorIdValue;
    private int agreementCtccTextValue;
    private String agreementCtccTextStringValue;
    private int agreementCuccTextValue;
    private String agreementCuccTextStringValue;
    private int agreementOffsetBottomYValue;
    private int agreementOffsetRightXValue;
    private int agreementOffsetXValue;
    private int agreementOffsetYValue;
    private Drawable agreementPageCloseImgValue;
    private int agreementPageCloseImgHeightValue;
    private int agreementPageCloseImgIdValue;
    private ImageView.ScaleType agreementPageCloseImgScaleTypeValue;
    private int agreementPageCloseImgWidthValue;
    private int agreementPageTitleValue;
    private String agreementPageTitleStringValue;
    private int agreementPageTitleTextColorValue;
    private int agreementPageTitleTextSizeValue;
    private CharSequence agreementTextValue;
    private int agreementTextAnd1Value;
    private int agreementTextAnd2Value;
    private int agreementTextAnd3Value;
    private String agreementTextAndString1Value;
    private String agreementTextAndString2Value;
    private String agreementTextAndString3Value;
    private int agreementTextEndValue;
    private String agreementTextEndStringValue;
    private int agreementTextSizeValue;
    private int agreementTextStartValue;
    private String agreementTextStartStringValue;
    private String agreementUncheckHintTextValue;
    private int agreementUncheckHintTextIdValue;
    private int agreementUncheckHintTypeValue;
    private Toast agreementUncheckToastValue;
    private Drawable backgroundImgValue;
    private int backgroundImgIdValue;
    private boolean checkboxDefaultStateValue;
    private Drawable checkboxImgValue;
    private int checkboxImgIdValue;
    private int checkboxOffsetBottomYValue;
    private int checkboxOffsetRightXValue;
    private int checkboxOffsetXValue;
    private int checkboxOffsetYValue;
    private float checkboxScaleXValue;
    private float checkboxScaleYValue;
    private int cusAgreementColor1Value;
    private int cusAgreementColor2Value;
    private int cusAgreementColor3Value;
    private String cusAgreementName1Value;
    private String cusAgreementName2Value;
    private String cusAgreementName3Value;
    private int cusAgreementNameId1Value;
    private int cusAgreementNameId2Value;
    private int cusAgreementNameId3Value;
    private int cusAgreementPageOneTitleValue;
    private String cusAgreementPageOneTitleStringValue;
    private int cusAgreementPageThreeTitleValue;
    private String cusAgreementPageThreeTitleStringValue;
    private int cusAgreementPageTwoTitleValue;
    private String cusAgreementPageTwoTitleStringValue;
    private String cusAgreementUrl1Value;
    private String cusAgreementUrl2Value;
    private String cusAgreementUrl3Value;
    private Drawable dialogBackgroundDrawableValue;
    private int dialogHeightValue;
    private int dialogMaskBackgroundValue;
    private int dialogOffsetXValue;
    private int dialogOffsetYValue;
    private int dialogWidthValue;
    private int finishInAnimValue;
    private int finishOutAnimValue;
    private int loginBtnHeightValue;
    private Drawable loginBtnImgValue;
    private int loginBtnImgIdValue;
    private int loginBtnOffsetBottomYValue;
    private int loginBtnOffsetRightXValue;
    private int loginBtnOffsetXValue;
    private int loginBtnOffsetYValue;
    private String loginBtnTextValue;
    private int loginBtnTextColorIdValue;
    private int loginBtnTextIdValue;
    private int loginBtnTextSizeValue;
    private int loginBtnWidthValue;
    private int logoHeightValue;
    private Drawable logoImgValue;
    private int logoImgIdValue;
    private int logoOffsetBottomYValue;
    private int logoOffsetRightXValue;
    private int logoOffsetXValue;
    private int logoOffsetYValue;
    private int logoWidthValue;
    private Drawable navCloseImgValue;
    private int navCloseImgHeightValue;
    private int navCloseImgIdValue;
    private int navCloseImgOffsetRightXValue;
    private int navCloseImgOffsetXValue;
    private int navCloseImgOffsetYValue;
    private ImageView.ScaleType navCloseImgScaleTypeValue;
    private int navCloseImgWidthValue;
    private int navColorIdValue;
    private String navTextValue;
    private int navTextColorIdValue;
    private int navTextIdValue;
    private int navTextSizeValue;
    private int numberColorIdValue;
    private int numberOffsetBottomYValue;
    private int numberOffsetRightXValue;
    private int numberOffsetXValue;
    private int numberOffsetYValue;
    private int numberSizeIdValue;
    private int sloganOffsetBottomYValue;
    private int sloganOffsetRightXValue;
    private int sloganOffsetXValue;
    private int sloganOffsetYValue;
    private int sloganTextColorValue;
    private int sloganTextSizeValue;
    private int startInAnimValue;
    private int startOutAnimValue;
    private int switchAccColorIdValue;
    private int switchAccOffsetBottomYValue;
    private int switchAccOffsetRightXValue;
    private int switchAccOffsetXValue;
    private int switchAccOffsetYValue;
    private int switchAccTextValue;
    private int switchAccTextSizeValue;
    private String switchAccTextStringValue;
    private boolean finishActivityAnimValue;
    private boolean startActivityAnimValue;
    private boolean agreementAlignParentRightValue;
    private boolean agreementGravityLeftValue;
    private boolean agreementHiddenValue;
    private boolean agreementPageCloseImgHiddenValue;
    private boolean agreementPageTitleHiddenValue;
    private boolean agreementPageTitleTextBoldValue;
    private boolean agreementTextBoldValue;
    private boolean agreementTextWithUnderLineValue;
    private boolean backgroundClickCloseValue;
    private boolean bottomTranslateAnimValue;
    private boolean checkboxHiddenValue;
    private boolean cusAgreementColor1SetedValue;
    private boolean cusAgreementColor2SetedValue;
    private boolean cusAgreementColor3SetedValue;
    private boolean dialogAlignBottomValue;
    private boolean dialogBackgroundClickCloseValue;
    private boolean dialogThemeValue;
    private boolean fadeAnimValue;
    private boolean fullScreenValue;
    private boolean immersiveStatusTextColorBlackValue;
    private boolean immersiveThemeValue;
    private boolean loginBtnAlignParentRightValue;
    private boolean loginBtnHiddenValue;
    private boolean loginBtnTextBoldValue;
    private boolean logoAlignParentRightValue;
    private boolean logoHiddenValue;
    private boolean navCloseImgHiddenValue;
    private boolean navHiddenValue;
    private boolean navTextBoldValue;
    private boolean navTransparentValue;
    private boolean numberAlignParentRightValue;
    private boolean numberBoldValue;
    private boolean numberHiddenValue;
    private boolean rightTranslateAnimValue;
    private boolean sloganAlignParentRightValue;
    private boolean sloganHiddenValue;
    private boolean sloganTextBoldValue;
    private boolean switchAccAlignParentRightValue;
    private boolean switchAccHiddenValue;
    private boolean switchAccTextBoldValue;
    private boolean translateAnimValue;
    private boolean virtualButtonTransparentValue;
    private boolean zoomAnimValue;

    public int getAgreementBaseTextColorId() { return agreementBaseTextColorIdValue; }
    public int getAgreementCmccText() { return agreementCmccTextValue; }
    public String getAgreementCmccTextString() { return agreementCmccTextStringValue; }
    public int getAgreementColorId() { return agreementColorIdValue; }
    public int getAgreementCtccText() { return agreementCtccTextValue; }
    public String getAgreementCtccTextString() { return agreementCtccTextStringValue; }
    public int getAgreementCuccText() { return agreementCuccTextValue; }
    public String getAgreementCuccTextString() { return agreementCuccTextStringValue; }
    public int getAgreementOffsetBottomY() { return agreementOffsetBottomYValue; }
    public int getAgreementOffsetRightX() { return agreementOffsetRightXValue; }
    public int getAgreementOffsetX() { return agreementOffsetXValue; }
    public int getAgreementOffsetY() { return agreementOffsetYValue; }
    public Drawable getAgreementPageCloseImg() { return agreementPageCloseImgValue; }
    public int getAgreementPageCloseImgHeight() { return agreementPageCloseImgHeightValue; }
    public int getAgreementPageCloseImgId() { return agreementPageCloseImgIdValue; }
    public ImageView.ScaleType getAgreementPageCloseImgScaleType() { return agreementPageCloseImgScaleTypeValue; }
    public int getAgreementPageCloseImgWidth() { return agreementPageCloseImgWidthValue; }
    public int getAgreementPageTitle() { return agreementPageTitleValue; }
    public String getAgreementPageTitleString() { return agreementPageTitleStringValue; }
    public int getAgreementPageTitleTextColor() { return agreementPageTitleTextColorValue; }
    public int getAgreementPageTitleTextSize() { return agreementPageTitleTextSizeValue; }
    public CharSequence getAgreementText() { return agreementTextValue; }
    public int getAgreementTextAnd1() { return agreementTextAnd1Value; }
    public int getAgreementTextAnd2() { return agreementTextAnd2Value; }
    public int getAgreementTextAnd3() { return agreementTextAnd3Value; }
    public String getAgreementTextAndString1() { return agreementTextAndString1Value; }
    public String getAgreementTextAndString2() { return agreementTextAndString2Value; }
    public String getAgreementTextAndString3() { return agreementTextAndString3Value; }
    public int getAgreementTextEnd() { return agreementTextEndValue; }
    public String getAgreementTextEndString() { return agreementTextEndStringValue; }
    public int getAgreementTextSize() { return agreementTextSizeValue; }
    public int getAgreementTextStart() { return agreementTextStartValue; }
    public String getAgreementTextStartString() { return agreementTextStartStringValue; }
    public String getAgreementUncheckHintText() { return agreementUncheckHintTextValue; }
    public int getAgreementUncheckHintTextId() { return agreementUncheckHintTextIdValue; }
    public int getAgreementUncheckHintType() { return agreementUncheckHintTypeValue; }
    public Toast getAgreementUncheckToast() { return agreementUncheckToastValue; }
    public Drawable getBackgroundImg() { return backgroundImgValue; }
    public int getBackgroundImgId() { return backgroundImgIdValue; }
    public boolean getCheckboxDefaultState() { return checkboxDefaultStateValue; }
    public Drawable getCheckboxImg() { return checkboxImgValue; }
    public int getCheckboxImgId() { return checkboxImgIdValue; }
    public int getCheckboxOffsetBottomY() { return checkboxOffsetBottomYValue; }
    public int getCheckboxOffsetRightX() { return checkboxOffsetRightXValue; }
    public int getCheckboxOffsetX() { return checkboxOffsetXValue; }
    public int getCheckboxOffsetY() { return checkboxOffsetYValue; }
    public float getCheckboxScaleX() { return checkboxScaleXValue; }
    public float getCheckboxScaleY() { return checkboxScaleYValue; }
    public int getCusAgreementColor1() { return cusAgreementColor1Value; }
    public int getCusAgreementColor2() { return cusAgreementColor2Value; }
    public int getCusAgreementColor3() { return cusAgreementColor3Value; }
    public String getCusAgreementName1() { return cusAgreementName1Value; }
    public String getCusAgreementName2() { return cusAgreementName2Value; }
    public String getCusAgreementName3() { return cusAgreementName3Value; }
    public int getCusAgreementNameId1() { return cusAgreementNameId1Value; }
    public int getCusAgreementNameId2() { return cusAgreementNameId2Value; }
    public int getCusAgreementNameId3() { return cusAgreementNameId3Value; }
    public int getCusAgreementPageOneTitle() { return cusAgreementPageOneTitleValue; }
    public String getCusAgreementPageOneTitleString() { return cusAgreementPageOneTitleStringValue; }
    public int getCusAgreementPageThreeTitle() { return cusAgreementPageThreeTitleValue; }
    public String getCusAgreementPageThreeTitleString() { return cusAgreementPageThreeTitleStringValue; }
    public int getCusAgreementPageTwoTitle() { return cusAgreementPageTwoTitleValue; }
    public String getCusAgreementPageTwoTitleString() { return cusAgreementPageTwoTitleStringValue; }
    public String getCusAgreementUrl1() { return cusAgreementUrl1Value; }
    public String getCusAgreementUrl2() { return cusAgreementUrl2Value; }
    public String getCusAgreementUrl3() { return cusAgreementUrl3Value; }
    public Drawable getDialogBackgroundDrawable() { return dialogBackgroundDrawableValue; }
    public int getDialogHeight() { return dialogHeightValue; }
    public int getDialogMaskBackground() { return dialogMaskBackgroundValue; }
    public int getDialogOffsetX() { return dialogOffsetXValue; }
    public int getDialogOffsetY() { return dialogOffsetYValue; }
    public int getDialogWidth() { return dialogWidthValue; }
    public int getFinishInAnim() { return finishInAnimValue; }
    public int getFinishOutAnim() { return finishOutAnimValue; }
    public int getLoginBtnHeight() { return loginBtnHeightValue; }
    public Drawable getLoginBtnImg() { return loginBtnImgValue; }
    public int getLoginBtnImgId() { return loginBtnImgIdValue; }
    public int getLoginBtnOffsetBottomY() { return loginBtnOffsetBottomYValue; }
    public int getLoginBtnOffsetRightX() { return loginBtnOffsetRightXValue; }
    public int getLoginBtnOffsetX() { return loginBtnOffsetXValue; }
    public int getLoginBtnOffsetY() { return loginBtnOffsetYValue; }
    public String getLoginBtnText() { return loginBtnTextValue; }
    public int getLoginBtnTextColorId() { return loginBtnTextColorIdValue; }
    public int getLoginBtnTextId() { return loginBtnTextIdValue; }
    public int getLoginBtnTextSize() { return loginBtnTextSizeValue; }
    public int getLoginBtnWidth() { return loginBtnWidthValue; }
    public int getLogoHeight() { return logoHeightValue; }
    public Drawable getLogoImg() { return logoImgValue; }
    public int getLogoImgId() { return logoImgIdValue; }
    public int getLogoOffsetBottomY() { return logoOffsetBottomYValue; }
    public int getLogoOffsetRightX() { return logoOffsetRightXValue; }
    public int getLogoOffsetX() { return logoOffsetXValue; }
    public int getLogoOffsetY() { return logoOffsetYValue; }
    public int getLogoWidth() { return logoWidthValue; }
    public Drawable getNavCloseImg() { return navCloseImgValue; }
    public int getNavCloseImgHeight() { return navCloseImgHeightValue; }
    public int getNavCloseImgId() { return navCloseImgIdValue; }
    public int getNavCloseImgOffsetRightX() { return navCloseImgOffsetRightXValue; }
    public int getNavCloseImgOffsetX() { return navCloseImgOffsetXValue; }
    public int getNavCloseImgOffsetY() { return navCloseImgOffsetYValue; }
    public ImageView.ScaleType getNavCloseImgScaleType() { return navCloseImgScaleTypeValue; }
    public int getNavCloseImgWidth() { return navCloseImgWidthValue; }
    public int getNavColorId() { return navColorIdValue; }
    public String getNavText() { return navTextValue; }
    public int getNavTextColorId() { return navTextColorIdValue; }
    public int getNavTextId() { return navTextIdValue; }
    public int getNavTextSize() { return navTextSizeValue; }
    public int getNumberColorId() { return numberColorIdValue; }
    public int getNumberOffsetBottomY() { return numberOffsetBottomYValue; }
    public int getNumberOffsetRightX() { return numberOffsetRightXValue; }
    public int getNumberOffsetX() { return numberOffsetXValue; }
    public int getNumberOffsetY() { return numberOffsetYValue; }
    public int getNumberSizeId() { return numberSizeIdValue; }
    public int getSloganOffsetBottomY() { return sloganOffsetBottomYValue; }
    public int getSloganOffsetRightX() { return sloganOffsetRightXValue; }
    public int getSloganOffsetX() { return sloganOffsetXValue; }
    public int getSloganOffsetY() { return sloganOffsetYValue; }
    public int getSloganTextColor() { return sloganTextColorValue; }
    public int getSloganTextSize() { return sloganTextSizeValue; }
    public int getStartInAnim() { return startInAnimValue; }
    public int getStartOutAnim() { return startOutAnimValue; }
    public int getSwitchAccColorId() { return switchAccColorIdValue; }
    public int getSwitchAccOffsetBottomY() { return switchAccOffsetBottomYValue; }
    public int getSwitchAccOffsetRightX() { return switchAccOffsetRightXValue; }
    public int getSwitchAccOffsetX() { return switchAccOffsetXValue; }
    public int getSwitchAccOffsetY() { return switchAccOffsetYValue; }
    public int getSwitchAccText() { return switchAccTextValue; }
    public int getSwitchAccTextSize() { return switchAccTextSizeValue; }
    public String getSwitchAccTextString() { return switchAccTextStringValue; }
    public boolean hasFinishActivityAnim() { return finishActivityAnimValue; }
    public boolean hasStartActivityAnim() { return startActivityAnimValue; }
    public boolean isAgreementAlignParentRight() { return agreementAlignParentRightValue; }
    public boolean isAgreementGravityLeft() { return agreementGravityLeftValue; }
    public boolean isAgreementHidden() { return agreementHiddenValue; }
    public boolean isAgreementPageCloseImgHidden() { return agreementPageCloseImgHiddenValue; }
    public boolean isAgreementPageTitleHidden() { return agreementPageTitleHiddenValue; }
    public boolean isAgreementPageTitleTextBold() { return agreementPageTitleTextBoldValue; }
    public boolean isAgreementTextBold() { return agreementTextBoldValue; }
    public boolean isAgreementTextWithUnderLine() { return agreementTextWithUnderLineValue; }
    public boolean isBackgroundClickClose() { return backgroundClickCloseValue; }
    public boolean isBottomTranslateAnim() { return bottomTranslateAnimValue; }
    public boolean isCheckboxHidden() { return checkboxHiddenValue; }
    public boolean isCusAgreementColor1Seted() { return cusAgreementColor1SetedValue; }
    public boolean isCusAgreementColor2Seted() { return cusAgreementColor2SetedValue; }
    public boolean isCusAgreementColor3Seted() { return cusAgreementColor3SetedValue; }
    public boolean isDialogAlignBottom() { return dialogAlignBottomValue; }
    public boolean isDialogBackgroundClickClose() { return dialogBackgroundClickCloseValue; }
    public boolean isDialogTheme() { return dialogThemeValue; }
    public boolean isFadeAnim() { return fadeAnimValue; }
    public boolean isFullScreen() { return fullScreenValue; }
    public boolean isImmersiveStatusTextColorBlack() { return immersiveStatusTextColorBlackValue; }
    public boolean isImmersiveTheme() { return immersiveThemeValue; }
    public boolean isLoginBtnAlignParentRight() { return loginBtnAlignParentRightValue; }
    public boolean isLoginBtnHidden() { return loginBtnHiddenValue; }
    public boolean isLoginBtnTextBold() { return loginBtnTextBoldValue; }
    public boolean isLogoAlignParentRight() { return logoAlignParentRightValue; }
    public boolean isLogoHidden() { return logoHiddenValue; }
    public boolean isNavCloseImgHidden() { return navCloseImgHiddenValue; }
    public boolean isNavHidden() { return navHiddenValue; }
    public boolean isNavTextBold() { return navTextBoldValue; }
    public boolean isNavTransparent() { return navTransparentValue; }
    public boolean isNumberAlignParentRight() { return numberAlignParentRightValue; }
    public boolean isNumberBold() { return numberBoldValue; }
    public boolean isNumberHidden() { return numberHiddenValue; }
    public boolean isRightTranslateAnim() { return rightTranslateAnimValue; }
    public boolean isSloganAlignParentRight() { return sloganAlignParentRightValue; }
    public boolean isSloganHidden() { return sloganHiddenValue; }
    public boolean isSloganTextBold() { return sloganTextBoldValue; }
    public boolean isSwitchAccAlignParentRight() { return switchAccAlignParentRightValue; }
    public boolean isSwitchAccHidden() { return switchAccHiddenValue; }
    public boolean isSwitchAccTextBold() { return switchAccTextBoldValue; }
    public boolean isTranslateAnim() { return translateAnimValue; }
    public boolean isVirtualButtonTransparent() { return virtualButtonTransparentValue; }
    public boolean isZoomAnim() { return zoomAnimValue; }
}
