package events;

import java.lang.reflect.Method;

/** An event waiting for delivery: the subscriber and its method to call with it. */
public final class PendingEvent {
    public final Object subscriber;
    public final Method method;
    public final Object event;

    public PendingEvent(Object subscriber, Method method, Object event) {
        this.subscriber = subscriber;
        this.method = method;
        this.event = event;
    }
}
