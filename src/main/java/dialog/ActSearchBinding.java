package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;

/**
 * Views of the search screens (act_search): the keyword box, the back and search buttons; the
 * results fragment goes into fl_root_container.
 */
public final class ActSearchBinding {
    public final LinearLayout root;
    public final EditText editText;
    public final ImageView ivBack;
    public final ImageView ivOption;
    public final TextView tvOption;
    /** The keyword box under the name the search key listener uses. */
    public final EditText searchInput;

    public ActSearchBinding(LinearLayout root, EditText editText, ImageView ivBack, ImageView ivOption, TextView tvOption) {
        this.root = root;
        this.editText = editText;
        this.ivBack = ivBack;
        this.ivOption = ivOption;
        this.tvOption = tvOption;
        this.searchInput = editText;
    }

    public static ActSearchBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.act_search, null, false);
        return new ActSearchBinding((LinearLayout) view, view.findViewById(R.id.edit_text),
                view.findViewById(R.id.iv_back), view.findViewById(R.id.iv_option), view.findViewById(R.id.tv_option));
    }
}
