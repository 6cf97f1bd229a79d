// Stand-in for the maps runtime wrapper of a RemoteException.
package app.maps;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
