package report;

import java.util.HashMap;

/** Stand-in for the QQ Open SDK's Atta report record (not served): its named fields. */
public class ReportItem {
    public final HashMap<String, Object> params = new HashMap<>();

    @Override
    public String toString() {
        return params.toString();
    }
}
