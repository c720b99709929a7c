package common;

import trace.PayContext;

/** The Alipay SDK's event log as the app's merged copy names it: records "type,name,detail" on the payment's context. */
public final class EventLog {
    public static void record(PayContext context, String type, String name, String detail) {
        context.events.add(type + "," + name + "," + detail);
    }
}
