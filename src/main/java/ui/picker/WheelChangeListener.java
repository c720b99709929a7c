/*
 * Callbacks for when wheel scrolling starts and finishes, and for items passing under or settling
 * as the selection, with the wheel and its position.
 */
package ui.picker;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelChangeListener {

    void onScrollStarted();

    void onScrollFinished();

    void onItemScrolling(WheelView view, int position);

    void onItemSelected(WheelView view, int position);
}
