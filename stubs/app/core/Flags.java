// Stand-in for the measurement library's flag registry.
package app.core;

public final class Flags {
    public static final Flag SGTM_BATCH_UPLOAD = new Flag(false);
    public static final Flag BATCH_UPLOAD_LATENCY = new Flag(5000L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(2592000000L);
    public static final Flag UPLOAD_DELAY = new Flag(5000L);
}
