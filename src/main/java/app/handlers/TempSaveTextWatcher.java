/*
 * Saves the edited text to a setting after each change, with the key chosen by mode. Modes 1 and 4
 * use POST_TEMP_FOR_ADD, 6 uses PLAN_ADD_CONTENT_TEMP, and any value outside 0 to 6 uses
 * PLAN_ADD_TITLE_TEMP. Modes 0, 2, 3 and 5 save nothing, and the other two watcher callbacks do
 * nothing.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.zz.studyroom.utils.StudyRoomHelper;

public final class TempSaveTextWatcher implements TextWatcher {

    public TempSaveTextWatcher(int mode) {
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;
            case 1:
                // post add temp save
                StudyRoomHelper.putSettingValue("POST_TEMP_FOR_ADD", s.toString());
                break;
            case 4:
                // post add temp save
                StudyRoomHelper.putSettingValue("POST_TEMP_FOR_ADD", s.toString());
                break;
            case 2:
            case 3:
            case 5:
                break;
            case 6:
                // plan add content temp save
                StudyRoomHelper.putSettingValue("PLAN_ADD_CONTENT_TEMP", s.toString());
                break;
            // Reached by any unlisted mode, for example 7 or -1.
            default:
                // plan add title temp save
                StudyRoomHelper.putSettingValue("PLAN_ADD_TITLE_TEMP", s.toString());
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = mode;
    }
}
