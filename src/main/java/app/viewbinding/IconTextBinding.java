/*
 * Groups two image views and two text views passed in by its caller into public final fields, so
 * code filling in this layout reaches them directly instead of searching the view tree by id.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconTextBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public IconTextBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, TextView tvTitle,
      TextView tvSubtitle) {
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = tvTitle;
    this.subtitleText = tvSubtitle;
  }

}
