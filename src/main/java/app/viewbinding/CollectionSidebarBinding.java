/*
 * Holds references to the views of a collection sidebar layout, all found by ID beneath one root
 * view. The static bind method looks up thirteen IDs in a fixed order and casts each result to the
 * widget class expected at that ID. It passes them to the thirteen-parameter constructor. The
 * first lookup that returns null ends the search with a NullPointerException naming that ID. The
 * other constructors fill the same final fields from differently typed widgets and do not store
 * their root argument.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.view.SmoothCheckBox;

import me.grantland.widget.AutofitTextView;

import views.ViewFinder;

// Shared by several layouts; constructor parameters are named after the fields they fill.
public final class CollectionSidebarBinding {
  /**
   * Declared as View, like every field here except layoutCollectionContainer, so callers must cast
   * before using type-specific methods; this is what lets the constructors put different widget
   * classes in the same slot.
   */
  @NonNull
  public final View layoutLogin;

  @NonNull
  public final View layoutUser;

  /**
   * The only field with a concrete type: every constructor passes a LinearLayout here, so it can
   * be used as a view group without a cast.
   */
  @NonNull
  public final LinearLayout layoutCollectionContainer;

  @NonNull
  public final View llAddCollection;

  @NonNull
  public final View llAll;

  @NonNull
  public final View llManageCollection;

  @NonNull
  public final View llToday;

  @NonNull
  public final View llUnCataloged;

  /**
   * bind fills this with a SimpleDraweeView; other constructors put a FrameLayout or a TextView
   * here, so check the class before casting.
   */
  @NonNull
  public final View svUserPhoto;

  @NonNull
  public final View tvAllUndoneNum;

  @NonNull
  public final View tvTodayUndoneNum;

  @NonNull
  public final View tvUncatalogedNum;

  @NonNull
  public final View tvUserName;

  /**
   * Takes a root plus thirteen views, with AutofitTextView for the login and user slots; rootView
   * is accepted but not stored, and bind does not call this overload.
   */
  public CollectionSidebarBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView layoutLogin, @NonNull AutofitTextView layoutUser,
      @NonNull LinearLayout layoutCollectionContainer, @NonNull LinearLayout llAddCollection,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llManageCollection,
      @NonNull LinearLayout llToday, @NonNull LinearLayout llUnCataloged,
      @NonNull SimpleDraweeView svUserPhoto, @NonNull TextView tvAllUndoneNum,
      @NonNull TextView tvTodayUndoneNum, @NonNull TextView tvUncatalogedNum,
      @NonNull TextView tvUserName) {
    this.layoutLogin = layoutLogin;
    this.layoutUser = layoutUser;
    this.layoutCollectionContainer = layoutCollectionContainer;
    this.llAddCollection = llAddCollection;
    this.llAll = llAll;
    this.llManageCollection = llManageCollection;
    this.llToday = llToday;
    this.llUnCataloged = llUnCataloged;
    this.svUserPhoto = svUserPhoto;
    this.tvAllUndoneNum = tvAllUndoneNum;
    this.tvTodayUndoneNum = tvTodayUndoneNum;
    this.tvUncatalogedNum = tvUncatalogedNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Wraps the labeled block missingId, so any failed lookup jumps past the return to the throw
   * while id still holds the ID that failed. Only the first missing ID in lookup order is
   * reported. A child of the wrong class fails with ClassCastException at its own cast instead.
   */
  @NonNull
  public static CollectionSidebarBinding bind(@NonNull View view) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_collection_container;
      LinearLayout layoutCollectionContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (layoutCollectionContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, even though it is not kept.
      LinearLayout rootView = (LinearLayout) view;
      // Runs after the root cast, so a missing layout_collection_container is reported before a
      // wrong root class is detected. Every later ID is checked only once the root is known to be
      // a LinearLayout.
      id = R.id.layout_login;
      LinearLayout layoutLogin = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.ll_add_collection;
      LinearLayout llAddCollection = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (llAddCollection == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_manage_collection;
      LinearLayout llManageCollection = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (llManageCollection == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_un_cataloged;
      LinearLayout llUnCataloged = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (llUnCataloged == null) {
        break missingId;
      }

      id = R.id.sv_user_photo;
      SimpleDraweeView svUserPhoto = (SimpleDraweeView) ViewFinder.findChildViewById(id, view);
      if (svUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_all_undone_num;
      TextView tvAllUndoneNum = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvAllUndoneNum == null) {
        break missingId;
      }

      id = R.id.tv_today_undone_num;
      TextView tvTodayUndoneNum = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvTodayUndoneNum == null) {
        break missingId;
      }

      id = R.id.tv_uncataloged_num;
      TextView tvUncatalogedNum = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvUncatalogedNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvUserName == null) {
        break missingId;
      }

      // Thirteen arguments with no root, so this resolves to the overload without a rootView
      // parameter. The argument order there matches the order of the lookups.
      return new CollectionSidebarBinding(layoutCollectionContainer, layoutLogin, layoutUser,
          llAddCollection, llAll, llManageCollection, llToday, llUnCataloged, svUserPhoto,
          tvAllUndoneNum, tvTodayUndoneNum, tvUncatalogedNum, tvUserName);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name, so a null result for ll_today gives a message ending in id/ll_today.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills the same slots from SmoothCheckBox, LinearLayout and FrameLayout widgets; rootView is
   * not stored.
   */
  public CollectionSidebarBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox llAddCollection, @NonNull SmoothCheckBox layoutLogin,
      @NonNull SmoothCheckBox layoutUser, @NonNull SmoothCheckBox llAll,
      @NonNull SmoothCheckBox llManageCollection, @NonNull SmoothCheckBox tvAllUndoneNum,
      @NonNull LinearLayout layoutCollectionContainer, @NonNull LinearLayout tvTodayUndoneNum,
      @NonNull LinearLayout tvUncatalogedNum, @NonNull LinearLayout tvUserName,
      @NonNull LinearLayout llToday, @NonNull LinearLayout llUnCataloged,
      @NonNull FrameLayout svUserPhoto) {
    this.llAddCollection = llAddCollection;
    this.layoutLogin = layoutLogin;
    this.layoutUser = layoutUser;
    this.llAll = llAll;
    this.llManageCollection = llManageCollection;
    this.tvAllUndoneNum = tvAllUndoneNum;
    this.layoutCollectionContainer = layoutCollectionContainer;
    this.tvTodayUndoneNum = tvTodayUndoneNum;
    this.tvUncatalogedNum = tvUncatalogedNum;
    this.tvUserName = tvUserName;
    this.llToday = llToday;
    this.llUnCataloged = llUnCataloged;
    this.svUserPhoto = svUserPhoto;
  }

  /**
   * The overload bind calls: one parameter per field, no root argument.
   */
  public CollectionSidebarBinding(@NonNull LinearLayout layoutCollectionContainer,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout llAddCollection, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llManageCollection, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llUnCataloged, @NonNull SimpleDraweeView svUserPhoto,
      @NonNull TextView tvAllUndoneNum, @NonNull TextView tvTodayUndoneNum,
      @NonNull TextView tvUncatalogedNum, @NonNull TextView tvUserName) {
    this.layoutCollectionContainer = layoutCollectionContainer;
    this.layoutLogin = layoutLogin;
    this.layoutUser = layoutUser;
    this.llAddCollection = llAddCollection;
    this.llAll = llAll;
    this.llManageCollection = llManageCollection;
    this.llToday = llToday;
    this.llUnCataloged = llUnCataloged;
    this.svUserPhoto = svUserPhoto;
    this.tvAllUndoneNum = tvAllUndoneNum;
    this.tvTodayUndoneNum = tvTodayUndoneNum;
    this.tvUncatalogedNum = tvUncatalogedNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Fills the slots from Button, EditText and TextView widgets; rootView is unused, and the order
   * of the assignments has no effect since each field is set once.
   */
  public CollectionSidebarBinding(@NonNull LinearLayout rootView, @NonNull Button layoutLogin,
      @NonNull Button layoutUser, @NonNull SmoothCheckBox llAddCollection,
      @NonNull EditText llAll, @NonNull EditText llManageCollection,
      @NonNull LinearLayout layoutCollectionContainer, @NonNull TextView tvAllUndoneNum,
      @NonNull TextView tvTodayUndoneNum, @NonNull TextView tvUncatalogedNum,
      @NonNull TextView tvUserName, @NonNull TextView llToday, @NonNull TextView llUnCataloged,
      @NonNull TextView svUserPhoto) {
    this.layoutLogin = layoutLogin;
    this.layoutUser = layoutUser;
    this.llAddCollection = llAddCollection;
    this.llAll = llAll;
    this.llManageCollection = llManageCollection;
    this.layoutCollectionContainer = layoutCollectionContainer;
    this.tvAllUndoneNum = tvAllUndoneNum;
    this.tvTodayUndoneNum = tvTodayUndoneNum;
    this.tvUncatalogedNum = tvUncatalogedNum;
    this.tvUserName = tvUserName;
    this.llToday = llToday;
    this.llUnCataloged = llUnCataloged;
    this.svUserPhoto = svUserPhoto;
  }
}
