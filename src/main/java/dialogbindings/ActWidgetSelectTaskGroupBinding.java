package dialogbindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of act_widget_select_task_group (WidgetSelectTaskGroupAct): the fixed "all" and
 * "uncataloged" rows with their counts, and the container the group rows are added to.
 */
public final class ActWidgetSelectTaskGroupBinding {
    public final ScrollView root;
    public final View layoutCollectionContainer, llAll, llUnCataloged, tvAllUndoneNum, tvUncatalogedNum;

    public ActWidgetSelectTaskGroupBinding(ScrollView root, LinearLayout layoutCollectionContainer, LinearLayout llAll,
                                  LinearLayout llUnCataloged, TextView tvAllUndoneNum, TextView tvUncatalogedNum) {
        this.root = root;
        this.layoutCollectionContainer = layoutCollectionContainer;
        this.llAll = llAll;
        this.llUnCataloged = llUnCataloged;
        this.tvAllUndoneNum = tvAllUndoneNum;
        this.tvUncatalogedNum = tvUncatalogedNum;
    }
}
