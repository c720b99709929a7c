package lockbg;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the joined rooms sort screen (act_room_joined_sort), in the order RoomJoinedSortAct looks them up.
 */
public final class ActRoomJoinedSortBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    public ActRoomJoinedSortBinding(LinearLayout root, ProgressBar progressBar, RecyclerView recyclerView, TextView tvEmpty) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
