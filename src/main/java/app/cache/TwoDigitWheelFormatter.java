package app.cache;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

/**
 * Kind 10: shows the numbers of the hour and minute wheels with two digits (8 as "08").
 */
public final class TwoDigitWheelFormatter implements WheelFormatter {
    public final int kind;

    public TwoDigitWheelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String formatItem(Object item) {
        int value = ((Number) item).intValue();
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
