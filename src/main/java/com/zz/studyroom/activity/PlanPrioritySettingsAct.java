/*
 * Lets the user choose how plan quadrants are titled, using three modes stored as 0, 1 and 2. It
 * also lets the user rename and recolor the four quadrants and flip three display switches.
 * onCreate builds the view binding, loads stored titles and colors into two four-slot arrays,
 * fills the editors and swatches from them and, when logged in, asks the server for the user's
 * saved priority settings. Title edits reach the arrays only through saveQuadrantSettings, and
 * color picks arrive through onColorSelected, which then calls saveQuadrantSettings. That method
 * writes the local settings and uploads them when they differ. Mode changes and custom-mode saves
 * post refresh events so plan lists and widgets redraw, and onPause saves again so unconfirmed
 * edits are kept.
 */
package com.zz.studyroom.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.CallbackAdapter;
import app.viewbinding.ActPlanPrioritySettingsBinding;
import app.callback.ActivityCallbackDispatcher;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.handlers.MultiActionHandler;
import app.handlers.PlanPriorityCallback;
import views.ViewFinder;
import app.widget.WidgetHelper;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanPriority;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for every tappable row, swatch and button, and as the color
 * picker's listener. onClick tells taps apart by view id, and onColorSelected tells picker results
 * apart by request code.
 */
