// Stand-in for the measurement library's flag registry.
package app.core;

public final class Flags {
    public static final Flag SGTM_BATCH_UPLOAD = new Flag("sgtm_batch_upload", false);
    public static final Flag BATCH_UPLOAD_LATENCY = new Flag("batch_upload_latency", 5000L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("trigger_uri_max_age", 2592000000L);
    public static final Flag UPLOAD_DELAY = new Flag("upload_delay", 5000L);
}
