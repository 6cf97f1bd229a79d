// Stand-in for the measurement library's event.
package G3;

import android.os.Bundle;

public class v_2 {
    public final String name, origin;
    public final Bundle params;
    public final long timestamp;

    public v_2(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
