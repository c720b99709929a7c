/*
 * Callback receiving the adapter positions an item was dragged from and to.
 */
package touch;

public interface OnItemMoveListener {
	void onItemMoved(int fromPosition,int toPosition);
}
