/*
 * Binds a grid layout of thirty-one numbered cells by finding its views beneath a root view. The
 * static bind method looks up the frames fl_1 to fl_31 and then the text views tv_1 to tv_31,
 * casting each result. It stops at the first missing view by throwing a NullPointerException that
 * names it. Only the frames go to the constructor and are kept in final fields; the text views
 * must exist for bind to succeed but are not stored. The root is cast to LinearLayout only after
 * all sixty-two lookups have passed.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zz.studyroom.R;

import views.ViewFinder;

public final class FrameGridBinding {
  /**
   * frameN holds the view found at fl_N, for N from 1 to 31. Fields, parameters and lookups all
   * run in string order of the names (1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9), not numeric
   * order.
   */
  @NonNull
  public final FrameLayout frame1;

  /**
   * frame10 follows frame1 directly because of that string order.
   */
  @NonNull
  public final FrameLayout frame10;

  @NonNull
  public final FrameLayout frame11;

  @NonNull
  public final FrameLayout frame12;

  @NonNull
  public final FrameLayout frame13;

  @NonNull
  public final FrameLayout frame14;

  @NonNull
  public final FrameLayout frame15;

  @NonNull
  public final FrameLayout frame16;

  @NonNull
  public final FrameLayout frame17;

  @NonNull
  public final FrameLayout frame18;

  @NonNull
  public final FrameLayout frame19;

  /**
   * frame2 comes after frame19 in this order; refer to cells by name, never by position in the
   * list.
   */
  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame20;

  @NonNull
  public final FrameLayout frame21;

  @NonNull
  public final FrameLayout frame22;

  @NonNull
  public final FrameLayout frame23;

  @NonNull
  public final FrameLayout frame24;

  @NonNull
  public final FrameLayout frame25;

  @NonNull
  public final FrameLayout frame26;

  @NonNull
  public final FrameLayout frame27;

  @NonNull
  public final FrameLayout frame28;

  @NonNull
  public final FrameLayout frame29;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame30;

  @NonNull
  public final FrameLayout frame31;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final FrameLayout frame6;

  @NonNull
  public final FrameLayout frame7;

  @NonNull
  public final FrameLayout frame8;

  /**
   * frame9 is the last field and the last constructor argument.
   */
  @NonNull
  public final FrameLayout frame9;

  /**
   * All thirty-one parameters share one type, so a swapped argument would not be flagged and would
   * put a frame in the wrong field. bind passes them in exactly this order, so a change to one
   * must be matched in the other.
   */
  public FrameGridBinding(@NonNull FrameLayout frame1, @NonNull FrameLayout frame10,
      @NonNull FrameLayout frame11, @NonNull FrameLayout frame12, @NonNull FrameLayout frame13,
      @NonNull FrameLayout frame14, @NonNull FrameLayout frame15, @NonNull FrameLayout frame16,
      @NonNull FrameLayout frame17, @NonNull FrameLayout frame18, @NonNull FrameLayout frame19,
      @NonNull FrameLayout frame2, @NonNull FrameLayout frame20, @NonNull FrameLayout frame21,
      @NonNull FrameLayout frame22, @NonNull FrameLayout frame23, @NonNull FrameLayout frame24,
      @NonNull FrameLayout frame25, @NonNull FrameLayout frame26, @NonNull FrameLayout frame27,
      @NonNull FrameLayout frame28, @NonNull FrameLayout frame29, @NonNull FrameLayout frame3,
      @NonNull FrameLayout frame30, @NonNull FrameLayout frame31, @NonNull FrameLayout frame4,
      @NonNull FrameLayout frame5, @NonNull FrameLayout frame6, @NonNull FrameLayout frame7,
      @NonNull FrameLayout frame8, @NonNull FrameLayout frame9) {
    // Each parameter goes only to the field of the same name; no check is made on the views.
    this.frame1 = frame1;
    this.frame10 = frame10;
    this.frame11 = frame11;
    this.frame12 = frame12;
    this.frame13 = frame13;
    this.frame14 = frame14;
    this.frame15 = frame15;
    this.frame16 = frame16;
    this.frame17 = frame17;
    this.frame18 = frame18;
    this.frame19 = frame19;
    this.frame2 = frame2;
    this.frame20 = frame20;
    this.frame21 = frame21;
    this.frame22 = frame22;
    this.frame23 = frame23;
    this.frame24 = frame24;
    this.frame25 = frame25;
    this.frame26 = frame26;
    this.frame27 = frame27;
    this.frame28 = frame28;
    this.frame29 = frame29;
    this.frame3 = frame3;
    this.frame30 = frame30;
    this.frame31 = frame31;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
  }

  /**
   * Finds sixty-two child views, frames first and then text views, and builds the binding from the
   * frames alone. Each step writes the ID into id before searching, so a break out of the
   * missingId block leaves id naming the view that failed. A view of the wrong class at any of
   * these IDs throws ClassCastException at its cast instead.
   */
  @NonNull
  public static FrameGridBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup; after a break it is the first ID, in lookup order, whose
    // view was not found.
    int id;
    missingId: {
      // fl_1 is checked first; if it and fl_5 are both missing, only fl_1 is reported, since the
      // search stops at the first null.
      id = R.id.fl_1;
      FrameLayout frame1 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame1 == null) {
        break missingId;
      }

      // fl_10 is checked before fl_2 because the IDs follow string order; with fl_2 and fl_10 both
      // missing, the message names fl_10.
      id = R.id.fl_10;
      FrameLayout frame10 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame10 == null) {
        break missingId;
      }

      id = R.id.fl_11;
      FrameLayout frame11 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame11 == null) {
        break missingId;
      }

      id = R.id.fl_12;
      FrameLayout frame12 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame12 == null) {
        break missingId;
      }

      id = R.id.fl_13;
      FrameLayout frame13 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame13 == null) {
        break missingId;
      }

      id = R.id.fl_14;
      FrameLayout frame14 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame14 == null) {
        break missingId;
      }

      id = R.id.fl_15;
      FrameLayout frame15 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame15 == null) {
        break missingId;
      }

      id = R.id.fl_16;
      FrameLayout frame16 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame16 == null) {
        break missingId;
      }

      id = R.id.fl_17;
      FrameLayout frame17 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame17 == null) {
        break missingId;
      }

      id = R.id.fl_18;
      FrameLayout frame18 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame18 == null) {
        break missingId;
      }

      id = R.id.fl_19;
      FrameLayout frame19 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame19 == null) {
        break missingId;
      }

      // fl_2 follows fl_19 in the string order.
      id = R.id.fl_2;
      FrameLayout frame2 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.fl_20;
      FrameLayout frame20 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame20 == null) {
        break missingId;
      }

      id = R.id.fl_21;
      FrameLayout frame21 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame21 == null) {
        break missingId;
      }

      id = R.id.fl_22;
      FrameLayout frame22 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame22 == null) {
        break missingId;
      }

      id = R.id.fl_23;
      FrameLayout frame23 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame23 == null) {
        break missingId;
      }

      id = R.id.fl_24;
      FrameLayout frame24 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame24 == null) {
        break missingId;
      }

      id = R.id.fl_25;
      FrameLayout frame25 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame25 == null) {
        break missingId;
      }

      id = R.id.fl_26;
      FrameLayout frame26 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame26 == null) {
        break missingId;
      }

      id = R.id.fl_27;
      FrameLayout frame27 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame27 == null) {
        break missingId;
      }

      id = R.id.fl_28;
      FrameLayout frame28 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame28 == null) {
        break missingId;
      }

      id = R.id.fl_29;
      FrameLayout frame29 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame29 == null) {
        break missingId;
      }

      // fl_3 comes after fl_29 and before fl_30.
      id = R.id.fl_3;
      FrameLayout frame3 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.fl_30;
      FrameLayout frame30 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame30 == null) {
        break missingId;
      }

      // fl_31 is the highest cell number; no fl_0 or fl_32 is looked up.
      id = R.id.fl_31;
      FrameLayout frame31 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame31 == null) {
        break missingId;
      }

      id = R.id.fl_4;
      FrameLayout frame4 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.fl_5;
      FrameLayout frame5 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.fl_6;
      FrameLayout frame6 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame6 == null) {
        break missingId;
      }

      id = R.id.fl_7;
      FrameLayout frame7 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame7 == null) {
        break missingId;
      }

      id = R.id.fl_8;
      FrameLayout frame8 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame8 == null) {
        break missingId;
      }

      // Last frame lookup; past this point every field's view has been found.
      id = R.id.fl_9;
      FrameLayout frame9 = (FrameLayout) ViewFinder.findChildViewById(id, view);
      if (frame9 == null) {
        break missingId;
      }

      // Text views tv_1 to tv_31 follow in the same string order. None is passed to the
      // constructor, so their only effect is to make bind fail when one is missing or is not a
      // TextView.
      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_15;
      TextView tv15 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_16;
      TextView tv16 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv_17;
      TextView tv17 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv_18;
      TextView tv18 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv_19;
      TextView tv19 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv19 == null) {
        break missingId;
      }

      // tv_2 follows tv_19, matching the frame order.
      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_20;
      TextView tv20 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView tv22 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_23;
      TextView tv23 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_25;
      TextView tv25 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv_26;
      TextView tv26 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv_27;
      TextView tv27 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv_28;
      TextView tv28 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv_29;
      TextView tv29 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv29 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_30;
      TextView tv30 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv30 == null) {
        break missingId;
      }

      // tv_31 is the last numbered text view, as fl_31 is for frames.
      id = R.id.tv_31;
      TextView tv31 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv8 == null) {
        break missingId;
      }

      // Last required lookup; a null here still throws, even though all frames were found.
      id = R.id.tv_9;
      TextView tv9 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tv9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, even though it is not kept.
      LinearLayout rootView = (LinearLayout) view;
      // Because the root cast comes after every lookup, a wrong root class is reported only when
      // all sixty-two children exist; a missing child is reported first. Only the frames are
      // passed on, in the constructor's parameter order, so the text views and the cast root are
      // not reachable from the binding.
      return new FrameGridBinding(frame1, frame10, frame11, frame12, frame13,
          frame14, frame15, frame16, frame17, frame18, frame19, frame2, frame20, frame21, frame22,
          frame23, frame24, frame25, frame26, frame27, frame28, frame29, frame3, frame30, frame31,
          frame4, frame5, frame6, frame7, frame8, frame9);
    }
    // Reached only through a break; getResourceName gives the full name of the failing ID, so a
    // missing tv_7 yields a message ending in id/tv_7.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
