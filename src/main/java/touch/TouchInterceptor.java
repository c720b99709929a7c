/*
 * Base listener that passes every intercepted RecyclerView touch event to a gesture detector,
 * while leaving the RecyclerView's own handling untouched. Subclasses supply onChildSelected.
 */
package touch;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GestureDetectorCompat;
import com.zz.studyroom.thirdpart.gxz.SwipeGestureListener;

public abstract class TouchInterceptor implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    public final GestureDetectorCompat gestureHelper;

    public TouchInterceptor(@NonNull RecyclerView rv){
        recyclerView=rv;
        //使用gestureHelper来监听滑动事件
        gestureHelper = new GestureDetectorCompat(recyclerView.getContext(), new SwipeGestureListener(1,this));
    }

    /**
     * Left to subclasses to react when an item's view holder is selected.
     */
    public abstract void onChildSelected(RecyclerView.ViewHolder child);

    /**
     * 不干涉RecyclerView的行为
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureHelper.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children keep processing the gesture; the
        // detector only observes the event stream.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureHelper.onTouchEvent(e);
    }

    /**
     * 目前一直允许拦截
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
