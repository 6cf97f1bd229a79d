// Stand-in for Play services' measurement config snapshot: a copy of the config store's entries.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class P1_2 {
    public final Map<String, String> entries;

    public P1_2(Map<String, String> entries) {
        this.entries = new HashMap<>(entries);
    }
}
