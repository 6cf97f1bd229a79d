/*
 * Runs one of many unrelated small jobs, chosen by the integer mode and applied to a single target
 * object whose type each mode assumes and casts to. The typed constructors fix modes 6, 7 and 10.
 * The two-argument constructor accepts any pairing, and nothing checks that target fits mode until
 * run() casts it. Some modes chain: mode 5 posts a mode 4 runnable wrapping itself, and mode 17
 * posts a mode 16 one, so the nested instance reaches the real object through this instance's
 * target. Mode 1 uses drainQueue as a one-at-a-time worker over a shared queue, and any mode not
 * listed falls to the default case.
 */
package app.concurrent;

import app.util.CallbackSlot;
import app.util.TaskRunner;

import app.maps.RemoteCallException;

import app.camera.CameraXController;
import app.camera.SwitchRunnable;

import app.core.AppInfo;
import app.core.BackgroundTransition;
import app.core.ConfigStore;
import app.core.ControllerOptions;
import app.core.EngagementTimer;
import app.core.EngagementTracker;
import app.core.EventAggregator;
import app.core.Flag;
import app.core.Flags;
import app.core.Frontend;
import app.core.FrontendTask;
import app.core.Logger;
import app.core.MapHolder;
import app.core.MeasurementConfig;
import app.core.MeasurementDatabase;
import app.core.MeasurementRuntime;
import app.core.MeasurementUtils;
import app.core.NetworkChecker;
import app.core.PersistedLong;
import app.core.PersistedState;
import app.core.ScheduledTask;
import app.core.ServiceCall;
import app.core.ServiceClient;
import app.core.ServiceConnectionHandler;
import app.core.ServiceTask;
import app.core.SessionManager;
import app.core.TimeoutTask;
import app.core.UploadContext;
import app.core.UploadController;
import app.core.UploadScheduler;
import app.core.UploadState;
import app.core.UploadTrigger;
import app.core.WorkerThread;

import app.mapview.MapController;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiClient;
import app.checks.Guards;
import app.connection.ApiConnection;
import app.connection.SignInHandler;
import app.context.ContextHolder;
import app.drag.DragHelper;
import app.fragment.DialogScreen;
import app.fragment.ScreenFragment;
import app.fragment.ScreenManager;
import app.fragment.SettleRunnable;
import app.jobs.JobEngine;
import app.jobs.JobWorkItemWrapper;
import app.jobs.WorkItem;
import app.logging.ErrorReporter;
import app.mapdelegate.MapDelegateProxy;
import app.maplisteners.InfoWindowClickCallback;
import app.maplisteners.InfoWindowLongClickCallback;
import app.maplisteners.ListenerStub;
import app.maplisteners.MarkerClickCallback;
import app.maplisteners.MarkerDragCallback;
import app.parcel.ParcelWriter;
import app.power.TimedWakeLock;
import app.preview.ScaleMode;
import app.recycler.AnimationBatch;
import app.recycler.ChangeEntry;
import app.recycler.ItemAnimatorBase;
import app.recycler.ItemHolder;
import app.recycler.ListItemAnimator;
import app.recycler.MoveEntry;
import app.recycler.ScrollbarFader;
import app.reflect.ReflectionCache;
import app.result.ConnectionOutcome;
import app.rpc.PendingCall;
import app.signin.SignOutTask;
import app.task.TaskFuture;
import app.task.TaskRunnable;

