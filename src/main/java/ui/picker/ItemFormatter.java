/*
 * A single method that turns a picker item into the text shown for it.
 */
package ui.picker;

public interface ItemFormatter {
    String format(Object item);
}
