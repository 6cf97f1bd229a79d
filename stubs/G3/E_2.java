// Stand-in for the measurement library's flags under their short names (Z: service reconnect delay).
package G3;

import app.core.Flag;

public final class E_2 {
    public static final Flag Z = new Flag(5000L);
}
