// Stand-in for AndroidX LiveData: the pending value posted under a lock and the value set from it.
package androidx.lifecycle;

public class v_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object e = k;

    public void i(Object value) {
        e = value;
    }
}
