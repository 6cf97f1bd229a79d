// Stand-in for the transport runtime's SQLite event store.
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import lambdas.RowCallback;
import logmetrics.DropReason;
import plugins.IndexedFunction;

public class LocalEventStore extends SQLiteOpenHelper implements MetricsLoader, EventCleaner {
    public final Clock clock;
    public final StoreConfig config;

    public LocalEventStore(Context context, Clock clock, StoreConfig config) {
        super(context, "events.db", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The events table here keeps only a transport name and a timestamp. The transport
        // runtime's own events table has more columns.
        db.execSQL("CREATE TABLE events (transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    /**
     * Nothing runs on a version change in this stub, so no schema migration happens. The transport
     * runtime's store migrates its tables on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static Object useCursor(Cursor cursor, RowCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDropped(int count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        Object[] key = {logSource, reason.number};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.number});
    }

    public Object runQuery(IndexedFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
