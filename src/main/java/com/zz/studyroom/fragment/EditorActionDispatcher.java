/*
 * Routes a keyboard editor action from a text field to one of several search screens or to a
 * dialog, chosen by the kind fixed at construction. For kinds 0 to 5 it reacts only to the search
 * action. It casts target to the screen type that kind expects, clears focus from the input, hides
 * the soft keyboard, starts that screen's search and returns true. Any other kind treats target as
 * a MultiModeDialog and reacts only to the done action. The target must match the kind, or the
 * cast throws ClassCastException when the action fires.
 */
package com.zz.studyroom.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.MultiModeDialog;
import uibindings.DialogBinding;

import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.activity.RoomSearchActivity;
import com.zz.studyroom.activity.SearchActivity;
import com.zz.studyroom.activity.SearchTagActivity;

/** Editor action listener shared by several search screens; {@link #kind} selects the target. */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
  /**
   * Fixed at construction; 0 to 5 each pick one search screen, and every other value falls to the
   * dialog branch.
   */
  public final int kind;
  /**
   * Cast to the type that kind expects only when an action arrives, so a mismatched pair is not
   * caught at construction.
   */
  public final Object target;

  public EditorActionDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView v, int i, KeyEvent event) {
    switch (kind) {
      case 0:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          PlanTagSelectFragment f = (PlanTagSelectFragment) target;
          ((EditText) f.binding.listView).clearFocus();
          // This branch hides the keyboard through the system InputMethodManager itself, while
          // kinds 1 to 5 call their screen's own hideKeyboard.
          View input = (EditText) f.binding.listView;
          // A failure to hide the keyboard is only printed, so the tag search below still runs.
          try {
            ((InputMethodManager) input.getContext().getSystemService("input_method"))
                .hideSoftInputFromWindow(input.getWindowToken(), 0);
          } catch (Exception e) {
            e.printStackTrace();
          }
          f.searchPlanTags();
          // Returning true consumes the action, so the editor does no default handling for it.
          return true;
        }
        // Any action other than search returns false and is left to the editor's default handling.
        return false;
      case 1:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          LockWhiteListManageAct a = (LockWhiteListManageAct) target;
          ((EditText) a.viewHolder.editKeyWord).clearFocus();
          a.hideKeyboard((EditText) a.viewHolder.editKeyWord);
          a.filterApps();
          return true;
        }
        return false;
      case 2:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          PlanSearchActivity a = (PlanSearchActivity) target;
          ((EditText) a.binding.a).clearFocus();
          a.hideKeyboard((EditText) a.binding.a);
          a.searchIfNotBlank();
          return true;
        }
        return false;
      case 3:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          RoomSearchActivity a = (RoomSearchActivity) target;
          a.binding.searchInput.clearFocus();
          a.hideKeyboard(a.binding.searchInput);
          a.search();
          return true;
        }
        return false;
      case 4:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          SearchActivity a = (SearchActivity) target;
          a.binding.searchInput.clearFocus();
          a.hideKeyboard(a.binding.searchInput);
          a.search();
          return true;
        }
        return false;
      case 5:
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          SearchTagActivity a = (SearchTagActivity) target;
          ((EditText) a.castBinding.editKeyWord).clearFocus();
          a.hideKeyboard((EditText) a.castBinding.editKeyWord);
          a.performSearch();
          return true;
        }
        return false;
      default:
        // The dialog branch keys on the done action rather than search, and it neither clears
        // focus nor hides the keyboard.
        if (i == EditorInfo.IME_ACTION_DONE) {
          // Pressing done acts as a tap on the secondary view of the dialog's binding and runs
          // that view's click handling.
          MultiModeDialog d = (MultiModeDialog) target;
          ((TextView) ((DialogBinding) d.viewBinding).secondary).performClick();
          return true;
        }
        return false;
    }
  }
}
