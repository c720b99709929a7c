package com.github.gzuliyujiang.wheelview.contract;

/** Stand-in for AndroidPicker's WheelFormatter (not served by Maven Central): the text shown for one wheel item. */
public interface WheelFormatter {
    String formatItem(Object item);
}
