// Stand-in for AndroidX LiveData: the pending value posted under a lock and the value set from it.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public volatile Object data = NOT_SET;

    public void setValue(Object value) {
        data = value;
    }
}
