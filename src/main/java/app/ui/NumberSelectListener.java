package app.ui;

/**
 * 选中数字监听
 */
public interface NumberSelectListener {
    /**
     * Called with the number that was selected.
     */
    void onNumberSelected(int number);
}
