package countdown;

/** The starting values of a CountdownNumberConfig. */
public class NumberConfigBuilder {
    public int left;
    public int top;
    public String date;
    public String daysColor;
    public String eventName;
    public String eventColor;
    public String hmsColor;
    public boolean show;
}
