// Stand-in for the measurement library's long kept in shared preferences.
package app.core;

import android.content.SharedPreferences;

public class PersistedLong {
    private final SharedPreferences prefs;
    private final String key;

    public PersistedLong(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
