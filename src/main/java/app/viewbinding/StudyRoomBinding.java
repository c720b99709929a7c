/*
 * Two static factories inflate a layout without a parent and look up each required child by id
 * through ViewFinder. Each factory then passes a subset of the found views, by position, to one of
 * the constructors. The other constructors take views the caller has already found. Every
 * constructor fills the same eleven View fields, so a field's widget kind depends on the
 * constructor that ran. A factory throws a NullPointerException naming the first id it cannot
 * find, and no binding is built in that case.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;
import com.zz.studyroom.rsq.view.CustomViewPager;
import com.zz.studyroom.view.contributGraph.ThreeMonthView;

import views.ViewFinder;

import me.grantland.widget.AutofitTextView;

/**
 * Shared view holder: each constructor fills the same fields from a different layout.
 */
public final class StudyRoomBinding {
    /**
     * Every field is final and typed as View, so each of the seven constructors must assign all
     * eleven fields, and callers must cast to reach widget methods.
     */
    public final View headerView;

    /**
     * From inflateActivityMain this holds the ll_go_to_vip LinearLayout, and from
     * inflateReplyListDialog the ll_edit_reply LinearLayout, rather than a scrolling view.
     */
    public final View scrollContainer;

    /**
     * inflateActivityMain stores the inflated FrameLayout root itself here; inflateReplyListDialog
     * stores the ll_like layout.
     */
    public final View cardOne;

    public final View cardTwo;

    /**
     * Holds fl_need_vip from inflateActivityMain and the iv_collect image from
     * inflateReplyListDialog.
     */
    public final View cardThree;

    public final View cardFour;

    /**
     * From inflateActivityMain, rowOne to rowFive hold the next-month arrow, the refresh layout,
     * the month and year texts and the month pager. From inflateReplyListDialog they hold the like
     * icon, the RecyclerView and the three count texts.
     */
    public final View rowOne;

    public final View rowTwo;

    public final View rowThree;

    public final View rowFour;

    public final View rowFive;

    /**
     * Stores each argument in the field of the same name; cardThree must be a ViewGroup here even
     * though the field itself is a View.
     */
    public StudyRoomBinding(ViewGroup root, View headerView, View scrollContainer, View cardOne, View cardTwo,
                            ViewGroup cardThree,
                            View cardFour, View rowOne, View rowTwo, View rowThree, View rowFour, View rowFive) {

        this.headerView = headerView;
        this.scrollContainer = scrollContainer;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }


