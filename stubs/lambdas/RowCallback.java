// Stand-in for the transport runtime's cursor callback that loads the dropped-event counts.
package lambdas;

import android.database.Cursor;
import eventstore.LocalEventStore;
import holders.MetricsHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RowCallback {
    private final Map<Object, Object> map;
    private final MetricsHolder holder;

    /**
     * The store and kind arguments are ignored here, so every instance runs the dropped-count
     * loading below.
     */
    public RowCallback(LocalEventStore store, Map<Object, Object> map, MetricsHolder holder, int kind) {
        this.map = map;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            ((List<Object>) map.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>())).add(new MetricsHolder.Dropped(cursor.getInt(1), cursor.getLong(2)));
        }
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            holder.entries.add(new MetricsHolder.SourceMetrics((String) entry.getKey(), (List<Object>) entry.getValue()));
        }
        return holder;
    }
}
