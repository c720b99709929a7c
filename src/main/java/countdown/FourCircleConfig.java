/*
 * Holds the four-circle settings in private fields copied once from a FourCircleConfigBuilder.
 * These are the position, event name and colour, date, two gradient colour pairs and the show
 * flag. Every field except date has a setter, so the date can only be set when the config is
 * built. The colours pair up as daysStartColor with daysEndColor for the day circle, and
 * hmsStartColor with hmsEndColor for the three time circles.
 */
package countdown;

/**
 * The live wallpaper's four progress circles (days, hours, minutes, seconds): where they sit, the
 * event and its date ("yyyyMMdd"), and the gradient colours of the day circle and of the three time
 * circles. Kept in the settings as JSON.
 */
public class FourCircleConfig {
    private int left;
    private int top;
    /**
     * Has no setter, so a different date needs a new config built from a builder.
     */
    private String date;
    private String eventName;
    private String eventColor;
    /**
     * daysStartColor and daysEndColor are the two ends of the day circle's gradient.
     */
    private String daysStartColor;
    /**
     * hmsStartColor and hmsEndColor are shared by the hours, minutes and seconds circles.
     */
    private String hmsStartColor;
    private String daysEndColor;
    private String hmsEndColor;
    /**
     * Defaults to false when the builder never sets it, since a boolean field starts false.
     */
    private boolean show;

    /**
     * Copies every builder field by value, so the builder can be reused or changed afterwards
     * without affecting this config.
     */
    public FourCircleConfig(FourCircleConfigBuilder builder) {
        left = builder.left;
        top = builder.top;
        date = builder.date;
        eventName = builder.eventName;
        eventColor = builder.eventColor;
        daysStartColor = builder.daysStartColor;
        hmsStartColor = builder.hmsStartColor;
        daysEndColor = builder.daysEndColor;
        hmsEndColor = builder.hmsEndColor;
        show = builder.show;
    }

    public int getLeft() { return left; }
    public void setLeft(int left) { this.left = left; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public String getDate() { return date; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public String getEventColor() { return eventColor; }
    public void setEventColor(String eventColor) { this.eventColor = eventColor; }
    public String getDaysStartColor() { return daysStartColor; }
    public void setDaysStartColor(String daysStartColor) { this.daysStartColor = daysStartColor; }
    public String getHmsStartColor() { return hmsStartColor; }
    public void setHmsStartColor(String hmsStartColor) { this.hmsStartColor = hmsStartColor; }
    public String getDaysEndColor() { return daysEndColor; }
    public void setDaysEndColor(String daysEndColor) { this.daysEndColor = daysEndColor; }
    public String getHmsEndColor() { return hmsEndColor; }
    public void setHmsEndColor(String hmsEndColor) { this.hmsEndColor = hmsEndColor; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