import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {

    // Selects which task run() performs.
    public final int mode;
    /**
     * Object the selected mode works on. Modes 4 and 16 receive another DispatchRunnable here and
     * read the real object from that instance's own target.
     */
    public final Object target;

    /**
     * Binds mode 6, which asks the scheduler's controller to process its queue. A null scheduler
     * fails here with NullPointerException instead of later, on the thread that runs this.
     */
    public DispatchRunnable(UploadScheduler uploadScheduler, boolean z) {
        this.mode = 6;
        Objects.requireNonNull(uploadScheduler);
        this.target = uploadScheduler;
    }

    /**
     * Nothing ties target to mode. A mismatched pair only fails with ClassCastException when run()
     * casts, possibly on another thread, and an unlisted mode treats target as a
     * StaggeredGridLayoutManager.
     */
    public DispatchRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Binds mode 7, which reports the measurement service component as disconnected to the
     * handler's client.
     */
    public DispatchRunnable(ServiceConnectionHandler connectionHandler) {
        this.mode = 7;
        Objects.requireNonNull(connectionHandler);
        this.target = connectionHandler;
    }

    /**
     * Binds mode 10, which builds and wires the controller's upload components, prunes stored data
     * and then processes the queue.
     */
    public DispatchRunnable(UploadController uploadController, ControllerOptions options) {
        this.mode = 10;
        Objects.requireNonNull(uploadController);
        this.target = uploadController;
    }

    /**
     * Mode 18 force-releases a timed wake lock. Every step holds the lock's monitor, so the held
     * check and the releases cannot interleave with another acquire or release done under that
     * monitor. If the lock is already free, nothing is logged or released.
     */
    private final void releaseOnTimeout() {
        TimedWakeLock wakeLock = (TimedWakeLock) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.release();
                // If one release() leaves the lock still held, holdCount is set to 1 and
                // releaseAll() is called to drop the remainder.
                if (wakeLock.isHeld()) {
                    wakeLock.holdCount = 1;
                    wakeLock.releaseAll();
                }
            }
        }
    }

    /**
     * Swaps the pending value out under the lock and leaves LiveData.NOT_SET in its place.
     * setValue() then runs outside the lock.
     */
    private final void takePendingAndDeliver() {
        Object pendingValue;
        // Read and reset happen in one locked section. A value stored under dataLock by another
        // thread is therefore either taken here or left for a later delivery, never lost between
        // the read and the reset.
        synchronized (((LiveData) this.target).dataLock) {
            pendingValue = ((LiveData) this.target).pendingData;
            ((LiveData) this.target).pendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.target).setValue(pendingValue);
    }

    // Runs queued tasks until the queue is empty; state 4 marks a running worker, 1 an idle one.
    public void drainQueue() {
        // started makes the claim on the worker slot (bumping runCount and setting state 4) happen
        // only on the first locked pass of this call.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // Another drain already owns the queue, so this call leaves without
                        // running anything; at most one thread drains at a time.
                        if (executor.workerState == 4) {
                            return;
                        }
                        // runCount counts drains that actually started, not tasks run.
                        executor.runCount += 1L;
                        executor.workerState = 4;
                        started = true;
                    }
                    // Polling and the switch to idle share one locked section. A task therefore
                    // cannot be added between finding the queue empty and marking the worker idle,
                    // provided producers lock the same queue.
                    runnable = ((SerialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((SerialExecutor) this.target).workerState = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so an interrupt raised by one task
                // does not reach the next. The flags seen are OR-ed together and restored in the
                // finally block.
                interrupted |= Thread.interrupted();
                try {
                    // A RuntimeException from a task is passed, with the task's description, to
                    // the call below, and the loop moves on. An Error escapes to run(), which
                    // resets the state.
                    runnable.run();
                } catch (RuntimeException e) {
                    k2_2.k("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Re-asserts an interrupt that any task left, so the caller still sees it once the
            // queue is empty.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on mode. Each case casts target to the type it expects and then returns or
     * throws, so cases never fall through into one another.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Zero fallback for the change duration in mode 28's delay computation.
        long noDuration = 0L;
        switch (this.mode) {
            // Mode 0 cancels a posted runnable. getAndSet(null) clears its pending slot
            // atomically, so only the first caller that finds it non-null removes the runnable
            // from the handler. A repeat or late cancel does nothing.
            case 0:
                // triple.first holds the Handler and triple.third the runnable that was posted to
                // it.
                ValueTriple triple = (ValueTriple) this.target;
                if (((CancellableRunnable) triple.third).pending.getAndSet(null) != null) {
                    ((Handler) triple.first).removeCallbacks((CancellableRunnable) triple.third);
                    return;
                }
                return;
            // Mode 1 drains a serial executor's queue.
            case 1:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).workerState = 1;
                    }
                    throw e;
                }
            // Mode 2 cancels the future, passing true to cancel.
            case 2:
                ((TaskFuture) this.target).cancel(true);
                return;
            // Mode 3 drops both references held by the slot, so neither the callback nor its owner
            // is reached through it again.
            case 3:
                CallbackSlot callbackSlot = (CallbackSlot) this.target;
                callbackSlot.callback = null;
                callbackSlot.owner = null;
                return;
            // Mode 4, posted by mode 5. Its target is that mode 5 runnable, whose own target is
            // the camera controller. The stored scale type is synced to the preview's current one
            // and then applied back to the preview.
            case 4:
                CameraXController cameraXController = (CameraXController) ((DispatchRunnable) this.target).target;
                if (cameraXController.scaleType != cameraXController.previewView.getScaleType()) {
                    cameraXController.scaleType = cameraXController.previewView.getScaleType();
                }
                ScaleMode scaleMode = cameraXController.scaleType;
                cameraXController.previewView.setScaleType(scaleMode);
                return;
            // Mode 5 builds the analysis configuration from the current autofocus mode, builds the
            // camera, then schedules mode 4 to run 300 ms later.
            case 5:
                CameraXController cameraController = (CameraXController) this.target;
                try {
                    cameraController.imageAnalysis = cameraController.buildAnalysisConfig(cameraController.getAutoFocusMode());
                    cameraController.buildAnalysisConfig(cameraController.getAutoFocusMode());
                    cameraController.buildCamera();
                    com.codecorp.a_2 cameraConfig = cameraController.config;
                    StreamConfigurationMap configurationMap = cameraController.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    cameraConfig.getClass();
                    // new Handler() binds to the calling thread's Looper. On a thread without one
                    // the constructor throws, the catch below reports it, and no scale-type sync
                    // is scheduled.
                    new Handler().postDelayed(new DispatchRunnable(4, this), 300L);
                    return;
                } catch (Exception e) {
                    // Any failure in the sequence is reported under the camera tag and ends this
                    // run without the delayed scale-type sync.
                    ErrorReporter.report(e, new StringBuilder("Error in openCamera(): "), "CDCameraX");
                    return;
                }
            // Mode 6 runs the upload controller's queue processing directly on the thread running
            // this.
            case 6:
                ((UploadScheduler) this.target).controller.processQueue();
                return;
            // Mode 7 builds the ComponentName of the measurement service from the runtime's
            // context and hands it to the client's onServiceDisconnected.
            case 7:
                ServiceClient serviceClient = ((ServiceConnectionHandler) this.target).client;
                Context context = ((MeasurementRuntime) serviceClient.runtime).context;
                serviceClient.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            // Mode 8: the target is a TaskRunnable whose target is the connection handler. The
            // client's follow-up ServiceTask is posted to the runtime's worker thread rather than
            // run here.
            case 8:
                ServiceClient connectionClient = ((ServiceConnectionHandler) ((TaskRunnable) this.target).target).client;
                WorkerThread worker = ((MeasurementRuntime) connectionClient.runtime).worker;
                MeasurementRuntime.ensureComponent(worker);
                worker.post(new ServiceTask(connectionClient, 0));
                return;
            // Mode 9 handles the app moving to the background, in this order: log, set the
            // backgrounded flag, mark the tracker as backgrounded, record engagement, log the
            // timestamp, send app info to the service and, when the batch-upload flag is on,
            // schedule a batch upload.
            case 9:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                EngagementTracker tracker = (EngagementTracker) transition.callbacks.tracker;
                tracker.checkOnWorker();
                MeasurementRuntime runtime = (MeasurementRuntime) tracker.runtime;
                Logger logger = runtime.logger;
                MeasurementRuntime.ensureComponent(logger);
                logger.info.log("Application going to the background");
                PersistedState state = runtime.state;
                MeasurementRuntime.ensureInitialized(state);
                state.backgrounded.set(true);
                tracker.checkOnWorker();
                tracker.inBackground = true;
                MeasurementConfig config = runtime.config;
                if (!config.isEngagementTrackingDisabled()) {
                    // Only when engagement tracking is enabled: engagement up to now is recorded
                    // with the transition's elapsedMillis, then the timer's timeout task is
                    // cancelled.
                    long elapsed = transition.elapsedMillis;
                    EngagementTimer timer = tracker.timer;
                    timer.recordEngagement(elapsed, false, false);
                    ((TimeoutTask) timer.timeoutTask).cancel();
                }
                Logger backgroundLogger = runtime.logger;
                MeasurementRuntime.ensureComponent(backgroundLogger);
                Long timestampMillis = transition.timestampMillis;
                backgroundLogger.debug.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
                Frontend frontend = runtime.frontend;
                MeasurementRuntime.ensureActive(frontend);
                frontend.checkOnWorker();
                frontend.checkInitialized();
                MeasurementRuntime frontendRuntime = (MeasurementRuntime) frontend.runtime;
                ServiceClient client = frontendRuntime.serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                // A connected service older than 242600 does not receive the app info.
                sendAppInfo:
                {
                    if (client.isConnected()) {
                        MeasurementUtils clientUtils = ((MeasurementRuntime) client.runtime).utils;
                        MeasurementRuntime.ensureInitialized(clientUtils);
                        if (clientUtils.gmsVersion() < 242600) {
                            break sendAppInfo;
                        }
                    }
                    ServiceClient appInfoClient = frontendRuntime.serviceClient();
                    appInfoClient.checkOnWorker();
                    appInfoClient.checkInitialized();
                    AppInfo appInfo = appInfoClient.buildAppInfo(true);
                    appInfoClient.runOnService(new ServiceCall(appInfoClient, appInfo, 1));
                }
                // A batch upload is scheduled only when the SGTM batch-upload flag is enabled.
                if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.ensureInitialized(utils);
                    Context runtimeContext = runtime.context;
                    long latency;
                    // Example of the latency choice: if shouldUploadImmediately is true for this
                    // package and sgtm setting, the scheduler gets 1000 ms; otherwise it gets
                    // whatever BATCH_UPLOAD_LATENCY holds for the package name.
                    if (utils.shouldUploadImmediately(runtimeContext.getPackageName(), config.sgtmSetting)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(runtimeContext.getPackageName(), Flags.BATCH_UPLOAD_LATENCY);
                    }
                    MeasurementRuntime.ensureComponent(backgroundLogger);
                    backgroundLogger.verbose.logValue(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementRuntime.ensurePresent(runtime.batchScheduler);
                    runtime.batchScheduler.schedule(latency);
                }
                return;
            // Mode 10 builds the upload controller's components in a fixed order, marks it ready,
            // prunes stored data and then processes the queue.
            case 10:
                UploadController controller = (UploadController) this.target;
                controller.worker().checkOnWorker();
                controller.uploadContext = new UploadContext(controller);
                MeasurementDatabase database = new MeasurementDatabase(controller);
                database.initialize();
                controller.database = database;
                MeasurementConfig controllerConfig = controller.config();
                ConfigStore configStore = controller.configStore;
                // A null configStore fails here. That happens after uploadContext and database are
                // already set on the controller, but before uploadState and the later components
                // are built.
                Guards.checkNotNull(configStore);
                controllerConfig.configStore = configStore;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.uploadState = uploadState;
                EventAggregator aggregator = new EventAggregator(controller);
                aggregator.initialize();
                controller.aggregator = aggregator;
                NetworkChecker networkChecker = new NetworkChecker(controller, 1);
                networkChecker.initialize();
                controller.networkChecker = networkChecker;
                SessionManager sessionManager = new SessionManager(controller);
                sessionManager.initialize();
                controller.sessionManager = sessionManager;
                controller.uploadScheduler = new UploadScheduler(controller);
                // A mismatch between initialized and expected component counts is only logged; the
                // controller is still marked ready and the rest of the setup runs.
                if (controller.initializedComponents != controller.expectedComponents) {
                    controller.logger().error.logValues(controller.initializedComponents, controller.expectedComponents, "Not all upload components initialized");
                }
                // ready is set only after every component field above has been assigned.
                controller.ready.set(true);
                controller.logger().verbose.log("UploadController is now fully initialized");
                controller.worker().checkOnWorker();
                MeasurementDatabase databaseToPrune = controller.database;
                UploadController.ensureInitialized(databaseToPrune);
                databaseToPrune.pruneOldData();
                // Stale trigger URIs are purged only when the database exists and the max-age flag
                // is non-zero. A value of 0 therefore turns the purge off instead of deleting
                // every row.
                MeasurementDatabase triggerUriDatabase = controller.database;
                UploadController.ensureInitialized(triggerUriDatabase);
                triggerUriDatabase.checkOnWorker();
                triggerUriDatabase.checkInitialized();
                if (triggerUriDatabase.exists()) {
                    Flag maxAgeFlag = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAgeFlag.get(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = triggerUriDatabase.getDatabase();
                        MeasurementRuntime databaseRuntime = (MeasurementRuntime) triggerUriDatabase.runtime;
                        databaseRuntime.clock.getClass();
                        // A row is deleted when its timestamp lies more than the max age away from
                        // now in either direction, so future timestamps are purged too. The bound
                        // string is cast to integer so the comparison is numeric. Example: with
                        // now 5000 and max age 1000, rows at 3999 and 6001 go, while rows at 4000
                        // and 6000 stay.
                        int deleted = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))});
                        if (deleted > 0) {
                            Logger deleteLogger = databaseRuntime.logger;
                            MeasurementRuntime.ensureComponent(deleteLogger);
                            deleteLogger.verbose.logValue(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A firstRunTime of 0 means none was recorded. It is set once to the current
                // wall-clock time, and later runs leave it unchanged.
                if (controller.uploadState.firstRunTime.get() == 0) {
                    PersistedLong firstRunTime = controller.uploadState.firstRunTime;
                    controller.clock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Queue processing comes last, after the controller is marked ready and old data
                // is pruned.
                controller.processQueue();
                return;
            // Mode 11 schedules a batch upload after the delay held by the UPLOAD_DELAY flag.
            case 11:
                MeasurementRuntime uploadRuntime = (MeasurementRuntime) ((UploadTrigger) this.target).runtime;
                MeasurementRuntime.ensurePresent(uploadRuntime.batchScheduler);
                uploadRuntime.batchScheduler.schedule(((Long) Flags.UPLOAD_DELAY.get(null)).longValue());
                return;
            // Mode 12 registers a trigger only when the eligibility check returns 1. Any pending
            // scheduled task on the frontend is cancelled, and a new FrontendTask is started on a
            // thread of its own, not the worker. Any other result only logs a warning.
            case 12:
                MeasurementRuntime triggerRuntime = (MeasurementRuntime) this.target;
                MeasurementUtils triggerUtils = triggerRuntime.utils;
                MeasurementRuntime.ensureInitialized(triggerUtils);
                triggerUtils.checkOnWorker();
                if (triggerUtils.triggerEligibility() == 1) {
                    Frontend triggerFrontend = triggerRuntime.frontend;
                    MeasurementRuntime.ensureActive(triggerFrontend);
                    triggerFrontend.checkOnWorker();
                    ScheduledTask pendingTask = triggerFrontend.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    MeasurementRuntime.ensureActive(triggerFrontend);
                    FrontendTask frontendTask = new FrontendTask(triggerFrontend, 3);
                    new Thread(frontendTask).start();
                } else {
                    Logger ineligibleLogger = triggerRuntime.logger;
                    MeasurementRuntime.ensureComponent(ineligibleLogger);
                    ineligibleLogger.warn.log("registerTrigger called but app not eligible");
                    return;
                }
                return;
            case 13:
                // Mode 13 calls the dialog's dismiss listener directly, passing null as the dialog
                // argument.
                DialogScreen dialogScreen = (DialogScreen) this.target;
                dialogScreen.dismissListener.onDismiss(null);
                return;
            case 14:
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                if (screenFragment.animationInfo != null) {
                    if (screenFragment.animationInfo == null) {
                        ValueTriple animationInfo = new ValueTriple(15, false);
                        Object unset = ScreenFragment.UNSET;
                        animationInfo.first = unset;
                        animationInfo.second = unset;
                        animationInfo.third = unset;
                        screenFragment.animationInfo = animationInfo;
                    }
                    screenFragment.animationInfo.getClass();
                    return;
                }
                return;
            case 15:
                // Mode 15: running it always throws IllegalStateException, on whichever thread
                // runs it.
                ScreenManager screenManager = (ScreenManager) this.target;
                screenManager.getClass();
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            // Mode 16, posted by mode 17. Its target is that mode 17 runnable, whose ValueTriple
            // holds the job service in third, and c() is called on that service.
            case 16:
                ((io.flutter.plugins.firebase.messaging.a_2) ((ValueTriple) ((DispatchRunnable) this.target).target).third).c();
                return;
            // Mode 17 repeatedly takes one work item, delivers its intent and completes it. When
            // no work remains, it posts mode 16 to the ValueTriple's handler and returns.
            case 17:
                while (true) {
                    io.flutter.plugins.firebase.messaging.a_2 jobService = (io.flutter.plugins.firebase.messaging.a_2) ((ValueTriple) this.target).third;
                    JobEngine engine = jobService.X;
                    WorkItem workItem;
                    dequeue:
                    {
                        if (engine != null) {
                            Object lock = engine.lock;
                            fromEngine:
                            {
                                noWork:
                                {
                                    JobWorkItem item;
                                    // params is read and dequeueWork() called under the engine's
                                    // lock. Null params or a SecurityException both count as no
                                    // engine work; the exception is also logged.
                                    synchronized (lock) {
                                        JobParameters params = engine.params;
                                        if (params == null) {
                                            break noWork;
                                        }
                                        try {
                                            item = params.dequeueWork();
                                        } catch (SecurityException e) {
                                            Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e);
                                            break noWork;
                                        }
                                    }
                                    if (item != null) {
                                        // The service's class loader is set on the intent so its
                                        // extras are read with the service's classes.
                                        item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                                        workItem = new JobWorkItemWrapper(engine, item);
                                        break fromEngine;
                                    }
                                }
                                workItem = null;
                            }
                            if (workItem != null) {
                                break dequeue;
                            }
                        }
                        // The fallback list is consumed under its own monitor; remove(0) takes the
                        // oldest entry first.
                        ArrayList queue = jobService.e0;
                        synchronized (queue) {
                            if (jobService.e0.size() > 0) {
                                workItem = jobService.e0.remove(0);
                            } else {
                                workItem = null;
                            }
                        }
                    }
                    if (workItem == null) {
                        ((Handler) ((ValueTriple) this.target).first).post(new DispatchRunnable(16, this));
                        return;
                    }
                    io.flutter.plugins.firebase.messaging.a_2 messagingService = (io.flutter.plugins.firebase.messaging.a_2) ((ValueTriple) this.target).third;
                    Intent intent = workItem.getIntent();
                    Context messagingContext = (FlutterFirebaseMessagingBackgroundService) messagingService;
                    messagingContext.getClass();
                    FlutterFirebaseMessagingBackgroundService.i0.getClass();
                    handled:
                    {
                        // A stored callback handle of 0, the default when none is saved, means no
                        // background handler is registered; the message is then only logged.
                        if (ContextHolder.applicationContext.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).getLong("callback_handle", 0L) != 0) {
                            List pendingMessages = FlutterFirebaseMessagingBackgroundService.h0;
                            synchronized (pendingMessages) {
                                // While the flag checked here is false, the intent is added to the
                                // shared pending list, and the work item still completes.
                                if (!FlutterFirebaseMessagingBackgroundService.i0.Y.get()) {
                                    Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                                    pendingMessages.add(intent);
                                    break handled;
                                }
                            }
                            // The intent is posted to the main looper together with a latch of
                            // one. This thread blocks until the latch is counted down, so the next
                            // item is not taken before then. An interrupt ends the wait early, is
                            // logged, and the loop goes on.
                            CountDownLatch latch = new CountDownLatch(1);
                            Looper mainLooper = messagingContext.getMainLooper();
                            new Handler(mainLooper).post(new SwitchRunnable(10, intent, latch));
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e);
                            }
                        } else {
                            Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                        }
                    }
                    // Completion happens for every item taken, whether it was delivered, queued or
                    // only logged.
                    workItem.complete();
                }
            // Mode 18 force-releases the wake lock on timeout.
            case 18:
                releaseOnTimeout();
                return;
            // Mode 19 clears settlePending. While the drag helper's continueSettling() returns
            // true, settleTo is called again with targetState. Once the helper is absent or has
            // stopped, A is called with targetState only when L equals 2.
            case 19:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                settleRunnable.settlePending = false;
                BottomSheetBehavior bottomSheetBehavior = settleRunnable.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.A(settleRunnable.targetState);
                        return;
                    }
                    return;
                }
                settleRunnable.settleTo(settleRunnable.targetState);
                return;
            case 20:
                // Mode 20 registers five listener stubs wrapping this controller on the map
                // delegate, each sent in its own parcel with its own code. When no map is held,
                // nothing is registered.
                MapController mapController = (MapController) this.target;
                MapHolder mapHolder = mapController.mapHolder;
                if (mapHolder != null) {
                    x_2 delegate = (MapDelegateProxy) mapHolder.delegate;
                    // A RemoteException from any registration is rethrown as RemoteCallException,
                    // and the registrations after it are skipped.
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ListenerStub stub = new ListenerStub((InfoWindowClickCallback) mapController);
                        Parcel parcel = delegate.M();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.O(parcel, 32);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ListenerStub stub = new ListenerStub((InfoWindowLongClickCallback) mapController);
                        Parcel parcel = delegate.M();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.O(parcel, 84);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ListenerStub stub = new ListenerStub((MarkerClickCallback) mapController);
                        Parcel parcel = delegate.M();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.O(parcel, 30);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ListenerStub stub = new ListenerStub((MarkerDragCallback) mapController);
                        Parcel parcel = delegate.M();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.O(parcel, 31);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ListenerStub stub = new ListenerStub(mapController);
                        Parcel parcel = delegate.M();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.O(parcel, 33);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }
                return;
            // Mode 21 asks the input method manager to show the soft keyboard for this view,
            // flagged SHOW_IMPLICIT.
            case 21:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Mode 22 delivers the LiveData's pending value on the thread running this.
            case 22:
                takePendingAndDeliver();
                return;
            // Mode 23 is an RPC timeout: the call is failed with an IOException carrying TIMEOUT.
            // The warning is logged only when trySetError returns true.
            case 23:
                PendingCall pendingCall = (PendingCall) this.target;
                if (pendingCall.trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            // Mode 24 resumes the API connection.
            case 24:
                ((ApiConnection) this.target).resume();
                return;
            // Mode 25: the signed-out task's connection disconnects its client, giving a reason
            // that names the client's class.
            case 25:
                ApiConnection apiConnection = (ApiConnection) ((SignOutTask) this.target).connection;
                ApiClient apiClient = apiConnection.client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            // Mode 26 reports failure to the sign-in callbacks with outcome code 4.
            case 26:
                ((SignInHandler) this.target).callbacks.onFailure(new ConnectionOutcome(4));
                return;
            // Mode 27 fades the scrollbar out. State 1 has its running animation cancelled first,
            // state 2 fades directly, and any other state returns unchanged. The fade sets state 3
            // and animates from the current value to 0 over 500 ms. Example: state 2 at value 1.0
            // goes from 1.0 to 0.0 in 500 ms.
            case 27:
                ScrollbarFader scrollbarFader = (ScrollbarFader) this.target;
                int fadeState = scrollbarFader.animationState;
                ValueAnimator fadeAnimator = scrollbarFader.fadeAnimator;
                if (fadeState != 1) {
                    if (fadeState != 2) {
                        return;
                    }
                } else {
                    fadeAnimator.cancel();
                }
                scrollbarFader.animationState = 3;
                // getAnimatedValue() is cast to Float, so the animator must produce floats.
                // Starting from the current value lets a fade cut off midway continue from where
                // it stopped.
                fadeAnimator.setFloatValues(((Float) fadeAnimator.getAnimatedValue()).floatValue(), 0.0f);
                fadeAnimator.setDuration(500);
                fadeAnimator.start();
                return;
            // Mode 28 runs the item animator's pending animations when at least one of the four
            // pending lists has entries.
            case 28:
                // Nothing runs when the RecyclerView has no item animator; a non-null one is cast
                // to ListItemAnimator.
                ItemAnimatorBase itemAnimator = ((RecyclerView) this.target).itemAnimator;
                if (itemAnimator != null) {
                    ListItemAnimator listAnimator = (ListItemAnimator) itemAnimator;
                    ArrayList removals = listAnimator.pendingRemovals;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = listAnimator.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = listAnimator.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = listAnimator.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator iterator = removals.iterator();
                        if (iterator.hasNext()) {
                            ((ItemHolder) iterator.next()).getClass();
                            throw null;
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // Each non-empty pending list is copied into a new list, which is
                            // recorded in the animator's running lists. The pending list is then
                            // cleared, so new requests collect separately while the batch works on
                            // its copy.
                            ArrayList list = new ArrayList<>();
                            list.addAll(moves);
                            listAnimator.movesList.add(list);
                            moves.clear();
                            AnimationBatch moveBatch = new AnimationBatch(listAnimator, list, 0);
                            if (!removalsEmpty) {
                                ((MoveEntry) list.get(0)).getClass();
                                throw null;
                            }
                            // With no removals pending, the move batch runs at once; the change
                            // batch below follows the same rule.
                            moveBatch.run();
                        }
                        if (!changesEmpty) {
                            ArrayList list = new ArrayList<>();
                            list.addAll(changes);
                            listAnimator.changesList.add(list);
                            changes.clear();
                            TaskRunner changeBatch = new TaskRunner(listAnimator, list, 18, false);
                            if (!removalsEmpty) {
                                ((ChangeEntry) list.get(0)).getClass();
                                throw null;
                            }
                            changeBatch.run();
                        }
                        if (!additionsEmpty) {
                            ArrayList list = new ArrayList<>();
                            list.addAll(additions);
                            listAnimator.additionsList.add(list);
                            additions.clear();
                            AnimationBatch additionBatch = new AnimationBatch(listAnimator, list, 1);
                            if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                Math.max(!movesEmpty ? listAnimator.moveDuration : 0L, !changesEmpty ? listAnimator.changeDuration : noDuration);
                                ((ItemHolder) list.get(0)).getClass();
                                Field cachedField = ReflectionCache.cachedField;
                                throw null;
                            }
                            // The additions batch runs at once only when removals, moves and
                            // changes were all empty.
                            additionBatch.run();
                        }
                    }
                }
                return;
            // Any mode not handled above, including out-of-range values, treats target as a
            // StaggeredGridLayoutManager and calls checkForGaps on it.
            default:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
        }
    }
}
