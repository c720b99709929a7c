/*
 * Turns caller-supplied UiSettings or LandUiSettings into a PageSettings for the one-key login
 * page, filling every value the caller leaves unset from resource-backed defaults. The default
 * resource ids are looked up by name once, in static field initializers, through the
 * ResourceManager singleton's context and the prefix from ResourceNames. Each build method first
 * creates a fully populated default PageSettings (portrait or landscape) and returns it unchanged
 * when its argument is null; otherwise it overwrites the fields one by one through UiValueHelper's
 * OrDefault helpers. Later passes then handle values that depend on other values: slogan bottom
 * anchoring, the three custom agreement links, activity animations and the dialog-theme positions,
 * where a later setter overrides an earlier one. The factory holds no instance fields, so the
 * shared instance carries no state from one build to the next.
 */
package cn.peldevo.verify.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.peldevo.verify.ResourceNames;
import cn.peldevo.verify.UiValueHelper;
import cn.peldevo.verify.ResourceManager;
import cn.peldevo.verify.datatype.LandUiSettings;
import cn.peldevo.verify.datatype.UiSettings;

/**
 * Lazily created singleton with no instance fields; everything the build methods need beyond their
 * argument comes from the static resource-id constants below, so a result depends only on the
 * argument and on what those ids resolve to.
 */
public class UIThemeFactory {
    public static final String TAG = "UIThemeFactory";

    /**
     * Named boolean defaults for the default builders. The build methods copy each boolean flag
     * straight from the settings object with no fallback, so once settings is non-null these
     * values are replaced by whatever the settings object returns, including navTransparent, which
     * starts true here.
     */
    public static final boolean DEFAULT_TRUE = true;

    public static final boolean DEFAULT_FALSE = false;

    /**
     * Created by getInstance on the first call and reused afterwards; the constructor is private,
     * so this is the only instance the class makes.
     */
    private static UIThemeFactory instance;

    /**
     * Raw sentinel for an offset, size or text id that has no value. It is the fallback for most
     * X, right-X and bottom-Y offsets and for the nav text and page titles. It is passed as-is
     * rather than through dimenOf, so it stays -1 and is not treated as a resource id. The slogan
     * logic below treats any offset of 0 or less the same way, so there both 0 and -1 count as not
     * given.
     */
    public static final int UNDEFINE = -1;

    //这些是系统默认的部分值
    public static final int DEFAULT_COLOR_COMPONENT_BG = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_common_bg");
    /**
     * Each DEFAULT_ constant, starting with the one above, runs a lookup by resource name when the
     * class is first initialized. It resolves against whatever context ResourceManager holds at
     * that moment, and the resulting id is stored once and never refreshed. Each name is the
     * current prefix plus a fixed suffix, so a prefix change after initialization does not reach
     * these ids. They hold resource ids, not colors, pixels or text; UiValueHelper turns them into
     * values in the builders.
     */
    public static final int DEFAULT_COLOR_TEXT_BLACK = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_common_black");
    /**
     * Close icon id, used as the default for both the nav close image and the agreement-page close
     * image in every builder.
     */
    public static final int DEFAULT_DRAWABLE_CLOSE = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_close");

