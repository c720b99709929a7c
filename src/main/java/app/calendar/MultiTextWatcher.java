/*
 * Reacts to edits in many unrelated inputs through one TextWatcher, with kind choosing the type
 * target is cast to and what a change does. Most of the work happens in afterTextChanged. It
 * normalizes a decimal field, refreshes a TextInputLayout, toggles search panels, runs searches,
 * saves drafts as JSON settings, updates length counters, range-checks a minute count, and posts
 * wallpaper refresh events on EventBus carrying the edited config. onTextChanged only drives a
 * SearchView clear button and, for kinds outside 0 to 21, a TextChangeCallback. beforeTextChanged
 * does nothing.
 */
package app.calendar;

import org.greenrobot.eventbus.EventBus;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.PostSearchActivity;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.SearchTagActivity;
import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.bean.PostSaveTemp;
import com.zz.studyroom.dialog.LockTimeEditDialog;
import com.zz.studyroom.dialog.SetUserAccountDialog;
import com.zz.studyroom.dialog.SetUserNickNameDialog;
import com.zz.studyroom.dialog.SetUserPasswordDialog;
import com.fenvevex.event.RefreshWallpaperEvent;
import com.fenvevex.event.RefreshLiveWallpaperEvent;
import com.zz.studyroom.fragment.PlanTagSelectFragment;
import com.zz.studyroom.utils.AppUtils;

