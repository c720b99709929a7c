/*
 * Holds final references to the views of a screen combining a scrolling text editor, two images,
 * four panels, three RecyclerViews, a progress bar and three RelativeLayout sections. It has no
 * inflate method, so the caller finds every view and passes it to the constructor, which stores
 * them unchecked.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.view.EditTextWithScrollView;

public final class ScrollEditBinding {
    public final ImageView bottomImage;
    public final LinearLayout firstPanel;
    public final EditTextWithScrollView editor;
    public final LinearLayout fourthPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;
    public final RecyclerView primaryList;
    public final ImageView topImage;
    public final RecyclerView secondaryList;
    public final RecyclerView tertiaryList;
    public final ProgressBar progress;

    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final RelativeLayout footerLayout;

    /**
     * rootView is accepted but no field holds it; each other argument maps to the field of the
     * same name, and because several share a type, such as the four LinearLayouts and three
     * RelativeLayouts, a swapped pair still compiles.
     */
    public ScrollEditBinding(
            final RelativeLayout rootView,
            final EditTextWithScrollView editor,
            final ImageView bottomImage,
            final ImageView topImage,
            final LinearLayout firstPanel,
            final LinearLayout secondPanel,
            final LinearLayout thirdPanel,
            final LinearLayout fourthPanel,
            final ProgressBar progress,
            final RelativeLayout headerLayout,
            final RelativeLayout bodyLayout,
            final RelativeLayout footerLayout,
            final RecyclerView primaryList,
            final RecyclerView secondaryList,
            final RecyclerView tertiaryList) {
        this.editor = editor;
        this.bottomImage = bottomImage;
        this.topImage = topImage;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.progress = progress;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
    }

}
