/*
 * Inflates the course reader layout and looks up each of its views by id once, in the private
 * constructor. The only way to get a binding is inflate(), which returns a binding whose root has
 * no parent. Fields typed as plain View take whatever class the layout declares. The typed fields
 * depend on the classes used in the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;

/**
 * Views of activity_course_info, the article and course reader: the content column, the bottom
 * sheet with the article list, and the action buttons.
 */
public final class ActivityCourseInfoBinding {
    public final CoordinatorLayout root;
    /**
     * Plain View fields need no cast, so the layout can change these views' classes freely. The
     * typed fields below rely on findViewById's generic return, which throws ClassCastException at
     * construction if the layout's class differs.
     */
    public final View applyButton, bottomSheetView, closeButton, collectHint, commentButton, menuButton, placeholder,
            shareButton, sheetToggle, uncollectHint;
    public final ImageView collectIcon;
    public final TextView collectText, titleView;
    public final LinearLayout contentLayout;
    public final SimpleDraweeView headerImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * findViewById returns null for an id absent from the inflated tree. The field then stays
     * null, and nothing here checks for it.
     */
    private ActivityCourseInfoBinding(CoordinatorLayout root) {
        this.root = root;
        applyButton = root.findViewById(R.id.apply_button);
        bottomSheetView = root.findViewById(R.id.bottom_sheet);
        closeButton = root.findViewById(R.id.close_button);
        collectHint = root.findViewById(R.id.collect_hint);
        commentButton = root.findViewById(R.id.comment_button);
        menuButton = root.findViewById(R.id.menu_button);
        placeholder = root.findViewById(R.id.placeholder);
        shareButton = root.findViewById(R.id.share_button);
        sheetToggle = root.findViewById(R.id.sheet_toggle);
        uncollectHint = root.findViewById(R.id.uncollect_hint);
        collectIcon = root.findViewById(R.id.collect_icon_view);
        // Several field names differ from their ids (collect_item_view, tv_title, pb_loading,
        // rv_main), so trace a view back to the layout by its id.
        collectText = root.findViewById(R.id.collect_item_view);
        titleView = root.findViewById(R.id.tv_title);
        contentLayout = root.findViewById(R.id.content_layout);
        headerImage = root.findViewById(R.id.header_image);
        progressBar = root.findViewById(R.id.pb_loading);
        recyclerView = root.findViewById(R.id.rv_main);
    }

    public static ActivityCourseInfoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the tree detached. The caller must attach
        // the root, e.g. with setContentView(binding.getRoot()). Without a parent, the layout_
        // attributes on the layout file's root tag are not turned into LayoutParams.
        return new ActivityCourseInfoBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_course_info, null, false));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
