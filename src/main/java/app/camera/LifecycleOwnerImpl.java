package app.camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The camera controller's own lifecycle owner. resume, pause and stop move its registry to
 * RESUMED, STARTED and CREATED; like every registry change they must run on the main thread.
 */
public final class LifecycleOwnerImpl implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void resume() {
        moveTo(Lifecycle.State.RESUMED);
    }

    public void pause() {
        moveTo(Lifecycle.State.STARTED);
    }

    public void stop() {
        moveTo(Lifecycle.State.CREATED);
    }

    private void moveTo(Lifecycle.State state) {
        lifecycleRegistry.enforceMainThreadIfNeeded("setCurrentState");
        lifecycleRegistry.moveToState(state);
    }
}
