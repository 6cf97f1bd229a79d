// Stand-in for the Play services parcel writer.
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
