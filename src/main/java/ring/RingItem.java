package ring;

/**
 * One ring of a RingProgress: progress is the filled part in percent (0 to 100), drawn in color
 * over a full ring in bgColor; value and label are written at the ring's start.
 */
public class RingItem {
    public String label;
    public String subLabel;
    public String value;
    public int progress;
    public int color;
    public int bgColor;
}
