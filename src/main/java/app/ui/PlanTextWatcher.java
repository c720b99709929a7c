/*
 * Keeps a draft of one PlanAddDialog text field whenever its text changes. Index 0 tracks the
 * title, and every other index tracks the content. Each draft is held both on the dialog and as a
 * stored setting under its own key. Only afterTextChanged does any work. The before and on hooks
 * and the private helpers have empty bodies.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zz.studyroom.utils.StudyRoomHelper;

public final class PlanTextWatcher implements TextWatcher {
    public final int fieldIndex;
    public final PlanAddDialog host;

    public PlanTextWatcher(PlanAddDialog planAddDialog, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.host = planAddDialog;
    }

    private final void beforeTitleChanged(int start, int count, int after, CharSequence text) {

    }

    private final void beforeContentChanged(int start, int count, int after, CharSequence text) {

    }

    private final void onTitleChanged(int start, int before, int count, CharSequence text) {

    }

    private final void onContentChanged(int start, int before, int count, CharSequence text) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.fieldIndex) {
            case 0:
                String title = editable.toString();
                PlanAddDialog planAddDialog = this.host;
                // Comparing with the held draft skips the settings write when the text is
                // unchanged, e.g. when identical text is set again.
                if (!title.equals(planAddDialog.titleDraft)) {
                    planAddDialog.titleDraft = title;
                    StudyRoomHelper.putSettingValue("PLAN_ADD_TITLE_TEMP", title);
                    return;
                }
                return;
            // Any index other than 0, not only 1, is treated as the content field.
            default:
                String content = editable.toString();
                PlanAddDialog planAddDialog2 = this.host;
                if (!content.equals(planAddDialog2.contentDraft)) {
                    planAddDialog2.contentDraft = content;
                    StudyRoomHelper.putSettingValue("PLAN_ADD_CONTENT_TEMP", content);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int index = this.fieldIndex;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int index = this.fieldIndex;
    }
}
