/*
 * A single Runnable type whose run() picks its work by an integer kind fixed at construction. Each
 * typed constructor sets its own kind, stores the argument used by that branch as payload, and
 * checks the target for null before storing it. The general constructors take the kind directly
 * and check nothing. The branches cover finishing a registration future, a delayed job,
 * conditional properties, several measurement settings, service connection events, task
 * continuations, a settle-animation loop, a request timeout, value and typeface delivery,
 * connection-result handling and a default loop that drains queued runnables. Only the default
 * branch rewrites payload, and toString is custom only for kind 0.
 */
package app.task;

import G3.C0_2;
import G3.E_2;
import G3.F0_2;
import G3.H_2;
import G3.I1_2;
import G3.M_2;
import G3.O0_2;
import G3.U1_2;
import G3.W_2;
import G3.X1_2;
import G3.a2_2;
import G3.b1_2;
import G3.c2_2;
import G3.e;
import G3.h0_2;
import G3.o_2;
import G3.t0_2;
import G3.v1_2;
import G3.v_2;
import G3.w1_2;
import G3.z1_2;

import I4.f_2;

import L3.g_2;
import L3.h_2;
import L3.j_2;
import L3.l_2;
import L3.m_2;

import Q4.y_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import app.drag.DragHelper;

import c3.k_2;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import e1.A_2;

import f3.w_2;
import f3.x_2;

import g3.p_2;
import g3.z_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import o6.q_2;
import o6.u;

import z.d_2;

/** Runnable whose action is selected by the kind it was created with. */
public final class TaskRunnable implements Runnable {
   /**
    * Values 0 through 18 each have their own case in run(); any other value runs the default
    * queue-draining loop.
    */
   public final int kind;
   /**
    * Not final because the default branch replaces it with each next queued Runnable; every other
    * branch only reads it.
    */
   public Object payload;
   public final Object target;

   /**
    * No checks are made here, so the caller must pair kind with payload and target of the types
    * run() casts to; a mismatch throws ClassCastException when the task runs.
    */
   public TaskRunnable(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Kind 1; only the delayed target is null-checked, and it is checked before being stored, while
    * the scheduler is stored as given.
    */
   public TaskRunnable(o_2 delayed, F0_2 scheduler) {
      this.kind = 1;
      this.payload = scheduler;
      Objects.requireNonNull(delayed);
      this.target = delayed;
   }

   public TaskRunnable(C0_2 owner, e conditional) {
      this.kind = 2;
      this.payload = conditional;
      Objects.requireNonNull(owner);
      this.target = owner;
   }

   public TaskRunnable(b1_2 measurement, Bundle bundle) {
      this.kind = 3;
      this.payload = bundle;
      Objects.requireNonNull(measurement);
      this.target = measurement;
   }

   public TaskRunnable(b1_2 measurement, Boolean enabled) {
      this.kind = 4;
      this.payload = enabled;
      Objects.requireNonNull(measurement);
      this.target = measurement;
   }

   public TaskRunnable(v1_2 connection, H_2 service) {
      this.kind = 8;
      this.payload = service;
      Objects.requireNonNull(connection);
      this.target = connection;
   }

   public TaskRunnable(v1_2 connection, d3.b_2 result) {
      this.kind = 9;
      this.payload = result;
      Objects.requireNonNull(connection);
      this.target = connection;
   }

   public TaskRunnable(AppMeasurementDynamiteService service, O0_2 interceptor) {
      this.kind = 5;
      this.payload = interceptor;
      Objects.requireNonNull(service);
      this.target = service;
   }

   /**
    * Kind 14; flag is ignored and neither argument is null-checked.
    */
   public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
      this.kind = 14;
      this.target = behavior;
      this.payload = view;
   }

