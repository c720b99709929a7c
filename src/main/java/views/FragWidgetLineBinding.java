/*
 * Inflates the widget preview layout and keeps its root and five inner layouts as plain View
 * fields. inflate builds the view tree without a parent, looks up each inner layout by id and
 * passes them to the constructor in its parameter order.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zz.studyroom.R;

/**
 * Views of frag_widget_line, the widget preview pages (LineWidgetFragment, WidgetSettingFragment):
 * the container the previews are added to and the four help rows.
 */
public final class FragWidgetLineBinding {
    public final View rootView, widgetContainer, diffLayout, addTipsLayout, spaceTipsLayout, unableUpdateTipsLayout;

    public FragWidgetLineBinding(FrameLayout rootView, LinearLayout widgetContainer, LinearLayout diffLayout,
                                 LinearLayout addTipsLayout, LinearLayout spaceTipsLayout, LinearLayout unableUpdateTipsLayout) {
        this.rootView = rootView;
        this.widgetContainer = widgetContainer;
        this.diffLayout = diffLayout;
        this.addTipsLayout = addTipsLayout;
        this.spaceTipsLayout = spaceTipsLayout;
        this.unableUpdateTipsLayout = unableUpdateTipsLayout;
    }

    public static FragWidgetLineBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false gives a detached tree, so rootView has to be
        // added to a container by whoever uses the binding.
        View root = inflater.inflate(R.layout.frag_widget_line, null, false);
        // The root is cast to FrameLayout, so the layout's top element must be one. An id missing
        // from the layout makes findViewById return null, and that null is stored without a check.
        return new FragWidgetLineBinding((FrameLayout) root, root.findViewById(R.id.ll_widget_container),
                root.findViewById(R.id.ll_widget_diff), root.findViewById(R.id.ll_widget_add_tips),
                root.findViewById(R.id.ll_widget_space_tips), root.findViewById(R.id.ll_widget_unable_update_tips));
    }
}
