// Stand-in for AndroidX's LifecycleRegistry (AAR-only), with the members the camera code calls made public.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public State state = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void enforceMainThreadIfNeeded(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void moveToState(State next) {
        while (state != next) {
            Event event = state.compareTo(next) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            state = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only stores the observer; AndroidX also sends it the events that bring it up to the
        // current state right away.
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
