/*
 * Robolectric tests cover numbered kinds of TaskRunnable, modes of DispatchRunnable and one
 * TaskCallable; each is built with its target objects and run directly on the test thread. done
 * returns an o_2 after passing the value to n. lifecycle attaches an x_2 fragment to a set-up
 * Activity and wraps it in an f3.j_2 with Y set to true. Assertions read results back from the
 * target's fields, from shadows of platform services, or from a Binder whose onTransact records
 * incoming codes. Several tests run the same step twice to show that the second run has no further
 * effect.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import L3.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.lifecycle.LiveData;
import app.api.ApiClient;
import app.concurrent.*;
import app.connection.*;
import app.core.MapHolder;
import app.mapdelegate.MapDelegateProxy;
import app.maplisteners.ListenerStub;
import app.maps.RemoteCallException;
import app.mapview.MapController;
import app.power.TimedWakeLock;
import app.rpc.PendingCall;
import app.signin.SignOutTask;
import app.util.CallbackSlot;
import com.google.android.gms.common.api.GoogleApiActivity;
import concurrent.CallbackFuture;
import d3.b_2;
import f3.w_2;
import f3.x_2;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class TaskPlumbingTest {
    private static o_2 done(Object value) {
        o_2 task = new o_2();
        task.n(value);
        return task;
    }

    private static f3.j_2 lifecycle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        x_2 host = new x_2();
        // commitNow attaches the fragment at once, before the lifecycle object wraps it.
        activity.getFragmentManager().beginTransaction().add(host, "h").commitNow();
        f3.j_2 lifecycle = new f3.j_2(host, new d3.e(), new f3.d_2());
        lifecycle.Y = true;
        return lifecycle;
    }

    // TaskRunnable

    @Test
    public void kind11ChainsNextTaskAndReportsFailures() throws Exception {
        o_2 out = new o_2();
        // Kind 11: the value of the o_2 returned by the continuation ends up in out, so out.d()
        // gives "v".
        new TaskRunnable(11, done(1), new l_2(t -> done("v"), out)).run();
        assertEquals("v", out.d());
        o_2 none = new o_2();
        // When the continuation returns null, none fails with the message "Continuation returned
        // null".
        new TaskRunnable(11, done(1), new l_2(t -> null, none)).run();
        assertEquals("Continuation returned null", none.c().getMessage());
        IOException cause = new IOException("io");
        o_2 failed = new o_2();
        failed.m(cause);
        o_2 wrapped = new o_2();
        // With h_2::d as the continuation over a source given cause through m, wrapped.c() returns
        // that very IOException instance.
        new TaskRunnable(11, failed, new l_2(h_2::d, wrapped)).run();
        assertSame(cause, wrapped.c());
    }

    @Test
    public void kind13ChainsOnSuccessAndCancels() {
        o_2 out = new o_2();
        // Kind 13 with a continuation that multiplies by 5: a source value of 2 gives 10 in out.
        new TaskRunnable(13, done(2), new m_2(3, j_2.b, (g_2) r -> done((Integer) r * 5), out)).run();
        assertEquals(10, out.d());
        o_2 canceled = new o_2();
        canceled.p();
        o_2 next = new o_2();
        new TaskRunnable(13, canceled, new m_2(3, j_2.b, (g_2) r -> done(r), next)).run();
        // After p() on the source, the chained task's d() throws CancellationException.
        assertThrows(CancellationException.class, next::d);
    }

    @Test
    public void kind12HandsFailureToWaitingListener() {
        o_2 failed = new o_2();
        Exception cause = new Exception("f");
        failed.m(cause);
        o_2 out = new o_2();
        // Kind 12 passes the source's exception through the l_2, so out.c() is the same cause
        // instance.
        new TaskRunnable(12, failed, new m_2(j_2.b, new l_2(null, out))).run();
        assertSame(cause, out.c());
        // With a null listener, the step returns without throwing.
        new TaskRunnable(12, failed, new m_2(j_2.b, (L3.b_2) null)).run();
    }

    @Test
    public void kind15TimesOutPendingRequestOnce() {
        c3.k_2 client = new c3.k_2();
        c3.l_2 request = new c3.l_2(7);
        client.e0.put(7, request);
        TaskRunnable timeout = new TaskRunnable(15, client, request);
        // Kind 15 runs twice on a request registered under id 7. The request's task ends with the
        // timeout message, e0 is left empty and X reads 3.
        timeout.run();
        timeout.run();
        assertEquals("Timed out waiting for response", request.Z.c().getMessage());
        assertEquals(0, client.e0.size());
        assertEquals(3, client.X);
    }

    @Test
    public void kind16ForwardsOnlyNonNullValue() {
        List<Object> got = new ArrayList<>();
        C0.g_2 source = new C0.g_2();
        source.b = "v";
        // Kind 16 forwards source.b only when it is non-null, so the second run, with b null, adds
        // nothing.
        new TaskRunnable(16, source, (f3.g_2) got::add).run();
        source.b = null;
        new TaskRunnable(16, source, (f3.g_2) got::add).run();
        assertEquals(List.of("v"), got);
    }

    @Test
    public void kind18HandsTypefaceToCallback() {
        Typeface[] got = new Typeface[1];
        K1.p_2 request = new K1.p_2();
        // This first run happens with no callback in Y and must not throw. After Y is set, the
        // typeface reaches the callback.
        new TaskRunnable(18, request, Typeface.DEFAULT).run();
        request.Y = (f0.b_2) t -> got[0] = t;
        new TaskRunnable(18, request, Typeface.DEFAULT).run();
        assertSame(Typeface.DEFAULT, got[0]);
    }

    @Test
    public void defaultKindRunsTasksThenHandsBackAfter16() {
        int[] runs = {0};
        List<Runnable> handed = new ArrayList<>();
        t6.g_2 worker = new t6.g_2(new o6.q_2(handed::add));
        // The worker's queue holds 20 tasks that each count one run.
        for (int i = 0; i < 20; i++) worker.queue.add(() -> runs[0]++);
        TaskRunnable loop = new TaskRunnable(99, (Runnable) () -> runs[0]++, worker);
        // One run stops after 16 counted runs and leaves 4 tasks queued. The only item handed to
        // the o6.q_2 sink is loop itself.
        loop.run();
        assertEquals(16, runs[0]);
        assertEquals(List.of(loop), handed);
        assertEquals(4, worker.queue.size());
    }

    @Test
    public void kind0ToStringNamesCallback() {
        G3.O0_2 callback = new G3.O0_2("m", null);
        // For kind 0, toString wraps the callback's own text in TaskRunnable{...}.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, null, callback).toString());
    }

    @Test
    public void kind17StartsResolutionWithClientId() {
        f3.j_2 lifecycle = lifecycle();
        Activity activity = lifecycle.a();
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Kind 17 with code 4 and a resolution PendingIntent starts GoogleApiActivity for result
        // with request code 1, carrying client id 3 as failing_client_id together with the
        // PendingIntent.
        new TaskRunnable(17, new w_2(new b_2(4, resolution), 3), lifecycle).run();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleApiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, started.intent.getIntExtra("failing_client_id", -1));
        assertEquals(resolution, started.intent.getParcelableExtra("pending_intent", PendingIntent.class));
        assertEquals(1, started.requestCode);
    }

    @Test
    public void kind17ShowsErrorDialogOrReportsToManager() {
        f3.j_2 lifecycle = lifecycle();
        // Code 2 with no resolution shows an alert dialog.
        new TaskRunnable(17, new w_2(new b_2(2, null), 3), lifecycle).run();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        b_2 other = new b_2(8, null);
        new TaskRunnable(17, new w_2(other, 3), lifecycle).run();
        // Code 8 shows no dialog and instead leaves a message on g0.n0 with what 5 and that b_2 as
        // its object.
        assertTrue(lifecycle.g0.n0.hasMessages(5, other));
    }

    @Test
    public void kind17Code18WaitsForPackageWhileUpdating() throws Exception {
        f3.j_2 lifecycle = lifecycle();
        // Code 18 with no install session for the package: a dialog is created but not shown,
        // message 3 is queued, and no receiver is registered.
        new TaskRunnable(17, new w_2(new b_2(18, null), 3), lifecycle).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.isShowing());
        assertTrue(lifecycle.g0.n0.hasMessages(3));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        // Removing the queued message lets the second run's result be checked on its own.
        lifecycle.g0.n0.removeMessages(3);
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.google.android.gms");
        RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller().createSession(params);
        // With an install session for the package, the dialog shows at once and no message 3 is
        // queued.
        new TaskRunnable(17, new w_2(new b_2(18, null), 3), lifecycle).run();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(lifecycle.g0.n0.hasMessages(3));
        // A package-added broadcast for that package dismisses the dialog once the main looper
        // runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.google.android.gms")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    // DispatchRunnable

    @Test
    public void mode0RemovesPendingCallbackOnce() {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        CancellableRunnable pending = new CancellableRunnable(() -> ran[0] = true);
        ValueTriple triple = new ValueTriple(0, false);
        triple.first = handler;
        triple.third = pending;
        handler.post(pending);
        // Mode 0 removes the CancellableRunnable held in third from the handler in first. Running
        // it a second time has no further effect.
        new DispatchRunnable(0, triple).run();
        new DispatchRunnable(0, triple).run();
        assertFalse(handler.hasCallbacks(pending));
        // Idling the looper confirms the removed callback never runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran[0]);
    }

    @Test
    public void mode2CancelsFuture() {
        CallbackFuture future = new CallbackFuture();
        // Mode 2 leaves the CallbackFuture cancelled.
        new DispatchRunnable(2, future).run();
        assertTrue(future.isCancelled());
    }

    @Test
    public void mode3DropsSlotReferences() {
        CallbackSlot slot = new CallbackSlot();
        slot.callback = "c";
        slot.owner = "o";
        // Mode 3 sets both callback and owner to null.
        new DispatchRunnable(3, slot).run();
        assertNull(slot.callback);
        assertNull(slot.owner);
    }

    @Test
    public void mode18ForceReleasesHeldWakeLock() {
        TimedWakeLock lock = new TimedWakeLock(RuntimeEnvironment.getApplication(), "t");
        lock.acquire();
        // After two acquires, a single mode-18 run still leaves both this lock and the platform
        // wake lock released.
        lock.acquire();
        new DispatchRunnable(18, lock).run();
        assertFalse(lock.isHeld());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void mode20WritesListenerStubsToDelegate() {
        List<Integer> codes = new ArrayList<>();
        MapController controller = new MapController();
        controller.mapHolder = new MapHolder(new MapDelegateProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake delegate checks each call's interface descriptor and that the strong
                // binder it carries is a ListenerStub wrapping this controller, then replies with
                // no exception.
                data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                assertSame(controller, ((ListenerStub) data.readStrongBinder()).listener);
                codes.add(code);
                reply.writeNoException();
                return true;
            }
        }));
        new DispatchRunnable(20, controller).run();
        // Mode 20 sends five such calls, in exactly this code order.
        assertEquals(List.of(32, 84, 30, 31, 33), codes);
    }

    @Test
    public void mode20WrapsRemoteExceptionAndSkipsWithoutHolder() {
        MapController controller = new MapController();
        // With no mapHolder, mode 20 does nothing and does not throw.
        new DispatchRunnable(20, controller).run();
        controller.mapHolder = new MapHolder(new MapDelegateProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        }));
        // A RemoteException from the binder comes out of run as RemoteCallException.
        assertThrows(RemoteCallException.class, new DispatchRunnable(20, controller)::run);
    }

    @Test
    public void mode22DeliversPendingValue() {
        LiveData live = new LiveData();
        live.pendingData = "x";
        // Mode 22 moves pendingData into data and resets pendingData to NOT_SET.
        new DispatchRunnable(22, live).run();
        assertEquals("x", live.data);
        assertSame(LiveData.NOT_SET, live.pendingData);
    }

    @Test
    public void mode23FailsPendingCallOnce() {
        PendingCall call = new PendingCall();
        new DispatchRunnable(23, call).run();
        // After two runs the call's task has failed with "TIMEOUT", and exactly one line has been
        // logged under the Rpc tag.
        new DispatchRunnable(23, call).run();
        assertEquals("TIMEOUT", call.task.c().getMessage());
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
    }

    @Test
    public void modes24To26ResumeSignOutAndSignInFailure() {
        ApiClient client = new ApiClient();
        ApiConnection connection = new ApiConnection(client);
        // Mode 24 marks the client connected.
        new DispatchRunnable(24, connection).run();
        assertTrue(client.connected);
        // Mode 25 disconnects the client with a reason that names the client's class.
        new DispatchRunnable(25, new SignOutTask(connection)).run();
        assertEquals("app.api.ApiClient disconnecting because it was signed out.", client.disconnectReason);
        int[] code = {0};
        // Mode 26 reports an outcome with code 4 to the handler's callback.
        new DispatchRunnable(26, new SignInHandler(outcome -> code[0] = outcome.code)).run();
        assertEquals(4, code[0]);
    }

    // TaskCallable

    @Test
    public void taskCallable0RunsRunnable() {
        boolean[] ran = {false};
        // Kind 0 runs the Runnable, and call() returns null.
        assertNull(new TaskCallable(0, (Runnable) () -> ran[0] = true).call());
        assertTrue(ran[0]);
    }
}