public class PlanPrioritySettingsAct extends BaseActivity
        implements View.OnClickListener, ColorPickerDialogListener {

    public static final int MODE_DEFAULT = 0;

    /**
     * Set once in onCreate, and only after every required view has been found. Every other method
     * dereferences it without a check, so none of them may run before onCreate has completed.
     */
    public ActPlanPrioritySettingsBinding binding;

    /**
     * Index 0 to 3 holds quadrant one to four. onCreate loads it from settings, and each run of
     * saveQuadrantSettings overwrites it from the four editors, so between saves the editors, not
     * this array, hold the latest titles.
     */
    public final String[] quadrantTitles = new String[4];
    /**
     * Hex color strings per quadrant, indexed like quadrantTitles. Only onCreate and
     * onColorSelected write it, so it is what saveQuadrantSettings stores and uploads and what
     * openColorPicker starts from.
     */
    public final String[] quadrantColors = new String[4];

    /**
     * Gives the trimmed input, or defaultValue when input is null or holds only whitespace. For
     * example, "  Work " gives "Work" and "   " gives the default. saveQuadrantSettings uses it so
     * a cleared editor falls back to the quadrant's built-in title instead of storing an empty
     * string.
     */
    public static String trimOrDefault(String input, String defaultValue) {
        if (input == null) return defaultValue;
        String trimmed = input.trim();
        return trimmed.isEmpty() ? defaultValue : trimmed;
    }

    /**
     * Paints the view as a filled circle of colorHex with a 2-pixel semi-transparent white ring. A
     * new GradientDrawable is made on each call so swatches never share drawable state.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so colorHex
     * must be in #RRGGBB or #AARRGGBB form.
     */
    public static void applyColorBackground(View view, String colorHex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(colorHex));
        drawable.setStroke(2, Color.parseColor("#33FFFFFF"));
        view.setBackground(drawable);
    }

    /**
     * Inflates the layout and looks up each required view in turn, and the nesting means the
     * binding is built only when all of them exist. After that it wires listeners, loads and shows
     * the stored settings, restores the switches and starts the server fetch. A missing view ends
     * in an exception rather than a half-built screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root is handed to setContentView
        // below and is also cast to LinearLayout as the binding's root.
        View inflate =getLayoutInflater().inflate(R.layout.act_plan_priority_settings, null,false);
        // i always holds the id of the view most recently looked up. When a lookup returns null,
        // control falls out of the nested ifs with i still naming the missing view, which the
        // exception message at the end reads.
        int i = R.id.cv_display_options_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(i, inflate);
        if (linearLayout != null) {
            i = R.id.cv_mode_container;
            linearLayout = (LinearLayout) ViewFinder.findView(i, inflate);
            if (linearLayout != null) {
                i = R.id.et_q1_title_inline;
                EditText editText = (EditText) ViewFinder.findView(i, inflate);
                if (editText != null) {
                    i = R.id.et_q2_title_inline;
                    EditText editText2 = (EditText) ViewFinder.findView(i, inflate);
                    if (editText2 != null) {
                        i = R.id.et_q3_title_inline;
                        EditText editText3 = (EditText) ViewFinder.findView(i, inflate);
                        if (editText3 != null) {
                            i = R.id.et_q4_title_inline;
                            EditText editText4 = (EditText) ViewFinder.findView(i, inflate);
                            if (editText4 != null) {
                                i = R.id.iv_close_privacy_tips;
                                ImageView imageView = (ImageView) ViewFinder.findView(i, inflate);
                                if (imageView != null) {
                                    i = R.id.ll_custom_editor_container;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(i,inflate);
                                    if (linearLayout2 != null) {
                                        i = R.id.ll_go_to_vip;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(i,inflate);
                                        if (linearLayout3 != null) {
                                            i = R.id.ll_mode_custom;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(i,inflate);
                                            if (linearLayout4 != null) {
                                                i = R.id.ll_mode_important_urgent;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                if (linearLayout5 != null) {
                                                    i = R.id.ll_mode_priority_level;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                    if (linearLayout6 != null) {
                                                        i = R.id.ll_priority_tips;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                        if (linearLayout7 != null) {
                                                            i = R.id.ll_roman_prefix;
                                                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                            if (linearLayout8 != null) {
                                                                i = R.id.ll_show_done;
                                                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                                if (linearLayout9 != null) {
                                                                    i = R.id.ll_show_header;
                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findView(i,inflate);
                                                                    if (linearLayout10 != null) {
                                                                        i = R.id.scb_custom;
                                                                        SmoothCheckBox smoothCheckBox = (SmoothCheckBox) ViewFinder.findView(i, inflate);
                                                                        if (smoothCheckBox != null) {
                                                                            i = R.id.scb_important_urgent;
                                                                            SmoothCheckBox smoothCheckBox2 = (SmoothCheckBox) ViewFinder.findView(i, inflate);
                                                                            if (smoothCheckBox2 != null) {
                                                                                i = R.id.scb_priority_level;
                                                                                SmoothCheckBox smoothCheckBox3 = (SmoothCheckBox) ViewFinder.findView(i, inflate);
                                                                                if (smoothCheckBox3 != null) {
                                                                                    i = R.id.sw_roman_prefix;
                                                                                    SwitchButton switchButton = (SwitchButton) ViewFinder.findView(i, inflate);
                                                                                    if (switchButton != null) {
                                                                                        i = R.id.sw_show_done;
                                                                                        SwitchButton switchButton2 = (SwitchButton) ViewFinder.findView(i, inflate);
                                                                                        if (switchButton2 != null) {
                                                                                            i = R.id.sw_show_header;
                                                                                            SwitchButton switchButton3 = (SwitchButton) ViewFinder.findView(i, inflate);
                                                                                            if (switchButton3 != null) {
                                                                                                i = R.id.tv_custom_confirm;
                                                                                                TextView textView = (TextView) ViewFinder.findView(i, inflate);
                                                                                                if (textView != null) {
                                                                                                    i = R.id.tv_mode_custom;
                                                                                                    TextView textView2 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                    if (textView2 != null) {
                                                                                                        i = R.id.tv_mode_custom_desc;
                                                                                                        TextView textView3 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                        if (textView3 != null) {
                                                                                                            i = R.id.tv_mode_custom_non_vip_tip;
                                                                                                            TextView textView4 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                            if (textView4 != null) {
                                                                                                                i = R.id.tv_mode_important_urgent;
                                                                                                                TextView textView5 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = R.id.tv_mode_important_urgent_desc;
                                                                                                                    TextView textView6 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = R.id.tv_mode_priority_level;
                                                                                                                        TextView textView7 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                                        if (textView7 != null) {
                                                                                                                            i = R.id.tv_mode_priority_level_desc;
                                                                                                                            TextView textView8 = (TextView) ViewFinder.findView(i, inflate);
                                                                                                                            if (textView8 != null) {
                                                                                                                                i = R.id.view_custom_focus_helper;
                                                                                                                                View view = ViewFinder.findView(i, inflate);
                                                                                                                                if (view != null) {
                                                                                                                                    i = R.id.view_q1_color;
                                                                                                                                    View view2 = ViewFinder.findView(i, inflate);
                                                                                                                                    if (view2 != null) {
                                                                                                                                        i = R.id.view_q2_color;
                                                                                                                                        View view3 = ViewFinder.findView(i, inflate);
                                                                                                                                        if (view3 != null) {
                                                                                                                                            i = R.id.view_q3_color;
                                                                                                                                            View view4 = ViewFinder.findView(i, inflate);
                                                                                                                                            if (view4 != null) {
                                                                                                                                                i = R.id.view_q4_color;
                                                                                                                                                View view5 = ViewFinder.findView(i, inflate);
                                                                                                                                                if (view5 != null) {
                                                                                                                                                    // Reached only when every lookup has succeeded. The
                                                                                                                                                    // root and the found views are passed in the order
                                                                                                                                                    // the binding's constructor takes them, so
                                                                                                                                                    // reordering the lookups does not change this call.
                                                                                                                                                    binding = new ActPlanPrioritySettingsBinding((LinearLayout) inflate, editText, editText2, editText3, editText4, imageView, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, smoothCheckBox, smoothCheckBox2, smoothCheckBox3, switchButton, switchButton2, switchButton3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, view, view2, view3, view4, view5);
                                                                                                                                                    setContentView(inflate);
                                                                                                                                                    initTitleBar("四象限显示设置");

                                                                                                                                                    // All these rows, swatches and buttons share this
                                                                                                                                                    // activity as their listener, and onClick tells them
                                                                                                                                                    // apart by view id.
                                                                                                                                                    binding.llModePriorityLevel.setOnClickListener(this);
                                                                                                                                                    binding.llModeImportantUrgent.setOnClickListener(this);
                                                                                                                                                    binding.llModeCustom.setOnClickListener(this);
                                                                                                                                                    binding.viewQ1Color.setOnClickListener(this);
                                                                                                                                                    binding.viewQ2Color.setOnClickListener(this);
                                                                                                                                                    binding.viewQ3Color.setOnClickListener(this);
                                                                                                                                                    binding.viewQ4Color.setOnClickListener(this);
                                                                                                                                                    binding.tvCustomConfirm.setOnClickListener(this);
                                                                                                                                                    binding.llGoToVip.setOnClickListener(this);

                                                                                                                                                    binding.llRomanPrefix.setOnClickListener(this);
                                                                                                                                                    binding.llShowDone.setOnClickListener(this);
                                                                                                                                                    binding.llShowHeader.setOnClickListener(this);
                                                                                                                                                    binding.ivClosePrivacyTips.setOnClickListener(this);

                                                                                                                                                    // Titles and colors must be read before the editors
                                                                                                                                                    // and swatches are filled, because both are filled
                                                                                                                                                    // from these arrays. The second argument is each
                                                                                                                                                    // quadrant's default when nothing is stored.
                                                                                                                                                    quadrantTitles[0] = StudyRoomHelper.getTitleSetting("Plan_q1_title", "重要且紧急");
                                                                                                                                                    quadrantTitles[1] = StudyRoomHelper.getTitleSetting("Plan_q2_title", "重要不紧急");
                                                                                                                                                    quadrantTitles[2] = StudyRoomHelper.getTitleSetting("Plan_q3_title", "不重要但紧急");
                                                                                                                                                    quadrantTitles[3] = StudyRoomHelper.getTitleSetting("Plan_q4_title", "不重要不紧急");

                                                                                                                                                    quadrantColors[0] = StudyRoomHelper.getHexColorSetting("Plan_q1_color", "#D66767");
                                                                                                                                                    quadrantColors[1] = StudyRoomHelper.getHexColorSetting("Plan_q2_color", "#DEA13A");
                                                                                                                                                    quadrantColors[2] = StudyRoomHelper.getHexColorSetting("Plan_q3_color", "#617FDE");
                                                                                                                                                    quadrantColors[3] = StudyRoomHelper.getHexColorSetting("Plan_q4_color", "#7DB191");


                                                                                                                                                    // The editors now show the loaded titles. From here
                                                                                                                                                    // on, user edits live only in the editors until
                                                                                                                                                    // saveQuadrantSettings copies them back into
                                                                                                                                                    // quadrantTitles.
                                                                                                                                                    binding.etQ1TitleInline.setText(quadrantTitles[0]);
                                                                                                                                                    binding.etQ2TitleInline.setText(quadrantTitles[1]);
                                                                                                                                                    binding.etQ3TitleInline.setText(quadrantTitles[2]);
                                                                                                                                                    binding.etQ4TitleInline.setText(quadrantTitles[3]);

                                                                                                                                                    // Color.parseColor inside applyColorBackground
                                                                                                                                                    // throws on an unreadable string, so this step needs
                                                                                                                                                    // each loaded color to parse.
                                                                                                                                                    applyColorBackground(binding.viewQ1Color, quadrantColors[0]);
                                                                                                                                                    applyColorBackground(binding.viewQ2Color, quadrantColors[1]);
                                                                                                                                                    applyColorBackground(binding.viewQ3Color, quadrantColors[2]);
                                                                                                                                                    applyColorBackground(binding.viewQ4Color, quadrantColors[3]);

                                                                                                                                                    // One shared listener ignores which editor changed
                                                                                                                                                    // and in which direction. It re-checks all four
                                                                                                                                                    // editors, so the confirm button is shown while any
                                                                                                                                                    // editor has focus and hidden once none does.
                                                                                                                                                    android.view.View.OnFocusChangeListener df = (v, hasFocus) -> updateEditorVisibility();
                                                                                                                                                    binding.etQ1TitleInline.setOnFocusChangeListener(df);
                                                                                                                                                    binding.etQ2TitleInline.setOnFocusChangeListener(df);
                                                                                                                                                    binding.etQ3TitleInline.setOnFocusChangeListener(df);
                                                                                                                                                    binding.etQ4TitleInline.setOnFocusChangeListener(df);

                                                                                                                                                    // Shows or hides the VIP entry, and also draws the
                                                                                                                                                    // mode rows for the first time.
                                                                                                                                                    refreshVipState();
                                                                                                                                                    // Defaults to true, so the tips panel stays visible
                                                                                                                                                    // until its close button stores false.
                                                                                                                                                    boolean showPrivacyTips = StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_TIPS_IS_SHOW", true);
                                                                                                                                                    binding.llPriorityTips.setVisibility(showPrivacyTips ? View.VISIBLE : View.GONE);

                                                                                                                                                    // Each switch gets its stored state before its
                                                                                                                                                    // listener is attached. That way, restoring the
                                                                                                                                                    // state here does not run the listener as if the
                                                                                                                                                    // user had toggled it.
                                                                                                                                                    boolean showRomanPrefix = StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false);
                                                                                                                                                    binding.swRomanPrefix.setChecked(showRomanPrefix);
                                                                                                                                                    binding.swRomanPrefix.setOnCheckedChangeListener(new MultiActionHandler(3, this));

                                                                                                                                                    boolean showDone = StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_SHOW_DONE", true);
                                                                                                                                                    binding.swShowDone.setChecked(showDone);
                                                                                                                                                    binding.swShowDone.setOnCheckedChangeListener(new ActivityCallbackDispatcher(10, this));

                                                                                                                                                    boolean showHeader = StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_SHOW_HEADER", false);
                                                                                                                                                    binding.swShowHeader.setChecked(showHeader);
                                                                                                                                                    binding.swShowHeader.setOnCheckedChangeListener(new CallbackAdapter(10, this));

                                                                                                                                                    // Redraws the mode rows after the switches are set.
                                                                                                                                                    // The stored mode has not changed since
                                                                                                                                                    // refreshVipState drew them, so the rows come out
                                                                                                                                                    // the same.
                                                                                                                                                    updateModeUi();

                                                                                                                                                    // Only a logged-in user's settings are requested.
                                                                                                                                                    // The request carries just the user id and is signed
                                                                                                                                                    // by CommonUtils.getSign over that object.
                                                                                                                                                    // Retrofit's enqueue runs it asynchronously, so
                                                                                                                                                    // onCreate returns before the reply reaches
                                                                                                                                                    // PlanPriorityCallback, which is given code 1 and
                                                                                                                                                    // this activity.
                                                                                                                                                    synchronized (this) {
                                                                                                                                                        if (StudyRoomHelper.isLoggedIn()) {
                                                                                                                                                            PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                                                                                                                                                            PlanPriority object=new PlanPriority();
                                                                                                                                                            object.setUserID(StudyRoomHelper.getUserId());
                                                                                                                                                            RequestMsg requestMsg=new RequestMsg();
                                                                                                                                                            requestMsg.setData(object);
                                                                                                                                                            String token= CommonUtils.getSign(object);
                                                                                                                                                            service.getPlanPriority(token,requestMsg).enqueue(new PlanPriorityCallback(this, 1));
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // Normal exit. Falling past this point means one of
                                                                                                                                                    // the lookups returned null.
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the failure message from the resource name of the id left in i, in the
        // package:id/entry form Android returns, and throws. The screen therefore never runs with
        // a partial binding.
        String missingId = "Missing required view with ID: ";
        missingId = missingId.concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    /**
     * Re-reads login and VIP status each time the screen returns to the foreground. A change made
     * elsewhere, for example after opening VipChargeActivity from the VIP row, then updates the
     * banner and the non-VIP tip.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshVipState();
    }

    /**
     * Saves without a toast whenever the screen leaves the foreground. Titles typed but never
     * confirmed are still stored locally and, when they changed, uploaded.
     */
    @Override
    public final void onPause() {
        super.onPause();
        saveQuadrantSettings(false);
    }

    /**
     * Hides the go-to-VIP row only for a logged-in VIP user, then redraws the mode rows, since the
     * non-VIP tip there depends on the same status.
     */
    public final void refreshVipState() {
        boolean isVip = StudyRoomHelper.isLoggedIn() && StudyRoomHelper.isVip();
        binding.llGoToVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        updateModeUi();
    }

    /**
     * Derives all mode UI from the stored mode: 0 selects the priority-level row, 1 the
     * important-and-urgent row and 2 the custom row. Any other stored value leaves all three rows
     * unselected and unchecked, and hides the custom editor.
     */
    public final void updateModeUi() {
        int mode = StudyRoomHelper.getPlanPriorityTitleMode();
        boolean isPrio =mode == 0;
        boolean isImp =mode == 1;
        boolean isCus =mode == 2;
        boolean isVip = StudyRoomHelper.isLoggedIn() && StudyRoomHelper.isVip();

        binding.llModePriorityLevel.setSelected(isPrio);
        binding.llModeImportantUrgent.setSelected(isImp);
        binding.llModeCustom.setSelected(isCus);

        binding.tvModePriorityLevel.setSelected(isPrio);
        binding.tvModePriorityLevelDesc.setSelected(isPrio);

        binding.tvModeImportantUrgent.setSelected(isImp);
        binding.tvModeImportantUrgentDesc.setSelected(isImp);

        binding.tvModeCustom.setSelected(isCus);
        binding.tvModeCustomDesc.setSelected(isCus);

        // Sync SmoothCheckBox state
        binding.scbPriorityLevel.setChecked(isPrio, true);
        binding.scbImportantUrgent.setChecked(isImp, true);
        binding.scbCustom.setChecked(isCus, true);

        // The title editors appear only in custom mode. The non-VIP tip shows only when custom
        // mode is chosen by a user who is not a logged-in VIP. For example, mode 2 with no login
        // shows it, while mode 0 never does.
        binding.llCustomEditorContainer.setVisibility(isCus ? View.VISIBLE : View.GONE);
        binding.tvModeCustomNonVipTip.setVisibility((isVip || !isCus) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reselecting the stored mode only redraws, without storing anything or posting events. For a
     * new value, only 0 to 2 are stored, but the UI is redrawn and refresh events are posted in
     * every case.
     */
    public final void setTitleMode(int newMode) {
        if (StudyRoomHelper.getPlanPriorityTitleMode() == newMode) {
            updateModeUi();
            return;
        }
        if (newMode == 0 || newMode == 1 || newMode == 2) {
            StudyRoomHelper.putSettingValue("PLAN_PRIORITY_TITLE_MODE", newMode);
        }
        updateModeUi();
        // Other screens and home-screen widgets are told to redraw so they pick up the new title
        // mode.
        postRefreshEvents();
    }

    /**
     * Called from every editor's focus change and again after confirm moves focus away. The
     * confirm button is visible exactly when one of the four editors holds focus.
     */
    public final void updateEditorVisibility() {
        boolean show=
                binding.etQ1TitleInline.hasFocus() || binding.etQ2TitleInline.hasFocus()
                        || binding.etQ3TitleInline.hasFocus() || binding.etQ4TitleInline.hasFocus();
        binding.tvCustomConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the four editors into quadrantTitles and compares titles and in-memory colors against
     * the stored values. It then writes all eight values back, and uploads them only when one
     * differs and the user is logged in. showToast is true only for the confirm button; onPause,
     * choosing custom mode and color picks all save silently.
     */
    public final void saveQuadrantSettings(boolean showToast) {
        // A blank editor falls back to its quadrant's default title. For example, an emptied first
        // editor stores the first default, not "".
        quadrantTitles[0] = trimOrDefault(binding.etQ1TitleInline.getText().toString(), "重要且紧急");
        quadrantTitles[1] = trimOrDefault(binding.etQ2TitleInline.getText().toString(), "重要不紧急");
        quadrantTitles[2] = trimOrDefault(binding.etQ3TitleInline.getText().toString(), "不重要但紧急");
        quadrantTitles[3] = trimOrDefault(binding.etQ4TitleInline.getText().toString(), "不重要不紧急");


        // The stored values must be read before the writes below, because the comparison needs the
        // state from before this save.
        String oldQ1Title = StudyRoomHelper.getStringSetting("Plan_q1_title", "重要且紧急");
        String oldQ2Title = StudyRoomHelper.getStringSetting("Plan_q2_title", "重要不紧急");
        String oldQ3Title = StudyRoomHelper.getStringSetting("Plan_q3_title", "不重要但紧急");
        String oldQ4Title = StudyRoomHelper.getStringSetting("Plan_q4_title", "不重要不紧急");

        String oldQ1Color = StudyRoomHelper.getStringSetting("Plan_q1_color", "#D66767");
        String oldQ2Color = StudyRoomHelper.getStringSetting("Plan_q2_color", "#DEA13A");
        String oldQ3Color = StudyRoomHelper.getStringSetting("Plan_q3_color", "#617FDE");
        String oldQ4Color = StudyRoomHelper.getStringSetting("Plan_q4_color", "#7DB191");
        // Any single differing title or color marks a change. For example, a stored "#D66767" and
        // the same color picked and formatted by onColorSelected as "#FFD66767" compare unequal as
        // strings, so that pick counts as a change even though it paints the same.
        boolean changed= !oldQ1Title.equals(quadrantTitles[0])
                || !oldQ2Title.equals(quadrantTitles[1])
                || !oldQ3Title.equals(quadrantTitles[2])
                || !oldQ4Title.equals(quadrantTitles[3])
                || !oldQ1Color.equals(quadrantColors[0])
                || !oldQ2Color.equals(quadrantColors[1])
                || !oldQ3Color.equals(quadrantColors[2])
                || !oldQ4Color.equals(quadrantColors[3]);


        // Written unconditionally, so the local settings match the arrays after every save, even
        // when nothing is uploaded.
        StudyRoomHelper.putSettingValue("Plan_q1_title", quadrantTitles[0]);
        StudyRoomHelper.putSettingValue("Plan_q2_title", quadrantTitles[1]);
        StudyRoomHelper.putSettingValue("Plan_q3_title", quadrantTitles[2]);
        StudyRoomHelper.putSettingValue("Plan_q4_title", quadrantTitles[3]);

        StudyRoomHelper.putSettingValue("Plan_q1_color", quadrantColors[0]);
        StudyRoomHelper.putSettingValue("Plan_q2_color", quadrantColors[1]);
        StudyRoomHelper.putSettingValue("Plan_q3_color", quadrantColors[2]);
        StudyRoomHelper.putSettingValue("Plan_q4_color", quadrantColors[3]);
        // The upload sends the user id plus all four titles and colors in one signed request.
        // Without a login nothing is sent, and only the local copy changes.
        if(changed){
            synchronized (this) {
                if (StudyRoomHelper.isLoggedIn()) {
                    PlanApi service = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                    PlanPriority object=new PlanPriority();
                    object.setUserID(StudyRoomHelper.getUserId());
                    object.setQ1Title(quadrantTitles[0]);
                    object.setQ1Color(quadrantColors[0]);
                    object.setQ2Title(quadrantTitles[1]);
                    object.setQ2Color(quadrantColors[1]);
                    object.setQ3Title(quadrantTitles[2]);
                    object.setQ3Color(quadrantColors[2]);
                    object.setQ4Title(quadrantTitles[3]);
                    object.setQ4Color(quadrantColors[3]);
                    RequestMsg requestMsg=new RequestMsg();
                    requestMsg.setData(object);
                    String token= CommonUtils.getSign(object);
                    // Enqueued asynchronously, and PlanPriorityCallback is given code 0 here
                    // against 1 for the fetch in onCreate. The method carries on without waiting
                    // for the reply.
                    service.updatePlanPriority(token,requestMsg).enqueue(new PlanPriorityCallback(this, 0));
                }
            }
        }
        // Refresh events are posted only when the stored mode is custom (2), and then on every
        // save, changed or not. In modes 0 and 1 a save notifies no other screen.
        int priorityTitleMode = StudyRoomHelper.getPlanPriorityTitleMode();
        if (priorityTitleMode == 2) {
            postRefreshEvents();
        }
        // The toast follows the local write and the request being queued, so it confirms the local
        // save, not the server's reply.
        if (showToast) {
            StudyRoomHelper.showShortToast(this, "已保存自定义样式");
        }
    }

    /**
     * Posts two refresh events on the default EventBus and refreshes all widgets. Subscribers get
     * them through EventBus, so this activity holds no reference to the screens that redraw.
     */
    public final void postRefreshEvents() {
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * The picker opens on the quadrant's current color and reports back through onColorSelected with
     * the same request code.
     */
    public final void openColorPicker(int requestCode, String currentColor) {
        // Color.parseColor throws for an unreadable currentColor, so the quadrant's stored string
        // must parse before the picker can open.
        ColorPickerDialog.Builder request = ColorPickerDialog.newBuilder();
        request.setDialogId(requestCode);
        request.setColor(Color.parseColor(currentColor));
        request.show(this);
    }

    /**
     * Closing the picker without a choice changes nothing, because colors are updated only in
     * onColorSelected.
     */
    @Override
    public final void onDialogDismissed(int requestCode) {
    }

    /**
     * Turns the picked color into a string and stores it in the quadrant chosen by the request
     * code. It then repaints that swatch and saves at once, so a color choice is kept without
     * pressing confirm.
     */
    @Override
    public final void onColorSelected(int requestCode, int color) {
        // Formats the color as #AARRGGBB with two uppercase hex digits per channel, since each
        // channel is 0 to 255. Locale.US keeps the digits ASCII whatever the device locale.
        // Example: opaque red, 0xFFFF0000, gives "#FFFF0000".
        String colorHex = String.format(Locale.US, "#%02X%02X%02X%02X",
                Color.alpha(color), Color.red(color),
                Color.green(color), Color.blue(color));

        if (!colorHex.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")) {
            return;
        }
        // 201 to 204 are the codes onClick passes to openColorPicker for quadrants one to four.
        // Any other code updates no quadrant but still reaches the save below.
        if (requestCode == 201) {
            quadrantColors[0] = colorHex;
            applyColorBackground(binding.viewQ1Color, colorHex);
        } else if (requestCode == 202) {
            quadrantColors[1] = colorHex;
            applyColorBackground(binding.viewQ2Color, colorHex);
        } else if (requestCode == 203) {
            quadrantColors[2] = colorHex;
            applyColorBackground(binding.viewQ3Color, colorHex);
        } else if (requestCode == 204) {
            quadrantColors[3] = colorHex;
            applyColorBackground(binding.viewQ4Color, colorHex);
        }
        // This save also stores whatever the editors currently hold, since saveQuadrantSettings
        // always reads them.
        saveQuadrantSettings(false);
    }

    /**
     * Dispatches by view id, and each branch returns, so only one action runs per tap.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_mode_priority_level) {
            setTitleMode(0);
            return;
        }
        if (id == R.id.ll_mode_important_urgent) {
            setTitleMode(1);
            return;
        }
        // Choosing custom mode also saves, so the current editor titles and colors are stored, and
        // the save posts refresh events because the mode is now 2.
        if (id == R.id.ll_mode_custom) {
            setTitleMode(2);
            saveQuadrantSettings(false);
            return;
        }
        // Each swatch opens the picker on its own quadrant's current color with that quadrant's
        // request code.
        if (id == R.id.view_q1_color) {
            openColorPicker(201, quadrantColors[0]);
            return;
        }
        if (id == R.id.view_q2_color) {
            openColorPicker(202, quadrantColors[1]);
            return;
        }
        if (id == R.id.view_q3_color) {
            openColorPicker(203, quadrantColors[2]);
            return;
        }
        if (id == R.id.view_q4_color) {
            openColorPicker(204, quadrantColors[3]);
            return;
        }
        // Saves with a toast, then removes focus from every editor so the keyboard closes and the
        // confirm button hides.
        if (id == R.id.tv_custom_confirm) {
            saveQuadrantSettings(true);
            View currentFocusView = this.getCurrentFocus();
            if (currentFocusView != null) {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is
                // hidden using the focused view's window token before that focus is cleared.
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
                }
                currentFocusView.clearFocus();
            }
            binding.etQ1TitleInline.clearFocus();
            binding.etQ2TitleInline.clearFocus();
            binding.etQ3TitleInline.clearFocus();
            binding.etQ4TitleInline.clearFocus();
            // Focus is handed to a helper view so no editor takes it back. updateEditorVisibility
            // then finds no editor focused and hides the confirm button.
            binding.viewCustomFocusHelper.requestFocus();
            updateEditorVisibility();
            return;
        }
        // Opens VipChargeActivity. When the user comes back, onResume refreshes the VIP row and
        // the non-VIP tip.
        if (id == R.id.ll_go_to_vip) {
            StudyRoomHelper.startActivityFromContext(this, VipChargeActivity.class, null);
            return;
        }
        // Tapping the whole row flips the switch's checked state, the same state a tap on the
        // switch itself would flip.
        if (id == R.id.ll_roman_prefix) {
            binding.swRomanPrefix.setChecked(!binding.swRomanPrefix.isChecked());
            return;
        }
        if (id == R.id.ll_show_done) {
            binding.swShowDone.setChecked(!binding.swShowDone.isChecked());
            return;
        }
        if (id == R.id.ll_show_header) {
            binding.swShowHeader.setChecked(!binding.swShowHeader.isChecked());
            return;
        }
        // Stores false so onCreate keeps the tips panel hidden on later visits, and hides the
        // panel now.
        if (id == R.id.iv_close_privacy_tips) {
            StudyRoomHelper.putSetting("PLAN_PRIORITY_TIPS_IS_SHOW", false);
            binding.llPriorityTips.setVisibility(View.GONE);
        }
    }
}
