/*
 * Keeps 34 views of the priority settings screen in final fields, copied one to one from
 * constructor arguments of the same name and order. The fields fall into groups: a title EditText
 * and a colour View for each of Q1 to Q4, and three SmoothCheckBoxes for the modes named Custom,
 * ImportantUrgent and PriorityLevel. Three SwitchButtons sit beside the row layouts of the same
 * names, followed by the text views for mode titles and descriptions. The class does no lookup, so
 * whoever builds it decides which view lands in which field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.view.SmoothCheckBox;

/**
 * Views of act_plan_priority_settings (PlanPrioritySettingsAct), in the order the screen looks
 * them up.
 */
public final class ActPlanPrioritySettingsBinding {
    public final LinearLayout root;
    /**
     * The four etQ*TitleInline fields share the EditText type and stand next to each other. A swap
     * among their arguments compiles unnoticed, so keep Q1 to Q4 in this order both here and in
     * the constructor.
     */
    public final EditText etQ1TitleInline;
    public final EditText etQ2TitleInline;
    public final EditText etQ3TitleInline;
    public final EditText etQ4TitleInline;
    public final ImageView ivClosePrivacyTips;
    public final LinearLayout llCustomEditorContainer;
    public final LinearLayout llGoToVip;
    public final LinearLayout llModeCustom;
    public final LinearLayout llModeImportantUrgent;
    public final LinearLayout llModePriorityLevel;
    public final LinearLayout llPriorityTips;
    public final LinearLayout llRomanPrefix;
    public final LinearLayout llShowDone;
    public final LinearLayout llShowHeader;
    /**
     * SmoothCheckBox comes from the app's own view package and SwitchButton from com.suke.widget.
     * The three checkboxes and the three switches each keep the alphabetical order of their names,
     * which the constructor mirrors.
     */
    public final SmoothCheckBox scbCustom;
    public final SmoothCheckBox scbImportantUrgent;
    public final SmoothCheckBox scbPriorityLevel;
    public final SwitchButton swRomanPrefix;
    public final SwitchButton swShowDone;
    public final SwitchButton swShowHeader;
    /**
     * The eight TextViews run alphabetically, so each mode title comes just before its Desc.
     * tvModeCustomNonVipTip sits between the custom Desc and the ImportantUrgent title.
     */
    public final TextView tvCustomConfirm;
    public final TextView tvModeCustom;
    public final TextView tvModeCustomDesc;
    public final TextView tvModeCustomNonVipTip;
    public final TextView tvModeImportantUrgent;
    public final TextView tvModeImportantUrgentDesc;
    public final TextView tvModePriorityLevel;
    public final TextView tvModePriorityLevelDesc;
    /**
     * viewCustomFocusHelper and the four colour views after it are all typed View. Any view fits
     * these five parameters, so the compiler cannot catch a misplaced argument among them.
     */
    public final View viewCustomFocusHelper;
    public final View viewQ1Color;
    public final View viewQ2Color;
    public final View viewQ3Color;
    public final View viewQ4Color;

    /**
     * Arguments bind by position and nothing is checked, so a null is stored and fails only when
     * that field is used. Each final field must be set exactly once, so a new view needs both a
     * parameter here and an assignment below, in the same place.
     */
    public ActPlanPrioritySettingsBinding(LinearLayout root,
            EditText etQ1TitleInline,
            EditText etQ2TitleInline,
            EditText etQ3TitleInline,
            EditText etQ4TitleInline,
            ImageView ivClosePrivacyTips,
            LinearLayout llCustomEditorContainer,
            LinearLayout llGoToVip,
            LinearLayout llModeCustom,
            LinearLayout llModeImportantUrgent,
            LinearLayout llModePriorityLevel,
            LinearLayout llPriorityTips,
            LinearLayout llRomanPrefix,
            LinearLayout llShowDone,
            LinearLayout llShowHeader,
            SmoothCheckBox scbCustom,
            SmoothCheckBox scbImportantUrgent,
            SmoothCheckBox scbPriorityLevel,
            SwitchButton swRomanPrefix,
            SwitchButton swShowDone,
            SwitchButton swShowHeader,
            TextView tvCustomConfirm,
            TextView tvModeCustom,
            TextView tvModeCustomDesc,
            TextView tvModeCustomNonVipTip,
            TextView tvModeImportantUrgent,
            TextView tvModeImportantUrgentDesc,
            TextView tvModePriorityLevel,
            TextView tvModePriorityLevelDesc,
            View viewCustomFocusHelper,
            View viewQ1Color,
            View viewQ2Color,
            View viewQ3Color,
            View viewQ4Color) {
        this.root = root;
        this.etQ1TitleInline = etQ1TitleInline;
        this.etQ2TitleInline = etQ2TitleInline;
        this.etQ3TitleInline = etQ3TitleInline;
        this.etQ4TitleInline = etQ4TitleInline;
        this.ivClosePrivacyTips = ivClosePrivacyTips;
        this.llCustomEditorContainer = llCustomEditorContainer;
        this.llGoToVip = llGoToVip;
        this.llModeCustom = llModeCustom;
        this.llModeImportantUrgent = llModeImportantUrgent;
        this.llModePriorityLevel = llModePriorityLevel;
        this.llPriorityTips = llPriorityTips;
        this.llRomanPrefix = llRomanPrefix;
        this.llShowDone = llShowDone;
        this.llShowHeader = llShowHeader;
        this.scbCustom = scbCustom;
        this.scbImportantUrgent = scbImportantUrgent;
        this.scbPriorityLevel = scbPriorityLevel;
        this.swRomanPrefix = swRomanPrefix;
        this.swShowDone = swShowDone;
        this.swShowHeader = swShowHeader;
        this.tvCustomConfirm = tvCustomConfirm;
        this.tvModeCustom = tvModeCustom;
        this.tvModeCustomDesc = tvModeCustomDesc;
        this.tvModeCustomNonVipTip = tvModeCustomNonVipTip;
        this.tvModeImportantUrgent = tvModeImportantUrgent;
        this.tvModeImportantUrgentDesc = tvModeImportantUrgentDesc;
        this.tvModePriorityLevel = tvModePriorityLevel;
        this.tvModePriorityLevelDesc = tvModePriorityLevelDesc;
        this.viewCustomFocusHelper = viewCustomFocusHelper;
        this.viewQ1Color = viewQ1Color;
        this.viewQ2Color = viewQ2Color;
        this.viewQ3Color = viewQ3Color;
        this.viewQ4Color = viewQ4Color;
    }
}
