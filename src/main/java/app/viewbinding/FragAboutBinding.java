/*
 * Holds final references to the views of one fragment layout: a root LinearLayout followed by
 * frame, image, layout, text and plain views. The constructor copies each argument into the field
 * at the same position and checks nothing, and getRoot returns the first argument. Nothing here
 * inflates a layout or looks a view up, so the caller of the constructor must already have found
 * every view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fields are declared in alphabetical order of their names, and the constructor's parameters
 * follow that same order, which is how to find where a field's argument belongs.
 */
public final class FragAboutBinding {
  public final LinearLayout rootView;

  /**
   * The only FrameLayout field; only the second argument can fill it.
   */
  public final FrameLayout flSetting;

  public final ImageView ivHuaji;

  public final RelativeLayout layoutAbout;

  public final RelativeLayout layoutAppraise;

  public final RelativeLayout layoutDiscount;

  public final RelativeLayout layoutFaq;

  public final RelativeLayout layoutFeedback;

  public final RelativeLayout layoutLockPhone;

  public final RelativeLayout layoutNightMode;

  public final RelativeLayout layoutPc;

  public final LinearLayout layoutPhoneLogin;

  public final LinearLayout layoutQqLogin;

  public final RelativeLayout layoutShare;

  public final RelativeLayout layoutTest;

  public final RelativeLayout layoutThisVersion;

  public final RelativeLayout layoutTipsAddWidget;

  public final RelativeLayout layoutToMatter;

  public final RelativeLayout layoutTodoWidget;

  public final RelativeLayout layoutVip;

  public final RelativeLayout layoutVipFillOut;

  public final LinearLayout layoutWeixinLogin;

  public final LinearLayout llBottomToLogin;

  public final RelativeLayout llCal;

  public final LinearLayout llGoToVip;

  public final RelativeLayout llLock;

  public final LinearLayout llMyCollect;

  public final LinearLayout llMyLike;

  public final LinearLayout llMyPost;

  public final LinearLayout llMyReply;

  public final RelativeLayout llPlan;

  public final RelativeLayout llPost;

  public final RelativeLayout llRoom;

  public final RelativeLayout llTask;

  public final RelativeLayout llToCustom;

  public final RelativeLayout rlLogin;

  public final RelativeLayout rlManagerHmsWeek;

  public final RelativeLayout rlManagerWidget;

  public final RelativeLayout rlUserInfo;

  public final SimpleDraweeView svUserPhoto;

  public final TextView tvLoginDesc;

  public final TextView tvNickName;

  public final TextView tvVip;

  public final TextView tvVipDiscount;

  public final View viewFeedbackNewFlag;

  /**
   * Arguments bind purely by position. Many neighbours share a type: runs of eight, eight and nine
   * RelativeLayouts stand in a row. Swapping two of them still
   * compiles but binds the wrong view, so keep the parameter order identical to the field order.
   * No argument is checked, so a null is stored as is and only fails when a caller dereferences
   * that field.
   */
  public FragAboutBinding(LinearLayout headerLayout, FrameLayout frameContainer,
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

    // rootView takes headerLayout, the first argument; getRoot hands back this same object.
    this.rootView = headerLayout;
    this.flSetting = frameContainer;
    this.ivHuaji = avatarImage;
    this.layoutAbout = actionRowOne;
    this.layoutAppraise = actionRowTwo;
    this.layoutDiscount = actionRowThree;
    this.layoutFaq = actionRowFour;
    this.layoutFeedback = actionRowFive;
    this.layoutLockPhone = actionRowSix;
    this.layoutNightMode = actionRowSeven;
    this.layoutPc = actionRowEight;
    // Parameter names do not describe the views they fill: footerLayoutOne and footerLayoutTwo end
    // up in layoutPhoneLogin and layoutQqLogin.
    this.layoutPhoneLogin = footerLayoutOne;
    this.layoutQqLogin = footerLayoutTwo;
    // detailRowOne to detailRowEight go to layoutShare through layoutVipFillOut in that order.
    this.layoutShare = detailRowOne;
    this.layoutTest = detailRowTwo;
    this.layoutThisVersion = detailRowThree;
    this.layoutTipsAddWidget = detailRowFour;
    this.layoutToMatter = detailRowFive;
    this.layoutTodoWidget = detailRowSix;
    this.layoutVip = detailRowSeven;
    this.layoutVipFillOut = detailRowEight;
    // layoutWeixinLogin and llBottomToLogin, then llGoToVip and the four llMy fields, are
    // LinearLayouts; llCal and llLock between them are RelativeLayouts.
    this.layoutWeixinLogin = bodyLayoutOne;
    this.llBottomToLogin = bodyLayoutTwo;
    this.llCal = bodyRow;
    this.llGoToVip = bodyLayoutThree;
    this.llLock = bodyRowTwo;
    this.llMyCollect = extraLayoutOne;
    this.llMyLike = extraLayoutTwo;
    this.llMyPost = extraLayoutThree;
    this.llMyReply = extraLayoutFour;
    // extraRowOne to extraRowNine fill llPlan through rlUserInfo; despite the ll prefix, llPlan to
    // llToCustom are RelativeLayouts like the rl fields.
    this.llPlan = extraRowOne;
    this.llPost = extraRowTwo;
    this.llRoom = extraRowThree;
    this.llTask = extraRowFour;
    this.llToCustom = extraRowFive;
    this.rlLogin = extraRowSix;
    this.rlManagerHmsWeek = extraRowSeven;
    this.rlManagerWidget = extraRowEight;
    this.rlUserInfo = extraRowNine;
    // svUserPhoto is the only SimpleDraweeView. ivHuaji is a plain ImageView, so the two are
    // not interchangeable.
    this.svUserPhoto = userAvatar;
    // The four TextViews bind as tvLoginDesc, tvNickName, tvVip and tvVipDiscount from titleText,
    // subtitleText, timeText and footerText; the parameter names carry no meaning for these
    // fields.
    this.tvLoginDesc = titleText;
    this.tvNickName = subtitleText;
    this.tvVip = timeText;
    this.tvVipDiscount = footerText;
    // viewFeedbackNewFlag is typed as plain View, so the last argument accepts any kind of view.
    this.viewFeedbackNewFlag = dividerView;
  }

  /**
   * Returns rootView, the first constructor argument, unchanged; a null passed there comes back as
   * null.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
