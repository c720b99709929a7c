/*
 * Editor-action listener for PostSearchActivity's search field. The IME search action or the
 * release of the Enter key clears the field's focus, hides the soft keyboard and calls runSearch,
 * then reports the event as consumed. Other actions return false so the framework handles them.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.studyroom.activity.PostSearchActivity;

public final class PostSearchEditorListener implements TextView.OnEditorActionListener {

    public final PostSearchActivity searchAct;

    public PostSearchEditorListener(PostSearchActivity act) {
        this.searchAct = act;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        PostSearchActivity act = this.searchAct;
        boolean isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH;
        boolean isEnterKey = false;
        // Only ACTION_UP counts, so one Enter press, which sends both a down and an up event,
        // starts a single search; event can be null when the action comes from the IME rather than
        // a key.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            isEnterKey = true;
        }

        if (isSearchAction || isEnterKey) {
            ((EditText) act.binding.a).clearFocus();
            View view = ((EditText) act.binding.a);
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            act.runSearch();
            return true;
        } else {
            return false;
        }

    }
}
