package expandable;

import java.util.List;

/**
 * A group row of an expandable list: whether it is open, and the child rows it shows when open.
 */
public interface ExpandableItem {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<?> getChildItemList();
}