   /**
    * flag is ignored; note the argument order, target before payload, unlike the three-argument
    * constructor.
    */
   public TaskRunnable(Object target, Object payload, int kind, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            O0_2 callback = (O0_2)this.target;
            TaskFuture future = (TaskFuture)this.payload;
            try {
               // Any ExecutionException is unwrapped to its cause before it reaches callback.t,
               // and any other Throwable is passed as is; the steps below run only when d_2.j
               // returns normally.
               d_2.j(future);
            } catch (ExecutionException ex) {
               callback.t(ex.getCause());
               return;
            } catch (Throwable ex) {
               callback.t(ex);
               return;
            }

            // The measurement is read from callback.Z and the trigger from callback.Y, so both
            // must be set on the callback before this task runs.
            b1_2 measurement = (b1_2)callback.Z;
            measurement.s();
            callback.w();
            measurement.i0 = false;
            measurement.j0 = 1;
            W_2 log = ((t0_2)measurement.X).f0;
            t0_2.l(log);
            I1_2 trigger = (I1_2)callback.Y;
            log.m0.b(trigger.X, "Successfully registered trigger URI");
            measurement.R();
            return;
         }
         case 1: {
            F0_2 scheduler = (F0_2)this.payload;
            scheduler.f();
            // When f_2.d() is true, this same runnable is passed to scheduler.c().B and this run
            // stops, leaving delayed.c untouched.
            if (f_2.d()) {
               scheduler.c().B(this);
               return;
            }

            o_2 delayed = (o_2)this.target;
            boolean wasScheduled;
            // c is cleared before a() is called, so repeating this task does nothing once c is 0.
            // Example: c = 5000 gives wasScheduled true, c becomes 0 and a() runs; c = 0 skips
            // a().
            if (delayed.c != 0L) {
               wasScheduled = true;
            } else {
               wasScheduled = false;
            }

            delayed.c = 0L;
            if (wasScheduled) {
               delayed.a();
            }
            return;
         }
         case 2: {
            C0_2 owner = (C0_2)this.target;
            owner.b.B();
            e conditional = (e)this.payload;
            // A null result from conditional.Z.d() selects service.Z, and a non-null one selects
            // service.Y. Both paths check conditional.X with z_2.h, look it up with Q and do
            // nothing when Q returns null.
            Object value = conditional.Z.d();
            U1_2 service = owner.b;
            if (value == null) {
               // getClass() throws NullPointerException when owner.b is null, before any lookup is
               // made.
               service.getClass();
               z_2.h(conditional.X);
               c2_2 app = service.Q(conditional.X);
               if (app != null) {
                  service.Z(conditional, app);
                  return;
               }
            } else {
               service.getClass();
               z_2.h(conditional.X);
               c2_2 app = service.Q(conditional.X);
               if (app != null) {
                  service.Y(conditional, app);
                  return;
               }
            }
            return;
         }
         case 3: {
            b1_2 measurement = (b1_2)this.target;
            measurement.s();
            measurement.t();
            Bundle bundle = (Bundle)this.payload;
            String name = bundle.getString("name");
            z_2.e(name);
            t0_2 app = (t0_2)measurement.X;
            // When app.b() is false, only a log line is written, and no conditional is built or
            // passed on.
            if (!app.b()) {
               W_2 log = app.f0;
               t0_2.l(log);
               log.n0.a("Conditional property not cleared since app measurement is disabled");
               return;
            }

            // The property carries a timestamp of 0, a null value and the name from the bundle.
            X1_2 property = new X1_2(0L, null, name, "");

            v_2 expiredEvent;
            // If utils.U throws IllegalArgumentException for the expired event, the task ends
            // silently and L is never called.
            try {
               a2_2 utils = app.i0;
               t0_2.j(utils);
               bundle.getString("app_id");
               expiredEvent = utils.U(
                  bundle.getString("expired_event_name"),
                  bundle.getBundle("expired_event_params"),
                  "",
                  bundle.getLong("creation_timestamp"),
                  true
               );
            } catch (IllegalArgumentException ex) {
               return;
            }

            // Bundle.getLong and getBoolean return 0 and false for missing keys, so absent
            // timestamps, timeouts and the active flag become zero or false rather than failing.
            e conditional = new e(
               bundle.getString("app_id"),
               "",
               property,
               bundle.getLong("creation_timestamp"),
               bundle.getBoolean("active"),
               bundle.getString("trigger_event_name"),
               null,
               bundle.getLong("trigger_timeout"),
               null,
               bundle.getLong("time_to_live"),
               expiredEvent
            );
            app.o().L(conditional);
            return;
         }
         case 4:
            ((b1_2)this.target).J((Boolean)this.payload, true);
            return;
         case 5: {
            b1_2 measurement = ((AppMeasurementDynamiteService)this.target).b.m0;
            t0_2.k(measurement);
            O0_2 interceptor = (O0_2)this.payload;
            measurement.s();
            measurement.t();
            O0_2 current = measurement.d0;
            // z_2.j receives the message and the test current == null, and it is reached only when
            // a different interceptor is being set. d0 is assigned once that call returns.
            if (interceptor != current) {
               z_2.j("EventInterceptor already set.", current == null);
            }

            measurement.d0 = interceptor;
            return;
         }
         case 6: {
            b1_2 measurement = (b1_2)this.payload;
            measurement.s();
            // Below API level 30 (Android R), nothing runs, not even R().
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
               return;
            }

