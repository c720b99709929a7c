/*
 * Serializable copy of the six values in a WallpaperWeekData, with getters and setters for each
 * and value-based equality. The constructor copies all six fields at once, and the setters change
 * them later. equals and hashCode both use every field, so two beans match only when visibility,
 * position, text color, event and date all agree.
 */
package wallpaper.week;

import java.io.Serializable;

public final class WallpaperWeekBean implements Serializable {
    private boolean isVisible;
    private int left;
    private int top;
    private String textColor;
    private String event;
    private String date;

    /**
     * A null data argument throws NullPointerException on the first field read; the strings are
     * shared references, not copies.
     */
    public WallpaperWeekBean(WallpaperWeekData data) {
        this.isVisible = data.isVisible;
        this.left = data.left;
        this.top = data.top;
        this.textColor = data.textColor;
        this.event = data.event;
        this.date = data.date;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getEvent() {
        return this.event;
    }

    public final int getLeft() {
        return this.left;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final int getTop() {
        return this.top;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Produces text such as WallpaperWeekBean(isVisible=true, left=0, top=0, textColor=null,
     * event=null, date=null).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("WallpaperWeekBean(isVisible=");
        builder.append(this.isVisible);
        builder.append(", left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", date=");
        return builder.append(this.date).append(")").toString();
    }


    /**
     * Visible true with left and top 0 gives (79+59)*59*59 = 480378 before the strings. Each null
     * string then contributes 43 after another multiply by 59, and int overflow wraps.
     */
    public final int hashCode() {
        int result = (((this.isVisible ? 79 : 97) + 59) * 59 + this.left) * 59 + this.top;
        String textColor = this.textColor;
        result = result * 59 + (textColor == null ? 43 : textColor.hashCode());
        String event = this.event;
        result = result * 59 + (event == null ? 43 : event.hashCode());
        String date = this.date;
        return result * 59 + (date == null ? 43 : date.hashCode());
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; null strings
     * only equal null strings.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WallpaperWeekBean)) {
            return false;
        }
        WallpaperWeekBean other = (WallpaperWeekBean) obj;
        // Setters change fields that equals and hashCode read, so a bean altered while stored in a
        // hash-based collection will no longer be found there.
        if (this.isVisible != other.isVisible) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.textColor == null ? other.textColor != null : !this.textColor.equals(other.textColor)) {
            return false;
        }
        if (this.event == null ? other.event != null : !this.event.equals(other.event)) {
            return false;
        }
        if (this.date == null ? other.date != null : !this.date.equals(other.date)) {
            return false;
        }
        return true;
    }

}
