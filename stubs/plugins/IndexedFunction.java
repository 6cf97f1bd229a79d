// Stand-in for the transport runtime's query of the event store (16: the transports that have events).
package plugins;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import transport.TransportTarget;

public class IndexedFunction {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    public Object apply(SQLiteDatabase db) {
        ArrayList<TransportTarget> targets = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT transport_name FROM events", null)) {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0)));
            }
        }
        return targets;
    }
}
