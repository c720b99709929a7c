package androidx.lifecycle;

/** Live data posted from any thread: f holds the pending value under lock a (k while none), e sets it. */
public class PendingValueLiveData extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void e(Object value) {
        setValue(value);
    }
}
