// Stand-in for AndroidX's LiveData Observer (AAR-only).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
