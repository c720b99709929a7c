package app.res;

/** One month item of a year page: its leading days from the previous month, day count, month and year. */
public class MonthItem {
    int diff, count, month, year;

    public void d(int diff) {
        this.diff = diff;
    }

    public void c(int count) {
        this.count = count;
    }

    public void e(int month) {
        this.month = month;
    }

    public void f(int year) {
        this.year = year;
    }
}
