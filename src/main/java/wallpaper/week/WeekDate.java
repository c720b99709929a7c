/*
 * Holds a string and an integer for each of the seven weekdays in public mutable fields, with
 * value-based equality, hashing and a text form. equals and hashCode both cover all fourteen
 * fields, so two instances match only when every day string and every diff agree. Because the
 * fields are public and mutable, an instance stored in a hash-based collection will no longer be
 * found once any of them changes.
 */
package wallpaper.week;

public final class WeekDate {
    public String monDay;
    public String tueDay;
    public String wedDay;
    public String thuDay;
    public String friDay;
    public String satDay;
    public String sunDay;
    public int monDiff;
    public int tueDiff;
    public int wedDiff;
    public int thuDiff;
    public int friDiff;
    public int satDiff;
    public int sunDiff;

    /**
     * The seven int diffs are compared before any string, and the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeekDate)) {
            return false;
        }
        WeekDate other = (WeekDate) obj;
        if (this.monDiff != other.monDiff) {
            return false;
        }
        if (this.tueDiff != other.tueDiff) {
            return false;
        }
        if (this.wedDiff != other.wedDiff) {
            return false;
        }
        if (this.thuDiff != other.thuDiff) {
            return false;
        }
        if (this.friDiff != other.friDiff) {
            return false;
        }
        if (this.satDiff != other.satDiff) {
            return false;
        }
        if (this.sunDiff != other.sunDiff) {
            return false;
        }
        // Each day string is compared null-safely: two nulls are equal, but a null never equals a
        // non-null value.
        if (this.monDay == null ? other.monDay != null : !this.monDay.equals(other.monDay)) {
            return false;
        }
        if (this.tueDay == null ? other.tueDay != null : !this.tueDay.equals(other.tueDay)) {
            return false;
        }
        if (this.wedDay == null ? other.wedDay != null : !this.wedDay.equals(other.wedDay)) {
            return false;
        }
        if (this.thuDay == null ? other.thuDay != null : !this.thuDay.equals(other.thuDay)) {
            return false;
        }
        if (this.friDay == null ? other.friDay != null : !this.friDay.equals(other.friDay)) {
            return false;
        }
        if (this.satDay == null ? other.satDay != null : !this.satDay.equals(other.satDay)) {
            return false;
        }
        if (this.sunDay == null ? other.sunDay != null : !this.sunDay.equals(other.sunDay)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with monDiff + 59, then folds in each diff and each day string by multiplying by 59.
     * All-zero diffs alone reach 59 to the seventh, which exceeds int range and wraps. Only
     * agreement with equals matters, so the wrapping is acceptable.
     */
    public final int hashCode() {
        int result = ((((((this.monDiff + 59) * 59 + this.tueDiff) * 59 + this.wedDiff) * 59 + this.thuDiff) * 59
                + this.friDiff) * 59 + this.satDiff) * 59 + this.sunDiff;
        // A null day string contributes the constant 43, so instances whose strings are all null
        // still hash consistently.
        result = result * 59 + (this.monDay == null ? 43 : this.monDay.hashCode());
        result = result * 59 + (this.tueDay == null ? 43 : this.tueDay.hashCode());
        result = result * 59 + (this.wedDay == null ? 43 : this.wedDay.hashCode());
        result = result * 59 + (this.thuDay == null ? 43 : this.thuDay.hashCode());
        result = result * 59 + (this.friDay == null ? 43 : this.friDay.hashCode());
        result = result * 59 + (this.satDay == null ? 43 : this.satDay.hashCode());
        return result * 59 + (this.sunDay == null ? 43 : this.sunDay.hashCode());
    }

    /**
     * Lists the seven day strings and then the seven diffs, in the same order as the fields are
     * declared; null strings print as the word null.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("WeekDate(monDay=");
        builder = builder.append(this.monDay).append(", tueDay=");
        builder = builder.append(this.tueDay).append(", wedDay=");
        builder = builder.append(this.wedDay).append(", thuDay=");
        builder = builder.append(this.thuDay).append(", friDay=");
        builder = builder.append(this.friDay).append(", satDay=");
        builder = builder.append(this.satDay).append(", sunDay=");
        builder = builder.append(this.sunDay).append(", monDiff=");
        builder = builder.append(this.monDiff).append(", tueDiff=");
        builder = builder.append(this.tueDiff).append(", wedDiff=");
        builder = builder.append(this.wedDiff).append(", thuDiff=");
        builder = builder.append(this.thuDiff).append(", friDiff=");
        builder = builder.append(this.friDiff).append(", satDiff=");
        builder = builder.append(this.satDiff).append(", sunDiff=");
        return builder.append(this.sunDiff).append(")").toString();
    }
}
