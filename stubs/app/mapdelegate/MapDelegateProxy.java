// Stand-in for the maps delegate proxy that transacts over the delegate's binder.
package app.mapdelegate;

import android.os.IBinder;
import com.google.android.gms.internal.measurement.x_2;

public final class MapDelegateProxy extends x_2 {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
