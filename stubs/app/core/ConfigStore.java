// Stand-in for the measurement library's config store.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<String, String> entries = new HashMap<>();
}