    public static StudyRoomBinding inflateReplyListDialog(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view;
        // the return statement later casts it to RelativeLayout, so a different root type throws
        // ClassCastException.
        View root0 = inflater.inflate(R.layout.frag_reply_list_dailog, null, false);
        // Assigned inside each lookup, so when a break leaves the block, id still names the view
        // that was missing. For example, if iv_hide is absent, id equals R.id.iv_hide and the
        // exception message names it.
        int id;
        // Every null check breaks out of this labelled block, and the only other exit is the
        // return, so the throw after the block runs exactly when a lookup failed.
        missingId:
        {
            // A view that has this id but a different class fails at the cast with
            // ClassCastException, not with the NullPointerException below.
            ImageView ivCollect = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_collect, root0);
            if (ivCollect == null) {
                break missingId;
            }
            // Every id looked up here is required, including ones whose view the constructor call
            // does not take, such as iv_edit_reply; if such an id is removed from the layout, this
            // method throws.
            ImageView ivEdit_reply = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_edit_reply, root0);
            if (ivEdit_reply == null) {
                break missingId;
            }
            ImageView ivHide = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_hide, root0);
            if (ivHide == null) {
                break missingId;
            }
            ImageView ivLike = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_like, root0);
            if (ivLike == null) {
                break missingId;
            }
            LinearLayout llBottom = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_bottom, root0);
            if (llBottom == null) {
                break missingId;
            }
            LinearLayout llCollect = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_collect, root0);
            if (llCollect == null) {
                break missingId;
            }
            LinearLayout llEdit_reply = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_edit_reply, root0);
            if (llEdit_reply == null) {
                break missingId;
            }
            LinearLayout llLike = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_like, root0);
            if (llLike == null) {
                break missingId;
            }
            LinearLayout llReply_num = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_reply_num, root0);
            if (llReply_num == null) {
                break missingId;
            }
            RelativeLayout llTop = (RelativeLayout) ViewFinder.findChildViewById(id = R.id.ll_top, root0);
            if (llTop == null) {
                break missingId;
            }
            RecyclerView rvMain = (RecyclerView) ViewFinder.findChildViewById(id = R.id.rv_main, root0);
            if (rvMain == null) {
                break missingId;
            }
            AutofitTextView tvCollect_num =
                    (AutofitTextView) ViewFinder.findChildViewById(id = R.id.tv_collect_num, root0);
            if (tvCollect_num == null) {
                break missingId;
            }
            AutofitTextView tvEdit_reply =
                    (AutofitTextView) ViewFinder.findChildViewById(id = R.id.tv_edit_reply, root0);
            if (tvEdit_reply == null) {
                break missingId;
            }
            TextView tvEnter = (TextView) ViewFinder.findChildViewById(id = R.id.tv_enter, root0);
            if (tvEnter == null) {
                break missingId;
            }
            AutofitTextView tvLike_num =
                    (AutofitTextView) ViewFinder.findChildViewById(id = R.id.tv_like_num, root0);
            if (tvLike_num == null) {
                break missingId;
            }
            AutofitTextView tvReply_num =
                    (AutofitTextView) ViewFinder.findChildViewById(id = R.id.tv_reply_num, root0);
            if (tvReply_num == null) {
                break missingId;
            }
            // Resolves to the constructor whose first parameter is a RelativeLayout, and the views
            // reach fields by position: the root goes to cardTwo, ivCollect to cardThree, ivHide
            // to cardFour, ivLike to rowOne, llCollect to headerView, llEdit_reply to
            // scrollContainer, llLike to cardOne, rvMain to rowTwo, and the collect, like and
            // reply counts to rowThree, rowFour and rowFive.
            return new StudyRoomBinding(
                    (RelativeLayout) root0,
                    ivCollect,
                    ivHide,
                    ivLike,
                    llCollect,
                    llEdit_reply,
                    llLike,
                    rvMain,
                    tvCollect_num, tvLike_num, tvReply_num);
        }
        // Reached only through a break; getResourceName turns the numeric id left in id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root0.getResources().getResourceName(id)));
    }

    /**
     * Inflates rsq_activity_main with no parent and binds it through the constructor whose first
     * three parameters are FrameLayouts; a missing child id makes it throw, as
     * inflateReplyListDialog does.
     */
    public static StudyRoomBinding inflateActivityMain(LayoutInflater inflater) {
        View root0 = inflater.inflate(R.layout.rsq_activity_main, null, false);
        int id;
        missingId:
        {
            FrameLayout addFrame = (FrameLayout) ViewFinder.findChildViewById(id = R.id.fl_add, root0);
            if (addFrame == null) {
                break missingId;
            }
            FrameLayout needVipFrame = (FrameLayout) ViewFinder.findChildViewById(id = R.id.fl_need_vip, root0);
            if (needVipFrame == null) {
                break missingId;
            }
            // Like iv_refresh, ll_weeks, pb_loading and tv_page_current, this id must be present
            // for the method to succeed, although the constructor call below does not take the
            // view.
            ImageView ivCloseEditTimeTips =
                    (ImageView) ViewFinder.findChildViewById(id = R.id.iv_close_edit_time_tips, root0);
            if (ivCloseEditTimeTips == null) {
                break missingId;
            }
            ImageView ivMonthLast = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_month_last, root0);
            if (ivMonthLast == null) {
                break missingId;
            }
            ImageView ivMonthNext = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_month_next, root0);
            if (ivMonthNext == null) {
                break missingId;
            }
            ImageView ivRefresh = (ImageView) ViewFinder.findChildViewById(id = R.id.iv_refresh, root0);
            if (ivRefresh == null) {
                break missingId;
            }
            LinearLayout layoutLongClickSortTips =
                    (LinearLayout) ViewFinder.findChildViewById(id = R.id.layout_long_click_sort_tips, root0);
            if (layoutLongClickSortTips == null) {
                break missingId;
            }
            // Cast to SwipeRefreshLayout because the target constructor's seventh parameter
            // requires that type.
            SwipeRefreshLayout layoutRefresh =
                    (SwipeRefreshLayout) ViewFinder.findChildViewById(id = R.id.layout_refresh, root0);
            if (layoutRefresh == null) {
                break missingId;
            }
            LinearLayout llGoToVip = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_go_to_vip, root0);
            if (llGoToVip == null) {
                break missingId;
            }
            LinearLayout llWeeks = (LinearLayout) ViewFinder.findChildViewById(id = R.id.ll_weeks, root0);
            if (llWeeks == null) {
                break missingId;
            }
            ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(id = R.id.pb_loading, root0);
            if (pbLoading == null) {
                break missingId;
            }
            TextView tvMonth = (TextView) ViewFinder.findChildViewById(id = R.id.tv_month, root0);
            if (tvMonth == null) {
                break missingId;
            }
            TextView tvPageCurrent = (TextView) ViewFinder.findChildViewById(id = R.id.tv_page_current, root0);
            if (tvPageCurrent == null) {
                break missingId;
            }
            TextView tvYear = (TextView) ViewFinder.findChildViewById(id = R.id.tv_year, root0);
            if (tvYear == null) {
                break missingId;
            }
            CustomViewPager vpMonthView =
                    (CustomViewPager) ViewFinder.findChildViewById(id = R.id.vp_monthView, root0);
            if (vpMonthView == null) {
                break missingId;
            }
            // Maps by position: the root goes to cardOne, fl_add to cardTwo, fl_need_vip to
            // cardThree, the last-month and next-month arrows to cardFour and rowOne, the sort
            // tips layout to headerView, layout_refresh to rowTwo, ll_go_to_vip to
            // scrollContainer, the month and year texts to rowThree and rowFour, and the pager to
            // rowFive.
            return new StudyRoomBinding(
                    (FrameLayout) root0,
                    addFrame,
                    needVipFrame,
                    ivMonthLast,
                    ivMonthNext,
                    layoutLongClickSortTips,
                    layoutRefresh,
                    llGoToVip,
                    tvMonth,
                    tvYear,
                    vpMonthView);
        }
        // The same failure path as the dialog factory: the id left in id is resolved through the
        // root's resources to build the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root0.getResources().getResourceName(id)));
    }

    /**
     * Each field takes the argument of the same name; with five CardView parameters in a row,
     * passing them in another order compiles but swaps the cards.
     */
    public StudyRoomBinding(ScrollView scrollContainer, CardView cardOne, CardView cardView, CardView cardTwo,
                            CardView cardThree,
                            CardView cardFour, LinearLayout headerView, RelativeLayout rowOne, RelativeLayout rowTwo,
                            RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive) {

        this.scrollContainer = scrollContainer;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.headerView = headerView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

    /**
     * Fields receive arguments by position, not by name. scrollContainer gets frameContainer,
     * cardTwo gets the SimpleDraweeView, and rowOne to rowFive get the last five TextViews, so the
     * field names do not describe the widget kinds here.
     */
    public StudyRoomBinding(LinearLayout headerView,
                            FrameLayout frameContainer, ImageView avatarImage, SimpleDraweeView userAvatar,
                            TextView subtitleText, TextView titleText, TextView footerText, TextView subtitleText2, TextView timeText, TextView titleText2, TextView footerText2) {

        this.headerView = headerView;
        this.scrollContainer = frameContainer;
        this.cardOne = avatarImage;
        this.cardTwo = userAvatar;
        this.cardThree = subtitleText;
        this.cardFour = titleText;
        this.rowOne = footerText;
        this.rowTwo = subtitleText2;
        this.rowThree = timeText;
        this.rowFour = titleText2;
        this.rowFive = footerText2;
    }

    /**
     * scrollContainer holds a CalendarView here; cardOne takes labelTwoImg, cardTwo takes the
     * RecyclerView, and the seven TextViews fill cardThree through rowFive in order.
     */
    public StudyRoomBinding(LinearLayout headerView,
                            CalendarView scrollContainer, ImageView labelOneImg, ImageView labelTwoImg,
                            RecyclerView panelOneRecy, TextView titleTxt, TextView subTitleTxt, TextView checkOneTxt, TextView listViewTxt,
                            TextView labelOne, TextView labelTwo, TextView refreshLayout) {

        this.headerView = headerView;
        this.scrollContainer = scrollContainer;
        this.cardOne = labelTwoImg;
        this.cardTwo = panelOneRecy;
        this.cardThree = titleTxt;
        this.cardFour = subTitleTxt;
        this.rowOne = checkOneTxt;
        this.rowTwo = listViewTxt;
        this.rowThree = labelOne;
        this.rowFour = labelTwo;
        this.rowFive = refreshLayout;
    }

    /**
     * Target of inflateActivityMain, where parameter names do not match the fields they fill: the
     * panelOneRecy LinearLayout goes to scrollContainer, and the first FrameLayout, the inflated
     * root, goes to cardOne.
     */
    public StudyRoomBinding(
            FrameLayout scrollContainer, FrameLayout cardOne, FrameLayout cardTwo,
            ImageView labelOneImg, ImageView labelTwoImg,
            LinearLayout headerView, SwipeRefreshLayout refreshLayout, LinearLayout panelOneRecy, TextView
            titleTxt,
            TextView subTitleTxt, CustomViewPager panelOne
    ) {

        this.headerView = headerView;
        this.scrollContainer = panelOneRecy;
        this.cardOne = scrollContainer;
        this.cardTwo = cardOne;
        this.cardThree = cardTwo;
        this.cardFour = labelOneImg;
        this.rowOne = labelTwoImg;
        this.rowTwo = refreshLayout;
        this.rowThree = titleTxt;
        this.rowFour = subTitleTxt;
        this.rowFive = panelOne;
    }

    /**
     * Target of inflateReplyListDialog: the RelativeLayout root lands in cardTwo and the
     * RecyclerView in rowTwo, so code reading the dialog binding must go by these field names, not
     * the parameter names.
     */
    public StudyRoomBinding(
            RelativeLayout scrollContainer, ImageView checkOne, ImageView cardTwo,
            ImageView cardThree, LinearLayout headerView, LinearLayout panelOneRecy, LinearLayout panelSix,
            RecyclerView labelTwoImg,
            AutofitTextView refreshLayout, AutofitTextView titleTxt, AutofitTextView subTitleTxt
    ) {

        this.headerView = headerView;
        this.scrollContainer = panelOneRecy;
        this.cardOne = panelSix;
        this.cardTwo = scrollContainer;
        this.cardThree = checkOne;
        this.cardFour = cardTwo;
        this.rowOne = cardThree;
        this.rowTwo = labelTwoImg;
        this.rowThree = refreshLayout;
        this.rowFour = titleTxt;
        this.rowFive = subTitleTxt;
    }

    /**
     * Each field takes the argument of the same name, with a ThreeMonthView as scrollContainer;
     * sixteen of the twenty-six parameters are TextViews, so a shifted argument compiles silently.
     */
    public StudyRoomBinding(View root, ThreeMonthView scrollContainer, ImageView imageOne,
                            ImageView imageTwo, ImageView imageThree, LinearLayout headerView,
                            LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
                            TextView textOne, TextView textTwo,
                            TextView cardOne, TextView cardTwo, TextView cardThree, TextView cardFour,
                            TextView textThree, TextView textFour, TextView textFive,
                            TextView rowOne, TextView textSix,
                            TextView rowTwo, TextView rowThree, TextView rowFour, TextView rowFive,
                            TextView textSeven, View divider
    ) {

        this.scrollContainer = scrollContainer;
        this.headerView = headerView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

}
