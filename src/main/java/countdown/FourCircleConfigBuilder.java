/*
 * Carries public mutable fields that FourCircleConfig's constructor copies. A field left unset
 * arrives as null, 0 or false.
 */
package countdown;

/** The starting values of a FourCircleConfig. */
public class FourCircleConfigBuilder {
    public int left;
    public int top;
    public String date;
    public String eventName;
    public String eventColor;
    public String daysStartColor;
    public String hmsStartColor;
    public String daysEndColor;
    public String hmsEndColor;
    public boolean show;
}
