package countdown;

import wallpaper.week.WallpaperWeekData;

/**
 * The live wallpaper's ring countdown: where it sits, the event, its date ("yyyyMMdd") and colour.
 * Built from a WallpaperWeekData holder (event, textColor, isVisible); kept in the settings as JSON.
 */
public class CountdownRingConfig {
    private int left;
    private int top;
    private String date;
    private String eventName;
    private String eventColor;
    private boolean show;

    public CountdownRingConfig(WallpaperWeekData builder) {
        left = builder.left;
        top = builder.top;
        date = builder.date;
        eventName = builder.event;
        eventColor = builder.textColor;
        show = builder.isVisible;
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
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
