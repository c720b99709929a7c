/*
 * Single-method callback invoked when a drag gesture on an item ends.
 */
package touch;

/**
 * 拖动结束时回调
 */
public interface OnDragEndListener {
    void onDragEnd();
}
