/*
 * Each of the five constructors takes the widgets of one layout and stores them under sixteen
 * shared public final fields, which callers read after construction. Which constructor ran decides
 * which widget kind sits behind each field. Most fields are therefore declared as plain View. No
 * constructor checks its arguments for null, and nothing changes a field after construction.
 * Adding a field means assigning it in all five constructors, or the class does not compile.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.view.SmoothCheckBox;

import me.grantland.widget.AutofitTextView;

/**
 * Shared view holder: each constructor fills the same fields from a different layout.
 */
public final class ListPanelBinding {
    /**
     * Declared as View because the constructors pass a FrameLayout, an EditText or a
     * SmoothCheckBox here, so a caller must know which constructor built the instance before
     * casting to a widget type.
     */
    public final View panelOne;

    /**
     * Declared as ViewGroup, so every constructor must pass a container: a GridView in the first
     * constructor and a LinearLayout in the others.
     */
    public final ViewGroup gridView;

    public final View panelTwo;

    public final View panelThree;

    public final View panelFour;

    public final View panelFive;

    public final View panelSix;

    public final View panelSeven;

    /**
     * labelOne and labelTwo hold TextViews, AutofitTextViews, an ImageView or a LinearLayout
     * depending on the constructor, so code that treats them as text must know the source layout.
     */
    public final View labelOne;

    public final View labelTwo;

    /**
     * Holds an ImageView, LinearLayout, RelativeLayout or AutofitTextView in the first four
     * constructors; only the last constructor stores a SwipeRefreshLayout here, so casting to
     * SwipeRefreshLayout throws ClassCastException for the others.
     */
    public final View refreshLayout;

    /**
     * titleView and container are the only fields declared with a concrete widget type, and every
     * constructor requires a TextView and a LinearLayout for them, so they can be used without a
     * cast.
     */
    public final TextView titleView;

    public final View subtitleView;

    /**
     * Holds an ImageView, TextView, EditText or plain View depending on the constructor; the
     * RecyclerView of the last constructor goes to checkOne instead.
     */
    public final View listView;

    public final View checkOne;

    public final LinearLayout container;

    /**
     * Variant where panelOne is a FrameLayout and gridView a real GridView; each field takes the
     * parameter with its own name, and with nine ImageView and four TextView parameters, swapped
     * arguments of the same type compile silently.
     */
    public ListPanelBinding(FrameLayout panelOne, GridView gridView, ImageView panelTwo, ImageView panelThree,
                            ImageView panelFour, ImageView panelFive, ImageView panelSix,
                            ImageView panelSeven, ImageView refreshLayout,
                            ImageView listView, ImageView checkOne, LinearLayout container, TextView titleView,
                            TextView subtitleView, TextView labelOne, TextView labelTwo) {

        this.panelOne = panelOne;
        // Compiles only because GridView is a ViewGroup; a widget that is not a container would be
        // rejected here.
        this.gridView = gridView;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.checkOne = checkOne;
        this.container = container;
    }

    /**
     * Variant where panelOne is an EditText and gridView is one of eight LinearLayout parameters;
     * callers must follow this exact order, since neighbouring arguments of the same type can be
     * swapped unnoticed.
     */
    public ListPanelBinding(
            LinearLayout root, EditText panelOne, ImageView panelTwo, RelativeLayout panelThree,
            LinearLayout container, LinearLayout gridView,
            LinearLayout panelFour, LinearLayout panelFive, LinearLayout panelSix,
            LinearLayout panelSeven, LinearLayout refreshLayout,
            TextView titleView, TextView subtitleView, TextView listView,
            TextView checkOne, TextView labelOne, TextView labelTwo
    ) {

        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.container = container;
        this.gridView = gridView;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.checkOne = checkOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Variant with no root parameter: refreshLayout is a RelativeLayout, listView an EditText,
     * checkOne a FrameLayout and subtitleView a LinearLayout. The same field names therefore point
     * at different widget kinds than in the other constructors.
     */
    public ListPanelBinding(
            RelativeLayout refreshLayout, EditText listView,
            FrameLayout panelOne, FrameLayout checkOne,
            ImageView panelTwo, ImageView panelThree,
            ImageView labelOne, LinearLayout container, LinearLayout gridView,
            LinearLayout panelFour, LinearLayout panelFive, LinearLayout panelSix,
            LinearLayout panelSeven, LinearLayout labelTwo, LinearLayout subtitleView,
            TextView titleView

    ) {

        this.refreshLayout = refreshLayout;
        this.panelOne = panelOne;
        this.listView = listView;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.labelOne = labelOne;
        this.container = container;
        this.gridView = gridView;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.labelTwo = labelTwo;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.checkOne = checkOne;

    }

    /**
     * Variant with forty-three parameters whose seven panel fields receive SmoothCheckBox
     * instances; each field reads the parameter of its own name, and most parameters are
     * TextViews, so a shifted argument compiles but lands in the wrong field.
     */
    public ListPanelBinding(
            View root, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            LinearLayout container, LinearLayout linearLayout1, LinearLayout gridView,
            LinearLayout linearLayout2, LinearLayout linearLayout3,
            RecyclerView recyclerView,
            SmoothCheckBox panelOne, SmoothCheckBox panelTwo, SmoothCheckBox panelThree, SmoothCheckBox panelFour,
            SmoothCheckBox panelFive, SmoothCheckBox panelSix, SmoothCheckBox panelSeven,
            TextView textView1, TextView textView2, AutofitTextView autofitTextView1, TextView textView3,
            AutofitTextView labelOne, AutofitTextView labelTwo, AutofitTextView refreshLayout,
            TextView textView4, TextView textView5, TextView titleView, TextView subtitleView,
            TextView textView6, TextView textView7, TextView textView8, AutofitTextView autofitTextView2,
            TextView textView9, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13, TextView textView14, TextView textView15,
            TextView listView, TextView checkOne, TextView textView16, TextView textView17
    ) {
        this.container = container;
        this.gridView = gridView;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.checkOne = checkOne;
    }

    /**
     * Variant where refreshLayout is a SwipeRefreshLayout, checkOne a RecyclerView and listView
     * any View; panelOne is again a FrameLayout, as in the first constructor.
     */
    public ListPanelBinding(
            RelativeLayout root,
            FrameLayout panelOne,
            ImageView panelTwo,
            ImageView panelThree,
            LinearLayout container,
            SwipeRefreshLayout refreshLayout,
            LinearLayout gridView,
            LinearLayout panelFour,
            LinearLayout panelFive,
            LinearLayout panelSix,
            LinearLayout panelSeven,
            View listView,
            RecyclerView checkOne,
            AutofitTextView labelOne,
            TextView titleView,
            TextView subtitleView,
            AutofitTextView labelTwo
    ) {
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.gridView = gridView;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.listView = listView;
        this.checkOne = checkOne;
        this.labelOne = labelOne;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelTwo = labelTwo;
    }


}
