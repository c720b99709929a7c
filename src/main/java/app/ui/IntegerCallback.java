package app.ui;

/**
 * interface as a callback for receiving an integer value
 */
public interface IntegerCallback {
    /**
     * receive the integer result
     *
     * @param integer the integer of result
     */
    void onValue(Integer integer);
}
