// Stand-in for the maps listener binder stub that a map delegate calls back.
package app.maplisteners;

import android.os.Binder;

public final class ListenerStub extends Binder {
    public final Object listener;

    public ListenerStub(Object listener) {
        this.listener = listener;
    }
}