    /**
     * Logo id. The default builders pass it through UiValueHelper.logoOf, while the build methods
     * wrap it with UiValueHelper.logoDefaultOf before handing it to drawableOrDefault, so the logo
     * takes a different helper path from the other drawables.
     */
    public static final int DEFAULT_DRAWABLE_ICON = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_logo");
    /**
     * Medium text size id; the builders use it only for the phone number text size.
     */
    public static final int DEFAULT_TEXT_SIZE_M = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_size_m");
    /**
     * Resolves the same resource name as DEFAULT_COLOR_TEXT_PRIVACY and DEFAULT_SLOGAN_TEXT_COLOR,
     * so all three hold the same id. The builders read DEFAULT_SLOGAN_TEXT_COLOR for the slogan
     * color.
     */
    public static final int DEFAULT_COLOR_TEXT_SLOGAN = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_common_gray");
    /**
     * Default color for the switch-account text, applied through colorOf in the defaults and
     * colorOrDefault in the builds.
     */
    public static final int DEFAULT_COLOR_TEXT_SWITCH_ACC = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_blue");
    public static final int DEFAULT_COLOR_TEXT_PRIVACY = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_common_gray");
    /**
     * Main color id. It is the default agreement color and also the last fallback for each of the
     * three custom agreement colors, reached when neither a per-link color nor the agreement color
     * resolves.
     */
    public static final int DEFAULT_COLOR_MAIN = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_main_color");
    /**
     * Login button background drawable id, used when the settings give neither a drawable id nor a
     * drawable object for the button.
     */
    public static final int DEFAULT_DRAWABLE_LOGIN_BTN = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_shape_rectangle");
    public static final int DEFAULT_LOGIN_BTN_TEXT = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_login");
    /**
     * White text color id for the login button label.
     */
    public static final int DEFAULT_COLOR_TEXT_WHITE = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_common_white");
    /**
     * Checkbox selector drawable id, used when the settings supply no checkbox image.
     */
    public static final int DEFAULT_DRAWABLE_CHECKBOX_SELECTOR = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_customized_checkbox_selector");
    /**
     * Resolves the same resource name as DEFAULT_SWITCH_ACC_TEXT, so both constants hold the same
     * id; the builders read DEFAULT_SWITCH_ACC_TEXT.
     */
    public static final int DEFAULT_SWITCH_ACC_BTN_TEXT = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_other_login");
    /**
     * Fallback name texts for the three custom agreement slots. Each is passed to textOrDefault
     * only after that slot has passed its name-and-URL check, never in the default builders, so a
     * slot that fails the check gets no name from these.
     */
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_agreement_customize_1");
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_agreement_customize_2");
    public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_agreement_customize_3");
    /**
     * Page background drawable id, the fallback when settings give neither a background id nor a
     * background drawable.
     */
    public static final int DEFAULT_DRAWABLE_BACKGROUND = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_background");
    /**
     * Logo width and height ids, shared by portrait and landscape; no landscape-specific logo size
     * exists here.
     */
    public static final int DEFAULT_LOGO_WIDTH = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_width");
    public static final int DEFAULT_LOGO_HEIGHT = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_height");
    /**
     * Portrait top offset for the logo. Landscape, dialog and bottom-aligned dialog modes each
     * have their own constant below that replaces it in the matching branch.
     */
    public static final int DEFAULT_LOGO_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_offset_y");
    /**
     * Portrait top offset of the number field; replaced by the landscape or dialog variants in
     * those modes.
     */
    public static final int DEFAULT_NUMBER_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_field_offset_y");
    /**
     * Portrait top offset of the switch-account text; the landscape and dialog variants replace it
     * in those modes.
     */
    public static final int DEFAULT_SWITCH_ACC_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_offset_y");
    public static final int DEFAULT_SWITCH_ACC_TEXT = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_other_login");
    /**
     * Text id for the hint shown when the agreement is not checked, the fallback for
     * agreementUncheckHintText in every builder.
     */
    public static final int DEFAULT_AGREEMENT_HINT_TEXT = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_toast_agreement");
    /**
     * Portrait top offset of the agreement block.
     */
    public static final int DEFAULT_AGREEMENT_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_offset_y");
    /**
     * Default agreement base texts for the Cmcc, Ctcc and Cucc slots, in that field order. Each
     * builder fills all three, so the page can pick one at display time without further lookups.
     */
    public static final int DEFAULT_AGREEMENT_BASETEXT_CMCC = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_agreement_tv_cmcc");
    public static final int DEFAULT_AGREEMENT_BASETEXT_CTCC = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_agreement_tv");
    public static final int DEFAULT_AGREEMENT_BASETEXT_CUCC = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_service_and_privacy");
    /**
     * Pieces applied as agreementTextStart, TextAnd1 to TextAnd3 and TextEnd. The build methods
     * resolve each piece separately through textOrDefault, so a caller can replace one piece and
     * keep the rest.
     */
    public static final int DEFAULT_AGREEMENT_BASETEXT_START = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_privacy_part1");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_1 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_cus_privacy_pre_1");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_2 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_cus_privacy_pre_2");
    public static final int DEFAULT_AGREEMENT_BASETEXT_AND_3 = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_cus_privacy_pre_3");
    public static final int DEFAULT_AGREEMENT_BASETEXT_END = ResourceManager.getInstance().getStringId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_page_one_key_login_privacy_part2");
    /**
     * Small text size, the default for nav text, switch-account text, login button text and the
     * agreement-page title.
     */
    public static final int DEFAULT_TEXT_SIZE_S = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_size_s");
    /**
     * Extra-small text size, the default for agreement text and the slogan.
     */
    public static final int DEFAULT_TEXT_SIZE_XS = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_size_xs");
    /**
     * Login button height, shared by portrait and landscape.
     */
    public static final int DEFAULT_LOGIN_BTN_HEIGHT = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_height");
    /**
     * Portrait top offset of the login button.
     */
    public static final int DEFAULT_LOGIN_BTN_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_offset_y");
    /**
     * Slogan color id used by the builders; see the note on DEFAULT_COLOR_TEXT_SLOGAN about the
     * shared resource name.
     */
    public static final int DEFAULT_SLOGAN_TEXT_COLOR = ResourceManager.getInstance().getColorId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_text_color_common_gray");
    /**
     * Width and height both resolve the title-bar height resource, so the default close image fits
     * a square of one title-bar height. The same pair also sizes the agreement-page close image.
     */
    public static final int DEFAULT_NAV_CLOSE_IMG_WIDTH = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_height_title_bar");
    public static final int DEFAULT_NAV_CLOSE_IMG_HEIGHT = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_height_title_bar");

    //横竖屏不同默认值
    public static final int DEFAULT_LOGO_LAND_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_land_offset_y");
    /**
     * Landscape counterparts that defaultLandPageSetting and buildLandPageSetting use in place of
     * the portrait offsets. Logo size, text sizes and login button height stay shared with
     * portrait.
     */
    public static final int DEFAULT_NUMBER_LAND_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_field_land_offset_y");
    public static final int DEFAULT_SWITCH_ACC_LAND_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_land_offset_y");
    public static final int DEFAULT_AGREEMENT_LAND_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_land_offset_y");
    /**
     * Landscape login button width. Portrait leaves the width at UNDEFINE, so only landscape gets
     * a fixed default width.
     */
    public static final int DEFAULT_LOGIN_BTN_LAND_WIDTH = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_land_width");
    /**
     * Landscape top offset of the login button.
     */
    public static final int DEFAULT_LOGIN_BTN_LAND_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_land_offset_y");
    /**
     * Landscape slogan bottom offset. It is resolved through dimenOf or dimenOrDefault like the
     * other resource ids, while portrait uses the raw DP_30_TO_PX instead.
     */
    public static final int DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_slogan_land_offset_bottom_y");

    /**
     * Portrait dialog-mode top offsets, applied only when settings.isDialogTheme() is true. They
     * replace the portrait fallbacks for logo, number, switch account, login button and agreement.
     */
    public static final int DEFAULT_LOGO_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_dialog_offset_y");
    public static final int DEFAULT_NUMBER_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_field_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_dialog_offset_y");

    /**
     * Dialog-mode X offsets. Portrait uses them only in the bottom-aligned dialog branch.
     * Landscape also uses these same non-land ids in its bottom-aligned branch, while its other
     * dialog branch uses the LAND variants.
     */
    public static final int DEFAULT_LOGO_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_dialog_offset_x");
    public static final int DEFAULT_NUMBER_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_field_dialog_offset_x");
    public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_dialog_offset_x");

    /**
     * Portrait top offsets for a dialog aligned to the bottom; they override the plain dialog
     * offsets in that branch.
     */
    public static final int DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_align_bottom_dialog_offset_y");
    public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_align_bottom_field_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_align_bottom_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_align_bottom_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_align_bottom_dialog_offset_y");

    /**
     * Landscape dialog offsets for logo, number, switch account, agreement and login button,
     * applied when a landscape dialog is not aligned to the bottom, and as a first pass before the
     * bottom branch.
     */
    public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_land_dialog_offset_x");
    public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_land_dialog_offset_y");
    public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_land_field_dialog_offset_x");
    public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_land_field_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_land_dialog_offset_x");
    public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_land_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_land_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_land_dialog_offset_y");

    /**
     * Landscape top offsets for a dialog aligned to the bottom.
     */
    public static final int DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_logo_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_number_align_bottom_field_land_dialog_offset_y");
    public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_switch_acc_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_login_btn_align_bottom_land_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_align_bottom_land_dialog_offset_y");

    /**
     * X offsets for agreement and slogan, plus the slogan Y, that only the landscape
     * bottom-aligned dialog branch applies; portrait has no equivalent.
     */
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_agreement_align_bottom_land_dialog_offset_x");
    public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_slogan_align_bottom_land_dialog_offset_x");
    public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_slogan_align_bottom_land_dialog_offset_y");
    /**
     * Dialog width, height and position defaults, shared by both orientations. Landscape swaps in
     * DEFAULT_LAND_DIALOG_HEIGHT when the dialog is bottom-aligned.
     */
    public static final int DEFAULT_DIALOG_WIDTH = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_dialog_width");
    public static final int DEFAULT_DIALOG_HEIGHT = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_dialog_height");
    public static final int DEFAULT_DIALOG_OFFSET_X = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_dialog_offset_x");
    public static final int DEFAULT_DIALOG_OFFSET_Y = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_dialog_offset_y");
    /**
     * Dialog height fallback used only by landscape dialogs aligned to the bottom.
     */
    public static final int DEFAULT_LAND_DIALOG_HEIGHT = ResourceManager.getInstance().getDimenId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_land_dialog_height");
    /**
     * Drawable id for the area behind the dialog, the fallback when settings give neither a mask
     * id nor a background drawable.
     */
    public static final int DEFAULT_DIALOG_MASK_BACKGROUND = ResourceManager.getInstance().getDrawableId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_dialog_background");

    /**
     * Raw number given straight to setSloganOffsetBottomY in portrait, not resolved through
     * dimenOf as the resource-id constants are. Portrait also uses it as the replacement whenever
     * the resolved slogan bottom offset is 0 or less.
     */
    public static final int DP_30_TO_PX = 30;
    public static final int DEFAULT_NUMBER_FIELD_WIDTH = -2;
    public static final int DEFAULT_NUMBER_FIELD_HEIGHT = -2;


    /**
     * Private so that instances come only from getInstance.
     */
    private UIThemeFactory() {

    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test, inside the class lock, stops a thread that waited for the lock from replacing an
     * instance that another thread has just created.
     */
    public static UIThemeFactory getInstance() {
        if (instance == null) {
            synchronized (UIThemeFactory.class) {
                if (instance == null) {
                    instance = new UIThemeFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the portrait baseline. Every resource-id constant is turned into a value through
     * UiValueHelper (colorOf, drawableOf, dimenOf, textOf, logoOf), while UNDEFINE, DP_30_TO_PX,
     * the 1f scales, hint type 0 and the scale types go in raw. Fields this chain never sets, such
     * as checkbox offsets, dialog size, bold flags, immersive and full-screen flags, custom
     * agreement names and URLs and page titles, keep whatever PageSettings gives them on
     * construction.
     */
    private PageSettings defaultPageSetting() {
        // A new PageSettings on every call, so each build mutates its own object and no two
        // results share state.
        return new PageSettings()
                .setNavColor(UiValueHelper.colorOf(DEFAULT_COLOR_COMPONENT_BG))
                .setNavText("")
                .setNavTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setNavCloseImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CLOSE))
                .setNavTransparent(DEFAULT_TRUE)
                .setNavHidden(DEFAULT_FALSE)
                .setNavTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setNavCloseImgHidden(DEFAULT_FALSE)
                .setNavCloseImgWidth(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setNavCloseImgHeight(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setNavCloseImgOffsetX(UNDEFINE)
                .setNavCloseImgOffsetRightX(UNDEFINE)
                .setNavCloseImgOffsetY(UNDEFINE)
                .setBackgroundImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_BACKGROUND))
                .setBackgroundClickClose(DEFAULT_FALSE)
                .setLogoImg(UiValueHelper.logoOf(DEFAULT_DRAWABLE_ICON))
                .setLogoHidden(DEFAULT_FALSE)
                .setLogoWidth(UiValueHelper.dimenOf(DEFAULT_LOGO_WIDTH))
                .setLogoHeight(UiValueHelper.dimenOf(DEFAULT_LOGO_HEIGHT))
                .setLogoOffsetX(UNDEFINE)
                .setLogoOffsetY(UiValueHelper.dimenOf(DEFAULT_LOGO_OFFSET_Y))
                .setLogoOffsetRightX(UNDEFINE)
                .setLogoOffsetBottomY(UNDEFINE)
                .setLogoAlignParentRight(DEFAULT_FALSE)
                .setNumberColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setNumberSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_M))
                .setNumberOffsetX(UNDEFINE)
                .setNumberOffsetY(UiValueHelper.dimenOf(DEFAULT_NUMBER_OFFSET_Y))
                .setNumberOffsetRightX(UNDEFINE)
                .setNumberOffsetBottomY(UNDEFINE)
                .setNumberHidden(DEFAULT_FALSE)
                .setNumberAlignParentRight(DEFAULT_FALSE)
                .setSwitchAccColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_SWITCH_ACC))
                .setSwitchAccTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setSwitchAccHidden(DEFAULT_FALSE)
                .setSwitchAccOffsetX(UNDEFINE)
                .setSwitchAccOffsetY(UiValueHelper.dimenOf(DEFAULT_SWITCH_ACC_OFFSET_Y))
                .setSwitchAccText(UiValueHelper.textOf(DEFAULT_SWITCH_ACC_TEXT))
                .setSwitchAccOffsetRightX(UNDEFINE)
                .setSwitchAccOffsetBottomY(UNDEFINE)
                .setSwitchAccAlignParentRight(DEFAULT_FALSE)
                .setLoginBtnImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_LOGIN_BTN))
                .setLoginBtnText(UiValueHelper.textOf(DEFAULT_LOGIN_BTN_TEXT))
                .setLoginBtnTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_WHITE))
                .setLoginBtnTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setLoginBtnWidth(UNDEFINE)
                .setLoginBtnHeight(UiValueHelper.dimenOf(DEFAULT_LOGIN_BTN_HEIGHT))
                .setLoginBtnOffsetX(UNDEFINE)
                .setLoginBtnOffsetY(UiValueHelper.dimenOf(DEFAULT_LOGIN_BTN_OFFSET_Y))
                .setLoginBtnOffsetRightX(UNDEFINE)
                .setLoginBtnOffsetBottomY(UNDEFINE)
                .setLoginBtnAlignParentRight(DEFAULT_FALSE)
                .setLoginBtnHidden(DEFAULT_FALSE)
                .setCheckboxDefaultState(DEFAULT_FALSE)
                .setAgreementColor(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCheckboxImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                .setCheckboxHidden(DEFAULT_FALSE)
                .setCheckboxScaleX(1f)
                .setCheckboxScaleY(1f)
                .setAgreementOffsetX(UNDEFINE)
                .setAgreementOffsetRightX(UNDEFINE)
                .setAgreementOffsetY(UiValueHelper.dimenOf(DEFAULT_AGREEMENT_OFFSET_Y))
                .setAgreementOffsetBottomY(UNDEFINE)
                .setAgreementBaseTextColorId(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementGravityLeft(DEFAULT_FALSE)
                .setAgreementAlignParentRight(DEFAULT_FALSE)
                .setAgreementHidden(DEFAULT_FALSE)
                .setAgreementTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_XS))
                .setAgreementCmccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CMCC))
                .setAgreementCuccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CUCC))
                .setAgreementCtccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CTCC))
                .setAgreementTextStart(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_START))
                .setAgreementTextAnd1(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_1))
                .setAgreementTextAnd2(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_2))
                .setAgreementTextAnd3(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_3))
                .setAgreementTextEnd(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_END))
                .setSloganHidden(DEFAULT_FALSE)
                .setSloganTextColor(UiValueHelper.colorOf(DEFAULT_SLOGAN_TEXT_COLOR))
                .setSloganTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_XS))
                .setSloganOffsetX(UNDEFINE)
                .setSloganOffsetY(UNDEFINE)
                .setSloganOffsetBottomY(DP_30_TO_PX)
                .setSloganOffsetRightX(UNDEFINE)
                .setSloganAlignParentRight(DEFAULT_FALSE)
                .setCusAgreementColor1(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor2(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor3(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setTranslateAnim(DEFAULT_FALSE)
                .setRightTranslateAnim(DEFAULT_FALSE)
                .setBottomTranslateAnim(DEFAULT_FALSE)
                .setZoomAnim(DEFAULT_FALSE)
                .setFadeAnim(DEFAULT_FALSE)
                .setDialogTheme(DEFAULT_FALSE)
                .setDialogAlignBottom(DEFAULT_FALSE)
                .setAgreementUncheckHintType(0)
                .setAgreementUncheckHintText(UiValueHelper.textOf(DEFAULT_AGREEMENT_HINT_TEXT))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CLOSE))
                .setAgreementPageCloseImgHidden(DEFAULT_FALSE)
                .setAgreementPageTitleHidden(DEFAULT_FALSE)
                .setAgreementPageCloseImgWidth(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setAgreementPageCloseImgHeight(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setAgreementPageTitleTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementPageTitleTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setAgreementPageTitleTextBold(DEFAULT_FALSE);
    }


    /**
     * Landscape baseline. It matches defaultPageSetting except for six things: the logo, number,
     * switch-account, login button and agreement top offsets use the LAND ids; the login button
     * gets DEFAULT_LOGIN_BTN_LAND_WIDTH instead of UNDEFINE; and the slogan bottom offset is
     * resolved from its LAND dimen id instead of the raw DP_30_TO_PX. sloganHidden is set twice,
     * both times to the same false value.
     */
    private PageSettings defaultLandPageSetting() {
        // A new object per call, as in portrait, so landscape and portrait results never alias.
        return new PageSettings()
                .setNavColor(UiValueHelper.colorOf(DEFAULT_COLOR_COMPONENT_BG))
                .setNavText("")
                .setNavTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setNavCloseImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CLOSE))
                .setNavTransparent(DEFAULT_TRUE)
                .setNavHidden(DEFAULT_FALSE)
                .setNavTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setNavCloseImgHidden(DEFAULT_FALSE)
                .setNavCloseImgWidth(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setNavCloseImgHeight(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setNavCloseImgOffsetX(UNDEFINE)
                .setNavCloseImgOffsetRightX(UNDEFINE)
                .setNavCloseImgOffsetY(UNDEFINE)
                .setBackgroundImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_BACKGROUND))
                .setBackgroundClickClose(DEFAULT_FALSE)
                .setLogoImg(UiValueHelper.logoOf(DEFAULT_DRAWABLE_ICON))
                .setLogoHidden(DEFAULT_FALSE)
                .setLogoWidth(UiValueHelper.dimenOf(DEFAULT_LOGO_WIDTH))
                .setLogoHeight(UiValueHelper.dimenOf(DEFAULT_LOGO_HEIGHT))
                .setLogoOffsetX(UNDEFINE)
                .setLogoOffsetY(UiValueHelper.dimenOf(DEFAULT_LOGO_LAND_OFFSET_Y))
                .setLogoOffsetRightX(UNDEFINE)
                .setLogoOffsetBottomY(UNDEFINE)
                .setLogoAlignParentRight(DEFAULT_FALSE)
                .setNumberColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setNumberSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_M))
                .setNumberOffsetX(UNDEFINE)
                .setNumberOffsetY(UiValueHelper.dimenOf(DEFAULT_NUMBER_LAND_OFFSET_Y))
                .setNumberOffsetRightX(UNDEFINE)
                .setNumberOffsetBottomY(UNDEFINE)
                .setNumberHidden(DEFAULT_FALSE)
                .setNumberAlignParentRight(DEFAULT_FALSE)
                .setSwitchAccColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_SWITCH_ACC))
                .setSwitchAccTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setSwitchAccHidden(DEFAULT_FALSE)
                .setSwitchAccOffsetX(UNDEFINE)
                .setSwitchAccOffsetY(UiValueHelper.dimenOf(DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
                .setSwitchAccText(UiValueHelper.textOf(DEFAULT_SWITCH_ACC_TEXT))
                .setSwitchAccOffsetRightX(UNDEFINE)
                .setSwitchAccOffsetBottomY(UNDEFINE)
                .setSwitchAccAlignParentRight(DEFAULT_FALSE)
                .setLoginBtnImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_LOGIN_BTN))
                .setLoginBtnText(UiValueHelper.textOf(DEFAULT_LOGIN_BTN_TEXT))
                .setLoginBtnTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_WHITE))
                .setLoginBtnTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setLoginBtnWidth(UiValueHelper.dimenOf(DEFAULT_LOGIN_BTN_LAND_WIDTH))
                .setLoginBtnHeight(UiValueHelper.dimenOf(DEFAULT_LOGIN_BTN_HEIGHT))
                .setLoginBtnOffsetX(UNDEFINE)
                .setLoginBtnOffsetY(UiValueHelper.dimenOf(DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
                .setLoginBtnOffsetRightX(UNDEFINE)
                .setLoginBtnOffsetBottomY(UNDEFINE)
                .setLoginBtnAlignParentRight(DEFAULT_FALSE)
                .setLoginBtnHidden(DEFAULT_FALSE)
                .setCheckboxDefaultState(DEFAULT_FALSE)
                .setAgreementColor(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCheckboxImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                .setCheckboxHidden(DEFAULT_FALSE)
                .setCheckboxScaleX(1f)
                .setCheckboxScaleY(1f)
                .setAgreementOffsetX(UNDEFINE)
                .setAgreementOffsetRightX(UNDEFINE)
                .setAgreementOffsetY(UiValueHelper.dimenOf(DEFAULT_AGREEMENT_LAND_OFFSET_Y))
                .setAgreementOffsetBottomY(UNDEFINE)
                .setAgreementBaseTextColorId(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementGravityLeft(DEFAULT_FALSE)
                .setAgreementAlignParentRight(DEFAULT_FALSE)
                .setAgreementHidden(DEFAULT_FALSE)
                .setAgreementTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_XS))
                .setAgreementCmccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CMCC))
                .setAgreementCuccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CUCC))
                .setAgreementCtccText(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_CTCC))
                .setAgreementTextStart(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_START))
                .setAgreementTextAnd1(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_1))
                .setAgreementTextAnd2(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_2))
                .setAgreementTextAnd3(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_AND_3))
                .setAgreementTextEnd(UiValueHelper.textOf(DEFAULT_AGREEMENT_BASETEXT_END))
                .setSloganHidden(DEFAULT_FALSE)
                .setSloganTextColor(UiValueHelper.colorOf(DEFAULT_SLOGAN_TEXT_COLOR))
                .setSloganTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_XS))
                .setSloganOffsetX(UNDEFINE)
                .setSloganOffsetY(UNDEFINE)
                .setSloganOffsetBottomY(UiValueHelper.dimenOf(DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y))
                .setSloganOffsetRightX(UNDEFINE)
                .setSloganAlignParentRight(DEFAULT_FALSE)
                .setSloganHidden(DEFAULT_FALSE)
                .setCusAgreementColor1(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor2(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setCusAgreementColor3(UiValueHelper.colorOf(DEFAULT_COLOR_MAIN))
                .setTranslateAnim(DEFAULT_FALSE)
                .setRightTranslateAnim(DEFAULT_FALSE)
                .setBottomTranslateAnim(DEFAULT_FALSE)
                .setZoomAnim(DEFAULT_FALSE)
                .setFadeAnim(DEFAULT_FALSE)
                .setDialogTheme(DEFAULT_FALSE)
                .setDialogAlignBottom(DEFAULT_FALSE)
                .setAgreementUncheckHintType(0)
                .setAgreementUncheckHintText(UiValueHelper.textOf(DEFAULT_AGREEMENT_HINT_TEXT))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(UiValueHelper.drawableOf(DEFAULT_DRAWABLE_CLOSE))
                .setAgreementPageCloseImgHidden(DEFAULT_FALSE)
                .setAgreementPageTitleHidden(DEFAULT_FALSE)
                .setAgreementPageCloseImgWidth(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_WIDTH))
                .setAgreementPageCloseImgHeight(UiValueHelper.dimenOf(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                .setAgreementPageTitleTextColor(UiValueHelper.colorOf(DEFAULT_COLOR_TEXT_BLACK))
                .setAgreementPageTitleTextSize(UiValueHelper.dimenOf(DEFAULT_TEXT_SIZE_S))
                .setAgreementPageTitleTextBold(DEFAULT_FALSE);
    }


    /**
     * Builds portrait settings in layers. Defaults come first, then one long chain maps each
     * settings value through an OrDefault helper, then several passes override fields that depend
     * on other values. For the same field a later pass wins: for example, dialog mode re-sets the
     * top offsets the main chain already wrote.
     */
    public PageSettings buildPageSetting(UiSettings settings) {
        // Starting from the defaults means any field the passes below leave alone, such as the
        // custom agreement colors when no custom link qualifies, keeps its baseline value instead
        // of an empty one.
        final PageSettings pageSettings = defaultPageSetting();
        // With null settings the defaults are returned as they are, including the raw 30 slogan
        // bottom offset.
        if (settings != null) {
            // Main mapping. Ids and dimensions go through colorOrDefault, dimenOrDefault,
            // drawableOrDefault or textOrDefault with the matching DEFAULT_ id as fallback; the
            // text and drawable helpers get both the id form and the literal form from settings
            // and choose between them inside UiValueHelper. Booleans, scale types, checkbox scales
            // and the hint type are copied with no fallback. The nav text and page titles fall
            // back to UNDEFINE rather than to a text id.
            pageSettings
                    .setNavColor(UiValueHelper.colorOrDefault(settings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
                    .setNavText(UiValueHelper.textOrDefault(settings.getNavTextId(), settings.getNavText(), UNDEFINE))
                    .setNavTextColor(UiValueHelper.colorOrDefault(settings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNavCloseImg(UiValueHelper.drawableOrDefault(settings.getNavCloseImgId(), settings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setNavTransparent(settings.isNavTransparent())
                    .setNavHidden(settings.isNavHidden())
                    .setNavCloseImgHidden(settings.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(settings.getNavCloseImgScaleType())
                    .setNavTextSize(UiValueHelper.dimenOrDefault(settings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setNavCloseImgWidth(UiValueHelper.dimenOrDefault(settings.getNavCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setNavCloseImgHeight(UiValueHelper.dimenOrDefault(settings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setNavCloseImgOffsetX(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetX(), UNDEFINE))
                    .setNavCloseImgOffsetRightX(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetRightX(), UNDEFINE))
                    .setNavCloseImgOffsetY(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetY(), UNDEFINE))
                    .setBackgroundImg(UiValueHelper.drawableOrDefault(settings.getBackgroundImgId(), settings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
                    .setBackgroundClickClose(settings.isBackgroundClickClose())
                    .setLogoImg(UiValueHelper.drawableOrDefault(settings.getLogoImgId(), settings.getLogoImg(), UiValueHelper.logoDefaultOf(DEFAULT_DRAWABLE_ICON)))
                    .setLogoHidden(settings.isLogoHidden())
                    .setLogoWidth(UiValueHelper.dimenOrDefault(settings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
                    .setLogoHeight(UiValueHelper.dimenOrDefault(settings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))
                    .setLogoOffsetX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetX(), UNDEFINE))
                    .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_OFFSET_Y))
                    .setLogoOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetBottomY(), UNDEFINE))
                    .setLogoOffsetRightX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetRightX(), UNDEFINE))
                    .setLogoAlignParentRight(settings.isLogoAlignParentRight())
                    .setNumberColor(UiValueHelper.colorOrDefault(settings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNumberSize(UiValueHelper.dimenOrDefault(settings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
                    .setNumberOffsetX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetX(), UNDEFINE))
                    .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_OFFSET_Y))
                    .setNumberHidden(settings.isNumberHidden())
                    .setNumberOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetBottomY(), UNDEFINE))
                    .setNumberOffsetRightX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetRightX(), UNDEFINE))
                    .setNumberAlignParentRight(settings.isNumberAlignParentRight())
                    .setSwitchAccColor(UiValueHelper.colorOrDefault(settings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
                    .setSwitchAccTextSize(UiValueHelper.dimenOrDefault(settings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setSwitchAccHidden(settings.isSwitchAccHidden())
                    .setSwitchAccOffsetX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetX(), UNDEFINE))
                    .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_OFFSET_Y))
                    .setSwitchAccText(UiValueHelper.textOrDefault(settings.getSwitchAccText(), settings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
                    .setSwitchAccOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetBottomY(), UNDEFINE))
                    .setSwitchAccOffsetRightX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetRightX(), UNDEFINE))
                    .setSwitchAccAlignParentRight(settings.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(UiValueHelper.drawableOrDefault(settings.getLoginBtnImgId(), settings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
                    .setLoginBtnText(UiValueHelper.textOrDefault(settings.getLoginBtnTextId(), settings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
                    .setLoginBtnTextColor(UiValueHelper.colorOrDefault(settings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
                    .setLoginBtnTextSize(UiValueHelper.dimenOrDefault(settings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setLoginBtnWidth(UiValueHelper.dimenOrDefault(settings.getLoginBtnWidth(), UNDEFINE))
                    .setLoginBtnHeight(UiValueHelper.dimenOrDefault(settings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
                    .setLoginBtnOffsetX(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetX(), UNDEFINE))
                    .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_OFFSET_Y))
                    .setLoginBtnHidden(settings.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetBottomY(), UNDEFINE))
                    .setLoginBtnOffsetRightX(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetRightX(), UNDEFINE))
                    .setLoginBtnAlignParentRight(settings.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(settings.getCheckboxDefaultState())
                    .setAgreementColor(UiValueHelper.colorOrDefault(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
                    .setCheckboxImg(UiValueHelper.drawableOrDefault(settings.getCheckboxImgId(), settings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                    .setCheckboxHidden(settings.isCheckboxHidden())
                    .setCheckboxOffsetX(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetX(), UNDEFINE))
                    .setCheckboxOffsetRightX(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetRightX(), UNDEFINE))
                    .setCheckboxOffsetY(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetY(), UNDEFINE))
                    .setCheckboxOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetBottomY(), UNDEFINE))
                    .setCheckboxScaleX(settings.getCheckboxScaleX())
                    .setCheckboxScaleY(settings.getCheckboxScaleY())
                    .setAgreementBaseTextColorId(UiValueHelper.colorOrDefault(settings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementGravityLeft(settings.isAgreementGravityLeft())
                    .setAgreementOffsetX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetX(), UNDEFINE))
                    .setAgreementOffsetRightX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetRightX(), UNDEFINE))
                    .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_OFFSET_Y))
                    .setAgreementOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetBottomY(), UNDEFINE))
                    .setAgreementTextSize(UiValueHelper.dimenOrDefault(settings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setAgreementHidden(settings.isAgreementHidden())
                    .setAgreementCmccText(UiValueHelper.textOrDefault(settings.getAgreementCmccText(), settings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
                    .setAgreementCuccText(UiValueHelper.textOrDefault(settings.getAgreementCuccText(), settings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
                    .setAgreementCtccText(UiValueHelper.textOrDefault(settings.getAgreementCtccText(), settings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
                    .setAgreementTextStart(UiValueHelper.textOrDefault(settings.getAgreementTextStart(), settings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
                    .setAgreementTextAnd1(UiValueHelper.textOrDefault(settings.getAgreementTextAnd1(), settings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
                    .setAgreementTextAnd2(UiValueHelper.textOrDefault(settings.getAgreementTextAnd2(), settings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
                    .setAgreementTextAnd3(UiValueHelper.textOrDefault(settings.getAgreementTextAnd3(), settings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
                    .setAgreementTextEnd(UiValueHelper.textOrDefault(settings.getAgreementTextEnd(), settings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))
                    .setAgreementAlignParentRight(settings.isAgreementAlignParentRight())
                    .setSloganHidden(settings.isSloganHidden())
                    .setSloganTextColor(UiValueHelper.colorOrDefault(settings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
                    .setSloganTextSize(UiValueHelper.dimenOrDefault(settings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setSloganOffsetX(UiValueHelper.dimenOrDefault(settings.getSloganOffsetX(), UNDEFINE))
                    .setSloganOffsetY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetY(), UNDEFINE))
                    .setSloganOffsetRightX(UiValueHelper.dimenOrDefault(settings.getSloganOffsetRightX(), UNDEFINE))
                    .setSloganAlignParentRight(settings.isSloganAlignParentRight())
                    .setImmersiveTheme(settings.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(settings.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(settings.isDialogTheme())
                    .setDialogAlignBottom(settings.isDialogAlignBottom())
                    .setTranslateAnim(settings.isTranslateAnim())
                    .setRightTranslateAnim(settings.isRightTranslateAnim())
                    .setBottomTranslateAnim(settings.isBottomTranslateAnim())
                    .setZoomAnim(settings.isZoomAnim())
                    .setFadeAnim(settings.isFadeAnim())
                    .setAgreementUncheckHintType(settings.getAgreementUncheckHintType())
                    .setAgreementUncheckHintText(UiValueHelper.textOrDefault(settings.getAgreementUncheckHintTextId(), settings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))
                    .setNavTextBold(settings.isNavTextBold())
                    .setNumberBold(settings.isNumberBold())
                    .setSwitchAccTextBold(settings.isSwitchAccTextBold())
                    .setLoginBtnTextBold(settings.isLoginBtnTextBold())
                    .setAgreementTextBold(settings.isAgreementTextBold())
                    .setSloganTextBold(settings.isSloganTextBold())
                    .setAgreementTextWithUnderLine(settings.isAgreementTextWithUnderLine())
                    .setFullScreen(settings.isFullScreen())
                    .setVirtualButtonTransparent(settings.isVirtualButtonTransparent())
                    .setAgreementPageTitle(UiValueHelper.textOrDefault(settings.getAgreementPageTitle(), settings.getAgreementPageTitleString(), UNDEFINE))
                    .setCusAgreementPageOneTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageOneTitle(), settings.getCusAgreementPageOneTitleString(), UNDEFINE))
                    .setCusAgreementPageTwoTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageTwoTitle(), settings.getCusAgreementPageTwoTitleString(), UNDEFINE))
                    .setCusAgreementPageThreeTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageThreeTitle(), settings.getCusAgreementPageThreeTitleString(), UNDEFINE))
                    .setAgreementPageCloseImg(UiValueHelper.drawableOrDefault(settings.getAgreementPageCloseImgId(), settings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setAgreementPageCloseImgWidth(UiValueHelper.dimenOrDefault(settings.getAgreementPageCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setAgreementPageCloseImgHeight(UiValueHelper.dimenOrDefault(settings.getAgreementPageCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setAgreementPageCloseImgHidden(settings.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(settings.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(settings.isAgreementPageTitleHidden())
                    .setAgreementPageTitleTextColor(UiValueHelper.colorOrDefault(settings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementPageTitleTextSize(UiValueHelper.dimenOrDefault(settings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setAgreementPageTitleTextBold(settings.isAgreementPageTitleTextBold())
            ;

            // The slogan bottom offset is left out of the chain above because it depends on the
            // top offset. Any top offset of 0 or less, including UNDEFINE, counts as unset.
            int sloganOffsetY = UiValueHelper.dimenOrDefault(settings.getSloganOffsetY(), UNDEFINE);
            // Top offset unset: the slogan is anchored from the bottom. A bottom offset that
            // resolves to 0 or less is replaced by DP_30_TO_PX. Trace: neither offset given gives
            // -1 and -1, so the bottom offset becomes 30; bottom given as 48 keeps 48.
            if (sloganOffsetY <= 0) {
                int bottomOffsetY = UiValueHelper.dimenOrDefault(settings.getSloganOffsetBottomY(), UNDEFINE);
                pageSettings.setSloganOffsetBottomY(bottomOffsetY <= 0 ? DP_30_TO_PX : bottomOffsetY);
            } else {
                // Top offset set, say 120: the bottom offset is whatever the caller gave, or
                // UNDEFINE if not given, so the 30 fallback does not compete with the top offset.
                pageSettings.setSloganOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetBottomY(), UNDEFINE));
            }

            // A custom agreement slot is applied only when it has a name (a positive id or a
            // non-empty string) and a non-empty URL. A name with no URL, or a URL with no name,
            // leaves the slot's name, URL and color at their baseline.
            if ((settings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName1())) && !TextUtils.isEmpty(settings.getCusAgreementUrl1())) {
                // The name goes through textOrDefault with DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 as
                // fallback; the URL is copied as given, after the non-empty check above.
                pageSettings
                        .setCusAgreementName1(UiValueHelper.textOrDefault(settings.getCusAgreementNameId1(), settings.getCusAgreementName1(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
                        .setCusAgreementUrl1(settings.getCusAgreementUrl1())
                ;
                // Color chosen in two steps: the slot's own color if the settings flag it as set,
                // otherwise the general agreement color id. colorOrDefault then falls back to
                // DEFAULT_COLOR_MAIN.
                int customizedColor1;
                // The set flag, not the color value, decides the branch, so an explicitly set
                // color is used even if its value happens to equal an unset one.
                if (settings.isCusAgreementColor1Seted()) {
                    customizedColor1 = settings.getCusAgreementColor1();
                } else {
                    // With no slot color, the link follows the general agreement color, so a
                    // caller who recolors the agreement recolors the qualifying custom links too.
                    customizedColor1 = settings.getAgreementColorId();
                }
                // Overwrites the DEFAULT_COLOR_MAIN baseline only for a slot that passed the check
                // above.
                pageSettings
                        .setCusAgreementColor1(UiValueHelper.colorOrDefault(customizedColor1, DEFAULT_COLOR_MAIN));
            }
            // Slot 2 follows the same name-and-URL rule, color order and fallbacks as slot 1, with
            // DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 as its name fallback.
            if ((settings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName2())) && !TextUtils.isEmpty(settings.getCusAgreementUrl2())) {
                pageSettings
                        .setCusAgreementName2(UiValueHelper.textOrDefault(settings.getCusAgreementNameId2(), settings.getCusAgreementName2(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
                        .setCusAgreementUrl2(settings.getCusAgreementUrl2())
                ;
                // Slot color first, then the general agreement color, then DEFAULT_COLOR_MAIN
                // through colorOrDefault.
                int customizedColor2;
                if (settings.isCusAgreementColor2Seted()) {
                    customizedColor2 = settings.getCusAgreementColor2();
                } else {
                    customizedColor2 = settings.getAgreementColorId();
                }
                pageSettings
                        .setCusAgreementColor2(UiValueHelper.colorOrDefault(customizedColor2, DEFAULT_COLOR_MAIN));

            }
            // Slot 3 follows the same rules, with DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3 as its name
            // fallback.
            if ((settings.getCusAgreementNameId3() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName3())) && !TextUtils.isEmpty(settings.getCusAgreementUrl3())) {
                pageSettings
                        .setCusAgreementName3(UiValueHelper.textOrDefault(settings.getCusAgreementNameId3(), settings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
                        .setCusAgreementUrl3(settings.getCusAgreementUrl3())
                ;
                // Same two-step color choice as the other slots.
                int customizedColor3;
                if (settings.isCusAgreementColor3Seted()) {
                    customizedColor3 = settings.getCusAgreementColor3();
                } else {
                    customizedColor3 = settings.getAgreementColorId();
                }
                pageSettings
                        .setCusAgreementColor3(UiValueHelper.colorOrDefault(customizedColor3, DEFAULT_COLOR_MAIN));
            }

            // The agreement text object is copied only when present, so a null leaves whatever
            // PageSettings already holds rather than clearing it.
            if (settings.getAgreementText() != null) {
                pageSettings.setAgreementText(settings.getAgreementText());
            }
            // Same rule for the unchecked-agreement toast: a null from settings never overwrites
            // the current value.
            if (settings.getAgreementUncheckToast() != null) {
                pageSettings.setAgreementUncheckToast(settings.getAgreementUncheckToast());
            }


            // Start animations are set only when settings report one. The fallback ids for the
            // translate in and out animations are looked up by name on each build, not cached like
            // the static constants.
            if (settings.hasStartActivityAnim()) {
                pageSettings.setHasStartActivityAnim(true)
                        .setStartInAnim(UiValueHelper.animOrDefault(settings.getStartInAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_in")))
                        .setStartOutAnim(UiValueHelper.animOrDefault(settings.getStartOutAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_out")));
            }


            // Finish animations follow the same rule and use the same two translate fallbacks as
            // the start animations.
            if (settings.hasFinishActivityAnim()) {
                pageSettings.setHasFinishActivityAnim(true)
                        .setFinishInAnim(UiValueHelper.animOrDefault(settings.getFinishInAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_in")))
                        .setFinishOutAnim(UiValueHelper.animOrDefault(settings.getFinishOutAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_out")));
            }

            // Dialog pass. It sets size, position, mask and click-to-close, then re-sets five top
            // offsets. Both this call and the main chain read the same settings getter, so only
            // the fallback changes. Trace: logoOffsetY not given means the chain writes
            // DEFAULT_LOGO_OFFSET_Y and this pass replaces it with DEFAULT_LOGO_DIALOG_OFFSET_Y.
            if (settings.isDialogTheme()) {
                pageSettings
                        .setDialogWidth(UiValueHelper.dimenOrDefault(settings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
                        .setDialogHeight(UiValueHelper.dimenOrDefault(settings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
                        .setDialogOffsetX(UiValueHelper.dimenOrDefault(settings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
                        .setDialogOffsetY(UiValueHelper.dimenOrDefault(settings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
                        .setDialogMaskBackground(UiValueHelper.drawableOrDefault(settings.getDialogMaskBackground(), settings.getDialogBackgroundDrawable(), DEFAULT_DIALOG_MASK_BACKGROUND))
                        .setDialogBackgroundClickClose(settings.isDialogBackgroundClickClose())
                        .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_DIALOG_OFFSET_Y))
                        .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_DIALOG_OFFSET_Y))
                        .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y))
                        .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y))
                        .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_DIALOG_OFFSET_Y))
                ;
                // Bottom-aligned dialog: a third pass replaces the five top offsets again with the
                // align-bottom ids and adds dialog X fallbacks for logo, number and switch
                // account. The login button and agreement X offsets keep their earlier values, and
                // the slogan is not touched here.
                if (settings.isDialogAlignBottom()) {
                    pageSettings
                            .setLogoOffsetX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
                            .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setNumberOffsetX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
                            .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setSwitchAccOffsetX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
                            .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                            .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
                    ;
                }
            }

        }

        // Returns the object built above; with null settings this is the plain portrait default.
        return pageSettings;
    }

    /**
     * Landscape version of buildPageSetting. It starts from the landscape baseline and uses LAND
     * fallbacks for the top offsets, with DEFAULT_LOGIN_BTN_LAND_WIDTH as the login width fallback
     * instead of UNDEFINE. The slogan and dialog passes differ from portrait as noted at each
     * step; the custom agreement, text, toast and animation passes match portrait exactly.
     */
    public PageSettings buildLandPageSetting(LandUiSettings settings) {
        // Landscape defaults first; null settings return them as they are, including the slogan
        // bottom offset resolved from its LAND dimen id.
        final PageSettings pageSettings = defaultLandPageSetting();
        // Everything below runs only for non-null settings, in the same layered order as portrait,
        // so later passes override the main chain.
        if (settings != null) {
            // Same mapping as the portrait chain, field for field, except that the logo, number,
            // switch-account, login button and agreement top offsets and the login button width
            // fall back to LAND ids.
            pageSettings
                    .setNavColor(UiValueHelper.colorOrDefault(settings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
                    .setNavText(UiValueHelper.textOrDefault(settings.getNavTextId(), settings.getNavText(), UNDEFINE))
                    .setNavTextColor(UiValueHelper.colorOrDefault(settings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNavCloseImg(UiValueHelper.drawableOrDefault(settings.getNavCloseImgId(), settings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setNavTransparent(settings.isNavTransparent())
                    .setNavHidden(settings.isNavHidden())
                    .setNavCloseImgHidden(settings.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(settings.getNavCloseImgScaleType())
                    .setNavTextSize(UiValueHelper.dimenOrDefault(settings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setNavCloseImgWidth(UiValueHelper.dimenOrDefault(settings.getNavCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setNavCloseImgHeight(UiValueHelper.dimenOrDefault(settings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setNavCloseImgOffsetX(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetX(), UNDEFINE))
                    .setNavCloseImgOffsetRightX(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetRightX(), UNDEFINE))
                    .setNavCloseImgOffsetY(UiValueHelper.dimenOrDefault(settings.getNavCloseImgOffsetY(), UNDEFINE))
                    .setBackgroundImg(UiValueHelper.drawableOrDefault(settings.getBackgroundImgId(), settings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
                    .setBackgroundClickClose(settings.isBackgroundClickClose())
                    .setLogoImg(UiValueHelper.drawableOrDefault(settings.getLogoImgId(), settings.getLogoImg(), UiValueHelper.logoDefaultOf(DEFAULT_DRAWABLE_ICON)))
                    .setLogoHidden(settings.isLogoHidden())
                    .setLogoWidth(UiValueHelper.dimenOrDefault(settings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
                    .setLogoHeight(UiValueHelper.dimenOrDefault(settings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))
                    .setLogoOffsetX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetX(), UNDEFINE))
                    .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_LAND_OFFSET_Y))
                    .setLogoOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetBottomY(), UNDEFINE))
                    .setLogoOffsetRightX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetRightX(), UNDEFINE))
                    .setLogoAlignParentRight(settings.isLogoAlignParentRight())
                    .setNumberColor(UiValueHelper.colorOrDefault(settings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setNumberSize(UiValueHelper.dimenOrDefault(settings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
                    .setNumberOffsetX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetX(), UNDEFINE))
                    .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_OFFSET_Y))
                    .setNumberHidden(settings.isNumberHidden())
                    .setNumberOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetBottomY(), UNDEFINE))
                    .setNumberOffsetRightX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetRightX(), UNDEFINE))
                    .setNumberAlignParentRight(settings.isNumberAlignParentRight())
                    .setSwitchAccColor(UiValueHelper.colorOrDefault(settings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
                    .setSwitchAccTextSize(UiValueHelper.dimenOrDefault(settings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setSwitchAccHidden(settings.isSwitchAccHidden())
                    .setSwitchAccOffsetX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetX(), UNDEFINE))
                    .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
                    .setSwitchAccText(UiValueHelper.textOrDefault(settings.getSwitchAccText(), settings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
                    .setSwitchAccOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetBottomY(), UNDEFINE))
                    .setSwitchAccOffsetRightX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetRightX(), UNDEFINE))
                    .setSwitchAccAlignParentRight(settings.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(UiValueHelper.drawableOrDefault(settings.getLoginBtnImgId(), settings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
                    .setLoginBtnText(UiValueHelper.textOrDefault(settings.getLoginBtnTextId(), settings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
                    .setLoginBtnTextColor(UiValueHelper.colorOrDefault(settings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
                    .setLoginBtnTextSize(UiValueHelper.dimenOrDefault(settings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setLoginBtnWidth(UiValueHelper.dimenOrDefault(settings.getLoginBtnWidth(), DEFAULT_LOGIN_BTN_LAND_WIDTH))
                    .setLoginBtnHeight(UiValueHelper.dimenOrDefault(settings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
                    .setLoginBtnOffsetX(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetX(), UNDEFINE))
                    .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
                    .setLoginBtnHidden(settings.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetBottomY(), UNDEFINE))
                    .setLoginBtnOffsetRightX(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetRightX(), UNDEFINE))
                    .setLoginBtnAlignParentRight(settings.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(settings.getCheckboxDefaultState())
                    .setAgreementColor(UiValueHelper.colorOrDefault(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
                    .setCheckboxImg(UiValueHelper.drawableOrDefault(settings.getCheckboxImgId(), settings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
                    .setCheckboxHidden(settings.isCheckboxHidden())
                    .setCheckboxOffsetX(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetX(), UNDEFINE))
                    .setCheckboxOffsetRightX(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetRightX(), UNDEFINE))
                    .setCheckboxOffsetY(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetY(), UNDEFINE))
                    .setCheckboxOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getCheckboxOffsetBottomY(), UNDEFINE))
                    .setCheckboxScaleX(settings.getCheckboxScaleX())
                    .setCheckboxScaleY(settings.getCheckboxScaleY())
                    .setAgreementBaseTextColorId(UiValueHelper.colorOrDefault(settings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementGravityLeft(settings.isAgreementGravityLeft())
                    .setAgreementOffsetX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetX(), UNDEFINE))
                    .setAgreementOffsetRightX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetRightX(), UNDEFINE))
                    .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_OFFSET_Y))
                    .setAgreementOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetBottomY(), UNDEFINE))
                    .setAgreementTextSize(UiValueHelper.dimenOrDefault(settings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setAgreementHidden(settings.isAgreementHidden())
                    .setAgreementCmccText(UiValueHelper.textOrDefault(settings.getAgreementCmccText(), settings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
                    .setAgreementCuccText(UiValueHelper.textOrDefault(settings.getAgreementCuccText(), settings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
                    .setAgreementCtccText(UiValueHelper.textOrDefault(settings.getAgreementCtccText(), settings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
                    .setAgreementTextStart(UiValueHelper.textOrDefault(settings.getAgreementTextStart(), settings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
                    .setAgreementTextAnd1(UiValueHelper.textOrDefault(settings.getAgreementTextAnd1(), settings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
                    .setAgreementTextAnd2(UiValueHelper.textOrDefault(settings.getAgreementTextAnd2(), settings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
                    .setAgreementTextAnd3(UiValueHelper.textOrDefault(settings.getAgreementTextAnd3(), settings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
                    .setAgreementTextEnd(UiValueHelper.textOrDefault(settings.getAgreementTextEnd(), settings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))
                    .setAgreementAlignParentRight(settings.isAgreementAlignParentRight())
                    .setSloganHidden(settings.isSloganHidden())
                    .setSloganTextColor(UiValueHelper.colorOrDefault(settings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
                    .setSloganTextSize(UiValueHelper.dimenOrDefault(settings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
                    .setSloganOffsetX(UiValueHelper.dimenOrDefault(settings.getSloganOffsetX(), UNDEFINE))
                    .setSloganOffsetY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetY(), UNDEFINE))
                    .setSloganOffsetRightX(UiValueHelper.dimenOrDefault(settings.getSloganOffsetRightX(), UNDEFINE))
                    .setSloganAlignParentRight(settings.isSloganAlignParentRight())
                    .setImmersiveTheme(settings.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(settings.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(settings.isDialogTheme())
                    .setDialogAlignBottom(settings.isDialogAlignBottom())
                    .setTranslateAnim(settings.isTranslateAnim())
                    .setRightTranslateAnim(settings.isRightTranslateAnim())
                    .setBottomTranslateAnim(settings.isBottomTranslateAnim())
                    .setZoomAnim(settings.isZoomAnim())
                    .setFadeAnim(settings.isFadeAnim())
                    .setAgreementUncheckHintType(settings.getAgreementUncheckHintType())
                    .setAgreementUncheckHintText(UiValueHelper.textOrDefault(settings.getAgreementUncheckHintTextId(), settings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))
                    .setNavTextBold(settings.isNavTextBold())
                    .setNumberBold(settings.isNumberBold())
                    .setSwitchAccTextBold(settings.isSwitchAccTextBold())
                    .setLoginBtnTextBold(settings.isLoginBtnTextBold())
                    .setAgreementTextBold(settings.isAgreementTextBold())
                    .setSloganTextBold(settings.isSloganTextBold())
                    .setAgreementTextWithUnderLine(settings.isAgreementTextWithUnderLine())
                    .setFullScreen(settings.isFullScreen())
                    .setVirtualButtonTransparent(settings.isVirtualButtonTransparent())
                    .setAgreementPageTitle(UiValueHelper.textOrDefault(settings.getAgreementPageTitle(), settings.getAgreementPageTitleString(), UNDEFINE))
                    .setCusAgreementPageOneTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageOneTitle(), settings.getCusAgreementPageOneTitleString(), UNDEFINE))
                    .setCusAgreementPageTwoTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageTwoTitle(), settings.getCusAgreementPageTwoTitleString(), UNDEFINE))
                    .setCusAgreementPageThreeTitle(UiValueHelper.textOrDefault(settings.getCusAgreementPageThreeTitle(), settings.getCusAgreementPageThreeTitleString(), UNDEFINE))
                    .setAgreementPageCloseImg(UiValueHelper.drawableOrDefault(settings.getAgreementPageCloseImgId(), settings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
                    .setAgreementPageCloseImgWidth(UiValueHelper.dimenOrDefault(settings.getAgreementPageCloseImgWidth(), DEFAULT_NAV_CLOSE_IMG_WIDTH))
                    .setAgreementPageCloseImgHeight(UiValueHelper.dimenOrDefault(settings.getAgreementPageCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
                    .setAgreementPageCloseImgHidden(settings.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(settings.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(settings.isAgreementPageTitleHidden())
                    .setAgreementPageTitleTextColor(UiValueHelper.colorOrDefault(settings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
                    .setAgreementPageTitleTextSize(UiValueHelper.dimenOrDefault(settings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
                    .setAgreementPageTitleTextBold(settings.isAgreementPageTitleTextBold())
            ;

            // Slogan bottom anchoring for landscape. As in portrait, a top offset of 0 or less
            // counts as unset.
            int sloganOffsetY = UiValueHelper.dimenOrDefault(settings.getSloganOffsetY(), UNDEFINE);
            // Top offset unset: the bottom offset falls back to the LAND bottom dimen id. Unlike
            // portrait, there is no check for 0 or less afterwards, so a value the helper returns
            // for an explicit 0 is kept as it is.
            if (sloganOffsetY <= 0) {
                int bottomOffsetY = UiValueHelper.dimenOrDefault(settings.getSloganOffsetBottomY(), DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y);
                pageSettings.setSloganOffsetBottomY(bottomOffsetY);
            } else {
                // Top offset set: the caller's bottom offset, or UNDEFINE. This matches portrait.
                pageSettings.setSloganOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetBottomY(), UNDEFINE));
            }

            // Custom agreement slot 1, with the same rule as portrait: it needs a name id above 0
            // or a non-empty name, and a non-empty URL.
            if ((settings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName1())) && !TextUtils.isEmpty(settings.getCusAgreementUrl1())) {
                // Name falls back to DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1; the URL is copied as
                // given.
                pageSettings
                        .setCusAgreementName1(UiValueHelper.textOrDefault(settings.getCusAgreementNameId1(), settings.getCusAgreementName1(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
                        .setCusAgreementUrl1(settings.getCusAgreementUrl1())
                ;
                // Slot color if flagged as set, else the general agreement color; colorOrDefault
                // then falls back to DEFAULT_COLOR_MAIN.
                int customizedColor1;
                if (settings.isCusAgreementColor1Seted()) {
                    customizedColor1 = settings.getCusAgreementColor1();
                } else {
                    customizedColor1 = settings.getAgreementColorId();
                }
                // Overwrites the baseline main color only for a qualifying slot.
                pageSettings
                        .setCusAgreementColor1(UiValueHelper.colorOrDefault(customizedColor1, DEFAULT_COLOR_MAIN));
            }
            // Slot 2 with the same rules as slot 1.
            if ((settings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName2())) && !TextUtils.isEmpty(settings.getCusAgreementUrl2())) {

                pageSettings
                        .setCusAgreementName2(UiValueHelper.textOrDefault(settings.getCusAgreementNameId2(), settings.getCusAgreementName2(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
                        .setCusAgreementUrl2(settings.getCusAgreementUrl2())
                ;

                // Same two-step color choice; a set flag beats the general agreement color.
                int customizedColor2;
                if (settings.isCusAgreementColor2Seted()) {
                    customizedColor2 = settings.getCusAgreementColor2();
                } else {
                    customizedColor2 = settings.getAgreementColorId();
                }
                pageSettings
                        .setCusAgreementColor2(UiValueHelper.colorOrDefault(customizedColor2, DEFAULT_COLOR_MAIN));
            }
            // Slot 3 with the same rules.
            if ((settings.getCusAgreementNameId3() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName3())) && !TextUtils.isEmpty(settings.getCusAgreementUrl3())) {
                pageSettings
                        .setCusAgreementName3(UiValueHelper.textOrDefault(settings.getCusAgreementNameId3(), settings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
                        .setCusAgreementUrl3(settings.getCusAgreementUrl3())
                ;
                // Same color order as the other two slots.
                int customizedColor3;
                if (settings.isCusAgreementColor3Seted()) {
                    customizedColor3 = settings.getCusAgreementColor3();
                } else {
                    customizedColor3 = settings.getAgreementColorId();
                }
                pageSettings
                        .setCusAgreementColor3(UiValueHelper.colorOrDefault(customizedColor3, DEFAULT_COLOR_MAIN));
            }
            // Non-null agreement text replaces the current value; null leaves it alone.
            if (settings.getAgreementText() != null) {
                pageSettings.setAgreementText(settings.getAgreementText());
            }
            // Non-null toast replaces the current value; null leaves it alone.
            if (settings.getAgreementUncheckToast() != null) {
                pageSettings.setAgreementUncheckToast(settings.getAgreementUncheckToast());
            }

            // Same start-animation handling as portrait, with translate fallbacks looked up by
            // name on each call.
            if (settings.hasStartActivityAnim()) {
                pageSettings.setHasStartActivityAnim(true)
                        .setStartInAnim(UiValueHelper.animOrDefault(settings.getStartInAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_in")))
                        .setStartOutAnim(UiValueHelper.animOrDefault(settings.getStartOutAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_out")));
            }

            // Same finish-animation handling as portrait.
            if (settings.hasFinishActivityAnim()) {
                pageSettings.setHasFinishActivityAnim(true)
                        .setFinishInAnim(UiValueHelper.animOrDefault(settings.getFinishInAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_in")))
                        .setFinishOutAnim(UiValueHelper.animOrDefault(settings.getFinishOutAnim(), ResourceManager.getInstance().getAnimId(ResourceManager.getInstance().getContext(), ResourceNames.getPrefix() + "_translate_out")));
            }

            // Landscape dialog pass. Unlike portrait, this first pass also sets X offsets for
            // logo, number and switch account from the LAND dialog ids. It re-sets agreement X and
            // right-X with UNDEFINE, which gives the same result as the main chain, since both
            // read the same getters with the same fallback.
            if (settings.isDialogTheme()) {
                pageSettings
                        .setDialogWidth(UiValueHelper.dimenOrDefault(settings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
                        .setDialogHeight(UiValueHelper.dimenOrDefault(settings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
                        .setDialogOffsetX(UiValueHelper.dimenOrDefault(settings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
                        .setDialogOffsetY(UiValueHelper.dimenOrDefault(settings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
                        .setDialogMaskBackground(UiValueHelper.drawableOrDefault(settings.getDialogMaskBackground(), settings.getDialogBackgroundDrawable(), DEFAULT_DIALOG_MASK_BACKGROUND))
                        .setDialogBackgroundClickClose(settings.isDialogBackgroundClickClose())
                        .setLogoOffsetX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetX(), DEFAULT_LOGO_LAND_DIALOG_OFFSET_X))
                        .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y))
                        .setNumberOffsetX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetX(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X))
                        .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y))
                        .setSwitchAccOffsetX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X))
                        .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y))
                        .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y))
                        .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y))
                        .setAgreementOffsetX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetX(), UNDEFINE))
                        .setAgreementOffsetRightX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetRightX(), UNDEFINE))
                ;
                // Bottom-aligned landscape dialog. The height fallback changes to
                // DEFAULT_LAND_DIALOG_HEIGHT, and the X fallbacks switch to the non-land dialog X
                // ids. This pass also sets agreement X and the slogan's X, Y and bottom offsets.
                // The slogan bottom offset falls back to UNDEFINE here, replacing the result of
                // the earlier slogan logic: with no bottom offset given it becomes -1 even if the
                // earlier pass set the LAND bottom id.
                if (settings.isDialogAlignBottom()) {
                    pageSettings
                            .setDialogHeight(UiValueHelper.dimenOrDefault(settings.getDialogHeight(), DEFAULT_LAND_DIALOG_HEIGHT))
                            .setLogoOffsetX(UiValueHelper.dimenOrDefault(settings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
                            .setLogoOffsetY(UiValueHelper.dimenOrDefault(settings.getLogoOffsetY(), DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setNumberOffsetX(UiValueHelper.dimenOrDefault(settings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
                            .setNumberOffsetY(UiValueHelper.dimenOrDefault(settings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setSwitchAccOffsetX(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
                            .setSwitchAccOffsetY(UiValueHelper.dimenOrDefault(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setLoginBtnOffsetY(UiValueHelper.dimenOrDefault(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setAgreementOffsetY(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setAgreementOffsetX(UiValueHelper.dimenOrDefault(settings.getAgreementOffsetX(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
                            .setSloganOffsetX(UiValueHelper.dimenOrDefault(settings.getSloganOffsetX(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
                            .setSloganOffsetY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetY(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
                            .setSloganOffsetBottomY(UiValueHelper.dimenOrDefault(settings.getSloganOffsetBottomY(), UNDEFINE))
                    ;
                }
            }

        }
        // Returns the landscape result, with later passes taking precedence over the main chain.
        return pageSettings;
    }


}
