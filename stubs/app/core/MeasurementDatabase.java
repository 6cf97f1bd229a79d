// Stand-in for the measurement library's database: a real SQLite file holding the trigger_uris table.
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MeasurementDatabase extends UploadComponent {
    private static final String NAME = "measurement.db";
    private SQLiteDatabase db;
    public int prunes;

    public MeasurementDatabase(UploadController controller) {
        super(controller);
    }

    private Context context() {
        return controller.runtime.context;
    }

    public void pruneOldData() {
        checkOnWorker();
        prunes++;
    }

    public boolean exists() {
        return context().getDatabasePath(NAME).exists();
    }

    public SQLiteDatabase getDatabase() {
        if (db == null) {
            db = context().openOrCreateDatabase(NAME, 0, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
        }
        return db;
    }
}
