// Stand-in for the Play services connection result.
package d3;

import android.app.PendingIntent;

public final class b_2 {
    public final int Y;
    public final PendingIntent Z;

    public b_2(int code, PendingIntent resolution) {
        Y = code;
        Z = resolution;
    }
}
