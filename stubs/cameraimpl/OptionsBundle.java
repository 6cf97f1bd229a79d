// Stand-in for the camera library's bundle of config options.
package cameraimpl;

import java.util.HashMap;

public final class OptionsBundle {
    public final HashMap<String, Object> values = new HashMap<>();

    public void insertWithPriority(String id, OptionPriority priority, Object value) {
        // Any existing value blocks an OPTIONAL insert here, unlike the library's per-priority
        // merge of option values.
        if (priority == OptionPriority.ALWAYS_OVERRIDE || !values.containsKey(id)) {
            values.put(id, value);
        }
    }

    public void insert(String id, Object value) {
        values.put(id, value);
    }

    public static OptionsBundle from(OptionsBundle source) {
        OptionsBundle copy = new OptionsBundle();
        copy.values.putAll(source.values);
        return copy;
    }
}
