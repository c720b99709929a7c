package app.res;

/** One month item of a year page: its leading days from the previous month, day count, month and year. */
public class MonthItem {
    int diff, count, month, year;

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
