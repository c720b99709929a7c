package app.format;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.Locale;

/** Shows a wheel's hour or minute number with two digits, e.g. 7 as "07". */
public final class TimeFormatter implements WheelFormatter {
    @Override
    public String formatItem(Object item) {
        return item instanceof Number ? String.format(Locale.getDefault(), "%02d", ((Number) item).intValue()) : String.valueOf(item);
    }
}
