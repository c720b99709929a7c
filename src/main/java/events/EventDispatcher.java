/*
 * Invokes the pending event's method on its subscriber, with the event as the sole argument.
 */
package events;

/** Delivers a pending event to its subscriber. */
public class EventDispatcher {
    public void dispatch(PendingEvent pending) {
        try {
            pending.method.invoke(pending.subscriber, pending.event);
        } catch (ReflectiveOperationException e) {
            // Exceptions thrown by the subscriber arrive wrapped as InvocationTargetException and
            // leave as this unchecked exception.
            throw new RuntimeException("Could not dispatch event " + pending.event, e);
        }
    }
}
