/*
 * Callback contract that reports a SmoothCheckBox together with a boolean checked-state value.
 */
package app.calendar;

import com.zz.studyroom.view.SmoothCheckBox;

public interface CheckedChangeListener {
    void onCheckedChanged(SmoothCheckBox checkBox, boolean b);
}