            h0_2 storage = ((t0_2)measurement.X).e0;
            t0_2.j(storage);
            SparseArray<Long> uploaded = storage.y();
            // Here target holds the trigger list and payload the measurement, the reverse of the
            // typed constructors, so this kind comes from a general constructor.
            for (I1_2 trigger : (List<I1_2>)this.target) {
               // uploaded maps a trigger's Z id to a stored timestamp that is compared with Y.
               // Example: with {3: 100}, a trigger with Z = 3 and Y = 100 is skipped, while Y =
               // 101 is added.
               int id = trigger.Z;
               // skip triggers already recorded with an equal or newer timestamp
               if (uploaded.contains(id) && uploaded.get(id) >= trigger.Y) {
                  continue;
               }
               measurement.Q().add(trigger);
            }

            // R() is called once after the loop, even when no trigger was added.
            measurement.R();
            return;
         }
         case 7: {
            t0_2 app = (t0_2)((b1_2)this.payload).X;
            M_2 idInfo = app.q();
            String previous = idInfo.q0;
            String value = (String)this.target;
            boolean changed;
            // A change counts only when a previous value existed and differs. From null to
            // anything counts as no change, while from "a" to null counts as a change because
            // "a".equals(null) is false.
            if (previous != null && !previous.equals(value)) {
               changed = true;
            } else {
               changed = false;
            }

            idInfo.q0 = value;
            if (changed) {
               app.q().x();
            }
            return;
         }
         case 8: {
            v1_2 connection = (v1_2)this.target;
            // The connection is locked for the whole step, and X is reset to false before the
            // client is checked.
            synchronized(connection) {
               connection.X = false;
               w1_2 client = connection.Z;
               // Only when client.J() is false is the service stored in d0, followed by F() and
               // then H(), in that order.
               if (!client.J()) {
                  W_2 log = ((t0_2)client.X).f0;
                  t0_2.l(log);
                  log.n0.a("Connected to service");
                  H_2 service = (H_2)this.payload;
                  client.s();
                  client.d0 = service;
                  client.F();
                  client.H();
               }
            }
            return;
         }
         case 9: {
            w1_2 client = ((v1_2)this.target).Z;
            // d0 is cleared in both paths.
            client.d0 = null;
            // Result code 7777 schedules a new A.d_2 built from 8 and this runnable instead of
            // calling H(). The one-thread pool in g0 is created lazily and reused, and the delay
            // in milliseconds comes from E_2.Z.a(null).
            if (((d3.b_2)this.payload).Y == 7777) {
               if (client.g0 == null) {
                  client.g0 = Executors.newScheduledThreadPool(1);
               }

               client.g0.schedule(
                  new A.d_2(8, this),
                  ((Long)E_2.Z.a(null)).longValue(),
                  TimeUnit.MILLISECONDS
               );
               return;
            }

            client.H();
            return;
         }
         case 10: {
            A5.b_2 job = (A5.b_2)this.payload;
            // After logging at verbose level, the JobParameters held in target are passed to c on
            // the object in job.Y.
            Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
            ((z1_2)job.Y).c((JobParameters)this.target);
            return;
         }
         case 11: {
            l_2 continuation = (l_2)this.target;

            h_2 next;
            try {
               // The continuation's Z.J maps the completed payload task to a next task. An L3.f_2
               // is unwrapped when its cause is an Exception and passed whole otherwise, and every
               // failure goes to d0.m and ends this run.
               next = (h_2)continuation.Z.J((h_2)this.payload);
            } catch (L3.f_2 ex) {
               if (ex.getCause() instanceof Exception) {
                  continuation.d0.m((Exception)ex.getCause());
                  return;
               }

               continuation.d0.m(ex);
               return;
            } catch (Exception ex) {
               continuation.d0.m(ex);
               return;
            }

            if (next == null) {
               continuation.w(new NullPointerException("Continuation returned null"));
               return;
            }

            // The continuation is passed to next.b and next.a with executor j_2.b, an m_2 wrapping
            // both is given to nextTask.b.o, and then nextTask.q() is called.
            A.a_2 executor = j_2.b;
            next.b(executor, continuation);
            next.a(executor, continuation);
            L3.o_2 nextTask = (L3.o_2)next;
            nextTask.b.o(new m_2(executor, continuation));
            nextTask.q();
            return;
         }
         case 12:
            // d0 is read and used while holding the lock object in Y, so code taking the same lock
            // cannot change it mid-call. The failure from c() is checked by z_2.h before w
            // receives it.
            synchronized(((m_2)this.target).Y) {
               L3.d_2 listener = (L3.d_2)((m_2)this.target).d0;
               if (listener != null) {
                  Exception failure = ((h_2)this.payload).c();
                  z_2.h(failure);
                  listener.w(failure);
               }
            }
            return;
         case 13: {
            m_2 continuation = (m_2)this.target;

            L3.o_2 next;
            try {
               // Unlike kind 11, the payload's d() result is passed to the g_2 held in Y, and a
               // CancellationException calls continuation.b() instead of reporting a failure.
               next = ((g_2)continuation.Y).a(((h_2)this.payload).d());
            } catch (L3.f_2 ex) {
               if (ex.getCause() instanceof Exception) {
                  continuation.w((Exception)ex.getCause());
                  return;
               }

               continuation.w(ex);
               return;
            } catch (CancellationException ex) {
               continuation.b();
               return;
            } catch (Exception ex) {
               continuation.w(ex);
               return;
            }

            if (next == null) {
               continuation.w(new NullPointerException("Continuation returned null"));
               return;
            }

            A.a_2 executor = j_2.b;
            next.b(executor, continuation);
            next.a(executor, continuation);
            next.b.o(new m_2(executor, continuation));
            next.q();
            return;
         }
         case 14: {
            DragHelper dragHelper = ((SwipeDismissBehavior)this.target).a;
            // The runnable reposts itself each animation frame while dragHelper.continueSettling()
            // is true. The loop ends once the helper is null or continueSettling() returns false.
            if (dragHelper != null && dragHelper.continueSettling()) {
               ((View)this.payload).postOnAnimation(this);
            }
            return;
         }
         case 15: {
            k_2 client = (k_2)this.payload;
            int requestId = ((c3.l_2)this.target).a;
            // The request is looked up by id in e0 under the client lock, and nothing happens if
            // it is absent. Otherwise it is removed, failed with a timeout Q4.v_2, and then
            // client.c() is called.
            synchronized(client) {
               c3.l_2 request = client.e0.get(requestId);
               if (request != null) {
                  Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                  client.e0.remove(requestId);
                  request.b(new Q4.v_2("Timed out waiting for response", null));
                  client.c();
               }
            }
            return;
         }
         case 16: {
            C0.g_2 source = (C0.g_2)this.payload;
            f3.g_2 consumer = (f3.g_2)this.target;
            Object value = source.b;
            // A null source.b is skipped, so v is only ever given a value.
            if (value != null) {
               consumer.v(value);
            }
            return;
         }
         case 17:
            // Nothing happens unless the target's Y flag is true.
            if (((f3.j_2)this.target).Y) {
               d3.b_2 result = ((w_2)this.payload).b;
               // Four paths are possible. A nonzero code Y with a PendingIntent Z starts
               // GoogleApiActivity for result with request code 1. Otherwise, a non-null e0.a for
               // the code hands it to e0.g. Code 18 shows an updating dialog and listens for added
               // packages. Any other case clears Z and passes the result and client id to g0.h.
               if (result.Y != 0 && result.Z != null) {
                  f3.j_2 lifecycle = (f3.j_2)this.target;
                  Fragment fragment = lifecycle.X;
                  Activity activity = lifecycle.a();
                  PendingIntent resolution = result.Z;
                  z_2.h(resolution);
                  int clientId = ((w_2)this.payload).a;
                  Intent intent = new Intent(activity, GoogleApiActivity.class);
                  intent.putExtra("pending_intent", resolution);
                  intent.putExtra("failing_client_id", clientId);
                  intent.putExtra("notify_manager", false);
                  fragment.startActivityForResult(intent, 1);
               } else {
                  f3.j_2 lifecycle = (f3.j_2)this.target;
                  Activity activity = lifecycle.a();
                  if (lifecycle.e0.a(result.Y, activity, null) != null) {
                     Activity errorActivity = lifecycle.a();
                     x_2 host = lifecycle.X;
                     lifecycle.e0.g(errorActivity, host, result.Y, lifecycle);
                  } else if (result.Y == 18) {
                     d3.e availability = lifecycle.e0;
                     Activity hostActivity = lifecycle.a();
                     availability.getClass();
                     ProgressBar progress = new ProgressBar(hostActivity, null, android.R.attr.progressBarStyleLarge);
                     progress.setIndeterminate(true);
                     progress.setVisibility(View.VISIBLE);
                     AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                     builder.setView(progress);
                     builder.setMessage(p_2.c(hostActivity, 18));
                     builder.setPositiveButton("", null);
                     AlertDialog dialog = builder.create();
                     d3.e.e(hostActivity, dialog, "GooglePlayServicesUpdatingDialog", lifecycle);
                     Context appContext = lifecycle.a().getApplicationContext();
                     // The dialog and this runnable are wrapped as the callback the receiver is
                     // built from.
                     A_2 onUpdated = new A_2(5, this, dialog);
                     lifecycle.e0.getClass();
                     IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                     filter.addDataScheme("package");
                     y_2 receiver = new y_2(onUpdated);
                     // The three-argument registerReceiver exists only from API level 33.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int flags;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                           flags = Context.RECEIVER_EXPORTED;
                        } else {
                           flags = 0;
                        }

                        appContext.registerReceiver(receiver, filter, flags);
                     } else {
                        appContext.registerReceiver(receiver, filter);
                     }

                     // receiver.b remembers the registered context. It is nulled after
                     // unregistering under the receiver lock, so the unregister happens at most
                     // once through this field.
                     receiver.b = appContext;
                     // When d3.h_2.c(appContext) is false right after registering, the updating
                     // state is undone at once: Z is cleared, message 3 is sent to g0's handler,
                     // the dialog is dismissed if showing, and the receiver is unregistered.
                     if (!d3.h_2.c(appContext)) {
                        lifecycle.Z.set(null);
                        Handler handler = lifecycle.g0.n0;
                        handler.sendMessage(handler.obtainMessage(3));
                        if (dialog.isShowing()) {
                           dialog.dismiss();
                        }

                        synchronized(receiver) {
                           Context registered = receiver.b;
                           if (registered != null) {
                              registered.unregisterReceiver(receiver);
                           }

                           receiver.b = null;
                        }
                     }
                  } else {
                     int clientId = ((w_2)this.payload).a;
                     lifecycle.Z.set(null);
                     lifecycle.g0.h(result, clientId);
                  }
               }
            }
            return;
         case 18: {
            // The Typeface in target goes to the callback held in the payload's Y, and the call is
            // skipped when that callback is null.
            f0.b_2 callback = (f0.b_2)((K1.p_2)this.payload).Y;
            if (callback != null) {
               callback.g((Typeface)this.target);
            }
            return;
         }
         default: {
            // runs queued tasks, handing back to the dispatcher after every 16
            t6.g_2 worker;
            q_2 dispatcher;
            int runs = 0;
            while(true) {
               try {
                  ((Runnable)this.payload).run();
               } catch (Throwable ex) {
                  // A throwing task is reported through u.f with an empty coroutine context, and
                  // the loop goes on to the next task.
                  u.f(EmptyCoroutineContext.INSTANCE, ex);
               }

               worker = (t6.g_2)this.target;
               Runnable next = worker.m();
               // An empty queue ends with a plain return, and dispatcher.g is not called.
               if (next == null) {
                  return;
               }

               this.payload = next;
               // runs is never reset, so once it reaches 16 dispatcher.j(worker) is asked after
               // every task. Example: after the 16th task, runs is 16 and j is asked. If j returns
               // true, the loop breaks and g receives this runnable, with payload already set to
               // the next task.
               if (++runs < 16) {
                  continue;
               }

               dispatcher = worker.Z;
               if (dispatcher.j(worker)) {
                  break;
               }
            }

            dispatcher.g(worker, this);
            return;
         }
      }
   }

   @Override
   public String toString() {
      // Kind 0 builds T2.c_2 from the simple class name and 19, links a new A_2 holder into it,
      // and stores the target callback in the holder before rendering; other kinds use
      // Object.toString.
      if (this.kind != 0) {
         return super.toString();
      } else {
         T2.c_2 helper = new T2.c_2(TaskRunnable.class.getSimpleName(), 19);
         A_2 holder = new A_2(19, false);
         ((A_2)helper.d0_3).Z = holder;
         helper.d0_3 = holder;
         holder.Y = (O0_2)this.target;
         return helper.toString();
      }
   }
}