import callback.TextChangeCallback;
import weekdialog.WeekWallpaperSettingDialog;
import wallpaperdialog.FourCircleSettingDialog;
import wallpaperdialog.NumberSettingDialog;
import wallpaperdialog.RingSettingDialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Text watcher shared by several inputs; {@link #kind} selects which input it serves.
 */
public final class MultiTextWatcher implements TextWatcher
{
    /**
     * Selects the branch. The host type for each value is fixed by the casts in afterTextChanged
     * and onTextChanged, and a mismatch surfaces as ClassCastException on the first edit.
     */
    public final int kind;
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onPostSearchTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onInputLayoutTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onWidgetVerticalTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onWidgetLineTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPostEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onLockTimeTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPlanSearchTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPlanTagTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onSearchTagTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onNickNameTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPasswordTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onAccountTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPlanDialogTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onPlanEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onWhiteListTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onFourCircleTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onRingTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onWeekWidgetTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onNumberTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onReplyEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void afterSearchViewTextChanged(Editable editable) {}

    private final void afterCallbackTextChanged(Editable editable) {}

    private final void beforeDecimalTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeSearchViewTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeInputLayoutTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePlanTagTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeWeekWidgetTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeWhiteListTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePlanEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePlanSearchTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePostEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePostSearchTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeReplyEditTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeSearchTagTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeWidgetLineTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeWidgetVerticalTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeLockTimeTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePlanDialogTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeAccountTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeNickNameTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforePasswordTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeFourCircleTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeNumberTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeRingTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void beforeCallbackTextChanged(int start, int before, int count, CharSequence sequence) {}

    private final void onDecimalTextChanged(int start, int before, int count, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int gone = View.GONE;
        switch (kind) {
            case 0:
                {
                    // The edited field itself is the target here, because the watcher must detach
                    // from it and reattach to it.
                    TextView view = (EditText) target;
                    try {
                        String text = editable.toString();
                        // Detached before editable.replace, since each replace would call
                        // afterTextChanged again on this same watcher. It is reattached once the
                        // text is settled.
                        view.removeTextChangedListener(this);
                        // Installs an 11-character LengthFilter on every edit, replacing whatever
                        // filters the field had.
                        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        // At most three decimal places
                        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 3) {
                            // With 12.34567, the dot is at index 2 and five digits follow, so the
                            // text is cut at index 2 + 4 and becomes 12.345.
                            text = text.substring(0, text.indexOf(".") + 4);
                            editable.replace(0, editable.length(), text.trim());
                        }
                        // A lone dot becomes 0. and the leading-zero check then leaves it, since
                        // its second character is the dot.
                        if (text.trim().equals(".")) {
                            text = "0".concat(text);
                            editable.replace(0, editable.length(), text.trim());
                        }
                        // No leading zeros before an integer part
                        if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
                            // The whole text collapses to 0, so 05 becomes 0, while 0.5 and a bare
                            // 0 are kept.
                            editable.replace(0, editable.length(), "0");
                        }
                        view.addTextChangedListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                break;
            case 2:
                {
                    TextInputLayout textInputLayout = (TextInputLayout) target;
                    // updateLabelState(!restoringSavedState), updateCounter(editable) and
                    // updatePlaceholderText(editable) are not public: a drawable-state refresh
                    // updates the label, re-enabling the counter recounts the text, and setting
                    // the placeholder again shows or hides it for the text.
                    textInputLayout.refreshDrawableState();
                    if (textInputLayout.isCounterEnabled()) {
                        textInputLayout.setCounterEnabled(false);
                        textInputLayout.setCounterEnabled(true);
                    }
                    if (textInputLayout.getPlaceholderText() != null) {
                        textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText());
                    }
                    break;
                }
            case 3:
                {
                    // Whitespace-only input counts as empty. A non-empty trimmed query shows
                    // checkOne, hides panelOne and searches, while an empty one restores panelOne
                    // without searching.
                    int length = editable.toString().trim().length();
                    PlanTagSelectFragment planTagSelectFragment = (PlanTagSelectFragment) target;
                    if (length > 0) {
                        ((FrameLayout) planTagSelectFragment.binding.checkOne).setVisibility(View.VISIBLE);
                        ((FrameLayout) planTagSelectFragment.binding.panelOne).setVisibility(View.GONE);
                        planTagSelectFragment.searchPlanTags();
                    } else {
                        ((FrameLayout) planTagSelectFragment.binding.checkOne).setVisibility(View.GONE);
                        ((FrameLayout) planTagSelectFragment.binding.panelOne).setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 4:
                {
                    WeekWallpaperSettingDialog holder = (WeekWallpaperSettingDialog) target;
                    // The dialog's weekBean is updated in place, then passed with the dialog id in
                    // a RefreshWallpaperEvent on the default EventBus, once per edit.
                    holder.weekBean.setEvent(editable.toString());
                    RefreshWallpaperEvent event = new RefreshWallpaperEvent();
                    event.setWeekBean(holder.weekBean);
                    event.setDialogID(holder.dialogId);
                    EventBus.getDefault().post(event);
                    return;
                }
            // Refilters the app list on every change, empty text included.
            case 5:
                {
                    ConcurrentHashMap whiteListCache = LockWhiteListManageAct.appIconCache;
                    ((LockWhiteListManageAct) target).filterApps();
                    return;
                }
            // Saves the plan on every change, so each keystroke triggers a save.
            case 6:
                {
                    int requestCode = PlanEditAct.DEFAULT_VALUE;
                    ((PlanEditAct) target).savePlan();
                    return;
                }
            case 7:
                // The search runs only when AppUtils.isNonBlankString accepts the text, so
                // clearing the field does not search.
                if (AppUtils.isNonBlankString(editable.toString())) {
                    int requestCode = PlanSearchActivity.FIRST_PAGE;
                    ((PlanSearchActivity) target).searchIfNotBlank();
                }
                return;
            case 8:
                {
                    String text = editable.toString();
                    // Stores the draft as Gson JSON of the post's local ID and the full text under
                    // one setting key, so each edit overwrites the previous draft. Replies use a
                    // separate key.
                    PostSaveTemp temp = new PostSaveTemp(((PostEditAct) target).post.getLocalID(), text);
                    AppUtils.putSettingValue("POST_TEMP_FOR_EDIT", new Gson().toJson(temp));
                    return;
                }
            case 9:
                {
                    // The clear icon in binding.c shows only when the text is non-empty. The
                    // search runs on every change, including when the text is cleared.
                    PostSearchActivity activity = (PostSearchActivity) target;
                    ((ImageView) activity.binding.c).setVisibility(editable.length() != 0 ? View.VISIBLE : gone);
                    activity.runSearch();
                    return;
                }
            case 10:
                {
                    String text = editable.toString();
                    PostSaveTemp temp = new PostSaveTemp(((ReplyEditAct) target).postReply.getLocalID(), text);
                    AppUtils.putSettingValue("REPLY_TEMP_FOR_EDIT", new Gson().toJson(temp));
                    return;
                }
            case 11:
                // Empty and whitespace-only text skip the search.
                if (editable.toString().trim().length() > 0) {
                    int requestCode = SearchTagActivity.DEFAULT_FLAG;
                    ((SearchTagActivity) target).performSearch();
                }
                return;
            case 12:
                {
                    WidgetLineSettingActivity activity = (WidgetLineSettingActivity) target;
                    // Nothing is previewed or saved until previewText exists. The preview is the
                    // typed text followed by the date view's current text, while the setting
                    // stores only the typed text under eventKey.
                    if (activity.previewText != null) {
                        String dateText = activity.showDateView.getText().toString();
                        activity.previewText.setText(editable.toString() + dateText);
                        AppUtils.putSettingValue(activity.eventKey, editable.toString());
                    }
                    return;
                }
            case 13:
                {
                    WidgetVerticalSettingActivity activity = (WidgetVerticalSettingActivity) target;
                    // Both the event view and the selected date must exist, or the edit is neither
                    // shown nor saved.
                    if (activity.widgetEventText != null && activity.selectedDate != null) {
                        String dateText = activity.showDateText.getText().toString();
                        activity.widgetEventText.setText(editable.toString());
                        // The days text is the date view's text with every occurrence of one fixed
                        // character removed.
                        activity.widgetDaysText.setText(dateText.replaceAll("\u5929", ""));
                        // The date is joined with slashes and no padding, so year 2024, month 3,
                        // day 5 reads 2024/3/5.
                        activity.widgetDateText.setText(activity.selectedDate.getYear() + "/" + activity.selectedDate.getMonth() + "/" + activity.selectedDate.getDay());
                        AppUtils.putSettingValue(activity.eventKey, editable.toString());
                    }
                    return;
                }
            case 14:
                // Empty or whitespace-only input is ignored. Text that is not an int, including
                // digits beyond the int range, returns at the catch with no message.
                if (editable.toString().trim().length() > 0) {
                    int minutes;
                    try {
                        minutes = Integer.parseInt(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    LockTimeEditDialog lockTimeEditDialog = (LockTimeEditDialog) target;
                    // The two checks are independent and only warn; the value itself is left as
                    // typed, and 0 through 360 passes silently. For example, -5 triggers the first
                    // toast and 400 the second.
                    if (minutes < 0) {
                        AppUtils.showToast(lockTimeEditDialog.context, "\u8f93\u5165\u6570\u5b57\u4e0d\u80fd\u5c0f\u4e8e0");
                    }
                    if (minutes > 360) {
                        AppUtils.showToast(lockTimeEditDialog.context, "\u8f93\u5165\u6570\u5b57\u4e0d\u80fd\u5927\u4e8e360");
                    }
                }
                return;
            case 15:
                return;
            case 16:
                {
                    // Counts trimmed characters, so leading and trailing spaces are not counted.
                    int length = editable.toString().trim().length();
                    ((SetUserAccountDialog) target).binding.messageText.setText("\u5df2\u8f93\u5165 " + length + "\u4f4d");
                    return;
                }
            case 17:
                {
                    // Shows the trimmed length against a fixed 15, so " ab " shows 2/15.
                    int length = editable.toString().trim().length();
                    ((SetUserNickNameDialog) target).binding.tvInputCount.setText("\u5df2\u8f93\u5165 " + length + "/15");
                    return;
                }
            case 18:
                {
                    // Same trimmed count as the account dialog, written to this dialog's own
                    // message text.
                    int length = editable.toString().trim().length();
                    ((SetUserPasswordDialog) target).binding.messageText.setText("\u5df2\u8f93\u5165 " + length + "\u4f4d");
                    return;
                }
            case 19:
                {
                    FourCircleSettingDialog holder = (FourCircleSettingDialog) target;
                    // Each live-wallpaper dialog writes the name into its config and posts a
                    // RefreshLiveWallpaperEvent carrying that config through the matching setter.
                    // Kinds 19, 20 and 21 differ only in dialog type and setter.
                    holder.config.setEventName(editable.toString());
                    RefreshLiveWallpaperEvent event = new RefreshLiveWallpaperEvent();
                    event.setFourCircleBean(holder.config);
                    EventBus.getDefault().post(event);
                    return;
                }
            case 20:
                {
                    NumberSettingDialog holder = (NumberSettingDialog) target;
                    holder.config.setEventName(editable.toString());
                    RefreshLiveWallpaperEvent event = new RefreshLiveWallpaperEvent();
                    event.setNumberBean(holder.config);
                    EventBus.getDefault().post(event);
                    return;
                }
            case 21:
                {
                    RingSettingDialog holder = (RingSettingDialog) target;
                    holder.config.setEventName(editable.toString());
                    RefreshLiveWallpaperEvent event = new RefreshLiveWallpaperEvent();
                    event.setRingBean(holder.config);
                    EventBus.getDefault().post(event);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * No kind reacts before a change; all work happens on or after it.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;
            // Shows the Material SearchView's clear button only while there is text, looked up by
            // the library's own view id.
            case 1:
                ((SearchView) target).findViewById(com.google.android.material.R.id.open_search_view_clear_button).setVisibility(sequence.length() > 0 ? View.VISIBLE : View.GONE);
                break;
            // Any kind outside 0 to 21 notifies the TextChangeCallback and then falls through to
            // the return below. Kinds 0 and 2 to 21 do nothing here.
            default:
                ((TextChangeCallback) target).onChanged();
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return;
        }
    }
}
