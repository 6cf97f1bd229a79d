// Stand-in for the measurement library's logger under its short name (m0 verbose, n0 info).
package G3;

import app.core.Logger;

public class W_2 extends Logger {
    public final Level m0 = verbose, n0 = info;
}
