/*
 * Robolectric tests of the local event store's database jobs, each run through
 * ChannelHandler.runDatabaseTask: kind 6 loads dropped-event counts per source, 7 deletes expired
 * events and records the drops, 8 clears drop counts and stamps the upload time, 9 schedules work
 * per transport. Rows are inserted straight into the tables and results checked with count
 * queries.
 */
package S0;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import eventstore.LocalEventStore;
import eventstore.StoreConfig;
import holders.MetricsHolder;
import java.util.List;
import logmetrics.DropReason;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.MetricsUploader;
import scheduling.RescheduleTask;
import scheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * The clock is fixed at 1,000,000 ms and the age limit is 600,000 ms, so the cleanup cutoff is
     * 1,000,000 - 600,000 = 400,000 and the upload stamp is exactly 1,000,000.
     */
    private final LocalEventStore store = new LocalEventStore(RuntimeEnvironment.getApplication(), () -> 1_000_000L, new StoreConfig(600_000L));
    private final SQLiteDatabase db = store.getDatabase();

    /**
     * Takes alternating column names and values; every value is put as its string form.
     */
    private void row(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        db.insert(table, null, values);
    }

    /**
     * Releases the database after each test.
     */
    @After
    public void close() {
        store.close();
    }

    private long count(String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    @Test
    public void loadsDroppedCountsBySource() {
        // Source a has two reasons totalling 3 + 5 = 8 and b one reason of 7, so two entries are
        // expected.
        row("log_event_dropped", "log_source", "a", "reason", 1, "events_dropped_count", 3);
        row("log_event_dropped", "log_source", "a", "reason", 2, "events_dropped_count", 5);
        row("log_event_dropped", "log_source", "b", "reason", 1, "events_dropped_count", 7);
        MetricsHolder holder = (MetricsHolder) new ChannelHandler(6, store).runDatabaseTask();
        assertEquals(2, holder.entries.size());
        for (Object entry : holder.entries) {
            MetricsHolder.SourceMetrics metrics = (MetricsHolder.SourceMetrics) entry;
            long total = 0;
            for (Object dropped : metrics.dropped) total += ((MetricsHolder.Dropped) dropped).count;
            assertEquals(metrics.logSource.equals("a") ? 8 : 7, total);
        }
    }

    @Test
    public void cleanUpDropsOldEventsAndRecordsThem() {
        // With the 400,000 cutoff, the t1 events at 100,000 and 399,999 are older and are deleted,
        // t2 at 500,000 stays; the result is the number deleted, 2, recorded as MESSAGE_TOO_OLD
        // drops for t1.
        row("events", "transport_name", "t1", "timestamp_ms", 100_000);
        row("events", "transport_name", "t1", "timestamp_ms", 399_999);
        row("events", "transport_name", "t2", "timestamp_ms", 500_000);
        assertEquals(2, new ChannelHandler(7, store).runDatabaseTask());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
        assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 't1' AND reason = " + DropReason.MESSAGE_TOO_OLD.number));
    }

    @Test
    public void cleanUpKeepsEventAtCutoff() {
        // An event exactly at the 400,000 cutoff is kept, so only strictly older events are
        // deleted.
        row("events", "transport_name", "t1", "timestamp_ms", 400_000);
        assertEquals(0, new ChannelHandler(7, store).runDatabaseTask());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
    }

    @Test
    public void metricsResetClearsDropsAndStampsUpload() {
        row("log_event_dropped", "log_source", "a", "reason", 1, "events_dropped_count", 3);
        // Seeds an old upload time so the test can see it replaced by the clock's 1,000,000.
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = 5");
        new ChannelHandler(8, new MetricsUploader(store)).runDatabaseTask();
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(1_000_000L, count("SELECT last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void rescheduleSchedulesEveryTransport() {
        // Three events over two transports: t1 appears twice yet must be scheduled only once.
        row("events", "transport_name", "t1", "timestamp_ms", 1);
        row("events", "transport_name", "t2", "timestamp_ms", 2);
        row("events", "transport_name", "t1", "timestamp_ms", 3);
        WorkScheduler scheduler = new WorkScheduler();
        new ChannelHandler(9, new RescheduleTask(store, scheduler)).runDatabaseTask();
        // Sorting removes any dependence on the order in which transports are visited.
        scheduler.scheduled.sort(null);
        assertEquals(List.of("t1 1 false", "t2 1 false"), scheduler.scheduled);
    }
}
