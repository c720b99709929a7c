/*
 * Inflates act_task_record_more and holds its root and record list, found once by id at inflate
 * time so callers need no repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;

/**
 * Views of TaskRecordMoreAct: a title bar over the record list (act_task_record_more).
 */
public final class ActivityTaskRecordMoreBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ActivityTaskRecordMoreBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ActivityTaskRecordMoreBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.act_task_record_more, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
        // recyclerView is null when the layout has no recycler_view id.
        return new ActivityTaskRecordMoreBinding((LinearLayout) view, view.findViewById(R.id.recycler_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
