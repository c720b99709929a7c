package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds 45 views of one item layout, each in its own final field set once by the constructor.
 * Nothing is looked up or inflated here, so whoever builds it decides which view lands in which
 * field.
 */
public final class PostItemBinding {
  public final LinearLayout headerLayout;

  public final FrameLayout frameContainer;

  public final ImageView avatarImage;

  public final RelativeLayout actionRowOne;

  public final RelativeLayout actionRowTwo;

  public final RelativeLayout actionRowThree;

  public final RelativeLayout actionRowFour;

  public final RelativeLayout actionRowFive;

  public final RelativeLayout actionRowSix;

  public final RelativeLayout actionRowSeven;

  public final RelativeLayout actionRowEight;

  public final LinearLayout footerLayoutOne;

  public final LinearLayout footerLayoutTwo;

  public final RelativeLayout detailRowOne;

  public final RelativeLayout detailRowTwo;

  public final RelativeLayout detailRowThree;

  public final RelativeLayout detailRowFour;

  public final RelativeLayout detailRowFive;

  public final RelativeLayout detailRowSix;

  public final RelativeLayout detailRowSeven;

  public final RelativeLayout detailRowEight;

  public final LinearLayout bodyLayoutOne;

  public final LinearLayout bodyLayoutTwo;

  public final RelativeLayout bodyRow;

  public final LinearLayout bodyLayoutThree;

  public final RelativeLayout bodyRowTwo;

  public final LinearLayout extraLayoutOne;

  public final LinearLayout extraLayoutTwo;

  public final LinearLayout extraLayoutThree;

  public final LinearLayout extraLayoutFour;

  public final RelativeLayout extraRowOne;

  public final RelativeLayout extraRowTwo;

  public final RelativeLayout extraRowThree;

  public final RelativeLayout extraRowFour;

  public final RelativeLayout extraRowFive;

  public final RelativeLayout extraRowSix;

  public final RelativeLayout extraRowSeven;

  public final RelativeLayout extraRowEight;

  public final RelativeLayout extraRowNine;

  public final SimpleDraweeView userAvatar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView footerText;

  public final View dividerView;

  /**
   * Arguments bind purely by position. Many neighbours share a type: there are eight actionRow,
   * eight detailRow and nine extraRow RelativeLayouts in a row. Swapping two of them still
   * compiles but binds the wrong view, so keep the parameter order identical to the field order.
   * No argument is checked, so a null is stored as is and only fails when a caller dereferences
   * that field.
   */
  public PostItemBinding(LinearLayout headerLayout, FrameLayout frameContainer,
      ImageView avatarImage, RelativeLayout actionRowOne, RelativeLayout actionRowTwo,
      RelativeLayout actionRowThree, RelativeLayout actionRowFour, RelativeLayout actionRowFive,
      RelativeLayout actionRowSix, RelativeLayout actionRowSeven, RelativeLayout actionRowEight,
      LinearLayout footerLayoutOne, LinearLayout footerLayoutTwo, RelativeLayout detailRowOne,
      RelativeLayout detailRowTwo, RelativeLayout detailRowThree, RelativeLayout detailRowFour,
      RelativeLayout detailRowFive, RelativeLayout detailRowSix, RelativeLayout detailRowSeven,
      RelativeLayout detailRowEight, LinearLayout bodyLayoutOne, LinearLayout bodyLayoutTwo,
      RelativeLayout bodyRow, LinearLayout bodyLayoutThree, RelativeLayout bodyRowTwo,
      LinearLayout extraLayoutOne, LinearLayout extraLayoutTwo, LinearLayout extraLayoutThree,
      LinearLayout extraLayoutFour, RelativeLayout extraRowOne, RelativeLayout extraRowTwo,
      RelativeLayout extraRowThree, RelativeLayout extraRowFour, RelativeLayout extraRowFive,
      RelativeLayout extraRowSix, RelativeLayout extraRowSeven, RelativeLayout extraRowEight,
      RelativeLayout extraRowNine, SimpleDraweeView userAvatar, TextView titleText,
      TextView subtitleText, TextView timeText, TextView footerText, View dividerView) {

    // Every final field must be assigned exactly once here or the class does not compile. A new
    // field needs both a parameter and an assignment.
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.actionRowOne = actionRowOne;
    this.actionRowTwo = actionRowTwo;
    this.actionRowThree = actionRowThree;
    this.actionRowFour = actionRowFour;
    this.actionRowFive = actionRowFive;
    this.actionRowSix = actionRowSix;
    this.actionRowSeven = actionRowSeven;
    this.actionRowEight = actionRowEight;
    this.footerLayoutOne = footerLayoutOne;
    this.footerLayoutTwo = footerLayoutTwo;
    this.detailRowOne = detailRowOne;
    this.detailRowTwo = detailRowTwo;
    this.detailRowThree = detailRowThree;
    this.detailRowFour = detailRowFour;
    this.detailRowFive = detailRowFive;
    this.detailRowSix = detailRowSix;
    this.detailRowSeven = detailRowSeven;
    this.detailRowEight = detailRowEight;
    // The body group mixes types in its order: LinearLayout, LinearLayout, RelativeLayout,
    // LinearLayout, RelativeLayout.
    this.bodyLayoutOne = bodyLayoutOne;
    this.bodyLayoutTwo = bodyLayoutTwo;
    this.bodyRow = bodyRow;
    this.bodyLayoutThree = bodyLayoutThree;
    this.bodyRowTwo = bodyRowTwo;
    this.extraLayoutOne = extraLayoutOne;
    this.extraLayoutTwo = extraLayoutTwo;
    this.extraLayoutThree = extraLayoutThree;
    this.extraLayoutFour = extraLayoutFour;
    this.extraRowOne = extraRowOne;
    this.extraRowTwo = extraRowTwo;
    this.extraRowThree = extraRowThree;
    this.extraRowFour = extraRowFour;
    this.extraRowFive = extraRowFive;
    this.extraRowSix = extraRowSix;
    this.extraRowSeven = extraRowSeven;
    this.extraRowEight = extraRowEight;
    this.extraRowNine = extraRowNine;
    // userAvatar is the only SimpleDraweeView. avatarImage is a plain ImageView, so the two are
    // not interchangeable.
    this.userAvatar = userAvatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

}
