package calendar;

import java.io.Serializable;

/**
 * One cell of the contribution graphs (YearView, ThreeMonthView, GitHubContributionView): the
 * date, its weekday row (week 1 = Monday … 7 = Sunday), the bounds the view drew it at, and the
 * value and colour setData gave it.
 */
public final class CalendarDay implements Serializable {
    public int year;
    public int month;
    public int date;
    public int week;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public int colour;
    public double contribution;
    public int type;
    public String unit;

    public CalendarDay(int year, int month, int date, int week) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.week = week;
    }

    public String getTooltipTitle() {
        return year + "年" + month + "月" + date + "日";
    }

    /** The value with its unit, e.g. "30分钟" or "2.5次". */
    public String getTooltipDetail() {
        String value = contribution == Math.floor(contribution) ? String.valueOf((long) contribution) : String.valueOf(contribution);
        return unit == null ? value : value + unit;
    }

    public String getFirstLine() {
        return getTooltipTitle();
    }

    public String getSecondLine() {
        return getTooltipDetail();
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + date;
    }
}
