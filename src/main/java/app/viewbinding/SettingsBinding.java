/*
 * Holds one container layout and three text views as public final fields, filled by either of two
 * constructors that accept different view sets.
 */
package app.viewbinding;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.view.SlidingSegmentedControl;

public final class SettingsBinding {
  public final LinearLayout containerLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Takes the full settings view set but keeps panel5 as containerLayout and the three TextViews
   * in argument order.
   */
  public SettingsBinding(NestedScrollView rootView, LinearLayout panel1,
      LinearLayout panel2, LinearLayout panel3, LinearLayout panel4,
      LinearLayout panel5, SeekBar seekbar,
      SlidingSegmentedControl segmentView, SwitchButton switchButton,
      SwitchButton switchButton1, SwitchButton switchButton2,
      SwitchButton switchButton3, SwitchButton switchButton4,
      TextView themeText, TextView tvAutoDimLight,
      TextView tvCommonOptions) {
    this.containerLayout = panel5;
    this.firstText = themeText;
    this.secondText = tvAutoDimLight;
    this.thirdText = tvCommonOptions;
  }

  /**
   * Uses the LinearLayout root itself as containerLayout, so the container is panel5 or the root
   * depending on which constructor ran.
   */
  public SettingsBinding(LinearLayout rootView, TextView sbEmpty, TextView switchButton4,
      TextView tvCommonOptions) {
    this.containerLayout = rootView;
    this.firstText = sbEmpty;
    this.secondText = switchButton4;
    this.thirdText = tvCommonOptions;
  }

}
