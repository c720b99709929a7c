package payment;

import trace.PayContext;

/** The Alipay SDK's running payment as the app's merged copy names it: its context. */
public class PayFlow {
    public final PayContext context;

    public PayFlow(PayContext context) {
        this.context = context;
    }
}
