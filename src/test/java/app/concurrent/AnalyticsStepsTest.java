/*
 * Robolectric tests for the measurement runtime t0_2, driving the DispatchRunnable, TaskCallable
 * and TaskRunnable step classes by building each one with a selector or a target and calling run
 * or call directly. The runtime's worker is bound to the main looper, so steps run on the test
 * thread and anything they post waits for an explicit idle. The helpers override SDK_INT, install
 * a Play services package with a chosen version code, take an EngagementTracker through a
 * background transition, and start an UploadController over seeded trigger_uris rows. Flag values
 * are written straight onto the shared Flags entries and are not restored, so each test sets the
 * flags it depends on.
 */
package app.concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import G3.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import app.core.*;
import app.task.TaskRunnable;
import concurrent.CallbackFuture;
import com.google.android.gms.internal.measurement.P1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStepsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The runtime under test is built on the Robolectric application context.
     */
    private final t0_2 rt = new t0_2(ctx);
    { rt.worker = new WorkerThread(Looper.getMainLooper()); } // steps below run inline, on the test thread
    private final long now = System.currentTimeMillis();

    private static void sdk(int level) {
        // SDK_INT is overwritten by reflection so that API-level checks see the given level;
        // nothing restores it afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    private void gms(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // The background tests depend on this version code: at 242500 the bound service gets
        // nothing, at 242600 it gets the app info.
        info.setLongVersionCode(version);
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    private EngagementTracker background(boolean batchUpload) {
        EngagementTracker tracker = new EngagementTracker(rt);
        // A 60 s timeout is scheduled first so the tests can see whether the transition cancels
        // it.
        tracker.timer.timeoutTask.schedule(60000);
        Flags.SGTM_BATCH_UPLOAD.value = batchUpload;
        // Selector 9 runs the background transition, with 1500 ms as the engagement time the tests
        // expect to see recorded.
        new DispatchRunnable(9, new BackgroundTransition(new LifecycleCallbacks(tracker), 1500L, 99L)).run();
        return tracker;
    }

    private UploadController started(int expected, long maxAge, long... rowTimes) {
        UploadController controller = new UploadController(rt, expected);
        SQLiteDatabase db = new MeasurementDatabase(controller).getDatabase();
        // Each timestamp becomes one trigger_uris row; the max-age flag set next decides which
        // rows start-up deletes as stale.
        for (long t : rowTimes) db.execSQL("INSERT INTO trigger_uris VALUES ('u', ?)", new Object[] {t});
        db.close();
        Flags.TRIGGER_URI_MAX_AGE.value = maxAge;
        new DispatchRunnable(controller, new ControllerOptions()).run();
        return controller;
    }

    private static e conditional(String appId, Object value) {
        // A minimal conditional-property record for app appId whose property "p" carries the given
        // value.
        return new e(appId, "", new X1_2(0, value, "p", ""), 0, false, null, null, 0, null, 0, null);
    }

    // DispatchRunnable

    @Test
    public void queueDisconnectServiceTaskAndUploadDelay() {
        UploadController controller = new UploadController(rt, 5);
        // The scheduler step runs the controller's queue once.
        new DispatchRunnable(new UploadScheduler(controller), true).run();
        assertEquals(1, controller.queueRuns);
        w1_2 client = rt.o();
        client.d0 = new H_2();
        // Disconnecting clears the bound service and records the AppMeasurementService component
        // as the one disconnected.
        new DispatchRunnable(new ServiceConnectionHandler(client)).run();
        assertNull(client.d0);
        assertEquals(new ComponentName(ctx, "com.google.android.gms.measurement.AppMeasurementService"), client.disconnected);
        // The reconnect is posted to the main looper, so the connection count stays 0 until that
        // looper is idled.
        new DispatchRunnable(8, new TaskRunnable(9, null, new v1_2(client))).run();
        assertEquals(0, client.connects);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, client.connects);
        Flags.UPLOAD_DELAY.value = 7000L;
        // The upload delay flag is passed unchanged to the batch scheduler.
        new DispatchRunnable(11, new UploadTrigger(rt)).run();
        assertEquals(List.of(7000L), rt.batchScheduler.scheduled);
    }

    @Test
    public void backgroundRecordsEngagementAndUploadsAtOnce() {
        // An sgtm setting equal to the package name, with batch upload on, records the 1500 ms
        // engagement, cancels the timeout, queues one client call and schedules an upload at 1000
        // ms.
        rt.config.sgtmSetting = ctx.getPackageName();
        EngagementTracker tracker = background(true);
        assertTrue(rt.state.backgrounded.get() && tracker.inBackground && tracker.timer.timeoutTask.cancelled);
        assertEquals(List.of(1500L), tracker.timer.recorded);
        assertEquals(1, rt.client.pending.size());
        assertEquals(List.of(1000L), rt.batchScheduler.scheduled);
    }

    @Test
    public void backgroundWithoutEngagementSkipsOldServiceAndUsesLatency() {
        H_2 service = new H_2();
        rt.client.d0 = service;
        gms(242500);
        // With engagement tracking off nothing is recorded and the timeout survives. With version
        // 242500 the service receives nothing, and the upload is scheduled at the 3000 ms batch
        // latency.
        rt.config.engagementTrackingDisabled = true;
        Flags.BATCH_UPLOAD_LATENCY.value = 3000L;
        EngagementTracker tracker = background(true);
        assertTrue(tracker.timer.recorded.isEmpty() && !tracker.timer.timeoutTask.cancelled);
        assertTrue(service.received.isEmpty());
        assertEquals(List.of(3000L), rt.batchScheduler.scheduled);
    }

    @Test
    public void backgroundSendsAppInfoToCurrentServiceWithoutUpload() {
        H_2 service = new H_2();
        rt.client.d0 = service;
        gms(242600);
        // With batch upload off and version 242600, the service gets the app info and no upload is
        // scheduled.
        background(false);
        assertEquals(ctx.getPackageName(), ((AppInfo) service.received.get(0)).packageName);
        assertTrue(rt.batchScheduler.scheduled.isEmpty());
    }

    @Test
    public void controllerStartDeletesStaleTriggersAndRunsQueue() {
        // Six components are expected but five initialize, so one error names both counts. With a
        // 1 h max age, two of the three rows are deleted and one remains, and the first-run time
        // is set to no earlier than now.
        UploadController c = started(6, 3600000L, now - 7200000, now, now + 7200000);
        assertEquals(5, c.initializedComponents);
        assertSame(c.configStore, rt.config.configStore);
        assertEquals(List.of("Not all upload components initialized: 5, 6"), rt.logger.error.lines);
        assertTrue(c.ready.get());
        assertEquals(1, c.database.prunes);
        assertEquals(1, DatabaseUtils.queryNumEntries(c.database.getDatabase(), "trigger_uris"));
        assertTrue(rt.logger.verbose.lines.contains("Deleted stale trigger uris. rowsDeleted: 2"));
        assertTrue(c.uploadState.firstRunTime.get() >= now);
        assertEquals(1, c.queueRuns);
    }

    @Test
    public void controllerStartWithMaxAgeZeroKeepsRowsAndFirstRunTime() {
        // A separate UploadState sees the same stored first-run time, so the preset 123 must
        // survive controller start.
        new UploadState(new UploadController(rt, 5)).firstRunTime.set(123L);
        // A max age of 0 keeps every row, and five expected components match the five initialized,
        // so no error is logged.
        UploadController c = started(5, 0L, now - 7200000, now + 7200000);
        assertTrue(rt.logger.error.lines.isEmpty());
        assertEquals(2, DatabaseUtils.queryNumEntries(c.database.getDatabase(), "trigger_uris"));
        assertEquals(123L, c.uploadState.firstRunTime.get());
    }

    @Test
    public void registerTriggerStartsFrontendTaskOnlyWhenEligible() throws Exception {
        ScheduledTask pending = new ScheduledTask(rt.worker);
        pending.schedule(60000);
        rt.frontend.pendingTask = pending;
        // At API 28 the app is not eligible: a warning is logged, the pending task is left alone
        // and no thread starts. At API 35 the pending task is cancelled and the frontend task runs
        // on a thread other than the test's, waiting up to 5 s for it.
        sdk(28);
        new DispatchRunnable(12, rt).run();
        assertEquals(List.of("registerTrigger called but app not eligible"), rt.logger.warn.lines);
        assertFalse(pending.cancelled);
        assertTrue(rt.frontend.taskThreads.isEmpty());
        sdk(35);
        new DispatchRunnable(12, rt).run();
        assertTrue(pending.cancelled);
        assertNotSame(Thread.currentThread(), Objects.requireNonNull(rt.frontend.taskThreads.poll(5, TimeUnit.SECONDS)));
    }

    // TaskCallable

    @Test
    public void callableSnapshotsConfigAndRejectsClientCalls() {
        UploadController c = started(5, 0L);
        c.configStore.entries.put("k", "v");
        // Selector 1 returns a P1_2 holding the config store's entries at the time of the call.
        assertEquals(Map.of("k", "v"), ((P1_2) new TaskCallable(1, c.configStore).call()).entries);
        TaskCallable onClient = new TaskCallable(new ServiceStub(c), new MeasurementEvent(), "e");
        // A callable built on a ServiceStub is expected to throw on the client side rather than
        // run.
        assertEquals("Unexpected call on client side", assertThrows(IllegalStateException.class, onClient::call).getMessage());
    }

    // TaskRunnable

    @Test
    public void triggerRegisteredPassesUnwrappedFailureOrResetsAndLogs() {
        I1_2 next = new I1_2("n", 2, 2);
        rt.m0.Q().add(next);
        // On success the callback is counted, j0 goes to 1 and the queued trigger "n" becomes the
        // one registering. On failure the callback gets the exact exception stored in the future,
        // not a wrapper.
        rt.m0.i0 = true;
        O0_2 callback = new O0_2(new I1_2("u", 1, 1), rt.m0);
        CallbackFuture result = new CallbackFuture();
        result.set(null);
        new TaskRunnable(0, result, callback).run();
        assertTrue(callback.successes == 1 && rt.m0.j0 == 1);
        assertSame(next, rt.m0.registering);
        assertEquals(List.of("Successfully registered trigger URI: u"), rt.f0.m0.lines);
        Exception cause = new Exception();
        O0_2 failing = new O0_2(null, rt.m0);
        CallbackFuture failure = new CallbackFuture();
        failure.setException(cause);
        new TaskRunnable(0, failure, failing).run();
        assertSame(cause, failing.failure);
        assertEquals(0, failing.successes);
    }

    @Test
    public void delayedActionHandsOffFromMainThreadToDefaultWorkerAndRunsOnce() {
        t0_2 runtime = new t0_2(ctx);
        // This runtime keeps its default worker, unlike rt, so the action lands on that worker's
        // own looper.
        Looper worker = runtime.worker.handler.getLooper();
        List<Thread> ranOn = new CopyOnWriteArrayList<>();
        o_2 delayed = new o_2(() -> ranOn.add(Thread.currentThread()));
        // The action starts with c = 5; after two runs from the test thread it has run once, on
        // the worker thread named "measurement-worker", and c is 0.
        delayed.c = 5;
        TaskRunnable task = new TaskRunnable(delayed, runtime);
        for (int i = 0; i < 2; i++) {
            task.run();
            shadowOf(worker).idle();
        }
        assertEquals(List.of(worker.getThread()), ranOn);
        assertEquals("measurement-worker", ranOn.get(0).getName());
        assertEquals(0, delayed.c);
    }

    @Test
    public void conditionalPropertySetOrClearedByValueAndUnknownAppIgnored() {
        U1_2 service = new U1_2(rt);
        c2_2 app = new c2_2();
        service.apps.put("app", app);
        // A non-null value sets property "p", a null value clears it, and a record for an unknown
        // app is ignored without adding an entry.
        new TaskRunnable(new C0_2(service), conditional("app", "v")).run();
        assertTrue(app.properties.containsKey("p"));
        new TaskRunnable(new C0_2(service), conditional("app", null)).run();
        assertTrue(app.properties.isEmpty());
        new TaskRunnable(new C0_2(service), conditional("other", "v")).run();
        assertTrue(app.properties.isEmpty() && service.apps.size() == 1);
    }

    @Test
    public void clearConditionalOnlyWhileEnabledWithValidExpiredEvent() {
        H_2 service = new H_2();
        rt.client.d0 = service;
        Bundle bundle = new Bundle();
        bundle.putString("name", "p");
        bundle.putString("app_id", "app");
        bundle.putString("expired_event_name", "expired");
        // While measurement is disabled the property is only logged as not cleared. Once enabled,
        // a record with the app id, property name and expired event goes to the service, and an
        // invalid event name ("1 bad") sends nothing more.
        rt.enabled = false;
        new TaskRunnable(rt.m0, bundle).run();
        assertEquals(List.of("Conditional property not cleared since app measurement is disabled"), rt.f0.n0.lines);
        rt.enabled = true;
        new TaskRunnable(rt.m0, bundle).run();
        e sent = (e) service.received.get(0);
        assertEquals("app", sent.X);
        assertEquals("p", sent.Z.name);
        assertEquals("expired", sent.expiredEvent.name);
        bundle.putString("expired_event_name", "1 bad");
        new TaskRunnable(rt.m0, bundle).run();
        assertEquals(1, service.received.size());
    }

    @Test
    public void measurementEnabledSetAndEventInterceptorCheckedThenStored() {
        // Boolean.FALSE turns measurement off, which rt.b() reports.
        new TaskRunnable(rt.m0, Boolean.FALSE).run();
        assertFalse(rt.b());
        AppMeasurementDynamiteService binding = new AppMeasurementDynamiteService();
        binding.b = rt;
        O0_2 first = new O0_2(null, null);
        // Setting the same interceptor twice is accepted, while a different one throws and leaves
        // the first in place.
        new TaskRunnable(binding, first).run();
        new TaskRunnable(binding, first).run();
        assertSame(first, rt.m0.d0);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(binding, new O0_2(null, null)).run());
        assertSame(first, rt.m0.d0);
    }

    @Test
    public void triggersQueuedFromApi30OnlyWhenNewerThanUploaded() {
        // One upload at 100 is recorded under key 1. "a" (100) is not newer for that key, "b"
        // (150) is, and "c" falls under key 2, which has no recorded upload. At API 29 nothing is
        // queued; at API 35 "b" starts registering and "c" waits in the queue.
        rt.e0.uploaded.put(1, 100L);
        I1_2 newer = new I1_2("b", 150, 1), other = new I1_2("c", 5, 2);
        List<I1_2> triggers = List.of(new I1_2("a", 100, 1), newer, other);
        sdk(29);
        new TaskRunnable(6, rt.m0, triggers).run();
        assertTrue(rt.m0.Q().isEmpty() && rt.m0.registering == null);
        sdk(35);
        new TaskRunnable(6, rt.m0, triggers).run();
        assertSame(newer, rt.m0.registering);
        assertEquals(List.of(other), new ArrayList<>(rt.m0.Q()));
    }

    @Test
    public void appInstanceIdResetOnlyOnChangeFromNonNull() {
        // Moving from null to "a" triggers no reset; the change from "a" to "b" resets once and
        // stores "b".
        new TaskRunnable(7, rt.m0, "a").run();
        assertEquals(0, rt.idInfo.resets);
        new TaskRunnable(7, rt.m0, "b").run();
        assertTrue(rt.idInfo.resets == 1 && rt.idInfo.q0.equals("b"));
    }

    @Test
    public void serviceConnectedStoresServiceAndRunsPendingCalls() {
        w1_2 client = rt.o();
        v1_2 connection = new v1_2(client);
        connection.X = true;
        // A call queued before the connection is delivered to the first service that connects. A
        // second connection leaves the stored service unchanged, and the connecting flag X is
        // cleared.
        client.L(conditional("app", "v"));
        H_2 service = new H_2();
        new TaskRunnable(connection, service).run();
        new TaskRunnable(connection, new H_2()).run();
        assertFalse(connection.X);
        assertSame(service, client.d0);
        assertEquals(1, service.received.size());
        assertEquals(List.of("Connected to service"), rt.f0.n0.lines);
    }

    @Test
    public void connectionFailedRetriesOn7777ElseReconnects() {
        w1_2 client = rt.o();
        client.d0 = new H_2();
        v1_2 connection = new v1_2(client);
        // Error code 7777 clears the service and schedules a retry about 60 s out on the executor
        // g0, reusing the same pool on the second failure; shutdownNow drops those retries. Any
        // other code, here 8, reconnects at once.
        E_2.Z.value = 60000L;
        new TaskRunnable(connection, new d3.b_2(7777, null)).run();
        ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) client.g0;
        new TaskRunnable(connection, new d3.b_2(7777, null)).run();
        assertTrue(pool == client.g0 && client.d0 == null);
        assertEquals(2, pool.getQueue().size());
        assertTrue(((Delayed) pool.getQueue().peek()).getDelay(TimeUnit.MILLISECONDS) > 50000);
        pool.shutdownNow();
        assertEquals(0, client.connects);
        new TaskRunnable(connection, new d3.b_2(8, null)).run();
        assertEquals(1, client.connects);
    }

    @Test
    public void jobFinishedReportedToService() {
        z1_2 service = Robolectric.setupService(z1_2.class);
        // Selector 10 tells the job service that the job has finished.
        new TaskRunnable(10, new A5.b_2(service), null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
