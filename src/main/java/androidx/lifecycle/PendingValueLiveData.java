package androidx.lifecycle;

/** Live data posted from any thread: pendingData holds the pending value under dataLock (NOT_SET while none), applyPendingValue sets it. */
public class PendingValueLiveData extends MutableLiveData<Object> {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;

    public void applyPendingValue(Object value) {
        setValue(value);
    }
}
