/*
 * Holds direct references to the views of an edit screen built around three RecyclerView lists,
 * with text inputs, images, side and bottom panels, an empty-state layout and a progress bar. A
 * caller finds each view elsewhere and passes it to the single constructor, and the object then
 * only exposes them as final fields, so no lookup or null check happens here.
 */
package app.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable after construction: every field is final and public, so callers read the views
 * directly instead of searching the hierarchy again.
 */
public final class EditListBinding {

    public final RelativeLayout bodyLayout;
    public final ProgressBar progress;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout containerLayout;
    public final LinearLayout bottomPanel;
    public final LinearLayout headerLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final RecyclerView tertiaryList;
    public final TextView statusText;
    public final EditText bottomEditContent;
    public final EditText rightEditNote;
    public final ImageView topImage;
    public final ImageView leftImage;
    public final ImageView rightImage;

    /**
     * Parameter order differs from field order, so arguments must be matched by position with
     * care; several parameters share a type, such as the four LinearLayouts and three
     * RecyclerViews, and swapping two of them still compiles.
     */
    public EditListBinding(final RelativeLayout root, final EditText bottomEditContent, final EditText rightEditNote, final ImageView topImage, final ImageView leftImage, final ImageView rightImage, final LinearLayout headerLayout, final LinearLayout bottomPanel, final LinearLayout leftPanel, final LinearLayout rightPanel, final ProgressBar progress, final RelativeLayout bodyLayout, final RelativeLayout emptyLayout, final RelativeLayout containerLayout, final RecyclerView primaryList, final RecyclerView secondaryList, final RecyclerView tertiaryList, final TextView statusText) {
        this.bottomPanel = bottomPanel;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bodyLayout = bodyLayout;
        this.emptyLayout = emptyLayout;
        this.containerLayout = containerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.bottomEditContent = bottomEditContent;
        this.rightEditNote = rightEditNote;
        this.topImage = topImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.statusText = statusText;
        this.progress = progress;
    }

}
