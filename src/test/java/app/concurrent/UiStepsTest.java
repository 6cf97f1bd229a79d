/*
 * Robolectric tests run DispatchRunnable in several numbered modes, plus one TaskRunnable, against
 * UI and service targets and check what each step does on the main looper. Most tests run the step
 * directly on the test thread, then advance the paused main looper with idleFor so that posted
 * follow-ups, animations and scroller settling can complete. They assert both the state right
 * after the step and the state later on. messagingJob prepares static state, stored preferences
 * and a fake job callback for the mode-17 tests, and completedWork counts how often that
 * callback's completeWork was called.
 */
package app.concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.context.ContextHolder;
import app.drag.DragHelper;
import app.fragment.DialogScreen;
import app.fragment.ScreenFragment;
import app.fragment.ScreenManager;
import app.fragment.SettleRunnable;
import app.jobs.JobEngine;
import app.jobs.WorkItem;
import app.recycler.ChangeEntry;
import app.recycler.ItemHolder;
import app.recycler.ListItemAnimator;
import app.recycler.MoveEntry;
import app.recycler.ScrollbarFader;
import app.task.TaskRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by messagingJob. Tests read its shadow to see whether it stopped itself.
     */
    private FlutterFirebaseMessagingBackgroundService service;
    private int completedWork;

    /**
     * Moves the main looper's clock forward by ms and runs everything due, including delayed posts
     * and animation frames. idleFor(0) runs only what is already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns a 50x50 view inside a set-up Activity's content root, after 100 ms of looper time.
     * The view therefore has a parent and has been laid out before the drag tests move it.
     */
    private View attachedView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, 50, 50);
        activity.setContentView(root);
        idleFor(100);
        return view;
    }

    // Mode 17's target: the main-looper handler and a started service; the callback handle and started flag as given.
    private ValueTriple messagingJob(long handle, boolean started, Intent... jobWork) {
        ContextHolder.applicationContext = app;
        // commit writes the handle synchronously, so it is stored before the service is set up.
        app.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).edit().putLong("callback_handle", handle).commit();
        // Empties the static lists and sets i0.Y to started before the service is built, so each
        // test begins from its own values.
        FlutterFirebaseMessagingBackgroundService.h0.clear();
        FlutterFirebaseMessagingBackgroundService.i0.delivered.clear();
        FlutterFirebaseMessagingBackgroundService.i0.Y.set(started);
        service = Robolectric.setupService(FlutterFirebaseMessagingBackgroundService.class);
        // Each given intent becomes one JobWorkItem. dequeueWork hands them out in order and
        // returns null once the deque is empty.
        ArrayDeque<JobWorkItem> work = new ArrayDeque<>();
        for (Intent intent : jobWork) work.add(new JobWorkItem(intent));
        Binder callback = new Binder();
        callback.attachInterface(new IJobCallback.Default() {
            @Override public JobWorkItem dequeueWork(int jobId) { return work.poll(); }
            @Override public boolean completeWork(int jobId, int workId) { completedWork++; return true; }
        }, IJobCallback.Stub.DESCRIPTOR);
        service.X = new JobEngine(service);
        // The Binder carries the fake callback under the IJobCallback descriptor, so calls made
        // through these parameters reach the anonymous implementation in the same process.
        service.X.params = new JobParameters(callback, null, 1, null, null, null, 0, false, false, false, null, null, null);
        ValueTriple triple = new ValueTriple(0, false);
        triple.first = new Handler(Looper.getMainLooper());
        triple.third = service;
        return triple;
    }

    // DispatchRunnable

    @Test
    public void dialogAndFragmentSteps() {
        DialogScreen dialog = new DialogScreen();
        Object[] dismissed = {dialog};
        dialog.dismissListener = d -> dismissed[0] = d;
        // Mode 13 calls the dialog's dismiss listener with null, which overwrites the dialog
        // placed in the array.
        new DispatchRunnable(13, dialog).run();
        assertNull(dismissed[0]);
        ScreenFragment fragment = new ScreenFragment();
        ValueTriple info = new ValueTriple(15, false);
        fragment.animationInfo = info;
        // Mode 14 leaves the fragment's animationInfo as the same object.
        new DispatchRunnable(14, fragment).run();
        assertSame(info, fragment.animationInfo);
        // Mode 15 on a ScreenManager with no host throws IllegalStateException with this exact
        // message.
        Exception e = assertThrows(IllegalStateException.class, () -> new DispatchRunnable(15, new ScreenManager()).run());
        assertEquals("FragmentManager has not been attached to a host.", e.getMessage());
    }

    @Test
    public void backgroundMessagesAreQueuedBeforeTheServiceStarts() {
        Intent fromJob = new Intent("job"), older = new Intent("older"), newer = new Intent("newer");
        ValueTriple job = messagingJob(7, false, fromJob);
        WorkItem first = new WorkItem(older), second = new WorkItem(newer);
        service.e0.add(first);
        service.e0.add(second);
        // With started false, all three intents land in h0 in this order: the job's own work item
        // first, then the WorkItems already in e0 in insertion order.
        new DispatchRunnable(17, job).run();
        assertEquals(List.of(fromJob, older, newer), FlutterFirebaseMessagingBackgroundService.h0);
        // Both WorkItems are marked completed, yet the fake callback saw completeWork only once,
        // for the single job work item.
        assertTrue(first.completed && second.completed && completedWork == 1);
        // The service has not stopped itself yet. It does so only once the main looper runs its
        // pending work.
        assertFalse(shadowOf(service).isStoppedBySelf());
        idleFor(0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backgroundMessagesWithoutCallbackHandleAreDropped() {
        WorkItem item = new WorkItem(new Intent("m"));
        // Handle 0 with started true: the queued item is still completed, but its intent appears
        // in neither list.
        ValueTriple job = messagingJob(0, true);
        service.e0.add(item);
        new DispatchRunnable(17, job).run();
        assertTrue(item.completed);
        assertTrue(FlutterFirebaseMessagingBackgroundService.h0.isEmpty());
        assertTrue(FlutterFirebaseMessagingBackgroundService.i0.delivered.isEmpty());
    }

    @Test
    public void backgroundMessagesAreDeliveredOnTheMainLooperAfterStart() throws Exception {
        Intent message = new Intent("m");
        ValueTriple job = messagingJob(7, true, message);
        // The step runs on its own thread. The loop below alternately idles the main looper and
        // joins for 5 ms, so any main-looper work the worker waits for still gets run.
        Thread worker = new Thread(new DispatchRunnable(17, job));
        worker.start();
        while (worker.isAlive()) {
            idleFor(0);
            worker.join(5);
        }
        // One more idle runs whatever the worker posted just before it ended.
        idleFor(0);
        assertEquals(List.of(message), FlutterFirebaseMessagingBackgroundService.i0.delivered);
        assertEquals(1, completedWork);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bottomSheetSettlesUntilTheDragHelperStops() {
        View sheetView = attachedView();
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        sheet.M = new DragHelper(sheetView);
        // The scroller moves from 0 to 100 vertically over 200 ms.
        sheet.M.scroller.startScroll(0, 0, 0, 100, 200);
        sheet.L = 2;
        SettleRunnable settle = new SettleRunnable(sheet, sheetView);
        settle.settlePending = true;
        settle.targetState = 4;
        // The first run leaves settlePending true and L at 2, so the rest of the settling happens
        // on later looper passes.
        new DispatchRunnable(19, settle).run();
        assertTrue(settle.settlePending);
        assertEquals(2, sheet.L);
        idleFor(500);
        // After 500 ms the scroll has finished: settlePending is cleared, L takes targetState 4
        // and the view's top is at 100.
        assertFalse(settle.settlePending);
        assertEquals(4, sheet.L);
        assertEquals(100, sheetView.getTop());
    }

    @Test
    public void softKeyboardIsShownForTheView() {
        View view = new View(app);
        new DispatchRunnable(21, view).run();
        // The shadow InputMethodManager reports the soft keyboard as shown once mode 21 runs for
        // the view.
        assertTrue(shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void scrollbarFadesOutFromShowingAndOnlyThen() {
        ScrollbarFader fader = new ScrollbarFader(), hidden = new ScrollbarFader();
        fader.animationState = 1;
        // fader starts in state 1 with its animator already running, and 100 ms of looper time
        // moves it partway.
        fader.fadeAnimator.start();
        idleFor(100);
        float shown = (Float) fader.fadeAnimator.getAnimatedValue();
        new DispatchRunnable(27, fader).run();
        // Mode 27 moves the fader to state 3 and sets a 500 ms fade.
        assertEquals(3, fader.animationState);
        assertEquals(500, fader.fadeAnimator.getDuration());
        // The fade starts from the value already showing, with no jump, and reaches 0 after 600
        // ms.
        assertEquals(shown, (Float) fader.fadeAnimator.getAnimatedValue(), 0.001f);
        idleFor(600);
        assertEquals(0f, (Float) fader.fadeAnimator.getAnimatedValue(), 0f);
        // From state 0, mode 27 changes nothing and starts no animation. From state 2, it starts
        // the fade and moves to state 3.
        new DispatchRunnable(27, hidden).run();
        assertEquals(0, hidden.animationState);
        assertFalse(hidden.fadeAnimator.isStarted());
        hidden.animationState = 2;
        new DispatchRunnable(27, hidden).run();
        assertTrue(hidden.animationState == 3 && hidden.fadeAnimator.isStarted());
    }

    @Test
    public void pendingMovesChangesAndAdditionsRunTheirBatches() {
        ListItemAnimator animator = new ListItemAnimator();
        RecyclerView list = new RecyclerView(app);
        // itemAnimator is assigned directly, so each mode-28 run sees this animator's pending
        // lists.
        list.itemAnimator = animator;
        View moved = new View(app), old = new View(app), fresh = new View(app), added = new View(app);
        moved.setTranslationX(40);
        fresh.setAlpha(0);
        added.setAlpha(0);
        animator.pendingMoves.add(new MoveEntry(new ItemHolder(moved)));
        new DispatchRunnable(28, list).run();
        animator.pendingChanges.add(new ChangeEntry(new ItemHolder(old), new ItemHolder(fresh)));
        new DispatchRunnable(28, list).run();
        animator.pendingAdditions.add(new ItemHolder(added));
        new DispatchRunnable(28, list).run();
        // Each run takes whichever pending list was filled, so all three are empty afterwards.
        assertTrue(animator.pendingMoves.isEmpty() && animator.pendingChanges.isEmpty() && animator.pendingAdditions.isEmpty());
        idleFor(300);
        // After 300 ms the moved view's translation is back to 0, the old view has faded out, and
        // the new and added views have faded in.
        assertEquals(0f, moved.getTranslationX(), 0f);
        assertEquals(0f, old.getAlpha(), 0f);
        assertEquals(1f, fresh.getAlpha(), 0f);
        assertEquals(1f, added.getAlpha(), 0f);
    }

    @Test
    public void staggeredGridGapCheckRequestsLayout() {
        RecyclerView grid = new RecyclerView(app);
        grid.addView(new View(app), 50, 50);
        grid.addView(new View(app), 50, 50);
        grid.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 100, 100);
        // Measure and layout at 100x100 place both 50x50 children. Shifting the second child down
        // by 10 px leaves a gap, and mode 29 responds by requesting layout.
        grid.getChildAt(1).offsetTopAndBottom(10);
        new DispatchRunnable(29, new StaggeredGridLayoutManager(grid, 2)).run();
        assertTrue(grid.isLayoutRequested());
    }

    // TaskRunnable

    @Test
    public void swipeDismissRepostsItselfWhileSettling() {
        View view = attachedView();
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.a = new DragHelper(view);
        // The scroller moves 80 px horizontally over 200 ms.
        behavior.a.scroller.startScroll(0, 0, 80, 0, 200);
        new TaskRunnable(behavior, view, false).run();
        // The first run has not moved the view yet. After 500 ms it sits at left 80, so the settle
        // step kept running on the looper until the scroller finished.
        assertEquals(0, view.getLeft());
        idleFor(500);
        assertEquals(80, view.getLeft());
    }
}
