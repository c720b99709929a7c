/*
 * Adapts the wheel picker's two-argument selection callback to one taking only the selected item's
 * int value.
 */
package app.ui;

/**
 * 选中数字监听
 */
public interface NumberSelectListener extends com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener {
    void onNumberSelected(int number);

    @Override
    default void onNumberSelected(int position, Number item) {
        onNumberSelected(item.intValue());
    }
}
