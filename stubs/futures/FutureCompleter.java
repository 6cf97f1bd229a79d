// Stand-in for the camera library's future completer.
package futures;

import concurrent.CallbackFuture;

/**
 * Unlike AndroidX's completer, this one has no setCancelled.
 */
public final class FutureCompleter {
    public final CallbackFuture future;

    public FutureCompleter(CallbackFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
