/*
 * Immutable month-grid slot holding a day number, zero for padding, and a completion flag.
 */
package app.widget;

/**
 *  日历格子模型
 */
public final class DayCell {

    public final int day;         //  1..31, 0表示空白占位

    public final boolean checked;      // 当天是否完成
    public DayCell(int dayNum, boolean done) {
        this.day = dayNum;
        this.checked = done;
    }
}
