/*
 * Holds a string and a kind tag. The one-argument constructor sets kind 1, so toString wraps the
 * text in angle brackets: "a" gives "<a>".
 */
package app.widget;

public final class AngleWrapper {
    public final String text;
    public final int kind;

    public AngleWrapper(String str) {
        this.kind = 1;
        this.text = str;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind 0, so toString returns Object's default form instead of the bracketed text.
     */
    public AngleWrapper(String text, boolean flag) {
        this.kind = 0;
        this.text = text;
    }
}
