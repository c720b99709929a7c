package trace;

import java.util.ArrayList;
import java.util.List;

/** The Alipay SDK's state of one payment as the app's merged copy names it, with the events logged for it. */
public class PayContext {
    public volatile boolean activityCreated;
    public volatile boolean interrupted;
    public final List<String> events = new ArrayList<>();
}
