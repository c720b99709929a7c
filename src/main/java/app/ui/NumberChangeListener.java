/*
 * Callback contract with one method that receives a changed integer.
 */
package app.ui;

/**
 * 改变数字监听
 */
public interface NumberChangeListener {
    void onNumberChanged(int number);
}
