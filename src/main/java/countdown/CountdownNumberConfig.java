/*
 * Holds the number countdown settings in private fields copied once from a NumberConfigBuilder.
 * Every field except date has a setter, so the date is fixed when the config is built. The days
 * colour and the hours-minutes-seconds colour are kept as separate strings, so each part can be
 * recoloured on its own.
 */
package countdown;

/**
 * The live wallpaper's number countdown: where it sits, the event and its date ("yyyyMMdd"), and
 * the colours of the days and of the hours-minutes-seconds. Kept in the settings as JSON.
 */
public class CountdownNumberConfig {
    private int left;
    private int top;
    /**
     * Has no setter, so changing the date means building a new config from a builder.
     */
    private String date;
    private String daysColor;
    private String eventName;
    private String eventColor;
    private String hmsColor;
    private boolean show;

    /**
     * Copies the builder's fields by value, so later changes to the builder do not reach this
     * config. A builder field left unset arrives here as null, 0 or false.
     */
    public CountdownNumberConfig(NumberConfigBuilder builder) {
        left = builder.left;
        top = builder.top;
        date = builder.date;
        daysColor = builder.daysColor;
        eventName = builder.eventName;
        eventColor = builder.eventColor;
        hmsColor = builder.hmsColor;
        show = builder.show;
    }

    public int getLeft() { return left; }
    public void setLeft(int left) { this.left = left; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public String getDate() { return date; }
    public String getDaysColor() { return daysColor; }
    public void setDaysColor(String daysColor) { this.daysColor = daysColor; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public String getEventColor() { return eventColor; }
    public void setEventColor(String eventColor) { this.eventColor = eventColor; }
    public String getHmsColor() { return hmsColor; }
    public void setHmsColor(String hmsColor) { this.hmsColor = hmsColor; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
